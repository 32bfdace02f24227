/*
 * Lets a user fill in and submit an application to become a teacher (tutor), or reload and edit an
 * earlier one. Form fields are bound by ButterKnife. Area, sex, birthday and work-start date are
 * filled from pickers and dialogs, and the skill grid is filled from a locally cached category
 * list. The two ID-card photos are picked, compressed and uploaded through UpLoadImgPresenter, and
 * the returned server paths are kept. TeacherPresenter submits the whole form and, when the
 * "isUpdate" extra is true, first loads the earlier application to fill the fields. Results come
 * back through the ITeacherView and IUpLoadImgView callbacks.
 */
package com.velvovio.yj.ui.teacher;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.utils.AndroidBug5497Workaround;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CityEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.presenter.UpLoadImgPresenter;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.adapter.teacher.TeacherApplyMenuAdapter;
import com.velvovio.yj.ui.area.AreaChooseAcitvity;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IUpLoadImgView;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.velvovio.yj.utils.BmpUtil;
import com.velvovio.yj.utils.SimpleDateFormatUtil;
import com.velvovio.yj.utils.TimeDiaglog;
import com.velvovio.yj.utils.calender.CalendarSelector;
import com.velvovio.yj.utils.glide.GlideApp;
import com.lling.photopicker.PhotoPickerActivity;
import com.zy.util.FileUtil;
import com.zy.uview.MyDialog;

import java.io.File;
import java.util.List;

public class ApplyTeacherActivity extends BaseActivity implements ITeacherView,IUpLoadImgView {
    @Bind(R.id.item_home_recyclerview1)
    RecyclerView mLRecyclerView;
    @Bind(R.id.apply_area_tv)
    TextView mAreaTv;
    @Bind(R.id.apply_teacher_name_et)
    EditText mNameEt;
    @Bind(R.id.apply_teacher_sex_tv)
    TextView mSexTv;
    @Bind(R.id.apply_teacher_birthday_tv)
    TextView mBirthdayTv;
    @Bind(R.id.apply_teacher_workyear_tv)
    TextView mWorkYearTv;

    @Bind(R.id.apply_intro_et)
    EditText mIntroEt;
    @Bind(R.id.apply_experience_et)
    EditText mExperienceEt;
    @Bind(R.id.apply_idcardz_iv)
    ImageView mIdentityZIv;
    @Bind(R.id.apply_idcardf_iv)
    ImageView mIdentityFIv;
    /**
     * Request code for AreaChooseAcitvity; onActivityResult matches it to read the chosen "city"
     * extra.
     */
    private static final int GETCITY = 10006;
    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
    CityEntry cityEntry;
    /**
     * Records which ID-card side the pending photo belongs to: true for the front, false for the
     * back. It is set in onclick before the picker opens and read in doUploadResult when the
     * upload returns.
     */
    private boolean mIsIdCardZ = true;
    private CalendarSelector mCalendarSelector;
    /**
     * Request code for PhotoPickerActivity, matched in onActivityResult.
     */
    private static final int PICK_PHOTO = 0x65;
    private String mTempPath;
    /**
     * Taken from the launching intent; when true, initViewsAndEvents requests the earlier
     * application before the user edits.
     */
    private boolean isUpdate;
    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("申请成为导师");
        AndroidBug5497Workaround.assistActivity(this);
        mTeacherPresenter = new TeacherPresenter(this, this);
        upLoadImgPresenter=new UpLoadImgPresenter(this,this);
        initSkill();
        if(isUpdate){
            showLoadingDialog("");
            mTeacherPresenter.postTeacherApplayDetailStatus();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }
    /**
     * A missing "isUpdate" extra defaults to false, which opens a blank form.
     */
    protected void getBundleExtras(Bundle extras) {
        isUpdate = extras.getBoolean("isUpdate",false);
    }

