/*
 * Connects CourseActivity's four filter frames and four label views to the activity's fields, and
 * sends frame clicks to the activity's onClick through debouncing listeners. unbind undoes all of
 * this: it clears the fields, detaches the listeners and drops its own references.
 */
package com.valvivo.itradeent.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * The clickable frames are kept here as well, because unbind nulls the activity's fields before
   * it detaches the listeners.
   */
  private View viewFlState1;

  private View viewFlState2;

  private View viewFlState3;

  private View viewFlState4;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Lookups search the whole window's decor view. Every lookup is required, so ButterKnife
    // throws if the content view is not set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message if the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.fl_state1, "field 'fl_state1' and method 'onClick'");
    target.fl_state1 = Utils.castView(view, R.id.fl_state1, "field 'fl_state1'", FrameLayout.class);
    viewFlState1 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing one on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state2, "field 'fl_state2' and method 'onClick'");
    target.fl_state2 = Utils.castView(view, R.id.fl_state2, "field 'fl_state2'", FrameLayout.class);
    viewFlState2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state3, "field 'fl_state3' and method 'onClick'");
    target.fl_state3 = Utils.castView(view, R.id.fl_state3, "field 'fl_state3'", FrameLayout.class);
    viewFlState3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_state4, "field 'fl_state4' and method 'onClick'");
    target.fl_state4 = Utils.castView(view, R.id.fl_state4, "field 'fl_state4'", FrameLayout.class);
    viewFlState4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The labels have no click handler, so a single call looks each one up and casts it, and no
    // extra reference is kept.
    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
    target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
    target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
    target.tv_state4 = Utils.findRequiredViewAsType(source, R.id.tv_state4, "field 'tv_state4'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_state1 = null;
    target.fl_state2 = null;
    target.fl_state3 = null;
    target.fl_state4 = null;
    target.tv_state1 = null;
    target.tv_state2 = null;
    target.tv_state3 = null;
    target.tv_state4 = null;

    // Removing the listeners stops the frames from holding references back to the activity after
    // unbinding.
    viewFlState1.setOnClickListener(null);
    viewFlState1 = null;
    viewFlState2.setOnClickListener(null);
    viewFlState2 = null;
    viewFlState3.setOnClickListener(null);
    viewFlState3 = null;
    viewFlState4.setOnClickListener(null);
    viewFlState4 = null;
  }
}
