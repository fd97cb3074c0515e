/*
 * Binds the watermark settings screen's views to fields of SetWatermarkActivity and forwards
 * clicks on three of them to its onClick, then undoes all of it in unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given root. The three clickable views are also held here, so unbind can detach their listeners
 * after the target's fields are nulled. unbind may run only once, since a second call throws.
 */
package com.valvivo.itradeent.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.FlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class SetWatermarkActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private SetWatermarkActivity target;

  /**
   * Held only so unbind can detach the listener; the copy on the target is nulled first, so these
   * fields are the remaining handles.
   */
  private View rl1View;
  private View rl2View;
  /**
   * The save button has no field on the target, so this is the only reference through which its
   * listener can be cleared.
   */
  private View saveButton;

  @UiThread
  public SetWatermarkActivity_ViewBinding(SetWatermarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWatermarkActivity_ViewBinding(SetWatermarkActivity target, View source) {
    this.target = target;

    View view;
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
    // The message names both the field and the handler, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl_1' and method 'onClick'");
    target.rl_1 = Utils.castView(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    rl1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the target's
    // shared onClick, which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl_2' and method 'onClick'");
    target.rl_2 = Utils.castView(view, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_default_text = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tv_default_text'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    target.tv_custom_hint = Utils.findRequiredViewAsType(source, R.id.tv_custom_hint, "field 'tv_custom_hint'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", FlowLayout.class);
    // Looked up but not cast or stored on the target, because only the click handler uses it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWatermarkActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_btn = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.tv_default = null;
    target.tv_default_text = null;
    target.tv_custom = null;
    target.tv_custom_hint = null;
    target.ll_content = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
