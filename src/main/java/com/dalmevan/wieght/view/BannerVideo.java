/*
 * Shows a video with a cover image and one play button that acts as play, pause, loading and error
 * indicator. Tapping the button with nothing playing either starts the prepared video or records a
 * play request, which onPrepared carries out. The isPrepared, isPlaying and isLoading flags are
 * shared by the click handler and the MediaPlayer callbacks, and they pick each icon. Main-looper
 * message 1001 fades the button out after playback starts or pauses, and a touch on the frame
 * while the button is hidden fades it back in. setData must run first, because clicks with an
 * empty path only log.
 */
package com.dalmevan.wieght.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import tracking.ClickTracker;

public class BannerVideo extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, View.OnClickListener, View.OnTouchListener {
    private ImageView coverImage;

    private ImageView playButton;

    private VideoView videoView;

    private String videoPath;

    /**
     * Once true it is never reset here; onError sets it too, so a later onPrepared returns early.
     */
    private boolean isPrepared = false;

    /**
     * While the video is not prepared, true means "play was requested" rather than actual
     * playback.
     */
    private boolean isPlaying = false;

    /**
     * Only onError sets this, and nothing in this class clears it, so after any error a click only
     * shows a toast.
     */
    public boolean hasError = false;

    /**
     * Set while the spinning loading icon is shown, whether from a click before preparation or
     * from buffering.
     */
    private boolean isLoading = false;

    @SuppressLint("HandlerLeak")
    private Handler handler;


    private RotateAnimation animation;

    private AlphaAnimation fadeOutAnimation;

    private AlphaAnimation fadeInAnimation;

    private PlayListener playListener;

    public BannerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerVideo(Context context) {
        super(context);
        initViews();
    }

