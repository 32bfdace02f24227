/*
 * Logs the user in in two stages. The phone and password go through LoginPresenter, and on a
 * successful reply this activity, acting as its own BaseLoadedListener, fetches the IM token and
 * logs into the IM service. The account and token are saved, notifications set from the stored
 * preference, MainActivity opened and this screen finished only after that IM login succeeds. The
 * register and find-password buttons both open RegActivity, told apart by a flag extra.
 */
package com.velvovio.yj.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.LoginPresenter;
import com.velvovio.yj.third.im.DemoCache;
import com.velvovio.yj.third.im.Preferences;
import com.velvovio.yj.third.im.UserPreferences;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.view.ILoginView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录: phone and password; then the IM login, as after registering, and back to the main screen.
 */
public class LoginActivity extends BaseActivity implements ILoginView, BaseLoadedListener<Object> {
	private EditText mPhoneEt;
	private EditText mPwdEt;
	private LoginPresenter mLoginPresenter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_login;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("登录");
		mPhoneEt = (EditText) findViewById(R.id.login_phone);
		mPwdEt = (EditText) findViewById(R.id.login_pwd);
		mLoginPresenter = new LoginPresenter(this, mContext);
		findViewById(R.id.login_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone is trimmed, but the password is sent exactly as typed, so any spaces
				// in it are kept.
				mLoginPresenter.postLogin(mPhoneEt.getText().toString().trim(), mPwdEt.getText().toString());
			}
		});
		findViewById(R.id.login_reg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goReg(RegActivity.FLAG_REG);
			}
		});
		findViewById(R.id.login_findpwd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goReg(RegActivity.FLAG_FINDPWD);
			}
		});
	}

	/**
	 * Both registration and password recovery open RegActivity; the string under the key "flag"
	 * tells it which one was chosen.
	 */
	private void goReg(String flag) {
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		readyGo(RegActivity.class, bundle);
	}

	@Override
	public void showLoginSuccess(LoginEntry entry) {
		if (entry.commEntry.status == CommEntry.STATUS_SUCCESS) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("token", YJApplication.TOKEN);
			// The IM token is requested with YJApplication.TOKEN, so that field must already hold
			// the session token from this login. The reply comes back to this activity's
			// onSuccess.
			new CommInteractor(this).post("getImToken", BaseApi.URL_IM_GETTOKEN, map);
		} else {
			showToast(entry.commEntry.msg);
		}
	}

	@Override
	public void onSuccess(String tag, Object response) {
		try {
			final String account = YJApplication.ID;
			// Reads data.imtoken. A reply without data throws NullPointerException and bad JSON
			// throws JSONException; both are caught below and shown as the network-error toast.
			final String token = new JSONObject((String) response).optJSONObject("data").optString("imtoken");
			NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
				@Override
				public void onSuccess(LoginInfo param) {
					// Nothing is stored before the IM login succeeds, so a failed IM login leaves
					// the saved account and token unchanged.
					DemoCache.setAccount(account);
					Preferences.saveUserAccount(account);
					Preferences.saveUserToken(token);
					NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
					readyGo(MainActivity.class);
					// finish removes the login screen, so Back from MainActivity does not return
					// to it.
					finish();
				}

				@Override
				public void onFailed(int code) {
					// Codes 302 and 404 get the wrong-account-or-password text, and any other code
					// is shown after the failure prefix.
					showToast(code == 302 || code == 404 ? "账户或密码错误" : "登录失败: " + code);
				}

				@Override
				public void onException(Throwable exception) {
					showToast("登录错误");
				}
			});
		} catch (Exception e) {
			showToast(BaseApi.NETWORK_ERROR);
		}
	}

	@Override
	public void onException(String msg) {
		// A failed IM-token request only toasts the string it receives; no IM login is attempted.
		showToast(msg);
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
	}

	@Override
	protected void onNetworkDisConnected() {
	}
}
