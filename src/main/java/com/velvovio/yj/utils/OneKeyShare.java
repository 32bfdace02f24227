/*
 * Opens a chooser for a plain-text share, with the title as the subject and the text followed by
 * the link as the body.
 */
package com.velvovio.yj.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through the system's share sheet.
 */
public class OneKeyShare {

    public static void showShare(Context context, String imgUrl, String title, String url, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null part is dropped: text "Hi" and url "u" give "Hi u", and a null text leaves only
        // "u".
        intent.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + (url == null ? "" : url));
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
