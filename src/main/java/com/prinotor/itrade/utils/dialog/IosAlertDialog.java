/*
 * Fills the dialog_ios_alert layout from a DialogConfig with a title, a message, a close icon and
 * up to three buttons. btnOrientation 1 uses the vertical button column and 2 the horizontal row.
 * bind shows or hides the containers only for those two values; with any other value they stay as
 * inflated while the listeners go to the horizontal buttons. Buttons are handled from the third
 * down to the first, and a missing button hides itself and the divider before it. Each button tap
 * is tracked, calls DialogHelper.dismiss with config.dialog and config.secondDialog, then calls
 * the matching btnListener method.
 */
package com.prinotor.itrade.utils.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import dialog.DialogConfig;
import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

public class IosAlertDialog extends SuperHolder {
    public TextView title;
    public ImageView closeButton;
    public TextView message;
    public View line;
    public Button button1;
    public View line2;
    public Button button2;
    public View line3;
    public Button button3;
    public LinearLayout horizontalContainer;
    public Button verticalButton1;
    public View verticalLine2;
    public Button verticalButton2;
    public View verticalLine3;
    public Button verticalButton3;
    public LinearLayout verticalContainer;


    public IosAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void bind(final Context context, final DialogConfig config) {
        // btnOrientation: 1 = vertical buttons, 2 = horizontal buttons
        if (config.btnOrientation == 1) {
            // Both containers exist in the layout; only the one chosen here is shown, and every
            // later step styles just the buttons of that set.
            verticalContainer.setVisibility(View.VISIBLE);
            horizontalContainer.setVisibility(View.GONE);
        } else if (config.btnOrientation == 2) {
            verticalContainer.setVisibility(View.GONE);
            horizontalContainer.setVisibility(View.VISIBLE);
        }
        // With no title, the message alone gets a 100dp minimum height, converted to pixels by
        // ScreenUtils2.dpToPx.
        if (TextUtils.isEmpty(config.title)) {
            title.setVisibility(View.GONE);
            message.setMinHeight(ScreenUtils2.dpToPx(100));

        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(config.title);
            // titleColor, msgColor and the btnNColor fields are colour resource ids, resolved here
            // through ContextCompat.getColor rather than used as raw colour values.
            title.setTextColor(ContextCompat.getColor(title.getContext(), config.titleColor));
            title.setTextSize(config.titleTextSize);
            // A title standing alone, with no message and no close icon, gets the 100dp minimum
            // height. Otherwise it gets 40dp side padding, 12dp bottom padding, and a top padding
            // of 0dp when the close icon shows or 30dp when it does not. Example: a title and
            // message with showClose false give padding 40, 30, 40, 12 in dp.
            if (TextUtils.isEmpty(config.msg) && !config.showClose) {
                title.setMinHeight(ScreenUtils2.dpToPx(100));
            } else {
                title.setPadding(ScreenUtils2.dpToPx(40), ScreenUtils2.dpToPx(config.showClose ? 0 : 30),
                        ScreenUtils2.dpToPx(40), ScreenUtils2.dpToPx(12));
            }
        }
        // An empty msg hides the message view; otherwise its text, colour resource and size come
        // from config.
        if (TextUtils.isEmpty(config.msg)) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(config.msg);
            message.setTextColor(ContextCompat.getColor(message.getContext(), config.msgColor));
            message.setTextSize(config.msgTextSize);
        }

