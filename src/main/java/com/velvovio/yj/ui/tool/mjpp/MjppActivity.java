/*
 * Shows a titled screen with a full background image and one button. initViewsAndEvents sets up
 * the top bar and title, then applies the background. Clicks on the button arrive at onclick,
 * which switches on the view id. The remaining base-class hooks return fixed values or have empty
 * bodies.
 */
package com.velvovio.yj.ui.tool.mjpp;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 * 命局排盘
 */
public class MjppActivity extends BaseActivity implements BaseView {

    @Bind(R.id.mjpp_root)
    View mRoot;


    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("命局排盘");

        initBg();
    }

    /**
     * OutOfMemoryError is an Error rather than an Exception, so it needs its own catch. With both
     * caught and printed, an image too large to decode leaves the root's background unchanged
     * instead of ending the screen setup.
     */
    private void initBg() {
        try {
            mRoot.setBackgroundResource(R.mipmap.tool_mjpp);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mjpp;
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

        // The status bar setup runs again on every resume, not only at creation.
        initStatusBar(false);
    }

    /**
     * The annotation and the switch both key on mjpp_pp, so clicks from other views fall through
     * without effect.
     */
    @OnClick(R.id.mjpp_pp)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mjpp_pp:


                break;
        }
    }
}
