/*
 * Binds MjppActivity's root view to mRoot and forwards clicks on the mjpp_pp view, through a
 * debouncing listener, to the activity's onclick; unbind clears mRoot but leaves the listener on
 * the view.
 */
package com.velvovio.yj.ui.tool.mjpp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class MjppActivity$$ViewBinder<T extends MjppActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mjpp_root, "field 'mRoot'");
    target.mRoot = view;
    view = finder.findRequiredView(source, R.id.mjpp_pp, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRoot = null;
  }
}
