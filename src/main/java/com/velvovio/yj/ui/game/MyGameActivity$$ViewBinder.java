/*
 * Binds MyGameActivity's mLRecyclerView field to the required recyclerview view, which throws if
 * the layout lacks it, and clears the field on unbind.
 */
package com.velvovio.yj.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class MyGameActivity$$ViewBinder<T extends MyGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
