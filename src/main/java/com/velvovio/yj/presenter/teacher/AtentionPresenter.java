/*
 * Follows or unfollows a user and loads the follows list or the fans list by page, routing replies
 * to IAtentionView by tag. Both lists build their form with pageParams and use the same tag, so
 * each reply lands in showAttentionListSuccess after refreshOver. The follow toggle's reply is
 * parsed as a common result. Any failure ends refreshing, hides the dialog and toasts the network
 * error.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.IAtentionView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 关注: follow or unfollow, and the follows and fans lists
 */
public class AtentionPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IAtentionView mView;
	public String postTeacherAttention = "postTeacherAttention";
	/**
	 * The follows and the fans lists share this tag, one parser and one view callback.
	 */
	public String postAttentionList = "postAttentionList";

	public AtentionPresenter(IAtentionView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * @param type "1" follows, "0" unfollows
	 */
	public void postTeacherAttention(String uid, String type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("type", type);
		// The type string is sent unchanged; nothing here checks it against the two documented
		// values.
		mInteractor.post(postTeacherAttention, BaseApi.URL_USER_ATTENTIONDO, params);
	}

	public void postTeacherAttentionList(int pno) {
		mInteractor.post(postAttentionList, BaseApi.URL_USER_ATTENTIONLIST, pageParams(pno));
	}

	public void postTeacherFansList(int pno) {
		// Only the URL differs from the follows list, so the view cannot tell from the callback
		// which of the two lists answered.
		mInteractor.post(postAttentionList, BaseApi.URL_USER_MYFANS, pageParams(pno));
	}

	private Map<String, String> pageParams(int pno) {
		Map<String, String> params = new HashMap<String, String>();
		// For example, pno 3 gives page_no "3", with page_size taken from BaseApi.PAGE_SIZE. A new
		// map is built on each call, so two requests never share one.
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		return params;
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postTeacherAttention.equals(method)) {
			mView.showTeacherAtentionSuccess(JSonParamUtil.paramComm((String) object));
		} else if (postAttentionList.equals(method)) {
			mView.refreshOver();
			mView.showAttentionListSuccess(JSonParamUtil.paramAttentionList((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
