/*
 * Shows the startup image for two seconds, then loads the saved token, user id and user name into
 * YJApplication's static fields. It then opens either the introduction screen or MainActivity and
 * finishes. These fields must be filled before MainActivity starts, because it checks the token to
 * decide which tabs redirect to login.
 */
package com.velvovio.yj.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.utils.FileUtil;


public class SplashActivity extends BaseActivity implements BaseLoadedListener {

    @Bind(R.id.splash_bg)
    ImageView splash_bg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void getBundleExtras(Bundle pBundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // A failure to set the image, including OutOfMemoryError, is only logged, so the timed
            // navigation below still runs.
            splash_bg.setImageResource(R.mipmap.ic_start);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // After two seconds, go to the intro on first start, otherwise to the main screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-argument Handler posts to the looper of the thread calling
                // initViewsAndEvents, so this runs there after the 2000 ms delay.
                YJApplication.TOKEN = FileUtil.getString(mContext, "token");
                YJApplication.ID = FileUtil.getString(mContext, "userId");
                YJApplication.USERNAME = FileUtil.getString(mContext, "username");
                boolean isfirst = FileUtil.getBoolean(mContext, "tostart");
                // A false tostart flag sends the user to StartActivity; true goes straight to
                // MainActivity.
                if (!isfirst) {
                    readyGo(StartActivity.class);
                } else {
                    readyGo(MainActivity.class);
                }
                // finish removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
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
    protected void onPubEvent(EventCenter pEventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onException(String errorString) {

    }

    @Override
    public void onSuccess(String tag, Object data) {

    }
}
