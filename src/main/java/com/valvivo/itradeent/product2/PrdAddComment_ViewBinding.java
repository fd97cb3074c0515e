/*
 * Fills PrdAddComment's edit text and submit button from a root view, by default the window's
 * decor view, and clears them in unbind. Each lookup throws if its id is missing or the view is of
 * the wrong class.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PrdAddComment_ViewBinding implements Unbinder {
  private PrdAddComment target;

  @UiThread
  public PrdAddComment_ViewBinding(PrdAddComment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrdAddComment_ViewBinding(PrdAddComment target, View source) {
    this.target = target;

    target.id_tv_edittext = Utils.findRequiredViewAsType(source, R.id.id_tv_edittext, "field 'id_tv_edittext'", EditText.class);
    target.id_addcomment_but = Utils.findRequiredViewAsType(source, R.id.id_addcomment_but, "field 'id_addcomment_but'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdAddComment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.id_tv_edittext = null;
    target.id_addcomment_but = null;
  }
}
