/*
 * Binds the activity's view fields. The constructors look up each required view by id in a source
 * view, cast it to the field's type and assign it. The one-argument form uses the activity
 * window's decor view as the source. Utils.findRequiredViewAsType throws if a view is missing or
 * has a different type, so the layout must contain every id. unbind nulls every field, and it can
 * run only once.
 */
package com.valvivo.itradeent.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import prinotor.com.admini.ittade.R;

public class StudyCourseHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which is what lets unbind detect a second call.
   */
  private StudyCourseHomeActivity target;

  @UiThread
  public StudyCourseHomeActivity_ViewBinding(StudyCourseHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCourseHomeActivity_ViewBinding(StudyCourseHomeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.pageBanner, "field 'banner'", Banner.class);
    target.headRecycleView = Utils.findRequiredViewAsType(source, R.id.headRecycleView, "field 'headRecycleView'", RecyclerView.class);
    target.livRecycleView = Utils.findRequiredViewAsType(source, R.id.livRecycleView, "field 'livRecycleView'", RecyclerView.class);
    target.authorRecycleView = Utils.findRequiredViewAsType(source, R.id.authorRecycleView, "field 'authorRecycleView'", RecyclerView.class);
    target.tabLayout_tag = Utils.findRequiredViewAsType(source, R.id.tabLayout_tag, "field 'tabLayout_tag'", TabLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_banner_title = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tv_banner_title'", TextView.class);
    target.tv_teacher_title = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tv_teacher_title'", TextView.class);
    // This divider is used only for its visibility, so it is bound as a plain View with no cast.
    target.view_split_teacher = Utils.findRequiredView(source, R.id.view_split_teacher, "field 'view_split_teacher'");
  }

  @CallSuper
  @Override
  public void unbind() {
    StudyCourseHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.headRecycleView = null;
    target.livRecycleView = null;
    target.authorRecycleView = null;
    target.tabLayout_tag = null;
    target.iv_search = null;
    target.mViewPager = null;
    target.tv_banner_title = null;
    target.tv_teacher_title = null;
    target.view_split_teacher = null;
  }
}
