/*
 * Binds the activity's two views to its fields and releases them again. bind looks up each
 * required view by id in source and casts it to the field's type. unbind sets the same fields back
 * to null.
 */
package com.velvovio.yj.ui.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class ClassRoomActivity$$ViewBinder<T extends com.velvovio.yj.ui.classroom.ClassRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field name is the description ButterKnife uses in its error when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.serch_et, "field 'mSerchEt'");
    target.mSerchEt = finder.castView(view, R.id.serch_et, "field 'mSerchEt'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
    target.mSerchEt = null;
  }
}
