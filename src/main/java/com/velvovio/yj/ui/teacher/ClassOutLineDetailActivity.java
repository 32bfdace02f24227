/*
 * Shows one class-outline activity and lets the user sign up and pay for it. getBundleExtras
 * stores ac_id, and every onResume asks the outline presenter for that item.
 * showClassOutLineSuccess then fills the texts, loads the HTML content into the WebView and
 * records the join status and price. A tap on pay_ok, when the item is loaded and not yet joined,
 * asks the pay presenter for a checkout. showGoodsCheckOutSuccess hands the returned order id and
 * the stored price to PayActivity and closes this screen.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.ClassOutLineEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.presenter.outline.ClassOutLinePresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.IClassOutLineView;
import com.velvovio.yj.ui.view.teacher.IPayView;

public class ClassOutLineDetailActivity extends BaseActivity implements
		IClassOutLineView, IPayView {

	@Bind(R.id.classoutline_title)
	TextView classoutline_title;
	@Bind(R.id.classoutline_time)
	TextView classoutline_time;
	@Bind(R.id.classoutline_views)
	TextView classoutline_views;
	@Bind(R.id.classoutline_money)
	TextView classoutline_money;
	@Bind(R.id.pay_ok)
	TextView pay_ok;
	@Bind(R.id.webview)
	WebView mWeb;

	ClassOutLinePresenter classOutLinePresenter;
	/**
	 * Item id from the launch extras. It is used both for the detail request and as the checkout
	 * target.
	 */
	String ac_id;
	PayPresenter payPresenter;

	/**
	 * Join state from the last detail load or join result. "1" means joined, and null means no
	 * detail has arrived yet.
	 */
	String mJoinStatus;
	/**
	 * Price text from the last detail load. It is forwarded unchanged as total_amount to the
	 * payment screen.
	 */
	String mTempGameMoney;

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("活动详情");

		classOutLinePresenter = new ClassOutLinePresenter(this, this);
		payPresenter = new PayPresenter(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The detail is fetched on every resume, so the labels and join state are rebuilt each
		// time the screen comes back to the front.
		classOutLinePresenter.postClassOutLineDetail(ac_id);
	}

	private void initWeb(String data) {
		mWeb.getSettings().setJavaScriptEnabled(true);
		mWeb.getSettings().setUseWideViewPort(true);
		// Together with wide viewport and overview mode, SINGLE_COLUMN lays the HTML out to fit
		// the screen width.
		mWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWeb.getSettings().setLoadWithOverviewMode(true);

		// 编写CSS样式，可以让webview里图片自适应屏幕
		String data_1 = data + "<style> img{width:100%; height:auto} </style>";
		// With a null base URL, the content loads as about:blank, so relative links and image
		// paths in the HTML have nothing to resolve against.
		mWeb.loadDataWithBaseURL(null, data_1, "text/html", "utf-8", null);

	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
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

	@Override
	protected void getBundleExtras(Bundle extras) {
		ac_id = extras.getString("ac_id");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_classoutline_detail;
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

	@OnClick({ R.id.pay_ok })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.pay_ok:

			// The tap does nothing before the detail has loaded (mJoinStatus null or empty) and
			// nothing once mJoinStatus is "1". For example, "0" sends the checkout request, while
			// "1" is ignored.
			if (!TextUtils.isEmpty(mJoinStatus) && !"1".equals(mJoinStatus)) {
				payPresenter.postGoodsCheckOut("activity_join ", ac_id, null,
						null, null, null);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void refreshOver() {

	}

	@Override
	public void showClassOutLineSuccess(ClassOutLineEntry obj) {
		// A non-success result is dropped with no message, unlike the join and checkout callbacks.
		// The mTopbarTitleTv check stops the update once the views are gone.
		if (obj.commEntry.status == 1 && mTopbarTitleTv != null) {
			classoutline_title.setText(obj.name);
			classoutline_time.setText(obj.addtime);
			// A sign_num of 12 is shown as "12人报名", and a money of "99" is shown as "¥99".
			classoutline_views.setText(obj.sign_num + "人报名");
			classoutline_money.setText("¥" + obj.money);

			mJoinStatus = obj.join_status;
			mTempGameMoney = obj.money;
			// The content string goes straight into the WebView as HTML, with the image-scaling
			// style appended after it.
			initWeb(obj.content);
			if ("1".equals(mJoinStatus)) {
				pay_ok.setText("已报名");
			} else {
				pay_ok.setText("立即报名");
			}
		}
	}

	@Override
	public void showClassOutLineJoinSuccess(CommEntry obj) {
		// The join state is flipped locally between "1" and "0" without refetching. The next
		// onResume replaces it with the server's value.
		if (obj.status == 1 && mTopbarTitleTv != null) {
			if ("1".equals(mJoinStatus)) {
				mJoinStatus = "0";
				showToast("取消成功");
				pay_ok.setText("立即报名");
			} else {
				mJoinStatus = "1";
				showToast("报名成功");
				pay_ok.setText("取消报名");
			}
		} else {
			showToast(obj.msg);
		}
	}

	@Override
	public void showGoodsCheckOutSuccess(CommEntry obj) {
		if (obj.status == 1 && mTopbarTitleTv != null) {
			Bundle bundle = new Bundle();
			// dataVaule carries the order id returned by checkout. The price comes from the stored
			// detail and not from this response, and freight is sent as an empty string.
			bundle.putString("toid", obj.dataVaule);
			bundle.putString("total_amount", mTempGameMoney);
			bundle.putString("freight_amount", "");
			readyGo(PayActivity.class, bundle);
			// finish() closes the detail screen, so back from PayActivity does not return here.
			finish();
		} else
			showToast(obj.msg);

	}

	@Override
	public void showPayPrepareSuccess(CommEntry obj) {

	}

	@Override
	public void showPaySubmitSuccess(CommEntry obj) {

	}

	@Override
	public void showGoodsPrepareOrSuccess(CommEntry result) {

	}

	@Override
	public void showGoodsPrepareOrSuccess(GoodsprepareEntry result) {

	}

}
