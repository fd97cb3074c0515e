// Stand-in for the Tencent LiteAV live-push SDK, an outside service that can't be had here (its
// AAR is large and native): records what was asked (the config, the push URL of each start, every
// start/stop/pause/resume/preview/capture call in `calls`) and sends no stream. startPusher
// returns 0 for an rtmp:// URL and -1 for any other (as the SDK does for a bad URL); a started push
// reports to its listener, on the main thread, the SDK's "connected" (1001) and "push begun" (1002)
// events and one status with nothing sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class TXLivePusher {

    public static final int PUSH_EVT_CONNECT_SUCC = 1001;
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_INVALID_ADDRESS = -1;

    /** Every call, oldest first, e.g. "startPusher rtmp://...", "stopPusher", across all pushers. */
    public static final List<String> calls = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String url;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean screenCapture;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        calls.add("setConfig");
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        calls.add("startCameraPreview");
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        previewView = null;
        calls.add("stopCameraPreview");
    }

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        calls.add("setBeautyFilter " + style + "," + beautyLevel + "," + whiteningLevel + "," + ruddyLevel);
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        calls.add("setVideoQuality " + quality);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        calls.add("switchCamera");
    }

    public int startPusher(String url) {
        calls.add("startPusher " + url);
        if (url == null || !url.trim().startsWith("rtmp://")) {
            return PUSH_ERR_INVALID_ADDRESS;
        }
        this.url = url.trim();
        pushing = true;
        paused = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener l = listener;
                if (!pushing || l == null) {
                    return;
                }
                l.onPushEvent(PUSH_EVT_CONNECT_SUCC, new Bundle());
                l.onPushEvent(PUSH_EVT_PUSH_BEGIN, new Bundle());
                Bundle status = new Bundle();
                status.putString("CPU_USAGE", "0%");
                l.onNetStatus(status);
            }
        });
        return 0;
    }

    public void stopPusher() {
        calls.add("stopPusher");
        pushing = false;
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
        calls.add("pausePusher");
        paused = true;
    }

    public void resumePusher() {
        calls.add("resumePusher");
        paused = false;
    }

    public void startScreenCapture() {
        screenCapture = true;
        calls.add("startScreenCapture");
    }

    public void stopScreenCapture() {
        screenCapture = false;
        calls.add("stopScreenCapture");
    }

    /** The URL of the current or last push, or null. */
    public String getPushUrl() {
        return url;
    }

    public boolean isPaused() {
        return paused;
    }
}
