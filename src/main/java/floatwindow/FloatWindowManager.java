/*
 * A single shared instance owns one overlay TextView and its layout params; open() builds and adds
 * the view once, and later calls only refresh its text and make it visible. The label is read from
 * the saved group each time reset() runs. A tap reads the saved group and user again at click
 * time, so the bubble opens whatever is saved then. Dragging changes params.x and params.y and
 * pushes them to the WindowManager. dismiss() removes the view and clears the field, so the next
 * open() rebuilds it from scratch.
 */
package floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.msgbody.MsgUser;
import com.dalmevan.window.WindShowSpUtils;

import chat.ChatGroupNavigator;

/**
 * The floating chat bubble: a small round window over other screens showing the group saved in
 * WindShowSpUtils ("chat_jump_group_info"); a tap opens that group's chat, a drag moves it.
 * show()/hide() follow the app going to the foreground and background. Also imported as
 * chat.ChatFlow.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    private WindowManager windowManager;
    private TextView bubble;
    private WindowManager.LayoutParams params;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /** Adds the bubble for the saved group (once); later calls only bring it back into view. */
    public void open(final Context context) {
        // An existing bubble, even one hidden with GONE, is reused rather than added a second
        // time.
        if (bubble != null) {
            reset();
            show();
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setGravity(Gravity.CENTER);
        bubble.setMaxLines(2);
        // 56 dp in pixels, used for both width and height: at density 3 the bubble is 168 by 168
        // pixels, and the oval background makes it a circle.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC3F7CF6);
        bubble.setBackground(bg);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatGroupListBean group = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
                MsgUser user = WindShowSpUtils.getDefaultObject("chat_jump_user_self", MsgUser.class);
                // Both saved objects are needed; if either is missing the tap does nothing.
                if (group != null && user != null) {
                    ChatGroupNavigator.startChat(v.getContext(), user, group);
                }
            }
        });
        bubble.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        // Returning false on down lets the view's own touch handling see the
                        // press, which the click listener depends on.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (e.getRawX() - downX);
                        int dy = (int) (e.getRawY() - downY);
                        // A move only counts as a drag past 10 pixels on either axis, so a 4-pixel
                        // wobble still ends as a tap; once set, moved stays true until the next
                        // down.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) moved = true;
                        if (moved && bubble != null) {
                            params.x = startX + dx;
                            params.y = startY + dy;
                            windowManager.updateViewLayout(bubble, params);
                        }
                        // Once dragging, events are consumed, so the release does not also fire
                        // the click.
                        return moved;
                    default:
                        return moved;
                }
            }
        });
        // TYPE_APPLICATION_OVERLAY is used from Android O on and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath.
        params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Sets the text before the view is added, so it never appears empty.
        reset();
        windowManager.addView(bubble, params);
    }

    /** Whether the bubble is up (added, even while hidden with the app in the background). */
    public boolean isShowing() {
        return bubble != null;
    }

    /** Shows the group now saved in WindShowSpUtils on the bubble. */
    public void reset() {
        if (bubble == null) {
            return;
        }
        ChatGroupListBean group = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
        bubble.setText(group == null ? "群聊" : group.getChat_group_name());
    }

    /** Removes the bubble. */
    public void dismiss() {
        if (bubble != null && windowManager != null) {
            try {
                windowManager.removeView(bubble);
            } catch (IllegalArgumentException ignored) {
                // already removed
            }
        }
        // Cleared even when removal failed, so isShowing() turns false and the next open() builds
        // a new bubble.
        bubble = null;
    }

    public void show() {
        if (bubble != null) {
            bubble.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (bubble != null) {
            // GONE keeps the window added; only show() or open() makes it visible again.
            bubble.setVisibility(View.GONE);
        }
    }
}
