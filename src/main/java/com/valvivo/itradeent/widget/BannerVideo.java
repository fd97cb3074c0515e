/*
 * Plays one video in a FrameLayout that holds a VideoView, a cover image and a play button. The
 * flags prepared, playing, loading and unsupported carry state between taps and the MediaPlayer
 * callbacks, so a tap that arrives before preparation only shows a spinner, and onPrepared starts
 * playback later. A timer samples the playback position once a second into seekPosition, and
 * onPrepared seeks back to that position. A main-looper handler fades the play button out after a
 * delay, and a touch on the view fades it back in. setData must supply a path before a tap can
 * play anything.
 */
package com.valvivo.itradeent.widget;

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

import java.util.Timer;
import java.util.TimerTask;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import tracking.ClickTracker;

public class BannerVideo extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, View.OnClickListener, View.OnTouchListener {

    private VideoView videoView;
    private ImageView coverImage;
    private ImageView playButton;

    /**
     * This is the last path passed to setData. While it is empty or null, onClick logs an error
     * and does nothing.
     */
    private String videoPath;

    private RotateAnimation rotateAnimation;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAnimation;

    /**
     * 视频是否准备好播放
     */
    private boolean prepared = false;
    /**
     * 视频是否处于播放状态
     */
    public boolean playing = false;
    /**
     * 是否不支持播放此视频
     */
    public boolean unsupported = false;
    /**
     * 是否正在加载
     */
    private boolean loading = false;
    /**
     * 播放进度
     */
    private int seekPosition = 0;

    /**
     * The field is non-null only while a sampling task is scheduled. Reads and writes take this
     * object's monitor, because the TimerTask runs on the timer's own thread.
     */
    private Timer progressTimer;
    private PlayListener playListener;

    public BannerVideo(Context context) {
        super(context);
        initView();

    }

    /**
     * The message code the handler treats as "fade the play button out".
     */
    private static final int HIDE_VIEW = 1001;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler;

    /**
     * isPlaying is called when playback is started, and also when a tap on an unprepared video
     * only requests playback. onCompletion is called when the video reaches its end.
     */
    public interface PlayListener {
        void onCompletion();

        void isPlaying();
    }

