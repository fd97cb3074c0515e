/*
 * Binds the search view into the course search activity's searchView field and nulls it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.valvivo.itradeent.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CourseSeekActivity_ViewBinding implements Unbinder {
  private CourseSeekActivity target;

  @UiThread
  public CourseSeekActivity_ViewBinding(CourseSeekActivity activity) {
    // Searches the whole window's decor view for the id.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseSeekActivity_ViewBinding(CourseSeekActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
