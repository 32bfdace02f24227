/*
 * Loads pages of red packets, either all of the user's or those offered for one service. Both
 * request methods post under the same postRedPacket tag to different URLs, so onSuccess parses
 * either reply with paramRedPacket and hands it to the same view method. Neither request opens a
 * loading dialog, but both callbacks hide it and call refreshOver.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IRedPacketView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 我的红包
 *
 */
public class RedPacketPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postRedPacket = "postRedPacket";
	private IRedPacketView mView;

	public RedPacketPresenter(IRedPacketView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * 红包列表
	 * 
	 * @param pno
	 */
	public void postRedPacket(final int pno) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		mInteractor.post(postRedPacket, BaseApi.URL_USER_MYCOUPON, params);
	}
	
	/**
	 * 指定服务的红包列表
	 * 
	 * @param pno
	 */
	public void postOrderRedPacket(final int pno,String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		// id is sent as service_id; the page parameters are the same as in postRedPacket.
		params.put("service_id", id);
		
		mInteractor.post(postRedPacket, BaseApi.URL_ORDER_ORDERCOUPON, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postRedPacket.equals(method)) {
			// Here refreshOver runs only for the matching tag, while onException calls it for any
			// tag.
			mView.refreshOver();
			mView.showRedPacketSuccess(JSonParamUtil.paramRedPacket((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
