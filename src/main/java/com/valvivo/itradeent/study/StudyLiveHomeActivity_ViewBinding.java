/*
 * Binds the nine view fields of StudyLiveHomeActivity to views found by id in the given source,
 * which by default is the decor view of the activity's window, and clears them again in unbind. A
 * lookup fails when its view is missing or has the wrong type. unbind may run only once; a second
 * call throws.
 */
package com.valvivo.itradeent.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class StudyLiveHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and so marks whether the bindings are still live.
     */
    private StudyLiveHomeActivity target;

    @UiThread
    public StudyLiveHomeActivity_ViewBinding(StudyLiveHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyLiveHomeActivity_ViewBinding(StudyLiveHomeActivity target, View source) {
        this.target = target;
        // No click listeners are set here; the activity attaches its own in onCreate.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field banner is bound to the view with id pageBanner, so the two names differ.
        target.banner = Utils.findRequiredViewAsType(source, R.id.pageBanner, "field 'banner'", Banner.class);
        target.tabLayout_tag = Utils.findRequiredViewAsType(source, R.id.tabLayout_tag, "field 'tabLayout_tag'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.iv_open_live = Utils.findRequiredViewAsType(source, R.id.iv_open_live, "field 'iv_open_live'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
        target.ll_banner_top = Utils.findRequiredViewAsType(source, R.id.ll_banner_top, "field 'll_banner_top'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyLiveHomeActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields drops the activity's references to these views.
        target.refreshLayout = null;
        target.banner = null;
        target.tabLayout_tag = null;
        target.mViewPager = null;
        target.iv_search = null;
        target.iv_open_live = null;
        target.iv_close = null;
        target.ll_live = null;
        target.ll_banner_top = null;
    }
}
