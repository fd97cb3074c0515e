/*
 * Binds EditBusinessCard's two text views and two recycler views, and routes clicks on the
 * introduction and education-add views to its onClick. Both click views are kept in fields so
 * unbind can detach their listeners. unbind also nulls the activity's bound fields and may run
 * only once.
 */
package com.valvivo.itradeent.business_card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class EditBusinessCard_ViewBinding implements Unbinder {
  private EditBusinessCard target;

  private View introduceLinView;

  private View educationAddView;

  @UiThread
  public EditBusinessCard_ViewBinding(EditBusinessCard target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBusinessCard_ViewBinding(final EditBusinessCard target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has the wrong
    // type, so the layout must define all of these ids.
    target.edit_business_card_matter = Utils.findRequiredViewAsType(source, R.id.edit_business_card_matter, "field 'edit_business_card_matter'", TextView.class);
    target.edit_business_introduce_tv = Utils.findRequiredViewAsType(source, R.id.edit_business_introduce_tv, "field 'edit_business_introduce_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_business_introduce_lin, "method 'onClick'");
    introduceLinView = view;
    // DebouncingOnClickListener ignores further clicks until a task posted after the first one has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_business_education_add, "method 'onClick'");
    educationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBusinessCard target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_business_card_matter = null;
    target.edit_business_introduce_tv = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;

    // Removing the listeners drops their references to the activity, so the detached views no
    // longer keep it alive.
    introduceLinView.setOnClickListener(null);
    introduceLinView = null;
    educationAddView.setOnClickListener(null);
    educationAddView = null;
  }
}
