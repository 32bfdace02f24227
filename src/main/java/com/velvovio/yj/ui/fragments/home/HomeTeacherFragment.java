/*
 * Shows the teacher tab: a one-column list of teachers and a top-bar button that reflects the
 * user's own teacher-application status. A TeacherPresenter fetches both; its callbacks fill the
 * adapter and store the status and reason as tags on the right text view. onclick later reads
 * those tags to choose the screen to open. The status is fetched again each time the fragment
 * becomes visible, while the list is only fetched again until one load has succeeded.
 */
package com.velvovio.yj.ui.fragments.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.tutor.TeacherFgAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.teacher.ApplyTeacherActivity;
import com.velvovio.yj.ui.teacher.ApplyTeacherStatusActivity;
import com.velvovio.yj.ui.teacher.SerchActivity;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 导师fragment
 */
public class HomeTeacherFragment extends BaseFragment implements
		ITeacherView,TeacherFgAdapter.onItemClickListenter {

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_home_tutor;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	/**
	 * The list is requested here only while isLoadData is still false, so it stops being fetched
	 * once a load has succeeded.
	 */
	@Override
	protected void onFirstUserVisible() {
		mTeacherPresenter.postTeacherApplayStatus();
		if (!isLoadData) {
			mTeacherPresenter.postHomeTeacher();
		}
	}

	@Override
	protected void onUserVisible() {
		mTeacherPresenter.postTeacherApplayStatus();
		if (!isLoadData) {
			mTeacherPresenter.postHomeTeacher();
		}
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}

	@Bind(R.id.topbar_left_iv)
	ImageView topBarLeftIv;

	@Bind(R.id.topbar_title)
	TextView topBarTitleTv;

	@Bind(R.id.topbar_right_text)
	TextView topBarRightTv;

	@Bind(R.id.home_tutor_recyclerview)
	LRecyclerView mLRecyclerView;
	GridLayoutManager gridLayoutManager;
	TeacherPresenter mTeacherPresenter;
	private TeacherFgAdapter mTutorAdapter;
	/**
	 * Set only in showHomeTeacherSuccess and never reset, so the list is reloaded on visibility
	 * only until the first successful load.
	 */
	boolean isLoadData = false;
	@Override
	protected void initViewsAndEvents() {
		topBarLeftIv.setVisibility(View.GONE);
		topBarTitleTv.setText("导师");
		initRecyclerView();
		// The presenter is built after initRecyclerView so mTutorAdapter already exists when
		// showHomeTeacherSuccess fills it.
		mTeacherPresenter = new TeacherPresenter(this, mContext);
		mTeacherPresenter.postHomeTeacher();
	}

	/**
	 * 初始化刷新控件
	 */
	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		gridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(gridLayoutManager);
		mTutorAdapter = new TeacherFgAdapter(mContext, mScreenWidth,this);
		LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(
				mTutorAdapter);
		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
		// Paging and pull-to-refresh are both off, so the list shows exactly what one
		// postHomeTeacher reply returns.
		mLRecyclerView.setLoadMoreEnabled(false);
		mLRecyclerView.setPullRefreshEnabled(false);

	}


	@OnClick({ R.id.home_tutor_fl, R.id.topbar_right_text })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.home_tutor_fl:
			readyGo(SerchActivity.class);
			break;
		case R.id.topbar_right_text:
			// A user with no token is sent to login before any status tag is read.
			if (TextUtils.isEmpty(YJApplication.TOKEN)) {
				readyGo(LoginActivity.class);
				return;
			}
			// The R.id.tag tag holds the status string set in showApplyTeacherStatusSuccess, and
			// the plain tag holds the reason, which is set only for statuses "0" and "2".
			String status = (String) topBarRightTv
					.getTag(R.id.tag);
			String reason = (String) topBarRightTv.getTag();
			Bundle b = new Bundle();
			b.putString("status", status);
			b.putString("reason", reason);
			switch (status) {
			case "0":
				readyGo(ApplyTeacherStatusActivity.class, b);
				break;
			case "2":
				readyGo(ApplyTeacherStatusActivity.class, b);
				break;
			case "3":
				readyGo(ApplyTeacherActivity.class);
				break;
			// Status "1" does nothing here; showApplyTeacherStatusSuccess hides the view in that
			// case anyway.
			case "1":

				break;
			}
			break;
		}
	}

	@Override
	public void refreshOver() {
	}

	@Override
	public void showApplyTeacherStatusSuccess(CommEntry mEntry) {
		if (mEntry.status == 1) {
			// The fields are nulled by unbind, so a reply that arrives after the view is gone is
			// dropped here.
			if (mLRecyclerView == null) {
				return;
			}
			topBarRightTv.setVisibility(View.VISIBLE);
			// Example: dataVaule "2" shows "未通过" and stores dataVaule2 as the reason, so a later
			// tap opens ApplyTeacherStatusActivity with status "2" and that reason.
			topBarRightTv.setTag(R.id.tag,mEntry.dataVaule);
			switch (mEntry.dataVaule) {
			case "0":
				topBarRightTv.setText("认证中");
				topBarRightTv.setTag(mEntry.dataVaule2);
				break;
			case "1":
				topBarRightTv.setText("");
				topBarRightTv.setVisibility(View.GONE);
				break;
			case "2":
				topBarRightTv.setText("未通过");
				topBarRightTv.setTag(mEntry.dataVaule2);
				break;
			case "3":
				topBarRightTv.setText("申请认证");
				break;
			}

		}
	}

	@Override
	public void showApplyTeacherSuccess(CommEntry mEntry) {
	}

	@Override
	public void showApplyTeacherDetailSuccess(ApplyTeacherBean bean) {
	}

	@Override
	public void showTeacherSuccess(TeacherEntry entry) {
	}

	@Override
	public void showHomeTeacherSuccess(HomeTeacherEntry entry) {
		if (entry.commEntry.status == 1) {
			if (mLRecyclerView == null) {
				return;
			}
			// Marking the data as loaded before filling the adapter stops the onUserVisible reload
			// from running again.
			isLoadData = true;
			mTutorAdapter.setDataList(entry.mList);
		}
	}

	@Override
	public void showTeacherDetailSuccess(TeacherDetailEntry entry) {
		
	}

	@Override
	public void onItemClick(int position) {
	}

}
