/*
 * Fetches the site's about content for an about screen: postAbout shows a loading dialog and posts
 * an empty parameter map through a CommInteractor that reports back to this presenter, and
 * onSuccess parses the reply string with paramAbout and passes it to the view. Both callbacks hide
 * the loading dialog first, so it closes whether the request succeeds or fails.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IAboutView;

import java.util.HashMap;

/**
 * @description 关于...
 *
 */
public class AboutPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	/**
	 * Request tag handed to the interactor and compared in onSuccess to route the reply.
	 */
	public String postAbout = "postAbout";
	private IAboutView mView;

	public AboutPresenter(IAboutView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postAbout() {
		mView.showLoadingDialog(BaseApi.LOADING);
		HashMap<String, String> params = new HashMap<String, String>();
		mInteractor.post(postAbout, BaseApi.URL_SITE_ABOUT, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postAbout.equals(method)) {
			mView.showAboutSuccess(JSonParamUtil.paramAbout((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
