/*
 * Loads the withdrawal accounts page by page and deletes one by bank id, posting through
 * CommInteractor and routing replies to WithdrawalsAccountView by tag. The list reply goes to
 * showSuccess and the delete reply goes to del. A failure of either goes to showFail with the
 * network-error text instead of a toast.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.WithdrawalsAccountView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 提现账户: list and delete
 */
public class WithdrawalsAccountPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private WithdrawalsAccountView mView;
	public String postList = "postList";
	public String postDel = "postDel";

	public WithdrawalsAccountPresenter(WithdrawalsAccountView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	public void post(int pno) {
		Map<String, String> params = new HashMap<String, String>();
		// Page numbers are sent as text, so pno 2 becomes page_no "2". The page size is the int
		// constant turned into text the same way.
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE_INT_10 + "");
		mInteractor.post(postList, BaseApi.URL_WITHDRAW_CARD, params);
	}

	public void del(String bankid) {
		// Only deletion opens the loading dialog, but onSuccess hides it for both tags.
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("bankid", bankid);
		mInteractor.post(postDel, BaseApi.URL_WITHDRAW_BANKSDEL, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		if (postList.equals(method)) {
			mView.showSuccess(JSonParamUtil.paramWithdralsAccount((String) object));
		} else if (postDel.equals(method)) {
			mView.del(JSonParamUtil.paramComm((String) object));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showFail(BaseApi.NETWORK_ERROR);
	}
}
