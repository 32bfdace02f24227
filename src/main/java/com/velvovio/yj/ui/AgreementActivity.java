/*
 * Shows the user-agreement screen: BaseActivity inflates the layout and the top bar gets its
 * title, while every other hook is left empty or switched off.
 */
package com.velvovio.yj.ui;

import android.os.Bundle;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;

/**
 * 用户协议, shown from the register screen.
 */
public class AgreementActivity extends BaseActivity {

	@Override
	protected int getContentViewLayoutID() {
		// The agreement content comes entirely from this layout; nothing is loaded in code.
		return R.layout.activity_agreement;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("用户协议");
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

	/**
	 * Returns null because toggleOverridePendingTransition reports that there is no custom
	 * transition.
	 */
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
