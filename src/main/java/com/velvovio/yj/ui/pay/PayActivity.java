/*
 * Checkout screen: it takes an order id, total and type from the launching intent, shows them, and
 * asks the wallet presenter for the account balance. The user may switch on the balance and pick
 * Alipay or WeChat; pay() checks that choice and either submits the order directly or, when the
 * balance is used, first checks for a pay password and collects it in a dialog.
 * showPaySubmitSuccess then finishes the order, or hands the server's payment string to the Alipay
 * or WeChat helper. payway, use_yue and paypassword are shared between these steps, and a
 * successful payment ends the screen with result code 10000.
 */
package com.velvovio.yj.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.presenter.me.WalletPresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.third.alipay.AliPayUtil;
import com.velvovio.yj.third.wechat.WeChatPayUtil;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IWalletView;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.utils.CommUtil;
import com.zy.util.code.StringUtils;
import com.zy.util.pwdui.DialogWidget;
import com.zy.util.pwdui.PayPasswordView;
import com.velvovio.yj.ui.RegActivity;

public class PayActivity extends BaseActivity implements IWalletView, IPayView{
	
	/**
	 * showPaySubmitSuccess compares payway against these two values to pick which payment helper
	 * receives the server string.
	 */
	public static final String FLAG_PAYWAY_ALIPAY = "alipay";
	public static final String FLAG_PAYWAY_WEIXIN = "weixin";
	
	String toid;
	String total_amount;
	String freight_amount;
	String use_yue;
	/**
	 * payway stays null until a payment row is tapped, and pay() treats empty as "no method
	 * chosen".
	 */
	String payway;
	/**
	 * paypassword stays null unless the password dialog is confirmed, so non-balance submissions
	 * send null.
	 */
	String paypassword;
	String type = "order";

	
	@Bind(R.id.pay_total_money)
	TextView pay_total_money;
	@Bind(R.id.pay_freight_amount)
	TextView pay_freight_amount;
	@Bind(R.id.pay_mymoney)
	TextView pay_mymoney;
	@Bind(R.id.pay_needmoney)
	TextView pay_needmoney;
	@Bind(R.id.pay_is_use_balance_iv)
	ImageView pay_is_use_balance_iv;
	@Bind(R.id.pay_alipay_ll)
	View pay_alipay_ll;
	@Bind(R.id.pay_weixin_ll)
	View pay_weixin_ll;
	WalletPresenter walletPresenter;
	float mTotalMoney;//总金额
	float mBalanceMoney;//账户余额
	float mNeedPayMoney;//需要支付的
	
