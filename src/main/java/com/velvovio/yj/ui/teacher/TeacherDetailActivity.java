/*
 * Shows one tutor's profile as a scrolling list, with a bottom buy button, a follow toggle, a chat
 * entry and a top bar that fades in on scroll. The list starts with a header row built from the
 * tutor detail, followed by the tutor's first comment and paged classroom rows. Loading is
 * chained: the detail request's success stores the entry and asks for comments, and the comments
 * callback then asks for classroom page one. Each step therefore runs only after the previous
 * reply arrives. Several callbacks treat a null mTopFl or mLRecyclerView as unbound views and stop
 * there.
 */
package com.velvovio.yj.ui.teacher;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.beans.UserDetailEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.classroom.ClassRoomPresenter;
import com.velvovio.yj.presenter.teacher.AtentionPresenter;
import com.velvovio.yj.presenter.teacher.CommentPresenter;
import com.velvovio.yj.presenter.teacher.TeacherPresenter;
import com.velvovio.yj.third.im.SessionHelper;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.home.HomeMenu5Adapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.me.CommentActivity;
import com.velvovio.yj.ui.me.CommentAddActivity;
import com.velvovio.yj.ui.me.ReportActivity;
import com.velvovio.yj.ui.view.classroom.IClassRoomView;
import com.velvovio.yj.ui.view.teacher.IAtentionView;
import com.velvovio.yj.ui.view.teacher.ICommentView;
import com.velvovio.yj.ui.view.teacher.ITeacherView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.OneKeyShare;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zy.uview.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 导师详情
 */
public class TeacherDetailActivity extends BaseActivity implements ITeacherView, ICommentView, IAtentionView, IClassRoomView, BaseLoadedListener<Object> {

	/**
	 * The scroll listener fades this top bar's background in, and the success callbacks also use
	 * it as the check for unbound views.
	 */
	@Bind(R.id.home_one_top_fl)
	LinearLayout mTopFl;

	@Bind(R.id.classroom_recyclerview)
	LRecyclerView mLRecyclerView;

	GridLayoutManager gridLayoutManager;

	/**
	 * Tutor id read from the "tutor_id" extra. Every request this screen sends is keyed by it.
	 */
	String mTutorId;

	TeacherPresenter mTeacherPresenter;

	CommentPresenter mCommentPresenter;

	AtentionPresenter mAtentionPresenter;

	@Bind(R.id.teacher_detail_attention)
	TextView mAttentionTv;

	@Bind(R.id.pay_ok)
	TextView mPayOkTv;

	/**
	 * Running sum of vertical scroll deltas that drives the top bar alpha. It is reset to 0
	 * whenever item 0 is fully visible.
	 */
	int totalScrollY;
	/**
	 * Next classroom page to request. It is set to 1 on refresh and increases only after a
	 * non-empty page arrives.
	 */
	int mPage;

	private HomeMenu5Adapter mAdapter;

	/**
	 * Latest tutor detail. It stays null until the first detail request succeeds, which onclick
	 * and initBuy check before using it.
	 */
	TeacherDetailEntry mTeacherDetailEntry;

	private ImageView topbar_right_iv2;

	private String phone;

	private UserDetailEntry userDetailEntry;

	ClassRoomPresenter mClassRoomPresenter;

	/**
	 * Read from the extras and handed to the adapter, so it must be set before initRecyclerView
	 * builds the adapter.
	 */
	private String mTutorCateId;

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("导师详情");
		mTeacherPresenter = new TeacherPresenter(this, this);
		mCommentPresenter = new CommentPresenter(this, this);
		mAtentionPresenter = new AtentionPresenter(this,this);
		mClassRoomPresenter= new ClassRoomPresenter(this, mContext);

