/*
 * Binds RemembersActivity's two sort tabs. The constructor looks up tv_sort1 and tv_sort2 under
 * the given root, fails if either is missing, stores them in the activity's fields and routes
 * their clicks through debouncing listeners to OnClick. unbind clears the fields and listeners.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class RemembersActivity_ViewBinding implements Unbinder {
  private RemembersActivity target;

  private View sort1View;

  private View sort2View;

  @UiThread
  public RemembersActivity_ViewBinding(RemembersActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemembersActivity_ViewBinding(final RemembersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1' and method 'OnClick'");
    target.tv_sort1 = Utils.castView(view, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    sort1View = view;
    // The debouncing wrapper drops rapid repeat taps, so one tap opens one dropdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tv_sort2' and method 'OnClick'");
    target.tv_sort2 = Utils.castView(view, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    sort2View = view;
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
    RemembersActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sort1 = null;
    target.tv_sort2 = null;

    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
  }
}
