/*
 * Binds the fragment's list view to mLRecyclerView by id and casts it to the field's type. unbind
 * sets the field back to null, so callbacks after that see it as null.
 */
package com.velvovio.yj.ui.fragments.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class ClassRoomFragment$$ViewBinder<T extends com.velvovio.yj.ui.fragments.classroom.ClassRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.classroom_recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
