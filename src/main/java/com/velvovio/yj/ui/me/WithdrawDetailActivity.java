/*
 * Shows withdrawal records as a paged single-column list. initViewsAndEvents builds the list,
 * creates the presenter and asks for page 1. Pull-to-refresh resets mPage to 1 before asking
 * again, while load-more asks for the current mPage. Replies come back through showTXJLSuccess,
 * which replaces or appends rows, advances mPage and sets the no-more state. refreshOver ends the
 * list's refresh. mPage is the state shared between the listeners and the reply handler.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.PointEntry;
import com.velvovio.yj.beans.TradeEntry;
import com.velvovio.yj.beans.WithdrawEntry;
import com.velvovio.yj.presenter.TradeDetailPresenter;
import com.velvovio.yj.ui.adapter.me.WithdrawDetailAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.ITradeDetailView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class WithdrawDetailActivity extends BaseActivity implements ITradeDetailView,
		WithdrawDetailAdapter.onItemClickListenter {
	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;
	GridLayoutManager mGridLayoutManager;
	WithdrawDetailAdapter mAdapter;
	TradeDetailPresenter mPresenter;
	/**
	 * The next page to request. It starts at 1, and only a non-empty reply in showTXJLSuccess
	 * advances it.
	 */
	int mPage;

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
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
	protected int getContentViewLayoutID() {
		return R.layout.activity_withdrawdetail;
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
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("提现记录");
		// This creates mAdapter, which showTXJLSuccess needs when the first reply arrives.
		initRecyclerView();
		mPresenter = new TradeDetailPresenter(this, mContext);
		mPage = 1;
		showLoadingDialog("加载中");
		mPresenter.postTXJLList(mPage);
	}

	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		// A span count of 1 makes the grid a plain one-column list.
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);
		GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
				.setHorizontal(R.dimen.divider_size)
				.setVertical(R.dimen.divider_size)
				.setColorResource(R.color.div_gray)
				.build();
		mLRecyclerView.addItemDecoration(decoration);
		mAdapter = new WithdrawDetailAdapter(mContext, mScreenWidth, this);
		// LRecyclerView is given the wrapper adapter, while rows are added to and cleared from
		// mAdapter.
		LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mLRecyclerView.setAdapter(lRecyclerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				mPresenter.postTXJLList(mPage);
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// mPage is not changed here. After page 1 has loaded it is already 2, so this
				// fetches page 2.
				mPresenter.postTXJLList(mPage);
			}
		});
	}

	@Override
	public void onItemClick(int position) {

	}

	@Override
	public void showZJMXSuccess(TradeEntry entry) {

	}

	@Override
	public void showTXJLSuccess(WithdrawEntry entry) {
		// If the reply has a non-success status, or the view field has already been cleared, the
		// server message is shown and neither the rows nor mPage change.
		if (entry.commEntry.status != 1 || mLRecyclerView == null) {
			showToast(entry.commEntry.msg);
			return;
		}
		// An empty list ends load-more, and on page 1 empties the list.
		if (entry.mList == null || entry.mList.isEmpty()) {
			if (mPage == 1) {
				mAdapter.clear();
			}
			mLRecyclerView.setNoMore(true);
			return;
		}
		if (mPage == 1) {
			mAdapter.setDataList(entry.mList);
		} else {
			mAdapter.addAll(entry.mList);
		}
		// Advance only after a non-empty page is shown, so load-more asks for the next page. An
		// empty or failed reply leaves mPage alone.
		mPage++;
		// A reply shorter than a full page means no further rows, so load-more is turned off. A
		// full page keeps load-more on.
		if (entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
			mLRecyclerView.setNoMore(true);
		} else {
			mLRecyclerView.setNoMore(false);
		}
	}

	@Override
	public void showPointSuccess(PointEntry entry) {

	}

	@Override
	public void refreshOver() {
		if (mLRecyclerView != null) {
			// The page size is passed so the list can finish its refresh or load-more state.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}
}
