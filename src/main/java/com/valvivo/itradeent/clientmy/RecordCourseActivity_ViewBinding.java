/*
 * Looks up the activity's two views by id and assigns them to its public fields, then clears those
 * fields again on unbind.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class RecordCourseActivity_ViewBinding implements Unbinder {
  private RecordCourseActivity target;

  @UiThread
  public RecordCourseActivity_ViewBinding(RecordCourseActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordCourseActivity_ViewBinding(RecordCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds another view type, naming the
    // quoted field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordCourseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
