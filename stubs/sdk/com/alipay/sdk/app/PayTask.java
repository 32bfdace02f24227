/* Plain stand-in for the Alipay SDK (not served): every payment answers cancelled (6001), unless a test's own call sets the next answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_CANCELLED = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payment answers. */
    public static void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    /**
     * Ignores orderInfo and shows nothing, whereas Alipay opens its payment flow.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", nextResultStatus == null ? STATUS_CANCELLED : nextResultStatus);
        nextResultStatus = null;
        return result;
    }
}
