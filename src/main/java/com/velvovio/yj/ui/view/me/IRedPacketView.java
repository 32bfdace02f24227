/*
 * Red-packet callbacks: loaded data as a RedPacketEntry, and refreshOver with no data.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.RedPacketEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IRedPacketView extends BaseView {

    void showRedPacketSuccess(RedPacketEntry entry);

    void refreshOver();
}
