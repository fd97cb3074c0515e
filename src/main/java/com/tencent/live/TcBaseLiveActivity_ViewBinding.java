/*
 * Binds nine views of the live-broadcast screen into TcBaseLiveActivity's fields by id, and sends
 * clicks on four button views to the activity's onClick. The constructor runs every lookup
 * eagerly, so a missing or mistyped view fails at bind time with an exception naming the field.
 * The four clicked views have no fields on the activity; they are kept here so unbind can remove
 * their listeners. unbind clears fields and listeners once, and calling it again throws.
 */
package com.tencent.live;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.TouchRecycleView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class TcBaseLiveActivity_ViewBinding implements Unbinder {
  private TcBaseLiveActivity target;

  private View ivBtnShareView;

  private View ivBtnCameraView;

  private View ivBtnCloseView;

  private View ivBtnBgView;

  @UiThread
  public TcBaseLiveActivity_ViewBinding(TcBaseLiveActivity target) {
    // Uses the decor view as the search root, which contains these ids only after the activity has
    // set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TcBaseLiveActivity_ViewBinding(final TcBaseLiveActivity target, View source) {
    this.target = target;

    View view;
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The layout element under this id must be a Chronometer; castView throws for any other type.
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", Chronometer.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_net_hint = Utils.findRequiredViewAsType(source, R.id.tv_net_hint, "field 'tv_net_hint'", TextView.class);
    target.tv_debug_info = Utils.findRequiredViewAsType(source, R.id.tv_debug_info, "field 'tv_debug_info'", TextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
    // The layout must declare exactly these classes, or subclasses of them, for the casts to pass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", TouchRecycleView.class);
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
    // The share, camera, close and background buttons all forward to the one onClick. The
    // debouncing listener keeps a fast double tap from firing twice.
    view = Utils.findRequiredView(source, R.id.iv_btn_share, "method 'onClick'");
    ivBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_camera, "method 'onClick'");
    ivBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onClick'");
    ivBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_bg, "method 'onClick'");
    ivBtnBgView = view;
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
    TcBaseLiveActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_live_time = null;
    target.tv_people_num = null;
    target.tv_net_hint = null;
    target.tv_debug_info = null;
    target.btn_start = null;
    target.recyclerView = null;
    target.mPusherView = null;

    // Detaching each listener releases the activity reference that the listener captured from the
    // constructor's final parameter.
    ivBtnShareView.setOnClickListener(null);
    ivBtnShareView = null;
    ivBtnCameraView.setOnClickListener(null);
    ivBtnCameraView = null;
    ivBtnCloseView.setOnClickListener(null);
    ivBtnCloseView = null;
    ivBtnBgView.setOnClickListener(null);
    ivBtnBgView = null;
  }
}
