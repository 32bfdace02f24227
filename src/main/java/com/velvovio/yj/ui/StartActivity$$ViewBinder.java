/*
 * Copies the activity's views into its fields and clears them again. bind looks up each required
 * id in the source, casts the view to the field's type and assigns it to the target. unbind nulls
 * the same three fields so the activity stops holding the views. The quoted field names appear in
 * the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.velvovio.yj.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewPager_start, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager_start, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.ad_bottom_ll, "field 'ad_bottom_ll'");
    target.ad_bottom_ll = (LinearLayout) finder.castView(view, R.id.ad_bottom_ll, "field 'ad_bottom_ll'");
    view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = (TextView) finder.castView(view, R.id.tv_start, "field 'tv_start'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.ad_bottom_ll = null;
    target.tv_start = null;
  }
}
