/*
 * Hosts a four-page ViewPager of ClassRoomFragment instances under a tab strip with custom tab
 * views, plus three filter buttons and a search entry; each page gets a different "ftype"
 * argument. initViewsAndEvents builds the pager and tabs first, then restores the filter buttons'
 * selection from the static CLASSROOM_FREE. A filter tap updates the button selection and
 * CLASSROOM_FREE together and posts a home-classroom refresh event on the default EventBus. That
 * event carries null data, so the chosen filter is only available through the static field.
 * Swiping to the last page hides mMenuLl.
 */
package com.velvovio.yj.ui.fragments.home;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.base.BaseLazyFragment;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.NavigationEntity;
import com.velvovio.yj.ui.adapter.base.BaseVPFragmentAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.classroom.ClassRoomActivity;
import com.velvovio.yj.ui.fragments.classroom.ClassRoomFragment;
import com.velvovio.yj.ui.view.base.BaseView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeClassRoomFragment extends BaseFragment implements BaseView {

    @Bind(R.id.classroom_container)
    XViewPager mViewPager;
    @Bind(R.id.fragment_classroom_tab_smart)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.classroom_nofree)
    TextView mNoFree;
    @Bind(R.id.classroom_free)
    TextView mFree;
    @Bind(R.id.classroom_all)
    TextView mAll;
    @Bind(R.id.classroom_menu_ll)
    LinearLayout mMenuLl;
    /**
     * Static, so the value is shared by all instances and kept when the fragment is recreated;
     * onclick is its only writer here and sets it to 0, 1 or 2.
     */
    public static int CLASSROOM_FREE = 0;

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        initializeViews();
        // Selects the button of the current CLASSROOM_FREE (0 all, 1 nofree, 2 free), which
        // outlives this fragment.
        mNoFree.setSelected(CLASSROOM_FREE == 1);
        mAll.setSelected(CLASSROOM_FREE == 0);
        mFree.setSelected(CLASSROOM_FREE == 2);
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_class_room;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false; the fragment only posts events, and its onPubEvent does nothing.
        return false;
    }


    @OnClick({R.id.classroom_all, R.id.classroom_free, R.id.classroom_nofree, R.id.classrrom_serch_tv})
    public void onclick(View v) {
        // Each filter case selects exactly one of the three buttons, so the selection always
        // mirrors CLASSROOM_FREE; for example, tapping classroom_free selects mFree, stores 2 and
        // posts the refresh.
        switch (v.getId()) {
            case R.id.classroom_nofree:
                mNoFree.setSelected(true);
                mAll.setSelected(false);
                mFree.setSelected(false);
                CLASSROOM_FREE = 1;
                EventBus.getDefault().post(new EventCenter(EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH, null));

                break;
            case R.id.classroom_free:
                mNoFree.setSelected(false);
                mAll.setSelected(false);
                mFree.setSelected(true);
                CLASSROOM_FREE = 2;
                EventBus.getDefault().post(new EventCenter(EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH, null));
                break;
            case R.id.classroom_all:
                mNoFree.setSelected(false);
                mAll.setSelected(true);
                mFree.setSelected(false);
                CLASSROOM_FREE = 0;
                EventBus.getDefault().post(new EventCenter(EventCenter.EVENT_CODE_HOME_CLASSROOM_REFRESH, null));
                break;
            case R.id.classrrom_serch_tv:
                // The search view opens ClassRoomActivity without touching the filter or posting
                // an event.
                readyGo(ClassRoomActivity.class);
                break;
        }
    }

    public void initializeViews() {

        // navigationList supplies the tab titles by position and must stay the same length and
        // order as fragmentList, since createTabView indexes it with the pager position.
        final List<NavigationEntity> navigationList = new ArrayList<>();
        navigationList.add(new NavigationEntity("推荐", R.drawable.selector_home_bottom1));
        navigationList.add(new NavigationEntity("直播", R.drawable.selector_home_bottom3));
        navigationList.add(new NavigationEntity("视频", R.drawable.selector_home_bottom2));
        navigationList.add(new NavigationEntity("图文", R.drawable.selector_home_bottom2));

        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        // Only the first page is flagged recommend "1". The pages carry ftype "0", "3", "2" and
        // "1" in tab order, so the fourth tab (index 3) loads ftype "1".
        ClassRoomFragment oneFragment = new ClassRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ftype", "0");
        bundle.putString("recommend", "1");
        bundle.putString("from", "homeclassroom");
        oneFragment.setArguments(bundle);

        ClassRoomFragment twoFragment = new ClassRoomFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("ftype", "3");
        bundle3.putString("recommend", "0");
        bundle3.putString("from", "homeclassroom");
        twoFragment.setArguments(bundle3);

        ClassRoomFragment twoFragment2 = new ClassRoomFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("ftype", "2");
        bundle2.putString("recommend", "0");
        bundle2.putString("from", "homeclassroom");
        twoFragment2.setArguments(bundle2);

        ClassRoomFragment twoFragment4 = new ClassRoomFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("ftype", "1");
        bundle4.putString("recommend", "0");
        bundle4.putString("from", "homeclassroom");
        twoFragment4.setArguments(bundle4);

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(twoFragment2);
        fragmentList.add(twoFragment4);

        // With a limit equal to the page count (4), the pager keeps every page alive instead of
        // recreating distant ones on swipe.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new BaseVPFragmentAdapter(getSupportFragmentManager(), fragmentList));
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {

            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.layout_smart_classroom, container, false);
                TextView customTitle = (TextView) tabView.findViewById(R.id.custom_tab_notification_mark);
                // Only the entry's mName is used for the tab title.
                customTitle.setText(navigationList.get(position).mName);
                return tabView;
            }
        });
        // setViewPager comes after setCustomTabView and setAdapter so the tabs are built from the
        // adapter's pages with the custom layout.
        mSmartTabLayout.setViewPager(mViewPager);

        mViewPager.setEnableScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the fourth and last page; mMenuLl is hidden there and shown on every
                // other page.
                if (position == 3) {
                    mMenuLl.setVisibility(View.GONE);
                } else {
                    mMenuLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
}
