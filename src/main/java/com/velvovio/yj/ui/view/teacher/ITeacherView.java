/*
 * Callbacks for the tutor screens: lists, home data, detail, and the apply flow's submission,
 * status and detail, each delivering its parsed entry. refreshOver signals that a refresh has
 * ended.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ITeacherView extends BaseView {
    void showTeacherSuccess(TeacherEntry entry);

    void showHomeTeacherSuccess(HomeTeacherEntry entry);

    void showTeacherDetailSuccess(TeacherDetailEntry entry);

    void showApplyTeacherSuccess(CommEntry entry);

    void showApplyTeacherStatusSuccess(CommEntry entry);

    void showApplyTeacherDetailSuccess(ApplyTeacherBean entry);

    void refreshOver();
}
