/*
 * Binds the about screen's five text views from the layout into the activity's fields and routes
 * clicks on the telephone row to the activity's onclick method. bind must run before any of those
 * fields are read. Each lookup goes through findRequiredView, which fails with the given
 * description when the id is missing from the inflated layout. unbind clears the five fields but
 * leaves the click listener on its view.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class AboutActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_phone, "field 'about_phone'");
    target.about_phone = finder.castView(view, R.id.about_phone, "field 'about_phone'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.about_qq, "field 'about_qq'");
    target.about_qq = finder.castView(view, R.id.about_qq, "field 'about_qq'");
    view = finder.findRequiredView(source, R.id.about_email, "field 'about_email'");
    target.about_email = finder.castView(view, R.id.about_email, "field 'about_email'");
    view = finder.findRequiredView(source, R.id.about_url, "field 'about_url'");
    target.about_url = finder.castView(view, R.id.about_url, "field 'about_url'");
    // The telephone row is looked up only to attach a listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.about_tel, "method 'onclick'");
    // The debouncing listener ignores further clicks until the main thread has posted its reset,
    // so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.about_phone = null;
    target.tv_version = null;
    target.about_qq = null;
    target.about_email = null;
    target.about_url = null;
  }
}
