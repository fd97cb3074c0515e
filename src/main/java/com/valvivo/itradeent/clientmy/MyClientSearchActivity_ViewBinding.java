/*
 * Binds the search view, letter dialog, side bar and list of MyClientSearchActivity to views found
 * by id under a root, by default the window's decor view, and clears them in unbind. unbind nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyClientSearchActivity_ViewBinding implements Unbinder {
  private MyClientSearchActivity target;

  @UiThread
  public MyClientSearchActivity_ViewBinding(MyClientSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientSearchActivity_ViewBinding(MyClientSearchActivity target, 
      View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // SideBar resolves from this package; the view with id sidebar must have that type or binding
    // throws.
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    // The field listView is bound to the view with id listview.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.dialog = null;
    target.sidebar = null;
    target.listView = null;
  }
}
