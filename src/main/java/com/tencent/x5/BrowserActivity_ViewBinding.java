/*
 * ButterKnife binder for BrowserActivity. The constructor looks up each required view under the
 * source root and stores it in the activity's fields. It also routes clicks on four views to
 * target.OnClick through debouncing listeners. unbind clears those fields, detaches the listeners
 * and drops the target, so a binder can be unbound only once.
 */
package com.tencent.x5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  /**
   * Clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f090498;

  private View view7f090499;

  private View view7f09049a;

  private View view7f0903e8;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    // In ButterKnife, findRequiredViewAsType throws when the id is not found under source or the
    // view has another type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", Button.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.btn_add_shop = Utils.findRequiredViewAsType(source, R.id.btn_add_shop, "field 'btn_add_shop'", Button.class);
    target.fl_bottom_btn = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btn, "field 'fl_bottom_btn'", FrameLayout.class);
    target.ll_bottom_type1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_type1, "field 'll_bottom_type1'", LinearLayout.class);
    target.ll_bottom_hide = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hide, "field 'll_bottom_hide'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tv_but1 = Utils.findRequiredViewAsType(source, R.id.tv_but1, "field 'tv_but1'", TextView.class);
    target.tv_but2 = Utils.findRequiredViewAsType(source, R.id.tv_but2, "field 'tv_but2'", TextView.class);
    // All four views share a single OnClick, which can tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_bottom_bu1, "method 'OnClick'");
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_bu2, "method 'OnClick'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_bu3, "method 'OnClick'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    view7f0903e8 = view;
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
    BrowserActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.btn_close = null;
    target.iv_image = null;
    target.btn_add_shop = null;
    target.fl_bottom_btn = null;
    target.ll_bottom_type1 = null;
    target.ll_bottom_hide = null;
    target.marqueeView = null;
    target.tv_but1 = null;
    target.tv_but2 = null;

    // Removing the listeners ends the views' references to the anonymous listeners, which call
    // back into the activity.
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}
