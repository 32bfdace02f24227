/*
 * Loads pages of a list for one ac_id. postMsgList sends the page number, the shared page size,
 * the global token and acid through a CommInteractor under the postYiList tag, and onSuccess
 * parses the reply with paramYiList for the view. Both callbacks hide the loading dialog and call
 * refreshOver regardless of the result.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.view.me.IShuoYiView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 说易
 *
 */
public class ShuoYiPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postYiList = "postYiList";
	private IShuoYiView mView;

	public ShuoYiPresenter(IShuoYiView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * 说易列表
	 * 
	 * @param pno
	 */
	public void postMsgList(final int pno,String acid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		// The token is read from YJApplication.TOKEN at call time and put into the map directly.
		params.put("token", YJApplication.TOKEN);
		params.put("ac_id", acid);
		mInteractor.post(postYiList, BaseApi.URL_USER_YI, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		mView.refreshOver();
		if (postYiList.equals(method)) {
			mView.showMsgSuccess(JSonParamUtil.paramYiList((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
