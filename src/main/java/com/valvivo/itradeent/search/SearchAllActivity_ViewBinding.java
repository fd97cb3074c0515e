/*
 * Connects SearchAllActivity's view fields to views under a root view and sends clicks on the
 * delete and cancel buttons to the activity's onClick. The constructor looks up each required view
 * by id and writes it straight into the activity's fields. unbind undoes this by nulling those
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.valvivo.itradeent.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.widget.SearchView;

import prinotor.com.admini.ittade.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind uses it as its "already cleared" marker.
     */
    private SearchAllActivity target;

    /**
     * Kept only so unbind can detach the delete button's listener.
     */
    private View viewBtnDelete;

    /**
     * The cancel button has no field in the activity, so this reference is the only handle for
     * clearing its listener.
     */
    private View viewBtnCancel;

    @UiThread
    public SearchAllActivity_ViewBinding(SearchAllActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set; otherwise the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        View view;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.history_title = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'history_title'", TextView.class);
        target.lin_layout1 = Utils.findRequiredViewAsType(source, R.id.lin_layout1, "field 'lin_layout1'", LinearLayout.class);
        target.lin_layout2 = Utils.findRequiredViewAsType(source, R.id.lin_layout2, "field 'lin_layout2'", LinearLayout.class);
        target.rl_search_key = Utils.findRequiredView(source, R.id.rl_search_key, "field 'rl_search_key'");
        target.mFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'mFlowLayout1'", FlowLayout.class);
        target.mFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'mFlowLayout2'", FlowLayout.class);
        target.recycle_key = Utils.findRequiredViewAsType(source, R.id.recycle_key, "field 'recycle_key'", RecyclerView.class);
        // The delete button is both a field and a click target, so it is found once here and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
        viewBtnDelete = view;
        // The debouncing listener drops rapid repeat taps before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The cancel button id is the app R id (the decompiler had given it to the Sobot SDK R class)
        view = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.btn_cancel, "method 'onClick'");
        // Only the listener is needed for cancel, so nothing is stored in the activity.
        viewBtnCancel = view;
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
        SearchAllActivity target = this.target;
        // A second unbind call on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call is caught by the check above.
        this.target = null;

        target.searchView = null;
        target.history_title = null;
        target.lin_layout1 = null;
        target.lin_layout2 = null;
        target.rl_search_key = null;
        target.mFlowLayout1 = null;
        target.mFlowLayout2 = null;
        target.recycle_key = null;
        target.btn_delete = null;

        // Removing the listeners also drops their captured reference to the activity.
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
