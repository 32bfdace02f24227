/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; chat rooms live in this process. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomService {
    /** Enters as the logged-in account; a muted or kicked state is kept per room. */
    void enterChatRoom(String roomId, RequestCallback<ChatRoomInfo> callback);

    void exitChatRoom(String roomId);

    /** Refused with 13004 for a muted member, 13002 outside the room. */
    void sendMessage(ChatRoomMessage message, RequestCallback<Void> callback);

    void fetchRoomMembers(String roomId, RequestCallback<List<ChatRoomMember>> callback);

    void kickMember(String roomId, String account, RequestCallback<Void> callback);

    void markChatRoomMutedList(String roomId, String account, boolean mute, RequestCallback<ChatRoomMember> callback);
}
