/*
 * Binds the ClientSumActivity's problem button, three count and time text views and two sort
 * labels from a view tree, and sends taps on the button and both sort labels to the activity's
 * single onClick handler. The one-argument constructor uses the activity's decor view as the
 * lookup root, and the two-argument constructor does the lookups and listener wiring. The binding
 * keeps the three clickable views itself so that unbind can detach their listeners after clearing
 * the activity's fields. unbind may run only once per binding.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class ClientSumActivity_ViewBinding implements Unbinder {
  private ClientSumActivity target;

  private View btnProblemView;

  private View sort1View;

  private View sort2View;

  @UiThread
  public ClientSumActivity_ViewBinding(ClientSumActivity target) {
    // Searching from the decor view covers the whole window, so every required id must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSumActivity_ViewBinding(final ClientSumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_problem, "field 'btn_problem' and method 'onClick'");
    target.btn_problem = Utils.castView(view, R.id.btn_problem, "field 'btn_problem'", ImageButton.class);
    btnProblemView = view;
    // The debouncing listener drops repeated taps that arrive before the main thread runs again,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.tv_article_num = Utils.findRequiredViewAsType(source, R.id.tv_article_num, "field 'tv_article_num'", TextView.class);
    target.tv_pro_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tv_pro_num'", TextView.class);
    target.tv_time_sum = Utils.findRequiredViewAsType(source, R.id.tv_time_sum, "field 'tv_time_sum'", TextView.class);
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
    ClientSumActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_problem = null;
    target.tv_article_num = null;
    target.tv_pro_num = null;
    target.tv_time_sum = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;

    // Detaching drops the anonymous listeners, which still reference the activity through target.
    btnProblemView.setOnClickListener(null);
    btnProblemView = null;
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
  }
}
