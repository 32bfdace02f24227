/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; chat rooms live in this process. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/** A chat-room message: text, or an attachment (custom or notification). */
public class ChatRoomMessage implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String roomId;
    private final String fromAccount;
    private final ChatRoomMessageExtension extension;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;

    public ChatRoomMessage(String roomId, String fromAccount, ChatRoomMessageExtension extension, MsgTypeEnum msgType,
                           String content, MsgAttachment attachment) {
        this.roomId = roomId;
        this.fromAccount = fromAccount;
        this.extension = extension;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    /** The same message as its receiver sees it. */
    public ChatRoomMessage received() {
        ChatRoomMessage copy = new ChatRoomMessage(roomId, fromAccount, extension, msgType, content, attachment);
        copy.direct = MsgDirectionEnum.In;
        return copy;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return roomId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return extension == null ? fromAccount : extension.getSenderNick();
    }

    @Override
    public int getFromClientType() {
        // Always 1 here; the SDK reports the sender's actual client type.
        return 1;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return content;
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }
}
