/*
 * Wires a PpAcitivity's views into its fields and its click handler. bind finds each required view
 * by id in source through the Finder, casts it to the field's type and stores it. It also gives
 * six views (home_top_right_iv and the five menu rows) a debounced click listener that forwards to
 * target.onclick. unbind clears only the four stored fields, so the fields are usable between bind
 * and unbind.
 */
package com.velvovio.yj.ui.tool.mjpp;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class PpAcitivity$$ViewBinder<T extends PpAcitivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.home_top_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_top_title, "field 'home_top_title'"), R.id.home_top_title, "field 'home_top_title'");
        // This one view both fills home_top_right_iv and gets a click listener, so it is looked up
        // once. The description names both uses, for the error ButterKnife raises when the id is
        // missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.home_top_right_iv, "field 'home_top_right_iv' and method 'onclick'");
        target.home_top_right_iv = (ImageView) finder.castView(view, R.id.home_top_right_iv, "field 'home_top_right_iv'");
        // The debouncing listener filters rapid repeat clicks before calling doClick, so one tap
        // opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.me_topview = (View) finder.findRequiredView(source, R.id.me_topview, "field 'me_topview'");
        target.me_scrollview = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.me_scrollview, "field 'me_scrollview'"), R.id.me_scrollview, "field 'me_scrollview'");
        ((View) finder.findRequiredView(source, R.id.me_nickname, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.me_myinfo, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.me_wallet, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.me_bill, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.me_tool, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind(T acitivity) {
        // Nulling the fields drops the fragment's references to its views; the click listeners set
        // in bind are not removed here.
        acitivity.home_top_title = null;
        acitivity.home_top_right_iv = null;
        acitivity.me_topview = null;
        acitivity.me_scrollview = null;
    }

}
