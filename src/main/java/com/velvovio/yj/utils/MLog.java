/*
 * Writes error-level log lines under one fixed tag; a null message prints as "null".
 */
package com.velvovio.yj.utils;

import android.util.Log;

public class MLog {
    private static final String TAG = "yj";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
