/*
 * Backs a static rules screen: getContentViewLayoutID names the layout, and initViewsAndEvents
 * prepares the shared top bar and titles it "规则" (rules). Every other hook is empty or returns
 * false or null, so the screen reads no extras, keeps off the event bus and does nothing when the
 * network changes.
 */
package com.velvovio.yj.ui.game;

import android.os.Bundle;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 *
 * desc   : 规则
 */
public class GameRuleActivity extends BaseActivity implements BaseView {

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("规则");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // With false returned here, onPubEvent has nothing to handle, which is why it is left
        // empty.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_game_rule;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
}
