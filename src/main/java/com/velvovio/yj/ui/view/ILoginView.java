/*
 * Login screen callback that receives the LoginEntry from a successful login.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ILoginView extends BaseView {

   void showLoginSuccess(LoginEntry entry);
}
