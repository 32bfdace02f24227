/*
 * Shows one game's detail page: a header with money, head counts, progress, time left and a
 * horizontal participant strip, a list of entries below it, and a bottom bar that is either a join
 * button or a comment input. initViewsAndEvents builds the list and header, then asks
 * GamePresenter for the detail. showGameDetailSuccess fills the header, sets isAddGame and
 * requests the entry list. Joining runs from the join request to showGameJoinSuccess, then to
 * PayPresenter checkout, then to showGoodsCheckOutSuccess, which opens PayActivity. Marking a
 * winner keeps the position and status in the mTemp fields until the response arrives.
 */
package com.velvovio.yj.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.utils.AndroidBug5497Workaround;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.presenter.game.GamePresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.ui.adapter.game.GameDetailAdapter;
import com.velvovio.yj.ui.adapter.game.GameMenuAdapter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.IGameView;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.MLog;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.zy.DataUitl;

import java.util.List;

public class GameDetailActivity
    extends BaseActivity
    implements IGameView, IPayView, GameDetailAdapter.onItemClickListenter
{
    
    // 参加按钮
    @Bind(R.id.game_join)
    TextView game_join;
    // 评论
    @Bind(R.id.game_comment_ll)
    View game_comment_ll;
    
    @Bind(R.id.game_comment_input_et)
    EditText game_comment_input_et;
    
    /**
     * These header views come from findViewById on the CommonHeader in initRecyclerView, not from
     * Bind, so they stay null until that method has run.
     */
    TextView game_header_money_tv;
    TextView game_header_no_tv;
    ImageView game_header_status_iv;
    TextView game_header_num_tv;
    TextView game_header_repnum_tv;
    ContentLoadingProgressBar illume_progress;
    TextView game_header_sign_money_tv;
    TextView game_header_lefttime_tv;
    TextView game_header_sign_num_tv;
    
    TextView item_home_bottom_title;
    RecyclerView mLRecyclerView3;
    
    /**
     * Read from the extras in getBundleExtras and sent with every presenter request this screen
     * makes.
     */
    String gameid;
    GamePresenter mPresenter;
    PayPresenter payPresenter;
    
    // 当前用户是否已参加
    boolean isAddGame;
    
    @Bind(R.id.homeonehotechild_recyclerview)
    LRecyclerView mLRecyclerView;
    
    GameDetailAdapter mGameDetailAdapter;
    
    GridLayoutManager gridLayoutManager;
    
    /**
     * onSetWin sets these two and showGameSetWinSuccess reads them, because the set-win response
     * is only a CommEntry and carries neither value.
     */
    String mTempSetWinStatus;
    int mTempSetWinPos;
    /**
     * Both are copied from the last detail load: the status decides in onclick whether a comment
     * may be sent, and the money becomes total_amount for PayActivity.
     */
    String mTempGameSatus;
    String mTempGameMoney;
    
    @Bind(R.id.game_top)
    View mTopFl;
    
    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_gamedetail;
    }
    
    @Override
    protected boolean isApplyKitKatTranslucency()
    {
        return true;
    }
    
    @Override
    protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }
    
    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }
    
    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }
    
    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {
        
    }
    
    @Override
    protected void onNetworkDisConnected()
    {
        
    }
    
    @Override
    protected void onPubEvent(EventCenter eventCenter)
    {
        
    }
    
    @Override
    protected void initViewsAndEvents()
    {
        // initRecyclerView runs before the detail request, so the header views exist by the time
        // showGameDetailSuccess writes to them.
        initTopBar();
        mTopbarTitleTv.setText("游戏详情");
        AndroidBug5497Workaround.assistActivity(this);
        initRecyclerView();
        mPresenter = new GamePresenter(this, mContext);
        payPresenter = new PayPresenter(this, this);
        mPresenter.postGameDetail(gameid);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        initStatusBar(false);
    }
    
    /**
     * Fills the header's horizontal strip with the participant list, building a new
     * GameMenuAdapter on each call and handing it the publisher's uid.
     */
    private void initTeacher(List<GameEntry> list, String uid)
    {
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(mContext);
        mlinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        
        mLRecyclerView3.setLayoutManager(mlinearLayoutManager);
        GameMenuAdapter mGameMenuAdapter =
            new GameMenuAdapter(mContext, mScreenWidth, uid);
        mGameMenuAdapter.setDataList(list);
        mLRecyclerView3.setAdapter(mGameMenuAdapter);
    }
    
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // gameid stays null when the extras have no "gameid" key.
        gameid = extras.getString("gameid");
    }
    
    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the header is fully visible; it
     * drives the top bar's opacity.
     */
    int totalScrollY;
    
    private void initRecyclerView()
    {
        // 设置固定大小
        mLRecyclerView.setHasFixedSize(true);
        // 布局管理器
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
        // 适配器
        mGameDetailAdapter = new GameDetailAdapter(mContext, mScreenWidth, this);
        // The wrapper places the header at position 0 ahead of GameDetailAdapter's items, which is
        // why position 0 in the scroll listener means the header.
        LRecyclerViewAdapter mLRecyclerViewAdapter =
            new LRecyclerViewAdapter(mGameDetailAdapter);
        final CommonHeader mHeaderView =
            new CommonHeader(mContext, R.layout.gamedetail_header);
        
        // The header views are fetched here once; every later header update writes through these
        // fields.
        game_header_money_tv = (TextView)mHeaderView.findViewById(R.id.game_header_money_tv);
        game_header_no_tv = (TextView)mHeaderView.findViewById(R.id.game_header_no_tv);
        game_header_status_iv = (ImageView)mHeaderView.findViewById(R.id.game_header_status_iv);
        game_header_num_tv = (TextView)mHeaderView.findViewById(R.id.game_header_num_tv);
        game_header_repnum_tv = (TextView)mHeaderView.findViewById(R.id.game_header_repnum_tv);
        illume_progress =
            (ContentLoadingProgressBar)mHeaderView.findViewById(R.id.illume_progress);
        game_header_sign_money_tv =
            (TextView)mHeaderView.findViewById(R.id.game_header_sign_money_tv);
        game_header_lefttime_tv =
            (TextView)mHeaderView.findViewById(R.id.game_header_lefttime_tv);
        game_header_sign_num_tv =
            (TextView)mHeaderView.findViewById(R.id.game_header_sign_num_tv);
        
        item_home_bottom_title =
            (TextView)mHeaderView.findViewById(R.id.item_home_bottom_title);
        mLRecyclerView3 = (RecyclerView)mHeaderView.findViewById(R.id.item_home_recyclerview2);
        
        // The header is added to the wrapper before the wrapper is set on the list.
        mLRecyclerViewAdapter.addHeaderView(mHeaderView);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // 是否开启上拉功能
        mLRecyclerView.setLoadMoreEnabled(false);
        
        // 下拉刷新的监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener()
        {
            
            @Override
            public void onRefresh()
            {
                // A pull-to-refresh only ends the refresh indicator; no data is requested again.
                mLRecyclerView.refreshComplete(10);
            }
            
        });
        
        // 监听标题fl的变化
        mLRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                
            }
            
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with the header fully visible the sum resets to 0, and later scrolls of
                // 40 and 35 give 75.
                totalScrollY = totalScrollY + dy;
                final int findFirstCompletelyVisibleItemPosition =
                    gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition == 0)
                {
                    totalScrollY = 0;
                    MLog.e("==============findFirstCompletelyVisibleItemPosition="
                        + totalScrollY + "   " + dy);
                }
                // Within the first 150 pixels the bar fades in. 75 gives 75 / 150 * 255 = 127.5,
                // cast to 127, about half opaque, and 150 gives fully opaque 255.
                if (totalScrollY <= 150)
                {
                    
                    final float fadeDistance = 150;
                    // fadeDistance is a float, so the division keeps fractions instead of
                    // truncating to 0 for sums under 150.
                    float alpha = totalScrollY / fadeDistance * 255;
                    mTopFl.setBackgroundColor(Color.argb((int)alpha,
                        67,
                        83,
                        170));
                }
                else if (totalScrollY < 400
                    || findFirstCompletelyVisibleItemPosition > 4)
                {
                    mTopFl.setBackgroundColor(Color.rgb(67,
                        83,
                        170));
                }
                
            }
        });
    }
    
    @Override
    public void showGameDetailSuccess(GameEntry result)
    {
        // The header is filled only when the status is 1 and the top bar title view is non-null;
        // any other case, including a success arriving with a null title view, toasts the server
        // message.
        if (result.commEntry.status == 1 && mTopbarTitleTv != null)
        {
            mTempGameSatus = result.mGameTopEntry.status;
            mTempGameMoney = result.mGameTopEntry.money;
            game_header_money_tv.setText("¥" + result.mGameTopEntry.total_money);
            game_header_no_tv.setText("NO." + result.mGameTopEntry.gameid);
            game_header_num_tv.setText("总需" + result.mGameTopEntry.num + "人");
            // Remaining places are num minus rep_num. For num "10" and rep_num "3" the text is
            // 剩余7人, and the progress bar gets max 10 and progress 3.
            int temp =
                CommUtil.stringToInt(result.mGameTopEntry.num)
                    - CommUtil.stringToInt(result.mGameTopEntry.rep_num);
            
            game_header_repnum_tv.setText("剩余" + temp + "人");
            illume_progress.setMax(CommUtil.stringToInt(result.mGameTopEntry.num));
            illume_progress.setProgress(CommUtil.stringToInt(result.mGameTopEntry.rep_num));
            
            // Status "2" and status "3" each pick an image; any other status leaves the image as
            // it was.
            if ("2".equals(result.mGameTopEntry.status))
            {
                game_header_status_iv.setImageResource(R.mipmap.game_de04);
            }
            else if ("3".equals(result.mGameTopEntry.status))
            {
                game_header_status_iv.setImageResource(R.mipmap.game_de05);
            }
            game_header_sign_money_tv.setText(result.mGameTopEntry.money);
            game_header_sign_num_tv.setText(result.mGameTopEntry.rep_num);
            
            // endtime is compared with the current time in seconds. For example, 9000 seconds left
            // gives hour 2 and min (9000 - 7200) / 60 = 30, shown as 2时30分. A non-positive
            // remainder, or a status other than "1", leaves the text unchanged.
            if ("1".equals(result.mGameTopEntry.status))
            {
                long endtime = DataUitl.strToLong(result.mGameTopEntry.endtime);
                long longtime = endtime - System.currentTimeMillis() / 1000;
                
                if (longtime > 0)
                {
                    long hour = longtime / 60 / 60;
                    long min = (longtime - (hour * 60 * 60)) / 60;
                    game_header_lefttime_tv.setText(hour + "时" + min + "分");
                }
            }
            
            game_join.setText("¥" + result.mGameTopEntry.money + "参与");
            
            // 添加头信息
            if (result.mList != null)
            {
                initTeacher(result.mList, result.mGameTopEntry.uid);
                String userId = FileUtil.getString(mContext, "userId");
                for (int i = 0; i < result.mList.size(); i++)
                {
                    if (userId.equals(result.mList.get(i).uid))
                    {
                        isAddGame = true;
                        break;
                    }
                }
            }
            
            // The adapter gets the status and the publisher uid before the entry list is
            // requested, so the entries render with both already known.
            mGameDetailAdapter.setGameStatus(result.mGameTopEntry.status);
            mGameDetailAdapter.setPublishUid(result.mGameTopEntry.uid);
            
            // 底部列表
            mPresenter.postGameDetailBottomList(gameid);
            
            // Join is shown only to non-participants while the status is "1", and the comment bar
            // only to participants while it is "2". Each of these two branches touches one view
            // only; every other case hides both.
            if (!isAddGame && "1".equals(result.mGameTopEntry.status))
            {
                // 未参加,并且已发布,显示参加按钮
                game_join.setVisibility(View.VISIBLE);
            }
            else if (isAddGame && "2".equals(result.mGameTopEntry.status))
            {
                // 已参加,并且已开始,显示评论栏
                game_comment_ll.setVisibility(View.VISIBLE);
            }
            else
            {
                game_join.setVisibility(View.GONE);
                game_comment_ll.setVisibility(View.GONE);
            }
        }
        else
        {
            showToast(result.commEntry.msg);
        }
    }
    
    @Override
    public void showGameListSuccess(GameEntry result)
    {
        
    }
    
    @Override
    public void showGameJoinSuccess(CommEntry result)
    {
        if (result.status == 1 && mTopbarTitleTv != null)
        {
            // A successful join changes no view; it starts a checkout of type "game" for this
            // gameid, and showGoodsCheckOutSuccess continues from there.
            payPresenter.postGoodsCheckOut("game", gameid, null, null, null, null);
        }
        else
        {
            showToast(result.msg);
        }
    }
    
    @Override
    public void showGameSetWinSuccess(CommEntry result)
    {
        if (result.status == 1 && mTopbarTitleTv != null)
        {
            // Applies the stored status to the item at the position stored by onSetWin, then
            // redraws the whole list.
            GameDetailEntry mGameDetailEntry = mGameDetailAdapter.getItem(mTempSetWinPos);
            mGameDetailEntry.win = mTempSetWinStatus;
            mGameDetailAdapter.notifyDataSetChanged();
        }
        else
        {
            showToast(result.msg);
        }
    }
    
    @Override
    public void showGameCommentSuccess(CommEntry result)
    {
        if (result.status == 1 && mTopbarTitleTv != null)
        {
            showToast("提交成功");
            // After a successful comment the entry list is requested again, so the new comment
            // appears through showGameDetailBottomListSuccess.
            mPresenter.postGameDetailBottomList(gameid);
        }
        else
        {
            showToast(result.msg);
        }
    }
    
    @Override
    public void showGameTopSuccess(GameTopEntry result)
    {
        
    }
    
    @Override
    public void showGameCreateSuccess(CommEntry result)
    {
        
    }
    
    @Override
    public void showGameDetailBottomListSuccess(GameDetailEntry result)
    {
        // The list title is shown only when entries exist. A success with an empty or null list
        // falls to the toast with the server message.
        if (result.commEntry.status == 1 && mTopbarTitleTv != null
            && result.mList != null && !result.mList.isEmpty())
        {
            item_home_bottom_title.setVisibility(View.VISIBLE);
            mGameDetailAdapter.setDataList(result.mList);
        }
        else
        {
            showToast(result.commEntry.msg);
        }
    }
    
    @Override
    public void onSetWin(int pos, String status)
    {
        // Called by the adapter when a winner is marked; the entry id sent comes from the adapter
        // item at pos.
        mTempSetWinPos = pos;
        mTempSetWinStatus = status;
        GameDetailEntry mGameDetailEntry = mGameDetailAdapter.getItem(pos);
        mPresenter.postGameSetWin(gameid, mGameDetailEntry.id, status);
    }
    
    @OnClick({R.id.game_join, R.id.game_comment_inputok_tv})
    public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.game_join:
                
                // Sends the join with "prepare"; the flow continues in showGameJoinSuccess.
                mPresenter.postGameJoin(gameid, "prepare");
                
                break;
            
            case R.id.game_comment_inputok_tv:
                
                String content = game_comment_input_et.getText().toString();
                // The check uses the status from the last detail load. A click by a
                // non-participant, or while the status is not "2", does nothing and shows no
                // message.
                if (isAddGame && "2".equals(mTempGameSatus))
                {
                    // 可以评论
                    if (TextUtils.isEmpty(content))
                    {
                        showToast("请输入内容");
                    }
                    else
                    {
                        mPresenter.postGameComment(gameid, content);
                    }
                }
                
                break;
            
            default:
                break;
        }
    }
    
    @Override
    public void showGoodsCheckOutSuccess(CommEntry result)
    {
        // The checkout's dataVaule becomes toid for PayActivity, with the detail's money as
        // total_amount and an empty freight amount; this activity then finishes.
        if (result.status == 1 && mTopbarTitleTv != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("toid", result.dataVaule);
            bundle.putString("total_amount", mTempGameMoney);
            bundle.putString("freight_amount", "");
            bundle.putString("type", "game");
            readyGo(PayActivity.class, bundle);
            finish();
        }
        else
        {
            showToast(result.msg);
        }
    }
    
    /**
     * The payment-prepare, payment-submit and goods-prepare callbacks are empty; this screen acts
     * only on the checkout result.
     */
    @Override
    public void showPayPrepareSuccess(CommEntry result)
    {
        
    }
    
    @Override
    public void showPaySubmitSuccess(CommEntry result)
    {
        
    }
    
    @Override
    public void showGoodsPrepareOrSuccess(CommEntry result)
    {
        
    }
    
    @Override
    public void showGoodsPrepareOrSuccess(GoodsprepareEntry result)
    {
        
    }
    
    @Override
    public void refreshOver()
    {
        
    }
    
}
