/*
 * Stores the IM account and token as strings in the private "nim" SharedPreferences file, reached
 * through the application instance. UserPreferences reads the same file.
 */
package com.velvovio.yj.third.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvovio.yj.ui.YJApplication;

/**
 * The IM account and token, kept for the automatic login at start.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply writes to disk asynchronously, so the call returns before the value is persisted,
        // though later reads in this process see the value at once.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Returns null when nothing has been saved under the key.
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return YJApplication.getInstance().getSharedPreferences("nim", Context.MODE_PRIVATE);
    }
}
