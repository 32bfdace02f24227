/*
 * Lets a user pick a tutor from a three-column grid, fill in a birth time, sex, real name and
 * question, optionally apply a red packet and points, and submit an order. TeacherPresenter loads
 * pages of tutors into the adapter. Each loaded page, and each adapter callback, leads to
 * initPrepare, which sends the current form to PayPresenter.postGoodsPrepare; the price that comes
 * back is shown in find_paymoney. The pay button validates the form and calls postGoodsCheckOut,
 * and a successful checkout opens PayActivity with the stored amounts and closes this screen.
 * WalletPresenter supplies the point balance that is used while the points toggle is selected.
 */
package com.velvovio.yj.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.me.WalletPresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.ui.adapter.home.HomeMenu33Adapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.me.RedPacketActivity;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.me.IWalletView;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.SimpleDateFormatUtil;
import com.velvovio.yj.utils.calender.CalendarSelector;
import com.zy.uview.MyDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 找导师
 *
 */
public class FindTeacherInputActivity extends BaseActivity implements ITeacherView, IPayView, IWalletView,
        CalendarSelector.ICalendarSelectorCallBack {

    /**
     * These views are null until the generated binder runs and again after unbind.
     */
    @Bind(R.id.item_home_recyclerview2)
    RecyclerView mLRecyclerView;
    @Bind(R.id.findteacher_date_tv)
    TextView findteacher_date_tv;
    @Bind(R.id.findteacher_sex_tv)
    TextView findteacher_sex_tv;
    @Bind(R.id.find_paymoney)
    TextView find_paymoney;
    @Bind(R.id.find_content_et)
    EditText find_content_et;
    @Bind(R.id.teacher_detail_sure_name_et)
    EditText teacher_detail_sure_name_et;
    @Bind(R.id.select_red)
    LinearLayout select_red;
    /**
     * Its selected state is the use-points flag: every prepare and checkout call passes point
     * while it is selected and 0 otherwise.
     */
    @Bind(R.id.select_integral)
    ImageView select_integral;
    @Bind(R.id.tv_red_count)
    TextView tv_red_count;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;
    @Bind(R.id.teacher_user_ordernum_tv)
    TextView teacher_user_ordernum_tv;

    @Bind(R.id.teacher_user_comm_tv)
    TextView teacher_user_comm_tv;
    @Bind(R.id.teacher_user_fanc_tv)
    TextView teacher_user_fanc_tv;
    @Bind(R.id.tv_miaosu)
    TextView tv_miaosu;

    /**
     * Holds the tutor list, and getTeacherUid and initPrepare read its selection back.
     */
    HomeMenu33Adapter mAdapter;


    TeacherPresenter mPresenter;


    /**
     * A new picker is created on every date tap, and it reports the chosen time through
     * transmitPeriod.
     */
    private CalendarSelector mCalendarSelector;


    /**
     * Category id from the launching extras. It is sent with every tutor-list request and is also
     * copied into mToId.
     */
    String mTutorCateId;
    /**
     * mToId is sent as the service id for orders and red packets. total_amount and freight_amount
     * are set only by a successful prepare response and are handed to PayActivity, so they are
     * null if checkout succeeds before any prepare has.
     */
    String mToId,total_amount, freight_amount;
    String mBusinessUid;//导师uid
    String mBuyNote;//输入的
    String mName;//真实姓名
    String mBirthday;//出生日期
    /**
     * Next page to request. It starts at 1, goes up after each non-empty page, and returns to 1
     * when a later page comes back empty.
     */
    int mPage = 1;
    /**
     * Holds the code sent to the server, '1' for 男 and '2' otherwise, not the label shown in
     * findteacher_sex_tv.
     */
    String mSex;//性别
    PayPresenter payPresenter;
    private WalletPresenter walletPresenter;
    /**
     * Id returned by RedPacketActivity. It stays null until a packet is chosen and is then sent
     * with every prepare and checkout.
     */
    private String redId;
    private int point;
    /**
     * Sent as the order type with every prepare and checkout call.
     */
    String mType = "service";
    boolean isPrepare = false;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_findteacherinput;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The pay presenter is created before the adapter because both the adapter callback and the
     * first list response end in initPrepare, and initPrepare uses it.
     */
    @Override
    protected void initViewsAndEvents() {

        initTopBar();
        mTopbarTitleTv.setText("填写内容");
        mPresenter = new TeacherPresenter(this, mContext);
        payPresenter = new PayPresenter(this, this);
        initTeacher();
        mPage = 1;
        // Requests the first page of tutors; the response arrives in showTeacherSuccess.
        mPresenter.postTeacher2(mPage, null, mTutorCateId, null, null, null,
                "fast_complex", null);
        walletPresenter = new WalletPresenter(this, this);
        walletPresenter.postWallet();
        // Restores the birth time that transmitPeriod last saved, so the user does not have to
        // pick it again.
        String birthday = FileUtil.getString(mContext, "birthday");
        if (!TextUtils.isEmpty(birthday))
            findteacher_date_tv.setText(birthday);

    }

    /**
     * 初始化导师列表数据
     */
    private void initTeacher() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mLRecyclerView.setLayoutManager(layoutManager);
        // Each time the adapter fires this callback, initPrepare re-reads the form and asks for a
        // fresh price for the current selection.
        mAdapter = new HomeMenu33Adapter(mContext, mScreenWidth, new HomeMenu33Adapter.CallBack() {
            @Override
            public void callBack() {
                initPrepare();
            }
        });
        mLRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void refreshOver(){

    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // If this key is missing from the extras, both mTutorCateId and mToId are left null.
        mTutorCateId = extras.getString("mTutorCateId");
        mToId = mTutorCateId;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onPubEvent(EventCenter event) {

    }


    /**
     * One handler serves all six clickable views, which the binder wires through debounced
     * listeners, and the switch dispatches on the view id.
     */
    @OnClick({R.id.find_next, R.id.findteacher_date, R.id.findteacher_pay, R.id.findteacher_sex,
            R.id.select_red, R.id.select_integral})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.find_next:

                // Requests mPage, which showTeacherSuccess has already advanced, so this loads the
                // next batch of tutors. An empty batch resets paging to the first page.
                mPresenter.postTeacher2(mPage, null, mTutorCateId, null, null, null,
                        "fast_complex", null);
                break;
            case R.id.findteacher_date:
                // The chosen time comes back through transmitPeriod, not through a return value.
                mCalendarSelector = new CalendarSelector(this, 0, this);
                mCalendarSelector.show(findteacher_date_tv);
                break;
            case R.id.select_red:
                Bundle bundle = new Bundle();

                // Starts RedPacketActivity with request code 1, passing the service id; the chosen
                // packet comes back in onActivityResult.
                bundle.putString("code", "1");
                bundle.putString("service_id", mToId);
                readyGoForResult(RedPacketActivity.class, 1, bundle);
                break;
            case R.id.select_integral:
                // Flipping the toggle re-prices right away: deselecting it sends 0 points and
                // selecting it sends the full balance.
                if (select_integral.isSelected()) {
                    select_integral.setSelected(false);
                    payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                            redId, 0, mName);
                } else {
                    select_integral.setSelected(true);
                    payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                            redId, point, mName);
                }
                break;
            case R.id.findteacher_pay:
                // Re-reads every field so that checkout uses what is on screen now rather than
                // what the last prepare saw.
                mBuyNote = find_content_et.getText().toString();
                mBirthday = findteacher_date_tv.getText().toString();
                String sex = findteacher_sex_tv.getText().toString();
                mBusinessUid = getTeacherUid();
                mName = teacher_detail_sure_name_et.getText().toString();
                // The checks run in this order and stop at the first failure, which shows its own
                // toast and sends nothing to the server.
                if (TextUtils.isEmpty(mBirthday)) {
                    showToast("请先选择时间");
                    break;
                }
                if (TextUtils.isEmpty(sex)) {
                    showToast("请先选择性别");
                    break;
                }
                if (TextUtils.isEmpty(mBuyNote)) {
                    showToast("请先输入咨询内容");
                    break;
                }
                if (TextUtils.isEmpty(mBusinessUid)) {
                    showToast("请先选择导师");
                    break;
                }
                if (select_integral.isSelected()) {
                    payPresenter.postGoodsCheckOut(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                            redId, point, mName);
                } else {
                    payPresenter.postGoodsCheckOut(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                            redId, 0, mName);
                }
                break;
            case R.id.findteacher_sex:
                // Picking an option writes its label into the field and stores the matching code
                // in mSex.
                MyDialog.ShowDialog(FindTeacherInputActivity.this, "", new String[]{"男", "女"},
                        new MyDialog.DialogItemClickListener() {
                            @Override
                            public void confirm(String content) {
                                findteacher_sex_tv.setText(content);
                                if (content.equals("男"))
                                    mSex = "1";
                                else
                                    mSex = "2";
                            }
                        });
                break;

        }
    }

    /**
     * Called by the calendar picker with the chosen parts, which are joined as year, month and
     * day, then a space and hour:minute, and checked against the given pattern.
     */
    @Override
    public void transmitPeriod(HashMap<String, String> map) {
        String format = map.get("year") + map.get("month") + map.get("day")
                + " " + map.get("hour") + ":" + map.get("min");
        // A true result rejects the time: the field is cleared and nothing is saved, so any
        // earlier saved birthday stays in storage.
        if (SimpleDateFormatUtil.isNowDate(format, "yyyy年MM月dd日 HH时:mm分")) {
            showToast("出生时间不能超出现在时间!");
            findteacher_date_tv.setText("");
        } else {
            // The hour and minute marks are removed only after the check, so the text that is
            // shown and saved is shorter than the pattern used above.
            format = format.replaceAll("时", "");
            format = format.replaceAll("分", "");
            findteacher_date_tv.setText(format);
            // Saved under 'birthday', the same key that initViewsAndEvents reads back.
            FileUtil.saveString(mContext, "birthday", format);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Checks resultCode rather than requestCode, so any child that returns 1 is handled as a
        // red-packet pick. That child must return data with this code, because data is read
        // directly.
        if (resultCode == 1) {
            redId = data.getStringExtra("redId");
            data.getStringExtra("fullCount");
            String disConut = data.getStringExtra("disConut");
            // Shows the discount text as it was returned, then re-prices with the new redId and
            // the current points choice.
            tv_red_count.setText("￥" + disConut);
            if (select_integral.isSelected()) {
                payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                        redId, point, mName);
            } else {
                payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid,
                        redId, 0, mName);
            }
        }
    }

    /**
     * 获取订单信息
     */
    private void initPrepare() {
        // Reads the form as it stands, because this runs from the list response and from the
        // adapter callback, possibly before the user has typed anything.
        mBuyNote = find_content_et.getText().toString();
        mBirthday = findteacher_date_tv.getText().toString();
        String sex = findteacher_sex_tv.getText().toString();
        // The request takes the chosen word's code, as the sex choice sets it.
        mSex = TextUtils.isEmpty(sex) ? mSex : "男".equals(sex) ? "1" : "2";
        mBusinessUid = getTeacherUid();
        mName = teacher_detail_sure_name_et.getText().toString();
        //更新数据
        TeacherEntry teacherEntry =
                mAdapter.getSelect();
        // The stats come from the adapter's selected entry; when nothing is selected, the previous
        // numbers stay on screen.
        if (teacherEntry != null) {
            teacher_user_ordernum_tv.setText(teacherEntry.orders_num);
            teacher_user_comm_tv.setText(teacherEntry.comment_percent);
            teacher_user_fanc_tv.setText(teacherEntry.fans_num);
        }

        isPrepare = true;
        if (select_integral.isSelected()) {
            payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid, redId,
                    point, mName);
        } else {
            payPresenter.postGoodsPrepare(mType, mToId, mBuyNote, mSex, mBirthday, mBusinessUid, redId,
                    0, mName);
        }
    }

    /**
     * 获得导师uid
     */
    private String getTeacherUid() {
        // Returns the uid of the first entry flagged isSelect. It returns null when the adapter or
        // its list is missing or empty, or when no entry is flagged.
        if (mAdapter == null || mAdapter.getDataList() == null
                || mAdapter.getDataList().isEmpty())
            return null;
        List<TeacherEntry> dataList = mAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect) {
                return dataList.get(i).uid;

            }
        }
        return null;
    }

    @Override
    public void showTeacherSuccess(TeacherEntry teacherEntry) {
        // A response is used only when its status is 1 and the list view is still bound; otherwise
        // its message is shown.
        if (teacherEntry.commEntry.status == 1 && mLRecyclerView != null) {
            if (teacherEntry.mList == null || teacherEntry.mList.isEmpty()) {//服务端返回空
                // An empty later page wraps back to page 1 and reloads. An empty first page stops
                // here and leaves the grid as it was, which keeps an empty category from reloading
                // without end.
                if (mPage != 1) {
                    mPage = 1;
                    mPresenter.postTeacher2(mPage, null, mTutorCateId, null, null, null,
                            "fast_complex", null);
                }
            } else {
                // The first tutor of each new page is preselected, so a uid exists for pricing and
                // checkout without a tap. For example, the first response marks item 0, sets mPage
                // to 2 and prices that tutor.
                teacherEntry.mList.get(0).isSelect = true;
                mAdapter.setDataList(teacherEntry.mList);
                mPage++;
                initPrepare();
            }
        } else {
            showToast(teacherEntry.commEntry.msg);
        }

    }


    @Override
    public void showTeacherDetailSuccess(TeacherDetailEntry detailEntry) {

    }

    @Override
    public void showHomeTeacherSuccess(HomeTeacherEntry homeTeacherEntry) {

    }

    @Override
    public void showApplyTeacherSuccess(CommEntry commEntry) {

    }

    @Override
    public void showApplyTeacherDetailSuccess(ApplyTeacherBean applyTeacherBean) {

    }

    @Override
    public void showApplyTeacherStatusSuccess(CommEntry commEntry) {

    }


    @Override
    public void showGoodsCheckOutSuccess(CommEntry commEntry) {
        // On success the server's dataVaule is passed on as the order id, together with the
        // amounts from the last prepare. finish removes this screen, so going back from payment
        // skips the filled form.
        if (commEntry.status == 1 && mTopbarTitleTv != null) {
            Bundle bundle = new Bundle();
            bundle.putString("toid", commEntry.dataVaule);
            bundle.putString("total_amount", total_amount);
            bundle.putString("freight_amount", freight_amount);
            readyGo(PayActivity.class, bundle);
            finish();
        } else {
            showToast(commEntry.msg);

        }
    }

    @Override
    public void showPayPrepareSuccess(CommEntry commEntry) {
    }

    @Override
    public void showPaySubmitSuccess(CommEntry commEntry) {

    }

    @Override
    public void showIsSetPayPwdSuccess(CommEntry commEntry) {

    }

    @Override
    public void showWalletSuccess(UserEntry userEntry) {
        if (userEntry.commEntry.status == 1) {
            // userEntry.point must parse as a decimal integer, because parseInt throws otherwise.
            // Each 100 points count as one unit of money: 250 points show as ￥2.50.
            point = Integer.parseInt(userEntry.point);
            Double member_money = point / 100.0;
            tv_integral.setText("可使用" + userEntry.point + "积分抵扣");
            tv_integral_money.setText("￥" + String.format("%.2f", member_money));
        } else {
            showToast(userEntry.commEntry.msg);

        }
    }

    @Override
    public void showGoodsPrepareOrSuccess(CommEntry commEntry) {

    }

    @Override
    public void showWalletAplaySuccess(CommEntry commEntry) {

    }

    @Override
    public void showGoodsPrepareOrSuccess(GoodsprepareEntry goodsprepareEntry) {
        // Stores the amounts for the checkout hand-off and shows the total along with the server's
        // description. A failed status only shows its message and keeps the older amounts.
        if (goodsprepareEntry.commEntry.status == 1 && mTopbarTitleTv != null) {
            total_amount = goodsprepareEntry.total_amount;
            freight_amount = goodsprepareEntry.freight_amount;
            find_paymoney.setText("¥" + total_amount);
            tv_miaosu.setText(goodsprepareEntry.describe);
        } else {
            showToast(goodsprepareEntry.commEntry.msg);

        }
    }

}
