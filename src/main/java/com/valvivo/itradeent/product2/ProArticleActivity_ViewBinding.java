/*
 * Butter Knife binder for ProArticleActivity. It finds the webview in the given root view, assigns
 * it to the activity's field, and sets that field back to null on unbind.
 */
package com.valvivo.itradeent.product2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class ProArticleActivity_ViewBinding implements Unbinder {
    private ProArticleActivity target;

    @UiThread
    public ProArticleActivity_ViewBinding(ProArticleActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProArticleActivity_ViewBinding(ProArticleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or is not a DWebView, naming the
        // field in its message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", DWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProArticleActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
