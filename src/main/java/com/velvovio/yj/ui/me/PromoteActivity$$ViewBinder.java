/*
 * Binds PromoteActivity's views. The top background image, the QR-code image, the promotion count
 * text and the browser layout are each looked up as required views and cast into their fields.
 * Clicks on reg_ok call the no-argument onclick through a debouncing listener. unbind nulls all
 * four view fields, so the activity no longer holds them.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PromoteActivity$$ViewBinder<T extends PromoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promote_topbg, "field 'promote_topbg'");
    target.promote_topbg = finder.castView(view, R.id.promote_topbg, "field 'promote_topbg'");
    view = finder.findRequiredView(source, R.id.promote_qrcode, "field 'promote_qrcode'");
    target.promote_qrcode = finder.castView(view, R.id.promote_qrcode, "field 'promote_qrcode'");
    view = finder.findRequiredView(source, R.id.promote_count, "field 'promote_count'");
    target.promote_count = finder.castView(view, R.id.promote_count, "field 'promote_count'");
    view = finder.findRequiredView(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'");
    target.mBrowserLayout = finder.castView(view, R.id.common_web_browser_layout, "field 'mBrowserLayout'");
    view = finder.findRequiredView(source, R.id.reg_ok, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The activity's onclick takes no view, so the clicked view is not passed on.
        target.onclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.promote_topbg = null;
    target.promote_qrcode = null;
    target.promote_count = null;
    target.mBrowserLayout = null;
  }
}
