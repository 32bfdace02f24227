/* Plain stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture, not served): no camera or stream is here; it reports the stream as started and stopped. */
package com.netease.LSMediaCapture;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class lsMediaCapture {
    public static final int MSG_START_LIVESTREAMING_FINISHED = 1;
    public static final int MSG_START_LIVESTREAMING_ERROR = 2;
    public static final int MSG_STOP_LIVESTREAMING_FINISHED = 3;

    public interface lsMessageHandler {
        void handleMessage(int msg, Object object);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final lsMessageHandler handler;
    private boolean streaming;

    public lsMediaCapture(lsMessageHandler handler) {
        this.handler = handler;
    }

    /** Starts pushing to the address; an empty one is an error. */
    public void startLiveStreaming(final String pushUrl) {
        main.post(new Runnable() {
            @Override
            public void run() {
                streaming = !TextUtils.isEmpty(pushUrl);
                handler.handleMessage(streaming ? MSG_START_LIVESTREAMING_FINISHED : MSG_START_LIVESTREAMING_ERROR, pushUrl);
            }
        });
    }

    public void stopLiveStreaming() {
        if (streaming) {
            streaming = false;
            handler.handleMessage(MSG_STOP_LIVESTREAMING_FINISHED, null);
        }
    }
}
