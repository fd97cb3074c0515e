/*
 * Binds OpenBankActivity's views by id into its public fields. Clicks on btn_bottom, relative1 and
 * imgbut_service go to target.OnClick through debouncing listeners, and those three views are kept
 * so unbind can detach them. unbind nulls the fields and listeners and throws if called twice.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class OpenBankActivity_ViewBinding implements Unbinder {
  private OpenBankActivity target;

  private View btnBottomView;

  private View relative1View;

  private View imgbutServiceView;

  @UiThread
  public OpenBankActivity_ViewBinding(OpenBankActivity target) {
    // Searches the whole decor view, so ids from the header, content and footer layouts are all
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBankActivity_ViewBinding(final OpenBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_client_open = Utils.findRequiredViewAsType(source, R.id.layout_client_open, "field 'layout_client_open'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_banks = Utils.findRequiredViewAsType(source, R.id.ll_banks, "field 'll_banks'", LinearLayout.class);
    // relative1 and imgbut_service back no field; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'OnClick'");
    relative1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    imgbutServiceView = view;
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
    OpenBankActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout_client_open = null;
    target.btn_bottom = null;
    target.ll_banks = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    imgbutServiceView.setOnClickListener(null);
    imgbutServiceView = null;
  }
}