        if (config.showClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // The close listener is set even while the icon is hidden; it only dismisses the dialogs
        // and calls no btnListener method.
        closeButton.setOnClickListener(view -> DialogHelper.dismiss(config.dialog, config.secondDialog));

        // An empty btn3Text hides button 3 and its divider in the active orientation and gives
        // button 2 a bottom-edge selector background. A non-empty one shows them and applies the
        // text, the shared btnTextSize, btn3Color and btn3Background.
        if (TextUtils.isEmpty(config.btn3Text)) {
            if (config.btnOrientation == 1) {
                verticalButton3.setVisibility(View.GONE);
                verticalLine3.setVisibility(View.GONE);
                verticalButton2.setBackgroundResource(R.drawable.selector_btn_press_all_bottom);
            } else if (config.btnOrientation == 2) {
                button3.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                button2.setBackgroundResource(R.drawable.selector_btn_press_right_bottom);
            }
        } else {
            if (config.btnOrientation == 1) {
                verticalButton3.setVisibility(View.VISIBLE);
                verticalLine3.setVisibility(View.VISIBLE);
                verticalButton3.setText(config.btn3Text);
                verticalButton3.setTextSize(config.btnTextSize);
                verticalButton3.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn3Color));
                verticalButton3.setBackgroundResource(config.btn3Background);
            } else if (config.btnOrientation == 2) {
                button3.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                button3.setText(config.btn3Text);
                button3.setTextSize(config.btnTextSize);
                button3.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn3Color));
                button3.setBackgroundResource(config.btn3Background);
            }
        }

        // Same pattern for button 2: when it is absent, button 1 is the last visible button and
        // gets the all-bottom selector background.
        if (TextUtils.isEmpty(config.btn2Text)) {
            if (config.btnOrientation == 1) {
                verticalButton2.setVisibility(View.GONE);
                verticalLine2.setVisibility(View.GONE);
                verticalButton1.setBackgroundResource(R.drawable.selector_btn_press_all_bottom);
            } else if (config.btnOrientation == 2) {
                button2.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                button1.setBackgroundResource(R.drawable.selector_btn_press_all_bottom);
            }
        } else {
            if (config.btnOrientation == 1) {
                verticalButton2.setVisibility(View.VISIBLE);
                verticalLine2.setVisibility(View.VISIBLE);
                verticalButton2.setTextSize(config.btnTextSize);
                verticalButton2.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn2Color));
                verticalButton2.setText(config.btn2Text);
                verticalButton2.setBackgroundResource(config.btn2Background);
            } else if (config.btnOrientation == 2) {
                button2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                button2.setText(config.btn2Text);
                button2.setTextSize(config.btnTextSize);
                button2.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn2Color));
                button2.setBackgroundResource(config.btn2Background);
            }
        }

        // Button 1 is never hidden; an empty btn1Text only skips restyling and leaves its current
        // text and style. In vertical mode no background is applied here, so one set by the button
        // 2 step stays.
        if (!TextUtils.isEmpty(config.btn1Text)) {
            if (config.btnOrientation == 1) {
                verticalButton1.setText(config.btn1Text);
                verticalButton1.setTextSize(config.btnTextSize);
                verticalButton1.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn1Color));
            } else if (config.btnOrientation == 2) {
                button1.setText(config.btn1Text);
                button1.setTextSize(config.btnTextSize);
                button1.setTextColor(ContextCompat.getColor(button1.getContext(), config.btn1Color));
                button1.setBackgroundResource(config.btn1Background);
            }
        }
        // Listeners go on all three buttons of the active set, hidden ones included. Buttons 1, 2
        // and 3 map to onFirst, onSecond and onThird, and DialogHelper.dismiss runs before each
        // callback.
        if (config.btnOrientation == 1) {
            verticalButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onFirst();
                }
            });
            verticalButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onSecond();
                }
            });
            verticalButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onThird();
                }
            });
        } else {
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onFirst();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onSecond();
                }
            });
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    DialogHelper.dismiss(config.dialog, config.secondDialog);
                    config.btnListener.onThird();
                }
            });
        }
    }

    @Override
    public void initViews() {
        // Called from the SuperHolder constructor right after inflation, so every field is set
        // before bind can run.
        closeButton = (ImageView) view.findViewById(R.id.iv_dialog_close);
        title = (TextView) view.findViewById(R.id.tv_title);
        message = (TextView) view.findViewById(R.id.tv_msg);
        line = view.findViewById(prinotor.com.admini.ittade.R.id.line);
        horizontalContainer = (LinearLayout) view.findViewById(R.id.ll_container_horizontal);
        button1 = (Button) view.findViewById(R.id.btn_1);
        line2 = view.findViewById(R.id.line_btn2);
        button2 = (Button) view.findViewById(R.id.btn_2);
        line3 = view.findViewById(R.id.line_btn3);
        button3 = (Button) view.findViewById(R.id.btn_3);
        verticalContainer = (LinearLayout) view.findViewById(R.id.ll_container_vertical);
        verticalButton1 = (Button) view.findViewById(R.id.btn_1_vertical);
        verticalLine2 = view.findViewById(R.id.line_btn2_vertical);
        verticalButton2 = (Button) view.findViewById(R.id.btn_2_vertical);
        verticalLine3 = view.findViewById(R.id.line_btn3_vertical);
        verticalButton3 = (Button) view.findViewById(R.id.btn_3_vertical);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ios_alert;
    }
}
