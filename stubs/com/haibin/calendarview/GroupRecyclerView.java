// Stand-in for the grouped list classes that CalendarView's sample app puts in com.haibin.calendarview (not served
// on Maven Central): the list of a GroupRecyclerAdapter; after the groups change it hands the adapter to its
// header decoration again, so the group titles follow the new data.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.StickyHeaderDecoration;

public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context) {
        super(context);
    }

    public GroupRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        updateDecorations();
    }

    /** A header decoration added to the list gets the list's group title style (40dp band, 14sp text, 16dp inset). */
    @Override
    public void addItemDecoration(ItemDecoration decor) {
        if (decor instanceof StickyHeaderDecoration) {
            StickyHeaderDecoration header = (StickyHeaderDecoration) decor;
            if (header.headerHeight == 0) {
                float density = getResources().getDisplayMetrics().density;
                header.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
                header.setHeaderHeight((int) (40 * density));
                header.setTextOffset((int) (16 * density), 0);
            }
        }
        super.addItemDecoration(decor);
        updateDecorations();
    }

    /** The groups changed: re-reads them into the header decorations and redraws the list. */
    public void notifyDataSetChanged() {
        updateDecorations();
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private void updateDecorations() {
        if (!(getAdapter() instanceof GroupRecyclerAdapter)) {
            return;
        }
        for (int i = 0; i < getItemDecorationCount(); i++) {
            ItemDecoration decoration = getItemDecorationAt(i);
            if (decoration instanceof StickyHeaderDecoration) {
                ((StickyHeaderDecoration) decoration).setAdapter((GroupRecyclerAdapter) getAdapter());
            }
        }
        invalidateItemDecorations();
    }
}
