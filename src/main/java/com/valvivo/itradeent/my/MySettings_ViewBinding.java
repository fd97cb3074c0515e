/*
 * Binds MySettings to its layout. The constructor looks up each view by id, writes it into the
 * activity's public fields, and gives each of the eight clickable views a listener that forwards
 * to MySettings.onClick. unbind undoes this: it clears the fields and detaches the listeners.
 * After that, the binding cannot be used again.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MySettings_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MySettings target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View relatQtCodeView;

  private View headImgView;

  private View introduceView;

  private View emlisView;

  private View settingsView;

  private View quitRegisterView;

  private View setInterestView;

  private View logoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MySettings_ViewBinding(MySettings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettings_ViewBinding(final MySettings target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted description names the field
    // in that error.
    target.my_id_avatar = Utils.findRequiredViewAsType(source, R.id.my_id_avatar, "field 'my_id_avatar'", ImageView.class);
    target.iv_qt_code = Utils.findRequiredViewAsType(source, R.id.iv_qt_code, "field 'iv_qt_code'", ImageView.class);
    target.qt_code = Utils.findRequiredViewAsType(source, R.id.qt_code, "field 'qt_code'", TextView.class);
    target.mysetting_name = Utils.findRequiredViewAsType(source, R.id.mysetting_name, "field 'mysetting_name'", TextView.class);
    target.mysettings_phone = Utils.findRequiredViewAsType(source, R.id.mysettings_phone, "field 'mysettings_phone'", TextView.class);
    target.mysettings_id_identity = Utils.findRequiredViewAsType(source, R.id.mysettings_id_identity, "field 'mysettings_id_identity'", TextView.class);
    target.mysetttings_id_emlis = Utils.findRequiredViewAsType(source, R.id.mysetttings_id_emlis, "field 'mysetttings_id_emlis'", TextView.class);
    target.mysettings_id_code = Utils.findRequiredViewAsType(source, R.id.mysettings_id_code, "field 'mysettings_id_code'", TextView.class);
    target.mysetting_introduce = Utils.findRequiredViewAsType(source, R.id.mysetting_introduce, "field 'mysetting_introduce'", TextView.class);
    // Each clickable view gets a DebouncingOnClickListener, which suppresses repeated clicks fired
    // in quick succession, and every one calls the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.relat_qt_code, "method 'onClick'");
    relatQtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysetting_id_headimg, "method 'onClick'");
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysetting_id_introduce, "method 'onClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysetting_emlis, "method 'onClick'");
    emlisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysetting_settings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_id_quitregister, "method 'onClick'");
    quitRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_interest, "method 'onClick'");
    setInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called only once, because the target check below throws on any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the bound fields drops the activity's references to its views.
    target.my_id_avatar = null;
    target.iv_qt_code = null;
    target.qt_code = null;
    target.mysetting_name = null;
    target.mysettings_phone = null;
    target.mysettings_id_identity = null;
    target.mysetttings_id_emlis = null;
    target.mysettings_id_code = null;
    target.mysetting_introduce = null;

    // Removing the listeners drops the views' references back to the activity through the
    // forwarding callbacks.
    relatQtCodeView.setOnClickListener(null);
    relatQtCodeView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    emlisView.setOnClickListener(null);
    emlisView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    quitRegisterView.setOnClickListener(null);
    quitRegisterView = null;
    setInterestView.setOnClickListener(null);
    setInterestView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
