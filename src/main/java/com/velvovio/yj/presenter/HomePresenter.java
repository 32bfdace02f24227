/*
 * Presenter for the home screen: each public post method builds a form map and hands it, with a
 * tag string, to a CommInteractor that was given this presenter as its listener. Every method
 * except the unread-count request first shows the loading dialog. Replies come back through
 * onSuccess or onException carrying that tag, which picks the JSON parser and the view method. The
 * banner and popup-layer requests hit the same endpoint and differ only by position and tag.
 */
package com.velvovio.yj.presenter;

import android.content.Context;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.IHomeView;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter implements BaseLoadedListener<Object> 
{
	
	/**
	 * Tag values are compared with equals in onSuccess, so each must stay distinct from the
	 * others.
	 */
	public String postBanner = "postBanner";
	public String postHome   = "postHome";
	public String postHomeADlayer = "postHomeADlayer"; //首页弹窗层
	public String postHomeMsgCount = "postHomeMsgCount"; //首页未读消息数
	
	private Context    mContext;
	private IHomeView  mView;
	private CommInteractor  mInteractor;
	
	public HomePresenter(IHomeView loginView, Context context) 
	{
		mContext = context;
		mView = loginView;
		mInteractor = new CommInteractor(this);
	}
	
	/**
	 * 首页banner轮播
	 * @param position 广告位置
	 */
	public void postBanner(String position)
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> map = new HashMap<String, String>();
		map.put("position", position); 
		
		mInteractor.post(postBanner, BaseApi.URL_AD_BANNERLIST, map);
	}
	
	/**
	 * 首页弹窗层广告图
	 */
	public void postHomeADlayer()
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		Map<String, String> map = new HashMap<String, String>();
		// Same endpoint and parser as postBanner; only this fixed position value and the tag
		// separate the popup reply from the banner reply.
		map.put("position", "4"); 
		
		mInteractor.post(postHomeADlayer, BaseApi.URL_AD_BANNERLIST, map);
	}
	
	/**
	 * 首页数据
	 */
	public void postHome()
	{
		mView.showLoadingDialog(BaseApi.LOADING);
		HashMap<String, String> map = new HashMap<String, String>();
		
		mInteractor.post(postHome, BaseApi.URL_MAIN_HOME, map);
	}
	
	/**
	 * 首页未读消息数
	 */
	public void postHomeMsgCount()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		
		mInteractor.post(postHomeMsgCount, BaseApi.URL_USER_MYUNREADMESGCOUNT, map);
	}
	
	
	
	
	@Override
	public void onSuccess(String tag, Object data)
	{
		mView.refreshOver();
		mView.hideLoadingDialog();
		
		// Data is cast to String, so the interactor must deliver raw JSON text; a tag matching no
		// branch still ends the refresh and hides the dialog but shows nothing.
		if(postBanner.equals(tag))
			mView.showBannerSuccess(JSonParamUtil.paramBanner((String)data));
		else if(postHome.equals(tag))
			mView.showHomeSuccess(JSonParamUtil.paramHome((String)data));
		else if(postHomeADlayer.equals(tag))
			mView.showHomeAdSuccess(JSonParamUtil.paramBanner((String)data));
		else if(postHomeMsgCount.equals(tag))
			mView.showHomeMsgCount(JSonParamUtil.paramCommDataValue((String)data));
	}

	@Override
	public void onException(String tag)
	{
		mView.refreshOver();
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
