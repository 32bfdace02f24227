/*
 * ButterKnife binder for AreaChooseAcitvity. bind looks up each required view by id and casts it
 * into its field, failing if the view is missing. unbind sets both fields back to null.
 */
package com.velvovio.yj.ui.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class AreaChooseAcitvity$$ViewBinder<T extends AreaChooseAcitvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'mTopbarTitle'");
    target.mTopbarTitle = finder.castView(view, R.id.topbar_title, "field 'mTopbarTitle'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTopbarTitle = null;
    target.mListView = null;
  }
}