    /**
     * The animation is built once and reused. The button is disabled while fading and hidden at
     * the end, and because fillAfter is false the setAlpha calls fix its final look.
     */
    private void fadeOutPlayButton() {
        if (playButton == null) {
            return;
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1,0);
            fadeOutAnimation.setDuration(500);
            fadeOutAnimation.setFillAfter(false);
            fadeOutAnimation.setRepeatMode(Animation.RESTART);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    playButton.setEnabled(false);
                    playButton.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (playButton == null) {
                        return;
                    }
                    playButton.setVisibility(GONE);
                    playButton.setAlpha(0f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        playButton.startAnimation(fadeOutAnimation);
    }

    /**
     * Waits 500 ms, fades in over 500 ms, and only enables the button at the end, so it is fully
     * visible about 1000 ms after the touch.
     */
    private void fadeInPlayButton() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0,1);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setFillAfter(false);
            fadeInAnimation.setRepeatMode(Animation.RESTART);
            fadeInAnimation.setStartOffset(500);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (playButton == null) {
                        return;
                    }
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setAlpha(0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (playButton == null) {
                        return;
                    }
                    playButton.setEnabled(true);
                    playButton.setAlpha(1f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        playButton.startAnimation(fadeInAnimation);
    }

    /**
     * Spins the button about its centre, one turn per 500 ms, forever; only cancelAnimation or
     * another startAnimation stops it.
     */
    private void startRotateAnimation() {
        if (animation == null) {
            animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
        }
        playButton.startAnimation(animation);
    }

    /**
     * Cancels whatever animation the button currently holds, whether spin or fade.
     */
    private void cancelAnimation() {
        Animation animation = playButton.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Called by both constructors; the handler lives on the main looper, so the delayed fade runs
     * on the UI thread.
     */
    public void initViews() {
        // Message 1001 fades out the play button after a delay
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    hidePlayButton(BannerVideo.this);
                }
            }
        };
        setBackgroundResource(android.R.color.black);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_layout_video, this);
        videoView = findViewById(R.id.videoView);
        coverImage = findViewById(R.id.iv_cover);
        playButton = findViewById(R.id.iv_play);
        // The info listener is only registered on API 17 and above, so buffering icons only appear
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(this);
        }
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        playButton.setOnClickListener(this);
        setOnTouchListener(this);
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    /**
     * The branches rely on videoView.isPlaying() rather than the field, so a pending request that
     * has not yet started playing falls through to the prepared or unprepared branch. Any queued
     * fade is cleared first so each tap restarts the 1500 ms timer.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        if (hasError) {
            AppUtils.showToast("不支持播放此视频");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            Log.e("BannerVideo", "not have play path");
            return;
        }
        isPlaying = videoView.isPlaying();
        handler.removeMessages(1001);
        if (isPlaying) {
            // A pause during buffering drops the loading state so a later BUFFERING_END leaves the
            // icon alone.
            if (isLoading) {
                isLoading = false;
            }
            isPlaying = false;
            playButton.setImageResource(R.drawable.ic_video_stop);
            videoView.pause();
            handler.sendEmptyMessageDelayed(1001, 1500);
        } else if (isPrepared) {
            isPlaying = true;
            videoView.start();
            if (playListener != null) {
                playListener.isPlaying();
            }
            coverImage.setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(1001, 1500);
            playButton.setImageResource(R.drawable.ic_video_playing);
        } else {
            isPlaying = true;
            isLoading = true;
            playButton.setImageResource(R.drawable.ic_video_loading);
            startRotateAnimation();
        }
    }

    /**
     * isPrepared stays true, so the next click restarts the video directly through the prepared
     * branch.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (playListener != null) {
            playListener.onCompletion();
        }
        playButton.setImageResource(R.drawable.ic_video_stop);
        playButton.setEnabled(true);
        playButton.setVisibility(VISIBLE);
        playButton.setAlpha(1f);
        isPlaying = false;
        coverImage.setVisibility(VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending fade so the handler does not animate a detached view.
        handler.removeMessages(1001);
    }

    /**
     * Returning true tells VideoView the error is handled, so it shows no error dialog and calls
     * no completion listener. Setting isPrepared makes any later onPrepared a no-op.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playButton.setImageResource(R.drawable.ic_video_fail);
        isPlaying = false;
        hasError = true;
        isPrepared = true;
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                isLoading = true;
                playButton.setImageResource(R.drawable.ic_video_loading);
                playButton.setAlpha(1f);
                playButton.setVisibility(VISIBLE);
                startRotateAnimation();
                break;
            }
            // This only acts if a loading state was entered; the button is hidden and its icon is
            // reset to match isPlaying for the next time it is shown.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                if (isLoading) {
                    cancelAnimation();
                    playButton.setVisibility(GONE);
                    playButton.setAlpha(0f);
                    if (isPlaying) {
                        playButton.setImageResource(R.drawable.ic_video_playing);
                    } else {
                        playButton.setImageResource(R.drawable.ic_video_stop);
                    }
                }
                break;
            }
        }

        // Returning false leaves the info event unhandled for the platform.
        return false;
    }

    /**
     * The guard ignores repeat preparations. Without a pending play request the video stays paused
     * behind the cover.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (isPrepared) {
            return;
        }
        isPrepared = true;
        if (isPlaying) {
            if (isLoading) {
                isLoading = false;
                cancelAnimation();
            }
            coverImage.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_video_playing);
            videoView.start();
            if (playListener != null) {
                playListener.isPlaying();
            }
            handler.sendEmptyMessageDelayed(1001, 1500);

        }
    }

    /**
     * The touch is consumed only when the button is hidden, so taps reach the button when it is
     * visible. The 2500 ms hide leaves about 1500 ms after the fade-in ends at 1000 ms.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (playButton.getVisibility() == GONE) {
            fadeInPlayButton();
            handler.sendEmptyMessageDelayed(1001, 2500);
            return true;
        }
        return false;
    }

    /**
     * Static entry point used by the handler's 1001 message.
     */
    public static void hidePlayButton(BannerVideo view) {
        view.fadeOutPlayButton();
    }

    public static ImageView getPlayButton(BannerVideo view){
        return view.playButton;
    }

    /**
     * VideoView prepares the URI asynchronously and later calls onPrepared.
     */
    public void setData(String videoPath) {
        this.videoPath = videoPath;
        videoView.setVideoURI(Uri.parse(videoPath));
    }

    /**
     * isPlaying() is called each time playback starts, from either a click or onPrepared, and
     * onCompletion() is called when the video ends.
     */
    public interface PlayListener {
        void isPlaying();

        void onCompletion();
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

}
