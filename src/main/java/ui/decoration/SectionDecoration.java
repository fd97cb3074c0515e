/*
 * Spaces and colours RecyclerView rows. Each row gets a strip dividerHeight tall below it. The
 * first row also gets a band five times that height above it, unless a BaseAdapter reports view
 * type 1365 for position 0. getItemOffsets reserves that space and onDraw paints the divider
 * colour into it, so the two must follow the same rule. Sizes are given in dp and converted to
 * pixels once, in the constructor.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.adapter.BaseAdapter;

import app.util.ScreenUtils2;

public class SectionDecoration extends RecyclerView.ItemDecoration {


    /**
     * ARGB colour int parsed from the constructor string.
     */
    private int dividerColor;
    /**
     * Pixel height of the strip below each row; the top band uses five times this value.
     */
    private int dividerHeight;
    private int dividerPadding;

    /**
     * dividerColor must be a string Color.parseColor accepts, such as "#EEEEEE", or construction
     * throws IllegalArgumentException.
     */
    public SectionDecoration(float dividerHeight, String dividerColor, int dividerPadding) {
        this.dividerColor = Color.parseColor(dividerColor);
        this.dividerHeight = ScreenUtils2.dpToPx(dividerHeight);
        this.dividerPadding = ScreenUtils2.dpToPx(dividerPadding);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof BaseAdapter) {
            BaseAdapter a = (BaseAdapter) adapter;
            //首行添加顶部间距（视图类型为1365时除外）
            if (parent.getChildAdapterPosition(view) == 0 && a.getItemViewType(0) != 1365) {
                // Example: with dividerHeight at 3px, row 0 gets a 15px gap above and a 3px gap
                // below, and every other row gets 0 above and 3px below.
                outRect.top = dividerHeight * 5;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = dividerHeight;
        } else {
            //首行添加顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                // Same spacing as above, applied to adapters that are not BaseAdapter, with no
                // view-type exception.
                outRect.top = dividerHeight * 5;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = dividerHeight;
        }

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The top band spans the list's inner width, while each row strip is further inset by
        // dividerPadding on both sides.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Reused for every row's strip; only its bounds change each iteration.
        ColorDrawable drawable = new ColorDrawable(dividerColor);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (i == 0) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof BaseAdapter) {
                    BaseAdapter a = (BaseAdapter) adapter;
                    // Checks the view type at adapter position 0, matching the rule in
                    // getItemOffsets.
                    if (a.getItemViewType(0) != 1365) {
                        ColorDrawable d = new ColorDrawable(dividerColor);
                        // Fills the band reserved above the row, from five divider heights above
                        // its top edge down to the top edge itself.
                        d.setBounds(left, child.getTop() - dividerHeight * 5, right, child.getTop());
                        d.draw(c);
                    }
                } else {
                    ColorDrawable d = new ColorDrawable(dividerColor);
                    d.setBounds(left, child.getTop() - dividerHeight * 5, right, child.getTop());
                    d.draw(c);
                }

            }
            // Starts below the row's bottom margin, inside the offset reserved by getItemOffsets.
            int top = child.getBottom() + layoutParams.bottomMargin;
            drawable.setBounds(left+dividerPadding, top, right-dividerPadding, top + dividerHeight);
            drawable.draw(c);
        }
    }


}
