package com.velvovio.yj.ui.me;

import android.os.Bundle;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;

/**
 * Static screen: the content comes entirely from activity_tool. There are no extras, views or
 * network handling.
 */
public class ToolActivity extends BaseActivity {

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_tool;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The status bar is reapplied every time the screen returns to the foreground, not just
		// once at creation.
		initStatusBar(false);
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		// Translucency is on here, unlike the report and detail screens.
		return true;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

}
