/*
 * Shows one luck entry in full. At setup it sets the top bar and asks LuckPresenter for details
 * using the "a_id" extra. The presenter answers through showLuckDetailSuccess, which fills the
 * title, time and view count and loads the entry's content into the web view. A non-empty id marks
 * an entry opened from the past-entries list: the OK button is hidden and the title becomes
 * shorter. Clicks open the past-entries list or share a stored URL.
 */
package com.velvovio.yj.ui.luck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.LuckEntry;
import com.velvovio.yj.presenter.luck.LuckPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.luck.ILuckView;
import com.velvovio.yj.utils.FileUtil;

/**
 * 运势详情
 */

public class LuckDetailActivity extends BaseActivity implements ILuckView {

    @Bind(R.id.webview)
    WebView mWeb;
    @Bind(R.id.luckdetail_title)
    TextView mTitle;
    @Bind(R.id.luckdetail_time)
    TextView mTime;
    @Bind(R.id.luckdetail_views)
    TextView mViews;
    @Bind(R.id.ok_tv)
    TextView mOkTv;

    LuckPresenter mPresenter;

    String mAId;

    @Override
    protected void initViewsAndEvents() {

        // initTopBar comes first because mTopbarTitleTv and mTopbarRightIv are used right after
        // it.
        initTopBar();
        mTopbarTitleTv.setText("今日运势");
        mTopbarRightIv.setImageResource(R.mipmap.share_icon);
        mPresenter = new LuckPresenter(this,mContext);
        // The request is sent whether or not mAId is empty; only the button and title below depend
        // on it.
        mPresenter.postDetail(mAId);
        if(!TextUtils.isEmpty(mAId)){//往期运势进入
            mOkTv.setVisibility(View.GONE);
            mTopbarTitleTv.setText("运势");
        }
    }

    /**
     * The string is passed straight to loadUrl, so entry.content must hold a URL that the WebView
     * can load.
     */
    private void initWeb(String url) {
        //支持js
        mWeb.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕
        mWeb.getSettings().setUseWideViewPort(true);
        //缩放至屏幕
        mWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWeb.getSettings().setLoadWithOverviewMode(true);
        mWeb.loadUrl(url);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_luckdetail;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when "a_id" is absent, and TextUtils.isEmpty in setup treats null
        // as empty.
        mAId = extras.getString("a_id");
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

    /**
     * One handler serves both ids, and the view binder wires each one to it.
     */
    @OnClick({R.id.ok_tv,R.id.topbar_right_iv})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.ok_tv:
                Bundle bundle = new Bundle();
                // Opens the list screen in past-entries mode, which that screen reads from "flag".
                bundle.putInt("flag", MyLuckOrLuckBeforeActivity.FLAG_LUCK_BEFORE);
                readyGo(MyLuckOrLuckBeforeActivity.class,bundle);
                break;
            case R.id.topbar_right_iv://分享
                // The share URL comes from local storage. When it is empty or missing, the tap
                // does nothing.
                String share_url = FileUtil.getString(mContext,"share_url");
                if(!TextUtils.isEmpty(share_url)){
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,share_url);
                    startActivity(Intent.createChooser(intent,"分享"));
                }
                break;
        }
    }

    /**
     * ILuckView requires this. The detail screen only acts on detail results.
     */
    @Override
    public void showLuckSuccess(LuckEntry entry) {

    }

    @Override
    public void showLuckDetailSuccess(LuckEntry entry) {
        // A status of 1 means success; any other status only shows the server message as a toast.
        if(entry.commEntry.status== 1){
            mTitle.setText(entry.title);
            mTime.setText(entry.addtime);
            // A views value of 12 displays as "12人观看".
            mViews.setText(entry.views+"人观看");
            initWeb(entry.content);
        }else{
            showToast(entry.commEntry.msg);
        }
    }

    @Override
    public void refreshOver() {

    }
}
