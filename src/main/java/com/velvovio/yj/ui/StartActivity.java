/*
 * Shows a four-page swipeable guide and, from its last page, records that the guide was seen and
 * moves on to the main screen. initViewsAndEvents builds the pages through initAd, which inflates
 * one pager_mstart page per image in listAd, hands the pages to the inner adapter and installs a
 * page listener. That listener shows the bottom bar holding tv_start only while the last page is
 * selected. Tapping tv_start stores the "tostart" flag and then replaces this activity with
 * MainActivity.
 */
package com.velvovio.yj.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;
import com.velvovio.yj.utils.FileUtil;

import java.util.ArrayList;

public class StartActivity extends BaseActivity implements BaseView {
	@Bind(R.id.viewPager_start)
	ViewPager viewPager;
	@Bind(R.id.ad_bottom_ll)
	LinearLayout ad_bottom_ll;
	@Bind(R.id.tv_start)
	TextView tv_start;
	/**
	 * Guide images in page order. The number of entries sets the page count, and the last index
	 * decides which page shows the start bar.
	 */
	int[] listAd = {R.mipmap.ic_guide_01,R.mipmap.ic_guide_02,R.mipmap.ic_guide_03,R.mipmap.ic_guide_04};
	private ArrayList<View> views;
	LayoutInflater inflater;

	@Override
	protected void initViewsAndEvents() {
		initAd();
	}

	private void checkPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.CAMERA"}, 1);
            }
        }
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mstart2;
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return false;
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
	protected boolean isApplyKitKatTranslucency() {
		return true;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}
	/**
	 * Serves pages that were all inflated up front. instantiateItem attaches the stored view and
	 * returns that same view as the page key, so isViewFromObject can match by identity.
	 * destroyItem only detaches the view, which stays in the list and is reused when the user
	 * swipes back.
	 */
	class MPagerAdapter extends PagerAdapter {
		private ArrayList<View> views;
		
		/**
		 * 构造方法，参数是页卡，以及对应的页卡内容
		 */
		public MPagerAdapter(ArrayList<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views == null ? 0 : views.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		/**
		 * 移除一个给定位置的页卡
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		/**
		 * 返回一个给定位置的页卡
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position), 0);
			return views.get(position);
		}

	}
	public void initAd(){
		inflater = LayoutInflater.from(mContext);
		views = new ArrayList<View>();
		for (int i = 0; i < listAd.length; i++) {
			View view = inflater.inflate(R.layout.pager_mstart, null);
			ImageView iv = (ImageView)view.findViewById(R.id.ad_iv);
			iv.setBackgroundResource(listAd[i]);
			views.add(view);
			// The click listener is set once, on the final pass of the loop. tv_start belongs to
			// the activity layout, not to any inflated page, so it works from the bar that appears
			// on the last page.
			if(i==listAd.length-1){
				tv_start.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The flag is written first, with the key "tostart" and the value true;
						// only then does readyGoThenKill switch to MainActivity.
						FileUtil.saveBoolean(mContext, "tostart", true);
						readyGoThenKill(MainActivity.class);
					}
				});
			}
		}
		// 创建adapter
		MPagerAdapter adapter = new MPagerAdapter(views);

		// 添加数据到控件
		viewPager.setAdapter(adapter);
		// 页卡切换监听
		ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// With four images the bar is visible only at index 3. Every other index sets it
				// to GONE, so the bar also takes no space on earlier pages.
				if(index == listAd.length-1){
					ad_bottom_ll.setVisibility(View.VISIBLE);
				}else{
					ad_bottom_ll.setVisibility(View.GONE);
				}
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		viewPager.addOnPageChangeListener(onPageChangeListener);
		
	}
}
