/*
 * One screen serves four flows, chosen by the "flag" extra: registration, password recovery,
 * setting the login password and setting the payment password. initViewsAndEvents adapts the
 * title, button text and password field to the flag, then builds the presenters and the countdown.
 * The confirm button sends the field values to the matching RegPresenter call, and the result
 * returns through one of the show*Success callbacks. Only registration goes further: it fetches an
 * IM token, and onSuccess parses it and calls doLogin, which signs in and opens MainActivity. The
 * code button requests an SMS code and starts a 60-second countdown.
 */
package com.velvovio.yj.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.RegPresenter;
import com.velvovio.yj.presenter.VCodePresenter;
import com.velvovio.yj.third.im.DemoCache;
import com.velvovio.yj.third.im.Preferences;
import com.velvovio.yj.third.im.UserPreferences;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IRegView;
import com.velvovio.yj.ui.view.IVCodeView;
import com.velvovio.yj.utils.FileUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册、找回密码
 * 
 */
public class RegActivity extends BaseActivity implements
		IRegView,IVCodeView,BaseLoadedListener<Object> {

	public static String FLAG_REG = "flag_reg";
	public static String FLAG_SET_PAYPWD = "flag_set_paypwd";
	public static String FLAG_SET_LOGINPWD = "flag_set_loginpwd";
	public static String FLAG_FINDPWD = "flag_findpwd";
	
	/**
	 * Holds one of the FLAG_* values. A null or unknown value leaves the default layout, and the
	 * confirm and code buttons then do nothing.
	 */
	String mFlag;
	
	@Override
	protected void getBundleExtras(Bundle bundle) {
		mFlag = bundle.getString("flag");
	}
	
	RegPresenter mRegPresenter;
	
	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	/**
	 * Created in initCode; sendCode, showVCodeSuccess and onDestroy all assume it exists.
	 */
	CountDownTimer cdTimer;

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		
		// Prefills the phone from the saved "username" value. In the payment-password flow this is
		// the only source, because the field is disabled below.
		mRegPhone.setText(FileUtil.getString(mContext, "username"));
		if (FLAG_REG.equals(mFlag)) {
			mTopbarTitleTv.setText("注册");
			mOk.setText("注册");
			
			ll_agreement.setVisibility(View.VISIBLE);
		} else if (FLAG_FINDPWD.equals(mFlag)) {
			mTopbarTitleTv.setText("忘记密码");
			mOk.setText("找回密码");
		} else if (FLAG_SET_LOGINPWD.equals(mFlag)) {
			mTopbarTitleTv.setText("登录密码");
			mOk.setText("确定");
		} else if (FLAG_SET_PAYPWD.equals(mFlag)) {
			mTopbarTitleTv.setText("支付密码");
			mOk.setText("确定");
			mRegPwd.setHint("请输入支付密码（6位数字）");
			mRegPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
			mRegPwd.setMaxEms(6);
			mRegPwd.setMinEms(6);
			//不可编辑
			mRegPhone.setEnabled(false);
		}
		mToolBarDiv.setVisibility(View.GONE);
		mRegPresenter = new RegPresenter(this, mContext);
		mVCodePresenter = new VCodePresenter(this,this.mContext);
		// Must run here so cdTimer exists before any click can reach sendCode.
		initCode();
	}
	
	/**
	 * Uses the app-wide session token to request an IM token. The reply arrives in onSuccess,
	 * tagged "getImToken".
	 */
	private void getIMToken() {
		CommInteractor interactor = new CommInteractor(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", YJApplication.TOKEN);
		interactor.post("getImToken", BaseApi.URL_IM_GETTOKEN, map);
	}
	
	private String imtoken;
	@Override
	public void onSuccess(String flag, Object response) {
		// If "data" is absent, optJSONObject returns null; doLogin never runs and the network
		// error is shown.
		if ("getImToken".equals(flag)) {
			try {
				Log.i("tag", "======getImToken");
				JSONObject info = new JSONObject((String) response);
				imtoken = info.optJSONObject("data").optString("imtoken");
				doLogin();
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse failure, including a response that is not a String, is shown as the
				// generic network error.
				onException(BaseApi.NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onException(String exception) {
		Toast.makeText(this, exception, Toast.LENGTH_SHORT).show();
	}
	
	private AbortableFuture<LoginInfo> loginRequest;
	
	private void doLogin() {
		// Uses the app user id as the IM account and the token parsed in onSuccess, so it must
		// only run after that parse.
		final String account = YJApplication.ID;
		final String token = imtoken;

		LoginInfo info = new LoginInfo(account, token);
		loginRequest = NimUIKit.login(info, new RequestCallback<LoginInfo>() {

			@Override
			public void onSuccess(LoginInfo param) {

				// The account is cached and saved with its token, and the saved notification
				// setting is applied. MainActivity then replaces this screen.
				DemoCache.setAccount(account);
				saveLoginInfo(account, token);

				//读取
				NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

				readyGo(MainActivity.class);
				finish();
			}

			@Override
			public void onFailed(int code) {
				// Codes 302 and 404 are shown as wrong credentials; any other code is shown with
				// its number.
				if (code == 302 || code == 404) {
					Toast.makeText(RegActivity.this, "账户或密码错误",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RegActivity.this,  "登录失败: " + code,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onException(Throwable exception) {

				Toast.makeText(RegActivity.this,  "登录错误",
						Toast.LENGTH_LONG).show();
			}
		});

	}
	
	private void saveLoginInfo(final String account, final String token) {
		Preferences.saveUserAccount(account);
		Preferences.saveUserToken(token);
	}
	
	@Override
	public void showRegSuccess(LoginEntry entry) {
		// Status 1 is success. Only the registration flag continues to the IM login, so a success
		// under any other flag shows nothing.
		if (1 == entry.commEntry.status) {
			if (FLAG_REG.equals(mFlag)) {
				showToast("注册成功");
				getIMToken();
			}
		}else {
			showToast(entry.commEntry.msg);
		}
	}
	
	@Override
	public void showSetPayPwdSuccess(CommEntry entry) {
		// Success closes the screen only under the payment-password flag; otherwise nothing is
		// shown.
		if (1 == entry.status) {
			if (FLAG_SET_PAYPWD.equals(mFlag)) {
				showToast("支付密码修改成功");
				finish();
			}
		}else {
			showToast(entry.msg);
		}
	}
	
	@Override
	public void showSetLoginPwdSuccess(CommEntry entry) {
		// Unlike the payment-password callback, this one finishes without checking mFlag.
		if (1 == entry.status) {
				showToast("登录密码修改成功");
				finish();
		}else {
			showToast(entry.msg);
		}
	}
	
	@Override
	public void showFindPwdSuccess(CommEntry entry) {
		if (1 == entry.status) {
				showToast("密码修改成功");
				finish();
		}else {
			showToast(entry.msg);
		}
	}
	
	@Bind(R.id.common_toolbar_div)
	View mToolBarDiv;
	@Bind(R.id.reg_ok)
	TextView mOk;
	@Bind(R.id.reg_phone)
	EditText mRegPhone;
	@Bind(R.id.reg_pwd)
	EditText mRegPwd;
	@Bind(R.id.reg_code)
	EditText mRegCode;
	@Bind(R.id.reg_sendcode)
	TextView mCodeSendTv;
	@Bind(R.id.iv_select_reg)
	ImageView iv_select_reg;
	@Bind(R.id.tv_agreement_reg)
	TextView tv_agreement_reg;
	@Bind(R.id.ll_agreement)
	LinearLayout ll_agreement;
	@OnClick({ R.id.reg_ok,R.id.reg_sendcode,R.id.iv_select_reg,R.id.tv_agreement_reg})
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.reg_ok:
			// Registration requires the agreement toggle; the other flows post without it. Both
			// set-password flows send only password and code, with no phone number.
			if (FLAG_REG.equals(mFlag)) {
				if (isSelect) {
					mRegPresenter.postReg(mRegPhone.getText().toString(),
							mRegPwd.getText().toString(), mRegCode.getText()
									.toString());
				} else {
					showToast("请先了解并同意用户协议");
				}

			} else if (FLAG_SET_PAYPWD.equals(mFlag)) {
				mRegPresenter.postSetPayPwd(mRegPwd.getText().toString(),
						mRegCode.getText().toString());
			} else if (FLAG_SET_LOGINPWD.equals(mFlag)) {
				mRegPresenter.postSetLoginPwd(mRegPwd.getText().toString(),
						mRegCode.getText().toString());
			} else if (FLAG_FINDPWD.equals(mFlag)) {
				mRegPresenter.postFindPwd(mRegPhone.getText().toString(),
						mRegPwd.getText().toString(), mRegCode.getText()
								.toString());
			}
			break;
		case R.id.reg_sendcode:
			sendCode();
			break;
		case R.id.iv_select_reg:
			// Flips isSelect and mirrors it in the image's selected state.
			if (isSelect) {
				isSelect=false;
				iv_select_reg.setSelected(false);
			} else {
				isSelect=true;
				iv_select_reg.setSelected(true);
			}
			break;
		case R.id.tv_agreement_reg:
			readyGo(AgreementActivity.class);
			break;
		}
	}
	private void initCode(){
		cdTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Guards against a tick arriving after the bound view was cleared.
				if (mCodeSendTv != null){
					// Shows whole seconds left, padded to two digits. For example, 9500 ms gives
					// 9500/1000 = 9 and the text 重新发送(09s); 12000 ms gives 12.
					mCodeSendTv.setText(String.format("重新发送(%ss)",(millisUntilFinished/1000) >= 10 ? (millisUntilFinished/1000)+"" : ("0"+millisUntilFinished/1000)));
				}
			}

			@Override
			public void onFinish() {
				if (mCodeSendTv != null){
					// Re-enables the button that sendCode disabled.
					mCodeSendTv.setClickable(true);
					mCodeSendTv.setText("发送验证码");
				}
			}
		};
	}
	private void sendCode(){
		// Registration passes type "reg"; the three other flows pass an empty type. In both cases
		// the button is disabled and the countdown starts before the server replies.
		if (FLAG_REG.equals(mFlag)) {
			mVCodePresenter.postSendVCode(mRegPhone.getText().toString(),"reg");
			mCodeSendTv.setClickable(false);
			cdTimer.start();
		} else if (FLAG_FINDPWD.equals(mFlag)
				|| FLAG_SET_LOGINPWD.equals(mFlag)
				|| FLAG_SET_PAYPWD.equals(mFlag)) {
			mVCodePresenter.postSendVCode(mRegPhone.getText().toString(),"");
			mCodeSendTv.setClickable(false);
			cdTimer.start();
		}
	}
	
	VCodePresenter mVCodePresenter;
	@Override
	public void showVCodeSuccess(CommEntry entry) {
		if(entry.status == 1){
			showToast("短信验证码已发送到您的手机，请注意查收");
		}else {
			// On a failed send, cancel stops the ticks, and onFinish is called directly to restore
			// the button at once.
			cdTimer.cancel();
			cdTimer.onFinish();
			showToast(entry.msg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it no longer touches views once the Activity is gone.
		cdTimer.cancel();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_reg;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onPubEvent(EventCenter center) {

	}

	/**
	 * Starts false, so registration is blocked until the agreement image is tapped once.
	 */
	boolean isSelect = false;//是否同意协议

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return true;
	}
}
