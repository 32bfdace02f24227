/*
 * Binds the single LRecyclerView field of ShipingDetailActivity: bind finds the required
 * recyclerview id in the source and casts it, failing with the quoted field name if absent, and
 * unbind clears the field.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ShipingDetailActivity$$ViewBinder<T extends ShipingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
