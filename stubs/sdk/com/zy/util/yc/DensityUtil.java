/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util.yc;

import android.content.Context;
import android.content.res.Resources;

/** dp to px at the screen's density. */
public class DensityUtil {

    public DensityUtil(Context context) {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
