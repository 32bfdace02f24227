/*
 * Publishes an image-and-text post, or edits one, through a single request and tag, then passes
 * the parsed common result to IPublishView. A new post and an edit differ only in the fid field.
 * Both open the loading dialog, which onSuccess or onException closes again.
 */
package com.velvovio.yj.presenter.me.publish;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IPublishView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 发布图文, and editing one
 */
public class PublishPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IPublishView mView;
	public String postPublishImg = "postPublishImg";

	public PublishPresenter(IPublishView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postPublishImg(String title, String content, String topPic, String fcId) {
		// Delegates with fid set to null, so a new post sends the same fields as an edit.
		postPublishImgEdit(title, content, topPic, fcId, null);
	}

	/**
	 * @param fid the topic edited, or null for a new one
	 */
	public void postPublishImgEdit(String title, String content, String topPic, String fcId, String fid) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", title);
		params.put("content", content);
		params.put("top_pic", topPic);
		params.put("fc_id", fcId);
		// fid is put even when it is null, so the map always holds all five keys; HashMap accepts
		// the null value.
		params.put("fid", fid);
		mInteractor.post(postPublishImg, BaseApi.URL_USER_ADDIART, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postPublishImg.equals(method)) {
			mView.showPublishIMgSuccess(JSonParamUtil.paramComm((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
