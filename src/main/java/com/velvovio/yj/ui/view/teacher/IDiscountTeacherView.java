/*
 * Callbacks that deliver a DisCountTeacherEntry result and signal that a refresh has ended.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.DisCountTeacherEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IDiscountTeacherView extends BaseView {
    void showDiscountTeacherSuccess(DisCountTeacherEntry entry);

    void refreshOver();
}
