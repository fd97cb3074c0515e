/*
 * Binds ChannelSeekActivity's four view fields to views looked up by id and clears them again on
 * unbind. The lookup runs in the activity's window decor view or in a given root view. Each lookup
 * is required and typed, so a missing or wrongly typed view fails at bind time with a message
 * naming the field.
 */
package com.valvivo.itradeent.channel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ChannelSeekActivity_ViewBinding implements Unbinder {
  private ChannelSeekActivity target;

  /**
   * The one-argument form searches the whole window, starting from its decor view.
   */
  @UiThread
  public ChannelSeekActivity_ViewBinding(ChannelSeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelSeekActivity_ViewBinding(ChannelSeekActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSeekActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tv_cancle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
