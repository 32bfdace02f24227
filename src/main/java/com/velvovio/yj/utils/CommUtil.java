/*
 * Lenient string-to-number conversions that never throw, plus launch helpers that build the
 * intents and extras for screens opened from ads and lists. The ad helper picks its target from a
 * type code. The launch helpers add no FLAG_ACTIVITY_NEW_TASK, so the context passed should be an
 * Activity.
 */
package com.velvovio.yj.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvovio.yj.ui.base.BaseWebViewActivity;
import com.velvovio.yj.ui.me.RedPacketActivity;
import com.velvovio.yj.ui.teacher.TeacherDetailActivity;
import com.velvovio.yj.ui.teacher.TeacherDetailSureActivity;
import com.velvovio.yj.ui.teacher.TeacherListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared helpers: lenient number parsing, and the jumps to screens that several places open.
 */
public class CommUtil {

    public static int stringToInt(String s) {
        try {
            // A failure, including null, retries as a float and truncates toward zero: "3.7" gives
            // 3, "-2.9" gives -2, and "abc" or null gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return (int) stringToFloat(s);
        }
    }

    public static float stringToFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            // Null and unparsable text both end here as 0.
            return 0;
        }
    }

    public static double stringToDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            // The caller chooses the fallback instead of getting a fixed 0.
            return fallback;
        }
    }

    public static int getImgShowHeight(int showWidth, int imgW, int imgH) {
        // Keeps the aspect ratio in integer arithmetic: 720, 1000, 500 gives 360. An imgW of 0
        // throws ArithmeticException.
        return showWidth * imgH / imgW;
    }

    public static void doAd(Context context, String imgUrl, String type, String toUrl, String adName, String notes, boolean b) {
        // Forwards type, target and adName (as the title) to the shorter overload.
        doAd(context, type, toUrl, adName, b);
    }

    /** type 2: a tutor (toUrl is the tutor id); 3: a package's tutors; 4: my coupons; any other: toUrl as a web page. */
    public static void doAd(Context context, String type, String toUrl, String title, boolean b) {
        // Type codes are compared as strings, so a null type falls through to the web branch.
        if ("2".equals(type)) {
            doTeacherDetail(context, toUrl);
        } else if ("3".equals(type)) {
            doTeacherList(context, title, "", toUrl);
        } else if ("4".equals(type)) {
            context.startActivity(new Intent(context, RedPacketActivity.class));
        } else if (!TextUtils.isEmpty(toUrl)) {
            Intent intent = new Intent(context, BaseWebViewActivity.class);
            intent.putExtra(BaseWebViewActivity.BUNDLE_KEY_URL, toUrl);
            context.startActivity(intent);
        }
    }

    public static void doTeacherDetail(Context context, String uid) {
        // No category: the extra mTutorCateId is put as null.
        doTeacherDetail(context, uid, null);
    }

    public static void doTeacherDetail(Context context, String uid, String tutorCateId) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra("tutor_id", uid);
        intent.putExtra("mTutorCateId", tutorCateId);
        context.startActivity(intent);
    }

    public static void doTeacherList(Context context, String name, String tutorCateId, String packageId) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        // doAd reaches this with an empty category and toUrl as the package id.
        intent.putExtra("tutor_cateid", tutorCateId);
        intent.putExtra("package_id", packageId);
        context.startActivity(intent);
    }

    public static void doCreateBill(Context context, String businessUid, String nickname, String avatar, String type,
                                    String toid, String typeName, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("business_uid", businessUid);
        bundle.putString("mFromNickName", nickname);
        bundle.putString("mFromAvactor", avatar);
        bundle.putString("type", type);
        bundle.putString("toid", toid);
        bundle.putString("mFromTypeName", typeName);
        bundle.putString("mFromFree", price);
        // The extras use fixed key names, and the receiving screen must read them exactly.
        context.startActivity(new Intent(context, TeacherDetailSureActivity.class).putExtras(bundle));
    }

    public static void doTel(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            // Scans every installed package for the WeChat package name and returns true on the
            // first match.
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** "a=b&c=d" as a map. */
    public static Map<String, String> getMap(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null) {
            return map;
        }
        // Example: "a=1&b=&=x&c" gives {a=1, b=""}. A pair with no name or no '=' is skipped, a
        // repeated name keeps its last value, and nothing is URL-decoded.
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return map;
    }

    public static void doTopTxt(TextView textView, int drawableRes) {
        // Places the drawable above the text at its own size and clears the left, right and bottom
        // drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(textView.getContext(), drawableRes), null, null);
    }
}
