/*
 * Binds PrdDetailsCommentFragment's comment row. The constructor finds the view with id
 * id_comment_relatvie in source, throws if it is missing or of another type, and stores it in the
 * fragment's field; unbind clears that field.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PrdDetailsCommentFragment_ViewBinding implements Unbinder {
  private PrdDetailsCommentFragment target;

  @UiThread
  public PrdDetailsCommentFragment_ViewBinding(PrdDetailsCommentFragment target, View source) {
    this.target = target;

    target.id_comment_relatvie = Utils.findRequiredViewAsType(source, R.id.id_comment_relatvie, "field 'id_comment_relatvie'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdDetailsCommentFragment target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_comment_relatvie = null;
  }
}
