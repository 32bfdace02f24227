/*
 * Callbacks that deliver a CommEntry for the atention request and a TeacherEntry list, and mark a
 * refresh as finished.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IAtentionView extends BaseView {
    void showTeacherAtentionSuccess(CommEntry entry);

    void showAttentionListSuccess(TeacherEntry entry);

    void refreshOver();
}
