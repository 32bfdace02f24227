/*
 * Loads the discount packages page by page and passes the parsed page to IDiscountTeacherView,
 * calling refreshOver on success and on failure. Because there is a single tag, a reply under any
 * other tag only hides the loading dialog.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.IDiscountTeacherView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 优惠套餐
 */
public class DiscountTeacherPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IDiscountTeacherView mView;
	public String postDiscountTeacher = "postDiscountTeacher";

	public DiscountTeacherPresenter(IDiscountTeacherView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * No loading dialog is opened here. Refreshing is ended through refreshOver when the reply or
	 * the error arrives.
	 */
	public void postDiscountTeacher(int pno) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		mInteractor.post(postDiscountTeacher, BaseApi.URL_MAIN_PACKAGELIST, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postDiscountTeacher.equals(method)) {
			mView.refreshOver();
			// The reply is cast to String before parsing, so a reply of any other type throws
			// ClassCastException.
			mView.showDiscountTeacherSuccess(JSonParamUtil.paramDiscountTeacher((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
