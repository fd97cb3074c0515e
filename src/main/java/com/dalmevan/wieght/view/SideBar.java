/*
 * Draws a vertical strip of index entries, by default A to Z and #, and reports which entry a
 * finger is over. onMeasure and onDraw both stack the entries by each one's font line height,
 * using measureLetterHeight to set up the shared paint. Touch handling instead maps the finger's y
 * position onto equal slices of the view height. The entry list is a static field, so setSideDate
 * replaces it for every instance.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    /**
     * Static and shared by every SideBar. Each entry is drawn and reported as a whole string, but
     * only its first character is measured for bounds.
     */
    public static String[] sideDate = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private int currentIndex = -1;
    private Paint paint = new Paint();
    private OnTouchingLetterChangedListener listener;
    private TextView textView;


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
     * Configures the shared paint for entry index, blue and bold when it is the touched entry and
     * dark otherwise, and returns the font's line height. Callers draw with this paint state and
     * reset it afterwards. An empty entry is replaced by "*" in the shared array itself.
     */
    private float measureLetterHeight(int index) {

        Rect rect = new Rect();
        paint.setColor(Color.rgb(33, 65, 98));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(26);

        if (index == currentIndex) {
            paint.setColor(Color.parseColor("#3399ff"));
            paint.setFakeBoldText(true);
        }
        if (TextUtils.isEmpty(sideDate[index])) sideDate[index] = "*";

        paint.getTextBounds(sideDate[index], 0, 1, rect);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.bottom - fontMetrics.top);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = currentIndex;
        OnTouchingLetterChangedListener onTouchingLetterChangedListener = listener;
        // The touched slot is proportional to height, not to drawn positions: with height 540 and
        // 27 entries, y 100 gives 100 / 540 × 27 = 5, entry "F".
        int c = (int) (y / getHeight() * sideDate.length);

        if (sideDate.length == 0) return false;
        Log.e("demo dispatchTouchEvent", "" + getHeight());
        switch (action) {
            // Lifting the finger clears the highlight and background and hides the preview text.
            // Every other action keeps the grey background.
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.TRANSPARENT);
                currentIndex = -1;
                invalidate();
                if (null != textView) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#A0A0A0"));

                // Listener and preview are updated only when the finger enters a new valid slot,
                // so moving within one slot fires nothing.
                if ((oldIndex != c) && c >= 0 && c < sideDate.length) {
                    if (null != onTouchingLetterChangedListener) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(sideDate[c]);
                    }
                    if (null != textView) {
                        textView.setText(sideDate[c]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    currentIndex = c;
                    invalidate();
                }
                break;
        }
        // All events are consumed, so this view keeps receiving the rest of a gesture.
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();

        if (sideDate.length == 0) return;

        float r = 0f;


        // Each baseline is the running sum of line heights so far, so entries stack downward. Each
        // entry is centred horizontally using its own width.
        for (int i = 0; i < sideDate.length; i++) {
            r += (measureLetterHeight(i));
            float x = width / 2 - paint.measureText(sideDate[i]) / 2;
            canvas.drawText(sideDate[i], x, r, paint);
            // Resetting clears the highlight colour and bold so the next entry starts from
            // defaults.
            paint.reset();

            Log.e("demo onDraw ", "" + r);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Any width that is not exact falls back to the full screen width.
        if (MeasureSpec.EXACTLY != widthMode) {
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }


        // A height that is not exact becomes the sum of every entry's line height plus 4 px,
        // matching what onDraw stacks. An empty list takes the screen height instead.
        if (MeasureSpec.EXACTLY != heightMode) {
            if (sideDate.length == 0) {
                heightSize = getContext().getResources().getDisplayMetrics().heightPixels;
            } else {
                float r = 0f;

                for (int i = 0; i < sideDate.length; i++) {
                    r += (measureLetterHeight(i));
                    paint.reset();
                }
                heightSize = (int) (r + 4);
            }

        }

        Log.e("demo onMeasure ", "" + heightSize);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public void setSideDate(String[] strings) {
        // Replaces the shared list, then remeasures and redraws because the height depends on how
        // many entries there are.
        sideDate = strings;
        requestLayout();
        invalidate();
    }

    /**
     * 设置显示当前字母的TextView
     *
     * @param textView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 触摸状态监听器
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

}
