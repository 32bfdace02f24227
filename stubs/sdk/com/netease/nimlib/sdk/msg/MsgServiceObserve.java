/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; logins succeed locally and messages stay in this process. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
