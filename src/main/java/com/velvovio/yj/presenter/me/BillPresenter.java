/*
 * Drives the bill screens: listing bills, loading one bill's detail, changing an order's status,
 * posting and reading a comment, and applying for and checking a refund. Each public method builds
 * a parameter map and posts it through one CommInteractor under a tag field. onSuccess matches the
 * tag to choose a JSonParamUtil parser and the view method that receives the result. The list and
 * detail requests open no loading dialog while the others do, but both callbacks hide it, and
 * onException also calls refreshOver for every tag.
 */
package com.velvovio.yj.presenter.me;

import android.content.Context;
import android.util.Log;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.view.me.IBillView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 账单
 *
 */
public class BillPresenter implements BaseLoadedListener<Object> {
	private Context mContext;
	private CommInteractor mInteractor;
	/**
	 * Tag values must stay distinct, because onSuccess takes the first branch whose field equals
	 * the returned tag.
	 */
	public String postMyOrder = "postMyOrder";
	public String postOrderStatusUpdate = "postOrderStatusUpdate";
	public String postOrderComment = "postOrderComment";
	public String postOrderAplayMoney = "postOrderAplayMoney";
	public String postOrderAplayMoneyStatus = "postOrderAplayMoneyStatus";
	public String postOrderCommentDetail = "postOrderCommentDetail";
	public String postMyOrderdetail = "postMyOrderdetail";
	private IBillView mView;

	public BillPresenter(IBillView view, Context ctx) {
		this.mContext = ctx;
		this.mView = view;
		this.mInteractor = new CommInteractor(this);
	}

	/**
	 * 我的账单列表
	 * 
	 * @param pno
	 */
	public void postMyOrder(final int pno, final int billType,
			final String orderType, String searchKey) {
		// pno goes out as a decimal string, so page 2 becomes "2". orderType and searchKey are
		// sent without any check.
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_no", pno + "");
		params.put("page_size", BaseApi.PAGE_SIZE);
		params.put("type", billType + "");
		params.put("order_type", orderType);
		params.put("search_key", searchKey);

		mInteractor.post(postMyOrder, BaseApi.URL_USER_MYORDER, params);
	}

	/**
	 * 账单详情
	 * 
	 * @param orderid
	 * @param isImAll
	 *            //是否是发布方
	 */
	public void postMyOrderDetail(String orderid, boolean isImAll) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);
		// Unlike the other requests in this class, this one puts YJApplication.TOKEN into the map
		// itself.
		params.put("token", YJApplication.TOKEN);
		Log.i("id==", "======" + orderid);
		// Both endpoints use the same tag, so onSuccess parses either reply with paramBillDetail.
		// isImAll picks the URL_USER_MYORDERDETAIL_MY endpoint when true.
		if (isImAll) {
			mInteractor.post(postMyOrderdetail, BaseApi.URL_USER_MYORDERDETAIL_MY,
					params);
		} else {
			mInteractor.post(postMyOrderdetail, BaseApi.URL_USER_MYORDERDETAIL_SALE,
					params);
		}
	}

	/**
	 * 修改订单状态
	 * 
	 * @param orderid
	 * @param type
	 * @param isImAll
	 *            //是否是发布方
	 */
	public void postOrderStatusUpdate(String orderid, String type,
			boolean isImAll) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);
		params.put("type", type);
		// True sends to URL_USER_EDITMYORDERSTATUSDS and false to URL_USER_EDITMYORDERSTATUS. Both
		// replies return under one tag and reach showUPdateStatusSuccess.
		if (isImAll) {
			mInteractor.post(postOrderStatusUpdate,
					BaseApi.URL_USER_EDITMYORDERSTATUSDS, params);
		} else {
			mInteractor.post(postOrderStatusUpdate,
					BaseApi.URL_USER_EDITMYORDERSTATUS, params);
		}
	}

	/**
	 * 评论
	 * 
	 * @param orderid
	 * @param content
	 * @param value
	 * @param skill_value
	 */
	public void postOrderComment(String orderid, String content, String value,
			String skill_value) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);
		params.put("content", content);
		params.put("comment_rank", value);
		params.put("skill_rank", skill_value);

		mInteractor.post(postOrderComment, BaseApi.URL_USER_MYORDERCOMMENT,
				params);
	}

	/**
	 * 评论详情
	 * 
	 * @param orderid
	 */
	public void postOrderCommentDetail(String orderid) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);

		mInteractor.post(postOrderCommentDetail, BaseApi.URL_USER_ORDERCOMMENT,
				params);
	}

	/**
	 * 申请退款
	 * 
	 * @param orderid
	 * @param money
	 * @param desc
	 */
	public void postOrderAplayMoney(String orderid, String money, String desc) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);
		// The refund amount is sent under the key "content" and the description under "describe".
		params.put("content", money);
		params.put("describe", desc);
		mInteractor.post(postOrderAplayMoney, BaseApi.URL_USER_REFUNDAPPLY,
				params);
	}

	/**
	 * 退款状态
	 * 
	 * @param orderid
	 */
	public void postOrderAplayMoneyStatus(String orderid) {
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderid);

		mInteractor.post(postOrderAplayMoneyStatus,
				BaseApi.URL_USER_REFUNDDETAIL, params);
	}

	@Override
	public void onSuccess(String method, Object object) {
		mView.hideLoadingDialog();
		// Only a list reply calls refreshOver before showing the parsed bills; the other success
		// branches skip it.
		if (postMyOrder.equals(method)) {
			mView.refreshOver();
			mView.showBillSuccess(JSonParamUtil.paramBill((String) object));
		} else if (postMyOrderdetail.equals(method)) {
			String d = (String) object;
			Log.i("d==", "======" + d);
			mView.showBillDetailSuccess(JSonParamUtil.paramBillDetail(d));
		} else if (postOrderStatusUpdate.equals(method)) {
			mView.showUPdateStatusSuccess(JSonParamUtil.paramComm((String) object));
		} else if (postOrderComment.equals(method)) {
			mView.showCommentSuccess(JSonParamUtil.paramComm((String) object));
		} else if (postOrderAplayMoney.equals(method)) {
			mView.showAplyMoneySuccess(JSonParamUtil.paramComm((String) object));
		} else if (postOrderAplayMoneyStatus.equals(method)) {
			mView.showAplyMoneyStatusSuccess(JSonParamUtil
					.paramCommBillAplyMoneyStatus((String) object));
		} else if (postOrderCommentDetail.equals(method)) {
			// This branch converts the reply with toString instead of a cast, so a non-String
			// reply still reaches the parser, while the cast branches would throw
			// ClassCastException.
			mView.showCommentDetailSuccess(JSonParamUtil
					.paramCommentDetail(object.toString()));
		}
	}

	@Override
	public void onException(String method) {
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
