/*
 * Delivers HomeYiEntry data through showMsgSuccess, a name IMsgView also uses with MsgEntry, plus
 * refreshOver.
 */
package com.velvovio.yj.ui.view.me;

import com.velvovio.yj.beans.HomeYiEntry;
import com.velvovio.yj.ui.view.base.BaseView;

public interface IShuoYiView extends BaseView {

    void showMsgSuccess(HomeYiEntry entry);

    void refreshOver();
}
