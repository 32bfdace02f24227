/*
 * Binds the luck detail screen's web view and three text views to the activity's fields by
 * resource id, and routes clicks on the OK text and the top-bar right icon to the activity's
 * single onclick method. bind must run before those fields are used; unbind clears the references
 * afterwards.
 */
package com.velvovio.yj.ui.luck;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class LuckDetailActivity$$ViewBinder<T extends LuckDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
    view = finder.findRequiredView(source, R.id.luckdetail_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.luckdetail_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.luckdetail_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.luckdetail_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.luckdetail_views, "field 'mViews'");
    target.mViews = finder.castView(view, R.id.luckdetail_views, "field 'mViews'");
    // One lookup serves both the mOkTv field and its click listener, so the message names both
    // uses.
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onclick'");
    target.mOkTv = finder.castView(view, R.id.ok_tv, "field 'mOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The share icon gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topbar_right_iv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.mWeb = null;
    target.mTitle = null;
    target.mTime = null;
    target.mViews = null;
    target.mOkTv = null;
  }
}
