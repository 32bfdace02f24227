package com.velvovio.obsessive.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a loading bar above it and a back/forward bar below it.
 */
public class BrowserLayout extends LinearLayout {
    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private final LinearLayout mBrowserController;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(context);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mBrowserController = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("后退");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        Button forward = new Button(context);
        forward.setText("前进");
        forward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });
        mBrowserController.addView(back);
        mBrowserController.addView(forward);
        addView(mBrowserController);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void hideBrowserController() {
        mBrowserController.setVisibility(GONE);
    }

    /** false: a long press selects no text. */
    public void isCanCopy(boolean canCopy) {
        mWebView.setLongClickable(canCopy);
        if (!canCopy) {
            mWebView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        } else {
            mWebView.setOnLongClickListener(null);
        }
    }
}
