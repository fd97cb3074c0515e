/*
 * Assigns BrandDialog's four bound view fields from the inflated popup view and clears them again
 * on unbind.
 */
package com.prinotor.itrade.utils.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class BrandDialog_ViewBinding implements Unbinder {
  private BrandDialog target;

  @UiThread
  public BrandDialog_ViewBinding(BrandDialog target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw when an id is missing or the view has the wrong
    // type; the string names the field in that message.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.content = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.content, "field 'content'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerview'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind throws IllegalStateException instead of
    // clearing the fields twice.
    BrandDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fl_layout = null;
    target.content = null;
    target.recyclerview = null;
    target.tv_title = null;
  }
}
