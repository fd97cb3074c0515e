/*
 * Looks up the views of an AddSneakActivity layout by id inside a source view and stores them in
 * the activity's fields. Six of those views (btn_bottom, tv_prefix, edit_input6, edit_input3,
 * edit_input9 and tv_form) also get debouncing click listeners that all forward to the activity's
 * single OnClick(View). The constructor runs once, on the UI thread, and fills every field. unbind
 * later nulls those fields and detaches the listeners. The binding keeps its own references to the
 * six clickable views so unbind can reach them after the activity's fields are cleared.
 */
package com.valvivo.itradeent.channel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddSneakActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared, so a second unbind
   * throws.
   */
  private AddSneakActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same View also sits in the activity's
   * field, which unbind nulls first.
   */
  private View btnBottomView;

  private View tvPrefixView;

  private View editInput6View;

  private View editInput3View;

  private View editInput9View;

  private View tvFormView;

  @UiThread
  public AddSneakActivity_ViewBinding(AddSneakActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSneakActivity_ViewBinding(final AddSneakActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string only
    // feeds that error message. The lookup is untyped first so one reference can be cast into the
    // field, given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    btnBottomView = view;
    // Each listener forwards to the same OnClick(View), so the activity must tell the sources
    // apart by view id. The debouncing base class drops further clicks until the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler use the one-step typed lookup, which fails with an error
    // naming the field when the view is missing or of another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tv_prefix' and method 'OnClick'");
    target.tv_prefix = Utils.castView(view, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
    tvPrefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_input6, "field 'edit_input6' and method 'OnClick'");
    // Cast to TextView rather than EditText and made clickable, so taps on it reach OnClick like a
    // button.
    target.edit_input6 = Utils.castView(view, R.id.edit_input6, "field 'edit_input6'", TextView.class);
    editInput6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.edit_input1 = Utils.findRequiredViewAsType(source, R.id.edit_input1, "field 'edit_input1'", EditText.class);
    target.edit_input2 = Utils.findRequiredViewAsType(source, R.id.edit_input2, "field 'edit_input2'", EditText.class);
    target.edit_input4 = Utils.findRequiredViewAsType(source, R.id.edit_input4, "field 'edit_input4'", EditText.class);
    target.edit_input5 = Utils.findRequiredViewAsType(source, R.id.edit_input5, "field 'edit_input5'", EditText.class);
    target.edit_input7 = Utils.findRequiredViewAsType(source, R.id.edit_input7, "field 'edit_input7'", EditText.class);
    target.edit_input8 = Utils.findRequiredViewAsType(source, R.id.edit_input8, "field 'edit_input8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_input3, "field 'edit_input3' and method 'OnClick'");
    target.edit_input3 = Utils.castView(view, R.id.edit_input3, "field 'edit_input3'", TextView.class);
    editInput3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_input9, "field 'edit_input9' and method 'OnClick'");
    // Unlike edit_input6 and edit_input3, this clickable view is cast to EditText, so the layout
    // must supply an EditText or a subclass for this id.
    target.edit_input9 = Utils.castView(view, R.id.edit_input9, "field 'edit_input9'", EditText.class);
    editInput9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_form, "field 'tv_form' and method 'OnClick'");
    target.tv_form = Utils.castView(view, R.id.tv_form, "field 'tv_form'", TextView.class);
    tvFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_6 = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'rl_6'", RelativeLayout.class);
    target.rl_4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
    target.broker_img = Utils.findRequiredViewAsType(source, R.id.broker_img, "field 'broker_img'", ImageView.class);
    target.add_sneak_inner_name = Utils.findRequiredViewAsType(source, R.id.add_sneak_inner_name, "field 'add_sneak_inner_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled. Nulling it
    // first makes a repeated call throw instead of touching the views again.
    AddSneakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null.
    target.btn_bottom = null;
    target.tv_title = null;
    target.tv_prefix = null;
    target.edit_input6 = null;
    target.rl_1 = null;
    target.edit_input1 = null;
    target.edit_input2 = null;
    target.edit_input4 = null;
    target.edit_input5 = null;
    target.edit_input7 = null;
    target.edit_input8 = null;
    target.edit_input3 = null;
    target.edit_input9 = null;
    target.edit_content = null;
    target.tv_form = null;
    target.rl_6 = null;
    target.rl_4 = null;
    target.broker_img = null;
    target.add_sneak_inner_name = null;

    // Each listener captures the activity as target, so it is removed before the view reference is
    // dropped.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    tvPrefixView.setOnClickListener(null);
    tvPrefixView = null;
    editInput6View.setOnClickListener(null);
    editInput6View = null;
    editInput3View.setOnClickListener(null);
    editInput3View = null;
    editInput9View.setOnClickListener(null);
    editInput9View = null;
    tvFormView.setOnClickListener(null);
    tvFormView = null;
  }
}
