/*
 * Shows a searchable, paged list of classroom entries. initViewsAndEvents sets up the list, the
 * presenter and the search box. A search, a pull-to-refresh, a load-more or a refresh event all go
 * through postData, which asks ClassRoomPresenter for page mPage filtered by mTitle. The presenter
 * answers through showClassRoomSuccess, which fills the adapter and advances mPage, and through
 * refreshOver, which ends the refresh state. No request is sent at start, so the list stays empty
 * until the first search, refresh or event.
 */
package com.velvovio.yj.ui.classroom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.utils.AndroidBug5497Workaround;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu5Adapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.fragments.home.HomeClassRoomFragment;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ClassRoomActivity extends BaseActivity implements IClassRoomView{
    @Bind(R.id.classroom_recyclerview)
    LRecyclerView mLRecyclerView;
    @Bind(R.id.serch_et)
    EditText mSerchEt;

    String mFrom;
    /**
     * mFType and mRecommend are sent unchanged in every request, since nothing here reassigns them
     * from "0".
     */
    String mFType = "0";
    String mRecommend = "0";
    /**
     * Holds the last non-empty search text; it stays null until the first search, so earlier
     * requests send a null title.
     */
    String mTitle;
    private HomeMenu5Adapter mAdapter;
    /**
     * Holds the next page to request. It starts at 0, a refresh sets it to 1, and each non-empty
     * page that arrives adds one.
     */
    int mPage;
    GridLayoutManager gridLayoutManager;

    ClassRoomPresenter mClassRoomPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_classroom;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void initViewsAndEvents() {
        initTopBar();
        initRecyclerView();
        // postData dereferences this presenter, so it must exist before any search, refresh,
        // load-more or event can call postData.
        mClassRoomPresenter = new ClassRoomPresenter(this,mContext);
        AndroidBug5497Workaround.assistActivity(this);
        initSerch();

        mSerchEt.setHint("请输入标题");
    }

    /** 初始化搜索 */
    private void initSerch(){
        mSerchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs; a matching
                // action returns true so the editor does not act on it itself.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // A search runs on the IME action (no key event) or on a key-up event, so one
                    // Enter press with both down and up posts a single request. Empty text is
                    // ignored and mTitle keeps its previous value.
                    if (event == null || (event.getAction() == KeyEvent.ACTION_UP)) {
                        String content = mSerchEt.getText().toString();

                        if (!TextUtils.isEmpty(content)) {
                            mTitle = content;
                            showLoadingDialog("加载中");
                            postData(true);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter){
        // A classroom refresh event reloads from page 1 with the current search title.
        if (eventCenter.getEventCode() == EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH) {
            postData(true);
        }
    }

    /**
     * A refresh restarts at page 1, while load-more reuses mPage, which showClassRoomSuccess has
     * already advanced. For example, after pages 1 and 2 have arrived, mPage is 3, so load-more
     * asks for page 3.
     */
    private void postData(boolean isRefresh){
        if(isRefresh){
            mPage = 1 ;
        }
        // Every request here asks for free classes, with the current type, recommend flag and
        // title.
        mClassRoomPresenter.postClassRoom(mPage,mFType, HomeClassRoomFragment.CLASSROOM_FREE, mRecommend, null, mTitle,"");
    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        gridLayoutManager = new GridLayoutManager(mContext, 1);


        mLRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new HomeMenu5Adapter(mContext,mScreenWidth);
        // The list is given the wrapper, while data changes go straight to mAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(lRecyclerViewAdapter);
        mLRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                postData(true);

            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                postData(false);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void refreshOver() {
        // The null check covers a presenter callback that arrives after the views have been
        // unbound.
        if(mLRecyclerView != null){
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }

    }

    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry commentModel) {

    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty or null list leaves mPage as
     * it is, empties the list on page 1 and ends load-more.
     */
    @Override
    public void showClassRoomSuccess(ClassRoomEntry commentModel) {
        // A status other than 1 shows the server message. A status of 1 with the list already
        // unbound also lands in the toast branch.
        if(commentModel.commEntry.status == 1 && mLRecyclerView != null){
            if(commentModel.mList != null && !commentModel.mList.isEmpty()){
                if(mPage == 1){
                    mAdapter.setDataList(commentModel.mList);
                }else {
                    mAdapter.addAll(commentModel.mList);
                }

                mPage ++;

                // A page shorter than BaseApi.PAGE_SIZE_INT ends load-more, while a full page
                // keeps it on. If the last page is exactly full, one more request is needed, and
                // its empty answer then stops load-more.
                if(commentModel.mList.size() < BaseApi.PAGE_SIZE_INT){
                    mLRecyclerView.setNoMore(true);
                }else {
                    mLRecyclerView.setNoMore(false);
                }

            } else {
                if (mPage == 1) {
                    mAdapter.clear();
                }
                mLRecyclerView.setNoMore(true);
            }
        }else {
            showToast(commentModel.commEntry.msg);
        }
    }

}
