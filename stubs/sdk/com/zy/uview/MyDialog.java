/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.uview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/** A list of choices; the chosen text goes to the listener. */
public class MyDialog {

    public interface DialogItemClickListener {
        void confirm(String s);
    }

    public static AlertDialog ShowDialog(Context context, String title, final String[] items,
                                         final DialogItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.confirm(items[which]);
            }
        });
        builder.setNegativeButton("取消", null);
        return builder.show();
    }
}
