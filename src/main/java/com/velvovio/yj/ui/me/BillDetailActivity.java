/*
 * Shows one order in detail for either the buyer or the seller side, chosen by the "flag" extra.
 * getBundleExtras reads the extras. initViewsAndEvents can paint right away from a BillEntry
 * passed in, and then makes two requests: the order detail through BillPresenter, which returns in
 * showBillDetailSuccess, and the other party's contact data through CommInteractor, which returns
 * in onSuccess. setOrderInfo paints the text and then calls initBottomBt, which picks the bottom
 * buttons from order_status and stores an action string in each button's R.id.tag. A tap sends
 * that string through initBottomClick, which keeps it in mDoFlag so showUPdateStatusSuccess knows
 * which status change just finished.
 */
package com.velvovio.yj.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.AboutEntry;
import com.velvovio.yj.beans.BillDetailEntry;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.beans.BuyerOrSellerEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentDetailEntry;
import com.velvovio.yj.beans.RefundDetailEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.me.AboutPresenter;
import com.velvovio.yj.presenter.me.BillPresenter;
import com.velvovio.yj.third.im.SessionHelper;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.me.IAboutView;
import com.velvovio.yj.ui.view.me.IBillView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单详情
 *
 */
public class BillDetailActivity extends BaseActivity implements IBillView, IAboutView, BaseLoadedListener<Object> {
	BillPresenter mBillPresenter;
	AboutPresenter aboutPresenter;
	
	@Bind(R.id.item_bill_bt_left) TextView item_bill_bt_left;
	@Bind(R.id.item_bill_bt_right) TextView item_bill_bt_right;
	@Bind(R.id.bill_detail_status) TextView bill_detail_status;
	@Bind(R.id.bill_detail_no) TextView bill_detail_no;
	@Bind(R.id.bill_detail_content) TextView bill_detail_content;
	@Bind(R.id.bill_detail_goodsname) TextView bill_detail_goodsname;
	@Bind(R.id.bill_detail_nickname) TextView bill_detail_nickname;
	@Bind(R.id.bill_detail_money) TextView bill_detail_money;
	@Bind(R.id.bill_detail_descb) TextView bill_detail_descb;
	@Bind(R.id.is_refound) TextView is_refound;

	@Bind(R.id.bill_detail_avactar) CircleImageView bill_detail_avactar;
	@Bind(R.id.bill_detail_name) TextView bill_detail_name;
	@Bind(R.id.bill_detail_content_bazi) TextView bill_detail_content_bazi;
	@Bind(R.id.tv_bill_detail_kf_im) TextView tv_bill_detail_kf_im;

	/**
	 * Read from the "flagbill" extra.
	 */
	int mBillFlag;
	BillEntry billEntry;
	/**
	 * The action string of the last bottom-button tap; showUPdateStatusSuccess reads it to choose
	 * what to do after the server answers.
	 */
	String mDoFlag;
	
	String order_id;
	/**
	 * Either "buyer" or "seller". Any other value makes no request in initViewsAndEvents, shows
	 * the refund view in setOrderInfo as for a buyer, and picks the buttons in initBottomBt as for
	 * a seller.
	 */
	String mFlag;
	
