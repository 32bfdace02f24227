/*
 * Sends the wallet requests (the balance, whether a pay password exists, and a withdrawal) through
 * one CommInteractor, and routes each reply back to IWalletView by the tag it was sent under. Each
 * public String field is a tag. onSuccess hides the loading dialog first, compares the incoming
 * method with the tags and hands the reply to the matching JSonParamUtil parser. Any failure,
 * whatever its tag, hides the dialog and shows the same network-error toast.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.IWalletView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 我的钱包: balance, the pay-password check, withdrawal
 */
public class WalletPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IWalletView mView;
	/**
	 * The tags are plain mutable fields, and onSuccess compares against their current values, so
	 * changing one while a request is in flight leaves that reply unmatched.
	 */
	public String postWallet = "postWallet";
	public String postIsSetPayPwd = "postIsSetPayPwd";
	public String postWithdrawAplay = "postWithdrawAplay";

	public WalletPresenter(IWalletView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void postWallet() {
		mView.showLoadingDialog(BaseApi.LOADING);
		mInteractor.post(postWallet, BaseApi.URL_USER_MYWALLET, new HashMap<String, String>());
	}

	/**
	 * 是否设置了支付密码: dataVaule "1" means one is set
	 */
	public void postIsSetPayPwd() {
		mInteractor.post(postIsSetPayPwd, BaseApi.URL_USER_PAYPWDCHECK, new HashMap<String, String>());
	}

	/**
	 * 提现申请
	 */
	public void postWithdrawAplay(String bankid, String money, String payPassword, String note) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("bankid", bankid);
		params.put("money", money);
		// The pay password goes into the form as given, under the key pay_password.
		params.put("pay_password", payPassword);
		params.put("note", note);
		mInteractor.post(postWithdrawAplay, BaseApi.URL_WITHDRAW_APPLY, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		// A reply that is not a String throws ClassCastException here, after the dialog has
		// already been hidden.
		String result = (String) object;
		if (postWallet.equals(method)) {
			mView.showWalletSuccess(JSonParamUtil.paramWallet(result));
		} else if (postIsSetPayPwd.equals(method)) {
			mView.showIsSetPayPwdSuccess(JSonParamUtil.paramCommDataValue(result));
		} else if (postWithdrawAplay.equals(method)) {
			mView.showWalletAplaySuccess(JSonParamUtil.paramComm(result));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
