/* Plain stand-in for the NetEase IM UI kit (com.netease.nim.uikit, not served): a small working replacement, written from its callers. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress dialog at a time. */
public class DialogMaker {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        dialog = ProgressDialog.show(context, null, message);
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
