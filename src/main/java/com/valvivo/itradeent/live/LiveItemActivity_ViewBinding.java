/*
 * Binds the four header views of LiveItemActivity by id into its public fields and clears them
 * again in unbind. A second call to unbind throws.
 */
package com.valvivo.itradeent.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class LiveItemActivity_ViewBinding implements Unbinder {
  private LiveItemActivity target;

  @UiThread
  public LiveItemActivity_ViewBinding(LiveItemActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveItemActivity_ViewBinding(LiveItemActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so the layout must supply
    // all four.
    target.iv_search_friend = Utils.findRequiredViewAsType(source, R.id.iv_search_friend, "field 'iv_search_friend'", ImageView.class);
    target.iv_open_live = Utils.findRequiredViewAsType(source, R.id.iv_open_live, "field 'iv_open_live'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search_friend = null;
    target.iv_open_live = null;
    target.iv_close = null;
    target.ll_live = null;
  }
}
