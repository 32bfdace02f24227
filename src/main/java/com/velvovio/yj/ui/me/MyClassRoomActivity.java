/*
 * Shows the user's own topics as three swipeable tabs: video, image-text and live. Each tab is a
 * ClassRoomFragment that learns its type from its arguments. initializeViews builds the tab titles
 * and the fragments in the same order and hands the fragments to the pager adapter. The tab strip
 * uses a custom view whose title is read from the title list by position. The add icon in the top
 * bar opens the image-text publishing screen directly.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.velvovio.yj.ui.fragments.classroom.ClassRoomFragment;
import com.velvovio.yj.ui.me.classroompublish.PublishImgActivity;
import com.velvovio.yj.ui.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MyClassRoomActivity extends BaseActivity implements BaseView {

    @Bind(R.id.classroom_container)
    XViewPager mViewPager;

    @Bind(R.id.common_toolbar_div)
    View mToolBarDiv;

    @Bind(R.id.fragment_classroom_tab_smart)
    SmartTabLayout mSmartTabLayout;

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

    public void initializeViews() {
        // navigationList and mFragments are matched by index, so they must be filled in the same
        // order. For example, position 0 is "视频", whose fragment gets ftype "2".
        final List<NavigationEntity> navigationList = new ArrayList<>();
        navigationList.add(new NavigationEntity("视频", R.drawable.selector_home_bottom1));
        navigationList.add(new NavigationEntity("图文", R.drawable.selector_home_bottom2));
        navigationList.add(new NavigationEntity("直播", R.drawable.selector_home_bottom2));

        List<BaseLazyFragment> mFragments = new ArrayList<>();

        ClassRoomFragment videoFragment = new ClassRoomFragment();
        Bundle video = new Bundle();
        // The "ftype" values follow the tab titles: "2" for video, "1" for image-text and "3" for
        // live.
        video.putString("ftype", "2");
        video.putString("from", "myclassroom");
        videoFragment.setArguments(video);
        mFragments.add(videoFragment);

        ClassRoomFragment ImgFragment = new ClassRoomFragment();
        Bundle txt = new Bundle();
        txt.putString("ftype", "1");
        txt.putString("from", "myclassroom");
        ImgFragment.setArguments(txt);
        mFragments.add(ImgFragment);

        ClassRoomFragment liveFragment = new ClassRoomFragment();
        Bundle live = new Bundle();
        live.putString("ftype", "3");
        live.putString("from", "myclassroom");
        liveFragment.setArguments(live);
        mFragments.add(liveFragment);

        // A limit equal to the fragment count (3) keeps every tab alive once created, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager
                .setAdapter(new BaseVPFragmentAdapter(getSupportFragmentManager(), mFragments));

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // The custom tab view is set before setViewPager so the tabs are built with this layout.
        // Each tab shows the title at its own position.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.layout_smart_classroom, container, false);
                TextView tabTitleTV = (TextView) tabView.findViewById(R.id.custom_tab_notification_mark);
                tabTitleTV.setText(navigationList.get(position).mName);
                return tabView;
            }
        });
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setEnableScroll(true);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_class_room;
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

    /**
     * Unlike the category version, this screen skips the choice dialog and always opens the
     * image-text publisher.
     */
    @OnClick({R.id.topbar_right_iv})
    public void onclick(View view) {
        int id = view.getId();
        if (id == R.id.topbar_right_iv) {
            readyGo(PublishImgActivity.class);
        }
    }
}
