/*
 * Uploads a file to object storage in chunks and can continue an interrupted upload.
 * fileUploadInit checks that a token is set and builds a unique object key. The caller then passes
 * bucket, key and token to putFileByHttp, which starts the chunked upload with the configured
 * chunk size. getUploadContext and setUploadContext keep one context string per absolute file path
 * in private preferences. Final results are posted to the main thread, while progress and context
 * callbacks are not.
 */
package com.velvovio.yj.netease.vcloudnosupload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.WanAccelerator;

import java.io.File;
import java.util.UUID;

/**
 * Video upload to NetEase NOS: the init names where the file goes, the upload sends it in chunks
 * and keeps each file's upload context so that an interrupted upload goes on.
 */
public class NOSUpload {
    private static final String BUCKET = "vod";
    /**
     * One instance per process, created on the first getInstace call.
     */
    private static NOSUpload sInstance;

    /** Who uploads: the app key, the IM account, and the upload token from the server. */
    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    /** A running upload. */
    public static class UploadExecutor {
        private final WanAccelerator.UploadTaskExecutor task;

        UploadExecutor(WanAccelerator.UploadTaskExecutor task) {
            this.task = task;
        }

        public void join() throws InterruptedException {
            task.join();
        }

        public void cancel() {
            task.cancel();
        }
    }

    /**
     * Keyed by absolute path, so a file that is moved or renamed has no saved context.
     */
    private final SharedPreferences mContexts;
    /**
     * Starts with a null token, so fileUploadInit fails until setConfig supplies one.
     */
    private Config mConfig = new Config();
    private final AcceleratorConfig mAcceleratorConfig = new AcceleratorConfig();

    private NOSUpload(Context context) {
        // Uses the application context, so the singleton holds no activity.
        mContexts = context.getApplicationContext().getSharedPreferences("nos_upload_context", Context.MODE_PRIVATE);
    }

    public static synchronized NOSUpload getInstace(Context context) {
        // Later calls ignore their context.
        if (sInstance == null) {
            sInstance = new NOSUpload(context);
        }
        return sInstance;
    }

    public void setConfig(Config config) {
        // Kept by reference, so changing the passed object's fields later changes what the next
        // init uses.
        mConfig = config;
    }

    /**
     * Names the object the file is stored under ({accid}/{random}/{fileName} in the video bucket);
     * it fails without an upload token.
     */
    public void fileUploadInit(String fileName, String userFileName, long typeId, long presetId, String uploadCallbackUrl,
                               String description, long watermarkId, String userDefInfo,
                               NOSUploadHandler.UploadInitCallback callback) {
        // A null or empty token fails with code -1, and no key is built.
        if (mConfig.token == null || mConfig.token.isEmpty()) {
            callback.onFail(-1, "no upload token");
            return;
        }
        // Example: accid u1 and file a.mp4 give u1/<random UUID>/a.mp4, so two inits of the same
        // file get different keys.
        callback.onSuccess(mConfig.token, BUCKET, mConfig.accid + "/" + UUID.randomUUID() + "/" + fileName);
    }

    public String getUploadContext(File file) {
        // Null when nothing was saved for this path.
        return mContexts.getString(file.getAbsolutePath(), null);
    }

    public void setUploadContext(File file, String context) {
        // apply writes to disk in the background; the new value can be read back at once.
        mContexts.edit().putString(file.getAbsolutePath(), context).apply();
    }

    public UploadExecutor putFileByHttp(File file, String fileContext, String bucket, String object, String nosToken,
                                        final NOSUploadHandler.UploadCallback callback) {
        // The outcome is handed on on the main thread, where its callers show it.
        final Handler main = new Handler(Looper.getMainLooper());
        // The chunk size comes from the shared AcceleratorConfig: 32768 bytes unless it was
        // changed.
        return new UploadExecutor(WanAccelerator.putFileByHttp(file, fileContext, bucket, object, nosToken,
                mAcceleratorConfig.getChunkSize(), new WanAccelerator.Callback() {
                    @Override
                    public void onUploadContextCreate(String requestId, String fileContext) {
                        // Not posted: the context and progress callbacks run on whatever thread
                        // the library calls them from.
                        callback.onUploadContextCreate(requestId, fileContext);
                    }

                    @Override
                    public void onProcess(long current, long total) {
                        callback.onProcess(current, total);
                    }

                    @Override
                    public void onSuccess(final CallRet ret) {
                        // Posted to the main looper, so the result arrives on the main thread
                        // after this callback has returned.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(ret);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final CallRet ret) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(ret);
                            }
                        });
                    }

                    @Override
                    public void onCanceled(final CallRet ret) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCanceled(ret);
                            }
                        });
                    }
                }));
    }
}
