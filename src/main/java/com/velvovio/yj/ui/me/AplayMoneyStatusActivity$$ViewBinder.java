/*
 * Wires the refund-detail layout to AplayMoneyStatusActivity. bind finds eight views by id and
 * stores each in the matching activity field, and unbind sets the same eight fields back to null.
 * No click handlers are attached, so none of these views reacts to taps through this class. Every
 * lookup is required, so the layout passed as source must contain all eight ids, or bind stops
 * with an error naming the missing field.
 */
package com.velvovio.yj.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvovio.yj.R;

public class AplayMoneyStatusActivity$$ViewBinder<T extends AplayMoneyStatusActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
        // castView converts the found view to the field's declared type, which is TextView for all
        // eight fields here, and reports the quoted field name if the view has some other type.
        target.teacher_detail_sure_type = finder.castView(view, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
        target.teacher_detail_sure_free = finder.castView(view, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
        target.teacher_detail_sure_name = finder.castView(view, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
        view = finder.findRequiredView(source, R.id.comment_add_no, "field 'comment_add_no'");
        target.comment_add_no = finder.castView(view, R.id.comment_add_no, "field 'comment_add_no'");
        view = finder.findRequiredView(source, R.id.aplay_resson_tv, "field 'aplay_resson_tv'");
        target.aplay_resson_tv = finder.castView(view, R.id.aplay_resson_tv, "field 'aplay_resson_tv'");
        // aplay_refuse_tv is bound like the others even though the activity shows it only for a
        // failed refund, so the view must still be present in the layout.
        view = finder.findRequiredView(source, R.id.aplay_refuse_tv, "field 'aplay_refuse_tv'");
        target.aplay_refuse_tv = finder.castView(view, R.id.aplay_refuse_tv, "field 'aplay_refuse_tv'");
        view = finder.findRequiredView(source, R.id.aplay_resson_status, "field 'aplay_resson_status'");
        target.aplay_resson_status = finder.castView(view, R.id.aplay_resson_status, "field 'aplay_resson_status'");
        view = finder.findRequiredView(source, R.id.teacher_detail_sure_desc, "field 'teacher_detail_sure_desc'");
        target.teacher_detail_sure_desc = finder.castView(view, R.id.teacher_detail_sure_desc, "field 'teacher_detail_sure_desc'");
    }

    @Override 
    public void unbind(T target) {
        target.teacher_detail_sure_type = null;
        target.teacher_detail_sure_free = null;
        target.teacher_detail_sure_name = null;
        target.comment_add_no = null;
        target.aplay_resson_tv = null;
        target.aplay_refuse_tv = null;
        target.aplay_resson_status = null;
        target.teacher_detail_sure_desc = null;
    }
}
