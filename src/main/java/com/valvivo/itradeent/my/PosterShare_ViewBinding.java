/*
 * Connects PosterShare's @BindView fields and @OnClick handler to views found under a source view,
 * and undoes this in unbind. The constructor looks up each required view, assigns eight fields on
 * the target, and gives six clickable views a DebouncingOnClickListener that forwards to
 * target.OnClick. The clickable views are kept here so unbind can detach their listeners; a second
 * unbind throws.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PosterShare_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-cleared flag.
   */
  private PosterShare target;

  /**
   * Clickable views retained only so unbind can remove their listeners; left, right, tv2 and tv3
   * have no field on the target.
   */
  private View tv1View;
  private View qrHintView;
  private View leftView;
  private View rightView;
  private View tv2View;
  private View tv3View;

  @UiThread
  public PosterShare_ViewBinding(PosterShare target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterShare_ViewBinding(final PosterShare target, View source) {
    this.target = target;

    target.postershare_rel = Utils.findRequiredViewAsType(source, R.id.postershare_rel, "field 'postershare_rel'", RelativeLayout.class);
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type.
    View view = Utils.findRequiredView(source, R.id.postershare_onclick_tv1, "field 'postershare_onclick_tv1' and method 'OnClick'");
    target.postershare_onclick_tv1 = Utils.castView(view, R.id.postershare_onclick_tv1, "field 'postershare_onclick_tv1'", TextView.class);
    tv1View = view;
    // Debouncing drops a click that follows the previous one too closely, so rapid taps do not
    // start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.postshare_name = Utils.findRequiredViewAsType(source, R.id.postshare_name, "field 'postshare_name'", TextView.class);
    target.postshare_phone = Utils.findRequiredViewAsType(source, R.id.postshare_phone, "field 'postshare_phone'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.postshare_qr_code_hint, "field 'postshare_qr_code_hint' and method 'OnClick'");
    target.postshare_qr_code_hint = Utils.castView(view2, R.id.postshare_qr_code_hint, "field 'postshare_qr_code_hint'", TextView.class);
    qrHintView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.postshare_qr_code = Utils.findRequiredViewAsType(source, R.id.postshare_qr_code, "field 'postshare_qr_code'", ImageView.class);
    target.post_share_viewpager = Utils.findRequiredViewAsType(source, R.id.post_share_viewpager, "field 'post_share_viewpager'", ViewPager.class);
    target.fl_dow_img = Utils.findRequiredViewAsType(source, R.id.fl_dow_img, "field 'fl_dow_img'", FrameLayout.class);
    View view3 = Utils.findRequiredView(source, R.id.postershare_onclick_left, "method 'OnClick'");
    leftView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.postershare_onclick_right, "method 'OnClick'");
    rightView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.postershare_onclick_tv2, "method 'OnClick'");
    tv2View = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.postershare_onclick_tv3, "method 'OnClick'");
    tv3View = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first, then each retained view loses its listener, which also
    // releases the target captured by that listener.
    target.postershare_rel = null;
    target.postershare_onclick_tv1 = null;
    target.postshare_name = null;
    target.postshare_phone = null;
    target.postshare_qr_code_hint = null;
    target.postshare_qr_code = null;
    target.post_share_viewpager = null;
    target.fl_dow_img = null;

    tv1View.setOnClickListener(null);
    tv1View = null;
    qrHintView.setOnClickListener(null);
    qrHintView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
  }
}
