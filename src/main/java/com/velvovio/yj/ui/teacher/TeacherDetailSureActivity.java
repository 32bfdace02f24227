/*
 * Confirm-order screen for one consultation. It shows the item handed over in the launching Bundle
 * and collects birthday, sex, name and question text. The user can also apply a red packet and
 * wallet points before checking out. Changes to birthday, sex, red packet or points lead to
 * PayPresenter.postGoodsPrepare, which reprices the order, and the prepare callbacks write the
 * returned total into total_amount and tv_needmoney. WalletPresenter loads the points once at
 * start, and point then feeds every prepare and checkout while select_integral is selected. A
 * successful checkout sends the returned id and last total to PayActivity and closes this screen.
 */
package com.velvovio.yj.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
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
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.me.WalletPresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.me.RedPacketActivity;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.me.IWalletView;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.SimpleDateFormatUtil;
import com.velvovio.yj.utils.calender.CalendarSelector;
import com.velvovio.yj.utils.glide.GlideApp;
import com.zy.uview.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Implements the two view interfaces to receive presenter replies, and the calendar callback to
 * receive the picked birth time.
 */
public class TeacherDetailSureActivity extends BaseActivity implements IWalletView, IPayView, CalendarSelector.ICalendarSelectorCallBack {

    @Bind(R.id.teacher_detail_sure_name_et)
    EditText teacher_detail_sure_name_et;
    @Bind(R.id.teacher_detail_sure_civ)
    CircleImageView teacher_detail_sure_civ;
    @Bind(R.id.teacher_detail_sure_name)
    TextView teacher_detail_sure_name;
    @Bind(R.id.teacher_detail_sure_type)
    TextView teacher_detail_sure_type;
    @Bind(R.id.teacher_detail_sure_free)
    TextView teacher_detail_sure_free;
    @Bind(R.id.teacher_detail_sure_birthday_tv)
    TextView teacher_detail_sure_birthday_tv;
    @Bind(R.id.teacher_detail_sure_sex_tv)
    TextView teacher_detail_sure_sex_tv;
    @Bind(R.id.teacher_detail_sure_content_et)
    EditText teacher_detail_sure_content_et;

    @Bind(R.id.tv_needmoney)
    TextView tv_needmoney;
    @Bind(R.id.select_red)
    LinearLayout select_red;
    @Bind(R.id.select_integral)
    ImageView select_integral;
    @Bind(R.id.tv_red_count)
    TextView tv_red_count;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;

    private WalletPresenter walletPresenter;
    PayPresenter payPresenter;
    private CalendarSelector mCalendarSelector;

    /**
     * Order parameters sent with each prepare and checkout call. mType, mToId and mBusinessUid
     * come from the Bundle. The rest are read from the form, and mSex holds "1" or "2" once set.
     */
    String mType;
    String mToId;
    String mBusinessUid;
    String mBirthday;
    String mSex;
    String mBuyNote;
    String mName;
    String mFromAvactor;
    String mFromNickName;
    String mFromTypeName;
    String mFromFree;
    /**
     * Field initializers run before getBundleExtras, while mFromFree is still null, so the real
     * starting value is the reassignment there. After each successful prepare it holds the
     * server's total.
     */
    String total_amount=mFromFree;
    String freight_amount;
    String goods_amount;

    /**
     * Red packet id returned by RedPacketActivity. Null means none, and a failed prepare resets it
     * to null.
     */
    private String redId;
    private double needMoney;
    /**
     * Wallet points set by showWalletSuccess. The value stays 0 until that reply arrives, so
     * selecting points earlier sends 0.
     */
    private int point;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString yields null for a missing key, so every key must match what the
        // launcher put.
        mType = extras.getString("type");
        mToId = extras.getString("toid");
        mBusinessUid=extras.getString("business_uid");
        mFromAvactor=extras.getString("mFromAvactor");
        mFromNickName=extras.getString("mFromNickName");
        mFromFree=extras.getString("mFromFree");
        total_amount=mFromFree;
        mFromTypeName=extras.getString("mFromTypeName");

        mBusinessUid=extras.getString("business_uid");
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_teacher_detailsure;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar(false);
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        // The presenter callbacks only act when mTopbarTitleTv is non-null.
        mTopbarTitleTv.setText("确认订单");

        payPresenter=new PayPresenter(this,this);
        // The avatar path from the Bundle is appended to BaseApi.ROOT_IMG. dontAnimate turns off
        // Glide's transition.
        GlideApp.with( mContext )
                .load( BaseApi.ROOT_IMG + mFromAvactor )
                .dontAnimate()
                .into( teacher_detail_sure_civ );
        teacher_detail_sure_name.setText( mFromNickName );
        teacher_detail_sure_type.setText( mFromTypeName );
        teacher_detail_sure_free.setText( mFromFree );

