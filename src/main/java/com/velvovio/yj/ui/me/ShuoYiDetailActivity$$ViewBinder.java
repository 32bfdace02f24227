/*
 * Binds ShuoYiDetailActivity's WebView field by id and routes clicks on the top bar's right icon
 * to its onclick through a debouncing listener; unbind clears only the WebView field and leaves
 * the listener on the view.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ShuoYiDetailActivity$$ViewBinder<T extends ShuoYiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.topbar_right_iv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
