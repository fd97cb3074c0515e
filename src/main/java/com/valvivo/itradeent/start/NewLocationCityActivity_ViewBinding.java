/*
 * Connects NewLocationCityActivity's four annotated fields to their views and sends clicks on
 * tv_city, but_save and tv_skip to its OnClick method. The views that carry listeners are kept so
 * unbind can detach those listeners. The one-argument constructor searches the window's decor
 * view, and each lookup fails if its view is missing.
 */
package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivo.itradeent.clientmy.SideBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class NewLocationCityActivity_ViewBinding implements Unbinder {
  private NewLocationCityActivity target;

  /**
   * Held only so unbind can remove the click listeners set here.
   */
  private View cityView;
  private View saveView;
  private View skipView;

  @UiThread
  public NewLocationCityActivity_ViewBinding(NewLocationCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLocationCityActivity_ViewBinding(final NewLocationCityActivity target, View source) {
    this.target = target;

    View view;
    // tv_city is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'OnClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // but_save and tv_skip are not fields of the activity; they are looked up only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.but_save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'OnClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLocationCityActivity target = this.target;
    // Unbinding works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.dialog = null;
    target.sidebar = null;
    target.listView = null;

    // Listeners are removed as well as references, so a click after unbind cannot reach the
    // activity.
    cityView.setOnClickListener(null);
    cityView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
