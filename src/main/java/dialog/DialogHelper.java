/*
 * Two pieces of static state are shared by every method: a weak reference to the activity that
 * dialogs are built on, and the list of dialogs that show() has opened. The factories only fill a
 * DialogConfig with its type, texts, listeners and cancel flags. Nothing reaches the screen until
 * show() turns that config into a Dialog on the current activity, choosing the content view,
 * gravity and width from the type. Each shown dialog enters openDialogs and leaves it through its
 * dismiss listener or dismissDialog, so dismissAll can later find and close those owned by one
 * activity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinotor.itrade.utils.dialog.IosActionSheetHolder;
import com.prinotor.itrade.utils.dialog.IosAlertDialog;
import com.prinotor.itrade.utils.dialog.SuperHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.CurrentActivity;
import app.listener.TextListener;
import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;

/**
 * The app's generic dialogs. A screen first hands over its activity (init, or dismissAll), then builds a dialog with one of the
 * factories and shows it through the returned DialogConfig:
 * <ul>
 * <li>alerts with a message and buttons: the caller's ActionHandler gets onStart for button 1,
 * onStop for button 2 and onReset for button 3. Two-button alerts (confirm) put
 * "取消" on button 1 and "确定" on button 2; one-button alerts (alert, createTip) only have
 * "确定" on button 1;</li>
 * <li>bottom lists: the listener gets the picked text and its position, or onBottomBtnClick for
 * the separate bottom button;</li>
 * <li>a loading indicator.</li>
 * </ul>
 * Every dialog is dismissed before its callback runs. Open dialogs are kept so that the dismiss
 * calls can close those of an activity.
 */
public class DialogHelper {

    /**
     * Weak so that a closed screen can still be garbage-collected; when it is cleared or
     * finishing, activity() falls back to CurrentActivity.
     */
    private static WeakReference<Activity> current;
    /**
     * Dialogs handed out by show() and not yet dismissed; dismissAll walks a copy of it.
     */
    private static final List<Dialog> openDialogs = new ArrayList<>();

    // ------------------------------------------------------------ the activity

    public static void init(Context context) {
        // A non-activity context, such as the application, is ignored and the activity stored
        // before is kept.
        if (context instanceof Activity) {
            current = new WeakReference<>((Activity) context);
        }
    }

    /**
     * Returns the stored activity while it is alive and not finishing, otherwise whatever
     * CurrentActivity reports, which may be null, in which case show() gives up.
     */
    private static Activity activity() {
        Activity activity = current == null ? null : current.get();
        if (activity == null || activity.isFinishing()) {
            activity = CurrentActivity.getInstance().getActivity();
        }
        return activity;
    }

    // ------------------------------------------------------------ two-button alerts

    private static DialogConfig twoButtons(String title, String msg, ActionHandler handler) {
        // Built as a one-button alert first, then all three labels are replaced, so button 1
        // becomes 取消 and button 2 becomes 确定, with the same handler mapping.
        DialogConfig config = alert(title, msg, handler);
        config.setButtons("取消", "确定", "");
        return config;
    }

    public static DialogConfig confirm(String msg, ActionHandler handler) {
        return twoButtons(null, msg, handler);
    }

    // ------------------------------------------------------------ one-button alerts

    public static DialogConfig alert(String title, String msg, ActionHandler handler) {
        DialogConfig config = new DialogConfig();
        config.type = DialogConfig.TYPE_ALERT;
        config.title = title;
        config.msg = msg;
        // Wrapped here, so every alert factory maps buttons 1, 2 and 3 to onStart, onStop and
        // onReset.
        config.btnListener = toButtons(handler);
        config.setButtons("确定", "", "");
        return config;
    }

    public static DialogConfig alert(String msg, ActionHandler handler) {
        return alert(null, msg, handler);
    }

    public static DialogConfig createTip(String msg, String buttonText, ActionHandler handler) {
        return alert(null, msg, handler).setButtonText(buttonText);
    }

    /**
     * A null handler is allowed, and each button then runs no callback of its own.
     */
    private static DialogConfig.ButtonListener toButtons(final ActionHandler handler) {
        return new DialogConfig.ButtonListener() {
            @Override
            public void onFirst() {
                if (handler != null) handler.onStart();
            }

            @Override
            public void onSecond() {
                if (handler != null) handler.onStop();
            }

            @Override
            public void onThird() {
                if (handler != null) handler.onReset();
            }
        };
    }

    // ------------------------------------------------------------ bottom lists

    private static DialogConfig list(List<? extends CharSequence> items, String bottomText, ItemClickListener listener) {
        DialogConfig config = new DialogConfig();
        config.type = DialogConfig.TYPE_BOTTOM_LIST;
        // Copied into a new list, so the dialog keeps the items as they were at creation; a null
        // list gives an empty sheet.
        config.items = new ArrayList<>();
        if (items != null) {
            config.items.addAll(items);
        }
        config.bottomText = bottomText;
        config.itemListener = listener;
        // Bottom lists close on a touch outside the sheet.
        config.cancelableOutside = true;
        return config;
    }

