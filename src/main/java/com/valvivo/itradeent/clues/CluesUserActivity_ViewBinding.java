/*
 * Wires the two sort TextViews of CluesUserActivity. Each one is looked up in the given root view
 * (the window's decor view by default), stored in the activity's field, and given a debouncing
 * click listener that calls onClick. unbind reverses this by nulling the fields and listeners; a
 * second unbind throws IllegalStateException because activity is already null.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CluesUserActivity_ViewBinding implements Unbinder {
  private CluesUserActivity activity;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View sort1View;
  private View sort2View;
  @UiThread
  public CluesUserActivity_ViewBinding(CluesUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CluesUserActivity_ViewBinding(final CluesUserActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView fails with the given description if the view is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1' and method 'onClick'");
    target.tv_sort1 = Utils.castView(view, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tv_sort2' and method 'onClick'");
    target.tv_sort2 = Utils.castView(view, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CluesUserActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_sort1 = null;
    target.tv_sort2 = null;

    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
  }
}
