/*
 * Plays one local video file passed under VIDEO_PATH with the platform MediaController, keeping
 * the screen on while playback started by play runs. onPause saves the position, and onPrepared
 * seeks back to it when the player is prepared again.
 */
package com.dalmevan.chat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dalmevan.base.activity.BaseActivity;

import prinotor.com.admini.ittade.R;

import com.gyf.immersionbar.ImmersionBar;

public class VideoActivity extends BaseActivity {
    public static final String VIDEO_PATH = "VIDEO_PATH";

    private VideoView mVideoView;
    /**
     * Playback position in milliseconds saved by onPause; 0 means there is nothing to restore.
     */
    private int mSavedCurrentPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_video;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        mVideoView = (VideoView) findViewById(R.id.chat_video);
        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setVideoPath(videoPath);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.requestLayout();

                // With a saved position, say 12000 ms, the player seeks there and the value is
                // cleared, so the next prepare calls play instead. The seek alone does not start
                // playback.
                if (mSavedCurrentPosition != 0) {
                    mVideoView.seekTo(mSavedCurrentPosition);
                    mSavedCurrentPosition = 0;
                } else {
                    play();
                }
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.setKeepScreenOn(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before pausing, so that onPrepared can seek back.
        mSavedCurrentPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also clears keep-screen-on, which onPause leaves set.
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    private void play() {
        mVideoView.start();
        mVideoView.setKeepScreenOn(true);
    }

    private void pause() {
        mVideoView.pause();
        mVideoView.setKeepScreenOn(false);
    }


}
