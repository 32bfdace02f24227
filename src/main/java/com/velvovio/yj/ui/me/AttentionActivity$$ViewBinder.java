/*
 * Wires AttentionActivity's layout to its two fields. bind finds the pager and the tab strip by id
 * and casts them into mViewPager and mSmartTabLayout, and unbind clears both. Each lookup is
 * required, so both ids must exist in the layout passed as source.
 */
package com.velvovio.yj.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.velvovio.yj.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.classroom_container, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.classroom_container, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
        target.mSmartTabLayout = finder.castView(view, R.id.fragment_classroom_tab_smart, "field 'mSmartTabLayout'");
    }

    @Override 
    public void unbind(T target) {
        target.mViewPager = null;
        target.mSmartTabLayout = null;
    }
}
