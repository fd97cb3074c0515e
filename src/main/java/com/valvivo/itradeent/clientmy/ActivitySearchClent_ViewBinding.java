/*
 * Binds the required searchView from the activity's window, or from a given root view, into the
 * activity's field. A missing view throws at bind time. unbind clears the field and works only
 * once; a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ActivitySearchClent_ViewBinding implements Unbinder {
  private ActivitySearchClent target;

  @UiThread
  public ActivitySearchClent_ViewBinding(ActivitySearchClent target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchClent_ViewBinding(ActivitySearchClent target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchClent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail.
    this.target = null;

    target.searchView = null;
  }
}
