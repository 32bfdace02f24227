/*
 * Lists discount packages page by page in a single-column grid inside an LRecyclerView.
 * DiscountTeacherPresenter fetches a page by number and replies through showDiscountTeacherSuccess
 * and refreshOver. mPage is the page number sent next: pull-to-refresh resets it to 1 and
 * load-more sends it unchanged. A tap on a package either opens its teacher list or shows a
 * message, based on the package's status.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.DisCountTeacherEntry;
import com.velvovio.yj.presenter.teacher.DiscountTeacherPresenter;
import com.velvovio.yj.ui.adapter.teacher.DiscountTeacherAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.teacher.IDiscountTeacherView;
import com.velvovio.yj.utils.CommUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DiscountTeacherActivity extends BaseActivity implements
		IDiscountTeacherView, DiscountTeacherAdapter.onItemClickListenter {

	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;

	DiscountTeacherPresenter mPresenter;
	DiscountTeacherAdapter mAdapter;
	GridLayoutManager mGridLayoutManager;
	/**
	 * Next page to request; only advanced after a page that contains items.
	 */
	int mPage;

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_discountteacher;
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("特惠套餐");

		initRecyclerView();
		mPresenter = new DiscountTeacherPresenter(this, mContext);
		// The first request replaces the list because mPage is 1 when its result arrives.
		mPage = 1;
		showLoadingDialog("加载中");
		mPresenter.postDiscountTeacher(mPage);
	}

	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		// A span count of 1 makes the grid a single column.
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);
		// The activity is the adapter's click listener, so taps arrive in onItemClick with the
		// adapter position.
		mAdapter = new DiscountTeacherAdapter(mContext, mScreenWidth, this);
		LRecyclerViewAdapter mRecylerViewAdapter = new LRecyclerViewAdapter(
				mAdapter);
		mLRecyclerView.setAdapter(mRecylerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting to 1 makes the next success replace the list rather than append to it.
				mPage = 1;
				mPresenter.postDiscountTeacher(mPage);
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// No increment here: mPage already points at the next page after the last success.
				mPresenter.postDiscountTeacher(mPage);
			}
		});
	}

	@Override
	public void showDiscountTeacherSuccess(DisCountTeacherEntry entry) {
		// The mLRecyclerView check skips responses that arrive after the views were released.
		if (entry.commEntry.status == 1 && mLRecyclerView != null) {
			// An empty page changes nothing: mPage stays put and the no-more flag keeps its old
			// value.
			if (entry.mList != null && !entry.mList.isEmpty()) {
				if (mPage == 1) {
					mAdapter.setDataList(entry.mList);
				} else {
					mAdapter.addAll(entry.mList);
				}
				// e.g. after page 1 succeeds with items, mPage is 2, so the next load-more asks
				// for page 2.
				mPage++;
				// A short page marks the end: if the page size were 10 and 7 items came back,
				// load-more is switched off; a full page keeps it on.
				if (entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
					mLRecyclerView.setNoMore(true);
				} else {
					mLRecyclerView.setNoMore(false);
				}
			}
		} else {
			showToast(entry.commEntry.msg);
		}
	}

	@Override
	public void refreshOver() {
		// Ends the refresh or load-more animation whether or not the request succeeded, if the
		// views are still bound.
		if (mLRecyclerView != null) {
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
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
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	public void onItemClick(int position) {
		// Status is compared as a string: "1" opens the teacher list for this package's id and
		// title, "2" and "3" show a message, and any other value does nothing.
		DisCountTeacherEntry mEntry = mAdapter.getItem(position);
		switch (mEntry.status) {
		case "1":
			CommUtil.doTeacherList(mContext, mEntry.title, null, mEntry.id);
			break;
		case "2":
			showToast("套餐活动未开始");
			break;
		case "3":
			showToast("套餐活动已结束");
			break;
		default:
			break;
		}

	}

}
