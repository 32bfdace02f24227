/*
 * Screen where the user asks for a refund on one order. It reads a BillEntry from the launching
 * bundle and shows that entry's goods name, amount, nickname and order number. The user picks a
 * reason from a fixed list and types a description, and onclick passes order id, reason and
 * description to BillPresenter. Any reply to the submission is handled by showAplyMoneySuccess,
 * which closes the screen with RESULT_OK on success. The other IBillView callbacks are empty here.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.zy.uview.MyDialog;

/****
 * 申请退款
 * @FileName: com.velvovio.yj.ui.me.AplayMoneyActivity.java
 */
public class AplayMoneyActivity extends BaseActivity implements IBillView {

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
	@Bind(R.id.teacher_detail_sure_content_et)
	EditText teacher_detail_sure_content_et;
	/**
	 * Created in initViewsAndEvents with this activity as both context and view, then used by
	 * onclick to send the request.
	 */
	BillPresenter mBillPresenter;
	/**
	 * The order chosen on the calling screen, passed as a Serializable under the key "entry".
	 * getBundleExtras must have set it before initViewsAndEvents runs, since that method reads its
	 * fields directly.
	 */
	BillEntry entry; 
	
	@Override
	protected void getBundleExtras(Bundle extras) {
		entry = (BillEntry) extras.getSerializable("entry");
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.layout_applymoney;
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
		mTopbarTitleTv.setText("申请退款");
		mBillPresenter = new BillPresenter(AplayMoneyActivity.this, this);
		
		// The goods name is wrapped in full-width brackets, so a name X shows as 【X】. The amount
		// and nickname are shown unchanged, and the order number gets a label prefix.
		teacher_detail_sure_type.setText("【"+entry.goods_name+"】");
		teacher_detail_sure_free.setText(entry.amount);
		teacher_detail_sure_name.setText(entry.nickname);
		comment_add_no.setText("订单编号："+entry.order_no);
	}
	
	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
	
	@OnClick({R.id.ok_tv,R.id.aplay_resson_ll})
	public void onclick(View v) {
        switch (v.getId()) {
        case R.id.aplay_resson_ll:
        	// The dialog has an empty title and three fixed reasons. The confirmed item is written
        	// into aplay_resson_tv, and that view is the only place the chosen reason is kept.
        	MyDialog.ShowDialog(AplayMoneyActivity.this, "",new String[]{"老师说的不准","老师服务态度不好","迟迟不做解答"}, new MyDialog.DialogItemClickListener() {
				@Override
				public void confirm(String msg) {
					aplay_resson_tv.setText(msg);
				}
			});
        	break;
        case R.id.ok_tv:
        	// Checks run in order, description first and then reason, so with both empty only the
        	// description prompt appears. Nothing is sent until both are non-empty. The reason
        	// check reads aplay_resson_tv, so any text in that view counts as a chosen reason.
        	String content = teacher_detail_sure_content_et.getText().toString();
        	String type = aplay_resson_tv.getText().toString();
        	if (TextUtils.isEmpty(content)) {
				showToast("请先输入描述");
				return;
			}
        	if (TextUtils.isEmpty(type)) {
				showToast("请先选择原因");
				return;
			}
        	mBillPresenter.postOrderAplayMoney(entry.order_id, type, content);
        	break;
        }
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
		// The screen closes only when status is 1 and the title view is still set. Any other
		// status, or a null title view, just toasts entry.msg and leaves the screen open; for
		// example, status 0 shows the server message and the user can try again.
		if (entry.status == 1 && mTopbarTitleTv != null) {
			showToast("提交成功，请耐心等待");
			// RESULT_OK is returned to the calling screen before this one finishes, marking that a
			// request was filed.
			setResult(RESULT_OK);
			finish();
		} else {
			showToast(entry.msg);
		}
	}
	
	@Override
	public void showAplyMoneyStatusSuccess(RefundDetailEntry entry) {
	}
	
	@Override
	public void refreshOver() {
	}
	
}
