/*
 * Shows the state of an earlier refund request for one order. It reads a BillEntry from the
 * launching bundle, fills in the order header at once, and then asks BillPresenter for the refund
 * record of that order id. The reply arrives in showAplyMoneyStatusSuccess, which turns the
 * record's status code into a status line. That method also fills in the reason and description,
 * plus the refusal note for a failed refund. All other IBillView callbacks are empty here.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.BillDetailEntry;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentDetailEntry;
import com.velvovio.yj.beans.RefundDetailEntry;
import com.velvovio.yj.presenter.me.BillPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IBillView;

/****
 * 显示退款
 * @FileName: com.velvovio.yj.ui.me.AplayMoneyStatusActivity.java
 */
public class AplayMoneyStatusActivity extends BaseActivity implements IBillView {

	@Bind(R.id.teacher_detail_sure_type)
	TextView teacher_detail_sure_type;
	@Bind(R.id.teacher_detail_sure_free)
	TextView teacher_detail_sure_free;
	@Bind(R.id.teacher_detail_sure_name)
	TextView teacher_detail_sure_name;
	@Bind(R.id.comment_add_no)
	TextView comment_add_no;
	@Bind(R.id.aplay_resson_tv)
	TextView aplay_resson_tv;
	@Bind(R.id.aplay_refuse_tv)
	TextView aplay_refuse_tv;
	@Bind(R.id.aplay_resson_status)
	TextView aplay_resson_status;
	@Bind(R.id.teacher_detail_sure_desc)
	TextView teacher_detail_sure_desc;
	BillPresenter mBillPresenter;
	/**
	 * Must be set from the bundle before initViewsAndEvents runs, because that method reads its
	 * fields directly.
	 */
	BillEntry entry; 
	
	@Override
	protected void getBundleExtras(Bundle extras) {
		entry = (BillEntry) extras.getSerializable("entry");
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.layout_applymoney_status;
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);
	}
	
	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
	}
	
	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}
	
	@Override
	protected void onNetworkDisConnected() {
	}
	
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("退款详情");
		mBillPresenter = new BillPresenter(AplayMoneyStatusActivity.this, this);
		
		teacher_detail_sure_type.setText("【"+entry.goods_name+"】");
		teacher_detail_sure_free.setText(entry.amount);
		teacher_detail_sure_name.setText(entry.nickname);
		comment_add_no.setText("订单编号："+entry.order_no);
		// The request is sent only after the header is filled, so the order info is already on
		// screen while the record loads. onResume does not send it again.
		mBillPresenter.postOrderAplayMoneyStatus(entry.order_id);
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
	public void showBillSuccess(BillEntry entry) {
	}
	
	@Override
	public void showBillDetailSuccess(BillDetailEntry entry) {
	}
	
	@Override
	public void showUPdateStatusSuccess(CommEntry entry) {
	}
	
	@Override
	public void showCommentSuccess(CommEntry entry) {
	}
	
	@Override
	public void showCommentDetailSuccess(CommentDetailEntry entry) {
	}
	
	@Override
	public void showAplyMoneySuccess(CommEntry entry) {
	}
	
	@Override
	public void showAplyMoneyStatusSuccess(RefundDetailEntry entry) {
		// The refund record carries its reply wrapper in commEntry. Only status 1 with a live
		// title view updates the screen; anything else just toasts commEntry.msg.
		if (entry.commEntry.status == 1 && mTopbarTitleTv != null) {
			// The status is a string code: "0" means in progress, "1" means failed and "2" means
			// succeeded. Any other value leaves the status line untouched but still fills in the
			// reason and description below.
			if ("0".equals(entry.status)) {
				aplay_resson_status.setText("退款状态：退款中");
			}else if ("1".equals(entry.status)) {
				aplay_resson_status.setText("退款状态：退款失败");
				// The refusal row is made visible only for code "1", and nothing here hides it for
				// the other codes.
				aplay_refuse_tv.setVisibility(View.VISIBLE);
				aplay_refuse_tv.setText("失败原因："+entry.dispose_idea);
			}else if ("2".equals(entry.status)) {
				aplay_resson_status.setText("退款状态：退款成功");
			}
			// The reason gets a label prefix, so content X is shown as "退款原因：X". The description
			// is shown as-is, with no label.
			aplay_resson_tv.setText("退款原因："+entry.content);
			teacher_detail_sure_desc.setText(entry.describe);
		} else {
			showToast(entry.commEntry.msg);
		}
	}
	
	@Override
	public void refreshOver() {
	}
	
}
