/*
 * Callbacks for registration and password screens. Registration returns a LoginEntry, while
 * finding the password and setting the login or pay password each return a CommEntry.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IRegView extends BaseView {

   void showRegSuccess(LoginEntry entry);
   void showFindPwdSuccess(CommEntry entry);
   void showSetLoginPwdSuccess(CommEntry entry);
   void showSetPayPwdSuccess(CommEntry entry);
}
