/*
 * Builds its four child views in code rather than inflating a layout, and reads no XML attributes:
 * the two shorter constructors only chain to the three-argument one, where all the styling lives.
 * The click handlers read the listener field at click time, so the listener may be set or replaced
 * at any point after construction. The setters then change the text, visibility, colour and image
 * of the children directly.
 */
package com.prinotor.itrade.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The title bar of the older screens: a back button on the left, the title in the middle and an
 * optional right button, shown either as text or as an image. Without a listener the back button
 * closes the screen.
 */
public class CustomTitleBar extends RelativeLayout {

    /** The left (back) button and the right button. */
    public interface OnTitleClickListener {
        /**
         * Left clicks go through here. By default they forward to onBackClick, whose default does
         * nothing. A listener that overrides neither method therefore leaves the back button inert
         * rather than finishing the screen. onRightClick is the only abstract method, so a lambda
         * can serve as the listener.
         */
        default void onLeftClick() {
            onBackClick();
        }

        default void onBackClick() {
        }

        void onRightClick();
    }

    private final TextView leftButton;
    private final TextView titleText;
    private final TextView rightButton;
    private final ImageView rightImage;
    /**
     * Null until setOnTitleClickListener is called. While it is null, the back button falls back
     * to finishing the activity and the right buttons do nothing.
     */
    private OnTitleClickListener listener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        leftButton = new TextView(context);
        leftButton.setId(View.generateViewId());
        leftButton.setText("‹");
        leftButton.setTextColor(Color.parseColor("#333333"));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftButton, lp);

        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine(true);
        titleText.setGravity(Gravity.CENTER);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleText, tp);

        // The text button and the image below get the same right-edge, centred anchoring, so they
        // occupy the same spot. Each stays hidden until its setter shows it.
        rightButton = new TextView(context);
        rightButton.setTextColor(Color.parseColor("#333333"));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(dp(15), 0, dp(15), 0);
        rightButton.setVisibility(GONE);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        addView(rightButton, rp);

        rightImage = new ImageView(context);
        rightImage.setPadding(dp(15), dp(12), dp(15), dp(12));
        rightImage.setVisibility(GONE);
        LayoutParams ip = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        ip.addRule(ALIGN_PARENT_RIGHT);
        ip.addRule(CENTER_VERTICAL);
        addView(rightImage, ip);

        // Finishing happens only when the view was created with an Activity as its context. With
        // any other context, a back click without a listener has no effect.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // One handler serves both right views, so the listener cannot tell which one was tapped.
        OnClickListener right = v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        };
        rightButton.setOnClickListener(right);
        rightImage.setOnClickListener(right);
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation. At density 2.75,
     * dp(48) gives 132.5, truncated to 132, and dp(15) gives 41.75, truncated to 41.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitle_text(String title) {
        titleText.setText(title);
    }

    public String getTitle_text() {
        return titleText.getText().toString();
    }

    /** Shows or hides the right text button. */
    public void setShow_right_button(boolean show) {
        rightButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows or hides the right image button. */
    public void setShow_right_butImg(boolean show) {
        rightImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRight_button_text(String text) {
        rightButton.setText(text);
    }

    /**
     * Takes a colour resource id, which is resolved through ContextCompat, not a packed colour
     * value.
     */
    public void setRight_button_textColor(int colorRes) {
        rightButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRight_button_imageId(int drawableRes) {
        rightImage.setImageResource(drawableRes);
    }

    /**
     * The size is applied in sp, so it scales with the user's font setting like the other texts.
     */
    public void setLeft_button_textSize(int sp) {
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
