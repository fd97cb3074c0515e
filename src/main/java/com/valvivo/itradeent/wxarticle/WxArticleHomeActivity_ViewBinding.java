/*
 * Connects WxArticleHomeActivity's four view fields to its layout and sends clicks on btn_edit,
 * tv_hint_edit, tv_text and tv_video to the activity's onClick; unbind reverses both. The
 * one-argument constructor searches from the decor view. A lookup fails with an exception naming
 * the field when an id is missing or the view has the wrong type.
 */
package com.valvivo.itradeent.wxarticle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class WxArticleHomeActivity_ViewBinding implements Unbinder {
  private WxArticleHomeActivity target;

  /**
   * The clickable views are kept here so unbind can clear their listeners; tv_video has no
   * activity field, so this is its only reference.
   */
  private View btnEditView;

  private View hintEditView;

  private View tvTextView;

  private View tvVideoView;

  @UiThread
  public WxArticleHomeActivity_ViewBinding(WxArticleHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxArticleHomeActivity_ViewBinding(final WxArticleHomeActivity target, View source) {
    this.target = target;

    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onClick'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", TextView.class);
    btnEditView = view;
    // A repeat tap before the listener's re-enable post runs on the main thread is ignored, so a
    // double tap does not launch the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_edit, "field 'tv_hint_edit' and method 'onClick'");
    target.tv_hint_edit = Utils.castView(view, R.id.tv_hint_edit, "field 'tv_hint_edit'", TextView.class);
    hintEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onClick'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    tvVideoView = view;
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
    WxArticleHomeActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_content = null;
    target.btn_edit = null;
    target.tv_hint_edit = null;
    target.tv_text = null;

    // Clearing the listeners stops the views from calling into the activity after unbind.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    hintEditView.setOnClickListener(null);
    hintEditView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
