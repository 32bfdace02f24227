/*
 * Callbacks that deliver a CommentEntry result and signal that a refresh has ended.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ICommentView extends BaseView {
    void showTeacherCommentSuccess(CommentEntry entry);

    void refreshOver();
}
