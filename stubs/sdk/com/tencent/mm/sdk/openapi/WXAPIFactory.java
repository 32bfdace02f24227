/* Plain stand-in for the WeChat SDK (com.tencent.mm.sdk, not served): no WeChat app is here, so a request is kept and never answered (unpaid). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    /** The lowest WeChat version that takes pay requests. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private BaseReq lastReq;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Stored and reported as sent; the real SDK passes it to the WeChat app, which
                // answers.
                lastReq = req;
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return PAY_SUPPORTED_SDK_INT;
            }
        };
    }
}
