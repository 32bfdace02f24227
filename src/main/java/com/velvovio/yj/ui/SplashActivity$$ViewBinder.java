/*
 * Looks up the splash background ImageView by id through ButterKnife's Finder, casts it into
 * SplashActivity's splash_bg field, and clears that field on unbind.
 */
package com.velvovio.yj.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class SplashActivity$$ViewBinder<T extends com.velvovio.yj.ui.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_bg, "field 'splash_bg'");
    target.splash_bg = (ImageView) finder.castView(view, R.id.splash_bg, "field 'splash_bg'");
  }

  @Override
  public void unbind(T target) {
    target.splash_bg = null;
  }
}
