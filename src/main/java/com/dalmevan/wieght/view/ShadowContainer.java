/*
 * Lays out exactly one child centered in itself and paints a rounded-rectangle shadow around it.
 * onMeasure reserves room on each side from the larger of the spread attribute and the child's
 * margin, onLayout centers the child in the measured size, and dispatchDraw paints the shadow
 * shape before the child is drawn over it. Shadow settings come from styled attributes read once
 * in the constructor, and setDrawShadow toggles the painting.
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

public class ShadowContainer extends ViewGroup {
    //绘制阴影使用的画笔
    private final Paint shadowPaint;
    //阴影渐变效果
    private final float shadowRadius;
    //子View四周预留的最小距离
    private final float shadowSpread;
    //阴影颜色
    public int shadowColor;
    //阴影是否显示
    private boolean drawShadow;
    //阴影在x轴上的偏移量
    public float shadowDeltaX;
    //阴影在y轴上的偏移量
    public float shadowDeltaY;
    //圆角
    private final float cornerRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        //默认红色
        shadowColor = array.getColor(R.styleable.ShadowContainer_containerShadowColor, Color.RED);
        // Radius, spread, corner radius and offsets all default to 0, and the shadow is on by
        // default.
        shadowRadius = array.getDimension(R.styleable.ShadowContainer_containerShadowRadius, 0);
        shadowSpread = array.getDimension(R.styleable.ShadowContainer_containerDeltaLength, 0);
        cornerRadius = array.getDimension(R.styleable.ShadowContainer_containerCornerRadius, 0);
        shadowDeltaX = array.getDimension(R.styleable.ShadowContainer_deltaX, 0);
        shadowDeltaY = array.getDimension(R.styleable.ShadowContainer_deltaY, 0);
        drawShadow = array.getBoolean(R.styleable.ShadowContainer_enable, true);

        array.recycle();

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        // The paint color is fixed here, so a later change to the public shadowColor field alters
        // the shadow layer color on the next draw but not the fill.
        shadowPaint.setColor(shadowColor);
    }

    public void setDrawShadow(boolean drawShadow) {
        if (this.drawShadow == drawShadow) {
            return;
        }
        this.drawShadow = drawShadow;
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        //阴影开关，可通过状态判断是否需要阴影
        if (drawShadow) {
            //关闭硬件加速
            if (getLayerType() != LAYER_TYPE_SOFTWARE) {
                // Shadow layers on shapes are not drawn by hardware acceleration before API 28,
                // hence the software layer; it stays set even if the shadow is later turned off.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }

            final View view = getChildAt(0);

            int viewLeft = view.getLeft();
            int viewTop = view.getTop();
            int viewRight = view.getRight();
            int viewBottom = view.getBottom();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The shape is drawn twice with opposite offsets so the shadow shows on both
                // sides: deltaX 0 and deltaY 4 spread it above and below. The filled shape itself
                // is painted in shadowColor beneath the child.
                shadowPaint.setShadowLayer(shadowRadius, shadowDeltaX, shadowDeltaY, shadowColor);
                canvas.drawRoundRect(viewLeft, viewTop, viewRight, viewBottom, cornerRadius, cornerRadius, shadowPaint);

                shadowPaint.setShadowLayer(shadowRadius, -shadowDeltaX, -shadowDeltaY, shadowColor);
                canvas.drawRoundRect(viewLeft, viewTop, viewRight, viewBottom, cornerRadius, cornerRadius, shadowPaint);
            } else {
                // The float drawRoundRect overload needs API 21, so older devices build the same
                // rounded rectangle as a path that starts right of the top-left corner and runs
                // counterclockwise through four 90 degree arcs.
                Path path = new Path();
                path.moveTo(viewLeft + cornerRadius, viewTop);
                path.arcTo(new RectF(viewLeft, viewTop, viewLeft + 2 * cornerRadius, viewTop + 2 * cornerRadius), -90, -90, false);
                path.lineTo(viewLeft, viewBottom - cornerRadius);
                path.arcTo(new RectF(viewLeft, viewBottom - 2 * cornerRadius, viewLeft + 2 * cornerRadius, viewBottom), 180, -90, false);
                path.lineTo(viewRight - cornerRadius, viewBottom);
                path.arcTo(new RectF(viewRight - 2 * cornerRadius, viewBottom - 2 * cornerRadius, viewRight, viewBottom), 90, -90, false);
                path.lineTo(viewRight, viewTop + cornerRadius);
                path.arcTo(new RectF(viewRight - 2 * cornerRadius, viewTop, viewRight, viewTop + 2 * cornerRadius), 0, -90, false);
                path.close();

                shadowPaint.setShadowLayer(shadowRadius, shadowDeltaX, shadowDeltaY, shadowColor);
                canvas.drawPath(path, shadowPaint);

                shadowPaint.setShadowLayer(shadowRadius, -shadowDeltaX, -shadowDeltaY, shadowColor);
                canvas.drawPath(path, shadowPaint);
            }

        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measure stores the spec size for EXACTLY and AT_MOST first, and the code
        // below reads it as the available space.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Rejects any child count but one, which also keeps getChildAt(0) valid in layout and
        // drawing.
        if (getChildCount() != 1) {
            throw new IllegalStateException("子View只能有一个");
        }

        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        View view = getChildAt(0);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();

        // Each side reserves the larger of spread and margin plus one pixel, truncated: spread
        // 10.5 and margin 8 give 11.
        int mBottom = (int) (Math.max(shadowSpread, lp.bottomMargin) + 1);
        int mLeft = (int) (Math.max(shadowSpread, lp.leftMargin) + 1);
        int mRight = (int) (Math.max(shadowSpread, lp.rightMargin) + 1);
        int mTop = (int) (Math.max(shadowSpread, lp.topMargin) + 1);

        int maxWidth;
        int childWidthMode;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            childWidthMode = MeasureSpec.UNSPECIFIED;
        } else {
            // MATCH_PARENT gets exactly the space left after both reservations, WRAP_CONTENT at
            // most that space, and a fixed width passes unchanged; measureChild then combines this
            // spec with the child's own layout params and this view's padding.
            int width = lp.width;
            if (width == LayoutParams.MATCH_PARENT) {
                maxWidth = parentWidth - mLeft - mRight;
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == width) {
                maxWidth = parentWidth - mLeft - mRight;
                childWidthMode = MeasureSpec.AT_MOST;
            } else {
                maxWidth = width;
                childWidthMode = MeasureSpec.EXACTLY;
            }
        }

        int maxHeight;
        int childHeightMode;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            childHeightMode = MeasureSpec.UNSPECIFIED;
        } else {
            int height = lp.height;
            if (height == LayoutParams.MATCH_PARENT) {
                maxHeight = parentHeight - mBottom - mTop;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == height) {
                maxHeight = parentHeight - mBottom - mTop;
                childHeightMode = MeasureSpec.AT_MOST;
            } else {
                maxHeight = height;
                childHeightMode = MeasureSpec.EXACTLY;
            }
        }
        measureChild(view, MeasureSpec.makeMeasureSpec(maxWidth, childWidthMode), MeasureSpec.makeMeasureSpec(maxHeight, childHeightMode));

        int widthSize;
        int heightSize;
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childHeight = view.getMeasuredHeight();
        int childWidth = view.getMeasuredWidth();

        // Under AT_MOST this view wraps the child plus both reservations; otherwise it keeps the
        // size stored by super.onMeasure.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = mTop + childHeight + mBottom;
        } else {
            heightSize = parentHeight;
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = mRight + childWidth + mLeft;
        } else {
            widthSize = parentWidth;
        }

        // The size never drops below the child plus the spread on each side: a child fixed at
        // 200px with spread 10 in an exact 210px spec grows this view to 220.
        if (widthSize < childWidth + 2 * shadowSpread) {
            widthSize = (int) (childWidth + 2 * shadowSpread);
        }

        if (heightSize < childHeight + 2 * shadowSpread) {
            heightSize = (int) (childHeight + 2 * shadowSpread);
        }

        // super.onMeasure already stored the unchanged size, so it is set again only when it
        // differs.
        if (heightSize != parentHeight || widthSize != parentWidth) {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // The child is centered and margins play no part in placement: in a 222px width a 200px
        // child spans 11 to 211, and in 221px it spans 10 to 210, keeping its measured width.
        int mBottom = (parentHeight + childHeight) / 2;
        int mTop = (parentHeight - childHeight) / 2;
        int mLeft = (parentWidth - childWidth) / 2;
        int mRight = (parentWidth + childWidth) / 2;
        child.layout(mLeft, mTop, mRight, mBottom);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * Because p is typed as ViewGroup.LayoutParams, this picks the constructor that copies only
     * width and height.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Keeps children on this class's margin params, which onMeasure casts to read the margins.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
