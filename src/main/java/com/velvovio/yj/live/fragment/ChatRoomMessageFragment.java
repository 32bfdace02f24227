/*
 * Shows and sends the live room's chat messages. init must run after the view is created: it binds
 * the list panel and subscribes to incoming messages, and onDestroy removes the same observer.
 * Incoming batches reach the panel only when they belong to this room. The user's own messages are
 * added to the panel only after the IM service confirms the send.
 */
package com.velvovio.yj.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.velvovio.yj.R;

import java.util.Collections;
import java.util.List;

/**
 * The live room's chat: shows the room's messages and sends the user's.
 */
public class ChatRoomMessageFragment extends Fragment {
    /** The IM code for a message from a muted member. */
    private static final int CODE_MUTED = 13004;
    /**
     * Set by init; incoming batches are matched against it.
     */
    private String roomId;
    private ChatRoomMsgListPanel panel;

    private final Observer<List<ChatRoomMessage>> incomingObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Only the first message's session is checked, so the whole batch is taken as one
            // room's. Empty batches, and any batch that arrives before init, are ignored.
            if (panel != null && !messages.isEmpty() && messages.get(0).getSessionId().equals(roomId)) {
                panel.onMessages(messages);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_room_message, container, false);
    }

    public void init(String roomId) {
        this.roomId = roomId;
        // getView() is null until onCreateView has returned, so init cannot run earlier.
        panel = new ChatRoomMsgListPanel((RecyclerView) getView().findViewById(R.id.chat_room_message_list));
        // Registered here and removed in onDestroy with the same observer instance.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, true);
    }

    public void setMsgExtraDelegate(ChatRoomMsgListPanel.ExtraDelegate delegate) {
        // Needs init first, since the panel is created there.
        panel.setExtraDelegate(delegate);
    }

    /** Sends the message and shows it once the room took it; a muted member is told so. */
    public void sendMessage(final ChatRoomMessage message) {
        NIMClient.getService(ChatRoomService.class).sendMessage(message, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Shown only after success, so a failed message never appears in the list.
                panel.onMessages(Collections.singletonList(message));
            }

            @Override
            public void onFailed(int code) {
                // Example: code 13004 gives the muted notice; any other code, say 500, shows 发送失败:
                // 500.
                Toast.makeText(getActivity(), code == CODE_MUTED ? "您已被禁言" : "发送失败: " + code,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onTextMessageSendButtonPressed(String text) {
        // Builds a text message for the room set by init.
        sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text));
    }

    /** Nothing of its own to close on back. */
    public boolean onBackPressed() {
        // Returning false lets the caller go on handling back itself.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, no further batches reach the panel.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, false);
    }
}
