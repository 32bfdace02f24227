/*
 * Shows the state of a teacher application from two extras, "status" and "reason", that
 * getBundleExtras stores before the views are filled. initViewsAndEvents turns those two strings
 * into a headline, a detail line and an icon. Its one action, ok_tv, reopens ApplyTeacherActivity
 * in update mode and closes this screen. The ITeacherView callbacks it implements are all empty,
 * so nothing returned by the presenter changes this screen.
 */
package com.velvovio.yj.ui.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.utils.AndroidBug5497Workaround;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.teacher.ITeacherView;

public class ApplyTeacherStatusActivity extends BaseActivity implements
		ITeacherView {

	TeacherPresenter mTeacherPresenter;

	@Bind(R.id.tv_1)
	TextView tv_1;
	@Bind(R.id.tv_2)
	TextView tv_2;
	@Bind(R.id.iv_status)
	ImageView iv_status;

	/**
	 * Holds the raw status code from the extras. initViewsAndEvents handles only "0" and "2", and
	 * it calls equals on this field, so it must not be null by then.
	 */
	String status;
	/**
	 * Holds the rejection text. It is shown only when status is "2", after a fixed prefix.
	 */
	String reason;

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("申请成为导师");
		AndroidBug5497Workaround.assistActivity(this);

		mTeacherPresenter = new TeacherPresenter(this, this);

		// The icon is made visible before the branch, so a status other than "0" or "2" shows the
		// layout's own texts next to whatever image the layout gives iv_status.
		iv_status.setVisibility(View.VISIBLE);
		if (status.equals("0")) {
			tv_1.setText("您已申请成为成为导师请耐心等待审核");
			tv_2.setText("资料正在审核中");
			iv_status.setImageResource(R.mipmap.ic_teacherstatus_01);
		} else if (status.equals("2")) {
			// For status "2", a reason of "资料不全" is shown as "原因：资料不全". A missing reason extra is
			// concatenated as the text "null".
			tv_1.setText("对不起，审核未通过");
			tv_2.setText("原因：" + reason);
			iv_status.setImageResource(R.mipmap.ic_teacherstatus_02);
			// Only the reason line turns red. tv_1 keeps its layout colour in every case.
			tv_2.setTextColor(Color.parseColor("#ff2828"));
		}
	}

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
		// Bundle.getString returns null for a missing key, which leaves status null for the equals
		// call in initViewsAndEvents.
		status = extras.getString("status");
		reason = extras.getString("reason");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_applyteacherstatus;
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

	@OnClick({ R.id.ok_tv })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.ok_tv:

			Bundle bundle = new Bundle();
			// The flag opens the application form in its update variant. finish() removes this
			// status screen so that back from the form does not return to it.
			bundle.putBoolean("isUpdate", true);
			readyGo(ApplyTeacherActivity.class, bundle);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void refreshOver() {

	}

	@Override
	public void showTeacherSuccess(TeacherEntry obj) {

	}

	@Override
	public void showApplyTeacherSuccess(CommEntry obj) {

	}

	@Override
	public void showApplyTeacherDetailSuccess(ApplyTeacherBean obj) {

	}

	@Override
	public void showTeacherDetailSuccess(TeacherDetailEntry obj) {

	}

	@Override
	public void showHomeTeacherSuccess(HomeTeacherEntry obj) {

	}
	
	@Override
	public void showApplyTeacherStatusSuccess(CommEntry obj) {
		
	}

}
