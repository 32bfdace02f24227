package com.baidu.platform.comjni.map.cloud;

/**
 * Hands a reply that came in off the main thread to its manager on the main thread.
 */
class ResultPostTask implements Runnable {
    private final CloudResultCallback callback;
    private final String result;

    ResultPostTask(CloudResultCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.owner.handleResponse(result);
    }
}
