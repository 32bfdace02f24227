/*
 * Binds HomeClassRoomFragment's view fields to views looked up by id in the given source. It also
 * routes clicks on four of those views to the fragment's onclick method, and unbind clears the
 * fields again. bind must run after the fragment's layout exists, because every lookup is required
 * and a missing id fails at bind time rather than leaving a null field.
 */
package com.velvovio.yj.ui.fragments.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class HomeClassRoomFragment$$ViewBinder<T extends HomeClassRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classroom_container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.classroom_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.classroom_nofree, "field 'mNoFree' and method 'onclick'");
    target.mNoFree = finder.castView(view, R.id.classroom_nofree, "field 'mNoFree'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap on a filter
    // button reaches onclick once and posts a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_free, "field 'mFree' and method 'onclick'");
    target.mFree = finder.castView(view, R.id.classroom_free, "field 'mFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_all, "field 'mAll' and method 'onclick'");
    target.mAll = finder.castView(view, R.id.classroom_all, "field 'mAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_menu_ll, "field 'mMenuLl'");
    target.mMenuLl = finder.castView(view, R.id.classroom_menu_ll, "field 'mMenuLl'");
    // The search view gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.classrrom_serch_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still reach the
    // target through target.onclick.
    target.mViewPager = null;
    target.mSmartTabLayout = null;
    target.mNoFree = null;
    target.mFree = null;
    target.mAll = null;
    target.mMenuLl = null;
  }
}
