/*
 * Screen for editing weekly free-time windows, with seven start/end text pairs chosen from a
 * picker and a daily limit field. Setup configures the top bar, sends a load request, and fills
 * one shared OptionsPickerView from the timelist string array. The load reply fills the fields and
 * shows the "忙碌" marker wherever the server gives an empty time. Tapping a time opens the picker
 * for that field, and choosing "忙碌" marks both ends of the pair. Save posts every field back with
 * "忙碌" sent as empty, and a successful reply stores today's date so that another save that day is
 * refused locally.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.base.BaseView;
import com.velvovio.yj.utils.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TimeActivity extends BaseActivity implements BaseView, BaseLoadedListener<Object> {
    /**
     * Filled from the launch extras in getBundleExtras.
     */
    String flag;
    /**
     * Seven begin/over pairs. Rows 1-6 use server keys with their own number, and the week7 row
     * uses key suffix 0, both when loading and when saving.
     */
    @Bind(R.id.tv_begin_week1)
    TextView tv_begin_week1;
    @Bind(R.id.tv_over_week1)
    TextView tv_over_week1;
    @Bind(R.id.tv_begin_week2)
    TextView tv_begin_week2;
    @Bind(R.id.tv_over_week2)
    TextView tv_over_week2;
    @Bind(R.id.tv_begin_week3)
    TextView tv_begin_week3;
    @Bind(R.id.tv_over_week3)
    TextView tv_over_week3;
    @Bind(R.id.tv_begin_week4)
    TextView tv_begin_week4;
    @Bind(R.id.tv_over_week4)
    TextView tv_over_week4;
    @Bind(R.id.tv_begin_week5)
    TextView tv_begin_week5;
    @Bind(R.id.tv_over_week5)
    TextView tv_over_week5;
    @Bind(R.id.tv_begin_week6)
    TextView tv_begin_week6;
    @Bind(R.id.tv_over_week6)
    TextView tv_over_week6;
    @Bind(R.id.tv_begin_week7)
    TextView tv_begin_week7;
    @Bind(R.id.tv_over_week7)
    TextView tv_over_week7;
    /**
     * Holds the daily limit. A blank value is sent as "0".
     */
    @Bind(R.id.ed_day_limit)
    TextView ed_day_limit;
    /**
     * One picker serves all fourteen time fields. showDialog points its selection and listener at
     * the tapped field each time.
     */
    OptionsPickerView pickerview;
    /**
     * Picker options, filled once from R.array.timelist. The option index in the picker callback
     * is a position in this list.
     */
    ArrayList<String> timelist = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_time;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarRightTv.setText("保存");
        mTopbarTitleTv.setText("空闲管理");
        // getTime only shows the loading dialog and posts the request. The fields are filled in
        // onSuccess under the "getTime" tag.
        getTime();
        pickerview = new OptionsPickerView(this);
        List<String> datas = Arrays.asList(getResources().getStringArray(R.array.timelist));
        // timelist starts empty, so after this call its indexes match the resource array's
        // positions.
        timelist.addAll(datas);
        pickerview.setPicker(timelist);
        // Non-cyclic, so scrolling does not wrap from the last entry back to the first.
        pickerview.setCyclic(false);
        pickerview.setTitle("请选择时间");
    }

    private void getTime() {
        showLoadingDialog("加载中");
        // A new interactor is made for each request, with this activity as the listener. The tag
        // string passed to post is what onSuccess branches on.
        CommInteractor interactor = new CommInteractor(this);
        Map<String, String> maps = new HashMap<>();
        maps.put("token", YJApplication.TOKEN);
        interactor.post("getTime", BaseApi.URL_USER_GETTIME, maps);
    }
    private void editTime() {
        showLoadingDialog("加载中");
        CommInteractor interactor = new CommInteractor(this);
        Map<String, String> maps = new HashMap<>();
        maps.put("token", YJApplication.TOKEN);
        // Each pair is written as work_stime_N and work_etime_N. A field showing "忙碌" is sent as
        // an empty string, which the load path turns back into "忙碌". getText()+"" turns the
        // CharSequence into a String.
        maps.put("work_stime_1", ("忙碌".equals(tv_begin_week1.getText() + "") ? "" : tv_begin_week1.getText() + ""));
        maps.put("work_etime_1", ("忙碌".equals(tv_over_week1.getText() + "") ? "" : tv_over_week1.getText() + ""));
        maps.put("work_stime_2", ("忙碌".equals(tv_begin_week2.getText() + "") ? "" : tv_begin_week2.getText() + ""));
        maps.put("work_etime_2", ("忙碌".equals(tv_over_week2.getText() + "") ? "" : tv_over_week2.getText() + ""));
        maps.put("work_stime_3", ("忙碌".equals(tv_begin_week3.getText() + "") ? "" : tv_begin_week3.getText() + ""));
        maps.put("work_etime_3", ("忙碌".equals(tv_over_week3.getText() + "") ? "" : tv_over_week3.getText() + ""));
        maps.put("work_stime_4", ("忙碌".equals(tv_begin_week4.getText() + "") ? "" : tv_begin_week4.getText() + ""));
        maps.put("work_etime_4", ("忙碌".equals(tv_over_week4.getText() + "") ? "" : tv_over_week4.getText() + ""));
        maps.put("work_stime_5", ("忙碌".equals(tv_begin_week5.getText() + "") ? "" : tv_begin_week5.getText() + ""));
        maps.put("work_etime_5", ("忙碌".equals(tv_over_week5.getText() + "") ? "" : tv_over_week5.getText() + ""));
        maps.put("work_stime_6", ("忙碌".equals(tv_begin_week6.getText() + "") ? "" : tv_begin_week6.getText() + ""));
        maps.put("work_etime_6", ("忙碌".equals(tv_over_week6.getText() + "") ? "" : tv_over_week6.getText() + ""));
        // The seventh row is sent as day 0, matching the keys read for it in onSuccess.
        maps.put("work_stime_0", ("忙碌".equals(tv_begin_week7.getText() + "") ? "" : tv_begin_week7.getText() + ""));
        maps.put("work_etime_0", ("忙碌".equals(tv_over_week7.getText() + "") ? "" : tv_over_week7.getText() + ""));
        // TextUtils.isEmpty is true for null or zero-length text, so a blank limit goes out as
        // "0". Any other text is sent as typed.
        maps.put("onum_limit",TextUtils.isEmpty(ed_day_limit.getText()) ? "0" : ed_day_limit.getText()+"");
        interactor.post("editTime", BaseApi.URL_USER_EDITTIME, maps);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "flag" entry. getString gives null when the key is absent.
        flag = extras.getString("flag");
    }

    /**
     * tv is the field being edited and tv2 is the other end of the same day. The picker opens on
     * tv's current text, and the listener is replaced on every call, so only the most recently
     * tapped field receives the choice.
     */
    public void showDialog(final TextView tv, final TextView tv2) {
        pickerview.setSelectOptions(getSelect(tv.getText().toString()));
        // The isShowing check keeps show from being called on a picker that is already on screen.
        if (!pickerview.isShowing()) {
            pickerview.show();
        }
        pickerview.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = timelist.get(options1);
                // Choosing "忙碌" marks the whole day by writing both ends. Any other choice changes
                // only tv, so a day can hold a real time at one end and "忙碌" at the other.
                if(tx.equals("忙碌")){
                    tv.setText("忙碌");
                    tv2.setText("忙碌");
                }else{
                    tv.setText(tx);
                }
            }
        });
    }

    /**
     * Linear search of timelist for x. For example, with a list of [A, B, C] and x equal to "B",
     * it returns 1. Text that is not in the list, such as a label set before the load reply
     * arrives, selects index 0.
     */
    private int getSelect(String x) {
        for (int i = 0; i < timelist.size(); i++) {
            if (x.equals(timelist.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @OnClick({R.id.tv_begin_week1, R.id.tv_begin_week2, R.id.tv_begin_week3,
            R.id.tv_begin_week4, R.id.tv_begin_week5, R.id.tv_begin_week6, R.id.tv_begin_week7
            , R.id.tv_over_week1, R.id.tv_over_week2, R.id.tv_over_week3
            , R.id.tv_over_week4, R.id.tv_over_week5, R.id.tv_over_week6
            , R.id.tv_over_week7, R.id.topbar_right_text})
    public void onclick(View view) {
        // Begin taps pass (begin, over) and over taps pass (over, begin). The first argument is
        // always the field being edited, and the second is the partner that a "忙碌" choice also
        // overwrites.
        switch (view.getId()) {
            case R.id.tv_begin_week1:
                showDialog(tv_begin_week1,tv_over_week1);
                break;
            case R.id.tv_begin_week2:
                showDialog(tv_begin_week2,tv_over_week2);
                break;
            case R.id.tv_begin_week3:
                showDialog(tv_begin_week3,tv_over_week3);
                break;
            case R.id.tv_begin_week4:
                showDialog(tv_begin_week4,tv_over_week4);
                break;
            case R.id.tv_begin_week5:
                showDialog(tv_begin_week5,tv_over_week5);
                break;
            case R.id.tv_begin_week6:
                showDialog(tv_begin_week6,tv_over_week6);
                break;
            case R.id.tv_begin_week7:
                showDialog(tv_begin_week7,tv_over_week7);
                break;
            case R.id.tv_over_week1:
                showDialog(tv_over_week1,tv_begin_week1);
                break;
            case R.id.tv_over_week2:
                showDialog(tv_over_week2,tv_begin_week2);
                break;
            case R.id.tv_over_week3:
                showDialog(tv_over_week3,tv_begin_week3);
                break;
            case R.id.tv_over_week4:
                showDialog(tv_over_week4,tv_begin_week4);
                break;
            case R.id.tv_over_week5:
                showDialog(tv_over_week5,tv_begin_week5);
                break;
            case R.id.tv_over_week6:
                showDialog(tv_over_week6,tv_begin_week6);
                break;
            case R.id.tv_over_week7:
                showDialog(tv_over_week7,tv_begin_week7);
                break;
            case R.id.topbar_right_text:
                // Allows one save per day. The stored marker is the date of the last save (for
                // example "2026-12-15"), and it is compared with today's date.
                if (FileUtil.getString(mContext,"timeupdate").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                    showToast("每天仅可修改1次");
                }else{
                    // The date is stored only when the save reply has status 1, so a failed or
                    // rejected save leaves today open for another try.
                    editTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object response) {
        // The dialog is hidden first for either tag, so it closes even when the parsing below
        // throws.
        hideLoadingDialog();
        if ("getTime".equals(tag)) {
            try {
                // The response is expected to be raw JSON text. The cast and the parse are inside
                // the try, so a non-String or malformed reply is printed and leaves the fields
                // untouched.
                JSONObject object = new JSONObject((String) response);
                // optJSONObject returns null when "data" is missing or is not an object. The next
                // line then throws inside the try before any field is written.
                JSONObject opt = object.optJSONObject("data");
                ed_day_limit.setText(opt.optString("onum_limit"));
                // optString gives "" for a missing key, so an absent time and an empty time both
                // show "忙碌".
                if (TextUtils.isEmpty(opt.optString("work_stime_1"))) {
                    tv_begin_week1.setText("忙碌");
                } else {
                    tv_begin_week1.setText(opt.optString("work_stime_1"));

                }
                if (TextUtils.isEmpty(opt.optString("work_etime_1"))) {
                    tv_over_week1.setText("忙碌");
                } else {
                    tv_over_week1.setText(opt.optString("work_etime_1"));
                }

                if (TextUtils.isEmpty(opt.optString("work_stime_2"))) {
                    tv_begin_week2.setText("忙碌");
                } else {
                    tv_begin_week2.setText(opt.optString("work_stime_2"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_2"))) {
                    tv_over_week2.setText("忙碌");
                } else {
                    tv_over_week2.setText(opt.optString("work_etime_2"));
                }

                if (TextUtils.isEmpty(opt.optString("work_stime_3"))) {
                    tv_begin_week3.setText("忙碌");
                } else {
                    tv_begin_week3.setText(opt.optString("work_stime_3"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_3"))) {
                    tv_over_week3.setText("忙碌");
                } else {
                    tv_over_week3.setText(opt.optString("work_etime_3"));
                }

                if (TextUtils.isEmpty(opt.optString("work_stime_4"))) {
                    tv_begin_week4.setText("忙碌");
                } else {
                    tv_begin_week4.setText(opt.optString("work_stime_4"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_4"))) {
                    tv_over_week4.setText("忙碌");
                } else {
                    tv_over_week4.setText(opt.optString("work_etime_4"));
                }

                if (TextUtils.isEmpty(opt.optString("work_stime_5"))) {
                    tv_begin_week5.setText("忙碌");
                } else {
                    tv_begin_week5.setText(opt.optString("work_stime_5"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_5"))) {
                    tv_over_week5.setText("忙碌");
                } else {
                    tv_over_week5.setText(opt.optString("work_etime_5"));
                }

                if (TextUtils.isEmpty(opt.optString("work_stime_6"))) {
                    tv_begin_week6.setText("忙碌");
                } else {
                    tv_begin_week6.setText(opt.optString("work_stime_6"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_6"))) {
                    tv_over_week6.setText("忙碌");
                } else {
                    tv_over_week6.setText(opt.optString("work_etime_6"));
                }

                // The server's day 0 fills the seventh row, the counterpart of the work_stime_0
                // key sent on save.
                if (TextUtils.isEmpty(opt.optString("work_stime_0"))) {
                    tv_begin_week7.setText("忙碌");
                } else {
                    tv_begin_week7.setText(opt.optString("work_stime_0"));
                }
                if (TextUtils.isEmpty(opt.optString("work_etime_0"))) {
                    tv_over_week7.setText("忙碌");
                } else {
                    tv_over_week7.setText(opt.optString("work_etime_0"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("editTime".equals(tag)) {
            try {
                JSONObject object = new JSONObject((String) response);
                // getInt throws when status is missing or not a number. That lands in the catch,
                // so no toast is shown and no date is stored.
                if(object.getInt("status") == 1){
                    showToast("修改成功");
                    // Writes today's date in the same yyyy-MM-dd form that the save button
                    // compares against.
                    FileUtil.saveString(mContext,"timeupdate",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }else{
                    // For any other status, the server's msg is shown and no date is stored.
                    showToast(object.optString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onException(String exception) {
        // On a request failure, the dialog closes and the exception text is shown as-is. No date
        // is stored, so saving stays available.
        hideLoadingDialog();
        showToast(exception);
    }
}
