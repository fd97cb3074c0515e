/*
 * Adds an inflated layout to the screen as a system overlay through WindowManager and moves it by
 * rewriting the window's x and y during a drag. A touch that never passes the touch slop becomes a
 * click, which opens or closes an optional PopupWindow anchored under the view. Views in the popup
 * that have an id are wired recursively to one shared listener. That wiring happens whichever of
 * setPopupWindow and setOnPopupItemClickListener is called second. The shown flag lets show and
 * dismiss skip repeat calls, and drags push layout updates only while it is set.
 */
package com.tencent.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * The small window that stands for the live room over other apps while a screen-record live runs
 * in the background. It can be dragged; a tap opens a popup of actions (the popup layout's
 * views), whose clicks go to the listener given with setOnPopupItemClickListener.
 */
public class FloatingView {
    private final Context context;
    private final WindowManager windowManager;
    private final View floatView;
    /**
     * This one params object serves the window for its whole life: the constructor fills it, drags
     * rewrite its x and y, and show hands it to addView. After dismiss and show, the window
     * therefore returns to where it was last dragged.
     */
    private final WindowManager.LayoutParams layoutParams;
    private View popupView;
    private PopupWindow popupWindow;
    private View.OnClickListener popupItemClickListener;
    /**
     * True from addView in show until removeView in dismiss.
     */
    private boolean shown;

    public FloatingView(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.floatView = LayoutInflater.from(context).inflate(layoutId, null);
        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used
        // only on older releases.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app beneath, and TRANSLUCENT lets the
        // layout's transparent parts show through.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, x and y are offsets from the top-left corner, so raw screen
        // deltas from a drag add to them directly. The window starts at the left edge, 300 px
        // down.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 300;
        initTouch();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        floatView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view moves under the finger,
                        // and view-relative ones would shift with each update. Returning true
                        // claims the rest of the gesture.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Either axis must pass the slop once, and after that every move follows.
                        // The position is start plus total delta, so rounding never builds up.
                        // Example: slop 8, dx 5, dy 10 gives x = startX + 5, y = startY + 10.
                        if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            moved = true;
                            layoutParams.x = startX + (int) dx;
                            layoutParams.y = startY + (int) dy;
                            // updateViewLayout throws for a view that is not attached, so before
                            // show the new position is only stored.
                            if (shown) {
                                windowManager.updateViewLayout(floatView, layoutParams);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Because onTouch consumes these events, the view's own click detection
                        // never runs, and this call is the only route to the listener that toggles
                        // the popup.
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        floatView.setOnClickListener(v -> togglePopup());
    }

    private void togglePopup() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(floatView);
        }
    }

    /**
     * Sets the layout of the action popup that a tap on the window opens.
     */
    public void setPopupWindow(@LayoutRes int layoutId) {
        popupView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        if (popupItemClickListener != null) {
            bindClicks(popupView);
        }
    }

    public View getPopupView() {
        return popupView;
    }

    /**
     * Every view with an id in the popup reports its clicks here; the popup closes after a click.
     */
    public void setOnPopupItemClickListener(View.OnClickListener listener) {
        this.popupItemClickListener = listener;
        if (popupView != null) {
            bindClicks(popupView);
        }
    }

    private void bindClicks(View view) {
        // The popup root is skipped, so a tap on its background is not taken as an item.
        if (view.getId() != View.NO_ID && view != popupView) {
            view.setOnClickListener(v -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (popupItemClickListener != null) {
                    popupItemClickListener.onClick(v);
                }
            });
        }
        // The recursion is depth first, so items in nested groups are reached; a group with an id
        // gets a listener as well as its children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i));
            }
        }
    }

    public void show() {
        if (shown) {
            return;
        }
        windowManager.addView(floatView, layoutParams);
        shown = true;
    }

    public void dismiss() {
        // The popup is closed first, whether or not the window is shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (!shown) {
            return;
        }
        windowManager.removeView(floatView);
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }
}
