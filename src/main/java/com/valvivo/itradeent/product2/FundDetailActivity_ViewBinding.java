/*
 * Looks up every widget that FundDetailActivity needs from a root view, stores each in the
 * activity's fields, and attaches click handlers that all forward to the activity's single
 * onClick(View). The two-argument constructor does the work, and the one-argument form passes the
 * window's decor view, so the activity's content must already be set or the lookups fail. The
 * clicked views are also kept in fields of this object so that unbind can later detach their
 * listeners and clear every reference it handed out. unbind may run only once; a second call
 * throws.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tophold.trade.view.fund.FundView;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class FundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * are already gone.
   */
  private FundDetailActivity target;

  /**
   * Each View field from here on holds one clickable view so that unbind can remove its listener;
   * for tv_question, rl_pro_desc and the other views that only have a handler, this is the only
   * reference kept.
   */
  private View supportView;

  private View extensionView;

  private View shopView;

  private View questionView;

  private View proDescView;

  private View hotMoreView;

  private View dynameicMoreView;

  private View relationView;

  private View makeView;

  private View closeView;

  @UiThread
  public FundDetailActivity_ViewBinding(FundDetailActivity target) {
    // Searches the whole window, so any view in the activity's content can be found by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDetailActivity_ViewBinding(FundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tv_down_up = Utils.findRequiredViewAsType(source, R.id.tv_down_up, "field 'tv_down_up'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tabLayout_chat = Utils.findRequiredViewAsType(source, R.id.tabLayout_chat, "field 'tabLayout_chat'", TabLayout.class);
    target.tabLayout_filter = Utils.findRequiredViewAsType(source, R.id.tabLayout_filter, "field 'tabLayout_filter'", TabLayout.class);
    target.tabLayout_history = Utils.findRequiredViewAsType(source, R.id.tabLayout_history, "field 'tabLayout_history'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_rule_time1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_time1, "field 'tv_rule_time1'", TextView.class);
    target.tv_rule_time2 = Utils.findRequiredViewAsType(source, R.id.tv_rule_time2, "field 'tv_rule_time2'", TextView.class);
    target.tv_rule_time3 = Utils.findRequiredViewAsType(source, R.id.tv_rule_time3, "field 'tv_rule_time3'", TextView.class);
    target.tv_purchase_rates = Utils.findRequiredViewAsType(source, R.id.tv_purchase_rates, "field 'tv_purchase_rates'", TextView.class);
    // Views with both a field and a click handler are found once as a plain View, cast for the
    // field and kept untyped for the listener, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tv_support' and method 'onClick'");
    target.tv_support = Utils.castView(view, R.id.tv_support, "field 'tv_support'", TextView.class);
    supportView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap runs onClick once; the anonymous class holds target, which is why unbind must
    // clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so the activity's onClick must tell the ten
        // clickable views apart by id.
        target.onClick(p0);
      }
    });
    target.fundView = Utils.findRequiredViewAsType(source, R.id.fundView, "field 'fundView'", FundView.class);
    view = Utils.findRequiredView(source, R.id.tv_extension, "field 'tv_extension' and method 'onClick'");
    target.tv_extension = Utils.castView(view, R.id.tv_extension, "field 'tv_extension'", TextView.class);
    extensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclcyAcquisition = Utils.findRequiredViewAsType(source, R.id.reclcyAcquisition, "field 'reclcyAcquisition'", RecyclerView.class);
    target.reclcyposter = Utils.findRequiredViewAsType(source, R.id.reclcyposter, "field 'reclcyposter'", RecyclerView.class);
    target.reclcyDynameic = Utils.findRequiredViewAsType(source, R.id.reclcyDynameic, "field 'reclcyDynameic'", RecyclerView.class);
    target.tv_fund_title = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'tv_fund_title'", TextView.class);
    target.bubble_marqueeView = Utils.findRequiredViewAsType(source, R.id.bubble_marqueeView, "field 'bubble_marqueeView'", MarqueeView.class);
    target.ll_bottom_hide = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hide, "field 'll_bottom_hide'", LinearLayout.class);
    target.ll_dynameic = Utils.findRequiredViewAsType(source, R.id.ll_dynameic, "field 'll_dynameic'", LinearLayout.class);
    target.ll_acquisition = Utils.findRequiredViewAsType(source, R.id.ll_acquisition, "field 'll_acquisition'", LinearLayout.class);
    target.ll_bot_poster = Utils.findRequiredViewAsType(source, R.id.ll_bot_poster, "field 'll_bot_poster'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only: the activity gets no field for them, and the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pro_desc, "method 'onClick'");
    proDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
    hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynameic_more, "method 'onClick'");
    dynameicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onClick'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'onClick'");
    makeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close is the last binding; a failure at any lookup above throws out of the constructor,
    // leaving the activity's earlier fields set and the later ones unset.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeat
    // call hits the check and throws instead of touching the views twice.
    FundDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields releases the views it reached through them; code in the
    // activity that reads these fields afterwards gets null.
    target.tv_down_up = null;
    target.tv_time = null;
    target.tv_cost = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.ratingBar = null;
    target.tabLayout_chat = null;
    target.tabLayout_filter = null;
    target.tabLayout_history = null;
    target.recyclerView = null;
    target.tv_rule_time1 = null;
    target.tv_rule_time2 = null;
    target.tv_rule_time3 = null;
    target.tv_purchase_rates = null;
    target.tv_support = null;
    target.fundView = null;
    target.tv_extension = null;
    target.reclcyAcquisition = null;
    target.reclcyposter = null;
    target.reclcyDynameic = null;
    target.tv_fund_title = null;
    target.bubble_marqueeView = null;
    target.ll_bottom_hide = null;
    target.ll_dynameic = null;
    target.ll_acquisition = null;
    target.ll_bot_poster = null;
    target.tv_shop = null;

    // Removing each listener breaks the link from view to activity held by the anonymous handlers;
    // the ten fields are used without null checks, which holds because the constructor either sets
    // all of them or throws.
    supportView.setOnClickListener(null);
    supportView = null;
    extensionView.setOnClickListener(null);
    extensionView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    proDescView.setOnClickListener(null);
    proDescView = null;
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    dynameicMoreView.setOnClickListener(null);
    dynameicMoreView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    makeView.setOnClickListener(null);
    makeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
