/*
 * One shared instance, built from the application context, creates the log and cache folders under
 * the app's cache directory when init is called.
 */
package com.velvovio.yj.live.utils;

import android.content.Context;

import java.io.File;

/**
 * The folders the live capture writes its cache and logs to.
 */
public class VcloudFileUtils {
    private static VcloudFileUtils sInstance;
    private final Context mContext;

    private VcloudFileUtils(Context context) {
        mContext = context;
    }

    public static synchronized VcloudFileUtils getInstance(Context context) {
        if (sInstance == null) {
            // Later calls ignore their context and return this first instance.
            sInstance = new VcloudFileUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public void init() {
        new File(mContext.getCacheDir(), "vcloud/log").mkdirs();
        new File(mContext.getCacheDir(), "vcloud/cache").mkdirs();
    }
}
