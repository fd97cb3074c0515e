/*
 * A container that lays out exactly one child centred inside it and, when enabled, paints a
 * rounded-rectangle shadow behind that child. The constructor reads the shadow colour, blur
 * radius, offsets, corner radius, minimum inset and enabled flag from XML attributes. onMeasure
 * sizes the child inside an inset of at least deltaLength plus one pixel per side, then grows the
 * container so that inset fits. onLayout centres the child, and dispatchDraw paints the shadow at
 * the child's bounds before the child itself is drawn. The one-child check in onMeasure is what
 * lets layout and drawing call getChildAt(0) without checking.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import prinotor.com.admini.ittade.R;

public class ShadowContainer2 extends ViewGroup {

    private final float shadowRadius;
    private final float deltaLength;
    private final float cornerRadius;
    private final Paint shadowPaint;
    private boolean drawShadow;
    public int shadowColor;
    public float deltaX;
    public float deltaY;

    public ShadowContainer2(Context context) {
        this(context, null);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (this.drawShadow) {
            // The paint's shadow layer is applied to shapes only by software rendering, so the
            // view moves itself to a software layer on first draw.
            if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            View shadow = getChildAt(0);

            int L = shadow.getLeft();
            int T = shadow.getTop();
            int R = shadow.getRight();
            int B = shadow.getBottom();

            // On API 21 and later a rounded rectangle the size of the child carries the shadow.
            // Its offset and colour are reapplied on every draw, so changes to the public deltaX,
            // deltaY and shadowColor fields show on the next frame.
            if (Build.VERSION.SDK_INT >= 21) {
                this.shadowPaint.setShadowLayer(this.shadowRadius, deltaX, deltaY, this.shadowColor);
                canvas.drawRoundRect(L, T, R, B, cornerRadius, cornerRadius, shadowPaint);
            } else {
                // Older versions build a path down the child's left edge with rounded top and
                // bottom corners. It is drawn twice, once with the offset and once with the offset
                // negated.
                Path path = new Path();
                path.moveTo(L + cornerRadius, T);
                path.arcTo(new RectF(L, T, L + cornerRadius * 2, T + cornerRadius * 2), -90, -90, false);
                path.lineTo(L, B - cornerRadius);
                path.arcTo(new RectF(L, B - cornerRadius * 2, L + cornerRadius * 2, B), 180, -90, false);
                path.close();

                this.shadowPaint.setShadowLayer(this.shadowRadius, deltaX, deltaY, this.shadowColor);
                canvas.drawPath(path, shadowPaint);

                this.shadowPaint.setShadowLayer(this.shadowRadius, -deltaX, -deltaY, this.shadowColor);
                canvas.drawPath(path, shadowPaint);

            }
        }
        super.dispatchDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centres the child using measured sizes: in a 200x100 container a 150x60 child is placed
        // at left 25, top 20, right 175, bottom 80.
        View child = getChildAt(0);


        int containerW = getMeasuredWidth();
        int containerH = getMeasuredHeight();
        int childW = child.getMeasuredWidth();
        int childH = child.getMeasuredHeight();
        int x1 = (containerW - childW) / 2;
        int y1 = (containerH - childH) / 2;
        int x2 = (containerW + childW) / 2;
        int y2 = (containerH + childH) / 2;

        child.layout(x1, y1, x2, y2);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        // Drawing and layout both read only child 0, so any other child count stops measurement
        // here.
        if (childCount != 1) {
            throw new IllegalStateException("子View只能有一个");
        }

        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        int sizeMode = MeasureSpec.getMode(widthMeasureSpec);
        int sizeMode1 = MeasureSpec.getMode(heightMeasureSpec);

        //开始测量
        View child = getChildAt(0);
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

        // Each side's inset is the larger of deltaLength and that side's margin, plus one pixel;
        // with deltaLength 10 and a left margin of 4, left becomes 11.
        int bottom = (int) (Math.max(deltaLength, layoutParams.bottomMargin) + 1);
        int left = (int) (Math.max(deltaLength, layoutParams.leftMargin) + 1);
        int right = (int) (Math.max(deltaLength, layoutParams.rightMargin) + 1);
        int top = (int) (Math.max(deltaLength, layoutParams.topMargin) + 1);


        int widthMeasureWidth = 0;
        int childWidthMode = MeasureSpec.UNSPECIFIED;
        // With no constraint from the parent, the child is measured unconstrained too, at whatever
        // size the parent spec carries.
        if (sizeMode == MeasureSpec.UNSPECIFIED)
            //未指定,即 MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            widthMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);

        else {
            // MATCH_PARENT gives the child exactly the container width minus both insets,
            // WRAP_CONTENT caps it at that width, and a fixed size is passed through unchanged.
            if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY;
                widthMeasureWidth = parentWidth - left - right;
            } else if (LayoutParams.WRAP_CONTENT == layoutParams.width) {
                childWidthMode = MeasureSpec.AT_MOST;
                widthMeasureWidth = parentWidth - left - right;
            } else {
                childWidthMode = MeasureSpec.EXACTLY;
                widthMeasureWidth = layoutParams.width;
            }
        }

        int heightMeasureWidth = 0;
        int childHeightMode;
        if (sizeMode1 == MeasureSpec.UNSPECIFIED) {
            heightMeasureWidth = MeasureSpec.getSize(heightMeasureSpec);
            childHeightMode = MeasureSpec.UNSPECIFIED;

        } else {
            if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                childHeightMode = MeasureSpec.EXACTLY;
                heightMeasureWidth = parentHeight - bottom - top;
            } else if (LayoutParams.WRAP_CONTENT == layoutParams.height) {
                childHeightMode = MeasureSpec.AT_MOST;
                heightMeasureWidth = parentHeight - bottom - top;
            } else {
                childHeightMode = MeasureSpec.EXACTLY;
                heightMeasureWidth = layoutParams.height;
            }
        }

        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthMeasureWidth, childWidthMode);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(heightMeasureWidth, childHeightMode);

        measureChild(child, childWidthSpec, childHeightSpec);


        sizeMode = MeasureSpec.getMode(widthMeasureSpec);
        sizeMode1 = MeasureSpec.getMode(heightMeasureSpec);

        int childHeight = child.getMeasuredHeight();
        int childWidth = child.getMeasuredWidth();

        // When the parent allows up to a size, the container shrinks to wrap the child plus its
        // insets; a 100 px child with insets of 11 gives 122.
        parentHeight = sizeMode1 == MeasureSpec.AT_MOST ? childHeight + top + bottom : parentHeight;
        parentWidth = sizeMode == MeasureSpec.AT_MOST ? childWidth + right + left : parentWidth;

        // Whatever the mode, the container is never narrower or shorter than the child plus
        // deltaLength on both sides, leaving room for the shadow.
        if (parentWidth < childWidth + deltaLength * 2) {
            parentWidth = (int) (childWidth + deltaLength * 2);
        }

        if (parentHeight < childHeight + deltaLength * 2) {
            parentHeight = (int) (childHeight + deltaLength * 2);
        }

        if (parentHeight != getMeasuredHeight() || parentWidth != getMeasuredWidth())
            this.setMeasuredDimension(parentWidth, parentHeight);

    }


    public void setDrawShadow(boolean drawShadow) {
        // Ignores repeated values. postInvalidate schedules the redraw and may be called off the
        // UI thread.
        if (this.drawShadow == drawShadow) return;
        this.drawShadow = drawShadow;
        postInvalidate();
    }

    public ShadowContainer2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取布局属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        // Attribute defaults are red, zero for every dimension, and shadow enabled.
        this.shadowColor = typedArray.getColor(R.styleable.ShadowContainer_containerShadowColor, Color.RED);
        this.shadowRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerShadowRadius, 0);
        this.deltaLength = typedArray.getDimension(R.styleable.ShadowContainer_containerDeltaLength, 0);
        this.cornerRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerCornerRadius, 0);
        this.deltaX = typedArray.getDimension(R.styleable.ShadowContainer_deltaX, 0);
        this.deltaY = typedArray.getDimension(R.styleable.ShadowContainer_deltaY, 0);
        this.drawShadow = typedArray.getBoolean(R.styleable.ShadowContainer_enable, true);
        typedArray.recycle();

        // The paint's fill colour is set once from the initial shadowColor. Later changes to the
        // field reach only the shadow layer, which dispatchDraw sets again on each draw.
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);

    }

    /**
     * Margin-aware params, so margins a child declares in XML are read and become part of the
     * inset onMeasure keeps around it.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);

        }
    }


}
