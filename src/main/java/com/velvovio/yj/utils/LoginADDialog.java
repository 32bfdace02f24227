/*
 * Builds and shows a dialog holding one image and reports through the callback which of its two
 * views was tapped. The image is loaded from the image root plus the given path. Either tap
 * dismisses the dialog before the callback runs.
 */
package com.velvovio.yj.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.utils.glide.GlideApp;

/**
 * The ad layer over the home screen: its picture opens the ad, the cross closes it.
 */
public class LoginADDialog {

    public interface LoginMDCallBack {
        void onClose();

        void onJoin();
    }

    /**
     * imgUrl is a path appended to BaseApi.ROOT_IMG, not a full address. Closing the dialog with
     * back or an outside tap calls neither callback method, since no cancel listener is set.
     */
    public static void show(Context context, String imgUrl, final LoginMDCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_login_ad);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView image = (ImageView) dialog.findViewById(R.id.login_ad_iv);
        GlideApp.with(context).load(BaseApi.ROOT_IMG + imgUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onJoin();
            }
        });
        dialog.findViewById(R.id.login_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onClose();
            }
        });
        dialog.show();
    }
}
