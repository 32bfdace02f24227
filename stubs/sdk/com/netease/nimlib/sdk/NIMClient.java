/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; logins succeed locally and messages stay in this process. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The chat-room and user services are the in-process LocalIm; no one-to-one message ever arrives. */
public class NIMClient {
    private static boolean notification = true;
    private static final List<Observer<List<IMMessage>>> RECEIVE_OBSERVERS = new ArrayList<Observer<List<IMMessage>>>();

    private static final MsgServiceObserve MSG_SERVICE_OBSERVE = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            if (register) {
                // Observers are kept but never called; the SDK delivers incoming messages to them.
                RECEIVE_OBSERVERS.add(observer);
            } else {
                RECEIVE_OBSERVERS.remove(observer);
            }
        }
    };

    private static final SystemMessageService SYSTEM_MESSAGE_SERVICE = new SystemMessageService() {
        @Override
        public int querySystemMessageUnreadCountBlock() {
            // Always 0; the SDK counts unread system messages.
            return 0;
        }
    };

    /** With saved login info, logs in again at start. */
    public static void init(Context context, LoginInfo info) {
        LocalIm.login(info == null ? null : info.getAccount());
    }

    public static void toggleNotification(boolean on) {
        // Only stored; the SDK turns message notifications on or off.
        notification = on;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgServiceObserve.class) {
            return (T) MSG_SERVICE_OBSERVE;
        }
        if (clazz == SystemMessageService.class) {
            return (T) SYSTEM_MESSAGE_SERVICE;
        }
        if (clazz.isInstance(LocalIm.INSTANCE)) {
            return (T) LocalIm.INSTANCE;
        }
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }
}