        walletPresenter=new WalletPresenter(this,this);
        // The reply arrives in showWalletSuccess, which sets point and the points labels.
        walletPresenter.postWallet();

        // Reads the fee back from the label just set to mFromFree. Empty or non-numeric text makes
        // parseDouble throw NumberFormatException. For example, "99" gives 99.0, shown as
        // 合计：￥99.00.
        needMoney=Double.parseDouble( teacher_detail_sure_free.getText().toString() );
        tv_needmoney.setText( "合计：￥" + String.format( "%.2f",needMoney ) );

        // Prefills the birthday that transmitPeriod saved on an earlier visit. No reprice is sent
        // until something calls initPrepare.
        String birthday= FileUtil.getString(mContext,"birthday");
        if (!TextUtils.isEmpty( birthday )){
            teacher_detail_sure_birthday_tv.setText( birthday );
        }

    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.select_red,R.id.select_integral,R.id.ok_tv,R.id.teacher_detail_sure_birthday_ll,R.id.teacher_detail_sure_sex_ll})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.select_red:
                Bundle bundle=new Bundle();
                // These extras go to RedPacketActivity with request code 1. onActivityResult
                // checks only the result code, not this request code.
                bundle.putString( "code","1" );
                bundle.putString( "service_id",mToId );
                readyGoForResult(RedPacketActivity.class,1,bundle);
                break;
            case R.id.select_integral:
                // Toggles point use and reprices at once with point or 0. The other arguments are
                // whatever was last read from the form, and they may still be null if the form has
                // not been read.
                if (select_integral.isSelected()) {
                    //设置不选中
                    select_integral.setSelected( false );
                    payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,0,mName);
                } else {
                    //设置选中
                    select_integral.setSelected( true );
                    payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,point,mName);
                }
                break;
            case R.id.ok_tv:
                // Reads the form fresh and validates in order: birthday, sex, then content. Only
                // the first empty one is reported. The sex check reads the label, but the value
                // sent is mSex as last set by the dialog or initPrepare.
                mBuyNote= teacher_detail_sure_content_et.getText().toString();
                mBirthday=teacher_detail_sure_birthday_tv.getText().toString();
                mName=teacher_detail_sure_name_et.getText().toString();
                String sex=teacher_detail_sure_sex_tv.getText().toString();
                if (TextUtils.isEmpty( mBirthday )){
                    showToast( "请先选择时间" );
                } else if (TextUtils.isEmpty( sex )) {
                    showToast( "请先选择性别" );
                } else if (TextUtils.isEmpty( mBuyNote )) {
                    showToast( "请先输入咨询内容" );
                } else {
                    // Checkout uses the same points choice as the prepare calls, and its reply
                    // goes to showGoodsCheckOutSuccess.
                    if (select_integral.isSelected()) {
                        payPresenter.postGoodsCheckOut(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,point,mName);
                    } else {
                        payPresenter.postGoodsCheckOut(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,0,mName);
                    }
                }

                break;
            case R.id.teacher_detail_sure_birthday_ll:
                // A new selector is built on each tap. Its choice comes back through
                // transmitPeriod because this activity is passed as the callback.
                mCalendarSelector = new CalendarSelector( TeacherDetailSureActivity.this,0,this );
                mCalendarSelector.show( teacher_detail_sure_birthday_tv );
                break;
            case R.id.teacher_detail_sure_sex_ll:
                // The picked item is shown as-is and mapped to mSex: the first option becomes "1",
                // any other "2". initPrepare then repeats the same mapping from the label.
                MyDialog.ShowDialog(TeacherDetailSureActivity.this, "", new String[]{"男", "女",},
                        new MyDialog.DialogItemClickListener() {
                            @Override
                            public void confirm(String item) {
                                teacher_detail_sure_sex_tv.setText( item );
                                if (item.equals("男")){
                                    mSex="1";
                                }else {
                                    mSex="2";
                                }
                                //处理小计
                                initPrepare();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void transmitPeriod(HashMap<String, String> calendar) {
        // Builds one date-time string from the selector's map and checks it against the pattern.
        // When isNowDate returns true the choice is rejected and the label cleared. Either way the
        // order is repriced afterwards.
        String time=calendar.get( "year" ) + calendar.get( "month" ) + calendar.get( "day" ) + " " + calendar.get( "hour" ) + ":" +
                calendar.get( "min" );
        if (SimpleDateFormatUtil.isNowDate( time,"yyyy年MM月dd日 HH时:mm分" )) {
            showToast( "出生时间不能超出现在时间!" );
            teacher_detail_sure_birthday_tv.setText( "" );
        } else {
            // After the hour and minute markers are stripped, the same shorter text goes to the
            // label and to FileUtil under "birthday", the key initViewsAndEvents reads back.
            time = time.replaceAll( "时","" );
            time = time.replaceAll( "分","" );
            teacher_detail_sure_birthday_tv.setText( time );
            FileUtil.saveString( mContext, "birthday", time );
        }
        //处理小计
        initPrepare();
    }

    /**
     * Re-reads the whole form, turning the sex label into "1" or "2" as the dialog does. It
     * reprices only when type, id, sex, birthday and business uid are all non-empty. Name and note
     * may be empty.
     */
    private void initPrepare(){
        mBuyNote= teacher_detail_sure_content_et.getText().toString();
        mBirthday=teacher_detail_sure_birthday_tv.getText().toString();
        mSex=teacher_detail_sure_sex_tv.getText().toString();
        if (mSex.equals("男")){
            mSex="1";
        }else {
            mSex="2";
        }
        mName=teacher_detail_sure_name_et.getText().toString();
        if (!TextUtils.isEmpty( mType ) && !TextUtils.isEmpty( mToId ) && !TextUtils.isEmpty( mSex ) &&
                !TextUtils.isEmpty( mBirthday ) && !TextUtils.isEmpty( mBusinessUid )) {
            if (select_integral.isSelected()) {
                payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,point,mName);
            } else {
                payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,0,mName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 is handled. Any other result, including a cancel, leaves the red
        // packet unchanged.
        if (resultCode==1) {
            // 红包选择结果
            redId = data.getStringExtra("redId");
            data.getStringExtra("fullCount");
            // The discount is read under the key "disConut" and shown with a ￥ prefix.
            String disCount = data.getStringExtra("disConut");
            tv_red_count.setText( "￥" + disCount );
            // Reprices with the new redId, keeping the current points choice.
            if (select_integral.isSelected()) {
                payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,point,mName);
            } else {
                payPresenter.postGoodsPrepare(mType,mToId,mBuyNote,mSex,mBirthday,mBusinessUid,redId,0,mName);
            }
        }
    }

    @Override
    public void showWalletSuccess(UserEntry data) {
        if (data.commEntry.status==1){
            // data.point must parse as an int, or parseInt throws. 100 points convert to ￥1, so
            // 250 points show ￥2.50.
            point=Integer.parseInt( data.point );
            double money=0;
            // 转换为现金
            money=point/100.0;
            tv_integral.setText( "可使用"+data.point+"积分抵扣" );
            tv_integral_money.setText( "￥"+String.format( "%.2f",money ) );
        } else {
            showToast( data.commEntry.msg );
        }
    }

    @Override
    public void showWalletAplaySuccess(CommEntry data) {

    }

    @Override
    public void showPayPrepareSuccess(CommEntry data) {

    }

    @Override
    public void showPaySubmitSuccess(CommEntry data) {

    }

    @Override
    public void showGoodsCheckOutSuccess(CommEntry data) {
        // Navigation needs both status 1 and a non-null title view. total_amount is the last
        // prepared total, or the passed fee if no prepare succeeded. finish removes this screen
        // from the back stack.
        if (data.status==1 && mTopbarTitleTv!=null){
            Bundle bundle=new Bundle();
            bundle.putString( "toid",data.dataVaule );
            bundle.putString( "total_amount",total_amount );
            bundle.putString( "freight_amount",freight_amount );
            readyGo( PayActivity.class,bundle );
            finish();
        } else {

            showToast( data.msg );

        }
    }

    @Override
    public void showIsSetPayPwdSuccess(CommEntry data) {

    }

    @Override
    public void showGoodsPrepareOrSuccess(CommEntry data) {
        // Handles the prepare reply as a CommEntry, taking total, freight and goods amounts from
        // dataVaule, dataVaule2 and dataVaule3.
        if (data.status==1 && mTopbarTitleTv!=null){
            total_amount=data.dataVaule;
            freight_amount=data.dataVaule2;
            goods_amount=data.dataVaule3;
            tv_needmoney.setText( "合计：￥"+total_amount );
        } else {
            // On failure the discounts are undone locally: the red packet is cleared, its label
            // reset and points deselected. total_amount and tv_needmoney keep their previous
            // values.
            showToast( data.msg );
            redId = null;
            tv_red_count.setText( "￥0.00" );
            select_integral.setSelected( false );
        }
    }

    @Override
    public void showGoodsPrepareOrSuccess(GoodsprepareEntry data) {
        // Same handling for the reply shaped as GoodsprepareEntry, with status and message read
        // from its nested commEntry.
        if (data.commEntry.status==1 && mTopbarTitleTv!=null){
            total_amount=data.total_amount;
            freight_amount=data.freight_amount;
            goods_amount=data.goods_amount;
            tv_needmoney.setText( "合计：￥"+total_amount );
        } else {
            showToast( data.commEntry.msg );
            redId = null;
            tv_red_count.setText( "￥0.00" );
            select_integral.setSelected( false );
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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
