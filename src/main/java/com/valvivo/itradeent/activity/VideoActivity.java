/*
 * Plays a video whose path arrives in the launching intent, inside a toolbar screen whose app bar
 * is made transparent and then hidden. onCreate hands the bound views and the player to an
 * MmediaController, then sets the path and starts playback. On each configuration change the
 * controller's orientation mode and the window's full-screen flags are switched together from the
 * requested orientation.
 */
package com.valvivo.itradeent.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbemex.videoview.widgets.MmediaController;
import com.lanbemex.videoview.widgets.VideoView;
import com.dalmevan.base.activity.ToolbarActivity;

import prinotor.com.admini.ittade.R;

/*
 * 视频播放界面
 */
public class VideoActivity extends ToolbarActivity {

  @BindView(R.id.videoView)
  public VideoView videoView;

  @BindView(R.id.player_parent)
  public RelativeLayout player_parent;

  @BindView(R.id.appbar)
  public AppBarLayout appBarLayout;

  @BindView(prinotor.com.admini.ittade.R.id.content)
  public View contentView;

  public MmediaController mmediaController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getExtras() is null for an intent without extras, so this screen must be started with a
    // bundle; the title falls back to the literal when the key is absent.
    setTitle(getIntent().getExtras().getString("title", "视频介绍"));
    tv_title.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
    hideTitleLine(false);
    appBarLayout.setBackgroundResource(R.color.transparent);
    appBarLayout.setVisibility(View.GONE);
    toolbar.setBackgroundResource(R.color.transparent);
    mmediaController = new MmediaController(this)
      .setTitleBar(appBarLayout )
      .setContentView(contentView)
      .setPlayerParent(player_parent)
      .setCanFull(true)
      .setPlayer(videoView)
      .build();
    // The "context" extra holds the video path; if the key is missing, getString returns null and
    // that is passed to the player.
    videoView.setVideoPath(getIntent().getExtras().getString("context"));
    videoView.start();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Uses the requested orientation, not newConfig: when landscape was requested, notLandscape is
    // false, so the controller gets false and fullScreen(true) runs; any other request gives the
    // reverse.
    boolean notLandscape = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    mmediaController.switchOrientation(notLandscape);
    fullScreen(!notLandscape);
  }

  /**
   * Reads the current window attributes and changes only the fullscreen bit, so other flags
   * survive; true also lets the layout extend past screen limits, false clears both.
   */
  public void fullScreen(boolean full) {
    if (full) {
      final WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else {
      final WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
  }

  /**
   * Layout resource supplied to the base activity.
   */
  @Override
  public int getLayout() {
    return R.layout.activity_video;
  }

}
