/*
 * Submits suggestions and complaints and loads the list of feedback categories. The three
 * postFeedBack overloads all post to the same feedback URL under the same tag. They differ only in
 * the "type" value, "suggest" or "complain", and in the extra complaint fields, so onSuccess
 * parses every reply with paramComm. The category list opens no loading dialog, yet both callbacks
 * hide it.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IFeedBackView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 意见反馈
 *
 */
public class FeedBackPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postFeedBack = "postFeedBack";//意见反馈
	public String postFeedBackList = "postFeedBackList";//意见反馈类型列表
	private IFeedBackView mView;

	public FeedBackPresenter(IFeedBackView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * 意见反馈接口
	 * 
	 * @param content
	 */
	public void postFeedBack(String content) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "suggest");
		params.put("content", content);
		mInteractor.post(postFeedBack, BaseApi.URL_SITE_ADDFEEDBACK, params);
	}
	
	/**
	 * 投诉接口,无ID
	 * 
	 * @param content
	 */
	public void postFeedBack(String content,String tid,String title,String tstype) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		params.put("type", "complain");
		// ts_type, tid and title are sent as given, without checks.
		params.put("ts_type", tstype);
		params.put("tid", tid);
		params.put("title", title);
		mInteractor.post(postFeedBack, BaseApi.URL_SITE_ADDFEEDBACK, params);
	}
	
	/**
	 * 投诉接口,有ID
	 * 
	 * @param content
	 */
	public void postFeedBack(String type,String content,String tid,String title,String tstype) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		// The first argument is sent as "fbc_id", not as "type"; "type" is fixed to "complain".
		params.put("fbc_id", type);
		params.put("content", content);
		params.put("type", "complain");
		params.put("ts_type", tstype);
		params.put("tid", tid);
		params.put("title", title);
		mInteractor.post(postFeedBack, BaseApi.URL_SITE_ADDFEEDBACK, params);
	}

	/**
	 * 意见反馈类型列表
	 */
	public void postFeedBackList() {
		// Sends an empty map. The reply returns under postFeedBackList and is parsed with
		// paramFeedBackCate.
		HashMap<String, String> params = new HashMap<String, String>();
		mInteractor.post(postFeedBackList, BaseApi.URL_SITE_FEEBACKCATE, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postFeedBack.equals(method)) {
			mView.showFeedBackSuccess(JSonParamUtil.paramComm((String) object));
		}else if (postFeedBackList.equals(method)) {
			mView.showFeedBackCateList(JSonParamUtil.paramFeedBackCate(object.toString()));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		// A failure for either tag only shows the network-error toast.
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
