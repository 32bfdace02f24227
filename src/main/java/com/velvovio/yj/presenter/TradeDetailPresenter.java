/*
 * Loads three paged lists: fund details, withdrawal records and point records. Each post method
 * shows the loading dialog and sends page_no and page_size through a CommInteractor that calls
 * back into this presenter. onSuccess then ends the refresh and uses the tag to choose the parser
 * and view method. onException ends the refresh and shows the network error toast.
 */
package com.velvovio.yj.presenter;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.ITradeDetailView;

import java.util.HashMap;
import java.util.Map;

public class TradeDetailPresenter implements BaseLoadedListener<Object> 
{
	
	public String postZJMXList = "postZJMXList";
	public String postTXJLList = "postTXJLList";
	public String postPointList = "postPointList";
	
	private Context    mContext;
	private ITradeDetailView  mView;
	private CommInteractor  mInteractor;
	
	public TradeDetailPresenter(ITradeDetailView loginView, Context context) 
	{
		mContext = context;
		mView = loginView;
		mInteractor = new CommInteractor(this);
	}
	
	/**
	 * 资金明细
	 * @param page_no
	 */
	public void postZJMXList(int page_no)
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		Map map = new HashMap<String, String>();
		// page_no is sent as text; e.g. page 3 becomes "3". The page size comes from
		// BaseApi.PAGE_SIZE, so all three lists page alike.
		map.put("page_no", page_no + ""); 
		map.put("page_size", BaseApi.PAGE_SIZE); 
		
		mInteractor.post(postZJMXList, BaseApi.URL_ZJMX_LIST, map);
	}
	
	/**
	 * 提现记录
	 */
	public void postTXJLList(int page_no)
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		Map map = new HashMap<String, String>();
		map.put("page_no", page_no + ""); 
		map.put("page_size", BaseApi.PAGE_SIZE); 
		
		mInteractor.post(postTXJLList, BaseApi.URL_WITHDRAW_LOG, map);
	}
	
	/**
	 * 积分明細
	 */
	public void postPointList(int page_no)
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		Map map = new HashMap<String, String>();
		map.put("page_no", page_no + ""); 
		map.put("page_size", BaseApi.PAGE_SIZE);
		
		mInteractor.post(postPointList, BaseApi.URL_USER_POINTLOG, map);
	}
	
	
	@Override
	public void onSuccess(String tag, Object data)
	{
		mView.hideLoadingDialog();
		mView.refreshOver();
		// data is cast to String before parsing, and an unmatched tag leaves the view with nothing
		// but the closed dialog and refresh.
		if(postZJMXList.equals(tag))
			mView.showZJMXSuccess(JSonParamUtil.paramTradeDetail((String)data));
		else if(postTXJLList.equals(tag))
			mView.showTXJLSuccess(JSonParamUtil.paramWithdrawDetail((String)data));
		else if(postPointList.equals(tag))
			mView.showPointSuccess(JSonParamUtil.paramPointDetail((String)data));
	}

	@Override
	public void onException(String tag)
	{
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
