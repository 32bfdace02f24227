/*
 * Callbacks for the purchase steps, each of which delivers its result entry to the screen.
 */
package com.velvovio.yj.ui.view.teacher;

import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IPayView extends BaseView {
    /**
     * Overloaded: the argument's static type, CommEntry or GoodsprepareEntry, decides which method
     * runs.
     */
    void showGoodsPrepareOrSuccess(CommEntry entry);

    void showGoodsPrepareOrSuccess(GoodsprepareEntry entry);

    void showGoodsCheckOutSuccess(CommEntry entry);

    void showPaySubmitSuccess(CommEntry entry);

    void showPayPrepareSuccess(CommEntry entry);
}
