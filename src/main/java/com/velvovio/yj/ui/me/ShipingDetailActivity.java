/*
 * Loads pages of records through ClassRoomPresenter.postShipingRecord and shows them in a
 * one-column pull-to-refresh list. Unlike the screens that advance the page after a success, this
 * one moves mPage forward before a load-more request. It moves mPage back when the request fails
 * or returns a non-success status, so after each response mPage names the last page that loaded.
 * Answers come back through showClassRoomSuccess and refreshOver, and both end the list's loading
 * indicator.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.adapter.me.ShipingDetailAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ShipingDetailActivity extends BaseActivity implements IClassRoomView {
    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    ShipingDetailAdapter mAdapter;
    ClassRoomPresenter mPresenter;
    GridLayoutManager mGridLayoutManager;
    /**
     * Page of the latest request; refresh sets it to 1 and load-more increments it before sending.
     */
    int mPage;

    /**
     * 初始化视图
     */
    @Override
    protected void initViewsAndEvents() {
        initTopBar();

        mTopbarTitleTv.setText("点播记录");

        initRecyclerView();

        mPresenter = new ClassRoomPresenter(this, mContext);
        showLoadingDialog("加载中");
        mPage = 1;
        // The first request goes out with mPage at 1, so its response replaces the adapter data
        // rather than appending.
        mPresenter.postShipingRecord(mPage);
    }

    /**
     * 获取传递过来的数据
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // Span count 1 gives a single-column list.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);

        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size)
                .setVertical(R.dimen.divider_size)
                .setColorResource(R.color.div_gray)
                .build();

        mLRecyclerView.addItemDecoration(divider);

        mAdapter = new ShipingDetailAdapter(mContext, mScreenWidth);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response take the setDataList branch and replace the
                // whole list.
                mPage = 1;
                mPresenter.postShipingRecord(mPage);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more increments mPage before the request; a failed request takes it back.
                mPresenter.postShipingRecord(++mPage);
            }
        });
    }

    /**
     * Page 1 replaces the adapter data and later pages append. For example, a load-more from page
     * 2 asks for page 3; a status other than 1 drops mPage back to 2, so the next load-more asks
     * for page 3 again.
     */
    @Override
    public void showClassRoomSuccess(ClassRoomEntry entry) {
        // Ends the refresh or load indicator on every response, including failures.
        mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);

        if(entry.commEntry.status == 1) {
            // A page under PAGE_SIZE_INT items ends load-more. For example, 5 items sets no-more;
            // exactly 12 leaves it on.
            mLRecyclerView.setNoMore(entry.mList.size() < BaseApi.PAGE_SIZE_INT);
            if (mPage == 1) {
                mAdapter.setDataList(entry.mList);
            } else {
                mAdapter.addAll(entry.mList);
            }
        } else if (mPage > 1) {
            // The mPage > 1 guard keeps a failed first load or refresh at page 1 rather than 0.
            mPage--;
        }
    }

    /**
     * Left empty because this screen only calls postShipingRecord, never a detail request.
     */
    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry entry) {

    }

    /**
     * Called when the request fails: ends the refresh or load indicator and takes back the page
     * that load-more advanced.
     */
    @Override
    public void refreshOver() {
        mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        if (mPage > 1) {
            mPage--;
        }
    }

    /**
     * 返回主布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        // Uses the activity_tradedetail layout, which must contain the recyclerview id that the
        // binder requires.
        return R.layout.activity_tradedetail;
    }

    /**
     * 返回进入动画
     *
     * @return
     */
    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 网络连接成功触发方法
     *
     * @param type
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * 网络连接断开触发方法
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 重写发布eventbus消息
     *
     * @param event
     */
    @Override
    protected void onPubEvent(EventCenter event) {

    }

    /**
     * 是否接受eventbus消息
     *
     * @return
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 是否使用进入动画
     *
     * @return
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 是否使用透明通知栏
     *
     * @return
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
