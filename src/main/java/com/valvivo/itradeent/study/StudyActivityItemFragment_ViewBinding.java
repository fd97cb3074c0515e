/*
 * Connects the fragment's three filter labels and three filter frames to the views under source,
 * and routes each frame's clicks to target.onClick through DebouncingOnClickListener. The frames
 * are also kept here so unbind can remove their listeners. unbind nulls the fragment's bound
 * fields and this object's references; a second call throws.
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

public class StudyActivityItemFragment_ViewBinding implements Unbinder {
  private StudyActivityItemFragment target;

  private View stateView1;

  private View stateView2;

  private View stateView3;

  @UiThread
  public StudyActivityItemFragment_ViewBinding(final StudyActivityItemFragment target,
      View source) {
    this.target = target;

    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
    target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
    target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
    View view;
    // The view is looked up once and used both for the field cast and as the click source, since
    // fl_state1 carries a field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.fl_state1, "field 'fl_state1' and method 'onClick'");
    target.fl_state1 = Utils.castView(view, R.id.fl_state1, "field 'fl_state1'", FrameLayout.class);
    stateView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state2, "field 'fl_state2' and method 'onClick'");
    target.fl_state2 = Utils.castView(view, R.id.fl_state2, "field 'fl_state2'", FrameLayout.class);
    stateView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state3, "field 'fl_state3' and method 'onClick'");
    target.fl_state3 = Utils.castView(view, R.id.fl_state3, "field 'fl_state3'", FrameLayout.class);
    stateView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivityItemFragment target = this.target;
    // target is cleared first, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state1 = null;
    target.tv_state2 = null;
    target.tv_state3 = null;
    target.fl_state1 = null;
    target.fl_state2 = null;
    target.fl_state3 = null;

    // Removing the listeners stops the frames from holding on to the fragment through the click
    // callbacks.
    stateView1.setOnClickListener(null);
    stateView1 = null;
    stateView2.setOnClickListener(null);
    stateView2 = null;
    stateView3.setOnClickListener(null);
    stateView3 = null;
  }
}
