/*
 * Binds the paged list's LRecyclerView to mLRecyclerView by its resource id and clears it on
 * unbind. The list activity checks the field for null before using it after a response.
 */
package com.velvovio.yj.ui.luck;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyLuckOrLuckBeforeActivity$$ViewBinder<T extends MyLuckOrLuckBeforeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.<LRecyclerView>castView(view, R.id.recyclerview, "field 'mLRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mLRecyclerView = null;
  }
}
