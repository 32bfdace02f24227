/*
 * Connects a TimeActivity's views to its fields and its click handler through ButterKnife's
 * Finder. bind looks up each required view by id in the source and casts it into the matching
 * field on the target. For the fourteen time fields and the top-bar right text, it also installs a
 * DebouncingOnClickListener that forwards to target.onclick. ed_day_limit is bound only as a
 * field, and topbar_right_text only for clicks. unbind sets back to null the same fifteen fields
 * that bind assigned.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

/**
 * Typed to TimeActivity or a subclass because it writes that class's package-private fields
 * directly, which works only from the same package.
 */
public class TimeActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.TimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the source. The
    // description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.tv_begin_week1, "field 'tv_begin_week1' and method 'onclick'");
    // castView gets the same view that receives the listener below, so the field and the click
    // binding always point at one widget. The local view is reused for each id in turn.
    target.tv_begin_week1 = finder.castView(view, R.id.tv_begin_week1, "field 'tv_begin_week1'");
    // ButterKnife's debouncing listener ignores further clicks on bound views until it re-enables
    // itself on the main thread, so rapid taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onclick, and the activity tells the views apart by their
        // id.
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week1, "field 'tv_over_week1' and method 'onclick'");
    target.tv_over_week1 = finder.castView(view, R.id.tv_over_week1, "field 'tv_over_week1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week2, "field 'tv_begin_week2' and method 'onclick'");
    target.tv_begin_week2 = finder.castView(view, R.id.tv_begin_week2, "field 'tv_begin_week2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week2, "field 'tv_over_week2' and method 'onclick'");
    target.tv_over_week2 = finder.castView(view, R.id.tv_over_week2, "field 'tv_over_week2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week3, "field 'tv_begin_week3' and method 'onclick'");
    target.tv_begin_week3 = finder.castView(view, R.id.tv_begin_week3, "field 'tv_begin_week3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week3, "field 'tv_over_week3' and method 'onclick'");
    target.tv_over_week3 = finder.castView(view, R.id.tv_over_week3, "field 'tv_over_week3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week4, "field 'tv_begin_week4' and method 'onclick'");
    target.tv_begin_week4 = finder.castView(view, R.id.tv_begin_week4, "field 'tv_begin_week4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week4, "field 'tv_over_week4' and method 'onclick'");
    target.tv_over_week4 = finder.castView(view, R.id.tv_over_week4, "field 'tv_over_week4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week5, "field 'tv_begin_week5' and method 'onclick'");
    target.tv_begin_week5 = finder.castView(view, R.id.tv_begin_week5, "field 'tv_begin_week5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week5, "field 'tv_over_week5' and method 'onclick'");
    target.tv_over_week5 = finder.castView(view, R.id.tv_over_week5, "field 'tv_over_week5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week6, "field 'tv_begin_week6' and method 'onclick'");
    target.tv_begin_week6 = finder.castView(view, R.id.tv_begin_week6, "field 'tv_begin_week6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week6, "field 'tv_over_week6' and method 'onclick'");
    target.tv_over_week6 = finder.castView(view, R.id.tv_over_week6, "field 'tv_over_week6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_week7, "field 'tv_begin_week7' and method 'onclick'");
    target.tv_begin_week7 = finder.castView(view, R.id.tv_begin_week7, "field 'tv_begin_week7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_week7, "field 'tv_over_week7' and method 'onclick'");
    target.tv_over_week7 = finder.castView(view, R.id.tv_over_week7, "field 'tv_over_week7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // ed_day_limit gets a field but no listener. The activity only reads it on save and fills it
    // from the load reply.
    view = finder.findRequiredView(source, R.id.ed_day_limit, "field 'ed_day_limit'");
    target.ed_day_limit = finder.castView(view, R.id.ed_day_limit, "field 'ed_day_limit'");
    // topbar_right_text gets a click binding but no field assignment, so the target keeps no
    // reference to it and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topbar_right_text, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields that bind assigned. The listeners stay attached to the views.
    target.tv_begin_week1 = null;
    target.tv_over_week1 = null;
    target.tv_begin_week2 = null;
    target.tv_over_week2 = null;
    target.tv_begin_week3 = null;
    target.tv_over_week3 = null;
    target.tv_begin_week4 = null;
    target.tv_over_week4 = null;
    target.tv_begin_week5 = null;
    target.tv_over_week5 = null;
    target.tv_begin_week6 = null;
    target.tv_over_week6 = null;
    target.tv_begin_week7 = null;
    target.tv_over_week7 = null;
    target.ed_day_limit = null;
  }
}
