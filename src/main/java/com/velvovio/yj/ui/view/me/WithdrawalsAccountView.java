/*
 * Withdrawal-account callbacks: a WithdrawalsAccountEntry on success, a failure message, and del,
 * which receives the CommEntry from a deletion.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface WithdrawalsAccountView extends BaseView {

    void showSuccess(WithdrawalsAccountEntry t);

    public void showFail(String msg);

    void del(CommEntry entry);
}
