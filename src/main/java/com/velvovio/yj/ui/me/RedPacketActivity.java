/*
 * Shows the user's red packets in a one-column pull-to-refresh list and, depending on the launch
 * extras, either hands a chosen packet back to the caller or opens a teacher list for it.
 * getBundleExtras stores the code and service_id extras; when code is "1" every request goes
 * through postOrderRedPacket with service_id, otherwise through postRedPacket. The presenter's
 * answers arrive in showRedPacketSuccess, which fills or extends the adapter and advances mPage,
 * and in refreshOver, which ends the list's loading indicator. mPage holds the next page to fetch,
 * so refresh resets it to 1 and load-more sends it unchanged.
 */
package com.velvovio.yj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.RedPacketEntry;
import com.velvovio.yj.presenter.me.RedPacketPresenter;
import com.velvovio.yj.ui.adapter.me.RedPacketAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IRedPacketView;
import com.velvovio.yj.utils.CommUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class RedPacketActivity extends BaseActivity implements IRedPacketView,RedPacketAdapter.onItemClickListenter {
    @Bind(R.id.common_toolbar_div)
    View common_toolbar_div;
    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    RedPacketAdapter mAdapter;
    RedPacketPresenter mPresenter;
    GridLayoutManager mGridLayoutManager;
    /**
     * Next page to request, starting at 1; refresh resets it and showRedPacketSuccess advances it
     * only after a non-empty page.
     */
    int mPage;

    int redId,redCount;
    /**
     * Code passed to setResult; it stays RESULT_CANCELED until a packet is picked in order mode,
     * when it becomes 1.
     */
    int resultCode = RESULT_CANCELED;

    /**
     * Launch mode taken from the extras; "1" selects the order request and the pick-and-return
     * click behaviour.
     */
    private String code = "";
    private String service_id = "";

    /**
     * 初始化视图
     */
    @Override
    protected void initViewsAndEvents() {
        initTopBar();

        mTopbarTitleTv.setText("我的红包");

        common_toolbar_div.setVisibility(View.GONE);

        initRecyclerView();

        mPresenter = new RedPacketPresenter(this, mContext);
        showLoadingDialog("加载中");
        mPage = 1;
        // getBundleExtras must have stored code by now, because this check decides which endpoint
        // loads the first page.
        if(code.equals("1")) {
            mPresenter.postOrderRedPacket(mPage,service_id);
        } else {
            mPresenter.postRedPacket(mPage);
        }
    }

    /**
     * 获取传递过来的数据
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The empty default keeps code non-null for the equals checks that choose the request
        // path.
        code = bundle.getString("code", "");
        service_id = bundle.getString("service_id");
    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);

        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.margin_size_20_10dp)
                .setVertical(R.dimen.margin_size_20_10dp)
                .setColorResource(R.color.white)
                .build();

        mLRecyclerView.addItemDecoration(divider);

        // The adapter gets this activity as its click listener, which is how taps reach
        // onItemClick.
        mAdapter = new RedPacketAdapter(mContext, mScreenWidth,this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting over at page 1 makes the response replace the list instead of appending
                // to it.
                mPage = 1;
                if(code.equals("1")) {
                    mPresenter.postOrderRedPacket(mPage,service_id);
                } else {
                    mPresenter.postRedPacket(mPage);
                }
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No increment here because mPage already names the next page; after page 1 comes
                // back full, mPage is 2 and this asks for page 2.
                if(code.equals("1")) {
                    mPresenter.postOrderRedPacket(mPage,service_id);
                } else {
                    mPresenter.postRedPacket(mPage);
                }
            }
        });
    }

    @Override
    public void showRedPacketSuccess(RedPacketEntry entry) {
        // The null check covers a response arriving after the binder's unbind cleared the view.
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

            // A short page turns load-more off. For example, if PAGE_SIZE_INT were 10, a 7-item
            // page sets no-more while a 10-item page leaves it on.
            if(entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
                mLRecyclerView.setNoMore(true);
            } else {
                mLRecyclerView.setNoMore(false);
            }
        } else {
            // A non-success status only shows the server message; mPage and the list stay as they
            // were, so a retry asks for the same page.
            showToast(entry.commEntry.msg);
        }
    }

    /**
     * Stops the pull-to-refresh or load-more indicator, skipping it if the bound view has already
     * been cleared.
     */
    @Override
    public void refreshOver() {
        if(mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @Override
    public void onItemClick(int position) {
        // In order mode the tapped packet's id, fullmoney and discount go back to the caller under
        // the keys redId, fullCount and disConut, with result code 1.
        if(code.equals("1")) {
            resultCode = 1;
            Intent intent = new Intent();
            intent.putExtra("redId", mAdapter.getDataList().get(position).id);
            intent.putExtra("fullCount", mAdapter.getDataList().get(position).fullmoney);
            intent.putExtra("disConut", mAdapter.getDataList().get(position).discount);
            setResult(resultCode, intent);
            finish();
        } else {
            // Otherwise the tap opens the teacher list for the packet's tutorcate_id through
            // CommUtil and then closes this screen.
            CommUtil.doTeacherList(mContext,null,mAdapter.getDataList().get(position).tutorcate_id,null);
            finish();
        }
    }

    /**
     * 返回主布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_redpacket;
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