    /**
     * Adapts a TextListener to ItemClickListener by passing the picked text and its position
     * straight through.
     */
    private static ItemClickListener toItems(final TextListener listener) {
        return new ItemClickListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                listener.onTextChanged(text, position);
            }
        };
    }

    public static DialogConfig createListDialog(List<? extends CharSequence> items, ItemClickListener listener) {
        return list(items, null, listener);
    }

    public static DialogConfig createListDialog(List<? extends CharSequence> items, String bottomText, ItemClickListener listener) {
        return list(items, bottomText, listener);
    }

    public static DialogConfig createListDialog(List<? extends CharSequence> items, String bottomText, TextListener listener) {
        return list(items, bottomText, toItems(listener));
    }

    // ------------------------------------------------------------ loading

    public static DialogConfig createLoadingDialog(String msg, boolean cancelable) {
        DialogConfig config = new DialogConfig();
        config.type = DialogConfig.TYPE_LOADING;
        config.msg = msg;
        config.setCancelable(false, cancelable);
        return config;
    }

    // ------------------------------------------------------------ showing

    static Dialog show(DialogConfig config) {
        // Without a usable activity nothing is built and null is returned, so callers must accept
        // a null dialog.
        Activity activity = activity();
        if (activity == null) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stored on the config before the holder binds it, so the config already refers to this
        // dialog during bind.
        config.dialog = dialog;
        View content;
        int gravity = Gravity.CENTER;
        // Share of the screen width the window gets: 0.8 for alerts, 0.95 for bottom lists, and 0
        // for loading, which leaves the window at its default size. On a 1080-pixel-wide screen
        // that is 864 and 1026 pixels.
        float widthPart = 0.8f;
        if (config.type == DialogConfig.TYPE_LOADING) {
            content = loadingView(activity, config.msg);
            widthPart = 0f;
        } else {
            SuperHolder holder;
            if (config.type == DialogConfig.TYPE_BOTTOM_LIST) {
                holder = new IosActionSheetHolder(activity);
                gravity = Gravity.BOTTOM;
                widthPart = 0.95f;
            } else {
                holder = new IosAlertDialog(activity);
            }
            holder.bind(activity, config);
            // A titleBackground of 0 means no resource was set, so the holder's own title
            // background stays.
            if (holder instanceof IosAlertDialog && config.titleBackground != 0) {
                ((IosAlertDialog) holder).title.setBackgroundResource(config.titleBackground);
            }
            content = holder.view;
        }
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(config.cancelableOutside);
        dialog.setCancelable(config.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent so only the bound content view is drawn, without the dialog's default
            // frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (widthPart > 0) {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (metrics.widthPixels * widthPart);
                window.setAttributes(params);
            }
        }
        // Removal on dismiss keeps openDialogs limited to dialogs still open, whoever dismisses
        // them.
        dialog.setOnDismissListener(d -> openDialogs.remove(d));
        openDialogs.add(dialog);
        // For a finishing activity the dialog is not shown but is still listed and returned; it
        // leaves the list only through dismissDialog or dismissAll.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static View loadingView(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp in pixels: at density 3 this is 60 pixels of padding around the box and 30 above
        // the message.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        // The text line is only added for a non-null, non-empty message; otherwise the box holds
        // the spinner alone.
        if (msg != null && !msg.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            layout.addView(text);
        }
        return layout;
    }

    // ------------------------------------------------------------ dismissing

    /** Closes the given dialogs (either may be null). */
    public static void dismiss(Dialog first, Dialog second) {
        dismissDialog(first);
        dismissDialog(second);
    }

    public static void dismissDialog(Dialog dialog) {
        // Only a showing dialog is dismissed; an IllegalArgumentException here means its window
        // was no longer attached, and it is swallowed.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
        // Runs in every case, so a dialog that was never shown still leaves the list, and null is
        // harmless.
        openDialogs.remove(dialog);
    }

    /**
     * Closes every open DialogHelper dialog of this activity and makes it the activity of the next
     * dialog.
     */
    public static void dismissAll(Context context) {
        // The given context first becomes the activity for later dialogs, if it is an activity.
        init(context);
        // Iterates a copy because dismissDialog and each dismiss listener remove from openDialogs
        // during the loop, which would break an iterator over the list itself.
        Iterator<Dialog> it = new ArrayList<>(openDialogs).iterator();
        while (it.hasNext()) {
            Dialog dialog = it.next();
            // A null context closes every listed dialog; otherwise the owner must be that exact
            // activity object, so an application context matches none.
            if (context == null || dialog.getOwnerActivity() == context) {
                dismissDialog(dialog);
            }
        }
    }

}
