/* Plain stand-in for the NetEase IM UI kit (com.netease.nim.uikit, not served): logins succeed locally; chats stay in this process. */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nim.uikit.business.session.P2PMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalIm;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    /** The NetEase code for a wrong account or token. */
    public static final int CODE_WRONG_ACCOUNT = 302;

    /** Logs in with the account and token the app server gave; an empty one is refused as a wrong account. */
    public static AbortableFuture<LoginInfo> login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    callback.onFailed(CODE_WRONG_ACCOUNT);
                } else {
                    LocalIm.login(info.getAccount());
                    callback.onSuccess(info);
                }
            }
        });
        return new AbortableFuture<LoginInfo>() {
            @Override
            public boolean abort() {
                return false;
            }
        };
    }

    public static void startP2PSession(Context context, String account, String extension) {
        P2PMessageActivity.start(context, account, extension);
    }
}
