/*
 * Wires the views of ServiceHomeActivity: three text views that forward clicks to the activity's
 * OnClick, plus a RecyclerView and an ImageView that are only assigned. The constructor looks
 * everything up under a root view and keeps the clickable views so that unbind can detach their
 * listeners. unbind reverses this once, clearing the activity's fields and the listeners.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class ServiceHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ServiceHomeActivity activity;

  private View hot1View;
  private View hot2View;
  private View hot3View;

  @UiThread
  public ServiceHomeActivity_ViewBinding(ServiceHomeActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the ids can
    // sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceHomeActivity_ViewBinding(final ServiceHomeActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without
    // tv_hot1 fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_hot1, "field 'tv_hot1' and method 'OnClick'");
    activity.tv_hot1 = Utils.castView(view, R.id.tv_hot1, "field 'tv_hot1'", TextView.class);
    hot1View = view;
    // The debouncing listener drops rapid repeated clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot2, "field 'tv_hot2' and method 'OnClick'");
    activity.tv_hot2 = Utils.castView(view, R.id.tv_hot2, "field 'tv_hot2'", TextView.class);
    hot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot3, "field 'tv_hot3' and method 'OnClick'");
    activity.tv_hot3 = Utils.castView(view, R.id.tv_hot3, "field 'tv_hot3'", TextView.class);
    hot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.OnClick(clickedView);
      }
    });
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.img_path = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'img_path'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeActivity activity = this.activity;
    if (activity == null) {
      // A second unbind call ends here instead of touching views already set to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_hot1 = null;
    activity.tv_hot2 = null;
    activity.tv_hot3 = null;
    activity.recyclerView = null;
    activity.img_path = null;

    // Removing the listeners means the views no longer hold the anonymous listener classes that
    // reference the activity.
    hot1View.setOnClickListener(null);
    hot1View = null;
    hot2View.setOnClickListener(null);
    hot2View = null;
    hot3View.setOnClickListener(null);
    hot3View = null;
  }
}
