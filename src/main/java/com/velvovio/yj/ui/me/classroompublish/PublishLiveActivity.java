/*
 * Lets a user start a live broadcast by sending a title, a price and a cover image path to a
 * release presenter. The cover path stays empty until an image is uploaded. The id returned by the
 * release drives a second request that creates the room, after which LiveRoomActivity is started
 * and this screen closes. The cover is chosen through a single-pick photo picker after a
 * storage-permission check, then compressed and uploaded, and its server path is kept in
 * topPicPath and shown with Glide. fId carries the release id between the two presenter callbacks,
 * so onCreationLiveRoom relies on onReleaseLive having run first.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.live.CreationLiveBean;
import com.velvovio.yj.live.IReleaseLiveView;
import com.velvovio.yj.live.LiveRoomActivity;
import com.velvovio.yj.live.ReleaseLiveBean;
import com.velvovio.yj.live.ReleaseLivePresenter;
import com.velvovio.yj.live.liveStreaming.PublishParam;
import com.velvovio.yj.presenter.UpLoadImgPresenter;
import com.velvovio.yj.presenter.me.UserPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.base.BaseWebViewActivity;
import com.velvovio.yj.ui.view.IUpLoadImgView;
import com.velvovio.yj.ui.view.me.IUserView;
import com.velvovio.yj.utils.BmpUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.lling.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.List;

public class PublishLiveActivity extends BaseActivity implements IUserView, IReleaseLiveView, IUpLoadImgView {

    @Bind(R.id.et_title)
    EditText title;
    @Bind(R.id.et_money)
    EditText money;
    @Bind(R.id.btn_open_live)
    View openLive;
    @Bind(R.id.btn_bottom_open_live_management)
    View liveManagement;
    @Bind(R.id.iv_live_upload_top_pic)
    ImageView topPic;

    /**
     * Request code for the photo picker; getPhoto passes the literal 0x65, which equals this
     * value, so onActivityResult matches the result.
     */
    private static final int PICK_PHOTO = 0x65;
    private File imageCameraFile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishlive;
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
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Release id set by onReleaseLive and reused when LiveRoomActivity is started; empty until a
     * release succeeds.
     */
    private String fId = "";
    private ReleaseLivePresenter releaseLivePresenter;
    private UserPresenter userPresenter;
    /**
     * Server path of the uploaded cover, sent with the release request as it stands. It is
     * prefixed with BaseApi.ROOT_IMG only for display and stays empty if no upload succeeded.
     */
    private String topPicPath = "";
    private UpLoadImgPresenter upLoadImgPresenter;

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTopBar();
        mTopbarTitleTv.setText("开启直播");
        userPresenter = new UserPresenter(this, this);
        releaseLivePresenter = new ReleaseLivePresenter(this, this);
        upLoadImgPresenter = new UpLoadImgPresenter(this, this);
        // Posts the user-info request 100 ms after setup on the main thread; showUserInfoSuccess
        // ignores the result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userPresenter.postUserInfo();
            }
        }, 100);
        openLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are only trimmed, with no check here, so empty strings reach releaseLive
                // unchanged.
                String title1 = title.getText().toString().trim();
                String money1 = money.getText().toString().trim();
                releaseLivePresenter.releaseLive(title1, money1, topPicPath);
            }
        });
        liveManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens a fixed help page under BaseApi.ROOT_URL in the in-app web view, which
                // reads it from the BUNDLE_KEY_URL key.
                bundle.putString("BUNDLE_KEY_URL", BaseApi.ROOT_URL + "site/helpcontent.html?a_id=53");
                readyGo(BaseWebViewActivity.class, bundle);
            }
        });
        topPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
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

    @Override
    public void showUserInfoSuccess(UserEntry entity) {

    }

    @Override
    public void showEditSuccess(CommEntry entry) {

    }

    @Override
    public void onReleaseLive(ReleaseLiveBean releaseLiveBean) {
        // Saved because onCreationLiveRoom needs the same id after the second request returns.
        fId = releaseLiveBean.getData().getFid();
        releaseLivePresenter.creationLiveRoom(fId);
    }

    @Override
    public void onCreationLiveRoom(CreationLiveBean bean) {
        // The room data is turned into JSON and handed over with a default PublishParam. finish()
        // then drops this screen from the back stack, so leaving the live room does not return
        // here.
        String json = FastJsonUtils.toJsonString(bean);
        PublishParam mPublishParam = new PublishParam();
        LiveRoomActivity.startLive(this, fId, json, mPublishParam);
        finish();
    }

    /**
     * Opens the picker at once when storage reading is already granted. Otherwise it asks with
     * request code 1, and onRequestPermissionsResult resumes the flow.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            getPhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 from checkPermission is handled; a denial shows a toast and the picker stays
        // closed.
        if (requestCode == 1) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
            } else {
                showToast("权限获取失败");
            }
        }
    }

    /**
     * Path of the compressed copy returned by BmpUtil.compressByScale; this copy, not the picked
     * original, is uploaded.
     */
    private String mTempPath;

    private void getPhoto() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        // Single-selection mode with at most one image and a camera entry; the picker returns its
        // paths under picker_result.
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, 0x65);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_PHOTO) {
            if (resultCode == RESULT_OK) {
                List<String> paths = data.getStringArrayListExtra("picker_result");
                // Only the first path is used, which matches max_num 1 in getPhoto.
                mTempPath = BmpUtil.compressByScale(paths.get(0));
                upLoadImgPresenter.uploadImg(new File(mTempPath));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void upLoadImgSuccess(CommEntry entry) {
        topPicPath = entry.dataVaule;
        // View updates must happen on the UI thread, so the Glide load is posted there;
        // runOnUiThread runs it at once if already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideApp.with(mContext).load(BaseApi.ROOT_IMG + topPicPath).dontAnimate().into(topPic);
            }
        });
    }

    @Override
    public void upLoadImgFail() {
        showToast("图片上传失败,请重新选择");
    }
}
