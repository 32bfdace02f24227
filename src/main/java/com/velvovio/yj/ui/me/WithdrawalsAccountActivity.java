/*
 * Lists the user's withdrawal accounts in a paged pull-to-refresh list and lets the user pick,
 * open, add or delete one. The presenter loads a page on every resume, on pull-down with page
 * reset to 1, and on load-more with page raised. Its reply reaches showSuccess, which replaces the
 * rows for page 1 and appends them otherwise. Deletions answer in del, which refreshes the list.
 * The isWithdraw extra decides whether tapping a row returns it to the caller or opens it.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.presenter.me.WithdrawalsAccountPresenter;
import com.velvovio.yj.ui.adapter.me.WithdrawalsAccountAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.WithdrawalsAccountView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalsAccountActivity extends BaseActivity implements WithdrawalsAccountView {
    @Bind(R.id.mListView)
    LRecyclerView mListView;
    private WithdrawalsAccountAdapter mAdapter;
    /**
     * Page number of the request in flight or last sent; refresh resets it to 1, load-more raises
     * it before posting, and showSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Holds the same rows the adapter shows; item clicks and deletes index into it by position,
     * and showSuccess may swap it for the reply's list.
     */
    private List<WithdrawalsAccountEntry.DataBean> list;
    private WithdrawalsAccountPresenter presenter;
    private boolean isWithdraw;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawals_account;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives false, so only callers that pass true get the pick-and-return
        // behaviour.
        isWithdraw = extras.getBoolean("isWithdraw",false);//提现进入=true

    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("账户管理");
        mTopbarRightTv.setText("添加");

        list = new ArrayList<>();
        presenter = new WithdrawalsAccountPresenter(this, mContext);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawalsAccountAdapter(mContext, list);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mListView.setAdapter(lRecyclerViewAdapter);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts the current page, which is 1 on first show; after a load-more it is still the last
        // page loaded, so that reply takes the append branch of showSuccess.
        showLoadingDialog(BaseApi.LOADING);
        presenter.post(page);
        initStatusBar(false);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new WithdrawalsAccountAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("object", list.get(position));
                // In pick mode the row goes back to the caller as the "object" extra with
                // RESULT_OK and this screen closes; otherwise the same row is passed to
                // AddAccountActivity in the bundle.
                if(isWithdraw){
                    Intent intent = new Intent();
                    intent.putExtra("object",(Serializable)list.get(position));
                    setResult(RESULT_OK,intent);
                    finish();
                }else
                readyGo(AddAccountActivity.class, bundle);

            }

            @Override
            public void onDel(final int position) {
                new MaterialDialog.Builder(mContext)
                        .content("是否删除该账号")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //点击事件
                                if (which == DialogAction.POSITIVE) {
                                    presenter.del(list.get(position).bankid);
                                    dialog.dismiss();
                                } else if (which == DialogAction.NEGATIVE) {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .positiveColorRes(R.color.color_text_red_f26)
                        .negativeColorRes(R.color.color_text_red_f26)
                        .show();
            }
        });
        mListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.post(page);

            }
        });
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.post(page);
            }
        });
    }

    @Override
    public void showSuccess(WithdrawalsAccountEntry entry) {
        try{
            // Ends the refresh or load-more indicator before the rows are applied.
            mListView.refreshComplete(BaseApi.PAGE_SIZE_INT_10);
            // A short page marks the end: with a page size of 10, a reply of 7 rows sets noMore
            // and stops load-more, while 10 rows keeps it on.
            if (entry.data.size() < BaseApi.PAGE_SIZE_INT_10) {
                mListView.setNoMore(true);
            } else {
                mListView.setNoMore(false);
            }
            if (page == 1) {
                // Page 1 replaces the field with the reply's list, so later appends grow that
                // list.
                list = entry.data;
                mAdapter.refresh(list);
            } else {
                // list keeps every loaded row, and the adapter shows them all.
                list.addAll(entry.data);
                mAdapter.refresh(list);

            }
        }catch (Exception e){
            // A null data list or any other failure is only logged, and the rows stay as they
            // were.
            e.printStackTrace();
        }

    }

    @Override
    public void showFail(String str) {

    }

    @Override
    public void del(CommEntry commEntry) {
        if (commEntry.status == 1) {
            showToast("删除成功!");
            // Triggers the list view's refresh, which runs the OnRefreshListener set above, so
            // page goes back to 1 and a new request is sent.
            mListView.refresh();
        } else
            showToast(commEntry.msg);
    }


    @OnClick(R.id.topbar_right_text)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Opens AddAccountActivity with no bundle, unlike a row click, which passes the
                // row.
                readyGo(AddAccountActivity.class);
                break;
        }
    }

    /**
     * Base-class options: no event bus, translucency on, no custom transition, and empty network
     * and event callbacks.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

}
