/* Plain stand-in for the WeChat SDK (com.tencent.mm.sdk, not served): no WeChat app is here, so a request is kept and never answered (unpaid). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();
}
