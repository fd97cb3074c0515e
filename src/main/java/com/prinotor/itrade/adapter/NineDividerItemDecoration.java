/*
 * Draws grid lines behind the item views of a RecyclerView laid out four cells per row. Every
 * attached child gets a line along its bottom and right edges, cells in the first row also get a
 * top line, and cells in the first column get a left line. Lines use the theme's listDivider or a
 * caller's drawable. The colour constructor also paints a Paint rectangle over the same bounds.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private int dividerSize = 1;

    private Paint paint;

    public final int[] attrs = new int[]{android.R.attr.listDivider};

    public NineDividerItemDecoration(Context context) {
        // Reads android:listDivider from the context's theme; the TypedArray must be recycled once
        // the drawable has been taken.
        final TypedArray a = context.obtainStyledAttributes(attrs);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The theme drawable is kept and still drawn, with the coloured rectangle painted over it.
     */
    public NineDividerItemDecoration(Context context, int dividerSize, int dividerColor) {
        this(context);
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    public NineDividerItemDecoration(Context context, int dividerSize, Drawable divider) {
        this(context);
        this.dividerSize = dividerSize;
        this.divider = divider;
    }

    // 先画水平line
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // i counts the child views attached on screen, so the row and column tests use that index
        // rather than the adapter position.
        for (int i = 0; i != childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Reaching dividerSize past the left margin makes the line meet the left vertical
            // line: left 100, margin 0 and size 2 start it at 98.
            final int left = child.getLeft() - params.leftMargin - dividerSize;
            final int right = child.getRight() + params.rightMargin;

            int top;
            int bottom;
            //最顶层的View
            if (i / 4 == 0) {
                // The top line starts at the child's top edge without the top margin, so it lies
                // inside the cell.
                top = child.getTop();
                bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }

                //修复底部外边距
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;


            } else {
                //修复底部外边距
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
            }

            // Draws the bottom line for every child: bottom 300, margin 4 and size 2 give top 304
            // and bottom 306.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);


            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //再画垂直线
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i != childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            int left;
            int right;
            // Column test for four columns: index 8 is the first cell of the third row, so it also
            // gets a left line.
            if (i % 4 == 0) {
                //最左边的View
                left = child.getLeft();
                right = left + dividerSize;
                divider.setBounds(left,top,right,bottom);
                divider.draw(c);

                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
                //修复右边外边距
                left = child.getRight() + params.rightMargin - dividerSize;
                right = left + dividerSize;

            } else {
                //修复右边外边距
                left = child.getRight() + params.rightMargin - dividerSize;
                right = left + dividerSize;
            }
            // The right line lies just inside the outer margin edge: right 200, margin 0 and size
            // 2 give 198 to 200.
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);

            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Vertical lines are drawn second, so they cover the horizontal ones where the two cross.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

}