		// The adapter must exist before the detail request goes out, because that request's
		// success handler writes into mAdapter.
		initRecyclerView();
		// Starts the load chain. Comments and classrooms are requested only from the success
		// callbacks that follow.
		mTeacherPresenter.postTeacherDetail(mTutorId, null);

	}

	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		gridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(gridLayoutManager);
		mAdapter = new HomeMenu5Adapter(mContext,mScreenWidth,mTutorCateId);
		mAdapter.setCallBack(new HomeMenu5Adapter.CallBack() {
			
			// Opens the comment editor for this order with request code 1. onActivityResult
			// matches that code to reload the comments.
			@Override
			public void replay(CommentEntry bean) {
				Bundle bundle = new Bundle();
				bundle.putString("order_id", bean.order_id);
				bundle.putBoolean("isTecherPj", true);
				readyGoForResult(CommentAddActivity.class,1,bundle);
			}
			
			// The adapter reports which menu entry is current, and the bottom button is redrawn
			// for it.
			@Override
			public void callBackInitBottomOkbt(HomeMenu1Entry homeMenu1Entry) {
				initBottomOkBt(homeMenu1Entry);
			}
			
			@Override
			public void callBackComment() {
				Bundle bundle = new Bundle();
				bundle.putString("tutor_id", mTutorId);
				readyGo(CommentActivity.class, bundle);
			}
			
			// A can_order of "0" blocks buying with the server's message; otherwise the same
			// selection check as the pay button runs.
			@Override
			public void callBackBuy() {
				if(mTeacherDetailEntry.can_order.equals("0")){
	            	showToast(mTeacherDetailEntry.can_order_msg);
	            	return;
	            }
				initBuy();
			}
		});
		LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
		mLRecyclerView.setAdapter(lRecyclerViewAdapter);

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Load-more reuses mPage, which showClassRoomSuccess has already moved past the
				// last page received.
				postData(false);
			}
		});

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				postData(true);
			}
		});

		mLRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// The top bar tint is derived from this running offset rather than from a queried
				// scroll position.
				totalScrollY = totalScrollY + dy;
				int firstPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();

				// 判断RecyclerView滚动到顶部
				if (firstPosition == 0) {
					totalScrollY = 0;
				}

				// Up to 150 px the alpha grows linearly. For example, 75 gives a scale of 0.5 and
				// an alpha of 127.5, which is cast to 127, so the bar is about half opaque.
				if (totalScrollY <= 150) {
					float scale = (float) totalScrollY / 150;
					float alpha = (255 * scale);
					// From 150 px the bar is fully opaque while the offset is under 400 or the
					// list is past item 4. Otherwise the last colour set stays.
					mTopFl.setBackgroundColor(Color.argb((int) alpha, 67, 83, 170));
				} else if (totalScrollY < 400 || firstPosition > 4) {
					// 大于150的高度后，设置恒定的值
					mTopFl.setBackgroundColor(Color.rgb(67, 83, 170));
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		initStatusBar(false);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Both keys are read with getString, so a missing key leaves the field null.
		mTutorId = extras.getString("tutor_id");
		mTutorCateId = extras.getString("mTutorCateId");
	}

	/**
	 * Sets the buy button to one of three states for the given menu entry.
	 */
	private void initBottomOkBt(final HomeMenu1Entry homeMenu1Entry) {
		// View.post runs the update on the UI thread after pending work on the button's queue.
		mPayOkTv.post(new Runnable() {
			public void run() {
				// Blocked ordering wins over the entry's own state: the button shows
				// can_order_msg, turns grey and is disabled.
				if (!TextUtils.isEmpty(mTeacherDetailEntry.can_order) && mTeacherDetailEntry.can_order.equals("0")) {
					mPayOkTv.setText(mTeacherDetailEntry.can_order_msg);
					mPayOkTv.setVisibility(View.VISIBLE);
					mPayOkTv.setBackgroundColor(getResources().getColor(R.color.color_grey_cccccc));
					mPayOkTv.setEnabled(false);
				} else {
					if (homeMenu1Entry.is_buy) {
						// A buyable entry shows its name and price per session, e.g. name "A" and
						// price "50" give "A（¥50/次）", and the button is enabled.
						mPayOkTv.setText(homeMenu1Entry.name + "（¥" + homeMenu1Entry.price + "/次）");
						mPayOkTv.setVisibility(View.VISIBLE);
						mPayOkTv.setBackgroundColor(getResources().getColor(R.color.color_text_blue_topbar));
						mPayOkTv.setEnabled(true);
					} else {
						// An entry that cannot be bought shows its is_buy_error text on a disabled
						// grey button.
						mPayOkTv.setText(homeMenu1Entry.is_buy_error);
						mPayOkTv.setVisibility(View.VISIBLE);
						mPayOkTv.setBackgroundColor(getResources().getColor(R.color.color_grey_cccccc));
						mPayOkTv.setEnabled(false);
					}

				}
			}
		});
	}
	/**
	 * Sends the tutor id as the uid. The reply returns through onSuccess under the "getphone" key.
	 */
	private void getPhone(String uid) {
		CommInteractor commInteractor = new CommInteractor(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("token", YJApplication.TOKEN);
		commInteractor.post("getphone" ,BaseApi.ROOT_URL + "main/UserDetail.html", params);
	}
	@SuppressWarnings("unused")
	@Override
	public void onSuccess(String what, Object result) {
		 // Only the "getphone" reply is handled; any other key is ignored.
		 if(what.equals("getphone")){
			 try {
				 JSONObject jsonObject = new JSONObject((String) result);
					JSONObject jsonObject1 = jsonObject.optJSONObject("data");
					// 公共类
						CommEntry commEntry = JSonParamUtil.paramComm((String) result);

						// A status of 1 is read as success; any other status shows the server
						// message.
						if (commEntry.status == 1) {
							phone = jsonObject1.getString("username");
							userDetailEntry = new UserDetailEntry();
							userDetailEntry.username = jsonObject1.getString("username");
							userDetailEntry.phone = jsonObject1.getString("phone");
							userDetailEntry.nickname = jsonObject1.getString("nickname");
							userDetailEntry.phone_msg = jsonObject1.optString("phone_msg");
							String uid = jsonObject1.optString("uid");
							
							// Opens a chat with the tutor. The extra string joins the user's
							// phone, nickname and phone_msg with the tutor's nickname using
							// "&cx&", e.g. "p&cx&n&cx&m&cx&t".
							SessionHelper.startP2PSession(this, mTutorId,userDetailEntry.phone+"&cx&"+userDetailEntry.nickname+"&cx&"+userDetailEntry.phone_msg+"&cx&"+mTeacherDetailEntry.nickname);
						}else{
							showToast(commEntry.msg);
						}
			} catch (Exception e) {
				// Any failure ends in the generic network error toast. That includes a field
				// missing for getString, an absent data object, or a tutor detail that has not
				// loaded yet.
				showToast(BaseApi.NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onException(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	@OnClick({ R.id.teacher_detail_attention, R.id.pay_ok,R.id.topbar_right_iv2,R.id.teacher_detail_ask})
	public void onclick(View v) {
		// Dispatches by view id for the views bound in the ViewBinder.
		switch (v.getId()) {
		case R.id.teacher_detail_ask:
			// Asking needs a login token. Without one the user is sent to the login screen and no
			// request is made.
			if (TextUtils.isEmpty(YJApplication.TOKEN)) {
				readyGo(LoginActivity.class);
				return;
			}
			
			getPhone(mTutorId);
			break;
		case R.id.teacher_detail_attention:
			// Ignored until the tutor detail has loaded, since the current follow status comes
			// from it.
			if (mTeacherDetailEntry == null) {
				return;
			}
			// Sends the opposite of the current status. Values other than "1" and "0" send
			// nothing.
			if ("1".equals(mTeacherDetailEntry.attention_status)) {// 已经关注取消关注
				mAtentionPresenter.postTeacherAttention(mTutorId, "0");
			} else if ("0".equals(mTeacherDetailEntry.attention_status)) {// 未关注则关注
				mAtentionPresenter.postTeacherAttention(mTutorId, "1");
			}
			break;
		case R.id.pay_ok:
			// initBottomOkBt disables this button when ordering is blocked, so it skips the
			// can_order check that callBackBuy makes.
			initBuy();
			break;
			
		case R.id.topbar_right_iv2://右上角标志
			
			// The menu offers two items, home and report. A selected home item opens the main
			// screen.
			MyDialog.ShowDialog(this, "", new String[]{"首页","举报"}, new MyDialog.DialogItemClickListener() {
				
				@Override
				public void confirm(String select) {
					if("首页".equals(select)){
						readyGo(MainActivity.class);
					}else if("举报".equals(select)){
						// Report opens with the tutor id, a "tutor" report type and an empty
						// title.
						Bundle bundle = new Bundle();
						bundle.putString("tid", mTutorId);
						bundle.putString("ts_type", "tutor");
						bundle.putString("title", "");
						readyGo(ReportActivity.class, bundle);
					}else if("分享".equals(select)){
						String shareurl = FileUtil.getString(mContext, "share_url");
						OneKeyShare.showShare(mContext, "http://statictest.example/app/images/logo.png", "示例学堂", shareurl, "");
					}
				}
			});
			break;
		default:
			break;
		}
	}
	
	private void showDialog() {
		topbar_right_iv2 = (ImageView) findViewById(R.id.topbar_right_iv2);
        //加载弹出菜单布局
        View popupwindwow = LayoutInflater.from(this).inflate(R.layout.view_more, null);
        //分别查找三个按钮的引用
        TextView tv_home = (TextView) popupwindwow.findViewById(R.id.tv_home);
        TextView tv_report = (TextView) popupwindwow.findViewById(R.id.tv_report);
        TextView tv_share = (TextView) popupwindwow.findViewById(R.id.tv_share);
        //初始化弹出菜单
        final PopupWindow pwForUserOperationMenu = new PopupWindow(popupwindwow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置点击事件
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
                bundle.putString("tid", mTutorId);
                bundle.putString("ts_type", "tutor");
                bundle.putString("title", "");
                readyGo(ReportActivity.class,bundle);
                pwForUserOperationMenu.dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String shareurl = FileUtil.getString(mContext, "share_url");
            	if (!TextUtils.isEmpty(shareurl)) {
            		// 文本
            		Intent textIntent = new Intent(Intent.ACTION_SEND);
            		textIntent.setType("text/plain");
            		textIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
            		startActivity(Intent.createChooser(textIntent, "分享"));
            		
            	}
            	pwForUserOperationMenu.dismiss();
            }
        });
        //要为弹出框设置一个背景才能点击外边和返回键消失
        pwForUserOperationMenu.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        //设置点击out side 消失
        pwForUserOperationMenu.setOutsideTouchable(true); 
        //以某个控件的x和y的偏移量位置开始显示窗口
        pwForUserOperationMenu.showAsDropDown(topbar_right_iv2, 0, 0);
	}
	/**
	 * Buys the first selected entry in the adapter's type-2 menu list. If no entry is selected,
	 * nothing happens.
	 */
	private void initBuy() {
		// Stops when the menu list or the tutor detail has not loaded, because the bill needs
		// both.
		if (mAdapter.getType2MenuList() == null || mTeacherDetailEntry == null) {
			return;
		}
		List<HomeMenu1Entry> mHomeMenuList = mAdapter.getType2MenuList();
		for (int k = 0; k < mHomeMenuList.size(); k++) {
			if (mHomeMenuList.get(k).isSelect) {
				HomeMenu1Entry homeMenu1Entry = mHomeMenuList.get(k);
				// An entry flagged as not buyable shows its error text and stops the loop, so
				// later entries are not tried.
				if (!homeMenu1Entry.is_buy) {
					showToast(homeMenu1Entry.is_buy_error);
					return;
				}
				// The bill takes the tutor id, nickname and avatar, a "service" type, and the
				// entry's id, name and price.
				CommUtil.doCreateBill(mContext, mTutorId, mTeacherDetailEntry.nickname, mTeacherDetailEntry.avatar, "service", homeMenu1Entry.id, homeMenu1Entry.name,
						homeMenu1Entry.price);
				return;
			}
		}
	}

	@Override
	public void showTeacherDetailSuccess(TeacherDetailEntry teacherDetailEntry) {
		// A status other than 1, or unbound views, stops the chain here, so comments and
		// classrooms are not requested.
		if (teacherDetailEntry.commEntry.status != 1 || mTopFl == null) {
			showToast(teacherDetailEntry.commEntry.msg);
			return;
		}
		mTeacherDetailEntry = teacherDetailEntry;
		// The adapter gets can_order before the header row is seeded from this entry.
		mAdapter.setCanOrder(mTeacherDetailEntry.can_order);
		initAdapterFirstItem();

		// Asks for comment page 1. Its callback continues the chain to the classrooms.
		mCommentPresenter.postTeacherComment(1, mTutorId);

		// Passing false only sets the icon from the stored status, without flipping it.
		initAttentionStatus(false);
	}

	/**
	 * Replaces the adapter's whole list with a single type-1 row holding the tutor detail. Calling
	 * it drops any classroom rows already shown.
	 */
	private void initAdapterFirstItem() {
		List<ClassRoomEntry> mlist=new ArrayList<ClassRoomEntry>();
		ClassRoomEntry bean=new ClassRoomEntry();
		bean.type = 1;
		bean.mTeacherDetailEntry = mTeacherDetailEntry;
		mlist.add(bean);
		mAdapter.setDataList(mlist);
	}

	@Override
	public void refreshOver() {
		// The view may already be unbound when the request finishes, so the null check guards the
		// refresh-complete call.
		if (mLRecyclerView != null) {
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}

	@Override
	public void showTeacherCommentSuccess(CommentEntry commentEntry) {
		// Only the first comment is kept, as a field on the adapter. A failed or empty reply
		// leaves the previous comment in place.
		if (commentEntry.commEntry.status == 1 && mTopFl != null && commentEntry.mList != null && !commentEntry.mList.isEmpty()) {
			mAdapter.mCommentEntry = commentEntry.mList.get(0);
			mAdapter.notifyDataSetChanged();
		}

		// Classrooms reload from page 1 whatever the comment result, so the list still fills when
		// comments fail.
		postData(true);

	}

	 /**
	  * Requests classroom rows for this tutor only, at page mPage. The other filters are passed as
	  * null, 0 or empty.
	  */
	 private void postData(boolean isRefresh) {
	        if(isRefresh) {
	        	mPage = 1;
	        }
	        mClassRoomPresenter.postClassRoom(mPage, null, 0,null,mTutorId, null, "");
	    }

	@Override
	public void showClassRoomSuccess(ClassRoomEntry bean) {
		 // A failed status, or unbound views, shows the message and leaves the list unchanged.
		 if(bean.commEntry.status != 1 || mLRecyclerView == null) {
	            showToast(bean.commEntry.msg);
	            return;
	        }

	       // An empty page returns early without moving mPage or changing the no-more flag.
	       if(bean.mList == null || bean.mList.isEmpty()) {
	        	return;
	        }else{
	        	// Page 1 rebuilds the list from the header row, so a refresh does not stack rows
	        	// on top of the old ones.
	        	if(mPage == 1) {
		            initAdapterFirstItem();
		            mAdapter.addAll(bean.mList);
		        }else {
		        	mAdapter.addAll(bean.mList);
		        }
		        // mPage now points to the next page, which the next load-more will request.
		        mPage++;
		        // A short page, with fewer rows than BaseApi.PAGE_SIZE_INT, marks the end of the
		        // list. A full page keeps load-more enabled.
		        if(bean.mList.size() < BaseApi.PAGE_SIZE_INT) {
		        	mLRecyclerView.setNoMore(true);
		        }else {
		        	mLRecyclerView.setNoMore(false);
		        }
	        }
	}

	/**
	 * These presenter interface callbacks, down to showApplyTeacherSuccess, are not used by this
	 * screen and stay empty.
	 */
	@Override
	public void showHomeTeacherSuccess(HomeTeacherEntry homeTeacherEntry) {

	}

	@Override
	public void showTeacherSuccess(TeacherEntry teacherEntry) {

	}

	@Override
	public void showTeacherAtentionSuccess(CommEntry commEntry) {
		// A failed follow request leaves the status and icon as they were.
		if (commEntry.status != 1 || mTopFl == null) {
			showToast(commEntry.msg);
			return;
		}
		// Flips the local status and icon at once. The detail reload below then re-runs the whole
		// load chain and sets the icon again from the server's value.
		initAttentionStatus(true);
		
		mTeacherPresenter.postTeacherDetail(mTutorId, null);
	}

	/**
	 * With isUpdate false, the icon mirrors the stored status: "1" shows teacher_044 and "0" shows
	 * teacher_04. With true, the status is flipped first and the icon for the new status is shown.
	 * Other values change nothing.
	 */
	private void initAttentionStatus(boolean isUpdate) {
		if (mTeacherDetailEntry != null) {
			if ("1".equals(mTeacherDetailEntry.attention_status)) {
				if (isUpdate) {
					mTeacherDetailEntry.attention_status = "0";
					CommUtil.doTopTxt(mAttentionTv, R.mipmap.teacher_04);
				} else {
					CommUtil.doTopTxt(mAttentionTv, R.mipmap.teacher_044);
				}
			} else if ("0".equals(mTeacherDetailEntry.attention_status)) {
				if (isUpdate) {
					mTeacherDetailEntry.attention_status = "1";
					CommUtil.doTopTxt(mAttentionTv, R.mipmap.teacher_044);
				} else {
					CommUtil.doTopTxt(mAttentionTv, R.mipmap.teacher_04);
				}
			}
		}
	}
	@Override
	public void showClassRoomDetailSuccess(ClassRoomEntry bean) {
		
	}
	@Override
	public void showApplyTeacherStatusSuccess(CommEntry mCommEntry) {
		
	}
	@Override
	public void showApplyTeacherDetailSuccess(ApplyTeacherBean mApplyTeacherBean) {
		
	}
	@Override
	public void showAttentionListSuccess(TeacherEntry mTeacherEntry) {
		
	}

	@Override
	public void showApplyTeacherSuccess(CommEntry commEntry) {
		
	}
	
	/**
	 * Network changes and events get no handling on this screen.
	 */
	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onPubEvent(EventCenter paramEventCenter) {

	}


	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	/**
	 * The layout must contain every id bound in the ViewBinder, because all of those lookups are
	 * required.
	 */
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_teacherdetail;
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
		return true;
	}

	/**
	 * Handles the result of the comment editor started from the adapter's replay callback.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// Only request code 1 with RESULT_OK reloads comment page 1. Through
			// showTeacherCommentSuccess, that also reloads the classrooms from page 1.
			case 1:
				showLoadingDialog("");
				mCommentPresenter.postTeacherComment(1, mTutorId);
				break;
			}
		}
	}
	
}
