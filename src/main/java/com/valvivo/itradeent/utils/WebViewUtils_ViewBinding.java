/*
 * Binds the webView field of a WebViewUtils to the DWebView with id webview, and clears that field
 * again on unbind; a binding can be unbound only once.
 */
package com.valvivo.itradeent.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class WebViewUtils_ViewBinding implements Unbinder {
  private WebViewUtils target;

  @UiThread
  public WebViewUtils_ViewBinding(WebViewUtils target) {
    // With no source view given, the lookup searches the target's window decor view, which is the
    // whole inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewUtils_ViewBinding(WebViewUtils target, View source) {
    this.target = target;

    // The lookup is required, so a layout without a view of this id, or with one of another type,
    // fails here instead of leaving webView null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", DWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebViewUtils target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
