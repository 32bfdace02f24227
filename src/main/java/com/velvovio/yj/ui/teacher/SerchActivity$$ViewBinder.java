/*
 * Binds SerchActivity's RecyclerView and search EditText from the layout by resource id, casting
 * each found view to its field's type, and unbind clears both fields so the activity stops holding
 * the views. Every lookup is required, so a missing id fails during bind instead of leaving a null
 * field.
 */
package com.velvovio.yj.ui.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class SerchActivity$$ViewBinder<T extends com.velvovio.yj.ui.teacher.SerchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_recyclerview1, "field 'mLRecyclerView'");
    target.mLRecyclerView = (RecyclerView) finder.castView(view, R.id.item_home_recyclerview1, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.serch_et, "field 'mSerchEt'");
    target.mSerchEt = (EditText) finder.castView(view, R.id.serch_et, "field 'mSerchEt'");
  }

  @Override
  public void unbind(T target) {
    target.mLRecyclerView = null;
    target.mSerchEt = null;
  }
}
