// Stand-in for the Tencent LiteAV live-push SDK, an outside service that can't be had here (its
// AAR is large and native): the settings of a push, kept as given so they can be read back.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    private boolean touchFocus;
    private Bitmap pauseImg;
    private int pauseImgTime;
    private int pauseImgFps;
    private int pauseFlag;
    private boolean ans;
    private int volumeType;
    private boolean autoAdjustBitrate;
    private int connectRetryCount = 3;
    private int connectRetryInterval = 3;
    private boolean screenCaptureAutoRotate;
    private int homeOrientation = 1;

    public void setTouchFocus(boolean touchFocus) { this.touchFocus = touchFocus; }
    public boolean isTouchFocus() { return touchFocus; }

    public void setPauseImg(Bitmap pauseImg) { this.pauseImg = pauseImg; }
    public Bitmap getPauseImg() { return pauseImg; }

    /** How long (s) and at what frame rate the pause image is sent while paused. */
    public void setPauseImg(int time, int fps) {
        this.pauseImgTime = time;
        this.pauseImgFps = fps;
    }
    public int getPauseImgTime() { return pauseImgTime; }
    public int getPauseImgFps() { return pauseImgFps; }

    public void setPauseFlag(int pauseFlag) { this.pauseFlag = pauseFlag; }
    public int getPauseFlag() { return pauseFlag; }

    public void enableANS(boolean enable) { this.ans = enable; }
    public boolean isANSEnabled() { return ans; }

    public void setVolumeType(int volumeType) { this.volumeType = volumeType; }
    public int getVolumeType() { return volumeType; }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) { this.autoAdjustBitrate = autoAdjustBitrate; }
    public boolean isAutoAdjustBitrate() { return autoAdjustBitrate; }

    public void setConnectRetryCount(int connectRetryCount) { this.connectRetryCount = connectRetryCount; }
    public int getConnectRetryCount() { return connectRetryCount; }

    public void setConnectRetryInterval(int connectRetryInterval) { this.connectRetryInterval = connectRetryInterval; }
    public int getConnectRetryInterval() { return connectRetryInterval; }

    public void enableScreenCaptureAutoRotate(boolean enable) { this.screenCaptureAutoRotate = enable; }
    public boolean isScreenCaptureAutoRotate() { return screenCaptureAutoRotate; }

    /** 1: portrait (home button below), 0: landscape (home button right). */
    public void setHomeOrientation(int homeOrientation) { this.homeOrientation = homeOrientation; }
    public int getHomeOrientation() { return homeOrientation; }
}
