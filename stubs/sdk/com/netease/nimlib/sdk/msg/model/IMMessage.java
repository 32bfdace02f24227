/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; chat rooms live in this process. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    String getFromAccount();

    String getFromNick();

    int getFromClientType();

    String getContent();

    String getPushContent();

    int getTeamMsgAckCount();

    int getTeamMsgUnAckCount();

    MsgTypeEnum getMsgType();

    MsgDirectionEnum getDirect();

    MsgAttachment getAttachment();
}
