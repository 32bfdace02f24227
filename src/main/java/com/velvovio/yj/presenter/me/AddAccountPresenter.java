/*
 * Binds a withdrawal account and loads bank data for an add-account screen. Each request goes
 * through one CommInteractor with a string tag, and onSuccess matches that tag to choose the
 * parser for the reply. All three parsed results go to a view method named showSuccess. Binding is
 * sent only after validateInfo passes.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.me.AddAccountView;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增我的账户
 * 
 *		
 */
public class AddAccountPresenter implements BaseLoadedListener<Object> {
	public String tag = "tagAddAccount";

	public String banksliststag = "bankslists";

	public String cardtobanktag = "cardtobank";
	private Context mContext;
	private CommInteractor mAddAccountInteractor;
	private AddAccountView mAddAccountView;

	/**
	 * 构造函数
	 */
	public AddAccountPresenter(AddAccountView mAddAccountView, Context ctx) {
		mContext = ctx;
		this.mAddAccountView = mAddAccountView;
		mAddAccountInteractor = new CommInteractor(this);
	}

	/**
	 * 绑定提现账户
	 */
	public void post(String bankid, String type, String bank_name,
			String bank_code, String user_name, String banksId) {
		// When validation fails nothing is sent and no loading dialog opens, because validateInfo
		// has already shown the toast.
		if (validateInfo(bankid, type, bank_name, bank_code, user_name)) {
			mAddAccountView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> params = new HashMap<String, String>();
			params.put("bankid", bankid);
			params.put("type", type);
			params.put("bank_name", bank_name);
			params.put("bank_code", bank_code);
			params.put("user_name", user_name);
			params.put("banks_id", banksId);
			mAddAccountInteractor.post(tag, BaseApi.URL_WITHDRAW_BINDCARD,
					params);
		}
	}

	/**
	 * Asks for the whole bank list in one page by sending Integer.MAX_VALUE, 2147483647, as the
	 * page size. No loading dialog is opened here, though onSuccess still hides one.
	 */
	public void getBankslists() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_size", String.valueOf(Integer.MAX_VALUE));
		params.put("page_no", "1");
		mAddAccountInteractor.post(banksliststag,
				BaseApi.URL_WITHDRAW_BANKSLISTS, params);
	}

	private boolean validateInfo(String bankid, String type, String bank_name,
			String bank_code, String user_name) {
		// Checks run in order, and only the first empty field produces a toast. The bank name is
		// required only when type is "3", so type "1" with an empty bank name still passes if the
		// account and name are filled. bankid and banksId are not checked.
		String toast = "";
		boolean flag = false;
		if (TextUtils.isEmpty(type)) {
			toast = "请选择账户类型";
		} else if (TextUtils.isEmpty(bank_name) && type.equals("3")) {
			toast = "请选择银行";
		} else if (TextUtils.isEmpty(bank_code)) {
			toast = "请输入账户";
		} else if (TextUtils.isEmpty(user_name)) {
			toast = "请输入姓名";
		} else {
			flag = true;
		}
		if (!flag) {
			mAddAccountView.showToast(toast);
		}
		return flag;
	}

	@Override
	public void onSuccess(String method, Object object) {
		mAddAccountView.hideLoadingDialog();
		if (tag.equals(method)) {
			mAddAccountView.showSuccess(JSonParamUtil.paramComm(object
					.toString()));
		} else if (banksliststag.equals(method)) {
			mAddAccountView.showSuccess(JSonParamUtil.paramBankName(object
					.toString()));
		} else if (cardtobanktag.equals(method)) {
			mAddAccountView.showSuccess(JSonParamUtil.paramGetBankName(object
					.toString()));
		}
	}

	@Override
	public void onException(String method) {
		mAddAccountView.hideLoadingDialog();
		// Any failure, whatever its tag, shows this fixed network-error message through showFail
		// rather than a toast.
		mAddAccountView.showFail("网络异常，请稍后再试");
	}

	/**
	 * Sends the given code under cardtobanktag, and onSuccess parses the reply with
	 * paramGetBankName.
	 */
	public void getBankName(String bankCode) {
		mAddAccountView.showLoadingDialog(BaseApi.LOADING);

		Map<String, String> params = new HashMap<String, String>();
		params.put("bank_code", bankCode);
		mAddAccountInteractor.post(cardtobanktag, BaseApi.URL_WITHDRAW_CARDTOBANK, params);
	}

}
