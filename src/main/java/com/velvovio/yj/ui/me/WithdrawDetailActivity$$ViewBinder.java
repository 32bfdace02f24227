/*
 * Looks up the view with id recyclerview in the source through the finder, casts it to
 * LRecyclerView and stores it in the target's mLRecyclerView. unbind sets that field back to null.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WithdrawDetailActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = (LRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
