/*
 * Receives the outcome of one cloud HTTP request for a CloudSearchManager, turning failures into
 * status codes and sending successful response text toward the main thread.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResultCallback extends HttpClient.ProtoResultCallback {

	final CloudSearchManager owner;

	CloudResultCallback(CloudSearchManager mgr) {
		owner = mgr;
	}

	@Override
	public void onFailed(HttpClient.HttpStateError error) {
		// A network error reports -3 and every other error reports 1.
		int state = -3;
		if (HttpClient.HttpStateError.NETWORK_ERROR == error) {
			state = -3;
		} else {
			state = 1;
		}
		owner.notifyListener(state);
	}

	@Override
	public void onSuccess(String result) {
		owner.lastResponse = result;
		if (!owner.isMainThread()) {
			owner.handler.post(
				new ResultPostTask(this, result)
			);
		} else {
			owner.handleResponse(result);
		}
	}
}
