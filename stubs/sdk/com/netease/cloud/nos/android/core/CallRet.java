/* Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos, not served): a small working replacement that sends the file to the upload server in chunks, written from its callers. */
package com.netease.cloud.nos.android.core;

/** The outcome of an upload: the server's answer to the last chunk, or why it stopped. */
public class CallRet {
    private final String requestId;
    private final int httpCode;
    private final String callbackRetMsg;

    public CallRet(String requestId, int httpCode, String callbackRetMsg) {
        this.requestId = requestId;
        this.httpCode = httpCode;
        this.callbackRetMsg = callbackRetMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
