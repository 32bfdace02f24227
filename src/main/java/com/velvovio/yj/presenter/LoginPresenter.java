/*
 * Handles the login form: postLogin checks the phone and password locally and, only if they pass,
 * sends them under tag "tag" through a CommInteractor that reports back to this presenter. On a
 * reply, onSuccess parses it into a LoginEntry. When the status is success, it stores the raw
 * reply, writes avatar, token, username, uid and utype to files and copies token, username and id
 * into YJApplication statics. It then hands the entry to the view in every case.
 */
package com.velvovio.yj.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.beans.UserLoginBean;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.view.ILoginView;
import com.velvovio.yj.utils.FileUtil;
import com.zy.util.ValidaUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements BaseLoadedListener<Object> 
{
	
	public String tagLogin = "tag";
	
	private Context   mContext;
	private ILoginView mLoginView;
	private CommInteractor  mLoginInteractor;
	
	public LoginPresenter(ILoginView loginView, Context context) 
	{
		mContext = context;
		mLoginView = loginView;
		mLoginInteractor = new CommInteractor(this);
	}
	
	/**
	 * 请求登录接口,验证后执行请求
	 * @param username
	 * @param password
	 */
	public void postLogin(String username, String password)
	{
		if(validateUserInfo(username, password))
		{
			mLoginView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			map.put("username", username); 
			map.put("password", password);
			mLoginInteractor.post(tagLogin, BaseApi.URL_LOGIN, map);
		}
	}

	/**
	 * 验证用户登陆信息
	 */
	private boolean validateUserInfo(String username, String password)
	{
		// Checks run in order and stop at the first failure, so only one toast appears; e.g. a
		// non-empty but malformed phone number fails the ValidaUtil.isMobile step and the password
		// is never checked.
		if(TextUtils.isEmpty(username))
		{
			mLoginView.showToast("手机号不能为空");
			
		}else if(!ValidaUtil.isMobile(username))
		{
			mLoginView.showToast("请输入正确的手机号");
			
		}else if(TextUtils.isEmpty(password))
		{
			mLoginView.showToast("密码不能为空");
			
		}else
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void onSuccess(String tag, Object result)
	{
		mLoginView.hideLoadingDialog();
		if(tagLogin.equals(tag))
		{
			//请求成功，处理数据，然后通过view作反馈。

			LoginEntry obj = JSonParamUtil.paramCommLogin((String)result);
			// The session is kept only when the server accepted the user.
			if (obj.commEntry.status == CommEntry.STATUS_SUCCESS) {
			UserLoginBean.seveUserLoginBean(result.toString());
			FileUtil.saveString(mContext, "avactor", obj.avatar);
			FileUtil.saveString(mContext, "token", obj.token);
			FileUtil.saveString(mContext, "username", obj.username);
			FileUtil.saveString(mContext, "userId", obj.uid);
			FileUtil.saveString(mContext, "utype", obj.utype);
            
            YJApplication.TOKEN = obj.token;
            YJApplication.USERNAME = obj.username;
            YJApplication.ID = obj.uid;
			}
			
			// Reached for failed logins too, so the view must check obj.commEntry.status itself.
			mLoginView.showLoginSuccess(obj);
		}
	}

	@Override
	public void onException(String tag)
	{
		mLoginView.hideLoadingDialog();
		mLoginView.showToast(BaseApi.NETWORK_ERROR);
	}

}
