/* Stand-in for the LRecyclerView library (com.github.jdsjlzx, not served): a small working replacement, written from its callers. */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** A list header made from a layout. */
public class CommonHeader extends FrameLayout {

    public CommonHeader(Context context, int layoutRes) {
        super(context);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
    }
}
