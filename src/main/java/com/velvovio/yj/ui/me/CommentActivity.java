/*
 * Lists a tutor's comments in a paged, pull-to-refresh list and lets the user open a reply screen
 * for one of them. initViewsAndEvents builds the list and the presenter and asks for page 1 for
 * the "tutor_id" extra. Refresh, load-more and a successful reply all go back through
 * postTeacherComment. Results arrive in showTeacherCommentSuccess, which replaces or appends rows
 * and moves mPage, and in refreshOver, which tells the list that the request finished.
 */
package com.velvovio.yj.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.presenter.teacher.CommentPresenter;
import com.velvovio.yj.ui.adapter.me.CommentAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.teacher.ICommentView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class CommentActivity extends BaseActivity implements ICommentView, CommentAdapter.onItemClickListenter {

    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    CommentAdapter mAdapter;
    GridLayoutManager mGridLayoutManager;

    CommentPresenter mPresenter;
    /**
     * The next page to request: it is reset to 1 for a fresh load and advanced only after a
     * non-empty page arrives, so load-more asks again for the same page after an empty or failed
     * response.
     */
    int mPage;

    String tutor_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.tutor_id = extras.getString("tutor_id");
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("全部评论");
        initRecyclerView();
        mPresenter = new CommentPresenter(this,mContext);
        mPage = 1;
        showLoadingDialog("加载中");
        mPresenter.postTeacherComment(mPage,tutor_id);
    }

    private void initRecyclerView(){
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size)
                .setVertical(R.dimen.divider_size)
                .setColorResource(R.color.div_gray)
                .build();
        mLRecyclerView.addItemDecoration(divider);
        mAdapter = new CommentAdapter(mContext,mScreenWidth,this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(lRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success replace the list with setDataList instead
                // of appending.
                mPage = 1;
                mPresenter.postTeacherComment(mPage,tutor_id);
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage already holds the next page number, advanced by the last success.
                mPresenter.postTeacherComment(mPage,tutor_id);
            }
        });
    }

    @Override
    public void showTeacherCommentSuccess(CommentEntry entry) {
        // The view null check drops responses that arrive after unbind has cleared mLRecyclerView.
        if (entry.commEntry.status == 1 && mLRecyclerView != null) {
            // An empty list leaves mPage as it is, ends load-more, and on page 1 empties the list.
            if (entry.mList != null && !entry.mList.isEmpty()) {
                if (mPage ==1)
                    mAdapter.setDataList(entry.mList);
                else
                    mAdapter.addAll(entry.mList);
                mPage++;
                // If PAGE_SIZE_INT were 10, page 1 with 10 rows would set mPage to 2 and keep
                // load-more on; page 2 with 4 rows would append them, set mPage to 3 and stop
                // load-more.
                if (entry.mList.size()< BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
            } else {
                if (mPage == 1)
                    mAdapter.clear();
                mLRecyclerView.setNoMore(true);
            }
        } else {
            // A status other than 1 shows the server message and leaves the list, mPage and the
            // load-more state as they were.
            showToast(entry.commEntry.msg);
        }

    }

    @Override
    public void refreshOver() {
        // Guarded like the success callback, since the view may already be unbound.
        if (mLRecyclerView != null)
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onReply(int position) {
        // Reads the row at position from the adapter's data list and opens CommentAddActivity for
        // its order_id, with isTecherPj true, under request code 1.
        CommentEntry  commentEntry = mAdapter.getDataList().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("order_id",commentEntry.order_id);
        bundle.putBoolean("isTecherPj",true);
        readyGoForResult(CommentAddActivity.class,1,bundle);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK, as started by onReply, reloads page 1 so that a new
        // reply shows; cancelling leaves the list as it was.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            mPage = 1;
            showLoadingDialog("加载中");
            mPresenter.postTeacherComment(mPage,tutor_id);
        }
    }
}
