/*
 * Trade-detail callbacks with three result kinds, TradeEntry, WithdrawEntry and PointEntry, each
 * on its own method, plus refreshOver without data.
 */
package com.velvovio.yj.ui.view;

import com.velvovio.yj.beans.PointEntry;
import com.velvovio.yj.beans.TradeEntry;
import com.velvovio.yj.beans.WithdrawEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface ITradeDetailView extends BaseView {

    void showZJMXSuccess(TradeEntry entry);

    void showTXJLSuccess(WithdrawEntry entry);

    void showPointSuccess(PointEntry entry);

    void refreshOver();
}
