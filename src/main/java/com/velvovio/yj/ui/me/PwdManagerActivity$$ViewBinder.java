/*
 * Connects PwdManagerActivity's two password rows to its onclick. bind looks up the required views
 * pwd_login and pwd_pay and gives each a debouncing listener that passes the clicked view on, so
 * onclick can tell the rows apart by id. unbind has no fields to clear.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PwdManagerActivity$$ViewBinder<T extends PwdManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_login, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_pay, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
