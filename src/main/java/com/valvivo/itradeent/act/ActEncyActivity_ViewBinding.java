/*
 * Wires ActEncyActivity to its layout: the constructor looks up the web view and favorite label by
 * id into the activity's fields, and attaches listeners on the collect and sign views that forward
 * to the activity's onClick. References to those two views are kept so unbind can detach the
 * listeners and null every bound field; a second unbind throws because target is already null.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class ActEncyActivity_ViewBinding implements Unbinder {
  private ActEncyActivity target;

  private View viewActDetailsCollect;

  private View viewActDetailsSign;

  @UiThread
  public ActEncyActivity_ViewBinding(ActEncyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActEncyActivity_ViewBinding(final ActEncyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.act_ency_html = Utils.findRequiredViewAsType(source, R.id.act_ency_html, "field 'act_ency_html'", DWebView.class);
    target.act_details_enshrine = Utils.findRequiredViewAsType(source, R.id.act_details_enshrine, "field 'act_details_enshrine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_details_collect, "method 'onClick'");
    viewActDetailsCollect = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onClick, which
    // decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_details_sign, "method 'onClick'");
    viewActDetailsSign = view;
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
    ActEncyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_ency_html = null;
    target.act_details_enshrine = null;

    viewActDetailsCollect.setOnClickListener(null);
    viewActDetailsCollect = null;
    viewActDetailsSign.setOnClickListener(null);
    viewActDetailsSign = null;
  }
}
