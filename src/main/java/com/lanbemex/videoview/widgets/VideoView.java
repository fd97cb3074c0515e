/*
 * Wraps the platform video view with its own state machine, so callers can ask what the player is
 * doing without querying the media player. The prepared, completion and error callbacks are taken
 * over once in init. Each updates currentState first, then forwards to the listener stored by the
 * matching overridden setter. start, pause, stopPlayback and setVideoPath move the state and start
 * or stop a repeating main-thread tick that feeds the playing listener. A start() made while
 * loading is remembered and replayed when preparation ends.
 */
package com.lanbemex.videoview.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * The course and video screens' player: the platform VideoView with the state it is in
 * (getCurrentState), a buffering flag the controller keeps (isCaching / setCaCheStatue), and a
 * listener called every half second while playing, which MmediaController uses to move the time
 * label and the seek bar.
 */
public class VideoView extends android.widget.VideoView {
    /**
     * State codes returned by getCurrentState; currentState only ever holds the values assigned in
     * this class.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Milliseconds between two playing ticks.
     */
    private static final long PLAYING_INTERVAL = 500;

    public interface OnPlayingListener {
        void onPlaying();
    }

    /**
     * setVideoPath moves it to preparing; after that only the wrapped callbacks and the control
     * methods change it.
     */
    private int currentState = STATE_IDLE;
    /**
     * start() was asked before the video was ready; it plays once prepared.
     */
    private boolean startWhenPrepared;
    /**
     * Only stored here: setVideoPath and stopPlayback clear it, and every other change comes
     * through setCaCheStatue.
     */
    private boolean caching;
    private OnPlayingListener onPlayingListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    /**
     * Bound to the main looper, so each tick runs on the UI thread where the listener updates
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick schedules the next one and stops by itself once the state leaves playing; pause,
     * completion, error, stop and detach also remove any pending tick.
     */
    private final Runnable playingTick = new Runnable() {
        @Override
        public void run() {
            if (currentState != STATE_PLAYING) {
                return;
            }
            // The listener divides by the duration, so it waits until the duration is known.
            if (onPlayingListener != null && getDuration() > 0) {
                onPlayingListener.onPlaying();
            }
            handler.postDelayed(this, PLAYING_INTERVAL);
        }
    };

    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The public setter below only stores the caller's listener, so the state is already
        // prepared when the caller's callback runs.
        super.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // Runs after the caller's onPrepared, so that callback can cancel the pending start by
            // calling pause(), which clears the flag.
            if (startWhenPrepared) {
                start();
            }
        });
        super.setOnCompletionListener(mp -> {
            currentState = STATE_PLAYBACK_COMPLETED;
            startWhenPrepared = false;
            handler.removeCallbacks(playingTick);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        super.setOnErrorListener((mp, what, extra) -> {
            currentState = STATE_ERROR;
            startWhenPrepared = false;
            handler.removeCallbacks(playingTick);
            // Returns false when no listener is set or the listener does not handle the error,
            // leaving the platform view to react in its own way.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        // Set after the path is handed over, and both flags are cleared so nothing from the
        // previous video carries over.
        currentState = STATE_PREPARING;
        startWhenPrepared = false;
        caching = false;
    }

    @Override
    public void start() {
        super.start();
        // Only these states move to playing. From idle or error, super.start() is still called but
        // the state stays as it is. While preparing, the request is remembered instead.
        if (currentState == STATE_PREPARED || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED) {
            currentState = STATE_PLAYING;
            startWhenPrepared = false;
            // Removing before posting keeps a single tick loop even when start() is called twice
            // in a row.
            handler.removeCallbacks(playingTick);
            handler.post(playingTick);
        } else if (currentState == STATE_PREPARING) {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        super.pause();
        startWhenPrepared = false;
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSED;
        }
        // Removed even when the state was not playing, so no tick is left pending.
        handler.removeCallbacks(playingTick);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        currentState = STATE_IDLE;
        startWhenPrepared = false;
        caching = false;
        handler.removeCallbacks(playingTick);
    }

    @Override
    public boolean isPlaying() {
        // Answers from the tracked state, not from the media player, so it is true at once after
        // start() in a ready state.
        return currentState == STATE_PLAYING;
    }

    /**
     * One of the STATE_ values: 1 while the video is loading, 4 when paused.
     */
    public int getCurrentState() {
        return currentState;
    }

    public boolean isCaching() {
        return caching;
    }

    public void setCaCheStatue(boolean caching) {
        this.caching = caching;
    }

    public void setOnPlayingListener(OnPlayingListener listener) {
        this.onPlayingListener = listener;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        this.onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.onCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        this.onErrorListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick before the view leaves its window, so the handler keeps no post for a
        // detached view.
        handler.removeCallbacks(playingTick);
        super.onDetachedFromWindow();
    }
}
