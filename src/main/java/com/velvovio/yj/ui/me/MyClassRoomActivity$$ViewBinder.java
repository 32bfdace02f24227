/*
 * Binds MyClassRoomActivity's toolbar divider, view pager and tab layout by id, casting each view
 * to its field's type. Clicks on the top-bar right icon go to onclick through a debouncing
 * listener. unbind clears the three fields but leaves the listener on the icon.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class MyClassRoomActivity$$ViewBinder<T extends MyClassRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar_div, "field 'mToolBarDiv'");
    target.mToolBarDiv = view;
    // castView checks that the found view matches the field's type and fails with the quoted
    // description when it does not.
    view = finder.findRequiredView(source, R.id.classroom_container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.classroom_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.topbar_right_iv, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolBarDiv = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
