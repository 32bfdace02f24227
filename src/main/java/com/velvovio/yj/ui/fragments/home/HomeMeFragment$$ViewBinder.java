/*
 * Binds the views of HomeMeFragment's layout into the fragment's fields and routes their clicks to
 * its onclick method, then clears those fields again on unbind. bind looks up each id in source
 * through the Finder, casting to the field's type where that type is narrower than View. Each
 * clickable view gets a DebouncingOnClickListener that passes the tapped view to target.onclick,
 * which then chooses what to do from the view's id. bind has to run before the fragment reads any
 * of these fields, and unbind only clears what bind assigned.
 */
package com.velvovio.yj.ui.fragments.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bound to HomeMeFragment, so the same binder also serves subclasses; it fills fields on the
 * target instance that is passed in and keeps no state of its own.
 */
public class HomeMeFragment$$ViewBinder<T extends HomeMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before any listener is
    // attached, so each listener goes to the view found just above it.
    View view;
    // findRequiredView fails when the id is absent from source; the third argument describes this
    // binding so that failure names the field or method that needed it.
    view = finder.findRequiredView(source, R.id.home_top_title, "field 'home_top_title'");
    target.home_top_title = finder.castView(view, R.id.home_top_title, "field 'home_top_title'");
    // This view is both stored in a field and given a click listener, which is why its description
    // names the field and onclick together.
    view = finder.findRequiredView(source, R.id.home_top_right_iv, "field 'home_top_right_iv' and method 'onclick'");
    target.home_top_right_iv = finder.castView(view, R.id.home_top_right_iv, "field 'home_top_right_iv'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the same
    // screen twice; doClick forwards the view so onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // me_topview is declared as a plain View, so no cast is needed and the found view is assigned
    // as is.
    view = finder.findRequiredView(source, R.id.me_topview, "field 'me_topview'");
    target.me_topview = view;
    view = finder.findRequiredView(source, R.id.me_scrollview, "field 'me_scrollview'");
    target.me_scrollview = finder.castView(view, R.id.me_scrollview, "field 'me_scrollview'");
    view = finder.findRequiredView(source, R.id.me_attention_num, "field 'me_attention_num'");
    target.me_attention_num = finder.castView(view, R.id.me_attention_num, "field 'me_attention_num'");
    view = finder.findRequiredView(source, R.id.me_acoupon_num, "field 'me_acoupon_num'");
    target.me_acoupon_num = finder.castView(view, R.id.me_acoupon_num, "field 'me_acoupon_num'");
    view = finder.findRequiredView(source, R.id.me_fate_num, "field 'me_fate_num'");
    target.me_fate_num = finder.castView(view, R.id.me_fate_num, "field 'me_fate_num'");
    view = finder.findRequiredView(source, R.id.me_game_num, "field 'me_game_num'");
    target.me_game_num = finder.castView(view, R.id.me_game_num, "field 'me_game_num'");
    view = finder.findRequiredView(source, R.id.me_nickname, "field 'me_nickname'");
    target.me_nickname = finder.castView(view, R.id.me_nickname, "field 'me_nickname'");
    view = finder.findRequiredView(source, R.id.me_avatar, "field 'me_avatar'");
    target.me_avatar = finder.castView(view, R.id.me_avatar, "field 'me_avatar'");
    // The teacher section is kept only as a View because the fragment changes nothing but its
    // visibility.
    view = finder.findRequiredView(source, R.id.me_bottom_teacher_ll, "field 'me_bottom_teacher_ll'");
    target.me_bottom_teacher_ll = view;
    // From here on each view only gets a click listener and no field, so unbind has nothing of its
    // own to clear.
    view = finder.findRequiredView(source, R.id.me_myinfo, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_wallet, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_bill, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tool, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_redpackge, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_attention, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_myluck, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_mygame, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_promote, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_classroom, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_teacher_bill, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_user, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Like its neighbours, this entry only forwards to onclick; what it actually does is decided
    // there by the view's id.
    view = finder.findRequiredView(source, R.id.me_teacher_myhome, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_msg, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_get_class, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_teacher_time, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This is the last of the eighteen ids that reach onclick, counting home_top_right_iv above,
    // and it matches the id list in the fragment's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.me_teacher_sp_detail, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Releases the bound views by nulling every field that bind set; the click listeners stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's own checks, such as me_topview == null in
    // showUserInfoSuccess, know the views are gone.
    target.home_top_title = null;
    target.home_top_right_iv = null;
    target.me_topview = null;
    target.me_scrollview = null;
    target.me_attention_num = null;
    target.me_acoupon_num = null;
    target.me_fate_num = null;
    target.me_game_num = null;
    target.me_nickname = null;
    target.me_avatar = null;
    target.me_bottom_teacher_ll = null;
  }
}
