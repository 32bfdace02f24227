/*
 * A single callback that delivers the TeacherEntry result of a search.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ISerchView extends BaseView {
    void showSerchTeacherSuccess(TeacherEntry entry);
}
