/*
 * Draws a vertical letter index top to bottom, one row per string in LETTERS. Touches map to a
 * row, highlight it, show it in an optional hint TextView and report it to the listener. onMeasure
 * and onDraw both size rows through measureItemHeight, which also styles the shared Paint, and
 * each caller resets the Paint afterwards. LETTERS is static, so a list set by setSideDate applies
 * to every SideBar in the process.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import prinotor.com.admini.ittade.R;

public class SideBar extends View {

    /**
     * The default index is the 26 letters plus "#".
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};
    // 触摸事件
    private OnTouchingLetterChangedListener listener;
    /**
     * The row under the finger, or -1 when nothing is highlighted; it alone decides which row gets
     * the highlight colour.
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();

    // 展示当前索引点击文字的tv
    private TextView hintView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 测量每个字符的大小
     */
    private float measureItemHeight(int index) {
        // Styles paint for the given row (bold dark blue at size 26, or blue with fake bold for
        // currentIndex) and returns the font's full line height. That height does not depend on
        // the letter, so every row gets the same height. An empty entry is replaced in LETTERS
        // with "*".
        Rect rect = new Rect();
        paint.setColor(Color.rgb(33, 65, 98));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(26);
        if (index == currentIndex) {
            paint.setColor(Color.parseColor("#3399ff"));
            paint.setFakeBoldText(true);
        }
        if (TextUtils.isEmpty(LETTERS[index])) {
            LETTERS[index] = "*";
        }
        paint.getTextBounds(LETTERS[index], 0, 1, rect);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int currentIndexBak = this.currentIndex;
        OnTouchingLetterChangedListener currentListener = this.listener;
        if (LETTERS.length == 0) return false;
        Log.e("demo dispatchTouchEvent", getHeight() + "");
        // Maps the touch y proportionally onto the rows. For example, height 540 with 27 letters
        // and y 110 gives 110/540*27 = 5.5, truncated to 5, which is "F".
        int newIndex = (int) (y / getHeight() * LETTERS.length);
        // Lifting the finger clears the background and highlight and hides the hint; any other
        // action shows the pressed background.
        if (action == MotionEvent.ACTION_UP) {
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.currentIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
        } else {
            setBackgroundResource(R.drawable.sidebar_background);
            // Reports only when the row changes and the index is inside the list, so moving within
            // one row or past either end reports nothing.
            if ((currentIndexBak != newIndex) && newIndex >= 0 && newIndex < LETTERS.length) {
                if (currentListener != null) {
                    currentListener.onLetterChanged(LETTERS[newIndex]);
                }
                if (hintView != null) {
                    hintView.setText(LETTERS[newIndex]);
                    hintView.setVisibility(View.VISIBLE);
                }
                this.currentIndex = newIndex;
                invalidate();
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float itemHeight = 0;
        // 宽度
        int width = getWidth();

        if (LETTERS.length == 0) return;
        for (int i = 0; i < LETTERS.length; i++) {
            // Rows are stacked by adding each line height, and that running total is the baseline
            // for the row's text.
            itemHeight += measureItemHeight(i);
            // Must come after measureItemHeight, which set the text size used here, and before the
            // reset below.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            canvas.drawText(LETTERS[i], xPos, itemHeight, this.paint);
            this.paint.reset();
            Log.e("demo onDraw ", itemHeight + "");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int innerHeight = MeasureSpec.getSize(heightMeasureSpec);
        float itemHeight = 0;
        // Without an exact width the view asks for the full screen width. Without an exact height
        // it asks for the summed row heights plus 4 pixels, or the screen height if there are no
        // letters.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpecSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (LETTERS.length == 0) {
                innerHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            } else {
                for (int i = 0; i < LETTERS.length; i++) {
                    itemHeight += measureItemHeight(i);
                    this.paint.reset();
                }
                innerHeight = (int) (itemHeight + 4);
            }
        }
        Log.e("demo onMeasure ", innerHeight + "");
        setMeasuredDimension(widthMeasureSpecSize, innerHeight);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the shared static list and requests a new layout, since the row count changes the
     * wanted height.
     */
    public void setSideDate(String[] sides) {
        LETTERS = sides;
        requestLayout();
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }
}
