/*
 * Binds DropRecordAcitivty's views by id and wires its clicks. The constructor looks up each
 * required view, casts it to its field type, and gives tv_sort1 and btn_bottom debounced listeners
 * that both forward to target.onClick. unbind undoes all of this and may run only once.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class DropRecordAcitivty_ViewBinding implements Unbinder {
    private DropRecordAcitivty target;

    private View tvSort1View;
    private View btnBottomView;

    @UiThread
    public DropRecordAcitivty_ViewBinding(DropRecordAcitivty target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DropRecordAcitivty_ViewBinding(final DropRecordAcitivty target, View source) {
        this.target = target;

        View view;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1' and method 'onClick'");
        target.tv_sort1 = Utils.castView(view, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
        tvSort1View = view;
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so a double tap does not open the dialog or the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.drop_record_rl = Utils.findRequiredViewAsType(source, R.id.drop_record_rl, "field 'drop_record_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
        target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
        btnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DropRecordAcitivty target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.searchView = null;
        target.tv_sort1 = null;
        target.drop_record_rl = null;
        target.btn_bottom = null;

        // Removes the listeners and clears the view references, so the views no longer point back
        // to the activity through their handlers.
        tvSort1View.setOnClickListener(null);
        tvSort1View = null;
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
    }
}
