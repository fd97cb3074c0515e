package dialog;

import android.app.Dialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ItemClickListener;
import prinotor.com.admini.ittade.R;

/**
 * What one DialogHelper dialog shows: an alert (title, message, up to three buttons, bound by
 * IosAlertDialog), a bottom list (items and a bottom button, bound by IosActionSheetHolder) or a
 * loading indicator. The setters are chained by callers and end in show() (or build() for the
 * loading dialog). Colors and backgrounds are resource ids.
 */
public class DialogConfig {

    /** Button callbacks in button order; DialogHelper maps them onto the caller's ActionHandler. */
    public interface ButtonListener {
        void onFirst();

        void onSecond();

        void onThird();
    }

    public static final int TYPE_ALERT = 0;
    public static final int TYPE_BOTTOM_LIST = 1;
    public static final int TYPE_LOADING = 2;

    public int type = TYPE_ALERT;
    /** 1 = vertical buttons, 2 = horizontal buttons (IosAlertDialog). */
    public int btnOrientation = 2;
    /**
     * Two-button alerts put cancel on button 1 and confirm on button 2; one-button alerts have
     * only button 1, which is then the confirm button.
     */
    public boolean twoButtons;

    public String title;
    public int titleColor = R.color.color_33;
    public int titleTextSize = 17;
    public int titleBackground;
    public String msg;
    public int msgColor = R.color.color_33;
    public int msgTextSize = 15;
    public boolean showClose;

    public String btn1Text = "";
    public String btn2Text = "";
    public String btn3Text = "";
    public int btn1Color = R.color.color_66;
    public int btn2Color = R.color.mainBlue;
    public int btn3Color = R.color.color_66;
    public int btn1Background = R.drawable.selector_btn_press_all_bottom;
    public int btn2Background = R.drawable.selector_btn_press_right_bottom;
    public int btn3Background = R.drawable.selector_btn_press_right_bottom;
    public int btnTextSize = 16;
    public ButtonListener btnListener;

    public List<CharSequence> items = new ArrayList<>();
    public String bottomText;
    public ItemClickListener itemListener;

    public boolean cancelableOutside = false;
    public boolean cancelable = true;

    public Dialog dialog;
    public Dialog secondDialog;

    // ------------------------------------------------------------ buttons

    /**
     * Texts of buttons 1 to 3; an empty or null text leaves that button out. Three empty texts keep
     * the buttons the factory gave (the product screens pass them so).
     */
    public DialogConfig setButtons(String first, String second, String third) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second) && TextUtils.isEmpty(third)) {
            return this;
        }
        btn1Text = first == null ? "" : first;
        btn2Text = second == null ? "" : second;
        btn3Text = third == null ? "" : third;
        twoButtons = !btn2Text.isEmpty();
        if (twoButtons) {
            btn1Background = R.drawable.bg_ios_left_white_4;
        }
        return this;
    }

    /** A single button with this text. */
    public DialogConfig setButtonText(String text) {
        return setButtons(text, "", "");
    }

    public DialogConfig setPositiveButton(String text) {
        btn1Text = text == null ? "" : text;
        return this;
    }

    public DialogConfig setConfirmText(String text) {
        if (twoButtons) {
            btn2Text = text;
        } else {
            btn1Text = text;
        }
        return this;
    }

    public DialogConfig setConfirmTextColor(int colorRes) {
        if (twoButtons) {
            btn2Color = colorRes;
        } else {
            btn1Color = colorRes;
        }
        return this;
    }

    public DialogConfig setConfirmBackground(int drawableRes) {
        if (twoButtons) {
            btn2Background = drawableRes;
        } else {
            btn1Background = drawableRes;
        }
        return this;
    }

    public DialogConfig setCancelText(String text) {
        btn1Text = text;
        return this;
    }

    public DialogConfig setCancelTextColor(int colorRes) {
        btn1Color = colorRes;
        return this;
    }

    public DialogConfig setCancelBackground(int drawableRes) {
        btn1Background = drawableRes;
        return this;
    }

    /** Button 1 (the ActionHandler's onStart). */
    public DialogConfig setPositiveText(String text) {
        btn1Text = text;
        return this;
    }

    public DialogConfig setPositiveColor(int colorRes) {
        btn1Color = colorRes;
        return this;
    }

    /** Button 2 (the ActionHandler's onStop). */
    public DialogConfig setNegativeText(String text) {
        btn2Text = text;
        twoButtons = true;
        return this;
    }

    public DialogConfig setNegativeColor(int colorRes) {
        btn2Color = colorRes;
        return this;
    }

    // ------------------------------------------------------------ title and body

    public DialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogConfig setTextColor(int colorRes) {
        titleColor = colorRes;
        return this;
    }

    public DialogConfig setBackgroundColor(int res) {
        titleBackground = res;
        return this;
    }

    // ------------------------------------------------------------ cancel behaviour

    /** Whether a touch outside, and whether the back key, closes the dialog. */
    public DialogConfig setCancelable(boolean outside, boolean back) {
        cancelableOutside = outside;
        cancelable = back;
        return this;
    }

    // ------------------------------------------------------------ showing

    /** Shows the dialog on the activity DialogHelper was last given, and returns it. */
    public Dialog show() {
        return DialogHelper.show(this);
    }

    public Dialog build() {
        return show();
    }
}
