/*
 * Draws list dividers for a RecyclerView laid out in one direction. getItemOffsets reserves
 * dividerSize pixels after each child, below it for vertical lists and to its right for horizontal
 * ones, and onDraw paints into that gap. The divider is the theme's listDivider drawable, a given
 * drawable resource, or a solid color Paint. Whichever of the drawable and the paint is non-null
 * gets drawn.
 */
package app.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

/**
 * recyclerview 分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read by the two-argument constructor; index 0 of the resulting TypedArray matches this
     * single attribute.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Paint dividerPaint;
    private Drawable divider;
    /**
     * item分割线高度
     * 默认 1px
     */
    private int dividerSize = 1;

    private int orientation;


    /**
     * Any value other than VERTICAL or HORIZONTAL throws IllegalArgumentException. Every other
     * constructor delegates here first, so the theme divider is always loaded before any override.
     */
    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray must be recycled after use; the drawable taken from it stays valid.
        a.recycle();
    }


    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context,drawableId);
        // The drawable's intrinsic height becomes the gap size for both orientations, so a
        // horizontal list gets a vertical bar as wide as this height.
        dividerSize = divider.getIntrinsicHeight();
    }
    /**
     * The theme drawable loaded by this(...) stays set, and the paint is added on top of it.
     */
    public DividerItemDecoration(Context context,int orientation,int dividerSize ,int dividerColor){
        this(context,orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Draws vertical bars for horizontal lists, spanning the parent's padded height. For example,
     * a child with right 200, rightMargin 4 and dividerSize 2 gets a bar from x 204 to 206.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(dividerPaint != null){
                c.drawRect(left,top,right,bottom,dividerPaint);
            }
        }
    }

    /**
     * Draws horizontal bars for vertical lists, spanning the parent's padded width. For example, a
     * child with bottom 300, bottomMargin 0 and dividerSize 1 gets a bar from y 300 to 301.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(dividerPaint != null){
                c.drawRect(left,top,right,bottom,dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every child gets the offset, including the last one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list stacks items top to bottom, so its dividers are horizontal lines.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

}
