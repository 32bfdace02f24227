/*
 * Gives live-room screens a fixed startup order and shared feedback helpers. onCreate can make the
 * status bar translucent, then sets the subclass's layout, passes it the launching intent and only
 * then lets it bind views. One lazily built progress dialog is reused for every loading message.
 * onDestroy dismisses that dialog and drops every pending message of the shared handler.
 */
package com.velvovio.yj.live.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the live room: layout, then the intent, then the views; toasts, one loading dialog and a confirm dialog.
 */
public abstract class LiveBaseActivity extends AppCompatActivity implements BaseView {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created while the activity is built on the main thread, so runnables posted through
     * getHandler run there; onDestroy clears them.
     */
    private final Handler mHandler = new Handler();
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed: the subclass must opt in, and the flag only exists from KitKat
        // on.
        if (isApplyKitKatTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentView());
        // handleIntent runs after the layout is set but before initView, so initView can use
        // values read from the intent.
        handleIntent(getIntent());
        initView();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        // Passing null removes every callback and message, so nothing posted runs after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    protected Handler getHandler() {
        return mHandler;
    }

    @Override
    public void showToast(String msg) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Reused: a second call while the dialog is showing only changes its message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showConfirmDialog(String title, String message, DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener) {
        // Each call builds a new dialog; a null listener leaves that button only closing the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .show();
    }

    protected abstract boolean isApplyKitKatTranslucency();

    protected abstract int getContentView();

    protected abstract void handleIntent(Intent intent);

    protected abstract void initView();
}
