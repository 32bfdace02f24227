/*
 * Holds the process-wide session in static fields (token, user name and id, which other screens
 * set and clear) and a static handle to the application. When the process starts it launches the
 * NetEase IM client and JPush. The IM client gets the saved account and token when both exist, so
 * it can log in by itself. The app-key lookup goes through the static instance, so it only works
 * after onCreate has run.
 */
package com.velvovio.yj.ui;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.velvovio.yj.third.im.DemoCache;
import com.velvovio.yj.third.im.Preferences;

/**
 * The app: the session in memory (token, user name, user id) and the start of IM and push.
 */
public class YJApplication extends Application {
    public static String TOKEN;
    public static String USERNAME;
    public static String ID;

    private static YJApplication sInstance;

    public static YJApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getWangYiAppKey work for anything that runs after this
        // point.
        sInstance = this;
        NIMClient.init(this, getLoginInfo());
        JPushInterface.init(this);
    }

    /** The saved IM account, for the automatic login; null when there is none. */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Both values must be non-empty; with either one missing, NIMClient starts with null and
        // no automatic login happens.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Building the login also records the account in DemoCache as a side effect.
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }

    /** The NetEase app key, from the manifest's meta-data com.netease.nim.appKey. */
    public static String getWangYiAppKey() {
        try {
            ApplicationInfo info = sInstance.getPackageManager()
                    .getApplicationInfo(sInstance.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.netease.nim.appKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
