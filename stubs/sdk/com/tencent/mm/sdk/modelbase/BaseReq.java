/* Plain stand-in for the WeChat SDK (com.tencent.mm.sdk, not served): no WeChat app is here, so a request is kept and never answered (unpaid). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
