/*
 * Menu screen for password settings. Both rows open RegActivity, and onclick tells them apart by
 * view id and passes a "flag" extra naming which password to set. All other hooks are empty or
 * return false or null.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.RegActivity;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 *
 * desc   : 密码设置
 */
public class PwdManagerActivity extends BaseActivity implements BaseView {

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("密码设置");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pwdmanager;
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

    @OnClick({R.id.pwd_login,R.id.pwd_pay})
    public void onclick(View view){
        // A new bundle is made for each click and carries only the flag.
        Bundle bundle = new Bundle();
        // Any id other than the two bound ones matches no case and opens nothing.
        switch(view.getId()){
            case R.id.pwd_login:
                // The login row sends FLAG_SET_LOGINPWD and the pay row below sends
                // FLAG_SET_PAYPWD; apart from that flag, both open the same RegActivity.
                bundle.putString("flag", RegActivity.FLAG_SET_LOGINPWD);
                readyGo(RegActivity.class,bundle);
                break;
            case R.id.pwd_pay:
                bundle.putString("flag", RegActivity.FLAG_SET_PAYPWD);
                readyGo(RegActivity.class,bundle);
                break;
        }
    }
}
