/*
 * Gives fragments the same navigation helpers as the activity base. Toasts and the loading dialog
 * go to the host activity, so one dialog serves the whole screen.
 */
package com.velvovio.yj.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvovio.obsessive.library.base.BaseLazyFragment;
import com.velvovio.yj.ui.view.base.BaseView;

/**
 * Base of the app's fragments: navigation, toasts and the host screen's loading dialog.
 */
public abstract class BaseFragment extends BaseLazyFragment implements BaseView {

    protected void readyGo(Class<?> clazz) {
        // Uses getActivity() as the context, so the fragment must be attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showToast(String msg) {
        Activity activity = getActivity();
        // When the host does not implement BaseView, or the fragment is detached and getActivity()
        // is null, this and the two methods below do nothing.
        if (activity instanceof BaseView) {
            ((BaseView) activity).showToast(msg);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).showLoadingDialog(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).hideLoadingDialog();
        }
    }
}
