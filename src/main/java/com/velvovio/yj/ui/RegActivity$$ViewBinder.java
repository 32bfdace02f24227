/*
 * Binds RegActivity's views for ButterKnife. bind looks up each required view by resource id in
 * source, casts it to the field's type and assigns it to target. Four clickable views get a
 * listener that forwards to target.onclick: the confirm button, the send-code button, the
 * agreement image and the agreement text. unbind clears the same nine fields. findRequiredView
 * fails if an id is missing from the layout, and the description string names the field in that
 * error.
 */
package com.velvovio.yj.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class RegActivity$$ViewBinder<T extends RegActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar_div, "field 'mToolBarDiv'");
    // No castView here, because the field is declared as a plain View.
    target.mToolBarDiv = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.reg_ok, "field 'mOk' and method 'onclick'");
    target.mOk = (android.widget.TextView) finder.castView(view, R.id.reg_ok, "field 'mOk'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All four listeners call the same onclick, which tells the views apart by id.
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'mRegPhone'");
    target.mRegPhone = (android.widget.EditText) finder.castView(view, R.id.reg_phone, "field 'mRegPhone'");
    view = finder.findRequiredView(source, R.id.reg_pwd, "field 'mRegPwd'");
    target.mRegPwd = (android.widget.EditText) finder.castView(view, R.id.reg_pwd, "field 'mRegPwd'");
    view = finder.findRequiredView(source, R.id.reg_code, "field 'mRegCode'");
    target.mRegCode = (android.widget.EditText) finder.castView(view, R.id.reg_code, "field 'mRegCode'");
    view = finder.findRequiredView(source, R.id.reg_sendcode, "field 'mCodeSendTv' and method 'onclick'");
    target.mCodeSendTv = (android.widget.TextView) finder.castView(view, R.id.reg_sendcode, "field 'mCodeSendTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_select_reg, "field 'iv_select_reg' and method 'onclick'");
    target.iv_select_reg = (android.widget.ImageView) finder.castView(view, R.id.iv_select_reg, "field 'iv_select_reg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agreement_reg, "field 'tv_agreement_reg' and method 'onclick'");
    target.tv_agreement_reg = (android.widget.TextView) finder.castView(view, R.id.tv_agreement_reg, "field 'tv_agreement_reg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_agreement, "field 'll_agreement'");
    target.ll_agreement = (android.widget.LinearLayout) finder.castView(view, R.id.ll_agreement, "field 'll_agreement'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolBarDiv = null;
    target.mOk = null;
    target.mRegPhone = null;
    target.mRegPwd = null;
    target.mRegCode = null;
    target.mCodeSendTv = null;
    target.iv_select_reg = null;
    target.tv_agreement_reg = null;
    target.ll_agreement = null;
  }
}
