/*
 * Draws a line after each item of a vertical or horizontal RecyclerView list and reserves room for
 * it. getItemOffsets adds dividerSize to the bottom (vertical) or right (horizontal) of every
 * item, and onDraw paints into that gap. The line comes from a drawable, a solid-color Paint, or
 * both. Each constructor first checks the orientation and loads the theme's list divider, then may
 * replace the drawable or add the paint.
 */
package app.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Only one attribute is requested, so index 0 of the TypedArray is the theme's list divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Only LinearLayout.VERTICAL or HORIZONTAL is accepted. The constructor throws
     * IllegalArgumentException for any other value.
     */
    private int orientation;
    private Drawable divider;
    // 边线的尺寸
    private int dividerSize = 1;

    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // If the theme does not define this attribute, getDrawable yields null and only the paint,
        // if any, is drawn.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerDrawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, dividerDrawableId);
        // The drawable's intrinsic height becomes the line thickness for both orientations.
        dividerSize = divider.getIntrinsicHeight();
    }


    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // The theme drawable set by the delegated constructor stays in place. When it exists, both
        // it and the color rectangle are drawn, the rectangle last.
        this(context, orientation);
        this.dividerSize = dividerSize;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right edge plus its right margin and spans the
            // parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Every attached child gets a line, including the last one.
        for (int i = 0; i < childCount; i++) {
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with bottom 200, bottomMargin 0 and dividerSize 1 gets a line
            // from y 200 to 201, which falls inside the bottom offset reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayout.VERTICAL) { // 竖直排列
            outRect.set(0, 0, 0, dividerSize);
        } else { // 水平坐标拍列
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the line shows only where the reserved offset
        // leaves a gap.
        super.onDraw(c, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            drawHorizontal(c, parent); // 竖直排列绘制水平线
        } else {
            drawVertical(c, parent);
        }
    }
}
