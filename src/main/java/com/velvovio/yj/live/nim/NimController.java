/*
 * Manages one chat-room session for the live room. Construction subscribes to kick-out events.
 * onHandleIntent then enters the room named by the intent; on success it reports entry and room
 * info, then the member list from a further request. Kick and mute results go through one helper
 * that closes the member panel and toasts the outcome. onDestroy unsubscribes and logoutChatRoom
 * leaves the room; the screen must make both calls.
 */
package com.velvovio.yj.live.nim;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * The live room's chat room: enters it, fetches its info and members, kicks and mutes members,
 * and ends the room for this user when they are kicked or the room closes.
 */
public class NimController {
    public static final String EXTRA_ROOM_ID = "ROOM_ID";

    private final Activity activity;
    private final NimContract.Ui ui;
    /**
     * Null until onHandleIntent sets it.
     */
    private String roomId;

    private final Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // Events for other rooms are ignored; before entry roomId is null and no event
            // matches.
            if (event.getRoomId().equals(roomId)) {
                // A kick by a manager gets its own notice; every other reason is shown as the live
                // ending.
                ui.onChatRoomFinished(event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER
                        ? "您已被踢出直播间" : "直播已结束");
            }
        }
    };

    public NimController(Activity activity, NimContract.Ui ui) {
        this.activity = activity;
        this.ui = ui;
        // Registered at construction, so kick-outs are caught even while entry is still pending;
        // onDestroy must remove it.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, true);
    }

    private ChatRoomService service() {
        return NIMClient.getService(ChatRoomService.class);
    }

    /** Enters the room named by the intent's ROOM_ID. */
    public void onHandleIntent(Intent intent) {
        // Stored before the request, so the kick-out observer and later calls use this id even if
        // entry fails.
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        DialogMaker.showProgressDialog(activity, "进入聊天室...");
        service().enterChatRoom(roomId, new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo info) {
                DialogMaker.dismissProgressDialog();
                ui.onEnterChatRoomSuc(roomId);
                ui.refreshRoomInfo(info);
                // Members are fetched only after entry succeeds, as a second request.
                fetchMembers();
            }

            @Override
            public void onFailed(int code) {
                // Entry failure ends the room for the user and shows the code, for example
                // 进入聊天室失败: 404.
                ui.onChatRoomFinished("进入聊天室失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                ui.onChatRoomFinished("进入聊天室失败");
            }
        });
    }

    private void fetchMembers() {
        service().fetchRoomMembers(roomId, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> members) {
                ui.refreshRoomMember(members);
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths report null rather than an empty list.
                ui.refreshRoomMember(null);
            }

            @Override
            public void onException(Throwable exception) {
                ui.refreshRoomMember(null);
            }
        });
    }

    public void kickMember(ChatRoomMember member) {
        service().kickMember(roomId, member.getAccount(), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                done("已踢出");
            }

            @Override
            public void onFailed(int code) {
                done("踢出失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                done("踢出失败");
            }
        });
    }

    /** Mutes a member who is not muted, and lets a muted one speak again. */
    public void muteMember(final ChatRoomMember member) {
        // Example: for a member already muted, mute is false, so the request unmutes and the toast
        // reads 已解禁.
        final boolean mute = !member.isMuted();
        service().markChatRoomMutedList(roomId, member.getAccount(), mute, new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                // The local member object changes only after the server accepts, so the next call
                // toggles from the new state.
                member.setMuted(mute);
                done(mute ? "已禁言" : "已解禁");
            }

            @Override
            public void onFailed(int code) {
                done("操作失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                done("操作失败");
            }
        });
    }

    private void done(String msg) {
        // Every kick and mute outcome, success or not, closes the member panel before the toast is
        // shown.
        ui.dismissMemberOperateLayout();
        ui.showTextToast(msg);
    }

    public void onDestroy() {
        // Pairs with the registration in the constructor.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, false);
    }

    public void logoutChatRoom() {
        // Does nothing before onHandleIntent has set a room id.
        if (roomId != null) {
            service().exitChatRoom(roomId);
        }
    }
}
