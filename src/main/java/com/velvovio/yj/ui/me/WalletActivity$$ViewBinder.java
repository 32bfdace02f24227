/*
 * Connects WalletActivity to its layout through ButterKnife. Bind finds the three balance text
 * views and stores them in the activity's fields. It then gives five tappable views click
 * listeners that all call the activity's single onclick method, which tells them apart by view id.
 * Unbind clears the three fields only; the listeners stay on the views.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class WalletActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.wallet_money, "field 'wallet_money'");
    target.wallet_money = finder.castView(view, R.id.wallet_money, "field 'wallet_money'");
    view = finder.findRequiredView(source, R.id.wallet_point, "field 'wallet_point'");
    target.wallet_point = finder.castView(view, R.id.wallet_point, "field 'wallet_point'");
    view = finder.findRequiredView(source, R.id.wallet_redpacket, "field 'wallet_redpacket'");
    target.wallet_redpacket = finder.castView(view, R.id.wallet_redpacket, "field 'wallet_redpacket'");
    view = finder.findRequiredView(source, R.id.wallet_withdraw, "method 'onclick'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onclick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_trade, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_withdraw_detail, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_point_detail, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_bank_manager, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * After this the activity's three fields are null, so any code that touches them after unbind
   * must check for null first.
   */
  @Override public void unbind(T target) {
    target.wallet_money = null;
    target.wallet_point = null;
    target.wallet_redpacket = null;
  }
}
