/*
 * Shows an article in a WebView. The article id and title come from the extras, getUrl asks the
 * server for the article's link, and onSuccess loads that link. The right top-bar icon opens a
 * popup menu that goes home, opens ReportActivity for this article, or shares a stored link.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;
import com.velvovio.yj.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShuoYiDetailActivity extends BaseActivity implements BaseView,
		BaseLoadedListener<Object> {
	@Bind(R.id.webview)
	WebView webView;
	
	/**
	 * a_id is sent in the link request and forwarded as tid when reporting; title fills the top
	 * bar and is also passed to the report screen.
	 */
	private String a_id,title;
	private String url;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_shuoyi_detail;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		a_id = extras.getString("a_id");
		title = extras.getString("title");
	}
	
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText(title);
		mTopbarRightIv.setImageResource(R.mipmap.img_point_blank);
		getUrl();
	}

	@OnClick(R.id.topbar_right_iv)
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.topbar_right_iv:
			showDialog();
			break;
		}
	}

	private void showDialog() {
		View contentView = LayoutInflater.from(ShuoYiDetailActivity.this)
				.inflate(R.layout.view_more, null);
		TextView tvHome = (TextView) contentView.findViewById(R.id.tv_home);
		TextView tvReport = (TextView) contentView.findViewById(R.id.tv_report);
		TextView tvShare = (TextView) contentView.findViewById(R.id.tv_share);
		
		// Passing true makes the popup focusable, so it takes touch and key input while it is
		// shown.
		final PopupWindow pwForUserOperationMenu = new PopupWindow(
				contentView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		tvHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyGo(MainActivity.class);
				pwForUserOperationMenu.dismiss();
			}
		});
		tvReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// ReportActivity reads exactly these three keys and sends them with the report;
				// the type here is the fixed string "art".
				bundle.putString("tid",a_id);
				bundle.putString("ts_type","art");
				bundle.putString("title", title);
				readyGo(ReportActivity.class, bundle);
				pwForUserOperationMenu.dismiss();
			}
		});
		tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share text is read from FileUtil storage under "share_url"; when it is empty
				// no chooser opens, but the menu still closes.
				String shareUrl = FileUtil.getString(mContext, "share_url");
				if (!TextUtils.isEmpty(shareUrl)) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
					startActivity(Intent.createChooser(intent, "分享"));
				}
				pwForUserOperationMenu.dismiss();
			}
		});
		// A background drawable together with setOutsideTouchable lets a tap outside the popup
		// dismiss it.
		pwForUserOperationMenu.setBackgroundDrawable(new BitmapDrawable(
				getResources(), BitmapFactory.decodeFile(null)));
		pwForUserOperationMenu.setOutsideTouchable(true);
		
		// The popup is anchored under the right icon with no offset.
		pwForUserOperationMenu.showAsDropDown(mTopbarRightIv, 0, 0);

	}
	
	/**
	 * The tag "get" given to post is the one onSuccess checks, so the two must change together;
	 * the session token is sent along with the article id.
	 */
	private void getUrl(){
		CommInteractor interactor = new CommInteractor(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("a_id",a_id);
		params.put("token",YJApplication.TOKEN);
		interactor.post("get", BaseApi.ROOT_URL+"main/articledetaillink.html", params);
	}
	@Override
	public void onSuccess(String tag, Object obj) {
		if ("get".equals(tag)) {
			try {
				// The body is expected to be JSON with the link under "data". A parse failure is
				// shown as a network error, and the WebView stays empty.
				JSONObject jo = new JSONObject((String)obj);
				url = jo.getString("data");
				Log.i("u", "u====="+url);
				webView.loadUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
				onException(BaseApi.NETWORK_ERROR);
			}
		}
	}
	/**
	 * Parse failures from onSuccess end here, shown as a toast of the message.
	 */
	@Override
	public void onException(String msg) {
		showToast(msg);
	}

	/**
	 * Base-class options: no event bus, no translucency, no custom transition, and empty network
	 * and event callbacks.
	 */
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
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
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

}
