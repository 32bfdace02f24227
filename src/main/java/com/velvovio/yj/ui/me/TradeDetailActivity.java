/*
 * Shows the user's fund-movement records as a paged, pull-to-refresh list. Setup builds a
 * one-column LRecyclerView around TradeDetailAdapter, creates the presenter and asks it for page
 * 1. Refresh and load-more both call the same postZJMXList request and share the mPage counter.
 * The presenter answers through showZJMXSuccess, which replaces or appends rows and decides
 * whether more pages exist, and through refreshOver, which ends the list's loading state.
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
import com.velvovio.yj.ui.adapter.me.TradeDetailAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.ITradeDetailView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class TradeDetailActivity extends BaseActivity implements ITradeDetailView,TradeDetailAdapter.onItemClickListenter{
	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;


	TradeDetailAdapter mAdapter;
	GridLayoutManager mGridLayoutManager;
	TradeDetailPresenter mPresenter;
	
	/**
	 * Next page to request, starting at 1. Refresh resets it, while load-more sends it unchanged
	 * because showZJMXSuccess has already advanced it past the last page received.
	 */
	int mPage;

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_tradedetail;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
		
	}

	@Override
	protected void onNetworkDisConnected() {
		
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("资金明细");
		initRecyclerView();
		mPresenter = new TradeDetailPresenter(this, mContext);
		showLoadingDialog("加载中");
		mPage = 1;
		mPresenter.postZJMXList(mPage);
	}

	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		// A span count of 1 makes the grid manager lay the rows out as a single column.
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);

		GridItemDecoration divider = new GridItemDecoration.Builder(mContext).setHorizontal(R.dimen.divider_size).setVertical(R.dimen.divider_size).setColorResource(R.color.div_gray).build();
		mLRecyclerView.addItemDecoration(divider);

		mAdapter = new TradeDetailAdapter(mContext, mScreenWidth, this);
		LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mLRecyclerView.setAdapter(lRecyclerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				mPresenter.postZJMXList(mPage);
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Example: after page 1 came back full, mPage is 2, so this asks for page 2; if
				// page 2 is empty, mPage stays 2 and setNoMore(true) marks the list as finished.
				mPresenter.postZJMXList(mPage);
			}
		});
	}

	@Override
	public void showZJMXSuccess(TradeEntry entry) {
		// Only status 1 counts as success. The null check skips UI work once unbind has cleared
		// the view field. Any other status shows the server's message.
		if(entry.commEntry.status == 1 && mLRecyclerView != null){
			if(entry.mList != null && !entry.mList.isEmpty()){
				// Page 1 replaces the rows, so a refresh drops stale data; later pages are
				// appended.
				if(mPage == 1)
					mAdapter.setDataList(entry.mList);
				else
					mAdapter.addAll(entry.mList);
				
				// The page only advances after a non-empty reply; an empty one ends load-more, and
				// on page 1 empties the list.
				mPage++;
				// A reply shorter than PAGE_SIZE_INT is taken as the last page. A full one keeps
				// load-more on, even if the next page turns out empty.
				if(entry.mList.size()<BaseApi.PAGE_SIZE_INT){
					mLRecyclerView.setNoMore(true);
				}else{
					mLRecyclerView.setNoMore(false);
				}
			}else{
				if(mPage == 1)
					mAdapter.clear();
				mLRecyclerView.setNoMore(true);
			}
		}else{
			showToast(entry.commEntry.msg);
		}
		
	}
	@Override
	public void onItemClick(int position) {
		
	}

	@Override
	public void showPointSuccess(PointEntry entry) {
	
	}

	@Override
	public void showTXJLSuccess(WithdrawEntry entry) {
		
	}

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	public void refreshOver() {
		if (mLRecyclerView != null){
			// Ends the list's refresh or load-more state and passes the page size. The null check
			// covers a reply that arrives after the view was unbound.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}

	@Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
