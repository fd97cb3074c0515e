// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// keeps the message list's voice player so a voice message can be replayed from its start,
// e.g. when the audio route switches to the earpiece.
package cn.jiguang.imui.messages;

import android.media.MediaPlayer;

public class ViewHolderController {
    private static ViewHolderController sInstance;
    private MediaPlayer mMediaPlayer;

    public static synchronized ViewHolderController getInstance() {
        if (sInstance == null) sInstance = new ViewHolderController();
        return sInstance;
    }

    public void setMediaPlayer(MediaPlayer player) {
        mMediaPlayer = player;
    }

    /** Restarts the voice message being played from its beginning. */
    public void replayVoice() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
        }
    }

    public void release() {
        mMediaPlayer = null;
    }
}
