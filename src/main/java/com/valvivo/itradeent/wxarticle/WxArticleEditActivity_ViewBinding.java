/*
 * Wires WxArticleEditActivity's fields to views in its layout and routes clicks on seven views to
 * the activity's single onClick method; unbind reverses both. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches under any given root.
 * Each lookup fails with an exception naming the field if the id is absent or the view has another
 * type. Each clickable view is also stored here so unbind can detach its listener.
 */
package com.valvivo.itradeent.wxarticle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class WxArticleEditActivity_ViewBinding implements Unbinder {
  private WxArticleEditActivity target;

  /**
   * Clickable views are kept here as well as in the activity because tv_add_pro and iv_bottom have
   * no activity field, and unbind still needs them to clear their listeners.
   */
  private View addImgView;

  private View but1View;

  private View but2View;

  private View deleteProView;

  private View deleteProCancelView;

  private View addProView;

  private View bottomView;

  @UiThread
  public WxArticleEditActivity_ViewBinding(WxArticleEditActivity target) {
    // The decor view is used as the search root so any id in the activity's window can be found,
    // which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxArticleEditActivity_ViewBinding(final WxArticleEditActivity target, View source) {
    this.target = target;

    target.dWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'dWebView'", DWebView.class);
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    View view;
    // The view is found once and then cast, so the same object serves as both the field and the
    // click source. The description names both uses so that a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'iv_add_img' and method 'onClick'");
    target.iv_add_img = Utils.castView(view, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
    addImgView = view;
    // The debouncing listener ignores repeat clicks that arrive before its re-enable post runs on
    // the main thread. Every click target shares the activity's onClick, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_list_title = Utils.findRequiredViewAsType(source, R.id.rl_list_title, "field 'rl_list_title'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onClick'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", TextView.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onClick'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", TextView.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_pro, "field 'tv_delete_pro' and method 'onClick'");
    target.tv_delete_pro = Utils.castView(view, R.id.tv_delete_pro, "field 'tv_delete_pro'", TextView.class);
    deleteProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_pro_cancle, "field 'tv_delete_pro_cancle' and method 'onClick'");
    target.tv_delete_pro_cancle = Utils.castView(view, R.id.tv_delete_pro_cancle, "field 'tv_delete_pro_cancle'", TextView.class);
    deleteProCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_add_pro is bound for clicks only, so this class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_add_pro, "method 'onClick'");
    addProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'onClick'");
    bottomView = view;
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
    WxArticleEditActivity target = this.target;
    // The null check makes a second unbind fail loudly. target is cleared before anything else, so
    // the binding counts as unbound even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dWebView = null;
    target.ed_title = null;
    target.ed_desc = null;
    target.iv_add_img = null;
    target.rl_list_title = null;
    target.ll_content = null;
    target.but1 = null;
    target.but2 = null;
    target.recyclerView = null;
    target.tv_delete_pro = null;
    target.tv_delete_pro_cancle = null;

    // Removing the listeners, not just the references, stops a view that outlives the binding from
    // calling back into the activity.
    addImgView.setOnClickListener(null);
    addImgView = null;
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    deleteProView.setOnClickListener(null);
    deleteProView = null;
    deleteProCancelView.setOnClickListener(null);
    deleteProCancelView = null;
    addProView.setOnClickListener(null);
    addProView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
