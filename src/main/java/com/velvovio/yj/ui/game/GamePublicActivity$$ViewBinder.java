/*
 * Connects GamePublicActivity to its layout. bind looks up each required view by id in source,
 * casts it into the matching target field, and sends clicks on the publish image and on ok_tv to
 * the activity's onclick. unbind clears the six view fields but leaves the click listeners on the
 * views.
 */
package com.velvovio.yj.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class GamePublicActivity$$ViewBinder<T extends GamePublicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error, so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.game_num_et, "field 'game_num_et'");
    target.game_num_et = finder.castView(view, R.id.game_num_et, "field 'game_num_et'");
    view = finder.findRequiredView(source, R.id.game_money_et, "field 'game_money_et'");
    target.game_money_et = finder.castView(view, R.id.game_money_et, "field 'game_money_et'");
    view = finder.findRequiredView(source, R.id.game_totalmoney_tv, "field 'game_totalmoney_tv'");
    target.game_totalmoney_tv = finder.castView(view, R.id.game_totalmoney_tv, "field 'game_totalmoney_tv'");
    view = finder.findRequiredView(source, R.id.game_paymoney_tv, "field 'game_paymoney_tv'");
    target.game_paymoney_tv = finder.castView(view, R.id.game_paymoney_tv, "field 'game_paymoney_tv'");
    view = finder.findRequiredView(source, R.id.game_publish_iv_note, "field 'game_publish_iv_note'");
    target.game_publish_iv_note = finder.castView(view, R.id.game_publish_iv_note, "field 'game_publish_iv_note'");
    view = finder.findRequiredView(source, R.id.game_publish_iv, "field 'game_publish_iv' and method 'onclick'");
    target.game_publish_iv = finder.castView(view, R.id.game_publish_iv, "field 'game_publish_iv'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the last one, so a rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ok_tv gets only a click listener and no field, so the activity holds no reference to it.
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.game_num_et = null;
    target.game_money_et = null;
    target.game_totalmoney_tv = null;
    target.game_paymoney_tv = null;
    target.game_publish_iv_note = null;
    target.game_publish_iv = null;
  }
}
