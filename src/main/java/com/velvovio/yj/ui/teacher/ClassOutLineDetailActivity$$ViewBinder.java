/*
 * Binds ClassOutLineDetailActivity's four text views, the pay_ok button and the WebView to its
 * fields by id. It also routes taps on pay_ok to the activity's onclick. Each lookup fails at bind
 * time if the id is missing, and the message names the field. unbind nulls all six fields.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ClassOutLineDetailActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.ClassOutLineDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classoutline_title, "field 'classoutline_title'");
    target.classoutline_title = finder.castView(view, R.id.classoutline_title, "field 'classoutline_title'");
    view = finder.findRequiredView(source, R.id.classoutline_time, "field 'classoutline_time'");
    target.classoutline_time = finder.castView(view, R.id.classoutline_time, "field 'classoutline_time'");
    view = finder.findRequiredView(source, R.id.classoutline_views, "field 'classoutline_views'");
    target.classoutline_views = finder.castView(view, R.id.classoutline_views, "field 'classoutline_views'");
    view = finder.findRequiredView(source, R.id.classoutline_money, "field 'classoutline_money'");
    target.classoutline_money = finder.castView(view, R.id.classoutline_money, "field 'classoutline_money'");
    // pay_ok is the only view here that is both kept as a field and given a click listener. The
    // same view object is cast for the field and then used for the listener.
    view = finder.findRequiredView(source, R.id.pay_ok, "field 'pay_ok' and method 'onclick'");
    target.pay_ok = finder.castView(view, R.id.pay_ok, "field 'pay_ok'");
    // DebouncingOnClickListener lets only one of several rapid taps through to onclick. This keeps
    // a double tap from sending two checkout requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
  }

  /**
   * Clearing the fields releases the views. The listener set on pay_ok is left attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.classoutline_title = null;
    target.classoutline_time = null;
    target.classoutline_views = null;
    target.classoutline_money = null;
    target.pay_ok = null;
    target.mWeb = null;
  }
}
