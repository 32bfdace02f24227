/*
 * Shows a paged list of games under a header of up to three top players, with a top bar that fades
 * in as the list scrolls. initViewsAndEvents builds the list and header, creates the GamePresenter
 * and requests the top players once. onResume then requests page 1, and onResume relies on
 * initViewsAndEvents having already created mPresenter. The presenter answers through
 * showGameTopSuccess, showGameListSuccess and refreshOver. mPage is shared by refresh, load-more
 * and showGameListSuccess, which uses it to choose between replacing and appending and then
 * advances it.
 */
package com.velvovio.yj.ui.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.widgets.MaskImage;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.presenter.game.GamePresenter;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.game.GameAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IGameView;
import com.velvovio.yj.utils.MLog;
import com.velvovio.yj.utils.glide.GlideApp;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

public class GameActivity extends BaseActivity implements IGameView , 
GameAdapter.onItemClickListenter{

	@Bind(R.id.recyclerview)
	LRecyclerView mLRecyclerView;
	GridLayoutManager mGridLayoutManager;
	GameAdapter mAdapter;
	GamePresenter mPresenter;
	/**
	 * Running sum of vertical scroll deltas, reset to 0 whenever position 0 is fully visible, and
	 * used to set the top bar's alpha.
	 */
	int totalScrollY;
	@Bind(R.id.game_topbar)
	View mTopBar;
	/**
	 * Next page to request; a value of 1 means the response replaces the list instead of appending
	 * to it.
	 */
	int mPage;

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	/**
	 * 是否使用EventBus
	 *
	 * @return true - 使用 false - 不使用
	 */
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return true;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_game;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void onPubEvent(EventCenter pubEvent) {

	}

	@Override
	protected void getBundleExtras(Bundle bundle) {
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("断卦射覆");
		mTopbarRightTv.setText("规则");
		initRecyclerView();
		mPresenter = new GamePresenter(this,mContext);
		// The game list itself is not requested here; onResume asks for it, so it reloads every
		// time this screen comes back into view.
		mPage = 1;
		mPresenter.postGameTop();
	}

	@Override
	protected void onResume(){
		super.onResume();
		initStatusBar(false);
		// Resetting to page 1 on each resume replaces the whole list, dropping any pages loaded by
		// load-more.
		mPage = 1;
		mPresenter.postGameList(mPage);

	}
	private void initRecyclerView(){
		mLRecyclerView.setHasFixedSize(true);
		// A one-column grid lays items out as a plain list; this manager's first fully visible
		// position drives the top bar colour.
		mGridLayoutManager = new GridLayoutManager(mContext,1);
		mLRecyclerView.setLayoutManager(mGridLayoutManager);
		mAdapter = new GameAdapter(mContext, mScreenWidth, this);
		// The wrapper adds the header on top of the game rows, so position 0 seen by the scroll
		// listener is the top of the wrapped list, not the first game.
		LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

		CommonHeader headerView = new CommonHeader(mContext,
				R.layout.layout_game_header);
		// Header views are kept in fields so showGameTopSuccess can fill them after the request
		// returns.
		game_iv2 = (MaskImage) headerView.findViewById(R.id.game_iv2);
		game_iv1 = (MaskImage) headerView.findViewById(R.id.game_iv1);
		game_iv3 = (MaskImage) headerView.findViewById(R.id.game_iv3);
		game_name2 = (TextView) headerView.findViewById(R.id.game_name2);
		game_name1 = (TextView) headerView.findViewById(R.id.game_name1);
		game_name3 = (TextView) headerView.findViewById(R.id.game_name3);
		lRecyclerViewAdapter.addHeaderView(headerView);
		mLRecyclerView.setAdapter(lRecyclerViewAdapter);
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				mPresenter.postGameList(mPage);
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// No increment here; showGameListSuccess has already advanced mPage after the last
				// successful page.
				mPresenter.postGameList(mPage);
			}
		});
		mLRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				totalScrollY += dy;
				int findFirstCompletelyVisibleItemPosition = mGridLayoutManager.findFirstCompletelyVisibleItemPosition();
				// 弹回顶部
				if(findFirstCompletelyVisibleItemPosition==0){
					totalScrollY = 0;
					MLog.e("==============findFirstCompletelyVisibleItemPosition="+totalScrollY+"   "+dy);
				}
				// fade the top bar in over the first 150px of scrolling
				if(totalScrollY<=150){
					// Maps 0 to 150 pixels onto alpha 0 to 255; for example, totalScrollY 75 gives
					// 75 / 150 * 255 = 127.5, truncated to 127, so the bar is about half opaque.
					float alpha = (float)totalScrollY / 150.0F*255;
					mTopBar.setBackgroundColor(Color.argb((int)alpha, 67, 83, 170));
				}else{
					// Between 150 and 400 pixels the bar is set fully opaque; beyond 400 it is set
					// only when the first fully visible position is past 4, otherwise the last
					// colour stays.
					if(totalScrollY<400 || findFirstCompletelyVisibleItemPosition>4){
						mTopBar.setBackgroundColor(Color.rgb(67, 83, 170));
					}
				}
			}
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
	}


	MaskImage game_iv1;
	TextView game_name1;
	MaskImage game_iv2;
	TextView game_name2;
	MaskImage game_iv3;
	TextView game_name3;
	@Override
	public void showGameTopSuccess(GameTopEntry mEntry) {
		// Non-success status is ignored silently, and a null title view is taken as the sign that
		// the views are no longer there to fill.
		if(mEntry.commEntry.status!=1){
			return;
		}
		if(mTopbarTitleTv==null){
			return;
		}
		// Fills one slot per entry, from slot 1 up, for at most three entries; with two entries
		// slot 3 keeps whatever it showed before, and any fourth entry or later is not shown.
		if(mEntry.mList.size()>2){
			game_name1.setText(mEntry.mList.get(0).nickname);
			// The avatar URL is ROOT_IMG followed by the entry's avatar path; a default header
			// image shows while loading, and the loaded bitmap is handed to the MaskImage.
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(0).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv1.setImag( resource);
						}});
			game_name2.setText(mEntry.mList.get(1).nickname);
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(1).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv2.setImag( resource);
						}});
			game_name3.setText(mEntry.mList.get(2).nickname);
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(2).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv3.setImag( resource);
						}});
		}else if(mEntry.mList.size()>1){
			game_name1.setText(mEntry.mList.get(0).nickname);
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(0).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv1.setImag( resource);
						}});
			game_name2.setText(mEntry.mList.get(1).nickname);
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(1).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv2.setImag( resource);
						}});
		}else if(mEntry.mList.size()>0){
			game_name1.setText(mEntry.mList.get(0).nickname);
			GlideApp.with(mContext).asBitmap().load(BaseApi.ROOT_IMG + mEntry.mList.get(0).avatar)
					.placeholder(R.mipmap.header)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							if(resource!=null)
								game_iv1.setImag( resource);
						}});
		}
	}

	@Override
	public void showGameListSuccess(GameEntry mEntry) {
		// A failed response or missing list view shows the server message and leaves mPage
		// unchanged.
		if(mEntry.commEntry.status!=1 || mLRecyclerView==null){
			showToast(mEntry.commEntry.msg);
			return;
		}

		// An empty page ends load-more, and on page 1 empties the list.
		if(mEntry.mList==null || mEntry.mList.isEmpty()){
			if(mPage==1){
				mAdapter.clear();
			}
			mLRecyclerView.setNoMore(true);
			return;
		}
		if(mPage==1){
			mAdapter.setDataList(mEntry.mList);
		}else{
			mAdapter.addAll(mEntry.mList);
		}
		// The page advances only after a non-empty successful response. A failed page returns
		// earlier, so the next load-more asks for the same page again.
		mPage++;
		// A page shorter than PAGE_SIZE_INT is treated as the last one; a full page keeps
		// load-more on, and if the next page comes back empty the branch above turns it off.
		if(mEntry.mList.size()< BaseApi.PAGE_SIZE_INT){
			mLRecyclerView.setNoMore(true);
		}else{
			mLRecyclerView.setNoMore(false);
		}
	}

	@Override
	public void refreshOver() {
		if(mLRecyclerView!=null){
			// Ends the pull-to-refresh or load-more indicator, passing the page size to the list.
			mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT);
		}
	}

	@Override
	public void showGameJoinSuccess(CommEntry mEntry) {

	}

	@Override
	public void showGameDetailSuccess(GameEntry mEntry) {

	}

	@Override
	public void showGameDetailBottomListSuccess(GameDetailEntry mEntry) {

	}

	@Override
	public void showGameCommentSuccess(CommEntry mEntry) {

	}

	@Override
	public void showGameSetWinSuccess(CommEntry o) {

	}

	@Override
	public void showGameCreateSuccess(CommEntry o) {

	}

	@Override
	public void onItemClick(int position) {
		// The position comes from GameAdapter's callback; only the game's id is passed on, under
		// the key "gameid".
		GameEntry mGameEntry = mAdapter.getItem(position);
		Bundle mBundle = new Bundle();
		mBundle.putString("gameid", mGameEntry.gameid);
		readyGo(GameDetailActivity.class, mBundle);
	}

	@OnClick({ R.id.topbar_right_text, R.id.ok_tv })
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.topbar_right_text:
				readyGo(GameRuleActivity.class);
				break;
			case R.id.ok_tv:
				// Publishing needs a login token; with an empty or null token the user is sent to
				// the login screen instead.
				if(TextUtils.isEmpty(YJApplication.TOKEN)){
					readyGo(LoginActivity.class);
				}else{
					readyGo(GamePublicActivity.class);
				}
				break;
			default:
				break;
		}
	}

}
