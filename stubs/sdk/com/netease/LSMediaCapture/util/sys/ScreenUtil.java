/* Plain stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture, not served): no camera or stream is here. */
package com.netease.LSMediaCapture.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
