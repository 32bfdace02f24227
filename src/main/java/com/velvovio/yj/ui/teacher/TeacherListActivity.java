/*
 * Shows a pageable list of teachers that can be filtered by category, sort order and sex, and each
 * change of filter reloads the list from the first page. TeacherPresenter.postTeacher is passed
 * the current filter fields and mPage, then reports back through showTeacherSuccess and
 * refreshOver. showTeacherSuccess fills or extends the adapter and advances mPage.
 * Pull-to-refresh, load-more and the filter dialogs all go through refreshData, so the filter
 * fields and mPage are state shared by every request. Category names for the filter dialog come
 * from a serialized list cached under "cateids".
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.adapter.teacher.TeacherAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.velvovio.yj.utils.CommUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zy.util.FileUtil;
import com.zy.uview.MyDialog;

import java.util.List;

public class TeacherListActivity extends BaseActivity implements ITeacherView {
    @Bind(R.id.recyclerview)
    LRecyclerView mLRecyclerView;
    @Bind(R.id.tutor_cateid_tv)
    TextView mTutorCateIdTv;
    @Bind(R.id.tutor_orderby_tv)
    TextView mOrderByTv;
    @Bind(R.id.tutor_sex_tv)
    TextView mSexTv;
    TeacherPresenter mPresenter;

    TeacherAdapter mAdapter;
    GridLayoutManager mGridLayoutManager;

    /**
     * The 1-based page that the next postTeacher call asks for. It is reset to 1 on a refresh and
     * only moves forward once a non-empty page arrives.
     */
    int mPage;
    /**
     * A null filter field is sent as null, which leaves that filter unset. mDataType stays at
     * "complex" for every request made here.
     */
    String mOrderBy, mTutorCateId, mIsHot, mSex, mTutorName, mDataType = "complex";
    String mPackageId;
    String type;

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * When a non-empty package_id is supplied, it replaces tutor_cateid as the category filter and
     * is also sent separately as mPackageId.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        mTutorCateId = extras.getString("tutor_cateid");
        mPackageId = extras.getString("package_id");
        type = extras.getString("type");
        if (!TextUtils.isEmpty(mPackageId)) {
            mTutorCateId = mPackageId;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The presenter must exist before refreshData runs, and initRecyclerView must run first so
     * that the refresh callbacks have an adapter to fill. The adapter is constructed with
     * mTutorCateId as it stands at this point, so later category picks do not reach it.
     */
    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        initRecyclerView();
        mPresenter = new TeacherPresenter(this, mContext);
        showLoadingDialog("加载中");
        refreshData(true);

        // Index 0 becomes a synthetic entry that has only a name set. Choosing it in the category
        // dialog assigns whatever id that entry holds.
        mHomeMenuList = (List<HomeMenu1Entry>) FileUtil.readSerialLizable(mContext, "cateids");
        HomeMenu1Entry homeMenu1Entry = new HomeMenu1Entry();
        homeMenu1Entry.name = "全部";
        mHomeMenuList.add(0, homeMenu1Entry);
        initTutorCateId();
    }

    /**
     * Sets the category label from the id passed in through the extras. If no cached entry has
     * that id, the layout's default text is left in place.
     */
    private void initTutorCateId() {
        if (mHomeMenuList != null && !TextUtils.isEmpty(mTutorCateId)) {
            for (int i = 0; i < mHomeMenuList.size(); i++) {
                if (mTutorCateId.equals(mHomeMenuList.get(i).id)) {
                    mTutorCateIdTv.setText(mHomeMenuList.get(i).name);
                }
            }
        }
    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 lays out a single column.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(mGridLayoutManager);
        mAdapter = new TeacherAdapter(mContext, mScreenWidth, mTutorCateId);
        // The plain TeacherAdapter is wrapped so that LRecyclerView can add its refresh header and
        // load-more footer around it.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(adapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refreshData(false);
            }
        });
        mAdapter.setItemClickListener(new TeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TeacherEntry teacherEntry = mAdapter.getItem(position);
                // The current mTutorCateId, which may have been changed by the filter dialog, is
                // passed along with the teacher's uid.
                CommUtil.doTeacherDetail(mContext, teacherEntry.uid, mTutorCateId);
            }
        });
    }

    /**
     * A true argument starts over at page 1, which showTeacherSuccess treats as a replacement of
     * the list. A false argument requests the current mPage, which the previous successful page
     * already advanced. For example, after the first page arrives mPage is 2, so load-more asks
     * for page 2.
     */
    private void refreshData(boolean b) {
        if (b) {
            mPage = 1;
            mPresenter.postTeacher(mPage, mOrderBy, mTutorCateId, mIsHot, mSex,
                    mTutorName, mDataType, mPackageId);
        } else {
            mPresenter.postTeacher(mPage, mOrderBy, mTutorCateId, mIsHot, mSex,
                    mTutorName, mDataType, mPackageId);
        }
    }

    @Override
    public void showHomeTeacherSuccess(HomeTeacherEntry t) {

    }

    @Override
    public void showApplyTeacherStatusSuccess(CommEntry t) {

    }

    @Override
    public void showApplyTeacherDetailSuccess(ApplyTeacherBean t) {

    }

    @Override
    public void showApplyTeacherSuccess(CommEntry t) {

    }

    @Override
    public void showTeacherDetailSuccess(TeacherDetailEntry t) {

    }

    @Override
    public void showTeacherSuccess(TeacherEntry t) {
        // The null check skips results that arrive after unbind has cleared the views.
        if (t.commEntry.status == 1 && mLRecyclerView != null) {
            if (t.mList != null && !t.mList.isEmpty()) {
                // mPage has not been incremented yet at this point, so 1 still means this response
                // answers a fresh refresh.
                if (mPage == 1) {
                    mAdapter.setDataList(t.mList);
                } else {
                    mAdapter.addAll(t.mList);
                }
                mPage++;
                // A page shorter than BaseApi.PAGE_SIZE_INT is taken as the last one, so load-more
                // is turned off. A full page keeps it on, even if the next page turns out empty.
                if (t.mList.size() < BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
                mAdapter.setType(type);
            } else {
                // An empty first page means the current filters match nothing, so stale rows from
                // earlier filters are cleared. mPage stays the same in this case.
                if (mPage == 1) {
                    mAdapter.clear();
                }
                mLRecyclerView.setNoMore(true);
            }
        } else {
            showToast(t.commEntry.msg);
        }
    }

    /**
     * This field is null until initViewsAndEvents reads the cache. Every click on the category
     * dialog checks it before use.
     */
    List<HomeMenu1Entry> mHomeMenuList;

    @Override
    public void refreshOver() {
        // refreshComplete stops the header or footer animation. The null check covers a callback
        // that arrives after unbind.
        if (mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }

    @OnClick({R.id.tutor_cateid_ll, R.id.tutor_orderby_ll, R.id.tutor_sex_ll, R.id.teacher_list_serch})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.teacher_list_serch:
                readyGo(SerchActivity.class);
                break;
            case R.id.tutor_cateid_ll://类别
                // The dialog labels are the entry names in list order, with the synthetic first
                // entry first.
                if (mHomeMenuList != null) {
                    final String[] item = new String[mHomeMenuList.size()];
                    for (int i = 0; i < item.length; i++) {
                        item[i] = mHomeMenuList.get(i).name;
                    }
                    MyDialog.ShowDialog(TeacherListActivity.this, "", item, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String s) {
                            mTutorCateIdTv.setText(s);
                            String[] item = new String[mHomeMenuList.size()];
                            for (int i = 0; i < item.length; i++) {
                                // Entries are matched by display name, not by position. If two
                                // entries share a name, the last one wins, and if none match,
                                // mTutorCateId keeps its old value.
                                if (s.equals(mHomeMenuList.get(i).name)) {
                                    mTutorCateId = mHomeMenuList.get(i).id;
                                    Log.i("cate", "cate======" + mTutorCateId);
                                }
                            }
                            refreshData(true);
                        }
                    });
                }
                break;
            case R.id.tutor_orderby_ll://排序
                MyDialog.ShowDialog(TeacherListActivity.this, "", new String[]{"默认排序", "热门导师", "人气最高", "评论最高", "交易最多", "价格最低", "价格最高"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String s) {
                        mOrderByTv.setText(s);
                        // The first option sets the sort key to null so the server's default order
                        // applies. Every other label maps to a fixed sort key, and an unrecognized
                        // label leaves mOrderBy unchanged.
                        if ("默认排序".equals(s)) {
                            mOrderBy = null;
                        } else if ("热门导师".equals(s)) {
                            mOrderBy = "fans_num";
                        } else if ("人气最高".equals(s)) {
                            mOrderBy = "view_num";
                        } else if ("评论最高".equals(s)) {
                            mOrderBy = "comment_rank";
                        } else if ("交易最多".equals(s)) {
                            mOrderBy = "orders_num";
                        } else if ("价格最低".equals(s)) {
                            mOrderBy = "price_up";
                        } else if ("价格最高".equals(s)) {
                            mOrderBy = "price_down";
                        }
                        refreshData(true);
                    }
                });
                break;
            case R.id.tutor_sex_ll://性别
                MyDialog.ShowDialog(TeacherListActivity.this, "", new String[]{"不限性别", "男", "女"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String s) {
                        mSexTv.setText(s);
                        // The first option clears the sex filter. The other two send "1" and "2"
                        // respectively.
                        if ("不限性别".equals(s)) {
                            mSex = null;
                        } else if ("男".equals(s)) {
                            mSex = "1";
                        } else if ("女".equals(s)) {
                            mSex = "2";
                        }
                        refreshData(true);
                    }
                });
                break;

            default:
                break;
        }
    }
}
