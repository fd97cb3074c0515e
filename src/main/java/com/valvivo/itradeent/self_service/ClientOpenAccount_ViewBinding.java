/*
 * Connects ClientOpenAccount's views to its field and its click method. The constructors find
 * btn_bottom, imgbut_service and tv_hint in the given root and store btn_bottom on the target.
 * Clicks on all three go through debouncing listeners to target.OnClick. unbind clears the field
 * and the listeners, and it can run only once.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class ClientOpenAccount_ViewBinding implements Unbinder {
  private ClientOpenAccount target;

  private View viewBtnBottom;

  private View viewImgbutService;

  private View viewTvHint;

  @UiThread
  public ClientOpenAccount_ViewBinding(ClientOpenAccount target) {
    // Uses the window's decor view as the root, so the layout must already be set for the required
    // views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOpenAccount_ViewBinding(final ClientOpenAccount target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field or method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    viewImgbutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "method 'OnClick'");
    viewTvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOpenAccount target = this.target;
    // A second call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;

    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewImgbutService.setOnClickListener(null);
    viewImgbutService = null;
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
  }
}
