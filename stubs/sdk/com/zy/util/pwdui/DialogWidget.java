/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util.pwdui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog that holds the given view (the pay-password pad). */
public class DialogWidget {
    private final Dialog mDialog;

    public DialogWidget(Activity activity, View contentView) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(contentView);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
