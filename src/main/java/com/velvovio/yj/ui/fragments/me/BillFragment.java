/*
 * Shows a paged, searchable list of orders, filtered by the "flag" and "flagbill" arguments, and
 * lets a user or teacher act on each row. Pages are requested through BillPresenter, which reports
 * back through showBillSuccess, showUPdateStatusSuccess and refreshOver. mPage is the shared
 * paging state: it is reset to 1 on refresh or search, advanced before load-more, and read in
 * showBillSuccess to choose between replacing and appending rows. Row buttons reach the adapter
 * callback as action strings. Each one either posts a status change, opens a pay, refund or
 * comment screen, or fetches the buyer's details through CommInteractor to open a chat in
 * onSuccess. A successful status change, or a teacher comment returning OK, reloads from page one.
 */
package com.velvovio.yj.ui.fragments.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.BillDetailEntry;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentDetailEntry;
import com.velvovio.yj.beans.RefundDetailEntry;
import com.velvovio.yj.beans.UserDetailEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.me.BillPresenter;
import com.velvovio.yj.third.im.SessionHelper;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.me.BillAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.me.AplayMoneyActivity;
import com.velvovio.yj.ui.me.AplayMoneyStatusActivity;
import com.velvovio.yj.ui.me.CommentAddActivity;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.me.IBillView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillFragment extends BaseFragment implements IBillView, BaseLoadedListener<Object> {

    /**
     * 列表
     */
    @Bind(R.id.classroom_recyclerview)
    LRecyclerView mLRecyclerView;
    private BillAdapter mAdapter;
    /**
     * 当前是第几页数据
     */
    int mPage;
    /**
     * 条件
     */
    String mFlag;
    /**
     * Integer from the "flagbill" argument. Together with mFlag it is passed both to the
     * presenter's order query and to the adapter.
     */
    int mFlagBill;
    /**
     * 列表展示及管理类
     */
    GridLayoutManager gridLayoutManager;
    /**
     * 数据管理类
     */
    BillPresenter mBillPresenter;

    /**
     * 搜索
     */
    private String search_key;
    /**
     * Buyer uid stored by getPhone. onSuccess reads it to address the chat session, because the
     * interactor's reply does not carry it.
     */
    private String to_uid;
    private String phone;

    /**
     * Reloads from page one each time the fragment becomes visible again.
     */
    @Override
    protected void onUserVisible() {
        postData(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bill;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before postData and before any row callback runs. The arguments
        // must be read before initRecyclerView, which hands mFlag and mFlagBill to the adapter.
        mBillPresenter = new BillPresenter(this, mContext);
        mFlag = getArguments().getString("flag");
        mFlagBill = getArguments().getInt("flagbill");
        initRecyclerView();
        postData(true);
    }

    /**
     * 请求订单
     *
     * @param boo 是否从第一页开始
     */
    private void postData(boolean boo) {
        // true resets to page one, which also makes showBillSuccess replace the rows. false keeps
        // mPage, which load-more has already advanced.
        if (boo) {
            mPage = 1;
        }
        mBillPresenter.postMyOrder(mPage, mFlagBill, mFlag, search_key);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 接收订单搜索
     *
     * @param eventCenter
     */
    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // Only search events are handled. The key stays set for every later request, including
        // load-more, until another search event or setSearchKey changes it.
        if (eventCenter.getEventCode() == EventCenter.EVENT_CODE_SEARCHORDER) {
            search_key = (String) eventCenter.getData();
            showLoadingDialog("");
            postData(true);
        }
    }

    /**
     * 初始化下拉列表
     */
    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size_big).setVertical(R.dimen.divider_size_big).
                        setColorResource(R.color.bg_gray).build();
        mLRecyclerView.addItemDecoration(itemDecoration);
        // data names which row button was pressed and position is the row. Strings not matched
        // below do nothing.
        mAdapter = new BillAdapter(mContext, mScreenWidth, mFlag, mFlagBill, new BillAdapter.CallBack() {
            @Override
            public void CallBack(Object data, int position) {
                // The entry is captured as final so the dialog callbacks below act on this order
                // even if the list reloads while a dialog is open.
                final BillEntry mBillEntry = mAdapter.getItem(position);
                Bundle mBundle = new Bundle();
                if ("user_cancleorder".equals(data)) {//取消订单
                    mBillPresenter.postOrderStatusUpdate(mBillEntry.order_id, "cancel", false);
                } else if ("user_pay".equals(data)) {//去支付
                    mBundle.putString("toid", mBillEntry.order_id);
                    mBundle.putString("total_amount", mBillEntry.total_amount);
                    mBundle.putString("freight_amount", "");
                    readyGo(PayActivity.class, mBundle);
                } else if ("user_zixun".equals(data)) {//去申请退款
                    // is_refound "1" opens the refund application. "2" opens the refund status
                    // with request code 100, which onActivityResult ignores. Any other value does
                    // nothing.
                    if ("1".equals(mBillEntry.is_refound)) {
                        mBundle.putSerializable("entry", mBillEntry);
                        readyGo(AplayMoneyActivity.class, mBundle);
                    } else if ("2".equals(mBillEntry.is_refound)) {
                        mBundle.putSerializable("entry", mBillEntry);
                        readyGoForResult(AplayMoneyStatusActivity.class, 100, mBundle);
                    }
                } else if ("user_qurenwancheng".equals(data)) {//确认完成
                    // The user's confirmation passes false as the third argument, whereas the
                    // teacher actions further down pass true.
                    new MaterialDialog.Builder(mContext)
                            .content("是否确认已解答?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Only the positive button posts the change. Negative just
                                    // dismisses, and other ways of closing the dialog do nothing.
                                    if (which == DialogAction.POSITIVE) {
                                        mBillPresenter.postOrderStatusUpdate(mBillEntry.order_id, "confirm", false);
                                    } else if (which == DialogAction.NEGATIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .show();

                } else if ("user_qupingjia".equals(data)) {//用户去评价
                    mBundle.putSerializable("entry", mBillEntry);
                    readyGo(CommentAddActivity.class, mBundle);
                } else if ("user_tuikuanxiangqing".equals(data)) {//退款详情
                    mBundle.putSerializable("entry", mBillEntry);
                    readyGoForResult(AplayMoneyStatusActivity.class, 100, mBundle);
                } else if ("teacher_qujieda".equals(data)) {//去接答 去私信
                    // Only starts the request. The chat opens later in onSuccess, once the buyer's
                    // details arrive.
                    getPhone(mBillEntry.buyerUid);
                } else if ("teacher_yijieda".equals(data)) {//已解答
                    new MaterialDialog.Builder(mContext)
                            .content("是否确认已解答?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        mBillPresenter.postOrderStatusUpdate(mBillEntry.order_id, "confirm", true);
                                    } else if (which == DialogAction.NEGATIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .show();
                } else if ("teacher_qupingjia".equals(data)) {//老师去评价
                    mBundle.putSerializable("entry", mBillEntry);
                    mBundle.putString("order_id", mBillEntry.order_id);
                    mBundle.putBoolean("isTecherPj", true);
                    // Request code 1 is the only one onActivityResult acts on: an OK result
                    // reloads the list.
                    readyGoForResult(CommentAddActivity.class, 1, mBundle);
                } else if ("teacher_qurenwancheng".equals(data)) {//老师确认完成
                    // Unlike the user's confirmation and the teacher's answered action, this posts
                    // at once with no dialog.
                    mBillPresenter.postOrderStatusUpdate(mBillEntry.order_id, "confirm", true);
                }
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                postData(true);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so postData(false) asks for the next
                // one. For example, after page 1 has loaded, load-more requests page 2.
                mPage++;
                postData(false);
            }
        });
    }

    /**
     * 获取手机号码
     */
    private void getPhone(String uid) {
        this.to_uid = uid;
        // This fragment is the listener, so the reply arrives in onSuccess or onException under
        // the tag "getphone".
        CommInteractor interactor = new CommInteractor(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", YJApplication.TOKEN);
        interactor.post("getphone", BaseApi.ROOT_URL + "main/UserDetail.html", params);
    }

    @Override
    public void showCommentSuccess(CommEntry data) {

    }

    @Override
    public void showAplyMoneyStatusSuccess(RefundDetailEntry data) {

    }

    @Override
    public void showAplyMoneySuccess(CommEntry data) {

    }

    @Override
    public void showBillDetailSuccess(BillDetailEntry data) {

    }

    @Override
    public void showCommentDetailSuccess(CommentDetailEntry data) {

    }

    @Override
    public void showBillSuccess(BillEntry data) {
        // Needs status 1 and a list that is still bound. A null list with status 1 changes
        // nothing, and a failed status shows the server message.
        if (data.commEntry.status == 1 && mLRecyclerView != null) {
            if (data.mList != null) {
                // Page 1 replaces the rows, which covers refresh and search. Any later page is
                // appended.
                if (mPage == 1) {
                    mAdapter.setDataList(data.mList);
                } else {
                    mAdapter.addAll(data.mList);
                }

                // A short page is taken as the last one. For example, 7 rows when
                // BaseApi.PAGE_SIZE_INT is 10 turns load-more off, while a full page keeps it on.
                if (data.mList.size() < BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
            }
        } else {
            showToast(data.commEntry.msg);
        }
    }


    @Override
    public void showUPdateStatusSuccess(CommEntry data) {
        // Reloads page one so each row's buttons match the order's new state. The reload is
        // skipped once the view is unbound.
        if (data.status == 1 && mLRecyclerView != null) {
            postData(true);//刷新
        } else {
            showToast(data.msg);
        }
    }

    @Override
    public void refreshOver() {
        // Ends the list's refresh or loading state. It is skipped once unbind has set the view to
        // null.
        if (mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @Override
    public void onException(String tag) {
        // The tag string itself is shown as the message.
        Toast.makeText(getActivity(), tag, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String tag, Object data) {

        // Only the "getphone" reply from getPhone is handled; other tags are ignored.
        if (tag.equals("getphone")) {
            try {
                // With no "data" object, res is null. That exception, and getString on a missing
                // key, are caught: no session opens and the network error is shown.
                JSONObject res = new JSONObject((String) data).optJSONObject("data");

                this.phone = res.getString("username");

                UserDetailEntry mUserDetailEntry = new UserDetailEntry();
                mUserDetailEntry.username = res.getString("username");
                mUserDetailEntry.phone = res.getString("phone");
                mUserDetailEntry.nickname = res.getString("nickname");
                mUserDetailEntry.phone_msg = res.optString("phone_msg");

                // The extra string joins phone, nickname and phone_msg with "&cx&". phone_msg uses
                // optString, so a missing key gives an empty string instead of throwing like the
                // other keys.
                SessionHelper.startP2PSession(getActivity(), to_uid, mUserDetailEntry.phone
                        + "&cx&" + mUserDetailEntry.nickname + "&cx&" + mUserDetailEntry.phone_msg);

            } catch (Exception e) {
                showToast(BaseApi.NETWORK_ERROR);
            }

        }
    }

    /**
     * With is false the key is only stored, and it takes effect at the next request, such as a
     * refresh or becoming visible.
     */
    public void setSearchKey(String key, boolean is) {
        this.search_key = key;
        if (is) {
            showLoadingDialog("");
            postData(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are considered, and within them only request code 1.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        showLoadingDialog("");
                        postData(true);
                        break;
                }
                break;
        }
    }
}
