/*
 * Looks up a fixed set of child views under a given root and writes them into fields of a
 * ClientMemberFragment. It also wires three sort labels and a search view so that each click on
 * them is debounced and routed to the fragment's single onClick(View). The four clickable views
 * are kept in this binder's own fields so that unbind can later detach their listeners. unbind
 * clears the target reference first, nulls the bound fragment fields and removes the listeners,
 * and a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientMemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value here as a repeated call.
   */
  private ClientMemberFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's tv_sort1 field is nulled
   * separately.
   */
  private View sort1View;

  private View sort2View;

  private View sort3View;

  /**
   * The search view has no matching fragment field, so this reference is the only handle unbind
   * has to detach its listener.
   */
  private View searchView;

  @UiThread
  public ClientMemberFragment_ViewBinding(final ClientMemberFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.lin_my_crm = Utils.findRequiredViewAsType(source, R.id.lin_my_crm, "field 'lin_my_crm'", LinearLayout.class);
    target.lin_clue_client = Utils.findRequiredViewAsType(source, R.id.lin_clue_client, "field 'lin_clue_client'", LinearLayout.class);
    target.tv_today_add1 = Utils.findRequiredViewAsType(source, R.id.tv_today_add1, "field 'tv_today_add1'", TextView.class);
    target.tv_today_add2 = Utils.findRequiredViewAsType(source, R.id.tv_today_add2, "field 'tv_today_add2'", TextView.class);
    target.tv_today_add3 = Utils.findRequiredViewAsType(source, R.id.tv_today_add3, "field 'tv_today_add3'", TextView.class);
    target.tv_today_add4 = Utils.findRequiredViewAsType(source, R.id.tv_today_add4, "field 'tv_today_add4'", TextView.class);
    target.tv_today_add5 = Utils.findRequiredViewAsType(source, R.id.tv_today_add5, "field 'tv_today_add5'", TextView.class);
    target.tv_today_add6 = Utils.findRequiredViewAsType(source, R.id.tv_today_add6, "field 'tv_today_add6'", TextView.class);
    target.tv_today_add7 = Utils.findRequiredViewAsType(source, R.id.tv_today_add7, "field 'tv_today_add7'", TextView.class);
    target.client_linear = Utils.findRequiredViewAsType(source, R.id.client_linear, "field 'client_linear'", LinearLayout.class);
    target.relative3 = Utils.findRequiredViewAsType(source, R.id.relative3, "field 'relative3'", RelativeLayout.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // then given a listener; the description names both uses, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1' and method 'onClick'");
    target.tv_sort1 = Utils.castView(view, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    sort1View = view;
    // The debouncing listener drops clicks on bound views that arrive before the main thread has
    // finished with the first one, so rapid taps reach onClick once.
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
    view = Utils.findRequiredView(source, R.id.tv_sort3, "field 'tv_sort3' and method 'onClick'");
    target.tv_sort3 = Utils.castView(view, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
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
    ClientMemberFragment target = this.target;
    // Nulling this.target before touching the fields makes a second unbind fail fast instead of
    // acting on the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_my_crm = null;
    target.lin_clue_client = null;
    target.tv_today_add1 = null;
    target.tv_today_add2 = null;
    target.tv_today_add3 = null;
    target.tv_today_add4 = null;
    target.tv_today_add5 = null;
    target.tv_today_add6 = null;
    target.tv_today_add7 = null;
    target.client_linear = null;
    target.relative3 = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;
    target.tv_sort3 = null;

    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
