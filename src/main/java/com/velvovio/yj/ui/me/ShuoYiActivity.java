/*
 * Shows a list whose title comes from the launch intent and loads its pages from
 * ShuoYiPresenter.postMsgList for the ac_id extra. Items appear in a one-column pull-to-refresh
 * list backed by HomeMenu6Adapter. mPage holds the next page to fetch: refresh resets it to 1,
 * load-more sends it unchanged, and showMsgSuccess advances it only after a non-empty page.
 * refreshOver ends the loading indicator.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.HomeYiEntry;
import com.velvovio.yj.presenter.me.ShuoYiPresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu6Adapter;
import com.velvovio.yj.ui.adapter.me.MsgAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IShuoYiView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ShuoYiActivity extends BaseActivity implements IShuoYiView, MsgAdapter.onItemClickListenter {
    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    HomeMenu6Adapter mAdapter;
    ShuoYiPresenter mPresenter;
    GridLayoutManager mGridLayoutManager;
    int mPage;
    /**
     * Read straight from the intent in initViewsAndEvents rather than in getBundleExtras; ac_id is
     * sent with every list request.
     */
    String title,ac_id;

    /**
     * 初始化视图
     */
    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        // Both extras are read before any request, since the first postMsgList call needs ac_id.
        title = getIntent().getStringExtra("title");
        ac_id = getIntent().getStringExtra("ac_id");
        mTopbarTitleTv.setText(title);

        initRecyclerView();

        mPresenter = new ShuoYiPresenter(this, mContext);
        showLoadingDialog("加载中");
        mPage = 1;
        mPresenter.postMsgList(mPage,ac_id);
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
        // A span count of 1 lays the items out as a single column.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);

        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size)
                .setVertical(R.dimen.divider_size)
                .setColorResource(R.color.div_gray)
                .build();

        mLRecyclerView.addItemDecoration(divider);

        mAdapter = new HomeMenu6Adapter(mContext, mScreenWidth);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list through setDataList.
                mPage = 1;
                mPresenter.postMsgList(mPage,ac_id);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage is not incremented here because showMsgSuccess already moved it past the
                // last page shown; after two full pages it is 3.
                mPresenter.postMsgList(mPage,ac_id);
            }
        });
    }

    @Override
    public void showMsgSuccess(HomeYiEntry entry) {
        // The null check covers a response that arrives after the binder's unbind cleared the
        // view.
        if(entry.commEntry.status == 1 && mLRecyclerView != null) {
            // An empty page returns before mPage++, ends load-more, and on page 1 empties the list.
            if(entry.mList == null || entry.mList.isEmpty()) {
                if (mPage == 1) {
                    mAdapter.clear();
                }
                mLRecyclerView.setNoMore(true);
                return ;
            }

            if (mPage == 1) {
                mAdapter.setDataList(entry.mList);
            } else {
                mAdapter.addAll(entry.mList);
            }
            mPage++;

            // For example, if PAGE_SIZE_INT were 10, a 4-item page turns load-more off and a
            // 10-item page keeps it on.
            if(entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
                mLRecyclerView.setNoMore(true);
            } else {
                mLRecyclerView.setNoMore(false);
            }
        } else {
            // A failed status leaves mPage and the list unchanged, so the next load-more asks for
            // the same page.
            showToast(entry.commEntry.msg);
        }
    }

    /**
     * Ends the refresh or load-more indicator, skipping it if the bound view has already been
     * cleared.
     */
    @Override
    public void refreshOver() {
        if(mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * 返回主布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shuoyi;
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
