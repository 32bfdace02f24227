/*
 * Serves registration, password recovery and setting the pay and login passwords. Each post method
 * validates its input, shows the loading dialog and posts a form through a CommInteractor created
 * with this presenter as listener. The matching tag field routes the reply in onSuccess. Only a
 * successful registration changes stored state: it saves the same session data and YJApplication
 * statics as LoginPresenter. The other three replies are parsed with paramComm and passed straight
 * to the view.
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
import com.velvovio.yj.ui.view.IRegView;
import com.velvovio.yj.utils.FileUtil;
import com.zy.util.ValidaUtil;

import java.util.HashMap;
import java.util.Map;

public class RegPresenter implements BaseLoadedListener<Object> 
{
	public String postReg = "postReg";
	public String postSetPayPwd = "postSetPayPwd";
	public String postSetLoginPwd = "postSetLoginPwd";
	public String postFindPwd = "postFindPwd";
	
	
	private Context    mContext;
	private IRegView    mView;
	private CommInteractor  mLoginInteractor;
	
	public RegPresenter(IRegView loginView, Context context) 
	{
		mContext = context;
		mView = loginView;
		mLoginInteractor = new CommInteractor(this);
	}
	
	/**
	 * 请求注册接口
	 * @param username
	 * @param password
	 * @param vcode
	 */
	public void postReg(String username, String password, String vcode)
	{
		if(validateInput(username, password, vcode))
		{
			mView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			map.put("username", username); 
			map.put("password", password);
			// repassword is given the same value as password, so the caller collects one password
			// and no mismatch can be sent.
			map.put("repassword", password);
			map.put("vcode", vcode);
			mLoginInteractor.post(postReg, BaseApi.URL_REG, map);
		}
	}
	
	/**
	 * 找回登陆密码
	 * @param username
	 * @param password
	 * @param vcode
	 */
	public void postFindPwd(String username, String password, String vcode)
	{
		// Same fields and checks as postReg; only the endpoint and tag differ.
		if(validateInput(username, password, vcode))
		{
			mView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			map.put("username", username); 
			map.put("password", password);
			map.put("repassword", password);
			map.put("vcode", vcode);
			mLoginInteractor.post(postFindPwd, BaseApi.URL_ACCOUNT_FORGET, map);
		}
	}
	
	/**
	 * 设置支付密码
	 * @param pwd
	 * @param authCode 手机验证码
	 */
	public void postSetPayPwd(String pwd, String authCode)
	{
		// validate2 checks only the password and code; these requests carry no phone number.
		if(validate2(pwd, authCode))
		{
			mView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			// The pay-password endpoint uses its own field names (pay_password,
			// confirm_pay_password, auth_code), unlike postSetLoginPwd, which sends password,
			// repassword and vcode.
			map.put("pay_password", pwd); 
			map.put("confirm_pay_password", pwd);
			map.put("auth_code", authCode);
			mLoginInteractor.post(postSetPayPwd, BaseApi.URL_USER_UPDATEPAYPWD, map);
		}
	}
	
	/**
	 * 设置登陆密码
	 * @param pwd
	 * @param authCode 手机验证码
	 */
	public void postSetLoginPwd(String pwd, String authCode)
	{
		if(validate2(pwd, authCode))
		{
			mView.showLoadingDialog(BaseApi.LOADING);
			Map<String, String> map = new HashMap<String, String>();
			map.put("password", pwd); 
			map.put("repassword", pwd);
			map.put("vcode", authCode);
			mLoginInteractor.post(postSetLoginPwd, BaseApi.URL_ACCOUNT_UPDATE, map);
		}
	}
	
	/**
	 * 验证输入框内容
	 */
	private boolean validateInput(String username, String password, String vcode)
	{
		// Checks run in order and stop at the first empty or malformed field, showing one toast;
		// e.g. a valid phone with an empty password fails at the third check and the code field is
		// not looked at.
		if(TextUtils.isEmpty(username))
		{
			mView.showToast("手机号不能为空");
			
		}else if(!ValidaUtil.isMobile(username))
		{
			mView.showToast("请输入正确的手机号");
			
		}else if(TextUtils.isEmpty(password))
		{
			mView.showToast("密码不能为空");
			
		}else if(TextUtils.isEmpty(vcode))
		{
			mView.showToast("验证码不能为空");
			
		}else
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 验证输入框内容
	 */
	private boolean validate2(String pwd, String authCode)
	{
		// Same first-failure rule as validateInput: an empty password is reported before an empty
		// code.
		if(TextUtils.isEmpty(pwd))
		{
			mView.showToast("密码不能为空");
			
		}else if(TextUtils.isEmpty(authCode))
		{
			mView.showToast("验证码不能为空");
			
		}else
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onSuccess(String tag, Object result)
	{
		mView.hideLoadingDialog();
		// Only the registration reply is parsed as a LoginEntry and may set up a session; result
		// must be a String for the casts below.
		if(postReg.equals(tag))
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
            
			
			// Called even when registration failed, so the view reads the status from obj.
			mView.showRegSuccess(obj);
			
		}else if(postSetPayPwd.equals(tag))
		{
			mView.showSetPayPwdSuccess(JSonParamUtil.paramComm((String)result));
			
		}else if(postSetLoginPwd.equals(tag))
		{
			mView.showSetLoginPwdSuccess(JSonParamUtil.paramComm((String)result));
			
		}else if(postFindPwd.equals(tag))
		{
			mView.showFindPwdSuccess(JSonParamUtil.paramComm((String)result));
		}
	}

	@Override
	public void onException(String tag)
	{
		mView.hideLoadingDialog();
		mView.showToast(BaseApi.NETWORK_ERROR);
	}

}
