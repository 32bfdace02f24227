/*
 * Settings screen: three rows open other screens. The logout row wipes every stored and in-memory
 * trace of the session and restarts the app at a fresh main screen.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.third.im.DemoCache;
import com.velvovio.yj.third.im.Preferences;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.utils.FileUtil;

/**
 * 设置: about, feedback, the password manager, and logging out.
 */
public class SysActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_sys;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		// Needs initTopBar first and topbar_title in activity_sys, otherwise mTopbarTitleTv is
		// null here.
		mTopbarTitleTv.setText("设置");
		findViewById(R.id.sys_about).setOnClickListener(this);
		findViewById(R.id.sys_feedback).setOnClickListener(this);
		findViewById(R.id.sys_pwd).setOnClickListener(this);
		findViewById(R.id.sys_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here fall through with no effect.
		switch (v.getId()) {
			case R.id.sys_about:
				readyGo(AboutActivity.class);
				break;
			case R.id.sys_feedback:
				readyGo(FeedbackActivity.class);
				break;
			case R.id.sys_pwd:
				readyGo(PwdManagerActivity.class);
				break;
			case R.id.sys_logout:
				// Clears what the login saved; the main screen then sends tabs 3 and 4 to login again.
				for (String key : new String[]{"token", "username", "userId", "utype", "avactor"}) {
					FileUtil.saveString(mContext, key, "");
				}
				// With the saved IM account and token gone, YJApplication.getLoginInfo finds
				// nothing at the next start, so the IM client no longer logs in by itself.
				Preferences.saveUserAccount(null);
				Preferences.saveUserToken(null);
				// DemoCache also drops the account that was set at start-up.
				DemoCache.setAccount(null);
				// The static session lives as long as the process, so it must be reset here as
				// well as in storage.
				YJApplication.TOKEN = null;
				YJApplication.USERNAME = null;
				YJApplication.ID = null;
				// A new main screen, so that no page still shows the user.
				startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				finish();
				break;
		}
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
