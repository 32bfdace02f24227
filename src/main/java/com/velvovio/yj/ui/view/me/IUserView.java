/*
 * User callbacks: an edit result arrives as a CommEntry, and the user's info arrives as a
 * UserEntry.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IUserView extends BaseView {

    void showEditSuccess(CommEntry entry);

    void showUserInfoSuccess(UserEntry entry);
}
