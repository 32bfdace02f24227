/*
 * Fetches the hot search terms with an empty form and passes the parsed list to ISerchView. A
 * failure hides the dialog and toasts the network error.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.ISerchView;

import java.util.HashMap;

/**
 * @description 热门搜索
 */
public class SerchPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private ISerchView mView;
	public String postTeacherHot = "postTeacherHot";

	public SerchPresenter(ISerchView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postTeacherHot() {
		// A fresh empty map is passed on each call, because the request needs no parameters.
		mInteractor.post(postTeacherHot, BaseApi.URL_MAIN_SERCHHOT, new HashMap<String, String>());
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postTeacherHot.equals(method)) {
			// The reply is cast to String and parsed only when it carries this presenter's tag.
			mView.showSerchTeacherSuccess(JSonParamUtil.paramSerchTeacherHot((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
