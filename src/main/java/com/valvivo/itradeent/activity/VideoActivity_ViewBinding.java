/*
 * Assigns VideoActivity's four view fields from a root view and clears them again on unbind, with
 * no click listeners involved. The one-argument constructor uses the activity's decor view as the
 * root. unbind may be called only once.
 */
package com.valvivo.itradeent.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbemex.videoview.widgets.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class VideoActivity_ViewBinding implements Unbinder {

  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.player_parent = Utils.findRequiredViewAsType(source, R.id.player_parent, "field 'player_parent'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Looked up as a plain View with no cast, since the field's type is View.
    target.contentView = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.content, "field 'contentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.player_parent = null;
    target.appBarLayout = null;
    target.contentView = null;
  }
}
