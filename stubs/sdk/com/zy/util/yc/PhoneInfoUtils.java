/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util.yc;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The installed app's version, from the package manager. */
public class PhoneInfoUtils {

    public static String getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
