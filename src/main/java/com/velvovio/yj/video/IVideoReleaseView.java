/*
 * Extends BaseView with two success callbacks, and the upload callback carries a non-null video
 * URL.
 */
package com.velvovio.yj.video;

import android.support.annotation.NonNull;

import com.velvovio.yj.ui.view.base.BaseView;

public interface IVideoReleaseView extends BaseView {
    void onVideoReleaseSucceed();
    void onNosUploadSucceed(@NonNull String videoUrl);
}
