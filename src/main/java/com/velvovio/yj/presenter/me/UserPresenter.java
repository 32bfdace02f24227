/*
 * Loads and edits the current user's profile. postUserHomeMe and postUserInfo both end in the
 * view's showUserInfoSuccess, but they use different URLs and different parsers, paramUserHomeMe
 * and paramUserInfo. postEditUser sends the edited fields and reports paramComm's result through
 * showEditSuccess. onSuccess matches each request's tag field to choose the branch.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IUserView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description用户
 *
 */
public class UserPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	public String postUserHomeMe = "postUserHomeMe";
	public String postEditUser = "postEditUser";
	public String postUserInfo = "postUserInfo";
	private IUserView mView;

	public UserPresenter(IUserView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * Unlike the other two requests, this one opens no loading dialog, though onSuccess still
	 * hides one.
	 */
	public void postUserHomeMe() {
		HashMap<String, String> params = new HashMap<String, String>();
		mInteractor.post(postUserHomeMe, BaseApi.URL_USER_MYINDEX, params);
	}

	public void postUserInfo() {
		mView.showLoadingDialog(BaseApi.LOADING);
		HashMap<String, String> params = new HashMap<String, String>();
		mInteractor.post(postUserInfo, BaseApi.URL_USER_MYDETAIL, params);
	}

	public void postEditUser(String nickname, String sex, String birthday,
			String p_name, String p_id, String c_name, String c_id,
			String a_name, String a_id, String avatar) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("nickname", nickname);
		params.put("sex", sex);
		// The key is spelled "birdthday" as written; renaming it changes the request the server
		// receives.
		params.put("birdthday", birthday);
		// Province, city and area are each sent as a name and id pair, and none of them is
		// checked.
		params.put("province_name", p_name);
		params.put("province_id", p_id);
		params.put("city_name", c_name);
		params.put("city_id", c_id);
		params.put("area_name", a_name);
		params.put("area_id", a_id);
		params.put("avatar", avatar);
		mInteractor.post(postEditUser, BaseApi.URL_USER_MYEDIT, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postUserHomeMe.equals(method)) {
			mView.showUserInfoSuccess(JSonParamUtil.paramUserHomeMe((String) object));
		} else if (postEditUser.equals(method)) {
			mView.showEditSuccess(JSonParamUtil.paramComm((String) object));
		} else if (postUserInfo.equals(method)) {
			mView.showUserInfoSuccess(JSonParamUtil.paramUserInfo((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		// A failure from any of the three requests shows the same network-error toast.
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
