/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs a URL on a worker thread and reports the body, or why it failed. */
public class AsyncHttpClient {

    public void get(final String url, final HttpClient.ProtoResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                } catch (Exception e) {
                    callback.onFailed(HttpClient.HttpStateError.INNER_ERROR);
                    return;
                }
                try {
                    int code = conn.getResponseCode();
                    if (code != 200) {
                        callback.onFailed(code >= 500 ? HttpClient.HttpStateError.SERVER_ERROR
                                : HttpClient.HttpStateError.REQUEST_ERROR);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    callback.onSuccess(out.toString("UTF-8"));
                } catch (IOException e) {
                    callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                } finally {
                    conn.disconnect();
                }
            }
        }).start();
    }
}
