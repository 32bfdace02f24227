/*
 * Loads the user's promotion data, stores its link and shows it. postPromote posts an empty map.
 * onSuccess parses the reply into a PromoteEntry, saves entry.link under the key "share_url"
 * through FileUtil, and then passes the entry to the view.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.PromoteEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IPromoteView;
import com.velvovio.yj.utils.FileUtil;

import java.util.HashMap;

/**
 * @description 推广
 *
 */
public class PromotePresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postPromote = "postPromote";
	private IPromoteView mView;

	public PromotePresenter(IPromoteView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postPromote() {
		mView.showLoadingDialog(BaseApi.LOADING);
		HashMap<String, String> params = new HashMap<String, String>();
		mInteractor.post(postPromote, BaseApi.URL_USER_SPREAD, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postPromote.equals(method)) {
			PromoteEntry entry = JSonParamUtil.paramCommPromote((String) object);

			// The link is saved before the view is told, so code run from showPromoteSuccess that
			// reads "share_url" sees the new link. If the parser returned null, reading entry.link
			// would throw NullPointerException here.
			FileUtil.saveString(mContext, "share_url", entry.link);
			mView.showPromoteSuccess(entry);
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
