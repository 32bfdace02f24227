/*
 * Binds the view with id teacher_recyclerview into the fragment's mLRecyclerView field, failing if
 * the layout has no such view. unbind sets the field back to null, which the fragment's callbacks
 * check before touching the list.
 */
package com.velvovio.yj.ui.fragments.teacher;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TeacherFragment$$ViewBinder<T extends TeacherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.teacher_recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = (LRecyclerView) finder.castView(view, R.id.teacher_recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
