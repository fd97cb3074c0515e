/*
 * Binds CourseDetailsActivity's 25 view fields by id, and wires five clickable views to the
 * activity's single onClick through debouncing listeners. Three of those clickable views (collect,
 * sign and chat) have no activity field, so this class alone holds them until unbind detaches
 * their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.valvivo.itradeent.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbemex.videoview.widgets.VideoView;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove the listeners after the activity's
   * fields are cleared.
   */
  private View viewRlMoney;

  private View viewIvOpenVip;

  private View viewActDetailsCollect;

  private View viewActDetailsSign;

  private View viewRltChitchat;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.player_parent = Utils.findRequiredViewAsType(source, R.id.player_parent, "field 'player_parent'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // Several field names differ from their ids (tv_details_title from act_details_title, tv_tag
    // from act_details_housing, iv_fav from act_details_enshrine). A lookup follows the id, and
    // the field name only appears in error messages.
    target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.act_details_title, "field 'tv_details_title'", TextView.class);
    target.tv_charge_type = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'tv_charge_type'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.act_details_housing, "field 'tv_tag'", TextView.class);
    target.tv_speaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'tv_speaker'", TextView.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.act_details_enshrine, "field 'iv_fav'", ImageView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.act_browse_count, "field 'tv_look_num'", TextView.class);
    target.tv_fav_num = Utils.findRequiredViewAsType(source, R.id.act_collect_count, "field 'tv_fav_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // These three views (act_ency_bottom, rl_content, iv_play_icon) are bound as plain View with
    // no cast, so any view type in the layout fits them.
    target.act_ency_bottom = Utils.findRequiredView(source, R.id.act_ency_bottom, "field 'act_ency_bottom'");
    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.tv_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tv_sum_money'", TextView.class);
    // rl_money is both a field and a click target, so the view is found once, cast into the field,
    // stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rl_money' and method 'onClick'");
    target.rl_money = Utils.castView(view, R.id.rl_money, "field 'rl_money'", FrameLayout.class);
    viewRlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_play_icon = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'iv_play_icon'");
    target.tv_sum_hint = Utils.findRequiredViewAsType(source, R.id.tv_sum_hint, "field 'tv_sum_hint'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'iv_open_vip' and method 'onClick'");
    target.iv_open_vip = Utils.castView(view, R.id.iv_open_vip, "field 'iv_open_vip'", ImageView.class);
    viewIvOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.home_tv_im_info = Utils.findRequiredViewAsType(source, R.id.home_tv_im_info, "field 'home_tv_im_info'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeLin = Utils.findRequiredViewAsType(source, R.id.marqueeLin, "field 'marqueeLin'", LinearLayout.class);
    // Click-only views: found and given a listener, but never assigned to the activity, which only
    // sees them through the clicked argument of onClick.
    view = Utils.findRequiredView(source, R.id.act_details_collect, "method 'onClick'");
    viewActDetailsCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_details_sign, "method 'onClick'");
    viewActDetailsSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_chitchat, "method 'onClick'");
    viewRltChitchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops pointing at views of its old
    // layout.
    target.appBarLayout = null;
    target.player_parent = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.iv_cover = null;
    target.videoView = null;
    target.tv_details_title = null;
    target.tv_charge_type = null;
    target.tv_tag = null;
    target.tv_speaker = null;
    target.iv_fav = null;
    target.tv_look_num = null;
    target.tv_fav_num = null;
    target.tv_time = null;
    target.act_ency_bottom = null;
    target.rl_content = null;
    target.tv_sum_money = null;
    target.rl_money = null;
    target.iv_play_icon = null;
    target.tv_sum_hint = null;
    target.ll_detail = null;
    target.iv_open_vip = null;
    target.home_tv_im_info = null;
    target.marqueeView = null;
    target.marqueeLin = null;

    // Detaches all five listeners so these views no longer hold the activity, then drops the
    // references.
    viewRlMoney.setOnClickListener(null);
    viewRlMoney = null;
    viewIvOpenVip.setOnClickListener(null);
    viewIvOpenVip = null;
    viewActDetailsCollect.setOnClickListener(null);
    viewActDetailsCollect = null;
    viewActDetailsSign.setOnClickListener(null);
    viewActDetailsSign = null;
    viewRltChitchat.setOnClickListener(null);
    viewRltChitchat = null;
  }
}
