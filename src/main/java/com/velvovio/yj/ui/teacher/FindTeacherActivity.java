/*
 * Shows a two-column grid of categories read from a locally serialized list and lets the user pick
 * one before moving on. initViewsAndEvents sets the title and background, builds the grid and
 * adapter, then loads the saved list, preselects its first entry and hands the list to the
 * adapter. Tapping next scans the adapter's list for selected entries, passes the selected id to
 * FindTeacherInputActivity and finishes, or shows a toast when nothing is selected.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.ui.adapter.teacher.FindTeacherAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zy.util.FileUtil;

import java.util.List;

public class FindTeacherActivity extends BaseActivity implements BaseView {

    @Bind(R.id.findteacher_root)
    View findteacher_root;

    @Bind(R.id.teacher_recyclerview)
    LRecyclerView mLRecyclerView;

    private FindTeacherAdapter mFindTeacherAdapter;

    GridLayoutManager gridLayoutManager;

    List<HomeMenu1Entry> mHomeMenuList;

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("寻导师");

        // The background is set inside a try so that an exception while applying the image is
        // printed and setup continues with the grid.
        try {
            findteacher_root.setBackgroundResource(R.mipmap.findteach_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must run before setDataList below, because it is what creates mFindTeacherAdapter;
        // if the order were swapped, the adapter call would hit a null field.
        initRecyclerView();

        // The stored object is cast unchecked to a list of HomeMenu1Entry and may be null, for
        // example when nothing was saved under this key.
        mHomeMenuList =(List<HomeMenu1Entry>) FileUtil.readSerialLizable(mContext, "cateids");
        // Preselecting the first entry lets next proceed without a tap; the guard leaves a null or
        // empty list untouched, for example size 0 selects nothing.
        if (mHomeMenuList!=null&&mHomeMenuList.size()>0){
            mHomeMenuList.get(0).isSelect =true;
        }

        mFindTeacherAdapter.setDataList(mHomeMenuList);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_findteacher;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The status bar setup is reapplied on every resume, not only once at creation.
        initStatusBar(false);
    }


    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);

        // Each row holds two categories, so for example 5 entries fill three rows with one cell in
        // the last.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
//设置分割线

        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.margin_size_24_12dp)//列与列见的距离
                .setVertical(R.dimen.margin_size_24_12dp)
                .setColorResource(R.color.transparent)
                .build();
        mLRecyclerView.addItemDecoration(decoration);

        // The adapter is given the screen width along with the context.
        mFindTeacherAdapter = new FindTeacherAdapter(mContext,mScreenWidth);
        // The recycler view receives this wrapper rather than FindTeacherAdapter directly, while
        // data and selection are still read from mFindTeacherAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mFindTeacherAdapter);
        mLRecyclerView.setAdapter(lRecyclerViewAdapter);

        // Paging and pull-to-refresh are both disabled because the whole list comes from the local
        // file in one step.
        mLRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerView.setPullRefreshEnabled(false);
    }


    @OnClick(R.id.next)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The null check covers a click that arrives before initRecyclerView has created
                // the adapter.
                if (mFindTeacherAdapter!=null){
                    List<HomeMenu1Entry> dataList = mFindTeacherAdapter.getDataList();
                    boolean isCheck =false;
                    // The loop does not stop at the first match, so each selected entry triggers
                    // the navigation and finish. isCheck only decides the toast: with entries A
                    // unselected and B selected, B's id is sent as mTutorCateId and no toast
                    // appears.
                    for ( int i =0;i<dataList.size(); i++ ){
                        if(dataList.get(i).isSelect){
                            isCheck =true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mTutorCateId",dataList.get(i).id);
                            readyGo(FindTeacherInputActivity.class,bundle);
                            finish();
                        }
                    }
                    if (!isCheck){
                        showToast("请选择一项服务");
                    }
                }
                break;
        }
    }
}
