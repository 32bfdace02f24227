/*
 * Defines the one callback surface the chat-room controller uses to report entry, room info,
 * members, the room's end and member actions back to its screen.
 */
package com.velvovio.yj.live.nim;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * What the chat-room controller tells the live room.
 */
public class NimContract {

    public interface Ui {
        void onEnterChatRoomSuc(String roomId);

        void refreshRoomInfo(ChatRoomInfo info);

        /** members may be null when they could not be fetched. */
        void refreshRoomMember(List<ChatRoomMember> members);

        /**
         * tip is text to show the user, such as why the room ended.
         */
        void onChatRoomFinished(String tip);

        void dismissMemberOperateLayout();

        void showTextToast(String msg);
    }
}