	PayPresenter payPresenter;
	DialogWidget mDialogWidget;
	WeChatPayUtil weChatPayUtil;
	AliPayUtil alipayUtil;
	
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("去付款");
		walletPresenter = new WalletPresenter(this, this);
		payPresenter = new PayPresenter(this, this);
		// The total is shown as the raw extra string, not the parsed float.
		if(!TextUtils.isEmpty(total_amount)){
			pay_total_money.setText(total_amount);
		}
		// The freight line is made visible only for a non-empty value other than "0".
		if(!TextUtils.isEmpty(freight_amount) && !"0".equals(freight_amount)){
			pay_freight_amount.setText("运费"+freight_amount);
			pay_freight_amount.setVisibility(View.VISIBLE);
		}
		//获取余额
		walletPresenter.postWallet();
		initPay();
		// mBalanceMoney is set only in showWalletSuccess; until that has run it is 0, so this
		// first call shows the full total.
		getNeedPayMoney();
	}
	
	public void initPay(){
		weChatPayUtil = new WeChatPayUtil(this);	
		alipayUtil = new AliPayUtil(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);		
	}
	
	@Override
	protected void getBundleExtras(Bundle extras) {
		total_amount = extras.getString("total_amount");
		freight_amount = extras.getString("freight_amount");
		toid = extras.getString("toid");
		// The two-argument getString keeps the default "order" when the caller passes no type.
		type = extras.getString("type", type);
		mTotalMoney = CommUtil.stringToFloat(total_amount);
	}
	
	@OnClick({R.id.pay_alipay_ll,R.id.pay_weixin_ll,R.id.pay_is_use_balance_iv,R.id.pay_ok})
	public void onclick(View v){
		
		switch (v.getId()) {
		case R.id.pay_alipay_ll:
			Log.i("m", "m===="+getNeedPayMoney());
			// Alipay is refused when the total is "0", or when the balance is on and already
			// covers the whole total.
			if(total_amount.equals("0")){
				showToast("只能使用余额支付");
			}else if(getNeedPayMoney()<=0 && pay_is_use_balance_iv.isSelected()){
				showToast("只能使用余额支付");
			}else {
				pay_alipay_ll.setSelected(true);
				pay_weixin_ll.setSelected(false);
				payway = FLAG_PAYWAY_ALIPAY;
			}
			break;
		case R.id.pay_weixin_ll:
			// The WeChat row only checks for a zero total before being selected.
			if(total_amount.equals("0")){
				showToast("只能使用余额支付");
			}else {
				pay_alipay_ll.setSelected(false);
				pay_weixin_ll.setSelected(true);
				payway = FLAG_PAYWAY_WEIXIN;
			}
			break;
		case R.id.pay_is_use_balance_iv:
			// The balance toggle works only with a positive balance, and each switch reruns
			// getNeedPayMoney to refresh the label.
			if(mBalanceMoney > 0){
				if(!pay_is_use_balance_iv.isSelected()){
					pay_is_use_balance_iv.setSelected(true);
					use_yue="1";
					getNeedPayMoney();
				}else {					
					pay_is_use_balance_iv.setSelected(false);
					use_yue="0";
					getNeedPayMoney();
				}
			}else {
				showToast("暂无可用余额");
			}
			break;
		case R.id.pay_ok:
			pay();
			break;
		default:
			break;
		}
	}
	
	/**获取需要支付**/
	private float getNeedPayMoney(){
		// The result is the raw difference whether or not the balance is on. For example, a total
		// of 50 and a balance of 20 give 30. A balance of 80 gives -30, which is shown as ¥0 and
		// also deselects both payment rows.
		float needpay = mTotalMoney - mBalanceMoney;
		if(pay_is_use_balance_iv.isSelected()){
			if(needpay<=0){
				pay_needmoney.setText("还需支付¥0");	
				pay_weixin_ll.setSelected(false);
				pay_alipay_ll.setSelected(false);
			}else {				
				pay_needmoney.setText("还需支付¥"+StringUtils.floatTo2(Math.abs(CommUtil.stringToFloat(needpay+""))));
			}
		}else {
			// With the balance off, the label shows the whole total regardless of the balance.
			pay_needmoney.setText("还需支付¥"+StringUtils.floatTo2(Math.abs(CommUtil.stringToFloat(mTotalMoney+""))));
		}
		return needpay;
	}
	
	/** 支付 **/
	private  void pay(){
		// When the balance is on, a positive remainder still needs Alipay or WeChat. When it is
		// off, a payment method is always required.
		if(pay_is_use_balance_iv.isSelected()){
			use_yue = "1";
			if(getNeedPayMoney()>0 &&TextUtils.isEmpty(payway)){
				showToast("余额不足请至少选择支付宝或微信支付");
				return;
			}
		}else{
			use_yue = "0";
		}
		if(TextUtils.isEmpty(payway) && "0".equals(use_yue)){
			showToast("请至少选择一种支付方式");
			return;
		}
		// Any payment that uses the balance goes through the pay-password check before submission.
		if("1".equals(use_yue)){
			walletPresenter.postIsSetPayPwd();
		}else {
			payPresenter.postPaySubmitt(toid,use_yue, type, payway,paypassword);
		}		
	}
	
	@Override
	public void showGoodsPrepareOrSuccess(CommEntry comm) {
	}

	@Override
	public void showGoodsPrepareOrSuccess(GoodsprepareEntry entry) {
	}

	@Override
	public void showGoodsCheckOutSuccess(CommEntry comm) {
	}

	@Override
	public void showWalletSuccess(UserEntry user) {
		// Status 1 means the wallet call succeeded. The balance string is parsed for the
		// arithmetic and shown as it came.
		if(user.commEntry.status==1){
			mBalanceMoney = CommUtil.stringToFloat(user.money);
			pay_mymoney.setText("¥"+user.money);
		}else {
			showToast(user.commEntry.msg);
		}
	}

	@Override
	public void showWalletAplaySuccess(CommEntry comm) {
	}

	@Override
	public void showIsSetPayPwdSuccess(CommEntry comm) {
		// dataVaule "1" means a pay password exists. Status 1 with any other value sends the user
		// to RegActivity to set one, and payment is not resubmitted from here.
		if(comm.status==1 && "1".equals(comm.dataVaule)){
			// The balance is paid with the pay password, asked here as WithdrawActivity asks it.
			mDialogWidget = new DialogWidget(this, PayPasswordView.getInstance(PayPasswordView.FLAG_FORM_PAY,
					StringUtils.floatTo2(mTotalMoney), this, new PayPasswordView.OnPayListener() {
				@Override
				public void onCancelPay() {
					mDialogWidget.dismiss();
				}

				@Override
				public void onSurePay(String password) {
					mDialogWidget.dismiss();
					paypassword = password;
					// This is the same submission as the non-balance path, now carrying the
					// entered password.
					payPresenter.postPaySubmitt(toid,use_yue, type, payway,paypassword);
				}
			}).getView());
			mDialogWidget.show();
		}else if(comm.status==1){
			Bundle bundle = new Bundle();
			bundle.putString("flag", RegActivity.FLAG_SET_PAYPWD);
			readyGo(RegActivity.class, bundle);
		}else {
			showToast(comm.msg);
		}
		
	}

	@Override
	public void showPaySubmitSuccess(CommEntry comm) {
		if(comm.status==1){
			// dataVaule "1" means the server settled the order in full. Otherwise dataVaule holds
			// the order string handed to the chosen payment helper.
			if("1".equals(comm.dataVaule)){
				paySuccess();
			}else {
				if(FLAG_PAYWAY_ALIPAY.equals(payway)){
					try {
						String msg = comm.dataVaule;
						alipayUtil.goAlipay(msg, new AliPayUtil.AliPayCallBack() {
							@Override
							public void callBack(String msg) {
								// Only "succ" from the Alipay callback counts as paid, and any
								// other reply is reported as a cancelled payment.
								if("succ".equals(msg)){
									paySuccess();
								}else {
									showToast("取消支付");
								}
							}
						});						
					} catch (Exception e) {
						// A failure launching Alipay is only printed, so the user stays on this
						// screen with no message.
						e.printStackTrace();
					}
				}else if(FLAG_PAYWAY_WEIXIN.equals(payway)){
					if(CommUtil.isWeixinAvilible(mContext)){
						// These static fields on WeChatPayUtil are shared class state, set before
						// goPay launches the payment.
						WeChatPayUtil.WX_FLAG = "wx_flag_homesureactivity";
						WeChatPayUtil.WX_BOOK_ID = "";
						WeChatPayUtil.WX_MONEY = "money";
						String msg = comm.dataVaule;
						weChatPayUtil.goPay(msg);
					}else {
						showToast("未安裝微信,请先安装!");
					}
				}
			}
		}else {
			showToast(comm.msg);
		}
	}

	@Override
	public void showPayPrepareSuccess(CommEntry comm) {
		// Any prepare callback is treated as a completed payment.
		paySuccess();
	}
	
	private void paySuccess(){
		showToast("支付成功");
		Intent intent = new Intent();
		intent.putExtra("isPay", true);
		// Result code 10000 equals the request code used in startActivity, and the "isPay" extra
		// tells the caller the payment went through.
		setResult(10000,intent);
		finish();
	}
	
	public static void startActivity(Activity activity,String toid,String total_amount,String type){
		Bundle bundle=new Bundle();
		bundle.putString("toid", toid);
		bundle.putString("total_amount", total_amount);
		// Freight is always empty from this entry point, so the freight line stays hidden.
		bundle.putString("freight_amount", "");
		bundle.putString("type", type);
		Intent intent = new Intent();
		intent.setClass(activity, PayActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,10000);
	}
	

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_pay;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return true;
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
