/*
 * Connects ClientCareForFragment1 to its inflated view. The constructor looks up relativ_top and
 * the but_hide button, throwing if either is missing, and routes debounced button clicks to
 * target.onClick. unbind clears those references and the click listener and can succeed only once;
 * a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class ClientCareForFragment1_ViewBinding implements Unbinder {
  private ClientCareForFragment1 target;

  private View viewButHide;

  @UiThread
  public ClientCareForFragment1_ViewBinding(ClientCareForFragment1 target, View source) {
    this.target = target;

    View view;
    target.relativ_top = Utils.findRequiredViewAsType(source, R.id.relativ_top, "field 'relativ_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_hide, "method 'onClick'");
    viewButHide = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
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
    ClientCareForFragment1 target = this.target;
    // target doubles as the bound flag; it is cleared before the other fields, so any repeated
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativ_top = null;

    viewButHide.setOnClickListener(null);
    viewButHide = null;
  }
}
