/*
 * Streams an HTTP resource to a file on a new thread and reports each stage to a listener by
 * posting to the main looper. Callbacks therefore arrive on the UI thread in this order: start,
 * then progress updates, then success. Any failure posts a single failure callback instead. The
 * shared instance holds only the main-thread handler.
 */
package com.velvovio.yj.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file in the background and reports its start, progress and end on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil sDownloadUtil;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed();

        void onDownloadStart(long fileSize);
    }

    /**
     * Lazily creates the one shared instance; synchronized so two first calls cannot build two.
     */
    public static synchronized DownloadUtil get() {
        if (sDownloadUtil == null) {
            sDownloadUtil = new DownloadUtil();
        }
        return sDownloadUtil;
    }

    /**
     * Returns at once, and every listener call happens later on the main thread. Each call starts
     * its own thread, so parallel downloads share nothing but the handler.
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Only status 200 counts; any other status, even another 2xx such as 206, is
                    // reported as a failure without reading the body.
                    if (conn.getResponseCode() != 200) {
                        failed(listener);
                        return;
                    }
                    // The content length is -1 when the server does not send it; that value is
                    // still passed to onDownloadStart, and progress is then never reported.
                    final long total = conn.getContentLength();
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadStart(total);
                        }
                    });
                    File dir = new File(saveDir);
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sum += n;
                        if (total > 0) {
                            // Percentage of bytes read so far, computed in long so the product
                            // cannot overflow: 4,096 of 16,384 bytes gives 25. One update is
                            // posted per chunk, so the same value can repeat.
                            final int progress = (int) (sum * 100 / total);
                            mMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    // Posted only after both streams are closed, so the listener is handed a
                    // complete file.
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // URL, connection, folder and file errors all end here alike; the listener is
                    // not told the cause.
                    failed(listener);
                }
            }
        }).start();
    }

    private void failed(final OnDownloadListener listener) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}
