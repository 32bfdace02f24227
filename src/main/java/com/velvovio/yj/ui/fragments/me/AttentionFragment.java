/*
 * Shows a paged list of followed users or of followers, depending on the "flag" argument.
 * Pull-to-refresh sets mPage to 1 and load-more increments it; both go through initPost to the
 * presenter. showAttentionListSuccess replaces rows on page 1 and appends on later pages, then
 * sets no-more from the row count. An adapter callback can cancel a follow, which reloads the
 * attention list. It can also fetch the user's details through CommInteractor, and onSuccess then
 * opens a chat session with that user.
 */
package com.velvovio.yj.ui.fragments.me;

import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.beans.UserDetailEntry;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.teacher.AtentionPresenter;
import com.velvovio.yj.third.im.SessionHelper;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.me.AttentionAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.view.teacher.IAtentionView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AttentionFragment extends BaseFragment implements
		IAtentionView, BaseLoadedListener<Object> {

	AtentionPresenter atentionPresenter;
	int mPage;
	@Bind(R.id.teacher_recyclerview)
	LRecyclerView mLRecyclerView;
	GridLayoutManager gridLayoutManager;
	private AttentionAdapter mAttentionAdapter;
	String flag;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_attention;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onFirstUserVisible() {
	}

	@Override
	protected void onUserVisible() {
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}

	@Override
	protected void initViewsAndEvents() {
		// flag is read first because the adapter is built with it in initRecyclerView; the
		// fragment must have arguments set.
		flag = getArguments().getString("flag");
		atentionPresenter = new AtentionPresenter(this, mContext);
		initRecyclerView();
		mPage = 1;
		showLoadingDialog("加载中");
		initPost();
	}

	/**
	 * 初始化刷新控件
	 */
	private void initRecyclerView() {
		mLRecyclerView.setHasFixedSize(true);
		gridLayoutManager = new GridLayoutManager(mContext, 1);
		mLRecyclerView.setLayoutManager(gridLayoutManager);
		mAttentionAdapter = new AttentionAdapter(mContext, mScreenWidth, flag,
				new AttentionAdapter.CallBack() {

					@Override
					public void cancleAttention(TeacherEntry mEntry) {
						// The second argument "0" is passed to cancel the follow; the reply
						// arrives in showTeacherAtentionSuccess.
						atentionPresenter.postTeacherAttention(mEntry.uid, "0");
					}

					@Override
					public void toTalk(TeacherEntry mEntry) {
						// The id is kept in a field because onSuccess runs later and has no other
						// way to know whose session to open; a second tap before the reply
						// overwrites it.
						mTutorId = mEntry.uid;
						getPhone(mTutorId);
					}
				});
		LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(
				mAttentionAdapter);
		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				mPage = 1;
				initPost();
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// The page is incremented before the request, so a first load-more asks for page
				// 2.
				mPage++;
				initPost();
			}
		});
	}

	private void initPost() {
		// Any other flag value sends no request at all.
		if ("attention".equals(flag)) {
			atentionPresenter.postTeacherAttentionList(mPage);
		} else if ("fans".equals(flag)) {
			atentionPresenter.postTeacherFansList(mPage);
		}
	}

	@Override
	public void showTeacherAtentionSuccess(CommEntry entry) {
		if (entry.status == 1 && mLRecyclerView != null) {
			// After a successful cancel, page 1 of the attention list is requested, whatever flag
			// is set.
			mPage = 1;
			atentionPresenter.postTeacherAttentionList(mPage);
		} else {
			showToast(entry.msg);
		}
	}

	@Override
	public void showAttentionListSuccess(TeacherEntry entry) {
		if (entry.commEntry.status == 1 && mLRecyclerView != null) {
			// A missing or empty list ends load-more, and on page 1 clears the shown rows.
			if (entry.mList == null || entry.mList.isEmpty()) {
				if (mPage == 1) {
					mAttentionAdapter.clear();
				}
				mLRecyclerView.setNoMore(true);
				return;
			}
			if (mPage == 1) {
				mAttentionAdapter.setDataList(entry.mList);
			} else {
				mAttentionAdapter.addAll(entry.mList);
			}
			int total = entry.mList.size();
			// A page with fewer rows than BaseApi.PAGE_SIZE_INT is taken as the last one; a full
			// page leaves load-more on.
			if (total < BaseApi.PAGE_SIZE_INT) {
				mLRecyclerView.setNoMore(true);
			} else {
				mLRecyclerView.setNoMore(false);
			}
		} else {
			showToast(entry.commEntry.msg);
		}

	}

	@Override
	public void refreshOver() {
		if (mLRecyclerView != null) {
			// Ends the refresh or load-more indicator; it is skipped when the view has already
			// been unbound.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}

	String mTutorId;

	private void getPhone(String tId) {
		// The request is tagged "getphone" so its reply can be matched by the switch in onSuccess.
		CommInteractor mInteractor = new CommInteractor(this);
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("uid", tId);
		requestParams.put("token", YJApplication.TOKEN);
		String registUrl = BaseApi.ROOT_URL + "main/UserDetail.html";
		mInteractor.post("getphone", registUrl, requestParams);
	}

	@Override
	public void onException(String flag) {
	}

	@Override
	public void onSuccess(String flag, Object mEntry) {
		switch (flag) {
		case "getphone":
			try {
				// The reply is a JSON string. A missing "data" object or a missing username, phone
				// or nickname throws and ends in the error toast; phone_msg may be absent.
				JSONObject mJson = new JSONObject((String) mEntry);
				JSONObject mJsonData = mJson.optJSONObject("data");
				UserDetailEntry mUser = new UserDetailEntry();
				mUser.username = mJsonData.getString("username");
				mUser.phone = mJsonData.getString("phone");
				mUser.nickname = mJsonData.getString("nickname");
				mUser.phone_msg = mJsonData.optString("phone_msg");
				// The phone, nickname and phone_msg values are joined with "&cx&" into one string
				// that is passed along with the id.
				SessionHelper.startP2PSession(mContext, mTutorId, mUser.phone
						+ "&cx&" + mUser.nickname + "&cx&" + mUser.phone_msg);
			} catch (Exception e) {
				showToast(BaseApi.NETWORK_ERROR);
			}
			break;
		}

	}

}
