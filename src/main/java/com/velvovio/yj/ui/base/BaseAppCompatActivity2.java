/*
 * Runs the shared start-up and tear-down for every screen and leaves the specifics to abstract
 * hooks. onCreate follows a fixed order: optional enter transition, screen size, extras to
 * getBundleExtras, EventBus registration, optional KitKat translucent status bar, the layout,
 * ButterKnife binding, and finally initViewsAndEvents, so extras are read and views are bound by
 * then. onDestroy undoes the dialog, the bindings, the registration and the top-bar references.
 * Events on the default EventBus arrive in onEventMainThread and go on to onPubEvent.
 */
package com.velvovio.yj.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;

import de.greenrobot.event.EventBus;

/**
 * Base of every screen: extras, layout, ButterKnife, EventBus, the top bar, toasts and the loading dialog.
 */
public abstract class BaseAppCompatActivity2 extends AppCompatActivity {

    /**
     * Only FADE and SCALE differ in effect (a cross-fade); every other mode uses the same slide
     * animations.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    protected Context mContext = null;
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;

    protected TextView mTopbarTitleTv;
    protected TextView mTopbarRightTv;
    protected ImageView mTopbarRightIv;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same gate and mode apply here, before super.onCreate, and again right after finish.
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(getOverridePendingTransitionMode());
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        Bundle extras = getIntent().getExtras();
        // Without extras getBundleExtras is never called, so any fields it sets keep their
        // defaults.
        if (null != extras) {
            getBundleExtras(extras);
        }
        // The hook is asked again in onDestroy; it must return the same value both times so
        // registration and unregistration pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        if (isApplyKitKatTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A layout id of 0 stops the screen with IllegalArgumentException.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // Binding comes after setContentView so ButterKnife finds the views, and before
        // initViewsAndEvents so the subclass sees bound fields.
        ButterKnife.bind(this);
        initViewsAndEvents();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied right after finish, while the outgoing transition is being
        // chosen.
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(getOverridePendingTransitionMode());
        }
    }

    private void overridePendingTransition(TransitionMode mode) {
        // A null mode, which subclasses return when they have no preference, keeps the system
        // default animation.
        if (mode == null) {
            return;
        }
        switch (mode) {
            case FADE:
            case SCALE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still showing, so it does not outlive the window it
        // belongs to.
        hideLoadingDialog();
        ButterKnife.unbind(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // These stay null until initTopBar runs again.
        mTopbarTitleTv = null;
        mTopbarRightTv = null;
        mTopbarRightIv = null;
    }

    /** EventBus 2.4 delivers here on the main thread. */
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are ignored; all others go to onPubEvent.
        if (null != eventCenter) {
            onPubEvent(eventCenter);
        }
    }

    /** Finds the top bar of layout_topbar; its back arrow closes the screen. */
    protected void initTopBar() {
        // Each field stays null if the layout lacks that id; callers that set the title directly
        // need topbar_title in their layout.
        mTopbarTitleTv = (TextView) findViewById(R.id.topbar_title);
        mTopbarRightTv = (TextView) findViewById(R.id.topbar_right_text);
        mTopbarRightIv = (ImageView) findViewById(R.id.topbar_right_iv);
        View back = findViewById(R.id.topbar_left_iv);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** true: the status bar takes the theme colour; false: it stays transparent over the screen's own header. */
    protected void initStatusBar(boolean b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag overrides the one onCreate may set for KitKat, because
            // a status bar colour is only drawn on a bar that is not translucent. Below Lollipop
            // nothing changes.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(b ? ContextCompat.getColor(this, R.color.colorPrimary) : Color.TRANSPARENT);
        }
    }

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        // Starts the next screen first and then finishes, so this one leaves the back stack.
        readyGo(clazz);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String msg) {
        // Nothing is shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused, and later calls only change its message. A
        // touch outside the dialog does not dismiss it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, so it can be called
        // repeatedly.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onPubEvent(EventCenter eventCenter);

    protected abstract boolean isApplyKitKatTranslucency();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();
}
