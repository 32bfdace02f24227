/*
 * Wires one view by id at setup and re-applies the status bar on each resume; the other overrides
 * fix base-class options or are empty.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.view.View;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.tool.mjpp.MjppActivity;

/**
 * Tools screen: its one entry opens 命局排盘 (MjppActivity). There are no extras or network handling.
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
		// The view is looked up directly rather than through a bound field, so the layout must
		// contain tool_mjpp, or this call fails on a null view.
		findViewById(R.id.tool_mjpp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyGo(MjppActivity.class);
			}
		});
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	/**
	 * Runs after the base onResume on every return to the screen, so the status bar setting is
	 * re-applied each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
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
