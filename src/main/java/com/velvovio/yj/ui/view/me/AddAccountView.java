/*
 * Account-adding callbacks. The three showSuccess overloads are chosen at compile time by argument
 * type (BankNameEntry, CommEntry or GetBankNameEntry), and showFail takes a message.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.BankNameEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GetBankNameEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface AddAccountView extends BaseView {

    void showSuccess(BankNameEntry t);

    public void showSuccess(CommEntry t);

    void showSuccess(GetBankNameEntry bankNameEntry);

    public void showFail(String msg);
}
