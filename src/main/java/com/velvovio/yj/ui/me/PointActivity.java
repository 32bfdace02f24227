/*
 * Shows a paged list of point records. initViewsAndEvents sets up a one-column LRecyclerView,
 * creates a TradeDetailPresenter and requests page 1. Pull to refresh resets to page 1, and
 * load-more requests the current mPage. showPointSuccess replaces or appends the adapter data,
 * advances mPage and tells the list whether more pages exist, and refreshOver ends the list's
 * loading state.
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
import com.velvovio.yj.ui.adapter.me.PointAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.ITradeDetailView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class PointActivity extends BaseActivity implements ITradeDetailView, PointAdapter.onItemClickListenter {


    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    PointAdapter mAdapter;
    GridLayoutManager mGridLayoutManager;
    TradeDetailPresenter mPresenter;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * failed or empty load retries the same page.
     */
    int mPage;
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradedetail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("积分明细");
        initRecyclerView();
        // The listeners set in initRecyclerView read mPresenter only when they fire, so creating
        // it afterwards works as long as no refresh fires before this line.
        mPresenter=new TradeDetailPresenter(this,mContext);
        showLoadingDialog("加载中");
        mPage=1;
        mPresenter.postPointList(mPage);
    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);


        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size)
                .setVertical(R.dimen.divider_size)
                .setColorResource(R.color.div_gray)
                .build();
        mLRecyclerView.addItemDecoration(divider);

        mAdapter = new PointAdapter(mContext, mScreenWidth, this);
        // LRecyclerView is given the wrapping adapter, while new data goes to the inner mAdapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so that the next reply replaces the list instead of
                // appending to it.
                mPage=1;
                mPresenter.postPointList(mPage);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.postPointList(mPage);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    public void showPointSuccess(PointEntry pointEntry) {
        // Any reply with a status other than 1, or one arriving when mLRecyclerView is null, only
        // shows its message as a toast.
        if (pointEntry.commEntry.status == 1 && mLRecyclerView != null) {
            // An empty or null list leaves the data, mPage and the no-more flag unchanged.
            if (pointEntry.mList != null && !pointEntry.mList.isEmpty()) {
                if(mPage==1){
                    mAdapter.setDataList(pointEntry.mList);
                }else{
                    mAdapter.addAll(pointEntry.mList);
                }
                mPage++;
                // A short page ends paging. Supposing PAGE_SIZE_INT were 10, a reply of 7 items
                // sets no-more, while a full 10 keeps load-more enabled for the next mPage.
                if(pointEntry.mList.size() < BaseApi.PAGE_SIZE_INT){
                    mLRecyclerView.setNoMore(true);
                }else{
                    mLRecyclerView.setNoMore(false);
                }
            }
        }else{
            showToast(pointEntry.commEntry.msg);
        }
    }

    @Override
    public void showTXJLSuccess(WithdrawEntry entry) {

    }

    @Override
    public void showZJMXSuccess(TradeEntry entry) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void refreshOver() {
        if(mLRecyclerView != null){
            // Ends the refresh or load-more state, passing the page size.
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }
}
