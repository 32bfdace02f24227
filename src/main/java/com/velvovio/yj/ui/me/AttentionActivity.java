/*
 * Two-tab screen that hosts two AttentionFragment pages in a swipeable pager, with a tab strip
 * above it. initViewsAndEvents sets up the top bar and then builds both pages. Each fragment gets
 * a "flag" argument of "attention" or "fans", and that argument is the only difference between the
 * two pages. Tab labels come from a parallel NavigationEntity list, and its order must match the
 * fragment list because the tab provider looks labels up by pager position.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.base.BaseLazyFragment;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.NavigationEntity;
import com.velvovio.yj.ui.adapter.base.BaseVPFragmentAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.fragments.me.AttentionFragment;
import com.velvovio.yj.ui.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/****
 * @FileName: com.velvovio.yj.ui.me.AttentionActivity.java
 */
public class AttentionActivity extends BaseActivity implements BaseView {

	@Bind(R.id.classroom_container)
	XViewPager mViewPager;
	@Bind(R.id.fragment_classroom_tab_smart)
	SmartTabLayout mSmartTabLayout;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_attention;
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return true;
	}
	
	@Override
	protected void getBundleExtras(Bundle extras) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);
	}
	
	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}
	
	@Override
	protected void onNetworkDisConnected() {
	}
	
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		initializeViews();
	}
	
	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
	
	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}
	
	
	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}
	
	public void initializeViews() {

		// Entry i here labels page i below. A new tab must be added to both lists in the same
		// order, or get(position) runs out of range. The drawables are carried along, but
		// createTabView reads only mName.
		final List<NavigationEntity> navigationList = new ArrayList<>();
		navigationList.add(new NavigationEntity("关注", R.drawable.selector_home_bottom1));
		navigationList.add(new NavigationEntity("粉丝", R.drawable.selector_home_bottom2));
		
		List<BaseLazyFragment> fragments = new ArrayList<>();
		AttentionFragment mKuPeiFragment = new AttentionFragment();
		Bundle mBundle = new Bundle();
		// The first page gets "attention" and the second gets "fans" under the same key.
		mBundle.putString("flag", "attention");
		mKuPeiFragment.setArguments(mBundle);
		fragments.add(mKuPeiFragment);
		AttentionFragment mDongTaiFragment = new AttentionFragment();
		Bundle mBundle2 = new Bundle();
		mBundle2.putString("flag", "fans");
		mDongTaiFragment.setArguments(mBundle2);
		fragments.add(mDongTaiFragment);
		
		// With two pages, a limit of 2 keeps both fragments alive while the user switches tabs, so
		// neither page is torn down and rebuilt.
		mViewPager.setOffscreenPageLimit(fragments.size());
		mViewPager.setAdapter(new BaseVPFragmentAdapter(getSupportFragmentManager(), fragments));
		
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
			@Override
			public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
				// Each tab is inflated from layout_smart_attention, and its label view gets the
				// name at the same position, e.g. position 1 shows "粉丝".
				View convertView = inflater.inflate(R.layout.layout_smart_attention, container, false);
				TextView nameTv = (TextView) convertView.findViewById(R.id.custom_tab_notification_mark);
				nameTv.setText(navigationList.get(position).mName);
				return convertView;
			}
		});
		// The custom tab provider is set before the pager is attached, so the tabs are built with
		// the custom layout. setEnableScroll(true) then lets the user swipe between the two pages
		// as well as tap the tabs.
		mSmartTabLayout.setViewPager(mViewPager);
		mViewPager.setEnableScroll(true);
	}
	
	
}
