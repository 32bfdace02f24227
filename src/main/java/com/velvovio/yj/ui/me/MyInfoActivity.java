/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, phone and region.
 * initViewsAndEvents builds a UserPresenter and an UpLoadImgPresenter and asks for the profile,
 * which comes back in showUserInfoSuccess and fills the views. Each editable row handled in
 * onclick leads to a picker, dialog or child activity, and the chosen value is sent with
 * postEditUser. A successful edit in showEditSuccess requests the profile again, so the screen
 * reloads from the server. The avatar goes through a storage permission check, the photo picker,
 * compression and an upload, after which the returned image path is sent as an edit and kept in
 * mTruePath for later region edits.
 */
package com.velvovio.yj.ui.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CityEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.UpLoadImgPresenter;
import com.velvovio.yj.presenter.me.UserPresenter;
import com.velvovio.yj.ui.area.AreaChooseAcitvity;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IUpLoadImgView;
import com.velvovio.yj.ui.view.me.IUserView;
import com.velvovio.yj.utils.BmpUtil;
import com.velvovio.yj.utils.SimpleDateFormatUtil;
import com.velvovio.yj.utils.calender.CalendarSelector;
import com.velvovio.yj.utils.glide.GlideApp;
import com.lling.photopicker.PhotoPickerActivity;
import com.zy.uview.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyInfoActivity extends BaseActivity implements IUserView,IUpLoadImgView, CalendarSelector.ICalendarSelectorCallBack {

    @Bind(R.id.myinfo_brithday_tv)
    TextView myinfo_brithday_tv;
    @Bind(R.id.myinfo_nickname)
    TextView myinfo_nickname;
    @Bind(R.id.myinfo_sex)
    TextView myinfo_sex;
    @Bind(R.id.myinfo_phone)
    TextView myinfo_phone;
    @Bind(R.id.myinfo_address_tv)
    TextView myinfo_address_tv;

    @Bind(R.id.myinfo_civ)
    CircleImageView myinfo_civ;
    /**
     * Request codes for startActivityForResult. They differ so onActivityResult can tell the photo
     * picker, region chooser and nickname input apart; the storage permission request uses its own
     * code 1.
     */
    private static final int PICK_PHOTO = 101;
    private static final int GETCITY = 10006;
    private static final int NICKNAME = 10007;

    UserPresenter userPresenter;

    UpLoadImgPresenter upLoadImgPresenter;
    CityEntry cityEntry;
    private CalendarSelector mCalendarSelector;
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("我的资料");
        // Each presenter is given this activity for both arguments, and its results come back
        // through the IUserView and IUpLoadImgView callbacks below.
        userPresenter=new UserPresenter(this,this);
        upLoadImgPresenter=new UpLoadImgPresenter(this,this);
        // Loads the current profile; the answer arrives in showUserInfoSuccess.
        userPresenter.postUserInfo();
    }


    @OnClick({R.id.myinfo_brithday_ll,R.id.myinfo_address_ll,R.id.myinfo_avactar_ll,R.id.myinfo_sex_ll,R.id.myinfo_nickname_ll})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.myinfo_brithday_ll:
                // The anonymous callback, not the activity's own transmitPeriod, receives the
                // chosen date.
                mCalendarSelector=new CalendarSelector(this,0,new CalendarSelector.ICalendarSelectorCallBack() {
                    @Override
                    public void transmitPeriod(HashMap<String, String> timeMap) {
                        // The year, month and day values are joined as they come, with no
                        // separator added, and the result is checked against the pattern
                        // yyyy年MM月dd日 before it is shown or sent.
                        String s=timeMap.get("year")+timeMap.get("month")+timeMap.get("day");
                        // When isNowDate reports true, the field is cleared and no edit is sent.
                        // Otherwise the text is shown at once and sent as the third postEditUser
                        // argument, the birthday slot.
                        if(SimpleDateFormatUtil.isNowDate(s,"yyyy年MM月dd日")){
                            showToast("出生时间不能超出现在时间!");
                            myinfo_brithday_tv.setText("");
                        }else{
                            myinfo_brithday_tv.setText(s);
                            userPresenter.postEditUser(null,null,s,null,null,null,null,null,null,null);
                        }
                    }
                });
                // Only the date is picked; hour and minute selection is turned off.
                mCalendarSelector.setNeedHourMin(false);
                mCalendarSelector.show(myinfo_brithday_tv);
                break;
            case R.id.myinfo_address_ll:
                // The chosen region comes back in onActivityResult under GETCITY.
                readyGoForResult(AreaChooseAcitvity.class,GETCITY);
                break;
            case R.id.myinfo_avactar_ll:
                // The picker opens only once READ_EXTERNAL_STORAGE is granted, either already or
                // through onRequestPermissionsResult.
                checkPermission();
                break;
            case R.id.myinfo_sex_ll:
                MyDialog.ShowDialog(this, "", new String[]{"男", "女"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String item) {
                        // The second argument carries the sex code. Choosing 男 gives "1" because
                        // "男".endsWith("男") is true, and choosing 女 gives "2"; showUserInfoSuccess
                        // maps "1" back to 男.
                        userPresenter.postEditUser(null,"男".endsWith(item)?"1":"2",null,null,null,null,null,null,null,null);
                    }
                });
                break;
            case R.id.myinfo_nickname_ll:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "nickname");
                // The flag extra "nickname" is passed to InputActivity, whose reply is read in
                // onActivityResult from the nickname extra.
                readyGoForResult(InputActivity.class, NICKNAME, bundle);
                break;
        }
    }



    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void transmitPeriod(HashMap<String, String> timeMap) {

    }

    @Override
    public void showUserInfoSuccess(UserEntry entry) {
        // Views are filled only when the reply status is 1 and mTopbarTitleTv is non-null;
        // otherwise the reply is dropped without any message.
        if(entry.commEntry.status == 1 &&mTopbarTitleTv!=null){
            // entry.avatar is appended to BaseApi.ROOT_IMG to form the load address, and
            // dontAnimate makes Glide skip its fade into the CircleImageView.
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+entry.avatar).dontAnimate().into(myinfo_civ);
            // Any sex value other than "1", including null, is shown as 女.
            myinfo_sex.setText("1".equals(entry.sex)?"男":"女");
            myinfo_brithday_tv.setText(entry.birdthday);
            // The three names are joined with single spaces, so province A, city B and area C show
            // as "A B C". A null name appears as the text null.
            myinfo_address_tv.setText(entry.province_name+" "+entry.city_name+" "+entry.area_name);
            myinfo_nickname.setText(entry.nickname);
            myinfo_phone.setText(entry.phone);
        }
    }

    @Override
    public void showEditSuccess(CommEntry entry) {
        // A successful edit does not touch the views itself; it reloads the profile so every field
        // shows what the server now holds.
        if (entry.status == 1 && mTopbarTitleTv != null) {
             userPresenter.postUserInfo();
        }
    }
    /**
     * Path of the compressed copy of the picked photo, which is the file that gets uploaded.
     */
    private String mTempPath;
    /**
     * Image path returned by a successful upload, and null until then. It is sent with avatar
     * edits and also as the last argument of every region edit.
     */
    private String mTruePath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, and data is read only under RESULT_OK, where it is
        // expected to be non-null.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case GETCITY:
                    cityEntry = (CityEntry) data.getSerializableExtra("city");
                    // Arguments four to nine carry province, city and area as name and id pairs.
                    // The tenth repeats mTruePath, so region edits also carry the uploaded avatar
                    // path when there is one.
                    userPresenter.postEditUser(null,null,null,
                            cityEntry.province_name,
                            cityEntry.province_id,
                            cityEntry.city_name,
                            cityEntry.city_id,
                            cityEntry.area_name,
                            cityEntry.area_id,
                            mTruePath);
                    break;
                case NICKNAME:
                    String nickname = data.getStringExtra("nickname");
                    userPresenter.postEditUser(nickname,null,null,null,null,null,null,null,null,null);
                    break;
            }
        }

        // Handled outside the switch, which has no PICK_PHOTO case. Only the first path is used,
        // matching the picker's max_num of 1, and BmpUtil scales the image down before upload.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> listData = data.getStringArrayListExtra("picker_result");
            mTempPath = BmpUtil.compressByScale(listData.get(0));
            upLoadImgPresenter.uploadImg(new File(mTempPath));
        }

    }

    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            getPhoto();
        } else {
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as refusal and
            // shows the failure toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
            } else {
                showToast("权限获取失败");
            }
        }
    }


    private void getPhoto(){
        // 启动图片选择器
        Intent intent = new Intent(MyInfoActivity.this, PhotoPickerActivity.class);
        // Extras for PhotoPickerActivity: the camera entry is shown, select_mode is passed as 1,
        // and at most one photo may be chosen. The result list comes back under picker_result.
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    public void upLoadImgSuccess(CommEntry entry) {
        // Both outcomes go to doUploadResult, which checks the status itself.
        if (entry.status == 1) {
            doUploadResult(entry);
        }else{
            doUploadResult(entry);
        }
    }

    @Override
    public void upLoadImgFail() {
        // A failed upload is turned into a status 0 entry with a failure message, so
        // doUploadResult shows it as a toast like any other failed reply.
        CommEntry entry=new CommEntry();
        entry.status=0;
        entry.msg="上传失败";
        doUploadResult(entry);
    }

    private void doUploadResult(final CommEntry commEntry) {
        if (mTopbarTitleTv != null) {
            // View.post runs the block on the main thread, where views and dialogs may be touched.
            // Nothing runs at all if mTopbarTitleTv is null.
            mTopbarTitleTv.post(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    if (commEntry.status == 1) {
                        // dataVaule holds the uploaded image path. It becomes the tenth
                        // postEditUser argument, the avatar slot, and stays in mTruePath for later
                        // region edits.
                        mTruePath=commEntry.dataVaule;
                        userPresenter.postEditUser(null,null,null,null,null,null,null,null,null,mTruePath);
                    }else{
                        showToast(commEntry.msg);
                    }
                }
            });
        }

    }


}
