package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class NewLoginSucceedActivity_ViewBinding implements Unbinder {
    private NewLoginSucceedActivity target;

    @UiThread
    public NewLoginSucceedActivity_ViewBinding(NewLoginSucceedActivity target) {
        // The decor view is searched, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLoginSucceedActivity_ViewBinding(NewLoginSucceedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type; the quoted field name appears
        // in that error.
        target.iv_but = Utils.findRequiredViewAsType(source, R.id.iv_but, "field 'iv_but'", ImageView.class);
        target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLoginSucceedActivity target = this.target;
        // A second unbind call throws here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_but = null;
        target.tv_skip = null;
        target.tv_head = null;
        target.tv_content = null;
    }
}
