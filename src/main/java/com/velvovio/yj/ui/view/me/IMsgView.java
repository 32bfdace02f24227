/*
 * Message screen callbacks: loaded messages as a MsgEntry, and refreshOver without data.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.MsgEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IMsgView extends BaseView {

    void showMsgSuccess(MsgEntry entry);

    void refreshOver();
}
