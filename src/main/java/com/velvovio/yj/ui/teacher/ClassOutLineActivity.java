/*
 * Shows a paged list of class outlines in a one-column grid with pull-to-refresh and load-more.
 * initViewsAndEvents builds the list and asks the presenter for page 1. showClassOutLineSuccess
 * receives each page and decides whether to replace or append the rows, advance mPage and turn
 * load-more off. mPage is the only state shared between the listeners and the callback, and it
 * always names the page the next load-more will request.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassOutLineEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.presenter.outline.ClassOutLinePresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu4Adapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IClassOutLineView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ClassOutLineActivity extends BaseActivity  implements
		IClassOutLineView {
	
	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;
	
	HomeMenu4Adapter mAdapter;
	/**
	 * Page to request next. A refresh resets it to 0, and each non-empty result adds one.
	 */
	int mPage;
	
	GridLayoutManager mGridLayoutManager;
	
	ClassOutLinePresenter mPresenter;  

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("学术课堂");
		
		initRecyclerView();
		
		mPresenter = new ClassOutLinePresenter(this, mContext);
		showLoadingDialog("加载中");
		mPage = 1;
		mPresenter.postClassOutLine(mPage);
	}

	private void initRecyclerView() {
		// 设置固定大小
		mLRecyclerView.setHasFixedSize(true);
		// 线性布局
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		// A GridLayoutManager with a span count of 1 lays the items out as a single vertical
		// column.
		mLRecyclerView.setLayoutManager(mGridLayoutManager);

		// adapter
		mAdapter = new HomeMenu4Adapter(mContext, mScreenWidth);
		// The list is given the wrapping adapter, while every data change (setDataList, addAll,
		// clear) goes through mAdapter.
		LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mLRecyclerView.setAdapter(lRecyclerViewAdapter);

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh requests page 0, so its result replaces the rows instead of appending.
				// For example, after pages 1 and 2 have loaded (mPage 3), a refresh asks for page
				// 0, the result replaces the list, and mPage becomes 1.
				mPage = 0;
				mPresenter.postClassOutLine(mPage);
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Load-more reuses the current counter without changing it. Only a successful
				// non-empty result moves mPage on, so a failed request asks for the same page
				// again.
				mPresenter.postClassOutLine(mPage);
			}
		});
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
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_classoutline;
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
	public void refreshOver() {
		if (mLRecyclerView != null)
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
	}


	@Override
	public void showClassOutLineSuccess(ClassOutLineEntry obj) {
		// A result with a non-success status only shows its message. A success that arrives after
		// unbinding (mLRecyclerView null) goes to the same message branch.
		if (obj.commEntry.status == 1 && mLRecyclerView != null) {
			// An empty or missing list leaves the page counter as it is and ends load-more, and on
			// the first page empties the list.
			if (obj.mList == null || obj.mList.isEmpty()) {
				// The initial load uses mPage 1, so its rows are appended to the empty adapter.
				// Only a refresh (mPage 0) clears or replaces the rows.
				if (mPage == 0) {
					mAdapter.clear();
				}
				mLRecyclerView.setNoMore(true);
			} else {
				if (mPage == 0) {
					mAdapter.setDataList(obj.mList);
				} else {
					mAdapter.addAll(obj.mList);
				}

				mPage++;

				// A page shorter than PAGE_SIZE_INT is taken as the last one and stops load-more.
				// A full page turns load-more back on, even after an earlier short page.
				if (obj.mList.size() < BaseApi.PAGE_SIZE_INT)
					mLRecyclerView.setNoMore(true);
				else
					mLRecyclerView.setNoMore(false);
			}

		} else
			showToast(obj.commEntry.msg);
	}


	@Override
	public void showClassOutLineJoinSuccess(CommEntry obj) {
		
	}


}
