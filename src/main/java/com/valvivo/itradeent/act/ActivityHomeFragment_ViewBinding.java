/*
 * Connects ActivityHomeFragment to its layout: the constructor looks up each annotated view by id
 * and assigns it to the fragment's fields, then attaches click handlers to the three header
 * entries that forward to the fragment's OnClick. unbind reverses this, nulling the fragment's
 * view fields and detaching the listeners, which is why the fragment checks banner and
 * refreshLayout for null in its network callbacks. The two calls must pair up: unbind may run only
 * once per binding.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import prinotor.com.admini.ittade.R;

public class ActivityHomeFragment_ViewBinding implements Unbinder {
  private ActivityHomeFragment target;

  /**
   * The three header views are kept here only so unbind can remove their listeners.
   */
  private View view2131296349;
  private View view2131296350;
  private View view2131296351;

  @UiThread
    public ActivityHomeFragment_ViewBinding(final ActivityHomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent or the view has the wrong type, binding fails
    // with an exception naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecyview = Utils.findRequiredViewAsType(source, R.id.mRecyview, "field 'mRecyview'", RecyclerView.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.activity_title_subhead = Utils.findRequiredViewAsType(source, R.id.activity_title_subhead, "field 'activity_title_subhead'", TextView.class);
    target.mRecyview1 = Utils.findRequiredViewAsType(source, R.id.mRecyview1, "field 'mRecyview1'", RecyclerView.class);
    target.activity_title1 = Utils.findRequiredViewAsType(source, R.id.activity_title1, "field 'activity_title1'", TextView.class);
    target.activity_title_subhead1 = Utils.findRequiredViewAsType(source, R.id.activity_title_subhead1, "field 'activity_title_subhead1'", TextView.class);
    target.mRecyview2 = Utils.findRequiredViewAsType(source, R.id.mRecyview2, "field 'mRecyview2'", RecyclerView.class);
    target.activity_title2 = Utils.findRequiredViewAsType(source, R.id.activity_title2, "field 'activity_title2'", TextView.class);
    target.activity_title_subhead2 = Utils.findRequiredViewAsType(source, R.id.activity_title_subhead2, "field 'activity_title_subhead2'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.id_recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'id_recyView'", RecyclerView.class);
    view2131296349 = Utils.findRequiredView(source, R.id.act_relative_activity, "method 'OnClick'");
    // DebouncingOnClickListener ignores a second tap that arrives straight after the first, so a
    // double tap does not launch two screens.
    view2131296349.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view2131296350 = Utils.findRequiredView(source, R.id.act_relative_calendar, "method 'OnClick'");
    view2131296350.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view2131296351 = Utils.findRequiredView(source, R.id.act_relative_course, "method 'OnClick'");
    view2131296351.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared." instead of
   * silently nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRecyview = null;
    target.activity_title = null;
    target.activity_title_subhead = null;
    target.mRecyview1 = null;
    target.activity_title1 = null;
    target.activity_title_subhead1 = null;
    target.mRecyview2 = null;
    target.activity_title2 = null;
    target.activity_title_subhead2 = null;
    target.refreshLayout = null;
    target.id_recyView = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment, before the
    // view references are dropped.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
