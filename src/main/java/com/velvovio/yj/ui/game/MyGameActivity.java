/*
 * Shows a paged list from GamePresenter.postMyGameList in a single-column LRecyclerView and opens
 * GameDetailActivity for a tapped item. mPage holds the next page to request. onResume and
 * pull-to-refresh reset it to 1, load-more reuses it, and showGameListSuccess advances it after a
 * non-empty page. refreshOver ends the refresh or load-more indicator once a request is done.
 */
package com.velvovio.yj.ui.game;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.presenter.game.GamePresenter;
import com.velvovio.yj.ui.adapter.game.GameAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IGameView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class MyGameActivity extends BaseActivity implements IGameView,GameAdapter.onItemClickListenter{
	GamePresenter mPresenter;

	GridLayoutManager mGridLayoutManager;
	@Bind(R.id.recyclerview)LRecyclerView mLRecyclerView;
	GameAdapter mAdapter;
	/**
	 * Next page to fetch, starting at 1. Only showGameListSuccess increments it.
	 */
	int mPage;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mygame;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("我的断卦");

		initRecyclerView();
		
		mPresenter = new GamePresenter(this, mContext);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloading page 1 on every resume also refreshes the list after returning from the detail
		// screen.
		mPage = 1;
		mPresenter.postMyGameList(mPage);
	}
	
	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		// A span count of one makes the grid a single column.
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);

		mAdapter = new GameAdapter(mContext, mScreenWidth, this);
		LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				mPresenter.postMyGameList(mPage);

			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// mPage was already advanced after the last non-empty page. After page 1 loads,
				// mPage is 2 and this asks for page 2. If page 2 comes back empty, mPage stays 2
				// and load-more is switched off.
				mPresenter.postMyGameList(mPage);
			}
		});
	}
	
	/**
	 * Page 1 replaces the data and later pages append to it. mPage advances only when a page has
	 * items. An empty page ends load-more, and on page 1 empties the list.
	 */
	@Override
	public void showGameListSuccess(GameEntry commEntry) {
		if (commEntry.commEntry.status == 1 && mLRecyclerView != null) {
			if (commEntry.mList != null && !commEntry.mList.isEmpty()) {

				//刷新成功
				if (mPage == 1) {
					mAdapter.setDataList(commEntry.mList);
				} else {
					mAdapter.addAll(commEntry.mList);
				}

				++mPage;
				// A page shorter than BaseApi.PAGE_SIZE_INT is taken as the last one. A full page
				// leaves load-more on, even if nothing follows.
				if (commEntry.mList.size() < BaseApi.PAGE_SIZE_INT) {
					mLRecyclerView.setNoMore(true);
				} else {
					mLRecyclerView.setNoMore(false);
				}
			} else {
				if (mPage == 1) {
					mAdapter.clear();
				}
				mLRecyclerView.setNoMore(true);
			}
		}else {
			// On failure the message from the nested status entry is shown and the list stays as
			// it was.
			showToast(commEntry.commEntry.msg);
		}
	
	}

	
	@Override
	public void refreshOver() {
		if (mLRecyclerView != null) {
			// Stops the refresh or load-more indicator, passing the page size.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}
	

	@Override
	public void showGameTopSuccess(GameTopEntry commEntry) {
		
	}

	@Override
	public void showGameDetailBottomListSuccess(GameDetailEntry commEntry) {
		
	}



	@Override
	public void showGameCommentSuccess(CommEntry commEntry) {
		
	}
	
	@Override
	public void showGameCreateSuccess(CommEntry commEntry) {

	}

	@Override
	public void showGameDetailSuccess(GameEntry commEntry) {

	}

	@Override
	public void onItemClick(int position) {

		// position indexes the adapter's data as the click listener reports it. The game's id is
		// the only value passed to the detail screen.
		GameEntry mEntry = mAdapter.getItem(position);
		
		Bundle b = new Bundle();
		b.putString("gameid", mEntry.gameid);
		readyGo(GameDetailActivity.class, b);

	}

	@Override
	public void showGameJoinSuccess(CommEntry commEntry) {
		
	}

	@Override
	public void showGameSetWinSuccess(CommEntry commEntry) {
		
	}

}
