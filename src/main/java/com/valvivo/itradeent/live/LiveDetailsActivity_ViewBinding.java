/*
 * Connects a LiveDetailsActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. It also routes taps on five views to the
 * activity's OnClick, and unbind later clears all of it. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set. The five clickable views
 * are kept in this object's own fields so that unbind can detach their listeners, including the
 * three that the activity has no field for.
 */
package com.valvivo.itradeent.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xj.marqueeview.MarqueeView;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private LiveDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in the
   * activity's act_details_live field.
   */
  private View actDetailsLiveView;

  private View actDetailsStateView;

  private View customerServiceView;

  private View collectView;

  private View chitchatView;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.act_details_img = Utils.findRequiredViewAsType(source, R.id.act_details_img, "field 'act_details_img'", ImageView.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
    target.tv_article_title = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tv_article_title'", TextView.class);
    target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
    target.tv_share_number = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tv_share_number'", TextView.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    target.tv_speaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'tv_speaker'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.act_details_enshrine = Utils.findRequiredViewAsType(source, R.id.act_details_enshrine, "field 'act_details_enshrine'", TextView.class);
    // Looked up as a plain View first so that one reference serves both the typed activity field
    // and the listener registration. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.act_details_live, "field 'act_details_live' and method 'OnClick'");
    target.act_details_live = Utils.castView(view, R.id.act_details_live, "field 'act_details_live'", TextView.class);
    actDetailsLiveView = view;
    // DebouncingOnClickListener drops further clicks until the next main-loop turn, so a quick
    // double tap calls OnClick once. All five listeners share the one OnClick, which has to tell
    // the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_details_state, "field 'act_details_state' and method 'OnClick'");
    target.act_details_state = Utils.castView(view, R.id.act_details_state, "field 'act_details_state'", TextView.class);
    actDetailsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    // Bound without a type check, so the activity field receives a plain View.
    target.tv_info_title = Utils.findRequiredView(source, R.id.tv_info_title, "field 'tv_info_title'");
    target.act_details_html = Utils.findRequiredViewAsType(source, R.id.act_details_html, "field 'act_details_html'", DWebView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_banner_top = Utils.findRequiredViewAsType(source, R.id.ll_banner_top, "field 'll_banner_top'", LinearLayout.class);
    target.ll_item_tags = Utils.findRequiredViewAsType(source, R.id.ll_item_tags, "field 'll_item_tags'", LinearLayout.class);
    target.act_details_time = Utils.findRequiredViewAsType(source, R.id.act_details_time, "field 'act_details_time'", TextView.class);
    target.home_tv_im_info = Utils.findRequiredViewAsType(source, R.id.home_tv_im_info, "field 'home_tv_im_info'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeLin = Utils.findRequiredViewAsType(source, R.id.marqueeLin, "field 'marqueeLin'", LinearLayout.class);
    // The activity has no field for these three views, which are bound only for their clicks. A
    // layout lacking any of these ids still fails binding.
    view = Utils.findRequiredView(source, R.id.trdiong_kefu, "method 'OnClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_details_collect, "method 'OnClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_chitchat, "method 'OnClick'");
    chitchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Clearing target first makes a second call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_details_img = null;
    target.iv_authentication = null;
    target.tv_article_title = null;
    target.tv_browse = null;
    target.tv_share_number = null;
    target.tv_sign_up = null;
    target.tv_speaker = null;
    target.tv_live_time = null;
    target.act_details_enshrine = null;
    target.act_details_live = null;
    target.act_details_state = null;
    target.tv_share = null;
    target.tv_info_title = null;
    target.act_details_html = null;
    target.tabLayout = null;
    target.mNestedScrollView = null;
    target.ll_banner_top = null;
    target.ll_item_tags = null;
    target.act_details_time = null;
    target.home_tv_im_info = null;
    target.marqueeView = null;
    target.marqueeLin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable through them.
    actDetailsLiveView.setOnClickListener(null);
    actDetailsLiveView = null;
    actDetailsStateView.setOnClickListener(null);
    actDetailsStateView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    chitchatView.setOnClickListener(null);
    chitchatView = null;
  }
}
