/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; chat rooms live in this process. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM "server" of this process: the logged-in account, and chat rooms whose messages and
 * notifications go to every observer registered under another account in the room.
 * Each observer belongs to the account that was logged in when it registered.
 */
public final class LocalIm implements ChatRoomService, ChatRoomServiceObserver, UserService {
    public static final int CODE_NOT_IN_ROOM = 13002;
    public static final int CODE_MUTED = 13004;
    public static final int CODE_ROOM_CLOSED = 13003;

    static final LocalIm INSTANCE = new LocalIm();
    private static String account;

    private static class Room {
        String creator;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<String, ChatRoomMember>();
        final Map<String, Boolean> muted = new HashMap<String, Boolean>();
    }

    private static class Registered<T> {
        final String account;
        final Observer<T> observer;

        Registered(String account, Observer<T> observer) {
            this.account = account;
            this.observer = observer;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Room> rooms = new HashMap<String, Room>();
    private final java.util.Set<String> closed = new java.util.HashSet<String>();
    private final List<Registered<List<ChatRoomMessage>>> messageObservers = new ArrayList<Registered<List<ChatRoomMessage>>>();
    private final List<Registered<ChatRoomKickOutEvent>> kickObservers = new ArrayList<Registered<ChatRoomKickOutEvent>>();

    public static String account() {
        return account;
    }

    public static void login(String loginAccount) {
        account = loginAccount;
    }

    private <T> void later(final Observer<T> observer, final T value) {
        main.post(new Runnable() {
            @Override
            public void run() {
                observer.onEvent(value);
            }
        });
    }

    private <T> void succeed(final RequestCallback<T> callback, final T value) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private void fail(final RequestCallback<?> callback, final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public synchronized void enterChatRoom(String roomId, RequestCallback<ChatRoomInfo> callback) {
        if (closed.contains(roomId)) {
            fail(callback, CODE_ROOM_CLOSED);
            return;
        }
        // A room id not seen before is created here on first entry, with the entering account as
        // its creator; NetEase chat rooms are created by the app server, and entering one that
        // does not exist fails.
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            room.creator = account;
            rooms.put(roomId, room);
        }
        ChatRoomMember member = new ChatRoomMember();
        member.setAccount(account);
        member.setNick(account);
        member.setMuted(Boolean.TRUE.equals(room.muted.get(account)));
        room.members.put(account, member);
        notifyRoom(roomId, room, NotificationType.ChatRoomMemberIn, account);
        succeed(callback, new ChatRoomInfo(roomId, room.creator, room.members.size()));
    }

    /** The room closed by the app's server: everyone in it is put out, and it cannot be entered again. */
    public static void closeRoom(String roomId) {
        INSTANCE.close(roomId);
    }

    private synchronized void close(String roomId) {
        closed.add(roomId);
        Room room = rooms.remove(roomId);
        for (Registered<ChatRoomKickOutEvent> r : new ArrayList<Registered<ChatRoomKickOutEvent>>(kickObservers)) {
            if (room != null && room.members.containsKey(r.account)) {
                later(r.observer, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID));
            }
        }
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        if (room != null && room.members.remove(account) != null) {
            notifyRoom(roomId, room, NotificationType.ChatRoomMemberExit, account);
        }
    }

    @Override
    public synchronized void sendMessage(ChatRoomMessage message, RequestCallback<Void> callback) {
        Room room = rooms.get(message.getSessionId());
        if (room == null || !room.members.containsKey(message.getFromAccount())) {
            fail(callback, CODE_NOT_IN_ROOM);
            return;
        }
        if (Boolean.TRUE.equals(room.muted.get(message.getFromAccount()))) {
            fail(callback, CODE_MUTED);
            return;
        }
        deliver(room, message, message.getFromAccount());
        succeed(callback, null);
    }

    private void deliver(Room room, ChatRoomMessage message, String from) {
        for (Registered<List<ChatRoomMessage>> r : new ArrayList<Registered<List<ChatRoomMessage>>>(messageObservers)) {
            if (!r.account.equals(from) && room.members.containsKey(r.account)) {
                later(r.observer, Collections.singletonList(message.received()));
            }
        }
    }

    private void notifyRoom(String roomId, Room room, NotificationType type, String target) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, target, new ChatRoomMessageExtension(target, null),
                MsgTypeEnum.notification, null, new ChatRoomNotificationAttachment(type, target, target));
        deliver(room, message, target);
    }

    @Override
    public synchronized void fetchRoomMembers(String roomId, RequestCallback<List<ChatRoomMember>> callback) {
        Room room = rooms.get(roomId);
        succeed(callback, room == null ? new ArrayList<ChatRoomMember>() : new ArrayList<ChatRoomMember>(room.members.values()));
    }

    @Override
    public synchronized void kickMember(String roomId, String target, RequestCallback<Void> callback) {
        Room room = rooms.get(roomId);
        if (room == null || room.members.remove(target) == null) {
            fail(callback, CODE_NOT_IN_ROOM);
            return;
        }
        notifyRoom(roomId, room, NotificationType.ChatRoomMemberKicked, target);
        for (Registered<ChatRoomKickOutEvent> r : new ArrayList<Registered<ChatRoomKickOutEvent>>(kickObservers)) {
            if (r.account.equals(target)) {
                later(r.observer, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER));
            }
        }
        succeed(callback, null);
    }

    @Override
    public synchronized void markChatRoomMutedList(String roomId, String target, boolean mute,
                                                   RequestCallback<ChatRoomMember> callback) {
        Room room = rooms.get(roomId);
        ChatRoomMember member = room == null ? null : room.members.get(target);
        if (member == null) {
            fail(callback, CODE_NOT_IN_ROOM);
            return;
        }
        room.muted.put(target, mute);
        member.setMuted(mute);
        notifyRoom(roomId, room, mute ? NotificationType.ChatRoomMemberMuteAdd : NotificationType.ChatRoomMemberMuteRemove, target);
        succeed(callback, member);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (register) {
            messageObservers.add(new Registered<List<ChatRoomMessage>>(account, observer));
        } else {
            for (int i = messageObservers.size() - 1; i >= 0; i--) {
                if (messageObservers.get(i).observer == observer) {
                    messageObservers.remove(i);
                }
            }
        }
    }

    @Override
    public synchronized void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        if (register) {
            kickObservers.add(new Registered<ChatRoomKickOutEvent>(account, observer));
        } else {
            for (int i = kickObservers.size() - 1; i >= 0; i--) {
                if (kickObservers.get(i).observer == observer) {
                    kickObservers.remove(i);
                }
            }
        }
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String userAccount) {
        // Only members of rooms still held here are searched, so an account that has left every
        // room, or whose room was closed, gives null; NetEase's UserService instead reads its
        // local cache of user profiles.
        for (Room room : rooms.values()) {
            ChatRoomMember member = room.members.get(userAccount);
            if (member != null) {
                return new NimUserInfo(userAccount, member.getAvatar());
            }
        }
        return null;
    }
}
