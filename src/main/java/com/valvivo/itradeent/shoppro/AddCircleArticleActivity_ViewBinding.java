/*
 * Binds the three views that AddCircleArticleActivity reads to its public fields, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root.
 * unbind is meant to run once, after binding.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddCircleArticleActivity_ViewBinding implements Unbinder {
    private AddCircleArticleActivity target;

    @UiThread
    public AddCircleArticleActivity_ViewBinding(AddCircleArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCircleArticleActivity_ViewBinding(AddCircleArticleActivity target, View source) {
        this.target = target;

        // A missing view or a wrong view type fails here with a message naming the field, so
        // layout ids and field types must stay in step.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
        target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
        target.iv_item_image = Utils.findRequiredViewAsType(source,R.id.iv_item_image, "field 'iv_item_image'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddCircleArticleActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tv_item_title = null;
        target.iv_item_image = null;

    }
}
