/*
 * Binds the views of the trade-management screen into fields of a TrdManagementActivity and clears
 * them again. The constructor looks up each view by id under a root view and assigns it to the
 * matching activity field; unbind() nulls those same fields. The object holds the activity only
 * between construction and the first unbind() call, which must run once.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class TrdManagementActivity_ViewBinding implements Unbinder {
  private TrdManagementActivity target;

  @UiThread
  public TrdManagementActivity_ViewBinding(TrdManagementActivity target) {
    // With no root given, the lookup starts at the window's decor view, so every id below must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrdManagementActivity_ViewBinding(TrdManagementActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent under source or the view is
    // not of the given class. The string names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_trd_management_rcyview, "field 'mRecyclerView'", RecyclerView.class);
    target.id_trd_awards_rcyview = Utils.findRequiredViewAsType(source, R.id.id_trd_awards_rcyview, "field 'id_trd_awards_rcyview'", RecyclerView.class);
    target.id_trd_feature_rcyview = Utils.findRequiredViewAsType(source, R.id.id_trd_feature_rcyview, "field 'id_trd_feature_rcyview'", RecyclerView.class);
    target.id_trd_related_rcyview = Utils.findRequiredViewAsType(source, R.id.id_trd_related_rcyview, "field 'id_trd_related_rcyview'", RecyclerView.class);
    target.id_trd_enter_rcyview = Utils.findRequiredViewAsType(source, R.id.id_trd_enter_rcyview, "field 'id_trd_enter_rcyview'", RecyclerView.class);
    target.id_trd_management_name = Utils.findRequiredViewAsType(source, R.id.id_trd_management_name, "field 'id_trd_management_name'", TextView.class);
    // This id is cast to ImageView, not TextView, even though its name ends in "tv".
    target.id_trd_management_tv = Utils.findRequiredViewAsType(source, R.id.id_trd_management_tv, "field 'id_trd_management_tv'", ImageView.class);
    target.id_trd_mm_context = Utils.findRequiredViewAsType(source, R.id.id_trd_mm_context, "field 'id_trd_mm_context'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrdManagementActivity target = this.target;
    // Because target is cleared just below, a second unbind() call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor drops the activity's references to the bound
    // views.
    target.mRecyclerView = null;
    target.id_trd_awards_rcyview = null;
    target.id_trd_feature_rcyview = null;
    target.id_trd_related_rcyview = null;
    target.id_trd_enter_rcyview = null;
    target.id_trd_management_name = null;
    target.id_trd_management_tv = null;
    target.id_trd_mm_context = null;
    target.ll_tag = null;
  }
}
