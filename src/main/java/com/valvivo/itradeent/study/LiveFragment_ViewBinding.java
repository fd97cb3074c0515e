/*
 * Binds the three filter labels and three filter containers into the live fragment's fields, and
 * routes container clicks to the fragment's onClick. The containers are kept in private fields so
 * that unbind can remove their listeners. unbind then nulls all six fields, and a second call
 * throws.
 */
package com.valvivo.itradeent.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the bindings are already cleared.
   */
  private LiveFragment target;

  private View flState1View;

  private View flState2View;

  private View flState3View;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
    target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
    target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
    // A single lookup gives both the field value and the click target, and the view is cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.fl_state1, "field 'fl_state1' and method 'onClick'");
    target.fl_state1 = Utils.castView(view, R.id.fl_state1, "field 'fl_state1'", FrameLayout.class);
    flState1View = view;
    // The debouncing listener drops rapid repeated taps, so one tap opens one dialog; onClick
    // tells the containers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state2, "field 'fl_state2' and method 'onClick'");
    target.fl_state2 = Utils.castView(view, R.id.fl_state2, "field 'fl_state2'", FrameLayout.class);
    flState2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state3, "field 'fl_state3' and method 'onClick'");
    target.fl_state3 = Utils.castView(view, R.id.fl_state3, "field 'fl_state3'", FrameLayout.class);
    flState3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state1 = null;
    target.tv_state2 = null;
    target.tv_state3 = null;
    target.fl_state1 = null;
    target.fl_state2 = null;
    target.fl_state3 = null;

    // Removing the listeners drops their captured reference to the fragment.
    flState1View.setOnClickListener(null);
    flState1View = null;
    flState2View.setOnClickListener(null);
    flState2View = null;
    flState3View.setOnClickListener(null);
    flState3View = null;
  }
}
