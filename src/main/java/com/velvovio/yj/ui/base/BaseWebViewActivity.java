/*
 * Opens one web page in a WebView under the shared top bar and shows the page's own title in the
 * bar once it has loaded. The address comes from the launch extras; CommUtil.doAd is one place
 * that starts the screen this way. It opts out of EventBus, translucency and custom transitions.
 */
package com.velvovio.yj.ui.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;

/**
 * Shows the web page named by the extra BUNDLE_KEY_URL.
 */
public class BaseWebViewActivity extends BaseActivity {
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";

    private String mUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only called when extras exist; without them mUrl stays null and no page loads.
        mUrl = extras.getString(BUNDLE_KEY_URL);
    }

    @Override
    protected void initViewsAndEvents() {
        initTopBar();
        WebView webView = (WebView) findViewById(R.id.base_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps followed links inside this WebView instead of handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check covers a layout without the top bar.
                if (mTopbarTitleTv != null) {
                    mTopbarTitleTv.setText(view.getTitle());
                }
            }
        });
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
