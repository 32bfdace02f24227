/*
 * Shows a paged list of teachers, filtered by options read from the fragment arguments, and opens
 * a teacher's detail when a row is tapped. Every page is requested through TeacherPresenter, which
 * reports back through showTeacherSuccess and refreshOver. mPage is the shared paging state:
 * refresh sets it to 1 and each non-empty successful page advances it. Load-more therefore asks
 * for whatever page the last success left in mPage.
 */
package com.velvovio.yj.ui.fragments.teacher;

import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.adapter.teacher.TeacherAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.velvovio.yj.utils.CommUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class TeacherFragment extends BaseFragment implements ITeacherView {

    /**
     * 数据管理类
     */
    TeacherPresenter mPresenter;
    private TeacherAdapter mAdapter;
    /**
     * 当前是第几页数据
     */
    int mPage;
    /**
     * 列表展示及管理类
     */
    GridLayoutManager gridLayoutManager;
    /**
     * 展示列表
     */
    @Bind(R.id.teacher_recyclerview)
    LRecyclerView mLRecyclerView;
    /**
     * 筛选条件
     */
    String mOrderBy;
    String mTutorCateId;
    String mIsHot;
    String mSex;
    String mTutorName;
    /**
     * mTutorCateId, mSex and mPackageId are never assigned in this class, so they reach the
     * presenter as null. mDataType is always "complex" here.
     */
    String mDataType = "complex";
    String mPackageId;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teacher;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only these three filters come from the arguments, under the keys "mOrderBy", "is_hot"
        // and "tutor_name".
        mOrderBy = getArguments().getString("mOrderBy");
        mIsHot = getArguments().getString("is_hot");
        mTutorName = getArguments().getString("tutor_name");
        mPresenter = new TeacherPresenter(this, mContext);
        initRecyclerView();
        // The loading dialog is shown only for this first load. Pull-to-refresh relies on the
        // list's own indicator.
        showLoadingDialog("加载中");
        refreshData(true);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new TeacherAdapter(mContext, mScreenWidth);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Does not change mPage here; it requests the page that showTeacherSuccess left in
                // mPage.
                refreshData(false);
            }
        });
        //去详情
        mAdapter.setItemClickListener(new TeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final TeacherEntry mEntry = mAdapter.getItem(position);
                // Opens the detail using the row's uid, with mTutorCateId as the category.
                CommUtil.doTeacherDetail(mContext, mEntry.uid, mTutorCateId);
            }
        });
    }

    private void refreshData(boolean isRefresh) {
        if (isRefresh) {
            // Resetting to 1 makes showTeacherSuccess replace the rows instead of appending them.
            mPage = 1;
            mPresenter.postTeacher(mPage, mOrderBy, mTutorCateId, mIsHot, mSex, mTutorName, mDataType, mPackageId);//刷新
        } else {
            mPresenter.postTeacher(mPage, mOrderBy, mTutorCateId, mIsHot, mSex, mTutorName, mDataType, mPackageId);
        }
    }

    @Override
    public void showTeacherSuccess(TeacherEntry data) {
        if (data.commEntry.status == 1 && mLRecyclerView != null) {
            // An empty or null list leaves mPage as it is, ends load-more, and on page 1 empties
            // the rows.
            if (data.mList != null && !data.mList.isEmpty()) {
                if (mPage == 1) {
                    mAdapter.setDataList(data.mList);
                } else {
                    mAdapter.addAll(data.mList);
                }
                // Advancing only after a non-empty page keeps load-more aligned. For example, a
                // refresh loads page 1, mPage becomes 2, and the next load-more requests page 2.
                mPage++;
                // A page shorter than BaseApi.PAGE_SIZE_INT is taken as the last one and turns
                // load-more off.
                if (data.mList.size() < BaseApi.PAGE_SIZE_INT) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mLRecyclerView.setNoMore(false);
                }
            } else {
                if (mPage == 1) {
                    mAdapter.clear();
                }
                mLRecyclerView.setNoMore(true);
            }
        } else if (data.commEntry.status != 1) {
            showToast(data.commEntry.msg);
        }
    }

    @Override
    public void showHomeTeacherSuccess(HomeTeacherEntry data) {

    }

    @Override
    public void showTeacherDetailSuccess(TeacherDetailEntry data) {

    }

    @Override
    public void showApplyTeacherSuccess(CommEntry data) {

    }

    @Override
    public void showApplyTeacherStatusSuccess(CommEntry data) {

    }

    @Override
    public void showApplyTeacherDetailSuccess(ApplyTeacherBean data) {
    }

    @Override
    public void refreshOver() {
        // Ends the list's refresh or loading state, unless unbind has already set the view to
        // null.
        if (mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }
    }
}
