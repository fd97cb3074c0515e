/*
 * Butter Knife view binding for PaySelectActivity. It looks up five views by id, stores them in
 * the activity's public fields, and routes clicks on the bottom button and both payment labels to
 * the activity's onClick. The three clickable views are also kept here so that unbind can detach
 * their listeners and drop every reference. Each binding can be unbound only once; a second unbind
 * throws.
 */
package com.valvivo.itradeent.paymoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class PaySelectActivity_ViewBinding implements Unbinder {
    private PaySelectActivity target;

    private View bottomButtonView;
    private View payAliView;
    private View payWxView;

    @UiThread
    public PaySelectActivity_ViewBinding(PaySelectActivity target) {
        // The one-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the layout; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
        target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
        bottomButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
        // run its posted re-enable, so a fast double tap on the pay button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_ali, "field 'tv_pay_ali' and method 'onClick'");
        target.tv_pay_ali = Utils.castView(view, R.id.tv_pay_ali, "field 'tv_pay_ali'", TextView.class);
        payAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_wx, "field 'tv_pay_wx' and method 'onClick'");
        target.tv_pay_wx = Utils.castView(view, R.id.tv_pay_wx, "field 'tv_pay_wx'", TextView.class);
        payWxView = view;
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
        // target is cleared before anything else, so a second call finds null and throws.
        PaySelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_bottom = null;
        target.tv_content = null;
        target.tv_money = null;
        target.tv_pay_ali = null;
        target.tv_pay_wx = null;

        // Removing the listeners means the views no longer hold the activity through the anonymous
        // listener classes.
        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;
        payAliView.setOnClickListener(null);
        payAliView = null;
        payWxView.setOnClickListener(null);
        payWxView = null;
    }
}
