/*
 * Fills the activity's two @Bind fields from a view source: bind looks each id up with
 * findRequiredView, which fails with the quoted field name in its message if the view is missing,
 * and casts the list view, while unbind sets both fields back to null.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar_div, "field 'common_toolbar_div'");
    target.common_toolbar_div = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.common_toolbar_div = null;
    target.mLRecyclerView = null;
  }
}
