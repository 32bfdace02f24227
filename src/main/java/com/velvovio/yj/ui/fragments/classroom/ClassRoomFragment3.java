/*
 * Shows a paged list of classroom items, filtered by a two-level category picker. On setup it
 * reads the source, type and recommend flags from the arguments, prepares the list and requests
 * the category list. When the categories arrive it builds the top category row, selects the first
 * category and loads page 1. Tapping a category or sub-category changes fc_id and mFType and
 * reloads from page 1, as do pull-to-refresh, becoming visible and a refresh event; scrolling to
 * the end loads the next page. Results arrive in showClassRoomSuccess, which replaces the list on
 * page 1 and appends on later pages.
 */
package com.velvovio.yj.ui.fragments.classroom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.fCateEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.home.HomeMenu5Adapter;
import com.velvovio.yj.ui.adapter.me.Cate1Adapter;
import com.velvovio.yj.ui.adapter.me.Cate2Adapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.classroom.ClassRoomActivity;
import com.velvovio.yj.ui.fragments.home.HomeClassRoomFragment;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.velvovio.yj.utils.MLog;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassRoomFragment3 extends BaseFragment implements IClassRoomView, BaseLoadedListener {

    /**
     * Created in initViewsAndEvents; postData dereferences it without a check.
     */
    ClassRoomPresenter mClassRoomPresenter;
    @Bind(R.id.classroom_recyclerview)
    LRecyclerView mLRecyclerView;
    /**
     * These defaults are overwritten in initViewsAndEvents by the argument values, which may be
     * null.
     */
    String mFrom, mFType = "0", mRecommend = "0";
    GridLayoutManager gridLayoutManager;
    private HomeMenu5Adapter mAdapter;
    /**
     * The next page to request; reset to 1 on refresh and advanced only after a page arrives
     * successfully.
     */
    int mPage;
    @Bind(R.id.classroom_cate1)
    RecyclerView classroom_cate1;
    private Cate1Adapter pAdapter;
    private Cate2Adapter cAdapter;
    @Bind(R.id.classroom_cate2)
    RecyclerView classroom_cate2;
    ArrayList<fCateEntry.Cate.Child> cateListChild;
    ArrayList<fCateEntry.Cate> classroomCate;
    /**
     * Null until the categories load, and an empty string after a top category is deselected.
     */
    String fc_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classroom3;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Reloads page 1 every time the fragment becomes visible.
        postData(true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must be set; a missing bundle throws here.
        Bundle bundle = getArguments();
        mFrom = bundle.getString("from");
        mFType = bundle.getString("ftype");
        mRecommend = bundle.getString("recommend");
        initRecyclerView();
        mClassRoomPresenter = new ClassRoomPresenter(this, mContext);
        mPage = 1;
        // The response comes back asynchronously through onSuccess, tagged "getCate".
        getCate();
    }

    private void getCate() {
        CommInteractor commInteractor = new CommInteractor(this);
        Map<String, String> params = new HashMap<>();
        params.put("token", YJApplication.TOKEN);
        commInteractor.post("getCate", BaseApi.URL_GET_CATE, params);
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH) {
            postData(true);
        }
    }

    /**
     * Chooses the request from mFrom and mFType. Any other mFrom value, or an mFType outside "1"
     * to "3" for "myclassroom", sends nothing.
     */
    private void postData(boolean isRefresh) {
        // When loading more, mPage is kept as is, because showClassRoomSuccess already advanced it
        // past the last loaded page.
        if (isRefresh) {
            mPage = 1;
        }
        if ("homeclassroom".equals(mFrom)) {
            mClassRoomPresenter.postClassRoom(mPage, mFType, HomeClassRoomFragment.CLASSROOM_FREE, mRecommend, null, null, fc_id);
        } else if ("myclassroom".equals(mFrom)) {
            if ("1".equals(mFType)) {
                // Only the image request is filtered by fc_id; the video and live requests pass
                // mFType instead.
                mClassRoomPresenter.postMyClassRoomImg(mPage, fc_id);
            } else if ("2".equals(mFType)) {
                mClassRoomPresenter.postMyClassRoomVideo(mPage, mFType);
            } else if ("3".equals(mFType)) {
                mClassRoomPresenter.postMyClassRoomLive(mPage, mFType);
            }
        }

    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A one-column grid lays the items out as a vertical list.
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new HomeMenu5Adapter(mContext, mScreenWidth);
        // The wrapper adapter lets the list add its refresh and load-more views around the item
        // adapter.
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

    @Override
    public void showClassRoomSuccess(ClassRoomEntry classRoomEntry) {
        // A status of 1 means success. The null check skips updates once the views have been
        // unbound.
        if (classRoomEntry.commEntry.status == 1 && mLRecyclerView != null) {
            if (classRoomEntry.mList != null) {
                // Page 1 replaces the list, so a refresh or category change never mixes in old
                // items.
                if (mPage == 1) {
                    mAdapter.setDataList(classRoomEntry.mList);
                } else {
                    mAdapter.addAll(classRoomEntry.mList);
                }
                mPage++;
                // A short page means the end was reached. For example, with a page size of 10,
                // receiving 7 items disables further load-more.
                if (classRoomEntry.mList.size() < BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
            }
        } else if (classRoomEntry.commEntry.status != 1) {
            showToast(classRoomEntry.commEntry.msg);
        }
    }

    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry classRoomEntry) {

    }

    @Override
    public void refreshOver() {
        if (mLRecyclerView != null) {
            // Ends the list's refreshing or loading-more state.
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @OnClick({R.id.classrrom_serch_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.classrrom_serch_tv:
                readyGo(ClassRoomActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String whichApi, final Object param) {
        if ("getCate".equals(whichApi)) {
            try {
                Gson gson = new Gson();
                // param is expected to be a JSON string; a failed cast or parse lands in the
                // catch.
                fCateEntry fCateEntry = gson.fromJson((String) param, com.velvovio.yj.beans.fCateEntry.class);
                classroomCate = fCateEntry.getData();

                // Must run before the next lines, because it creates pAdapter.
                showCate();

                if (classroomCate.size() > 0) {
                    fc_id = classroomCate.get(0).getFc_id();
                    mFType = classroomCate.get(0).getFtype();
                    // Marks the first category as selected in the adapter's list without building
                    // its sub-category row.
                    pAdapter.getList().set(0, "1");
                    MLog.e("分类分类" + "  " + fc_id + "  " + mFType);
                    postData(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private void showCate() {
        // One "0" per category, matched to classroomCate by index; the adapter and the click
        // listener share this list.
        List<String> states = new ArrayList<>();
        for (int i = 0; i < classroomCate.size(); i++) {
            states.add("0");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classroom_cate1.setLayoutManager(manager);
        pAdapter = new Cate1Adapter(classroomCate, states);
        classroom_cate1.setAdapter(pAdapter);
        pAdapter.setItemClickListener(new Cate1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the selected category deselects it. Its type is kept but fc_id is
                // cleared, so the reload is not narrowed to that category.
                if (states.get(position).equals("1")) {
                    fc_id = "";                                          //fc_id传空值
                    mFType = classroomCate.get(position).getFtype();
                    states.set(position, "0");
                    pAdapter.notifyDataSetChanged();
                    // the sub-category list only exists once a category was expanded
                    if (cAdapter != null) {
                        cAdapter.clear();
                    }
                    //去掉点击这项
                    showLoadingDialog("加载中");
                    MLog.e("分类分类" + "  " + fc_id + "  " + mFType);
                    postData(true);
                } else {
                    fc_id = classroomCate.get(position).getFc_id();
                    mFType = classroomCate.get(position).getFtype();
                    showLoadingDialog("加载中");
                    MLog.e("分类分类" + "  " + fc_id + "  " + mFType);
                    postData(true);
                    // Rebuilds the sub-category row for the tapped category, replacing any
                    // previous one.
                    showCate2(position);
                    // Only the tapped index ends up "1"; for example, with [1,0,0], tapping index
                    // 2 gives [0,0,1].
                    for (int i = 0; i < states.size(); i++) {
                        if (i == position) {
                            states.set(position, "1");
                        } else {
                            states.set(i, "0");
                        }
                    }
                    pAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    private void showCate2(int position) {
        List<String> states2 = new ArrayList<>();
        // Stored in a field so the click listener reads the children of the category shown at that
        // moment.
        cateListChild = classroomCate.get(position).getChild();

        // Starting from 1 and running to size still adds exactly one entry per child.
        for (int i = 1; i <= cateListChild.size(); i++) {
            states2.add("0");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classroom_cate2.setLayoutManager(manager);
        cAdapter = new Cate2Adapter(cateListChild, states2);
        classroom_cate2.setAdapter(cAdapter);
        cAdapter.setItemClickListener(new Cate2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These are set before the state check, so tapping the already-selected child
                // updates the fields but sends no request.
                fc_id = cateListChild.get(position).getFc_id();
                mFType = cateListChild.get(position).getFtype();
                if (states2.get(position).equals("1")) {

                } else {
                    showLoadingDialog("加载中");
                    MLog.e("分类分类" + "  " + fc_id + "  " + mFType);
                    postData(true);
                    // Leaves only the tapped sub-category marked "1".
                    for (int i = 0; i < states2.size(); i++) {
                        if (i == position) {
                            states2.set(i, "1");
                        } else {
                            states2.set(i, "0");
                        }
                    }
                    cAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onException(String info) {
        // Shows the error text as a toast; the list is not changed.
        showToast(info);
    }
}
