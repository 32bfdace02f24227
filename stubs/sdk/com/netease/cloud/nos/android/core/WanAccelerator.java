/* Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos, not served): a small working replacement that sends the file to the upload server in chunks, written from its callers. */
package com.netease.cloud.nos.android.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Uploads a file to http://nos.upload.example/{bucket}/{object} in chunks: each POST carries the token
 * (x-nos-token), the offset, and the upload context the server gave for the first chunk, so that an
 * interrupted upload goes on from where the server stopped; the last chunk's answer is the callback message.
 */
public class WanAccelerator {
    public static final String UPLOAD_HOST = "http://nos.upload.example/";

    public interface Callback {
        void onUploadContextCreate(String requestId, String fileContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }

    /** A running upload. */
    public static class UploadTaskExecutor {
        private final Thread thread;
        private volatile boolean canceled;

        UploadTaskExecutor(Thread thread) {
            this.thread = thread;
        }

        public void join() throws InterruptedException {
            thread.join();
        }

        public void cancel() {
            canceled = true;
        }
    }

    public static UploadTaskExecutor putFileByHttp(final File file, final String uploadContext, final String bucket,
                                                   final String object, final String token, final int chunkSize,
                                                   final Callback callback) {
        final UploadTaskExecutor[] executor = new UploadTaskExecutor[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String context = uploadContext;
                long offset = 0;
                long total = file.length();
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    if (context != null) {
                        offset = new JSONObject(post(bucket, object, token, context, -1, new byte[0], false))
                                .getLong("offset");
                    }
                    byte[] buffer = new byte[chunkSize];
                    do {
                        if (executor[0].canceled) {
                            callback.onCanceled(new CallRet(context, 0, null));
                            return;
                        }
                        in.seek(offset);
                        int n = Math.max(0, in.read(buffer));
                        byte[] chunk = new byte[n];
                        System.arraycopy(buffer, 0, chunk, 0, n);
                        boolean last = offset + n >= total;
                        String answer = post(bucket, object, token, context, offset, chunk, last);
                        JSONObject json = new JSONObject(answer);
                        if (context == null) {
                            context = json.getString("context");
                            callback.onUploadContextCreate(json.optString("requestID"), context);
                        }
                        offset = json.getLong("offset");
                        callback.onProcess(offset, total);
                        if (last) {
                            callback.onSuccess(new CallRet(json.optString("requestID"), 200, json.optString("callbackRetMsg")));
                            return;
                        }
                    } while (true);
                } catch (Exception e) {
                    callback.onFailure(new CallRet(context, 500, e.getMessage()));
                }
            }
        });
        executor[0] = new UploadTaskExecutor(thread);
        thread.start();
        return executor[0];
    }

    private static String post(String bucket, String object, String token, String context, long offset,
                               byte[] chunk, boolean complete) throws Exception {
        StringBuilder url = new StringBuilder(UPLOAD_HOST).append(bucket).append('/').append(object)
                .append("?offset=").append(offset).append("&complete=").append(complete);
        if (context != null) {
            url.append("&context=").append(context);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("x-nos-token", token);
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        OutputStream out = conn.getOutputStream();
        out.write(chunk);
        out.close();
        if (conn.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + conn.getResponseCode());
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
