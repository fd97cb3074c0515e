/*
 * Owns one SurfaceView, added to the window manager as an overlay 120 by 160 dp at the top end and
 * 80 dp down, plus one camera opened in show(). The camera must be open before the view is added,
 * because surfaceCreated starts the preview only when the camera is set; surfaceDestroyed stops
 * it. dismiss removes the view and frees the camera, and the shown flag guards both against repeat
 * calls.
 */
package com.tencent.live.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;

/**
 * A small floating camera preview over the screen being recorded, so the host's face shows in a
 * screen-record live. show() opens the front camera (the back one when there is none) and answers
 * false when no camera can be opened (no permission, or in use).
 */
public class FloatingCameraView implements SurfaceHolder.Callback {
    private static final String TAG = "FloatingCameraView";
    private final WindowManager windowManager;
    private final SurfaceView surfaceView;
    private final WindowManager.LayoutParams layoutParams;
    private Camera camera;
    private boolean shown;

    public FloatingCameraView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // From API 26 on, overlay windows use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the windows underneath.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        float density = context.getResources().getDisplayMetrics().density;
        layoutParams = new WindowManager.LayoutParams((int) (120 * density), (int) (160 * density),
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.y = (int) (80 * density);
    }

    private Camera openCamera() {
        int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        int count = Camera.getNumberOfCameras();
        // Starts from camera 0 as the fallback and switches to the first front-facing camera
        // found. With no cameras at all, chosen stays -1 and null is returned.
        int chosen = count > 0 ? 0 : -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                chosen = i;
                break;
            }
        }
        if (chosen < 0) {
            return null;
        }
        // Camera.open throws a RuntimeException when the camera is in use or not permitted; show
        // catches it.
        return Camera.open(chosen);
    }

    public boolean show() {
        if (shown) {
            return true;
        }
        try {
            camera = openCamera();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera open failed", e);
            camera = null;
        }
        // On failure the view is not added and shown stays false, so a later show call tries
        // again.
        if (camera == null) {
            return false;
        }
        windowManager.addView(surfaceView, layoutParams);
        shown = true;
        return true;
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        windowManager.removeView(surfaceView);
        shown = false;
        releaseCamera();
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Frees the camera; the view can be shown again later.
     */
    public void release() {
        releaseCamera();
    }

    /**
     * Stops the preview before releasing and then clears the field, so repeat calls do nothing and
     * surfaceDestroyed skips a freed camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
