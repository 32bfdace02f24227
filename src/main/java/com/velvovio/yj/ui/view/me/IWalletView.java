/*
 * Wallet callbacks: wallet data arrives as a UserEntry, while the application result and the
 * pay-password check arrive as CommEntry.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IWalletView extends BaseView {

    void showWalletSuccess(UserEntry entry);

    void showWalletAplaySuccess(CommEntry entry);

    void showIsSetPayPwdSuccess(CommEntry entry);
}
