/*
 * Wires the tab activity's views from its layout into the activity's public fields, and sends
 * clicks from the service button and five tab containers to the activity's single onClick. The
 * constructor looks up each view by resource id and casts it where a field has a specific type. It
 * also keeps each clickable view in a private field so that unbind can detach its listener later.
 * unbind clears the target, nulls every bound field and removes every listener, and it may run
 * only once per binding.
 */
package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class TabMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private TabMainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the five tab
   * container fields below.
   */
  private View imgbutServiceView;

  private View flTabHomeView;

  private View flTabCluesView;

  private View flTabMsgView;

  private View flTabMyView;

  private View flTabProductView;

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity activity) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TabMainActivity_ViewBinding(final TabMainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names the field if the id is missing from the layout or the view
    // has another type; the description string exists only for that message.
    target.tv_tab_clues_red = Utils.findRequiredViewAsType(source, R.id.tv_tab_clues_red, "field 'tv_tab_clues_red'", TextView.class);
    target.tv_tab_msg_red = Utils.findRequiredViewAsType(source, R.id.tv_tab_msg_red, "field 'tv_tab_msg_red'", TextView.class);
    // One lookup serves both the field and the click binding, so the view is cast separately below
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.imgbut_service, "field 'imgbut_service' and method 'onClick'");
    target.imgbut_service = Utils.castView(view, R.id.imgbut_service, "field 'imgbut_service'", ImageView.class);
    imgbutServiceView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick once; the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_tab_my = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tv_tab_my'", TextView.class);
    target.tv_tab_product = Utils.findRequiredViewAsType(source, R.id.tv_tab_product, "field 'tv_tab_product'", TextView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.tv_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    target.tv_tab_clues = Utils.findRequiredViewAsType(source, R.id.tv_tab_clues, "field 'tv_tab_clues'", TextView.class);
    target.tv_tab_msg = Utils.findRequiredViewAsType(source, R.id.tv_tab_msg, "field 'tv_tab_msg'", TextView.class);
    // The tab containers get no activity field, only a listener and a private reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_tab_home, "method 'onClick'");
    flTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_clues, "method 'onClick'");
    flTabCluesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_msg, "method 'onClick'");
    flTabMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_my, "method 'onClick'");
    flTabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_product, "method 'onClick'");
    flTabProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_clues_red = null;
    target.tv_tab_msg_red = null;
    target.imgbut_service = null;
    target.tv_tab_my = null;
    target.tv_tab_product = null;
    target.fl_layout = null;
    target.tv_tab_home = null;
    target.tv_tab_clues = null;
    target.tv_tab_msg = null;

    // The anonymous listeners capture the activity, so removing them drops the views' reference
    // back to it.
    imgbutServiceView.setOnClickListener(null);
    imgbutServiceView = null;
    flTabHomeView.setOnClickListener(null);
    flTabHomeView = null;
    flTabCluesView.setOnClickListener(null);
    flTabCluesView = null;
    flTabMsgView.setOnClickListener(null);
    flTabMsgView = null;
    flTabMyView.setOnClickListener(null);
    flTabMyView = null;
    flTabProductView.setOnClickListener(null);
    flTabProductView = null;
  }
}
