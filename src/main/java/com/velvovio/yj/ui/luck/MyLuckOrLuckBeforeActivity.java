/*
 * Shows a paged list of luck entries in one of two modes, chosen by the "flag" extra: past entries
 * (1) or the user's own (2). Setup sets the title, builds the list, creates the presenter and
 * requests page 1 behind a loading dialog. Pull-to-refresh resets the page to 1, and load-more
 * requests the current page. The presenter answers through showLuckSuccess, which replaces or
 * appends rows and advances the page, and through refreshOver, which ends the refresh. Tapping a
 * row opens LuckDetailActivity with that entry's a_id.
 */
package com.velvovio.yj.ui.luck;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.LuckEntry;
import com.velvovio.yj.presenter.luck.LuckPresenter;
import com.velvovio.yj.ui.adapter.luck.LuckBeforeAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.luck.ILuckView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 我的运势\往期运势
 */

public class MyLuckOrLuckBeforeActivity extends BaseActivity implements ILuckView,LuckBeforeAdapter.onItemClickListenter {

    /**
     * The two mode values are compared with mFlag and are also passed by other screens as the
     * "flag" extra.
     */
    public static int FLAG_LUCK_BEFORE = 1;
    public static int FLAG_LUCK_MY = 2;

    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    LuckBeforeAdapter mAdapter;
    GridLayoutManager mGridLayoutManager;

    LuckPresenter mPresenter;

    /**
     * This holds the next page to request. It starts at 1 and goes up only after a non-empty page.
     */
    int mPage;

    /**
     * getInt returns 0 when "flag" is absent. In that case no title is set and postData sends no
     * request.
     */
    int mFlag;//1往期运势2我的运势

    @Override
    protected void initViewsAndEvents() {

        initTopBar();
        if(FLAG_LUCK_BEFORE == mFlag){
            mTopbarTitleTv.setText("往期运势");
        }else if(FLAG_LUCK_MY == mFlag){
            mTopbarTitleTv.setText("我的运势");
        }

        initRecyclerView();
        mPresenter = new LuckPresenter(this,mContext);

        mPage = 1;
        showLoadingDialog("加载中");
        postData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_luck_before;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mFlag = extras.getInt("flag");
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    private void initRecyclerView(){
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        mGridLayoutManager = new GridLayoutManager(mContext,1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);
        // The adapter gets the mode too, so its rows can differ between the two lists.
        mAdapter = new LuckBeforeAdapter(mContext,mScreenWidth,this,mFlag);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset comes before the request so that the reply replaces the list instead
                // of appending to it.
                mPage = 1;
                postData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This asks for mPage, which was already advanced past the last non-empty page.
                postData();
            }
        });
    }

    private void postData(){
        if(FLAG_LUCK_BEFORE == mFlag){
            mPresenter.postLuck(mPage);
        }else if(FLAG_LUCK_MY == mFlag){
            mPresenter.postMyLuck(mPage);
        }

    }

    @Override
    public void showLuckSuccess(LuckEntry luckEntry) {

        // This runs only for a successful status while the list view is still bound. Otherwise the
        // else branch shows the message.
        if(luckEntry.commEntry.status== 1&&mLRecyclerView!=null){
            // An empty page leaves mPage as it is, ends load-more, and on page 1 empties the list.
            if(luckEntry.mList!=null&&!luckEntry.mList.isEmpty()){
                if(mPage==1){
                    mAdapter.setDataList(luckEntry.mList);
                }else{
                    mAdapter.addAll(luckEntry.mList);
                }
                // For example, after page 1 returns a full page, mPage becomes 2 and load-more
                // stays enabled.
                mPage++;
                // A page shorter than PAGE_SIZE_INT is treated as the last one, so load-more is
                // turned off.
                if(luckEntry.mList.size()< BaseApi.PAGE_SIZE_INT){
                    mLRecyclerView.setNoMore(true);
                }else{
                    mLRecyclerView.setNoMore(false);
                }
            }else{
                if(mPage==1){
                    mAdapter.clear();
                }
                mLRecyclerView.setNoMore(true);
            }
        }else{
            showToast(luckEntry.commEntry.msg);
        }

    }

    @Override
    public void showLuckDetailSuccess(LuckEntry luckEntry) {

    }

    @Override
    public void refreshOver() {
        if(mLRecyclerView!=null){
            // This ends the refresh or load-more indicator once the presenter reports that the
            // request is finished.
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @Override
    public void onItemClick(int position) {

        // The position is resolved through mAdapter, and the entry's a_id becomes the "a_id" extra
        // that LuckDetailActivity loads and uses to hide its OK button.
        LuckEntry entry = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("a_id",entry.a_id);
        readyGo(LuckDetailActivity.class,bundle);

    }
}
