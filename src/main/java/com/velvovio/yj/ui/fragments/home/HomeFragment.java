/*
 * Drives the home screen: a pull-to-refresh list with an image banner as its header, a top bar
 * that fades in as the list scrolls, a message-count badge and a once-a-day ad dialog.
 * HomePresenter is handed this view, and results come back through the IHomeView callbacks. Those
 * callbacks store the lists and fill the banner or adapter, or else toast the server message.
 * initViewsAndEvents creates the presenter and the recycler view before the first requests,
 * because the callbacks use mLRecyclerView, mHomeAdapter and mContentBanner. onUserVisible
 * re-requests whichever list is still null, and an EVENT_CODE_LOADAD event requests the ad layer.
 */
package com.velvovio.yj.ui.fragments.home;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.BannerEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.HomeEntry;
import com.velvovio.yj.presenter.HomePresenter;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.adapter.home.HomeAdapter;
import com.velvovio.yj.ui.base.BaseFragment;
import com.velvovio.yj.ui.me.MsgActivity;
import com.velvovio.yj.ui.teacher.FindTeacherActivity;
import com.velvovio.yj.ui.teacher.SerchActivity;
import com.velvovio.yj.ui.view.IHomeView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.FileUtil;
import com.velvovio.yj.utils.LoginADDialog;
import com.velvovio.yj.utils.MLog;
import com.velvovio.yj.utils.glide.GlideApp;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView, HomeAdapter.onItemClickListenter {
    @Bind(R.id.home_one_top_fl)
    LinearLayout mTopFl;
    @Bind(R.id.custom_tab_msg_note)
    TextView custom_tab_msg_note;

    /**
     * Not bound by id: it is taken from the list header in initRecyclerView, so it is null until
     * that runs.
     */
    private BGABanner mContentBanner;
    @Bind(R.id.homeonehotechild_recyclerview)
    LRecyclerView mLRecyclerView;
    HomePresenter mHomePresenter;
    HomeAdapter mHomeAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Both lists stay null until a successful response; onUserVisible checks this to decide
     * whether to request again.
     */
    List<BannerEntry> mBannerList;
    List<HomeEntry> mHomeEntries;
    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever item 0 is completely visible.
     */
    int totalScrollY;
    String adPostion = null;

    @Override
    protected void onUserVisible() {
        if (mBannerList == null) {
            mHomePresenter.postBanner(null);
        }
        if (mHomeEntries == null) {
            mHomePresenter.postHome();
        }
        // The message count is requested on every visibility, but only while a token exists;
        // without one the badge keeps its last state.
        if (!TextUtils.isEmpty(YJApplication.TOKEN)) {
            mHomePresenter.postHomeMsgCount();
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        mHomePresenter = new HomePresenter(this, mContext);
        initRecyclerView();
        mHomePresenter.postBanner(null);
        mHomePresenter.postHome();
        if (!TextUtils.isEmpty(YJApplication.TOKEN)) {
            mHomePresenter.postHomeMsgCount();
        }
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // mContext is cast to Activity, so this fragment must be attached with an Activity
        // context; events that arrive while that activity is finishing are ignored.
        if(((Activity) mContext).isFinishing()) {
            return;
        }
        if (eventCenter.getEventCode() == EventCenter.EVENT_CODE_LOADAD) {
            mHomePresenter.postHomeADlayer();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @OnClick({R.id.home_serch_tv, R.id.home_msg, R.id.tv_home_quick})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_quick:
                readyGo(FindTeacherActivity.class);
                break;
            case R.id.home_msg:
                readyGo(MsgActivity.class);
                break;
            case R.id.home_serch_tv:
                readyGo(SerchActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid lay items out in a single column.
        gridLayoutManager = new GridLayoutManager(mContext, 1);
        mLRecyclerView.setLayoutManager(gridLayoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.margin_size_24_12dp)
                .setVertical(R.dimen.margin_size_24_12dp)
                .setColorResource(R.color.bg_gray)
                .build();
        mLRecyclerView.addItemDecoration(divider);
        mHomeAdapter = new HomeAdapter(mContext, mScreenWidth, this);
        // LRecyclerViewAdapter wraps HomeAdapter so the header holding the banner sits ahead of
        // the home items.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mHomeAdapter);
        CommonHeader header = new CommonHeader(mContext, R.layout.fragment_homeone_header);
        mContentBanner = (BGABanner) header.findViewById(R.id.banner_guide_content);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mContentBanner.getLayoutParams();
        linearParams.width = mScreenWidth;
        linearParams.height = CommUtil.getImgShowHeight(mScreenWidth, 1125, 721);
        mContentBanner.setLayoutParams(linearParams);
        adapter.addHeaderView(header);
        mLRecyclerView.setAdapter(adapter);
        // Load-more is off, so the list reloads only through pull-to-refresh, which re-requests
        // banner and home data; refreshOver later calls refreshComplete.
        mLRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHomePresenter.postBanner(null);
                mHomePresenter.postHome();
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
                totalScrollY = totalScrollY + dy;
                int firstItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstItem == 0) {
                    totalScrollY = 0;
                }
                // fade the top bar in over the first 150px of scrolling
                if (totalScrollY <= 150) {
                    // Example: at totalScrollY 75, alpha = 75 / 150 * 255 = 127.5, cast to 127, so
                    // the bar is about half opaque.
                    float alpha = (float) totalScrollY / (float) 150 * 255;
                    mTopFl.setBackgroundColor(Color.argb((int) alpha, 0x43, 0x53, 0xAA));
                } else if (totalScrollY < 400 || firstItem > 4) {
                    mTopFl.setBackgroundColor(Color.rgb(0x43, 0x53, 0xAA));
                }
            }
        });
    }

    private void initBanner() {
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerEntry model, int position) {
                // Each item's image URL is BaseApi.ROOT_IMG followed by img_url, with
                // home_ad_default shown until it loads.
                MLog.e("ii======" + BaseApi.ROOT_IMG + model.img_url);
                GlideApp.with(mContext).load(BaseApi.ROOT_IMG + model.img_url).fitCenter().placeholder(R.mipmap.home_ad_default).
                        dontAnimate().into(itemView);
            }
        });
        // Auto-play runs only with two or more banners; one banner, or none, stays still.
        mContentBanner.setAutoPlayAble(mBannerList.size() > 1);
        mContentBanner.setData(R.layout.my_baner, mBannerList, null);
        mContentBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerEntry>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerEntry model, int position) {
                // A banner tap passes the entry's fields to CommUtil.doAd, the same call the ad
                // dialog's join action makes.
                CommUtil.doAd(mContext, model.img_url, model.type, model.to_url, model.ad_name, model.notes,true);
            }
        });
    }

    @Override
    public void showBannerSuccess(BannerEntry entry) {
        // Success needs status 1, a non-null recycler view (still bound, not yet cleared by
        // unbind) and a non-null list. Any other case, including status 1 with a null list, shows
        // entry.commEntry.msg as a toast.
        if (1 == entry.commEntry.status && mLRecyclerView != null && entry.mList != null) {
            mBannerList = entry.mList;
            initBanner();
        } else {
            showToast(entry.commEntry.msg);
        }
    }

    @Override
    public void showHomeAdSuccess(BannerEntry entry) {
        if(((Activity) mContext).isFinishing()) {
            return;
        }
        if(entry.commEntry.status == 1) {
            FileUtil.getString(mContext,"adlayer_id");
            String tag = "day";
            // Logged-in and anonymous users use separate date keys, "login_day" and "day", so
            // logging in on a day the anonymous ad was already closed can show it once more.
            if (TextUtils.isEmpty(YJApplication.TOKEN) ) {
                tag="day";
            }else {
                tag="login_day";
            }
            String day = FileUtil.getString(mContext,tag);
            if(entry.mList == null || entry.mList.isEmpty()) {
                return;
            }
            Calendar cal = Calendar.getInstance();
            // The date is stored and compared, for example "2026-12-15".
            final String tDay =  new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            // the ad layer is shown at most once per day
            if(day.equals(tDay)){
                return;
            }

            if(entry.mList != null && entry.mList.size() != 0) {
                // Only the first entry is offered, and only if it has an image URL.
                if (!TextUtils.isEmpty(entry.mList.get(0).img_url)){
                    final BannerEntry adEntry = entry.mList.get(0);
                    final String dayKey = tag;
                    // The date and ad id are saved only from onClose or onJoin, so a day counts as
                    // used only after the user closes or joins the dialog.
                    LoginADDialog.show(mContext,adEntry.img_url,new LoginADDialog.LoginMDCallBack() {
                        @Override
                        public void onClose() {
                            FileUtil.saveString(mContext,"adlayer_id",adEntry.ad_id);
                            FileUtil.saveString(mContext,dayKey, tDay);
                        }

                        @Override
                        public void onJoin() {
                            CommUtil.doAd(mContext,adEntry.img_url,adEntry.type,adEntry.to_url,adEntry.ad_name,adEntry.notes,true);
                            FileUtil.saveString(mContext,"adlayer_id",adEntry.ad_id);
                            FileUtil.saveString(mContext,dayKey, tDay);
                        }
                    });
                }

            }
        }
    }

    @Override
    public void showHomeSuccess(HomeEntry entry) {
        // The list must be non-empty because the first entry's menuNavList is read below.
        if (1 == entry.commEntry.status && mLRecyclerView != null && entry.mList != null && !entry.mList.isEmpty()) {
            mHomeEntries = entry.mList;
            mHomeAdapter.setDataList(mHomeEntries);
            // The first entry's menuNavList is cast to Serializable and stored under "cateids"
            // with com.zy.util.FileUtil, a different class from the imported FileUtil.
            com.zy.util.FileUtil.saveSerializable(mContext, "cateids", (Serializable) entry.mList.get(0).menuNavList);
        } else {
            showToast(entry.commEntry.msg);
        }
    }

    @Override
    public void refreshOver() {
        // The null check skips the call when the response arrives after unbind has cleared the
        // field.
        if (mLRecyclerView != null) {
            mLRecyclerView.refreshComplete(10);
        }
    }

    @Override
    public void showHomeMsgCount(CommEntry commEntry) {
        if (commEntry.status == 1 && custom_tab_msg_note != null) {
            // Example: dataVaule "3" shows the badge, while "0", null or "" hides it; a status
            // other than 1, or a cleared badge field, leaves it as it is.
            if (!TextUtils.isEmpty(commEntry.dataVaule) && !commEntry.dataVaule.equals("0")) {
                custom_tab_msg_note.setVisibility(View.VISIBLE);
            } else {
                custom_tab_msg_note.setVisibility(View.GONE);
            }
        }
    }

}