	/**
	 * Filled by showAboutSuccess from the service data; null until that answer arrives.
	 */
	String kfPhone;
	String kfIm;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_billdetail;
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
	protected boolean isBindEventBusHere() {
		return false;
	}
	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}
	@Override
	protected void onPubEvent(EventCenter eventCenter) {
		
	}
	@Override
	protected void getBundleExtras(Bundle extras) {
		// A missing key gives null for the strings and 0 for "flagbill". A null "entry" means
		// nothing shows until showBillDetailSuccess runs.
		mFlag = extras.getString("flag");
		mBillFlag = extras.getInt("flagbill");
		order_id = extras.getString("order_id");
		billEntry = (BillEntry) extras.getSerializable("entry");
	}
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("订单详情");
		// Both presenters must exist before any request below, since their answers come back
		// through this activity's callbacks.
		mBillPresenter = new BillPresenter(this,mContext);
		aboutPresenter = new AboutPresenter(this, this);
		if(billEntry != null){
			setOrderInfo();
		}
		// The boolean selects the buyer or seller form of each request; getBuyerOrSeller uses it
		// to choose between the MY and SALE endpoints.
		if("buyer".equals(mFlag)){
			//买家
			mBillPresenter.postMyOrderDetail(order_id, true);
			getBuyerOrSeller(order_id, true);
		}else if("seller".equals(mFlag)){
			//卖家
			mBillPresenter.postMyOrderDetail(order_id, false);
			getBuyerOrSeller(order_id, false);
		}
	}

	/**
	 * Needs a non-null billEntry, whether it came from the extras or was rebuilt by
	 * showBillDetailSuccess. It may run twice, once per source, so every view state here is set
	 * again rather than assumed.
	 */
	private void setOrderInfo() {
		bill_detail_status.setText(billEntry.status);
		bill_detail_content.setText(billEntry.buy_note);
		bill_detail_goodsname.setText(billEntry.goods_name);
		bill_detail_money.setText("¥"+billEntry.amount);
		bill_detail_nickname.setText(billEntry.nickname);
		bill_detail_no.setText("订单编号："+billEntry.order_no);
		bill_detail_descb.setText(billEntry.describe);
		// The seller never sees the refund view. For the buyer, "0" hides it, "2" shows it with
		// its text changed, and "1" or any other value shows it with the layout's own text.
		if("seller".equals(mFlag)){
			is_refound.setVisibility(View.GONE);
		}else{
			if("0".equals(billEntry.is_refound)){
				is_refound.setVisibility(View.GONE);
			}else if("1".equals(billEntry.is_refound)){
				is_refound.setVisibility(View.VISIBLE);
			}else if("2".equals(billEntry.is_refound)){
				is_refound.setVisibility(View.VISIBLE);
				is_refound.setText("退款详情");
			}else{
				is_refound.setVisibility(View.VISIBLE);
			}
		}
		initBottomBt(billEntry.order_status);
	}
	/**
	 * Each branch sets the visibility of both buttons, so a second call fully replaces the first.
	 * Example: a buyer at status 1 gets both buttons, tagged user_cancleorder and user_pay; at
	 * status 3 only the right button shows, tagged user_qurenwancheng. A hidden button keeps
	 * whatever tag it had, but it cannot be tapped.
	 */
	private void initBottomBt(int status) {
		boolean isBuyer = "buyer".equals(mFlag);
		if(isBuyer){
			if((0 == status)||(1 == status)){
				item_bill_bt_left.setVisibility(View.VISIBLE);
				item_bill_bt_right.setVisibility(View.VISIBLE);
				item_bill_bt_left.setText("取消订单");
				item_bill_bt_right.setText("付款");
				
				item_bill_bt_left.setTag(R.id.tag, "user_cancleorder");
				item_bill_bt_right.setTag(R.id.tag, "user_pay");
			}else if(2 == status){
				item_bill_bt_left.setVisibility(View.GONE);
				item_bill_bt_right.setVisibility(View.VISIBLE);
				
				item_bill_bt_right.setText("咨询");
				
				item_bill_bt_right.setTag(R.id.tag, "user_zixun");
			}else if(3 == status){
				item_bill_bt_left.setVisibility(View.GONE);
				item_bill_bt_right.setVisibility(View.VISIBLE);
				
				item_bill_bt_right.setText("确认完成");
				
				item_bill_bt_right.setTag(R.id.tag, "user_qurenwancheng");
			}else if(4 == status){
				item_bill_bt_left.setVisibility(View.GONE);
				// Reads billEntry.is_comment without a null check. A value of "1" hides the right
				// button; any other value shows it.
				if(billEntry.is_comment.equals("1")){
					item_bill_bt_right.setVisibility(View.GONE);
				}else{
					item_bill_bt_right.setVisibility(View.VISIBLE);
				}
				
				item_bill_bt_right.setText("去评价");
				item_bill_bt_right.setTag(R.id.tag, "user_qupingjia");
			}else{
				item_bill_bt_left.setVisibility(View.GONE);
				item_bill_bt_right.setVisibility(View.GONE);
			}
			tv_bill_detail_kf_im.setText("联系导师");
		}else{
			if(2 == status){
				item_bill_bt_left.setVisibility(View.GONE);
				item_bill_bt_right.setVisibility(View.VISIBLE);
				
				// At seller status 2 the left button stays hidden even though it gets text and a
				// tag; only the right "teacher_yijieda" button can be tapped.
				is_refound.setVisibility(View.GONE);
				
				item_bill_bt_left.setText("去解答");
				item_bill_bt_right.setText("完成解答");
				
				item_bill_bt_left.setTag(R.id.tag, "teacher_qujieda");
				item_bill_bt_right.setTag(R.id.tag, "teacher_yijieda");
			}else if(4 == status){
				item_bill_bt_left.setVisibility(View.GONE);
				// For the seller, "0" in is_comment_ds hides the reply button; any other value
				// shows it, tagged teacher_qupingjia.
				if(billEntry.is_comment_ds.equals("0")){
					item_bill_bt_right.setVisibility(View.GONE);
				}else{
					item_bill_bt_right.setVisibility(View.VISIBLE);
					item_bill_bt_right.setText("去回复");
					
					item_bill_bt_right.setTag(R.id.tag, "teacher_qupingjia");
				}
			}else{
				item_bill_bt_left.setVisibility(View.GONE);
				if(billEntry.is_comment_ds.equals("0")){
					item_bill_bt_right.setVisibility(View.GONE);
				}else{
					item_bill_bt_right.setVisibility(View.VISIBLE);
					item_bill_bt_right.setText("去回复");
					item_bill_bt_right.setTag(R.id.tag, "teacher_qupingjia");
				}
			}
			tv_bill_detail_kf_im.setText("联系用户");
		}
		
	}
	@OnClick({R.id.bill_detail_kf_im,R.id.bill_detail_kf_tel,
		R.id.item_bill_bt_left,R.id.item_bill_bt_right,R.id.is_refound})
	public void onclick(View view){
		switch (view.getId()) {
		case R.id.bill_detail_kf_im:
			// Before the other party has loaded, or with an empty uid (optString yields "" for a
			// missing key), the tap does nothing.
			if(buyerOrSellerEntry != null && !TextUtils.isEmpty(buyerOrSellerEntry.uid)){
				SessionHelper.startP2PSession(mContext,
						buyerOrSellerEntry.uid,
						buyerOrSellerEntry.phone+"&cx&"+buyerOrSellerEntry.nickname+"&cx&"+buyerOrSellerEntry.phone_msg);
			}
			break;
		case R.id.bill_detail_kf_tel:
			// Nothing is dialled before the other party has loaded.
			if(buyerOrSellerEntry == null){
				break;
			}
			if(!TextUtils.isEmpty(buyerOrSellerEntry.phone)){
				CommUtil.doTel(mContext, buyerOrSellerEntry.phone);
			}else{
				showToast(buyerOrSellerEntry.phone_msg);
			}
			break;
		case R.id.item_bill_bt_left:
			// A button whose tag was never set gives null here. initBottomClick compares null
			// against literals, so it matches no branch and nothing happens.
			String tag0 = (String) view.getTag(R.id.tag);
			initBottomClick(tag0);
			break;
		case R.id.item_bill_bt_right:
			String tag1 = (String) view.getTag(R.id.tag);
			initBottomClick(tag1);
			break;
		// "1" opens AplayMoneyActivity. "2" opens the status screen with request code 100, which
		// onActivityResult checks. Any other value ignores the tap.
		case R.id.is_refound:
			Bundle refundBundle = new Bundle();
			if("1".equals(billEntry.is_refound)){
				refundBundle.putSerializable("entry", billEntry);
				readyGo(AplayMoneyActivity.class,refundBundle);
			}else if("2".equals(billEntry.is_refound)){
				refundBundle.putSerializable("entry", billEntry);
				readyGoForResult(AplayMoneyStatusActivity.class, 100, refundBundle);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 按钮点击操作
	 */
	private void initBottomClick(String doClick) {
		mDoFlag = doClick;
		Bundle nextBundle = new Bundle();
		if("user_cancleorder".equals(doClick)){
			//用户取消订单
			mBillPresenter.postOrderStatusUpdate(order_id, "cancel" ,false);
		}else if("user_pay".equals(doClick)){
			//付款
			nextBundle.putString("toid", order_id);
			nextBundle.putString("total_amount", billEntry.amount);
			nextBundle.putString("freight_amount", "");
			readyGo(PayActivity.class,nextBundle);
		}else if("user_zixun".equals(doClick) && buyerOrSellerEntry != null){
			//跳转咨询
			SessionHelper.startP2PSession(mContext,
					buyerOrSellerEntry.uid,
					buyerOrSellerEntry.phone+"&cx&"+buyerOrSellerEntry.nickname+"&cx&"+buyerOrSellerEntry.phone_msg);
		}else if("user_qurenwancheng".equals(doClick)){
			//确认完成
			new MaterialDialog.Builder(mContext)
            .content("是否确认已解答?")
            .positiveText("确定").negativeText("取消")
            .onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if(which == DialogAction.POSITIVE){
								mBillPresenter.postOrderStatusUpdate(order_id, "confirm" ,false);
                    }else if(which == DialogAction.NEGATIVE){
								dialog.dismiss();
                    }
                }
            }).show();
		}else if("user_qupingjia".equals(doClick)){
			//去评价
			nextBundle.putSerializable("entry", billEntry);
			readyGo(CommentAddActivity.class,nextBundle);
		}else if("teacher_qujieda".equals(doClick) && buyerOrSellerEntry != null){
			//去解答
			SessionHelper.startP2PSession(this,
					buyerOrSellerEntry.uid,
					buyerOrSellerEntry.phone+"&cx&"+buyerOrSellerEntry.nickname+"&cx&"+buyerOrSellerEntry.phone_msg);
		}else if("teacher_yijieda".equals(doClick)){
			//完成解答
			new MaterialDialog.Builder(mContext)
            .content("是否确认已解答?")
            .positiveText("确定").negativeText("取消")
            .onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if(which == DialogAction.POSITIVE){
								mBillPresenter.postOrderStatusUpdate(order_id, "confirm" ,true);
                    }else if(which == DialogAction.NEGATIVE){
								dialog.dismiss();
                    }
                }
            }).show();
		}else if("teacher_qupingjia".equals(doClick)){
			//去回复
			nextBundle.putSerializable("entry", billEntry);
			nextBundle.putString("order_id", order_id);
			nextBundle.putBoolean("isTecherPj", true);
			readyGo(CommentAddActivity.class,nextBundle);
		}
	}
	/**
	 * Set from data.username in the "getphone" answer.
	 */
	private String phone;
	/**
	 * The answer arrives in onSuccess under the tag "getphone".
	 */
	private void getPhone(String uid){
		CommInteractor commInteractor = new CommInteractor(this);
		Map<String, String> subParams = new HashMap<>();
		subParams.put("uid", uid);
		subParams.put("token", YJApplication.TOKEN);
		commInteractor.post("getphone", BaseApi.ROOT_URL + "main/UserDetail.html", subParams);
	}
	/**
	 * Stays null until the "postMyOrderdetail" answer is parsed; every tap that uses it checks for
	 * null first.
	 */
	private BuyerOrSellerEntry buyerOrSellerEntry;
	/**
	 * Both endpoints use the same tag, so onSuccess decides by mFlag which side of the answer to
	 * read.
	 */
	private void getBuyerOrSeller(String order_id,boolean isBuyer){
		CommInteractor commInteractor = new CommInteractor(this);
		Map<String, String> subParams = new HashMap<>();
		subParams.put("order_id", order_id);
		subParams.put("token", YJApplication.TOKEN);
		if(isBuyer){
			commInteractor.post("postMyOrderdetail", BaseApi.URL_USER_MYORDERDETAIL_MY, subParams);
		}else{
			commInteractor.post("postMyOrderdetail", BaseApi.URL_USER_MYORDERDETAIL_SALE, subParams);
		}
	}
	@Override
	public void onSuccess(String tag, Object result) {
		// Any parse or null error is caught and ignored, so a bad answer leaves the screen as it
		// was and shows no message.
		if(tag.equals("getphone")){
			try {
				JSONObject jsonObject = new JSONObject((String) result);
				JSONObject jsonObject2 = jsonObject.optJSONObject("data");
				phone = jsonObject2.getString("username");
				SessionHelper.startP2PSession(this,
						billEntry.buyerUid,
						phone);
			} catch (Exception e) {
			}
		}else if(tag.equals("postMyOrderdetail")){
			try {
				JSONObject jsonObject = new JSONObject((String) result);
				JSONObject jsonData = jsonObject.optJSONObject("data");
				// The object is created before the fields are read. If the side object is missing,
				// an exception is caught and buyerOrSellerEntry stays non-null with null fields.
				// The IM tap then does nothing, because TextUtils.isEmpty treats null as empty,
				// and the tel tap shows a toast with a null phone_msg.
				buyerOrSellerEntry = new BuyerOrSellerEntry();
				JSONObject jsonSeller;
				// Each side reads the other party: a buyer reads "seller" and a seller reads
				// "buyer".
				if("buyer".equals(mFlag)){ 
					jsonSeller = jsonData.optJSONObject("seller");
				}else{
					jsonSeller = jsonData.optJSONObject("buyer");
				}
				
				buyerOrSellerEntry.phone = jsonSeller.optString("phone");
				buyerOrSellerEntry.phone_msg = jsonSeller.optString("phone_msg");
				buyerOrSellerEntry.avatar = jsonSeller.optString("avatar");
				buyerOrSellerEntry.uid = jsonSeller.optString("uid");
				buyerOrSellerEntry.nickname = jsonSeller.optString("nickname");
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Shows any request error message from either CommInteractor request as a short toast.
	 */
	@Override
	public void onException(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void showBillSuccess(BillEntry billEntry) {
		
	}
	@Override
	public void showBillDetailSuccess(BillDetailEntry billDetailEntry) {
		// A new BillEntry replaces the one from the extras, so the refund and bottom-button
		// screens opened afterwards get the server's copy.
		billEntry = new BillEntry();
		billEntry.order_id = billDetailEntry.order_id;
		billEntry.status = billDetailEntry.status;
		billEntry.buy_note = billDetailEntry.buy_note;
		billEntry.goods_name = billDetailEntry.goods_name;
		billEntry.nickname = billDetailEntry.nickname;
		billEntry.amount = billDetailEntry.order_amount;
		billEntry.order_no = billDetailEntry.order_no;
		billEntry.describe = billDetailEntry.describe;
		billEntry.is_refound = billDetailEntry.is_refound;
		
		// Integer.valueOf throws NumberFormatException on a null or non-numeric order_status;
		// nothing here catches it.
		billEntry.order_status = Integer.valueOf(billDetailEntry.order_status);
		billEntry.is_comment = billDetailEntry.is_comment;
		billEntry.is_comment_ds = billDetailEntry.is_comment_ds;
		setOrderInfo();
		
		// Only "1" gives the first label; any other value, including an empty string, gives the
		// second. An empty note3 shows a fixed placeholder instead of the name.
		String sex = billDetailEntry.sex.equals("1")?"男":"女" ;
		String nickname = TextUtils.isEmpty(billDetailEntry.note3)?"未填写姓名":billDetailEntry.note3;
		bill_detail_name.setText(nickname+" "+sex);
		bill_detail_content_bazi.setText(billDetailEntry.note2);
		// The image path is joined straight to ROOT_IMG with no separator added.
		GlideApp.with(mContext).load(BaseApi.ROOT_IMG+billDetailEntry.img_url).into(bill_detail_avactar);
	}
	@Override
	public void showCommentSuccess(CommEntry commEntry) {
	}
	@Override
	public void showAplyMoneySuccess(CommEntry commEntry) {
	}
	@Override
	public void showAplyMoneyStatusSuccess(RefundDetailEntry commentEntry) {
	}
	@Override
	public void showUPdateStatusSuccess(CommEntry commEntry) {
		// The check on mTopbarTitleTv skips the view changes once the title view is gone. The
		// cancel branch then shows a toast and closes the screen. The confirm branches only hide
		// buttons and do not reload the order.
		if(commEntry.status == 1 && mTopbarTitleTv != null){
			if("user_cancleorder".equals(mDoFlag)){
				showToast("已取消");
				finish();
			}else if("user_qurenwancheng".equals(mDoFlag)){
				item_bill_bt_right.setVisibility(View.GONE);
			}else if("teacher_yijieda".equals(mDoFlag)){
				item_bill_bt_left.setVisibility(View.GONE);
				item_bill_bt_right.setVisibility(View.GONE);
			}
		}else{
			showToast(commEntry.msg);
		}
	}
	@Override
	public void showAboutSuccess(AboutEntry aboutEntry) {
		// Keeps the service phone and IM only when status is 1; otherwise shows the server's
		// message.
		if(aboutEntry.commEntry.status == 1){
			kfPhone = aboutEntry.service_phone;
			kfIm = aboutEntry.service_im;
		}else{
			showToast(aboutEntry.commEntry.msg);
		}
	}
	@Override
	public void showCommentDetailSuccess(CommentDetailEntry detailEntry) {
	}
	@Override
	public void refreshOver() {
	}
	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
		
	}
	@Override
	protected void onNetworkDisConnected() {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the refund-status screen, request 100, counts. It sets is_refound
		// to "2" so the next tap goes to the status screen again, but it does not repaint the
		// refund view.
		if(Activity.RESULT_OK == resultCode && 100 == requestCode){
			billEntry.is_refound = "2";
		}
	}
}
