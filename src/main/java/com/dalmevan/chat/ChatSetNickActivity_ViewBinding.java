/*
 * Binds ChatSetNickActivity's search field and length counter by resource id when constructed, and
 * clears both fields in unbind. Each lookup throws at bind time if its id is missing or the view
 * has the wrong class. unbind throws if called a second time.
 */
package com.dalmevan.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.SearchView;

import prinotor.com.admini.ittade.R;

public class ChatSetNickActivity_ViewBinding implements Unbinder {
  private ChatSetNickActivity target;

  @UiThread
  public ChatSetNickActivity_ViewBinding(ChatSetNickActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSetNickActivity_ViewBinding(ChatSetNickActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.redact_nickname_tvlength = Utils.findRequiredViewAsType(source, R.id.redact_nickname_tvlength, "field 'redact_nickname_tvlength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSetNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.redact_nickname_tvlength = null;
  }
}