    /**
     * Besides stopping sampling, this resets seekPosition to 0, so the next onPrepared starts from
     * the beginning and does not seek.
     */
    private synchronized void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        seekPosition = 0;
    }

    public BannerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The animation is built once and reused. The button is disabled while it fades, then set GONE
     * with alpha 0, and that GONE state is what onTouch checks for. Because fillAfter is false,
     * the view's own alpha and visibility decide its final look.
     */
    private void fadeOutPlayButton() {
        if (playButton == null) return;
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);//创建对象
            fadeOutAnimation.setDuration(500);//设置持续时间
            fadeOutAnimation.setFillAfter(false);//结束后的状态是否保持此时的状态
            fadeOutAnimation.setRepeatMode(Animation.RESTART);//设置重复的模式
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    playButton.setEnabled(false);
                    playButton.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (playButton == null) {
                        return;
                    }
                    playButton.setVisibility(View.GONE);
                    playButton.setEnabled(true);
                    playButton.setAlpha(0f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });//设置监听
        }
        playButton.startAnimation(fadeOutAnimation);
    }

    /**
     * The 500 ms start offset delays the fade-in, so the button is fully shown about 1000 ms after
     * the call. It stays disabled-free and reaches alpha 1 in onAnimationEnd.
     */
    public void fadeInPlayButton() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);//创建对象
            fadeInAnimation.setDuration(500);//设置持续时间
            fadeInAnimation.setFillAfter(false);//结束后的状态是否保持此时的状态
            fadeInAnimation.setRepeatMode(Animation.RESTART);//设置重复的模式
            fadeInAnimation.setStartOffset(500);//设置开始前的延迟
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
                    playButton.setAlpha(1.0f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });//设置监听
        }
        playButton.startAnimation(fadeInAnimation);
    }

    /**
     * Spins the play button about its centre once every 500 ms, with no end. Only
     * cancelPlayButtonAnimation stops it.
     */
    private void showLoadingAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);//设置动画持续周期
            rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
            rotateAnimation.setRepeatMode(Animation.RESTART);//动画重复模式
        }
        playButton.startAnimation(rotateAnimation);
    }

    private void cancelPlayButtonAnimation() {
        Animation animation = playButton.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Calling this while a timer already exists does nothing. The task runs at once and then every
     * 1000 ms, copying the current position. When the video is not playing, the task cancels its
     * own timer. It clears the field only if it still holds this timer, so a newer timer is left
     * in place.
     */
    private synchronized void startProgressTimer() {
        if (progressTimer == null) {
            final Timer timer = new Timer();
            progressTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (BannerVideo.this) {
                        if (videoView.isPlaying()) {
                            seekPosition = videoView.getCurrentPosition();
                        } else {
                            timer.cancel();
                            if (progressTimer == timer) {
                                progressTimer = null;
                            }
                        }
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * Both constructors call this. The info listener, which drives the buffering spinner, is
     * registered only on API 17 and later.
     */
    public void initView() {
        // The handler is bound to the main looper, so the delayed HIDE_VIEW fades always run on
        // the UI thread.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HIDE_VIEW) {
                    fadeOutPlayButton();
                }
            }
        };
        setBackgroundResource(android.R.color.black);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_layout_video, this);
        videoView = findViewById(R.id.videoView);
        coverImage = findViewById(R.id.iv_cover);
        playButton = findViewById(R.id.iv_play);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            videoView.setOnInfoListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        playButton.setOnClickListener(this);
        setOnTouchListener(this);
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (unsupported) {
            AppUtils.showToast("不支持播放此视频");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            Log.e("BannerVideo", "not have play path");
            return;
        }
        // The actual player state is read here and not the cached flag. Any pending hide is
        // removed, so the button stays visible after a pause and the new state shows.
        playing = videoView.isPlaying();

        messageHandler.removeMessages(HIDE_VIEW);
        if (playing) {
            if (loading) {
                loading = false;
            }
            playing = false;
            playButton.setImageResource(R.mipmap.ic_video_stop);
            // Pausing does not stop the timer directly. The next tick sees the player is not
            // playing and cancels itself, which leaves seekPosition at the last sampled value.
            videoView.pause();
        } else {
            // When prepared, playback starts at once and the button hides after 1500 ms. Otherwise
            // playing and loading are set, and onPrepared starts playback when preparation
            // finishes.
            if (prepared) {
                playing = true;
                videoView.start();
                startProgressTimer();
                coverImage.setVisibility(View.GONE);
                messageHandler.sendEmptyMessageDelayed(HIDE_VIEW, 1500);
                playButton.setImageResource(R.mipmap.ic_video_playing);
            } else {
                playing = true;
                loading = true;
                playButton.setImageResource(R.mipmap.ic_video_loading);
                showLoadingAnimation();
            }
            if (playListener != null) {
                playListener.isPlaying();
            }
        }
    }

    /**
     * The call to stopProgressTimer resets the saved position to 0. The button and cover are then
     * forced fully visible and enabled, whatever animation was in progress.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playListener != null) {
            playListener.onCompletion();
        }
        stopProgressTimer();
        playButton.setImageResource(R.mipmap.ic_video_stop);
        playButton.setImageResource(R.mipmap.ic_video_stop);
        playButton.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playButton.setEnabled(true);
        playButton.setAlpha(1.0f);
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Pending hides and the timer are cancelled, but seekPosition is kept here, unlike in
     * stopProgressTimer.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        messageHandler.removeMessages(HIDE_VIEW);
        synchronized (this) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        }
    }

    /**
     * Setting unsupported makes every later tap show the toast until setData is given a new path.
     * Returning true marks the error as handled, so the player does not go on to its default error
     * handling.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playButton.setImageResource(R.mipmap.ic_video_fail);
        stopProgressTimer();
        playing = false;
        unsupported = true;
        prepared = true;
        return true;
    }


    /**
     * At buffering start the spinner is shown. At buffering end, it is cleared only if loading is
     * set, and the icon is then chosen from playing. Returning false reports the info as not
     * consumed.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                loading = true;
                playButton.setImageResource(R.mipmap.ic_video_loading);
                playButton.setAlpha(1.0f);
                playButton.setVisibility(VISIBLE);
                showLoadingAnimation();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (loading) {
                    cancelPlayButtonAnimation();
                    playButton.setVisibility(View.GONE);
                    playButton.setAlpha(0);
                    if (playing) {
                        playButton.setImageResource(R.mipmap.ic_video_playing);
                    } else {
                        playButton.setImageResource(R.mipmap.ic_video_stop);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * This starts playback only if a tap already requested it, which sets playing. For example, a
     * kept seekPosition of 12000 resumes at 12 s, and 0 starts from the beginning.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playing) {
            if (loading) {
                loading = false;
                cancelPlayButtonAnimation();
            }
            coverImage.setVisibility(View.GONE);
            playButton.setImageResource(R.mipmap.ic_video_playing);
            if (seekPosition != 0) {
                videoView.seekTo(seekPosition);
            }
            videoView.start();
            startProgressTimer();
            if (playListener != null) {
                playListener.isPlaying();
            }
            messageHandler.sendEmptyMessageDelayed(HIDE_VIEW, 1500);
        }
    }

    /**
     * This applies only while the button is GONE. The button fades in and then fades out again
     * after 2500 ms; with the 1000 ms fade-in, that leaves it fully shown for about 1500 ms.
     * Returning true consumes this touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (playButton.getVisibility() == View.GONE) {
            fadeInPlayButton();
            messageHandler.sendEmptyMessageDelayed(HIDE_VIEW, 500 + 2000);
            return true;
        }
        return false;
    }

    /**
     * videoPath must not be null, because equals is called on it. Passing the same path again
     * keeps the current state. A new path clears every flag, including unsupported, and loads the
     * URI; onPrepared then follows asynchronously.
     */
    public void setData(String videoPath) {
        if (videoPath.equals(this.videoPath)) return;
        seekPosition = 0;
        playing = false;
        loading = false;
        unsupported = false;
        prepared = false;
        this.videoPath = videoPath;
        videoView.setVideoURI(Uri.parse(videoPath));
    }

    public void setPlayListener(PlayListener listener) {
        playListener = listener;
    }

}
