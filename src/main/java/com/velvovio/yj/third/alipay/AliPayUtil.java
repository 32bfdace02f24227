/*
 * Runs an Alipay payment on a new thread and reports its result status back on the UI thread
 * through AliPayCallBack.
 */
package com.velvovio.yj.third.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string through the Alipay SDK off the main thread; the callback, on the main thread,
 * gets "succ" when paid and the SDK's status otherwise.
 */
public class AliPayUtil {
    private static final String STATUS_SUCCESS = "9000";

    public interface AliPayCallBack {
        void callBack(String msg);
    }

    private final Activity mActivity;

    public AliPayUtil(Activity activity) {
        this.mActivity = activity;
    }

    public void goAlipay(final String orderInfo, final AliPayCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on this
                // background thread and not on the UI thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a status equal to STATUS_SUCCESS becomes "succ". Any other status
                        // is passed on unchanged, and a missing resultStatus arrives as null.
                        callBack.callBack(STATUS_SUCCESS.equals(status) ? "succ" : status);
                    }
                });
            }
        }).start();
    }
}
