/*
 * Looks up the views of an activity's layout by resource id, stores them in the activity's fields,
 * and sends clicks on seven of them to the activity's single onClick method. The constructor does
 * every lookup and wires every listener at once. When no root view is given, it searches from the
 * window's decor view. It keeps its own reference to each clickable view so that unbind can detach
 * the listeners later. unbind may run once, after which the activity's view fields are null; a
 * second call throws.
 */
package com.tencent.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class ActLiveAddActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind is detected.
   */
  private ActLiveAddActivity target;

  /**
   * Each click-wired view is held here apart from the target's fields. tv_prefix has no field on
   * the target, and unbind still has to reach every view to remove its listener.
   */
  private View ivAddImgView;

  private View tvSelectTimeView;

  private View tvSelectTime2View;

  private View tvSelectTime3View;

  private View btnCreateView;

  private View tvCollectPhoneView;

  private View tvPrefixView;

  @UiThread
  public ActLiveAddActivity_ViewBinding(ActLiveAddActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window content.
    // Call this only after the activity has set its content, or the lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActLiveAddActivity_ViewBinding(final ActLiveAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent. A
    // layout missing any of these views therefore fails at bind time instead of with a later null
    // pointer.
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'iv_add_img' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout holds another type
    // under this id.
    target.iv_add_img = Utils.castView(view, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
    ivAddImgView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once. Every wired view forwards to the same
    // onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time2, "field 'tv_select_time2' and method 'onClick'");
    target.tv_select_time2 = Utils.castView(view, R.id.tv_select_time2, "field 'tv_select_time2'", TextView.class);
    tvSelectTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tv_live_cover = Utils.findRequiredViewAsType(source, R.id.tv_live_cover, "field 'tv_live_cover'", TextView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.tv_is_open = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tv_is_open'", TextView.class);
    target.tv_speaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'tv_speaker'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time3, "field 'tv_select_time3' and method 'onClick'");
    target.tv_select_time3 = Utils.castView(view, R.id.tv_select_time3, "field 'tv_select_time3'", TextView.class);
    tvSelectTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    target.edit_user_phone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'edit_user_phone'", EditText.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onClick'");
    target.btn_create = Utils.castView(view, R.id.btn_create, "field 'btn_create'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_phone, "field 'tv_collect_phone' and method 'onClick'");
    target.tv_collect_phone = Utils.castView(view, R.id.tv_collect_phone, "field 'tv_collect_phone'", TextView.class);
    tvCollectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_live_site = Utils.findRequiredViewAsType(source, R.id.ed_live_site, "field 'ed_live_site'", EditText.class);
    // This view is only wired for clicks: the activity gets no field for it, so only tvPrefixView
    // refers to it.
    view = Utils.findRequiredView(source, R.id.tv_prefix, "method 'onClick'");
    tvPrefixView = view;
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
    ActLiveAddActivity target = this.target;
    // The target reference is the only record of whether the binding is still active, so a second
    // unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets its views be collected even if the activity object outlives
    // its layout.
    target.iv_add_img = null;
    target.tv_select_time = null;
    target.tv_select_time2 = null;
    target.tv_live_cover = null;
    target.tv_live_title = null;
    target.tv_is_open = null;
    target.tv_speaker = null;
    target.tv_start_time = null;
    target.tv_select_time3 = null;
    target.edit_user = null;
    target.edit_user_phone = null;
    target.edit_title = null;
    target.ed_desc = null;
    target.radioGroup = null;
    target.btn_create = null;
    target.tv_collect_phone = null;
    target.ed_live_site = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured, so the views no longer keep the activity reachable.
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvSelectTime2View.setOnClickListener(null);
    tvSelectTime2View = null;
    tvSelectTime3View.setOnClickListener(null);
    tvSelectTime3View = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    tvCollectPhoneView.setOnClickListener(null);
    tvCollectPhoneView = null;
    tvPrefixView.setOnClickListener(null);
    tvPrefixView = null;
  }
}
