/*
 * Copies the five views that StudyActivityHomeActivity marks with BindView into its public fields,
 * and clears them again in unbind. By default it looks them up under the activity's decor view.
 * Each lookup throws if the id is missing or the view is of another type, so the layout has to
 * provide all five.
 */
package com.valvivo.itradeent.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import prinotor.com.admini.ittade.R;

public class StudyActivityHomeActivity_ViewBinding implements Unbinder {
  private StudyActivityHomeActivity target;

  @UiThread
  public StudyActivityHomeActivity_ViewBinding(StudyActivityHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivityHomeActivity_ViewBinding(StudyActivityHomeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.pageBanner, "field 'banner'", Banner.class);
    target.tabLayout_tag = Utils.findRequiredViewAsType(source, R.id.tabLayout_tag, "field 'tabLayout_tag'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ll_banner_top = Utils.findRequiredViewAsType(source, R.id.ll_banner_top, "field 'll_banner_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivityHomeActivity target = this.target;
    // A binding can be cleared only once: a second call throws because target was already set to
    // null. Nulling target first also drops this binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.tabLayout_tag = null;
    target.mViewPager = null;
    target.ll_banner_top = null;
  }
}
