/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.http;

/**
 * The auth token and phone info come from the system properties baidu.authToken and baidu.phoneInfo
 * (a query suffix such as "&cuid=...&os=android"); with no token set, getAuthToken() gives null.
 */
public class HttpClient {

    public enum HttpStateError {
        NO_ERROR, NETWORK_ERROR, INNER_ERROR, REQUEST_ERROR, SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    public static String getAuthToken() {
        return System.getProperty("baidu.authToken");
    }

    public static String getPhoneInfo() {
        return System.getProperty("baidu.phoneInfo", "");
    }
}
