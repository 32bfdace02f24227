/*
 * Fetches the offline-activity list by page and a single activity's detail, and hands both parsed
 * results to the same view method name, showClassOutLineSuccess. Replies are told apart by tag.
 * Only the list reply ends the pull-to-refresh state on success. A failure of either request ends
 * refreshing, hides the dialog and shows the network-error toast.
 */
package com.velvovio.yj.presenter.outline;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.IClassOutLineView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 线下活动: list and detail
 */
public class ClassOutLinePresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IClassOutLineView mView;
	public String postClassOutLine = "postClassOutLine";
	public String postClassOutLineDetail = "postClassOutLineDetail";

	public ClassOutLinePresenter(IClassOutLineView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postClassOutLine(int pno) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		// The page size comes from the shared BaseApi.PAGE_SIZE text, not from a value set for
		// this screen.
		params.put("page_size", BaseApi.PAGE_SIZE);
		mInteractor.post(postClassOutLine, BaseApi.URL_MAIN_ACTIVITYLIST, params);
	}

	public void postClassOutLineDetail(String acId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ac_id", acId);
		mInteractor.post(postClassOutLineDetail, BaseApi.URL_MAIN_ACTIVITYDETAIL, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postClassOutLine.equals(method)) {
			mView.refreshOver();
			mView.showClassOutLineSuccess(JSonParamUtil.paramClassOutLineList((String) object));
		} else if (postClassOutLineDetail.equals(method)) {
			// The detail reply shares the view method name with the list reply, but no refreshOver
			// is called for it.
			mView.showClassOutLineSuccess(JSonParamUtil.paramClassOutLineDetail((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
