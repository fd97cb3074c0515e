package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window
 * shrinks by more than a fifth of the screen the keyboard is taken as shown with that height,
 * and as hidden when it grows back.
 */
public class SoftKeyboardHelper {

    public interface OnSoftKeyboardListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardHidden(int keyboardSize);
    }

    private final View rootView;
    private final OnSoftKeyboardListener listener;
    private int keyboardHeight;
    private boolean shown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            check();
        }
    };

    private SoftKeyboardHelper(Activity activity, OnSoftKeyboardListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
    }

    /** Starts watching activity's window; the returned helper can stop it with unregister(). */
    public static SoftKeyboardHelper register(Activity activity, OnSoftKeyboardListener listener) {
        SoftKeyboardHelper helper = new SoftKeyboardHelper(activity, listener);
        helper.rootView.getViewTreeObserver().addOnGlobalLayoutListener(helper.layoutListener);
        return helper;
    }

    public void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void check() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        int covered = screenHeight - visible.bottom;
        if (covered > screenHeight / 5) {
            if (!shown || covered != keyboardHeight) {
                shown = true;
                keyboardHeight = covered;
                listener.onKeyboardShown(covered);
            }
        } else if (shown) {
            shown = false;
            listener.onKeyboardHidden(keyboardHeight);
        }
    }
}
