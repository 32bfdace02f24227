/*
 * Forwards to NimUIKit.startP2PSession, passing the account and the extension string straight
 * through without any checks.
 */
package com.velvovio.yj.third.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens a one-to-one IM chat; the extension carries the contact details (phone&cx&nickname&cx&...).
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account, String extension) {
        NimUIKit.startP2PSession(context, account, extension);
    }
}
