/*
 * Shows one classroom post, fetched by the "fid" extra through ClassRoomPresenter, and lets the
 * user act on it from a top-bar menu. A successful detail response is kept in entry and drawn in
 * one of two ways: type "1" builds a column of text and image views from a JSON array, and type
 * "2" hands the entry to a video fragment. The menu, the author link and the edit flow all read
 * the stored entry, so none of them has anything to work on before a detail has loaded. A
 * successful edit closes this screen with RESULT_OK.
 */
package com.velvovio.yj.ui.teacher;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.me.ReportActivity;
import com.velvovio.yj.ui.me.classroompublish.PublishImgActivity;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.OneKeyShare;
import com.velvovio.yj.utils.glide.GlideApp;
import com.velvovio.yj.video.FVideoDetails;
import com.zy.util.yc.DensityUtil;
import com.zy.uview.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomDetailActivity extends BaseActivity implements
		IClassRoomView {

	/**
	 * Set only when a detail response has status 1; stays null after a failed or missing response,
	 * which the menu handler checks for.
	 */
	ClassRoomEntry entry;
	@Bind(R.id.fl_class_room_details_content)
	View flContent;
	@Bind(R.id.ll_class_room_details_content)
	View llContent;
	@Bind(R.id.classroom_de_title)
	TextView classroom_de_title;
	@Bind(R.id.classroom_de_time)
	TextView classroom_de_time;
	@Bind(R.id.classroom_de_views)
	TextView classroom_de_views;
	@Bind(R.id.classroom_de_name)
	TextView classroom_de_name;
	@Bind(R.id.classroom_de_civ)
	CircleImageView classroom_de_civ;
	@Bind(R.id.classroom_detail_content)
	LinearLayout classroom_detail_content;

	ClassRoomPresenter mClassRoomPresenter;
	String mFid;
	/**
	 * Author uid used by the author row click; only filled for type "1" posts, so for other types
	 * that click does nothing.
	 */
	String tempUid;
	/**
	 * Request code for the edit screen, matched again in onActivityResult.
	 */
	final int EDITTAG = 16;

	/**
	 * Requires getBundleExtras to have set mFid and initViewsAndEvents to have created the
	 * presenter; the result arrives later in showClassRoomDetailSuccess.
	 */
	public void getClassRoomDetail() {
		mClassRoomPresenter.postClassRoomDetail(mFid);
	}

	@Override
	public void refreshOver() {

	}

	@Override
	public void showClassRoomSuccess(ClassRoomEntry entry) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_classroomdetail;
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("详情");
		mTopbarRightIv.setImageResource(R.mipmap.img_point_blank);
		mTopbarRightIv.setVisibility(View.VISIBLE);
		// The presenter must exist before getClassRoomDetail, which is called on the next line.
		mClassRoomPresenter = new ClassRoomPresenter(this, mContext);
		getClassRoomDetail();
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Assumes the starting intent carried extras; a missing "fid" leaves mFid null, and that
		// null is what gets posted.
		mFid = extras.getString("fid");
	}

	/**
	 * Created once and reused, so a second type "2" render replaces the container with the same
	 * fragment instance.
	 */
	private FVideoDetails fVideoDetails;

	@Override
	public void showClassRoomDetailSuccess(ClassRoomEntry entry) {
		// Any exception while rendering, including a JSONException from malformed content in
		// fTypeIs1, is printed and the screen is left as it was.
		try {
			// The mTopbarTitleTv check skips rendering when the top bar is no longer bound, for
			// example when the response arrives after the views were released.
			if (entry.commEntry.status == 1 && mTopbarTitleTv != null) {
				this.entry = entry;
				// Both render paths need non-empty content; a detail with another ftype or empty
				// content is still stored in entry but nothing is drawn.
				if ("1".equals(entry.ftype)
						&& !TextUtils.isEmpty(entry.content)) {
					tempUid = entry.uid;
					classroom_de_name.setText(entry.nickname);
					classroom_de_time.setText(entry.addtime);
					classroom_de_title.setText(entry.title);
					// Views count is shown with a suffix appended directly, e.g. views 42 gives
					// "42" followed by the suffix text.
					classroom_de_views.setText(entry.views+"人观看");
					// Avatar is a path relative to BaseApi.ROOT_IMG; dontAnimate avoids a
					// crossfade on the circular image view.
					GlideApp.with(mContext).load(BaseApi.ROOT_IMG + entry.avatar)
							.dontAnimate().fitCenter().into(classroom_de_civ);
					fTypeIs1();

				} else if ("2".equals(entry.ftype)
						&& !TextUtils.isEmpty(entry.content)) {
					fTypeIs2();
				}
			} else {
				// Runs for any non-1 status and also when the top bar is gone, so a late
				// successful response still shows its message.
				showToast(entry.commEntry.msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@OnClick({ R.id.topbar_right_iv, R.id.classroom_detail_user })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.classroom_detail_user:
			// A uid of "90" is excluded from opening the teacher page, as is an empty uid.
			if (!TextUtils.isEmpty(tempUid) && !tempUid.equals("90")) {
				CommUtil.doTeacherDetail(mContext, tempUid);
			}

			break;
		case R.id.topbar_right_iv:
			// Nothing is offered until a detail has loaded.
			if (entry == null) {
				break;
			}
			// Only the owner of a type "1" post gets the four-item menu with share and edit;
			// everyone else gets the two-item menu.
			if (entry.is_myself && entry.ftype.equals("1")) {
				MyDialog.ShowDialog(
						ClassRoomDetailActivity.this,
						"",
						new String[] { "首页", "举报", "分享", "编辑" },
						new MyDialog.DialogItemClickListener() {

							@Override
							public void confirm(String str) {
								// Items are matched by comparing the returned label with the same
								// literals passed to ShowDialog, so any label change must be made
								// in both places.
								if ("首页".equals(str)) {
									readyGo(MainActivity.class);
								} else if ("举报".equals(str)) {
									Bundle bundle = new Bundle();
									bundle.putString("ts_type", "classroom");
									// The key must match what the report screen reads.
									bundle.putString("title", entry.title);
									bundle.putString("tid", entry.fid);
									readyGo(ReportActivity.class, bundle);
								} else if ("分享".equals(str)) {
									// Shares the entry's own image, title, link and content
									// fields, not the "share_url" setting used in showDialog.
									OneKeyShare.showShare(
											mContext,
											entry.fimg,
											entry.ftitle,
											entry.flink,
											entry.fcontent);
								} else if ("编辑".equals(str)
										&& entry.ftype.equals("1")) {
									// The whole entry goes to the edit screen as a serializable
									// extra; a RESULT_OK reply closes this screen in
									// onActivityResult.
									Bundle bundle = new Bundle();
									bundle.putSerializable("detail", entry);
									readyGoForResult(PublishImgActivity.class,
											EDITTAG, bundle);
								}
							}
						});
			} else {
				// Same home and report handling as the owner menu, without share and edit.
				MyDialog.ShowDialog(ClassRoomDetailActivity.this, "",
						new String[] { "首页", "举报" },
						new MyDialog.DialogItemClickListener() {

							@Override
							public void confirm(String str) {
								if ("首页".equals(str)) {
									readyGo(MainActivity.class);
								} else if ("举报".equals(str)) {
									Bundle bundle = new Bundle();
									bundle.putString("ts_type", "classroom");
									bundle.putString("title", entry.title);
									bundle.putString("tid", entry.fid);
									readyGo(ReportActivity.class, bundle);
								}

							}
						});

			}

			break;
		}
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
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	/**
	 * Alternative popup menu built from the view_more layout and shown under the top-bar right
	 * icon; it reads entry directly, so entry must be non-null when it is called.
	 */
	private void showDialog() {

		View view = LayoutInflater.from(this).inflate(R.layout.view_more, null,
				false);
		TextView tv_home = (TextView) view.findViewById(R.id.tv_home);
		TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
		TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
		TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
		// Only the owner sees the edit row; unlike the dialog menu, this check does not look at
		// ftype.
		if (entry.is_myself) {
			view.findViewById(R.id.ll_edit).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.ll_edit).setVisibility(View.GONE);
		}

		final PopupWindow pwForUserOperationMenu = new PopupWindow(view,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);

		tv_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyGo(MainActivity.class);
				pwForUserOperationMenu.dismiss();
			}
		});
		tv_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("tid", entry.fid);
				bundle.putString("ts_type", "classroom");
				bundle.putString("title", entry.title);
				readyGo(ReportActivity.class, bundle);
				pwForUserOperationMenu.dismiss();
			}
		});
		tv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the stored "share_url" string as plain text through the system chooser;
				// if it is empty, nothing is sent and the popup still closes.
				String shareUrl = FileUtil.getString(mContext, "share_url");
				if (!TextUtils.isEmpty(shareUrl)) {
					Intent intent = new Intent("android.intent.action.SEND");
					intent.setType("text/plain"); // 纯文本
					// 添加分享内容
					intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
					startActivity(Intent.createChooser(intent, "分享"));
				}
				pwForUserOperationMenu.dismiss();
			}
		});
		tv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("detail", entry);
				readyGoForResult(PublishImgActivity.class, EDITTAG, bundle);
				pwForUserOperationMenu.dismiss();
			}
		});

		pwForUserOperationMenu.setBackgroundDrawable(new BitmapDrawable(
				getResources(), BitmapFactory.decodeFile(null)));
		pwForUserOperationMenu.setOutsideTouchable(true);
		pwForUserOperationMenu.showAsDropDown(mTopbarRightIv, 0, 0);
	}

	// Builds the content from a JSON array of text and image blocks
	private void fTypeIs1() throws JSONException {
		// Shows the image-text container; the video container stays hidden for this type.
		llContent.setVisibility(View.VISIBLE);
		// Content is a JSON array string; parsing errors propagate to the caller's catch.
		JSONArray arr = new JSONArray(entry.content);
		for (int i = 0; i < arr.length(); i++) {
			// Each element is expected to be an object with "type" and "value"; elements whose
			// type is neither "txt" nor "img" are skipped without adding a view.
			JSONObject jsonObject = arr.optJSONObject(i);
			String type = jsonObject.optString("type");
			String value = jsonObject.optString("value");
			if ("txt".equals(type)) {
				TextView textView = new TextView(mContext);
				textView.setTextColor(Color.parseColor("#333333"));
				textView.setTextSize(15);
				textView.setText(value);
				textView.setLineSpacing(2, 1.5f);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Five dp of margin above and below each text block, converted to pixels for the
				// current screen density.
				params.topMargin = new DensityUtil(mContext).dip2px(5);
				params.bottomMargin = new DensityUtil(mContext).dip2px(5);
				textView.setLayoutParams(params);
				classroom_detail_content.addView(textView);
			} else if ("img".equals(type)) {
				// Images fill the width and size their height to content; value is a path appended
				// to BaseApi.ROOT_IMG as with the avatar.
				ImageView imageView = new ImageView(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				imageView.setLayoutParams(params);
				GlideApp.with(mContext).load(BaseApi.ROOT_IMG + value)
						.fitCenter().dontAnimate().into(imageView);
				classroom_detail_content.addView(imageView);
			}
		}

	}

	/**
	 * Shows the video container and places the FVideoDetails fragment in it, then passes the
	 * current entry to the fragment.
	 */
	private void fTypeIs2() {

		flContent.setVisibility(View.VISIBLE);
		FragmentManager fm = getSupportFragmentManager();

		FragmentTransaction ft = fm.beginTransaction();
		if (fVideoDetails == null) {
			fVideoDetails = new FVideoDetails();
		}
		// replace removes whatever fragment was in the container before adding this one.
		ft.replace(R.id.fl_class_room_details_content, fVideoDetails);
		ft.commit();
		// commit() is asynchronous, so setValue is posted 100 ms later instead of being called
		// right away on a fragment that may not be attached yet.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				fVideoDetails.setValue(entry);
			}
		}, 100);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the video fragment first, whatever the request code, so
		// results it started reach it.
		if (fVideoDetails != null)
			fVideoDetails.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the edit screen passes RESULT_OK back to the caller and
		// closes this screen.
		if (resultCode == RESULT_OK && requestCode == EDITTAG) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
