/*
 * Binds ActPostersActivity's seven view fields by id against the given root view and attaches no
 * listeners; the save button's listener is set in the activity's onCreate. unbind nulls all seven
 * fields and clears target, so calling it twice throws IllegalStateException.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ActPostersActivity_ViewBinding implements Unbinder {
  private ActPostersActivity target;

  @UiThread
  public ActPostersActivity_ViewBinding(ActPostersActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPostersActivity_ViewBinding(ActPostersActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another type, naming the field in the message.
    target.ff_view = Utils.findRequiredViewAsType(source, R.id.ff_view, "field 'ff_view'", FrameLayout.class);
    target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.iv_miniCode = Utils.findRequiredViewAsType(source, R.id.iv_miniCode, "field 'iv_miniCode'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_title_ = Utils.findRequiredViewAsType(source, R.id.tv_title_, "field 'tv_title_'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPostersActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ff_view = null;
    target.iv_posters = null;
    target.btn_save = null;
    target.iv_miniCode = null;
    target.iv_head = null;
    target.tv_title_ = null;
    target.tv_hint = null;
  }
}
