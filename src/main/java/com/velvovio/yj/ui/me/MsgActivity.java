/*
 * Message list screen with paged loading. initViewsAndEvents builds a single-column LRecyclerView
 * and requests page 1. Pull-to-refresh resets mPage to 1, and load-more requests the current
 * mPage. showMsgSuccess replaces or appends rows and advances mPage. It also sets the no-more flag
 * when a page comes back short. refreshOver then ends the refresh or load indicator.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.MsgEntry;
import com.velvovio.yj.presenter.me.MsgPresenter;
import com.velvovio.yj.ui.adapter.me.MsgAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IMsgView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class MsgActivity extends BaseActivity implements IMsgView,MsgAdapter.onItemClickListenter {

	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;


	GridLayoutManager mGridLayoutManager;

	MsgPresenter mPresenter;
	MsgAdapter mAdapter;

	/**
	 * Next page number to request. It starts at 1 and is incremented only after a non-empty page
	 * arrives, so a failed or empty load retries the same page.
	 */
	int mPage;


	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_msg;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("我的消息");
		initRecyclerView();
		mPresenter = new MsgPresenter(this, mContext);
		showLoadingDialog("加载中");
		mPage = 1;
		mPresenter.postMsgList(mPage);
	}

	private void initRecyclerView(){
		mLRecyclerView.setHasFixedSize(true);
		// A span count of 1 makes the grid behave as a vertical list.
		mGridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);
		GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
		.setHorizontal(R.dimen.divider_size)
		.setVertical(R.dimen.divider_size)
		.setColorResource(R.color.div_gray)
		.build();
		mLRecyclerView.addItemDecoration(divider);
		mAdapter = new MsgAdapter(mContext,mScreenWidth,this);
		// The list is set on the LRecyclerViewAdapter wrapper, while data changes go through
		// mAdapter.
		LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				mPresenter.postMsgList(mPage);
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// No increment here, since mPage already points at the page after the last one
				// loaded.
				mPresenter.postMsgList(mPage);
			}
		});
	}

	@Override
	public void showMsgSuccess(MsgEntry entry) {
		// A non-1 status shows the server message. A null list view also takes this branch, so a
		// response arriving after unbinding touches no views.
		if (entry.commEntry.status != 1 || mLRecyclerView == null) {
			showToast(entry.commEntry.msg);
		} else {
			// An empty or missing list changes nothing, including mPage and the no-more flag.
			if(entry.mList != null && !entry.mList.isEmpty()){
				// Page 1 replaces all rows, so a refresh drops old items; later pages are
				// appended.
				if(mPage == 1){
					mAdapter.setDataList(entry.mList);
				}else{
					mAdapter.addAll(entry.mList);
				}
				mPage++;
				// A page with fewer rows than PAGE_SIZE_INT is taken as the last one and stops
				// further load-more calls. A full page re-enables them.
				if (entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
					mLRecyclerView.setNoMore(true);
				}else{
					mLRecyclerView.setNoMore(false);
				}
			}
		}
	}

	@Override
	public void refreshOver() {
		if (mLRecyclerView != null) {
			// The page size is passed on every call, whether or not the request succeeded.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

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
		return false;
	}

	/**
	 * Item clicks are received from MsgAdapter but do nothing.
	 */
	@Override
	public void onItemClick(int position) {
		
	}


}
