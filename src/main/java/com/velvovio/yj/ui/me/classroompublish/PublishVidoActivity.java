/*
 * Lets a user publish a video. Tapping the preview image offers picking from a gallery or
 * recording with the system camera, and either route passes a file path to the presenter's
 * getVDToken. When the presenter reports the upload done, the preview is loaded from the returned
 * URL. Tapping the top-bar publish text sends the trimmed title, price and description through
 * releaseVideo, and on success a toast shows and the screen closes. The presenter is created in
 * initViewsAndEvents, and its upload is cancelled in onDestroy.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvovio.obsessive.library.ac.VideoGalleryActivity;
import com.velvovio.obsessive.library.ac.VideoItem;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.video.IVideoReleaseView;
import com.velvovio.yj.video.VideoReleasePresenter;
import com.zy.uview.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishVidoActivity extends BaseActivity implements IVideoReleaseView {

    @Bind(R.id.publishvideo_tv)             TextView publishvideo_tv;
    @Bind(R.id.publishvideo_iv)             ImageView publishvideo_iv;
    @Bind(R.id.et_publish_video_title)      EditText titleEdit;
    @Bind(R.id.et_publish_video_money)      EditText moneyEdit;
    @Bind(R.id.et_publish_video_describe)   EditText describeEdit;

    /**
     * Null until initViewsAndEvents runs, hence the null check in onDestroy.
     */
    private VideoReleasePresenter releasePresenter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishvideo;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("发布视频");
        mTopbarRightTv.setText("发布");
        releasePresenter = new VideoReleasePresenter(this, this);
    }

    @OnClick({R.id.publishvideo_iv, R.id.topbar_right_text})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.publishvideo_iv:
                // The chosen option is matched by its displayed text, so these labels and the
                // strings compared in confirm must stay identical.
                MyDialog.ShowDialog(this, "", new String[]{"选择视频", "录制视频"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        if ("选择视频".equals(result)) {
                            // onActivityResult identifies this result by
                            // VideoGalleryActivity.REQUEST_CODE rather than by a literal.
                            VideoGalleryActivity.startActivityForResult(PublishVidoActivity.this, 1, -1);
                        } else if ("录制视频".equals(result)) {
                            Intent intent = new Intent();
                            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // Asks the camera app to record into the public DCIM/Camera folder;
                            // the result comes back with request code 1000, handled in
                            // onActivityResult.
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, path);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, MediaStore.Video.Thumbnails.MINI_KIND);
                            startActivityForResult(intent, 1000);
                        }
                    }
                });
                break;
            case R.id.topbar_right_text:
                clickRelease();
                break;
        }
    }


    /**
     * 发布视频
     */
    private void clickRelease() {
        // Fields are only trimmed and go straight to releaseVideo with no check here.
        String title = titleEdit.getText().toString().trim();
        String money = moneyEdit.getText().toString().trim();
        String describe = describeEdit.getText().toString().trim();
        releasePresenter.releaseVideo(title,money,describe);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture result carries a content URI. The DATA column is queried to turn it into a
        // file path for upload, and only the first row is read; without a URI or a row nothing is
        // uploaded.
        if(resultCode == RESULT_OK && requestCode == 1000 && data != null && data.getData() != null){
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // getColumnIndexOrThrow throws if the provider's result lacks the DATA column.
            int vColumnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            String vPath = cursor.getString(vColumnIndex);
            cursor.close();
            File file = new File(vPath);
            releasePresenter.getVDToken(file.getPath());
        }
        // For the gallery route only the first selected item is used, and a missing or empty list
        // uploads nothing.
        if (requestCode == VideoGalleryActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            List<VideoItem> selectedList = (ArrayList) data.getSerializableExtra("SELECTED_LIST");
            if(selectedList!=null && selectedList.size()>0){
                VideoItem videoItem = selectedList.get(0);
                releasePresenter.getVDToken(videoItem.getFilePath());
            }
        }
    }

    @Override
    public void onNosUploadSucceed(@NonNull String vdUrl) {
        publishvideo_tv.setVisibility(View.GONE);
        Glide.with(mContext).load(vdUrl).into(publishvideo_iv);
    }

    @Override
    public void onVideoReleaseSucceed() {
        showToast("上传成功，请等待审核");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any upload still under way when the screen is destroyed.
        if (releasePresenter != null)
            releasePresenter.cancelUpload();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }
}
