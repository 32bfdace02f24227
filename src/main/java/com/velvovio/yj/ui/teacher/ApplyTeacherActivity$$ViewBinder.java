/*
 * Binds the views of the teacher application screen to fields of an ApplyTeacherActivity target
 * and wires its click targets through ButterKnife's Finder. bind looks up each required view by id
 * in the given source, casts it into the matching target field, and gives click targets a
 * DebouncingOnClickListener. Every one of these listeners forwards to target.onclick, which tells
 * the views apart by id. unbind clears the same ten fields that bind filled.
 */
package com.velvovio.yj.ui.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class ApplyTeacherActivity$$ViewBinder<T extends ApplyTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, so each cast and each listener must come
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.item_home_recyclerview1, "field 'mLRecyclerView'");
    target.mLRecyclerView = finder.castView(view, R.id.item_home_recyclerview1, "field 'mLRecyclerView'");
    view = finder.findRequiredView(source, R.id.apply_area_tv, "field 'mAreaTv'");
    target.mAreaTv = finder.castView(view, R.id.apply_area_tv, "field 'mAreaTv'");
    view = finder.findRequiredView(source, R.id.apply_teacher_name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.apply_teacher_name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.apply_teacher_sex_tv, "field 'mSexTv'");
    target.mSexTv = finder.castView(view, R.id.apply_teacher_sex_tv, "field 'mSexTv'");
    view = finder.findRequiredView(source, R.id.apply_teacher_birthday_tv, "field 'mBirthdayTv'");
    target.mBirthdayTv = finder.castView(view, R.id.apply_teacher_birthday_tv, "field 'mBirthdayTv'");
    view = finder.findRequiredView(source, R.id.apply_teacher_workyear_tv, "field 'mWorkYearTv'");
    target.mWorkYearTv = finder.castView(view, R.id.apply_teacher_workyear_tv, "field 'mWorkYearTv'");
    view = finder.findRequiredView(source, R.id.apply_intro_et, "field 'mIntroEt'");
    target.mIntroEt = finder.castView(view, R.id.apply_intro_et, "field 'mIntroEt'");
    view = finder.findRequiredView(source, R.id.apply_experience_et, "field 'mExperienceEt'");
    target.mExperienceEt = finder.castView(view, R.id.apply_experience_et, "field 'mExperienceEt'");
    // The front and back ID-card images are both stored in fields and used as click targets, so
    // one lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.apply_idcardz_iv, "field 'mIdentityZIv' and method 'onclick'");
    target.mIdentityZIv = finder.castView(view, R.id.apply_idcardz_iv, "field 'mIdentityZIv'");
    // The debouncing base class filters rapid repeat taps before doClick runs, so onclick is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_idcardf_iv, "field 'mIdentityFIv' and method 'onclick'");
    target.mIdentityFIv = finder.castView(view, R.id.apply_idcardf_iv, "field 'mIdentityFIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining five ids (area, sex, birthday, work years, submit) are click-only: no field
    // holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.apply_area_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_teacher_sex_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_teacher_birthday_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_teacher_workyear_ll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    target.mLRecyclerView = null;
    target.mAreaTv = null;
    target.mNameEt = null;
    target.mSexTv = null;
    target.mBirthdayTv = null;
    target.mWorkYearTv = null;
    target.mIntroEt = null;
    target.mExperienceEt = null;
    target.mIdentityZIv = null;
    target.mIdentityFIv = null;
  }
}
