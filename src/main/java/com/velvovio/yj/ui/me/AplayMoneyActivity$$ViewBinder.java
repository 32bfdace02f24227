/*
 * Wires the refund-request layout to AplayMoneyActivity. bind looks up six views by id and stores
 * each in the matching activity field, then attaches a click handler to two more views; unbind
 * clears the fields again. Both clickable views call the same target.onclick method, which tells
 * them apart by view id. bind needs the layout in place first, because each lookup is required and
 * fails instead of returning null when an id is missing.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class AplayMoneyActivity$$ViewBinder<T extends AplayMoneyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error raised when this id is absent from
        // the source layout; findRequiredView stops there rather than handing back null.
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
        target.teacher_detail_sure_type = finder.castView(view, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
        target.teacher_detail_sure_free = finder.castView(view, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
        target.teacher_detail_sure_name = finder.castView(view, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
        view = finder.findRequiredView(source, R.id.comment_add_no, "field 'comment_add_no'");
        target.comment_add_no = finder.castView(view, R.id.comment_add_no, "field 'comment_add_no'");
        view = finder.findRequiredView(source, R.id.aplay_resson_tv, "field 'aplay_resson_tv'");
        target.aplay_resson_tv = finder.castView(view, R.id.aplay_resson_tv, "field 'aplay_resson_tv'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
        target.teacher_detail_sure_content_et = finder.castView(view, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
        // DebouncingOnClickListener drops a click that arrives straight after another one. A quick
        // double tap on the confirm view therefore goes through onclick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.aplay_resson_ll, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onclick(v);
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // Only the six field references are cleared here; the click listeners set in bind stay
        // attached to their two views.
        target.teacher_detail_sure_type = null;
        target.teacher_detail_sure_free = null;
        target.teacher_detail_sure_name = null;
        target.comment_add_no = null;
        target.aplay_resson_tv = null;
        target.teacher_detail_sure_content_et = null;
    }
}
