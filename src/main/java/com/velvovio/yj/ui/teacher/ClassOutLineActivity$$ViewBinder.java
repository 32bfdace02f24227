/*
 * Binds ClassOutLineActivity's single LRecyclerView field to the recyclerview id when the layout
 * is bound, and nulls that field on unbind.
 */
package com.velvovio.yj.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class ClassOutLineActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.ClassOutLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails at bind time if the layout has no recyclerview id, and the error message
    // names mLRecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
