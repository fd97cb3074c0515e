/*
 * A bottom-right "cancel floating window" target drawn as a coloured circle with an icon and a
 * label, which slides in and out of view. animateVisibility moves the view by its own measured
 * size and tracks the last direction in animState, so a repeated show or hide request is refused.
 * onDraw paints in fixed dp positions, and onMeasure falls back to a 150dp square when the size is
 * not exact. The view starts GONE and becomes VISIBLE only when a show animation starts.
 */
package com.dalmevan.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import prinotor.com.admini.ittade.R;

import androidx.annotation.Nullable;

import app.util.ScreenUtils2;

import floatwindow.AnimationCallback;

public class CustomCancelView extends View {
    /**
     * Fill colour of the circle, read from the view_color attribute (opaque red by default) and
     * applied to the paint on every draw.
     */
    public int color;

    private Paint paint;

    private float cornerRadius = 20;

    /**
     * High bits say whether an animation has started (IN) or ended (OUT); the low FLAG bits record
     * its direction. They are OR-ed together, e.g. 8192 | 1 while a show runs.
     */
    private static final int STATE_ANIMATING_OUT = 4096;
    private static final int STATE_ANIMATING_IN = 8192;
    private static final int FLAG_SHOW = 0x0001;
    private static final int FLAG_HIDE = 0x0002;

    /**
     * Starts with no direction flag, so the first show or hide request always passes the guard in
     * animateVisibility.
     */
    private int animState = STATE_ANIMATING_OUT;


    private boolean highlighted = false;

    private boolean firstLayout = true;

    private int defaultSize = 150;

    /**
     * Stores the flag and requests a redraw.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    /**
     * Fire-and-forget form of animateVisibility with no completion callback.
     */
    public void toggleAnimated(boolean visible) {
        this.animateVisibility(visible, null);
    }

    /**
     * Returns false when the request matches the direction last started or finished, and true when
     * a 300ms decelerating slide is queued after a 500ms delay. The callback runs only when a hide
     * ends.
     */
    public boolean animateVisibility(final boolean show, final AnimationCallback<Void> callback) {
        // On the first call the view is pushed right and down by its own size, so the first show
        // slides in from the bottom-right. This needs the view to be measured already.
        if (firstLayout) {
            setTranslationX(getMeasuredWidth());
            setTranslationY(getMeasuredHeight());
            firstLayout = false;
        }

        // Example: after a show has ended, animState is 4096 | 1 = 4097; a second show gives 4097
        // & 1 != 0 and is refused, while a hide gives 4097 & 2 == 0 and proceeds.
        if (show && (animState & FLAG_SHOW) != 0) return false;
        if (!show && (animState & FLAG_HIDE) != 0) return false;

        animate()
                .translationX(show ? 0 : getMeasuredWidth())
                .translationY(show ? 0 : getMeasuredHeight())
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hiding only slides the view out of its bounds; visibility stays VISIBLE.
                        if (!show && callback != null) {
                            callback.onResult(null);
                        }

                        animState = STATE_ANIMATING_OUT | (show ? FLAG_SHOW : FLAG_HIDE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The view is built GONE, so it must be made visible here or the slide-in
                        // would not be seen.
                        if (show && getVisibility() != VISIBLE) setVisibility(VISIBLE);
                        // The direction flag is set when the animation starts, not when it is
                        // requested. During the 500ms start delay, a repeat of the same request
                        // still passes the guard.
                        animState = STATE_ANIMATING_IN | (show ? FLAG_SHOW : FLAG_HIDE);
                    }
                })
                .setStartDelay(500)
                .start();
        return true;
    }

    public CustomCancelView(Context context) {
        this(context, null);
    }

    public CustomCancelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCancelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCancelView,defStyleAttr, 0);
        color = typedArray.getColor(R.styleable.CustomCancelView_view_color, 0xffff0000);
        typedArray.getDimension(R.styleable.CustomCancelView_view_radius, 0);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(color);

        // Hidden until the first show animation starts.
        setVisibility(View.GONE); // 默认为隐藏状态
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas
        );
        canvas.save();
        int size = ScreenUtils2.dpToPx(100);
        // The colour is reset on each draw because the text step below leaves the paint white.
        paint.setColor(color);
        canvas.translate(size, size);
        // Circle of radius 100dp centred at (100dp, 100dp), spanning 0 to 200dp. This reaches past
        // the 150dp default size on the right and bottom.
        canvas.drawCircle(0,0 ,size ,paint);
        canvas.restore();

        // Icon drawn with its top-left corner at (50dp, 30dp).
        Bitmap imgPic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chat_flow);
        canvas.save();
        int x = ScreenUtils2.dpToPx(50);
        int y = ScreenUtils2.dpToPx(30);
        canvas.drawBitmap(imgPic, x, y, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        canvas.save();
        int textSize = ScreenUtils2.dpToPx(15);
        paint.setTextSize(textSize);
        // Label in white, 15dp text, with its baseline starting at (45dp, 105dp).
        canvas.drawText("取消浮窗", ScreenUtils2.dpToPx(45), ScreenUtils2.dpToPx(105), paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int resultWidth;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            //具体数值或者match_parent
            resultWidth = widthSpecSize;
        } else {
            //wrap_content
            resultWidth = ScreenUtils2.dpToPx(this.defaultSize);
        }

        // 高度处理和宽度处理方法一样
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int resultHeight;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            //具体数值或者match_parent
            resultHeight = heightSpecSize;
        } else {
            //wrap_content
            resultHeight = ScreenUtils2.dpToPx(this.defaultSize);
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }
}
