/*
 * Reads and writes string and boolean settings in one private SharedPreferences file, which is
 * opened through the given context on every call.
 */
package com.velvovio.yj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (token, user id, flags); a missing key reads as "" or false.
 */
public class FileUtil {
    private static final String NAME = "yj";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a read made right after it already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        String value = prefs(context).getString(key, "");
        // Callers never get null back from here.
        return value == null ? "" : value;
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
