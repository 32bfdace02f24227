/*
 * Binds HomeFragment's top bar, message badge and recycler view fields to views found by id in the
 * source. Clicks on the home_serch_tv, home_msg and tv_home_quick views go to its onclick through
 * debouncing listeners that drop rapid repeated clicks. unbind clears the three fields, while the
 * three click-only views keep their listeners.
 */
package com.velvovio.yj.ui.fragments.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_one_top_fl, "field 'mTopFl'");
    target.mTopFl = finder.castView(view, R.id.home_one_top_fl, "field 'mTopFl'");
    // Every lookup is required, so a layout without one of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.custom_tab_msg_note, "field 'custom_tab_msg_note'");
    target.custom_tab_msg_note = finder.castView(view, R.id.custom_tab_msg_note, "field 'custom_tab_msg_note'");
    view = finder.findRequiredView(source, R.id.homeonehotechild_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.homeonehotechild_recyclerview, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_serch_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_msg, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_quick, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopFl = null;
    target.custom_tab_msg_note = null;
    target.mLRecyclerView = null;
  }
}