    /**
     * Server-side paths of the uploaded ID-card images, set from an upload result or from a loaded
     * application and sent as-is on submit.
     */
    private String mIdentityZ;
    private String mIdentityF;
    /**
     * Comma-joined ids of the selected skills, rebuilt on every submit.
     */
    private StringBuffer mSkill;
    TeacherPresenter mTeacherPresenter;
    List<HomeMenu1Entry> mHomeMenuList;
    /**
     * Region ids sent on submit; they stay null unless the area chooser or a loaded application
     * sets them.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    TeacherApplyMenuAdapter mGridAdapter;
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_teacher;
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

    private void initSkill() {
        // Reads the category list cached under "cateids"; the cast is unchecked, so the cache must
        // hold a List of HomeMenu1Entry.
        mHomeMenuList = (List<HomeMenu1Entry>) FileUtil.readSerialLizable(mContext, "cateids");
        // Shows the skill categories as a four-column grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 4);
        mLRecyclerView.setLayoutManager(linearLayoutManager);
        mGridAdapter = new TeacherApplyMenuAdapter(mContext,mScreenWidth);
        mGridAdapter.setDataList(mHomeMenuList);
        mLRecyclerView.setAdapter(mGridAdapter);
        mLRecyclerView.setFocusableInTouchMode(false);
        mLRecyclerView.requestFocus();
    }
    @OnClick({R.id.apply_area_ll,R.id.apply_idcardz_iv,R.id.apply_idcardf_iv,R.id.apply_teacher_sex_ll,
            R.id.apply_teacher_birthday_ll,R.id.apply_teacher_workyear_ll,R.id.ok_tv})
    public void onclick(View view){
        // Every bound click target lands here, and the view id picks the action.
        switch (view.getId()){
            case R.id.apply_area_ll:
                readyGoForResult(AreaChooseAcitvity.class,GETCITY);
                break;
            case R.id.apply_idcardz_iv:
                mIsIdCardZ = true;//正面
                checkPermission();
                break;
            case R.id.apply_idcardf_iv:
                mIsIdCardZ = false;//反面
                checkPermission();
                break;
            case R.id.apply_teacher_sex_ll:
                // Writes the chosen label, 男 or 女, straight into mSexTv; the submit sends that
                // text, not a code.
                MyDialog.ShowDialog(this, "", new String[]{"男", "女"},new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String data) {
                        mSexTv.setText(data);
                    }
                });
                break;
            case R.id.apply_teacher_birthday_ll:
                TimeDiaglog.dateDialogShow(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added and single digits are
                        // zero-padded: monthOfYear 8 gives "09", 9 gives "10", and dayOfMonth 5
                        // gives "05".
                        final String time = String.format("%d-%s-%s",year,monthOfYear < 9 ? "0" + (monthOfYear+1) : monthOfYear+1,dayOfMonth < 10 ? "0" + dayOfMonth :dayOfMonth);
                        // The date is dropped with a toast when SimpleDateFormatUtil.isNowDate
                        // reports true for it.
                        if (SimpleDateFormatUtil.isNowDate(time)){
                            showToast("生日不能超出现在时间!");
                            return;
                        }
                        // Opens a time picker only after a date is accepted; time is final so the
                        // inner listener can append to it.
                        TimeDiaglog.dateDialogShow(mContext, new TimePickerDialog.OnTimeSetListener() {
                            @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Hour and minute are zero-padded, so 7 and 5 become "07:05",
                                // giving the birthday a date-plus-time form.
                                mBirthdayTv.setText(time + " " + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute));
                            }
                        });
                    }
                });
                break;
            case R.id.apply_teacher_workyear_ll:
                TimeDiaglog.dateDialogShow(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same date formatting as the birthday, but no time step follows, so work
                        // years holds only a date.
                        final String time = String.format("%d-%s-%s",year,monthOfYear < 9 ? "0" + (monthOfYear+1) : monthOfYear+1,dayOfMonth < 10 ? "0" + dayOfMonth :dayOfMonth);
                        if (SimpleDateFormatUtil.isNowDate(time)){
                            showToast("从业时间不能超出现在时间!");
                            return;
                        }
                        mWorkYearTv.setText(time);
                    }
                });
                break;
            case R.id.ok_tv:
                // Joins the selected skill ids and then drops the trailing comma: ids 3 and 7 give
                // "3,7," and then "3,7". With none selected the string stays empty.
                mSkill = new StringBuffer();
                List<HomeMenu1Entry> list = mGridAdapter.getDataList();
                for (int i = 0;i < list.size();i++){
                    if (list.get(i).isSelect){
                        mSkill = mSkill.append(list.get(i).id);
                        mSkill = mSkill.append(",");
                    }
                }
                if (mSkill.length() > 0){
                    mSkill = mSkill.deleteCharAt(mSkill.length()-1);
                }
                // Uses an empty id when no earlier application was loaded; otherwise it reuses the
                // id of the one shown.
                String id = entry == null?"":entry.id;
                // Text fields are sent as they read, with no local checks, so empty or placeholder
                // text goes to the presenter unchanged.
                mTeacherPresenter.postApplyTeacher(id,mNameEt.getText().toString(),mProvinceId,mCityId,mAreaId,mSexTv.getText().toString(),
                        mWorkYearTv.getText().toString(),mIntroEt.getText().toString(),mExperienceEt.getText().toString(),mIdentityZ,mIdentityF,
                        mBirthdayTv.getText().toString(),mSkill.toString());
                break;
        }
    }

    /**
     * Request code 1 here must match the check in onRequestPermissionsResult, or a grant would
     * never open the picker.
     */
    private void checkPermission(){
        //校验是否已具有模块所需权限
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
        if (requestCode == 1){
            // Only one permission is requested, so only the first result is examined.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                getPhoto();
            }else{
                showToast("权限获取失败");
            }
        }
    }

    private void getPhoto() {
        // Asks the picker for a single image, with the camera option shown.
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen CityEntry sets both the displayed area name and the three ids sent on submit.
        if(RESULT_OK==resultCode&&GETCITY==requestCode){
            cityEntry = (CityEntry) data.getSerializableExtra("city");
            mAreaTv.setText(cityEntry.province_name+cityEntry.city_name+cityEntry.area_name);
            mProvinceId=cityEntry.province_id;
            mCityId = cityEntry.city_id;
            mAreaId = cityEntry.area_id;
        }
        // Only the first picked path is used; it is compressed by BmpUtil and the compressed file
        // is uploaded.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("picker_result");
            mTempPath = BmpUtil.compressByScale(list.get(0));
            upLoadImgPresenter.uploadImg(new File(mTempPath));
        }
    }

    @Override
    public void showTeacherSuccess(TeacherEntry entry) {

    }

    @Override
    public void showHomeTeacherSuccess(HomeTeacherEntry entry) {

    }

    @Override
    public void showTeacherDetailSuccess(TeacherDetailEntry entry) {

    }

    @Override
    public void showApplyTeacherSuccess(CommEntry entry) {
        // Status 1 means the application was accepted; the screen closes. Any other status shows
        // the server's message.
        if (entry.status == 1){
            showToast("申请已提交，请耐心等待审核");
            finish();
        }else {
            showToast(entry.msg);
        }
    }
    ApplyTeacherBean entry;
    @Override
    public void showApplyTeacherDetailSuccess(ApplyTeacherBean entry) {
        // Kept so a later submit sends this application's id and updates it rather than creating a
        // new one.
        this.entry = entry;
        if (entry.commEntry.status == 1){
            mNameEt.setText(entry.name);
            // Sex is stored as a code: "1" shows as 男 and any other value as 女.
            mSexTv.setText(entry.sex.equals("1")?"男":"女");
            String date;
            try {
                // The birthday is read as seconds and multiplied by 1000 into milliseconds before
                // formatting as "yyyy-MM-dd HH:mm".
                date = SimpleDateFormatUtil.timestamp2String(Long.valueOf(entry.birthday) * 1000,"yyyy-MM-dd HH:mm");
            }catch (Exception e){
                // If the value does not parse as a number, it is shown unchanged.
                date = entry.birthday;
            }
            mBirthdayTv.setText(date);
            mAreaTv.setText(entry.province+entry.city+entry.area);
            mProvinceId = entry.pro_id;
            mCityId = entry.city_id;
            mAreaId = entry.area_id;
            mWorkYearTv.setText(entry.work_years);
            mIdentityZ = entry.identity_z;
            mIdentityF = entry.identity_f;
            // Stored image values are relative paths, so BaseApi.ROOT_IMG is prefixed to build the
            // loadable address.
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+mIdentityZ).dontAnimate().into(mIdentityZIv);
            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+mIdentityF).dontAnimate().into(mIdentityFIv);
            mIntroEt.setText(entry.intro);
            // Marks the grid entries that match the saved skills, so a resubmit rebuilds mSkill
            // from them.
            mGridAdapter.setSelectSkill(entry.skill);
        }else {
            showToast(entry.commEntry.msg);
        }
    }
    UpLoadImgPresenter upLoadImgPresenter;
    @Override
    public void showApplyTeacherStatusSuccess(CommEntry entry) {

    }

    @Override
    public void upLoadImgSuccess(CommEntry commEntry) {
        // Hands every response to doUploadResult, which checks the status itself.
        if (commEntry.status == 1){
            doUploadResult(commEntry);
        }else {
            doUploadResult(commEntry);
        }
    }

    @Override
    public void upLoadImgFail() {
        // Turns a failed upload into a status-0 result, so the user gets the same toast path as a
        // server rejection.
        CommEntry commEntry = new CommEntry();
        commEntry.status = 0;
        commEntry.msg = "上传失败";
        doUploadResult(commEntry);
    }

    @Override
    public void refreshOver() {

    }

    private void doUploadResult(final CommEntry commEntry) {
        // When the title view is null the result is ignored. Otherwise posting to it runs the view
        // updates on the UI thread.
        if (mTopbarTitleTv != null) {
            mTopbarTitleTv.post(new Runnable() {
                @Override
                public void run() {
                    // Reads mIsIdCardZ only now, so the image goes to whichever side was tapped
                    // last before the result arrived.
                    hideLoadingDialog();
                    if (commEntry.status == 1) {
                        if (mIsIdCardZ){
                            mIdentityZ = commEntry.dataVaule;
                            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+mIdentityZ).dontAnimate().into(mIdentityZIv);
                        }else{
                            mIdentityF = commEntry.dataVaule;
                            GlideApp.with(mContext).load(BaseApi.ROOT_IMG+mIdentityF).dontAnimate().into(mIdentityFIv);
                        }
                    } else {
                        showToast(commEntry.msg);
                    }
                }
            });
        }
    }
}
