/*
 * Requests a verification code for a phone number: postSendVCode checks only that the phone is
 * non-empty, not its format, then posts phone and type through a CommInteractor bound to this
 * presenter. The reply comes back under tag "tag", is parsed with paramComm and passed to the
 * view. A failure hides the dialog and shows the network error toast.
 */
package com.velvovio.yj.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.view.IVCodeView;

import java.util.HashMap;
import java.util.Map;

public class VCodePresenter implements BaseLoadedListener<Object> 
{
	
	public String tagLogin = "tag";
	
	private Context   mContext;
	private IVCodeView mVCodeView;
	private CommInteractor  mVCodeInteractor;
	
	public VCodePresenter(IVCodeView vCodeView, Context context) 
	{
		mContext = context;
		mVCodeView = vCodeView;
		mVCodeInteractor = new CommInteractor(this);
	}
	
	/**
	 * 请求验证码接口,验证后执行请求
	 * @param phone
	 * @param type
	 */
	public void postSendVCode(String phone, String type)
	{
		if(TextUtils.isEmpty(phone))
		{
			mVCodeView.showToast("请输入手机号");
			
		}else
		{
			mVCodeView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			map.put("phone", phone); 
			// type is forwarded as given, without any check here.
			map.put("type", type);
			mVCodeInteractor.post(tagLogin, BaseApi.ACCOUNT_SENDVCODE, map);
		}
	}

	
	@Override
	public void onSuccess(String tag, Object result)
	{
		mVCodeView.hideLoadingDialog();
		if(tagLogin.equals(tag))
		{
			//请求成功，处理数据，然后通过view作反馈。
			mVCodeView.showVCodeSuccess(JSonParamUtil.paramComm(result.toString()));
		}
	}

	@Override
	public void onException(String tag)
	{
		mVCodeView.hideLoadingDialog();
		mVCodeView.showToast(BaseApi.NETWORK_ERROR);
	}

}
