/*
 * Binds CrmActivity's avatar, name, edit icon, top bar and tab bar from a view tree, and sends
 * taps on the edit icon to the activity's OnClick handler. The constructors find and cast each
 * required view into the activity's fields. unbind nulls those fields, detaches the one click
 * listener the binding kept, and may be called only once.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import prinotor.com.admini.ittade.R;

public class CrmActivity_ViewBinding implements Unbinder {
  private CrmActivity target;

  private View amendView;

  @UiThread
  public CrmActivity_ViewBinding(CrmActivity target) {
    // The decor view is the lookup root, so each id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmActivity_ViewBinding(final CrmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is not an ImageView.
    target.iv_crm_recoed_head = Utils.findRequiredViewAsType(source, R.id.iv_crm_recoed_head, "field 'iv_crm_recoed_head'", ImageView.class);
    target.tv_crm_recoed_name = Utils.findRequiredViewAsType(source, R.id.tv_crm_recoed_name, "field 'tv_crm_recoed_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crm_recoed_amend, "field 'crm_recoed_amend' and method 'OnClick'");
    target.crm_recoed_amend = Utils.castView(view, R.id.crm_recoed_amend, "field 'crm_recoed_amend'", ImageView.class);
    amendView = view;
    // Debounced, so repeated taps on the edit icon that arrive before the main thread runs again
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout_top'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_crm_recoed_head = null;
    target.tv_crm_recoed_name = null;
    target.crm_recoed_amend = null;
    target.rl_top = null;
    target.tabLayout_top = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    amendView.setOnClickListener(null);
    amendView = null;
  }
}
