/*
 * Shows the user's own topics as a paged, pull-to-refresh list filtered by a category strip. On
 * start it asks for the category list; onSuccess parses it, fills the horizontal strip, selects
 * the first category and loads page 1. Tapping a category sets fc_id, f_type and mFType, and
 * postData then picks the presenter call from mFType. Results come back through
 * showClassRoomSuccess, which replaces or appends rows and advances mPage. The top-bar add icon
 * opens a dialog for choosing what kind of topic to publish.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.fCateEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu5Adapter;
import com.velvovio.yj.ui.adapter.me.Cate1Adapter;
import com.velvovio.yj.ui.adapter.me.Cate2Adapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.me.classroompublish.PublishImgActivity;
import com.velvovio.yj.ui.me.classroompublish.PublishLiveActivity;
import com.velvovio.yj.ui.me.classroompublish.PublishVidoActivity;
import com.zy.uview.MyDialog;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassRoom2Activity extends BaseActivity implements IClassRoomView, BaseLoadedListener {

    @Bind(R.id.common_toolbar_div)
    View mToolBarDiv;

    @Bind(R.id.classroom_cate)
    RecyclerView classroom_cate;
    @Bind(R.id.classroom_cate2)
    RecyclerView classroom_cate2;
    /**
     * Children of the category last passed to showCate2; the second strip's click listener reads
     * from it.
     */
    ArrayList<fCateEntry.Cate.Child> cateListChild;

    GridLayoutManager gridLayoutManager;

    @Bind(R.id.classroom_recyclerview)
    LRecyclerView mLRecyclerView;

    private HomeMenu5Adapter mAdapter;

    private Cate2Adapter cAdapter;
    /**
     * Top-level categories from the getCate response; its indexes match the selection list built
     * in showCate.
     */
    ArrayList<fCateEntry.Cate> classroomCate;
    private Cate1Adapter pAdapter;

    ClassRoomPresenter mClassRoomPresenter;

    /**
     * Next page to request: reset to 1 on refresh and increased after each successful response
     * whose list is non-null.
     */
    int mPage = 1;
    /**
     * Chooses the request in postData. Only "1", "2" and "3" send anything; any other value sends
     * nothing.
     */
    String mFType = "1";
    /**
     * Filter sent with the video and live requests.
     */
    String f_type;
    String mRecommend = "0";

    /**
     * Filter sent with the image-text request; empty after a category is deselected.
     */
    String fc_id;
    String mFrom = "myclassroom";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("我的话题");
        mTopbarRightIv.setImageResource(R.mipmap.add);
        mTopbarRightIv.setVisibility(View.VISIBLE);
        findViewById(R.id.topbar_right_iv).setVisibility(View.VISIBLE);
        mToolBarDiv.setVisibility(View.GONE);
        initializeViews();
    }

    /**
     * The presenter must exist before getCate, because the category response goes on to postData,
     * which calls mClassRoomPresenter.
     */
    public void initializeViews() {
        initRecyclerView();
        mClassRoomPresenter = new ClassRoomPresenter(this, mContext);
        mPage = 1;
        getCate();

    }

    /**
     * The list is a single-column grid wrapped in an LRecyclerViewAdapter. Pull-to-refresh reloads
     * from page 1. Load-more asks for mPage, which showClassRoomSuccess has already moved on to
     * the next page.
     */
    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new HomeMenu5Adapter(mContext, mScreenWidth);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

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


    /**
     * Example: page 1 has returned, so mPage is 2. A load-more with mFType "2" calls
     * postMyClassRoomVideo(2, f_type). A refresh sets mPage back to 1 first.
     */
    private void postData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        if ("1".equals(mFType)) {
            mClassRoomPresenter.postMyClassRoomImg(mPage, fc_id);
        } else if ("2".equals(mFType)) {
            mClassRoomPresenter.postMyClassRoomVideo(mPage, f_type);
        } else if ("3".equals(mFType)) {
            mClassRoomPresenter.postMyClassRoomLive(mPage, f_type);
        }

    }

    /**
     * The request carries the tag "getCate", and this activity receives the reply as the listener
     * through onSuccess or onException; onSuccess uses the tag to recognise the reply.
     */
    private void getCate() {
        CommInteractor commInteractor = new CommInteractor(this);
        Map<String, String> map = new HashMap<>();
        map.put("ismine", "1");//显示我的话题分类
        commInteractor.post("getCate", BaseApi.URL_GET_CATE, map);
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        if ("getCate".equals(tag)) {
            // Any failure while parsing or handling the reply, such as a null category list, is
            // only printed, so no topic list is loaded.
            try {
                String json = (String) obj;
                fCateEntry mCateEntry = new Gson().fromJson(json, fCateEntry.class);
                classroomCate = mCateEntry.getData();
                // showCate must run first because it creates pAdapter with an all-"0" selection
                // list. The first entry is then marked selected; for three categories the list
                // goes from ["0","0","0"] to ["1","0","0"].
                showCate();
                // With no categories nothing is requested, so the list stays empty and no loading
                // dialog is shown.
                if (classroomCate.size() > 0) {
                    fc_id = classroomCate.get(0).getFc_id();
                    f_type = classroomCate.get(0).getFtype();
                    mFType = f_type;
                    pAdapter.getList().set(0, "1");
                    showLoadingDialog("加载中");
                    postData(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onException(String msg) {
        showToast(msg);
    }

    /**
     * Builds a "0"/"1" selection list parallel to classroomCate. The list is final so the click
     * listener can change it and refresh the adapter.
     */
    private void showCate() {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < classroomCate.size(); i++) {
            list.add("0");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classroom_cate.setLayoutManager(linearLayoutManager);
        pAdapter = new Cate1Adapter(classroomCate, list);
        classroom_cate.setAdapter(pAdapter);
        pAdapter.setItemClickListener(new Cate1Adapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                fCateEntry.Cate cate = classroomCate.get(position);
                // Tapping the category that is already selected deselects it: fc_id is cleared,
                // its type is kept, the second strip is emptied and all topics of that type
                // reload. Example: tapping index 1 twice first gives ["0","1","0"] with that
                // category's fc_id, then ["0","0","0"] with fc_id "".
                if (list.get(position).equals("1")) {
                    fc_id = "";
                    f_type = cate.getFtype();
                    mFType = f_type;
                    list.set(position, "0");
                    pAdapter.notifyDataSetChanged();
                    if (cAdapter != null) {
                        cAdapter.clear();
                    }
                    showLoadingDialog("加载中");
                    postData(true);
                    return;
                }

                fc_id = classroomCate.get(position).getFc_id();
                f_type = cate.getFtype();
                mFType = f_type;
                showLoadingDialog("加载中");
                postData(true);

                // Exactly one entry ends up as "1", so only one category shows as selected.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.set(i, "1");
                    } else {
                        list.set(i, "0");
                    }
                }
                pAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the second strip from the children of the category at position and builds a new
     * cAdapter each time. Tapping a child takes its type and id, reloads page 1 and marks only
     * that child as selected.
     */
    private void showCate2(final int position) {
        final List<String> list = new ArrayList<>();
        cateListChild = classroomCate.get(position).getChild();
        for (int i = 0; i < cateListChild.size(); i++) {
            list.add("0");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classroom_cate2.setLayoutManager(linearLayoutManager);
        cAdapter = new Cate2Adapter(cateListChild, list);
        classroom_cate2.setAdapter(cAdapter);
        cAdapter.setItemClickListener(new Cate2Adapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                f_type = cateListChild.get(position).getFtype();
                mFType = f_type;
                fc_id = cateListChild.get(position).getFc_id();
                showLoadingDialog("加载中");
                postData(true);

                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.set(i, "1");
                    } else {
                        list.set(i, "0");
                    }
                }
                cAdapter.notifyDataSetChanged();
            }

        });

    }


    @Override
    public void showClassRoomSuccess(ClassRoomEntry entry) {
        // Rows are applied only when status is 1 and the list view is still bound. A null mList
        // changes nothing, not even mPage.
        if (entry.commEntry.status==1&&mLRecyclerView!= null) {
            if (entry.mList != null) {
                if (mPage == 1) {
                    mAdapter.setDataList(entry.mList);
                } else {
                    mAdapter.addAll(entry.mList);
                }
                mPage++;
                // A page shorter than BaseApi.PAGE_SIZE_INT turns load-more off. A full page
                // leaves it on, and mPage has already moved, for example from 1 to 2.
                if (entry.mList.size() < BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
            }
        } else {
            // Any status other than 1 shows the server's message. This branch also runs when
            // mLRecyclerView has been cleared.
            showToast(entry.commEntry.msg);
        }
    }

    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry entry) {

    }

    @Override
    public void refreshOver() {
        // Ends the refresh or load-more indicator. The null check matters because unbind clears
        // this field.
        if (mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_class_room2;
    }

    @Override
    protected boolean isBindEventBusHere() {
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @OnClick({R.id.topbar_right_iv})
    public void onclick(View view) {
        int id = view.getId();
        // The add icon in the top bar offers an image-text, video or live topic to publish.
        if (id == R.id.topbar_right_iv) {
            MyDialog.ShowDialog(this, "", new String[]{"图文", "视频", "直播"}, new MyDialog.DialogItemClickListener() {
                @Override
                public void confirm(String item) {
                    // "视频" opens the video screen and "直播" the live screen. Any other item, "图文"
                    // included, opens the image-text screen.
                    readyGo("视频".equals(item) ? PublishVidoActivity.class
                            : "直播".equals(item) ? PublishLiveActivity.class : PublishImgActivity.class);
                }
            });
        }
    }

}
