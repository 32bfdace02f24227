package com.velvovio.yj.interactor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a form to the server and hands the reply body, or the failure, to the listener on the main thread.
 */
public class CommInteractor {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BaseLoadedListener mListener;

    public CommInteractor(BaseLoadedListener listener) {
        this.mListener = listener;
    }

    public void post(final String tag, final String url, Map<String, String> params) {
        final StringBuilder body = new StringBuilder();
        boolean hasToken = false;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                hasToken |= "token".equals(entry.getKey());
                append(body, entry.getKey(), entry.getValue());
            }
        }
        if (!hasToken && !TextUtils.isEmpty(YJApplication.TOKEN)) {
            append(body, "token", YJApplication.TOKEN);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    deliver(tag, read(conn));
                } catch (Exception e) {
                    fail(BaseApi.NETWORK_ERROR);
                }
            }
        });
    }

    static void append(StringBuilder body, String key, String value) {
        try {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException ignored) {
        }
    }

    /** The body of a 2xx reply; anything else is an IOException. */
    static String read(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code < 200 || code > 299) {
            throw new IOException("HTTP " + code);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        conn.disconnect();
        return bytes.toString("UTF-8");
    }

    void deliver(final String tag, final Object data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSuccess(tag, data);
            }
        });
    }

    void fail(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                mListener.onException(msg);
            }
        });
    }
}
