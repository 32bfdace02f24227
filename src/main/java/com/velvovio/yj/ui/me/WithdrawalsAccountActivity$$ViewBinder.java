/*
 * Binds WithdrawalsAccountActivity's LRecyclerView field by id and sends clicks on the top bar's
 * right text to its onclick through a debouncing listener.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WithdrawalsAccountActivity$$ViewBinder<T extends WithdrawalsAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.<LRecyclerView>castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the list field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
