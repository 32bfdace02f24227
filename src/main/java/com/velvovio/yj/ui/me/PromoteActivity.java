/*
 * Shows the user's promotion page. initViewsAndEvents sets the background, starts
 * PromotePresenter.postPromote behind a loading dialog, and configures the embedded web view. When
 * the presenter calls showPromoteSuccess, the result fills the QR-code image, the promoted-people
 * count and the share fields, and loads the returned page into the browser. Both the share button
 * and a type-5 link in the page share using the fields saved from that response. The back key
 * steps back through the web history before it leaves the screen.
 */
package com.velvovio.yj.ui.me;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.widgets.BrowserLayout;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.PromoteEntry;
import com.velvovio.yj.presenter.me.PromotePresenter;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.me.IPromoteView;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.OneKeyShare;
import com.velvovio.yj.utils.glide.GlideApp;

import java.util.Map;

/**
 * desc   : 我的推广
 */
public class PromoteActivity extends BaseActivity implements IPromoteView {

    PromotePresenter promotePresenter;

    @Bind(R.id.promote_topbg)
    ImageView promote_topbg;

    @Bind(R.id.promote_qrcode)
    ImageView promote_qrcode;

    @Bind(R.id.promote_count)
    TextView promote_count;

    @Bind(R.id.common_web_browser_layout)
    BrowserLayout mBrowserLayout;

    /**
     * These hold the share link, title, text and image URL. All four stay null until a successful
     * showPromoteSuccess fills them, so sharing before that passes nulls to OneKeyShare.
     */
    String shareUrl;
    String title;
    String content;
    String imgurl;

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        mTopbarTitleTv.setText("我的推广");
        // The presenter has to exist before postPromote below. The loading dialog is shown before
        // the request starts.
        promotePresenter = new PromotePresenter(this, this);
        initBg();
        showLoadingDialog("");
        promotePresenter.postPromote();

        WebSettings webSettings = mBrowserLayout.getWebView().getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);

        mBrowserLayout.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(url.contains("site/helpcenter.html")){
                    finish();
                    return true;
                }else if(url.equals("quit://")){
                    finish();
                    return true;
                }else if(url.contains("toactivity://")){
                	Map<String, String> map = CommUtil.getMap(url.replace("toactivity://", ""));
                	switch(map.get("type")){
                    case "3":
                        // Types 3 and 4 require a login. With an empty YJApplication.TOKEN, the
                        // user is sent to LoginActivity and the requested screen is not opened;
                        // for example, type "4" without a token opens login instead of
                        // RedPacketActivity.
                        if(TextUtils.isEmpty(YJApplication.TOKEN)){
                            readyGo(LoginActivity.class);
                            return  true;
                        }
                        CommUtil.doTeacherList(mContext,"","", map.get("tourl"));
                    	break;
                    case "4":
                        if(TextUtils.isEmpty(YJApplication.TOKEN)){
                            readyGo(LoginActivity.class);
                            return  true;
                        }
                        readyGo(RedPacketActivity.class);
                        break;
                    case "5":
                        // Type 5 shares the same saved data as the reg_ok button.
                        OneKeyShare.showShare(mContext, imgurl, title, shareUrl, content);
                        break;
                    default:
                    	// Every other type is passed to CommUtil.doAd together with its tourl.
                    	CommUtil.doAd(mContext, map.get("type"), map.get("tourl"), "", false);
                    	break;
					}
                	
                    return true;

                }
                // Ordinary links stay inside the embedded browser, and returning true tells the
                // web view the load has already been handled.
                view.loadUrl(url);
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with an SSL error is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
            }
        });

        // 1.隐藏webview的导航条
        // 2.禁止长按复制文本
        mBrowserLayout.hideBrowserController();
        mBrowserLayout.isCanCopy(false);

    }

    private void initBg() {
        try {
            // Both errors are caught and printed. If loading the image runs out of memory, the
            // background stays unset and the rest of setup continues.
            promote_topbg.setImageResource(R.mipmap.promote_bg2);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_promote;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPromoteSuccess(PromoteEntry promoteEntry) {
        // The page is filled only when the status is 1 and the title view is non-null; otherwise
        // the server message is shown as a toast.
        if (promoteEntry.commEntry.status == 1&& mTopbarTitleTv !=null) {
            shareUrl = promoteEntry.link;
            GlideApp.with(mContext).load(promoteEntry.qrcode).into(promote_qrcode);
            promote_count.setText("已推广" + promoteEntry.count + "人");
            title = promoteEntry.title;
            content = promoteEntry.content;
            imgurl = promoteEntry.qrcode;
            // promoteEntry.url is the page that is displayed, while link is kept as the share URL.
            // qrcode serves as both the displayed image and the share image.
            mBrowserLayout.loadUrl(promoteEntry.url);
        } else {
            showToast(promoteEntry.commEntry.msg);
        }
    }

    @OnClick(R.id.reg_ok)
    public void onclick() {
        share();
    }

    private void share() {
        OneKeyShare.showShare(mContext, imgurl, title, shareUrl, content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves the web view one page back. Only when the web view has no history does
        // the activity handle the key in the usual way.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserLayout.getWebView().canGoBack()) {
            mBrowserLayout.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
