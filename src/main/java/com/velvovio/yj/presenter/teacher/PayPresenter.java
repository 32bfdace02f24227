/*
 * Drives ordering and payment in up to three requests: a prepare that prices an order with the
 * chosen coupon and points, a checkout that creates the order, and a submit that pays it. Prepare
 * and the full checkout send identical fields (orderParams plus coupon_id, point and name) and
 * differ only in URL and tag. Every request opens the loading dialog, which onSuccess or
 * onException closes, and replies are routed to IPayView by tag.
 */
package com.velvovio.yj.presenter.teacher;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.teacher.IPayView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 下单与支付: pricing, creating the order, paying it
 */
public class PayPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	private IPayView mView;
	public String postGoodsPrepare = "postGoodsPrepare";
	public String postGoodsCheckOut = "postGoodsCheckOut";
	public String postPaySubmitt = "postPaySubmitt";

	public PayPresenter(IPayView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * Builds the six fields shared by every order request. Each call returns a fresh map, so
	 * callers can add keys without touching another request's form.
	 */
	private Map<String, String> orderParams(String type, String toid, String buyNote, String sex, String birthday,
			String businessUid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("toid", toid);
		params.put("buy_note", buyNote);
		params.put("sex", sex);
		params.put("birthday", birthday);
		params.put("business_uid", businessUid);
		return params;
	}

	/**
	 * 预生成订单: what the order would cost with the coupon and points chosen
	 */
	public void postGoodsPrepare(String type, String toid, String buyNote, String sex, String birthday,
			String businessUid, String redId, int point, String name) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = orderParams(type, toid, buyNote, sex, birthday, businessUid);
		params.put("coupon_id", redId);
		// point is an int turned into text, so 50 becomes "50". coupon_id is put as given, null
		// included.
		params.put("point", point + "");
		params.put("name", name);
		mInteractor.post(postGoodsPrepare, BaseApi.URL_ORDER_GOODSPREPARE, params);
	}

	/**
	 * 提交服务订单
	 */
	public void postGoodsCheckOut(String type, String toid, String buyNote, String sex, String birthday,
			String businessUid, String redId, int point, String name) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = orderParams(type, toid, buyNote, sex, birthday, businessUid);
		params.put("coupon_id", redId);
		params.put("point", point + "");
		params.put("name", name);
		mInteractor.post(postGoodsCheckOut, BaseApi.URL_ORDER_GOODSCHECKOUT, params);
	}

	/**
	 * 提交订单 (game, classroom, activity)
	 */
	public void postGoodsCheckOut(String type, String toid, String buyNote, String sex, String birthday,
			String businessUid) {
		// This shorter checkout sends only the six common fields. It shares the postGoodsCheckOut
		// tag, so its reply reaches showGoodsCheckOutSuccess just like the full checkout's.
		mView.showLoadingDialog(BaseApi.LOADING);
		mInteractor.post(postGoodsCheckOut, BaseApi.URL_ORDER_GOODSCHECKOUT,
				orderParams(type, toid, buyNote, sex, birthday, businessUid));
	}

	/**
	 * 提交支付
	 */
	public void postPaySubmitt(String toid, String useYue, String type, String payway, String payPassword) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("toid", toid);
		params.put("use_yue", useYue);
		params.put("type", type);
		params.put("payway", payway);
		// The pay password is sent under the key paypassword, with no underscore.
		params.put("paypassword", payPassword);
		mInteractor.post(postPaySubmitt, BaseApi.URL_PAY_GOODSPREPARE, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		String result = (String) object;
		if (postGoodsPrepare.equals(method)) {
			mView.showGoodsPrepareOrSuccess(JSonParamUtil.paramCommGoodsBillNew(result));
		} else if (postGoodsCheckOut.equals(method)) {
			// Checkout and pay replies are both reduced to the common data value, so the view gets
			// that value and not the raw JSON.
			mView.showGoodsCheckOutSuccess(JSonParamUtil.paramCommDataValue(result));
		} else if (postPaySubmitt.equals(method)) {
			mView.showPaySubmitSuccess(JSonParamUtil.paramCommDataValue(result));
		}
	}

	@Override
	public void onException(String method) {
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}
}
