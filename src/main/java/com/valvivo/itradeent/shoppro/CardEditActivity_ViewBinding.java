/*
 * Connects a CardEditActivity's view fields to views found in a layout, and sends clicks on three
 * views to the activity's onClick. The constructors look up each required view by id and assign it
 * to a typed field on the target. The three clickable views get debouncing listeners and are also
 * kept here, so that unbind can detach those listeners later. unbind may run only once: it nulls
 * every bound field and listener, and a second call throws.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.FlowLayout;

import prinotor.com.admini.ittade.R;

public class CardEditActivity_ViewBinding implements Unbinder {
    private CardEditActivity target;
    private View viewRlEditBasic;
    private View viewTvEditDesc;
    private View viewTvAddLabel;

    @UiThread
    public CardEditActivity_ViewBinding(CardEditActivity target) {
        // Searches the whole window decor view, so it only works once the activity's content view
        // has been set. Otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardEditActivity_ViewBinding(final CardEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has a different
        // type. The quoted text names the field in that error.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", FlowLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
        target.tv_label_desc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tv_label_desc'", TextView.class);
        target.tv_hint_label1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_label1, "field 'tv_hint_label1'", TextView.class);
        target.tv_hint_label2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_label2, "field 'tv_hint_label2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_edit_basic, "method 'onClick'");
        // Kept only so unbind can remove the listener. The local variable view is reused for all
        // three clickable views.
        viewRlEditBasic = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share the activity's single onClick. It receives the clicked
                // view, so it can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_desc, "method 'onClick'");
        viewTvEditDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onClick'");
        viewTvAddLabel = view;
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
        CardEditActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails fast here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_name = null;
        target.ll_tag = null;
        target.editText = null;
        target.recyclerView = null;
        target.flowlayout = null;
        target.tv_label_desc = null;
        target.tv_hint_label1 = null;
        target.tv_hint_label2 = null;

        // Removing the listeners drops the anonymous listeners' references to the activity held by
        // these views.
        viewRlEditBasic.setOnClickListener(null);
        viewRlEditBasic = null;
        viewTvEditDesc.setOnClickListener(null);
        viewTvEditDesc = null;
        viewTvAddLabel.setOnClickListener(null);
        viewTvAddLabel = null;
    }
}
