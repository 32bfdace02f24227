/*
 * Order comment screen that works in two modes chosen by the isTecherPj extra. In the default mode
 * it shows the BillEntry order summary and submits the typed text with two star ratings. In
 * teacher mode it shows ll_teacher_pj and asks BillPresenter for the existing comment detail. It
 * shows those ratings read-only and submits only a reply text. Results return through IBillView
 * callbacks, and only showCommentDetailSuccess and showCommentSuccess act on them. A successful
 * submit closes the screen with RESULT_OK.
 */
package com.velvovio.yj.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

public class CommentAddActivity extends BaseActivity implements IBillView {

	@Bind(R.id.teacher_detail_sure_type)
	TextView teacher_detail_sure_type;
	@Bind(R.id.teacher_detail_sure_free)
	TextView teacher_detail_sure_free;
	@Bind(R.id.teacher_detail_sure_name)
	TextView teacher_detail_sure_name;
	@Bind(R.id.comment_add_no)
	TextView comment_add_no;
	@Bind(R.id.comment_progress)
	RatingBar comment_progress;
	@Bind(R.id.skill_progress)
	RatingBar skill_progress;
	@Bind(R.id.comment_progress_ds)
	RatingBar comment_progress_ds;
	@Bind(R.id.skill_progress_ds)
	RatingBar skill_progress_ds;
	@Bind(R.id.teacher_detail_sure_content_et)
	EditText teacher_detail_sure_content_et;
	@Bind(R.id.teacher_detail_sure_content_et_ds)
	EditText teacher_detail_sure_content_et_ds;
	@Bind(R.id.ll_user_pj)
	LinearLayout ll_user_pj;
	@Bind(R.id.ll_teacher_pj)
	LinearLayout ll_teacher_pj;
	@Bind(R.id.tv_user_replay)
	TextView tv_user_replay;

	BillPresenter mBillPresenter;
	/**
	 * Order summary passed in the extras; the default-mode path reads its fields directly, so it
	 * must be present when isTecherPj is false.
	 */
	BillEntry entry;
	/**
	 * Order id used in teacher mode for both the detail request and the reply post; the default
	 * mode posts entry.order_id instead.
	 */
	String order_id;
	/**
	 * Defaults to false when the extra is missing, which selects the user-comment mode.
	 */
	boolean isTecherPj;

	@Override
	protected void getBundleExtras(Bundle extras) {
		entry = (BillEntry) extras.getSerializable("entry");
		isTecherPj = extras.getBoolean("isTecherPj", false);
		order_id = extras.getString("order_id");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.layout_comment_add;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("评价订单");
		mBillPresenter = new BillPresenter(this, this);
		// Teacher mode fills the summary fields later, in showCommentDetailSuccess, once the
		// presenter returns the comment detail.
		if (isTecherPj) {
			ll_teacher_pj.setVisibility(View.VISIBLE);
			ll_user_pj.setVisibility(View.GONE);
			mBillPresenter.postOrderCommentDetail(order_id);
			// Indicator mode makes the two rating bars display-only, since they show the user's
			// existing ratings.
			comment_progress_ds.setIsIndicator(true);
			skill_progress_ds.setIsIndicator(true);
		} else {
			ll_teacher_pj.setVisibility(View.GONE);
			ll_user_pj.setVisibility(View.VISIBLE);
			teacher_detail_sure_type.setText("【" + entry.goods_name + "】");
			teacher_detail_sure_free.setText(entry.amount);
			comment_add_no.setText("订单编号：" + entry.order_no);
		}
	}

	@OnClick(R.id.ok_tv)
	public void onclick(View v) {
		if (v.getId() == R.id.ok_tv) {
			// The user's text is read first and overwritten in the teacher branch. The ratings are
			// read in both modes but only sent in the default one.
			String replay = teacher_detail_sure_content_et.getText()
					.toString();
			float comment_rank = comment_progress.getRating();
			float skill_rank = skill_progress.getRating();
			if (isTecherPj) {
				replay = teacher_detail_sure_content_et_ds.getText().toString();
				// An empty reply is not posted; the field's hint text is shown as the toast
				// instead.
				if (TextUtils.isEmpty(replay)) {
					showToast(teacher_detail_sure_content_et_ds.getHint()
							.toString());
				} else {
					// Teacher replies carry no ratings, so both rating arguments are sent as "0".
					mBillPresenter.postOrderComment(order_id, replay, "0", "0");
				}
			} else {
				if (TextUtils.isEmpty(replay)) {
					showToast(teacher_detail_sure_content_et.getHint()
							.toString());
				} else {
					// Ratings are turned into strings by concatenation, so 4.0f is sent as "4.0"
					// and 3.5f as "3.5".
					mBillPresenter.postOrderComment(entry.order_id, replay, ""
							+ comment_rank, "" + skill_rank);
				}

			}
		}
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
	public void showBillSuccess(BillEntry entry) {

	}

	@Override
	public void showAplyMoneySuccess(CommEntry entry) {

	}

	@Override
	public void showAplyMoneyStatusSuccess(RefundDetailEntry entry) {

	}

	@Override
	public void showBillDetailSuccess(BillDetailEntry entry) {

	}

	@Override
	public void showCommentDetailSuccess(CommentDetailEntry entry) {
		// Only a status of 1 fills the screen; any other status leaves the fields as they were,
		// without a message.
		if (entry.commEntry.status == 1) {
			teacher_detail_sure_type.setText("【" + entry.goods_name + "】");
			teacher_detail_sure_free.setText(entry.order_amount);
			teacher_detail_sure_name.setText(entry.nickname);
			comment_add_no.setText("订单编号：" + entry.order_no);
			// The rank values from the detail fill the read-only rating bars made indicators in
			// initViewsAndEvents.
			comment_progress_ds.setRating(Float.valueOf(entry.comment_rank));
			skill_progress_ds.setRating(Float.valueOf(entry.skill_rank));
			tv_user_replay.setText(entry.content);
		}
	}

	@Override
	public void showCommentSuccess(CommEntry entry) {
		// A non-1 status shows the server message. A null title view also takes this branch, so a
		// screen whose views are gone is not finished.
		if (entry.status != 1 || mTopbarTitleTv == null) {
			showToast(entry.msg);
		} else {
			showToast("提交成功！");
			// RESULT_OK tells the caller the comment was stored, so it can refresh its order list.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void showUPdateStatusSuccess(CommEntry entry) {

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
	public void refreshOver() {

	}

	/**
	 * No custom transition is used, which matches getOverridePendingTransitionMode returning null.
	 */
	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

}
