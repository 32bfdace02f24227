/*
 * Holds only the two callback contracts for a NOS upload: one reports whether the upload could be
 * prepared, with its token, bucket and object name, and the other reports the upload's progress
 * and how it ended.
 */
package com.velvovio.yj.netease.vcloudnosupload;

import com.netease.cloud.nos.android.core.CallRet;

/**
 * What an upload init and an upload report.
 */
public class NOSUploadHandler {

    public interface UploadInitCallback {
        void onSuccess(String nosToken, String bucketName, String objectName);

        void onFail(int code, String msg);
    }

    public interface UploadCallback {
        void onUploadContextCreate(String requestId, String fileContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }
}
