/*
 * Binds the five @BindView fields of ProjectFragment to views found in the inflated root, and
 * clears them again on unbind. Each lookup is a required one; unbind keeps the target only once,
 * so a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import prinotor.com.admini.ittade.R;

public class ProjectFragment_ViewBinding implements Unbinder {
    private ProjectFragment target;

    @UiThread
    public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message used when the view is missing or of the wrong
        // type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.id_tradiong_ed, "field 'searchView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_tradiong_vp, "field 'mViewPager'", ViewPager.class);
        target.hide_layout1 = Utils.findRequiredViewAsType(source, R.id.hide_layout1, "field 'hide_layout1'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so any later unbind reaches the
        // "already cleared" check.
        this.target = null;

        target.mRefresh = null;
        target.searchView = null;
        target.mViewPager = null;
        target.hide_layout1 = null;
        target.tabLayout = null;
    }
}
