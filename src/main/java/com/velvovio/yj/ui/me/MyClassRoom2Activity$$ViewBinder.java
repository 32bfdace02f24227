/*
 * Binds MyClassRoom2Activity's views for ButterKnife. bind finds each required view by id in the
 * source, casts it to the field's type and assigns it, then sends clicks on the top-bar right icon
 * to the activity's onclick. unbind clears the same four fields.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class MyClassRoom2Activity$$ViewBinder<T extends MyClassRoom2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so all four views
    // and the icon must exist in the layout.
    view = finder.findRequiredView(source, R.id.common_toolbar_div, "field 'mToolBarDiv'");
    target.mToolBarDiv = view;
    view = finder.findRequiredView(source, R.id.classroom_cate, "field 'classroom_cate'");
    target.classroom_cate = finder.castView(view, R.id.classroom_cate, "field 'classroom_cate'");
    view = finder.findRequiredView(source, R.id.classroom_cate2, "field 'classroom_cate2'");
    target.classroom_cate2 = finder.castView(view, R.id.classroom_cate2, "field 'classroom_cate2'");
    view = finder.findRequiredView(source, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    // The icon gets no field, only a click listener. DebouncingOnClickListener drops taps that
    // follow too quickly after one already being handled.
    view = finder.findRequiredView(source, R.id.topbar_right_iv, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the icon.
   */
  @Override public void unbind(T target) {
    target.mToolBarDiv = null;
    target.classroom_cate = null;
    target.classroom_cate2 = null;
    target.mLRecyclerView = null;
  }
}
