/*
 * Each draw pass lets the list paint its rows first. updatePinned then finds the nearest title row
 * at or above the first visible row, gets its view from the adapter, measures it to the list's
 * inner width and works out how far the next title pushes it up. dispatchDraw paints it over the
 * rows. Scroll callbacks and onScrollChanged only invalidate, so this pass runs again. The pinned
 * view is drawn only and never added as a child.
 */
package com.prinotor.itrade.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import adapters.SelectableAdapter;

/**
 * ListView whose adapter marks section title rows (adapters.SelectableAdapter): the title of the
 * section at the top stays pinned there while its rows scroll under it, and is pushed up by the
 * next section's title.
 */
public class SectionPinListView extends ListView {
    /**
     * Null when the adapter is not a SelectableAdapter, which turns pinning off while the list
     * still works normally.
     */
    private SelectableAdapter sectionAdapter;
    private View pinnedView;
    private int pinnedPosition = -1;
    /**
     * Zero, or negative while the next title pushes the pinned one up; it is the vertical shift
     * used when drawing.
     */
    private int pinnedOffset;

    public SectionPinListView(Context context) {
        super(context);
    }

    public SectionPinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionPinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionAdapter = adapter instanceof SelectableAdapter ? (SelectableAdapter) adapter : null;
        pinnedView = null;
        pinnedPosition = -1;
        // Cleared before the new adapter is set, so a view built for the old data is never drawn
        // for the new one.
        super.setAdapter(adapter);
    }

    /** The position of the section title row pinned at the top, or -1. */
    public int getPinnedPosition() {
        return pinnedPosition;
    }

    private void updatePinned() {
        int first = getFirstVisiblePosition();
        // Nothing is pinned for an empty adapter or before layout, when there are no child rows to
        // measure against.
        if (sectionAdapter == null || sectionAdapter.getCount() == 0 || getChildCount() == 0) {
            pinnedPosition = -1;
            return;
        }
        int header = first;
        // Walks back from the first visible row. With titles at 0 and 5, first visible 3 gives 0
        // and first visible 7 gives 5.
        while (header >= 0 && !sectionAdapter.isHeaderPosition(header)) {
            header--;
        }
        // No title at or above the first row means the rows come before the first section, so
        // nothing is pinned.
        if (header < 0) {
            pinnedPosition = -1;
            return;
        }
        if (header != pinnedPosition || pinnedView == null) {
            // A view is requested from the adapter only when the section changes or none is built
            // yet; otherwise the same view is measured again.
            pinnedView = sectionAdapter.getView(header, header == pinnedPosition ? pinnedView : null, this);
            pinnedPosition = header;
        }
        // Exact inner width so the title lines up with the rows, and unspecified height so it
        // takes its own height. This is done by hand each pass because the view is not a child.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedView.measure(widthSpec, heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());

        // The next section's title pushes the pinned one up as it arrives.
        pinnedOffset = 0;
        int pinnedHeight = pinnedView.getMeasuredHeight();
        // Starts at child 1, since child 0 is the top row and may be the pinned title itself.
        // Example: title height 60 and next title top at 40 give offset -20, drawing the pinned
        // title 20 px higher. A top of 80 leaves the offset at 0.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < sectionAdapter.getCount() && sectionAdapter.isHeaderPosition(position)) {
                int top = getChildAt(i).getTop();
                if (top < pinnedHeight) {
                    pinnedOffset = top - pinnedHeight;
                }
                // Only the first title below the top can overlap the pinned one, so the search
                // stops there.
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so the pinned title paints over them.
        super.dispatchDraw(canvas);
        updatePinned();
        if (pinnedPosition >= 0 && pinnedView != null) {
            // Saving and restoring keeps the translate from affecting later drawing on this
            // canvas.
            int saved = canvas.save();
            // Shifted by the left padding to line up with the rows and by the push-up offset. Top
            // padding is not added, so the title sits at the view's top edge.
            canvas.translate(getPaddingLeft(), pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forces a new draw pass so the pinned title follows the scroll.
        invalidate();
    }

    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // Wraps the caller's listener so every scroll also redraws the pinned title. The caller
        // still gets both callbacks, and a null listener is allowed.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (l != null) l.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                invalidate();
                if (l != null) l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }
}
