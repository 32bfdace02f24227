/*
 * Looks up the recycler view by id in the given source, casts it to LRecyclerView for the
 * activity's field and clears that field again on unbind.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class DiscountTeacherActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.DiscountTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
