/*
 * ButterKnife binder for BrowserNewActivity. It assigns four view fields found under the source
 * root, or under the decor view by default, and sets no click handlers. unbind clears those fields
 * and throws if called a second time.
 */
package com.tencent.x5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class BrowserNewActivity_ViewBinding implements Unbinder {
  private BrowserNewActivity target;

  @UiThread
  public BrowserNewActivity_ViewBinding(BrowserNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserNewActivity_ViewBinding(BrowserNewActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing under source or the view has the wrong type.
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", Button.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_bottom_hide = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hide, "field 'll_bottom_hide'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserNewActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_close = null;
    target.iv_image = null;
    target.ll_bottom_hide = null;
    target.marqueeView = null;
  }
}
