/*
 * Teacher list screen whose content is chosen by a flag from the launch bundle: hot teachers,
 * search results for a tutor name, or a three-tab ranking by fans, reviews and orders.
 * getBundleExtras stores flag, tutor_name and pos, and initViewsAndEvents reads them to set the
 * title and build one TeacherFragment per page, each with its own arguments, shown in an
 * XViewPager paired with a SmartTabLayout. Hot and search modes have one page with the tab strip
 * hidden; ranking mode opens on the page given by pos.
 */
package com.velvovio.yj.ui.teacher;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.base.BaseLazyFragment;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.NavigationEntity;
import com.velvovio.yj.ui.adapter.base.BaseVPFragmentAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.fragments.teacher.TeacherFragment;
import com.velvovio.yj.ui.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师界面(粉丝榜，好评榜，订单榜)
 */
public class TeacherActivity extends BaseActivity implements BaseView {

    @Bind(R.id.topbar_title)
    TextView topBarTitleTv;

    /**
     * viewpager id
     */
    @Bind(R.id.classroom_container)
    XViewPager mViewPager;

    /**
     * 自定义滑动条
     */
    @Bind(R.id.fragment_classroom_tab_smart)
    SmartTabLayout mSmartTabLayout;

    /**
     * Values of the launch bundle's "flag" key; SerchActivity sends FLAG_IS_SERCH together with
     * tutor_name.
     */
    public static String FLAG_IS_HOT = "ISHOT";//热门导师标识
    public static String FLAG_IS_SERCH = "IS_SERCH";//搜索导师
    public static String FLAG_IS_HOME_TEACHER = "IS_HOME_TEACHER";//导师排行榜
    String flag;//标识
    String tutor_name;//搜导师名字

    /**
     * getInt yields 0 when "pos" is absent, which selects the fans tab.
     */
    int pos;//导师排行榜点击某个排行进入的位置

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacher;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        // equals is called on the constant, so a null or unknown flag does not throw; it leaves
        // the title unchanged and builds no pages.
        if (FLAG_IS_HOT.equals(flag)) {
            topBarTitleTv.setText("热门导师");
        } else if (FLAG_IS_HOME_TEACHER.equals(flag)) {
            topBarTitleTv.setText("导师排行榜");
        } else if (FLAG_IS_SERCH.equals(flag)) {
            topBarTitleTv.setText("导师");
        }
        initializeViews();
        // Repeats the hiding that initializeViews already does for these two single-page modes.
        if (FLAG_IS_HOT.equals(flag) || FLAG_IS_SERCH.equals(flag)) {
            mSmartTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        flag = bundle.getString("flag");
        tutor_name = bundle.getString("tutor_name");
        pos = bundle.getInt("pos");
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public void initializeViews() {
        // Both lists grow in step: index i of navigationList names the page at index i of
        // mFragmentList, and the tab provider below looks names up by pager position.
        final List<NavigationEntity> navigationList = new ArrayList<NavigationEntity>();
        List<BaseLazyFragment> mFragmentList = new ArrayList<BaseLazyFragment>();
        if (FLAG_IS_HOT.equals(flag)) {//热门导师
            mSmartTabLayout.setVisibility(View.GONE);
            navigationList.add(new NavigationEntity("关注榜", R.drawable.selector_home_bottom1));
            TeacherFragment f1 = new TeacherFragment();
            Bundle b = new Bundle();
            b.putString("is_hot", "1");
            f1.setArguments(b);
            mFragmentList.add(f1);
        } else if (FLAG_IS_SERCH.equals(flag)) {//搜索导师
            mSmartTabLayout.setVisibility(View.GONE);
            navigationList.add(new NavigationEntity("关注榜", R.drawable.selector_home_bottom1));
            TeacherFragment f1 = new TeacherFragment();
            Bundle b = new Bundle();
            // The name arrives exactly as typed in SerchActivity.
            b.putString("tutor_name", tutor_name);
            f1.setArguments(b);
            mFragmentList.add(f1);
        } else if (FLAG_IS_HOME_TEACHER.equals(flag)) {//导师排行榜
            navigationList.add(new NavigationEntity("粉丝榜", R.drawable.selector_home_bottom1));
            navigationList.add(new NavigationEntity("好评榜", R.drawable.selector_home_bottom2));
            navigationList.add(new NavigationEntity("订单榜", R.drawable.selector_home_bottom3));

            // Each ranking fragment gets only an mOrderBy key, so pages 0, 1 and 2 sort by
            // fans_num, comment_rank and orders_num, in the same order as the three tab names
            // above.
            TeacherFragment f1 = new TeacherFragment();
            Bundle b1 = new Bundle();
            b1.putString("mOrderBy", "fans_num");
            f1.setArguments(b1);
            mFragmentList.add(f1);

            TeacherFragment f2 = new TeacherFragment();
            Bundle b2 = new Bundle();
            b2.putString("mOrderBy", "comment_rank");
            f2.setArguments(b2);
            mFragmentList.add(f2);

            TeacherFragment f3 = new TeacherFragment();
            Bundle b3 = new Bundle();
            b3.putString("mOrderBy", "orders_num");
            f3.setArguments(b3);
            mFragmentList.add(f3);
        }
        // The limit equals the page count, so with three ranking pages all three stay alive and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());//设置viewpage的缓存界面数
        mViewPager.setAdapter(new BaseVPFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each tab is inflated from layout_smart_teacher and labelled with the name at the same
        // position; the icon resource stored in each NavigationEntity is not read here.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabItem = inflater.inflate(R.layout.layout_smart_teacher, container, false);
                TextView notificationMark = (TextView) tabItem.findViewById(R.id.custom_tab_notification_mark);
                notificationMark.setText(navigationList.get(position).mName);
                return tabItem;
            }
        });
        // Called after the pager has its adapter and the custom tab provider is set, so the tabs
        // are built from these pages with this provider.
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setEnableScroll(true);
        // pos only applies in ranking mode, where for example pos 2 opens the orders_num page; the
        // other modes have a single page.
        if (FLAG_IS_HOME_TEACHER.equals(flag)) {
            mViewPager.setCurrentItem(pos);
        }
    }

}
