/*
 * Butter Knife view binder for the comment screen. bind looks up each required view by its
 * resource id in the given source and casts it into the matching activity field. It also hooks the
 * ok_tv click to target.onclick. unbind clears those fields again. The layout must already be
 * inflated when bind runs, because findRequiredView throws with the quoted field description when
 * an id is absent.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

/**
 * The type bound T lets the same binder serve CommentAddActivity or any subclass, writing straight
 * into its package-visible fields.
 */
public class CommentAddActivity$$ViewBinder<T extends com.velvovio.yj.ui.me.CommentAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then cast to the field's declared type, so a layout element of the
   * wrong widget type fails here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
    target.teacher_detail_sure_type = finder.castView(view, R.id.teacher_detail_sure_type, "field 'teacher_detail_sure_type'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
    target.teacher_detail_sure_free = finder.castView(view, R.id.teacher_detail_sure_free, "field 'teacher_detail_sure_free'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
    target.teacher_detail_sure_name = finder.castView(view, R.id.teacher_detail_sure_name, "field 'teacher_detail_sure_name'");
    view = finder.findRequiredView(source, R.id.comment_add_no, "field 'comment_add_no'");
    target.comment_add_no = finder.castView(view, R.id.comment_add_no, "field 'comment_add_no'");
    view = finder.findRequiredView(source, R.id.comment_progress, "field 'comment_progress'");
    target.comment_progress = finder.castView(view, R.id.comment_progress, "field 'comment_progress'");
    view = finder.findRequiredView(source, R.id.skill_progress, "field 'skill_progress'");
    target.skill_progress = finder.castView(view, R.id.skill_progress, "field 'skill_progress'");
    view = finder.findRequiredView(source, R.id.comment_progress_ds, "field 'comment_progress_ds'");
    target.comment_progress_ds = finder.castView(view, R.id.comment_progress_ds, "field 'comment_progress_ds'");
    view = finder.findRequiredView(source, R.id.skill_progress_ds, "field 'skill_progress_ds'");
    target.skill_progress_ds = finder.castView(view, R.id.skill_progress_ds, "field 'skill_progress_ds'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
    target.teacher_detail_sure_content_et = finder.castView(view, R.id.teacher_detail_sure_content_et, "field 'teacher_detail_sure_content_et'");
    view = finder.findRequiredView(source, R.id.teacher_detail_sure_content_et_ds, "field 'teacher_detail_sure_content_et_ds'");
    target.teacher_detail_sure_content_et_ds = finder.castView(view, R.id.teacher_detail_sure_content_et_ds, "field 'teacher_detail_sure_content_et_ds'");
    view = finder.findRequiredView(source, R.id.ll_user_pj, "field 'll_user_pj'");
    target.ll_user_pj = finder.castView(view, R.id.ll_user_pj, "field 'll_user_pj'");
    view = finder.findRequiredView(source, R.id.ll_teacher_pj, "field 'll_teacher_pj'");
    target.ll_teacher_pj = finder.castView(view, R.id.ll_teacher_pj, "field 'll_teacher_pj'");
    view = finder.findRequiredView(source, R.id.tv_user_replay, "field 'tv_user_replay'");
    target.tv_user_replay = finder.castView(view, R.id.tv_user_replay, "field 'tv_user_replay'");
    // The ok_tv view is only looked up to attach a listener; it is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'onclick'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on the submit button triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Only the thirteen bound fields are nulled; the ok_tv click listener set in bind stays attached
   * to its view.
   */
  @Override public void unbind(T target) {
    target.teacher_detail_sure_type = null;
    target.teacher_detail_sure_free = null;
    target.teacher_detail_sure_name = null;
    target.comment_add_no = null;
    target.comment_progress = null;
    target.skill_progress = null;
    target.comment_progress_ds = null;
    target.skill_progress_ds = null;
    target.teacher_detail_sure_content_et = null;
    target.teacher_detail_sure_content_et_ds = null;
    target.ll_user_pj = null;
    target.ll_teacher_pj = null;
    target.tv_user_replay = null;
  }
}
