/*
 * Shows one paged list of classroom entries, whose source is chosen by the arguments "from",
 * "ftype" and "recommend". initViewsAndEvents reads these arguments, builds the list and
 * presenter, and loads page 1 at once. postData routes each request to the presenter call that
 * matches mFrom and mFType. Results come back through showClassRoomSuccess, which fills the
 * adapter and advances mPage, and through refreshOver. Unlike the search activity, an empty page
 * leaves the list and the paging state untouched.
 */
package com.velvovio.yj.ui.fragments.classroom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu5Adapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.fragments.home.HomeClassRoomFragment;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ClassRoomFragment extends BaseFragment implements IClassRoomView{

    @Bind(R.id.classroom_recyclerview)
    LRecyclerView mLRecyclerView;

    String mFrom;
    String mFType = "0";
    String mRecommend = "0";
    String f_type = "";
    private HomeMenu5Adapter mAdapter;
    int mPage;
    GridLayoutManager gridLayoutManager;

    ClassRoomPresenter mClassRoomPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classroom;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle args = getArguments();
        // The arguments must be set, or args is null here. A missing key makes the field null,
        // which replaces the "0" defaults and matches no branch in postData.
        mFrom = args.getString("from");
        mFType = args.getString("ftype");
        mRecommend = args.getString("recommend");

        // The list and the presenter are both set up before the first postData call, which needs
        // both.
        initRecyclerView();
        mClassRoomPresenter = new ClassRoomPresenter(this,mContext);
        mPage = 1;
        showLoadingDialog("加载中");
        postData(true);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter){
        if (eventCenter.getEventCode() == EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH) {
            postData(true);
        }
    }

    private void postData(boolean isRefresh){
        if(isRefresh){
            mPage = 1 ;
        }

        // "homeclassroom" loads recommended free classes. "myclassroom" picks by mFType: "1"
        // images, "2" video, "3" live. Any other combination sends no request.
        if("homeclassroom".equals(mFrom)){// 推荐
            mClassRoomPresenter.postClassRoom(mPage,mFType,HomeClassRoomFragment.CLASSROOM_FREE,mRecommend, null, null,"");
        }else if("myclassroom".equals(mFrom)){// 我的课程
            if("1".equals(mFType)){
                // Only the page is passed for images; the video and live calls also receive the
                // type string.
                mClassRoomPresenter.postMyClassRoomImg(mPage);
            }else if("2".equals(mFType)){
                // 视频
                mClassRoomPresenter.postMyClassRoomVideo(mPage,mFType);
            }else if("3".equals(mFType)){
                mClassRoomPresenter.postMyClassRoomLive(mPage,mFType);
            }
        }


    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(mContext, 1);


        mLRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new HomeMenu5Adapter(mContext,mScreenWidth);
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
    public void refreshOver() {
        if(mLRecyclerView != null){
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
        }

    }

    @Override
    public void showClassRoomDetailSuccess(ClassRoomEntry commentModel) {

    }

    @Override
    public void showClassRoomSuccess(ClassRoomEntry commentModel) {
        if(commentModel.commEntry.status == 1 && mLRecyclerView != null){
            // An empty or null list changes nothing: the shown items, mPage and the load-more
            // state all stay as they were.
            if(commentModel.mList != null && !commentModel.mList.isEmpty()){
                if(mPage == 1){
                    mAdapter.setDataList(commentModel.mList);
                }else {
                    mAdapter.addAll(commentModel.mList);
                }

                mPage ++;

                // A short page ends load-more; a page of BaseApi.PAGE_SIZE_INT items keeps it
                // enabled.
                if(commentModel.mList.size() < BaseApi.PAGE_SIZE_INT){
                    mLRecyclerView.setNoMore(true);
                }else {
                    mLRecyclerView.setNoMore(false);
                }

            }
        }else if (commentModel.commEntry.status != 1) {
            showToast(commentModel.commEntry.msg);
        }
    }
}
