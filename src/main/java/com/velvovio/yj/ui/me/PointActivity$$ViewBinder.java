/*
 * Binds PointActivity's mLRecyclerView to the required view R.id.recyclerview for ButterKnife,
 * failing with the quoted field description if that view is missing, and clears the field again in
 * unbind.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PointActivity$$ViewBinder<T extends PointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
