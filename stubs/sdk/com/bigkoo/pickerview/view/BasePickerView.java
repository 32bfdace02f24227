/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): a small working replacement, written from its callers. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A picker shown in a dialog; subclasses put their views in contentContainer. */
public class BasePickerView {
    protected final Context context;
    protected final ViewGroup contentContainer;
    private final Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new FrameLayout(context);
        // Shows in a plain Dialog, whereas the library's picker overlays the activity's own
        // content view.
        mDialog = new Dialog(context);
        mDialog.setContentView(contentContainer);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
