/*
 * Loads pages of the user's system messages. postMsgList sends the page number and the shared page
 * size through a CommInteractor, and onSuccess parses the reply with paramMsgList for the view.
 * Both callbacks hide the loading dialog and call refreshOver, so the view's loading and refresh
 * state ends whatever the outcome.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IMsgView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 消息
 *
 */
public class MsgPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postMsgList = "postMsgList";
	private IMsgView mView;

	public MsgPresenter(IMsgView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * 我的消息
	 * 
	 * @param pno
	 */
	public void postMsgList(final int pno) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		mInteractor.post(postMsgList, BaseApi.URL_USER_MYSYSMSG, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		// refreshOver runs before the tag check, so it fires for any successful reply.
		mView.refreshOver();
		if (postMsgList.equals(method)) {
			mView.showMsgSuccess(JSonParamUtil.paramMsgList((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
