/*
 * Connects MainActivity's pager and tab strip fields to their views in the inflated layout through
 * ButterKnife's Finder, and sets both fields back to null on unbind.
 */
package com.velvovio.yj.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;

public class MainActivity$$ViewBinder<T extends com.velvovio.yj.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so both views must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.home_container, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.home_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
