/*
 * Binds JoinActSuccessActivity. The hint text and live button go into the activity's fields, while
 * the calendar and back buttons only get debouncing click listeners that call the activity's
 * onClick. The two button views are kept so unbind can remove their listeners, and unbind also
 * clears the two fields.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class JoinActSuccessActivity_ViewBinding implements Unbinder {
    private JoinActSuccessActivity target;

    private View btnAddCalendarView;
    private View btnBackView;

    @UiThread
    public JoinActSuccessActivity_ViewBinding(JoinActSuccessActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinActSuccessActivity_ViewBinding(final JoinActSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Looked up and cast in one step, so a missing view or a wrong type fails here.
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.btn_open_live = Utils.findRequiredViewAsType(source, R.id.btn_open_live, "field 'btn_open_live'", Button.class);
        // No field is assigned for this button; only its click is wired.
        view = Utils.findRequiredView(source, R.id.btn_add_calendar, "method 'onClick'");
        btnAddCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_, "method 'onClick'");
        btnBackView = view;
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
        JoinActSuccessActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hint = null;
        target.btn_open_live = null;

        btnAddCalendarView.setOnClickListener(null);
        btnAddCalendarView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
