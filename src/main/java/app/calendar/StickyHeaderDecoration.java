/*
 * Draws section headers for a grouped RecyclerView list. setAdapter fills groupPositions, mapping
 * the adapter position of each group's first item to its group. getItemOffsets then reserves
 * headerHeight above those items and itemBottomOffset below items not followed by a new group.
 * onDraw paints a header into each reserved gap, and onDrawOver paints a pinned header for the
 * first visible item's group, pushing it up as the next group's header arrives. setAdapter must
 * run before drawing and again whenever group sizes change, and the list needs a
 * LinearLayoutManager, since drawFloatingHeader casts to it.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.GroupRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration<Group, Child> extends RecyclerView.ItemDecoration {
    /**
     * Keys are adapter positions that start a group; any position without a key belongs to the
     * nearest lower key.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Group> groupPositions = new HashMap<>();
    public Paint backgroundPaint;
    public int headerHeight;
    public Paint textPaint;
    public boolean firstGroupOffset;
    public int itemBottomOffset;
    public int headerOffset;
    public float textBaseline;
    public boolean centerText;
    public int textOffsetX;
    public int textOffsetY;

    public StickyHeaderDecoration() {
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xfff5f7f8);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(0xff353535);
        textPaint.setAntiAlias(true);
    }

    /**
     * Walks backward to the nearest group start, so with groups at 0 and 5, position 3 gives the
     * first group; returns null when no start lies at or below the position, such as position 0
     * when firstGroupOffset is set.
     */
    public Group findGroupByPosition(int position) {
        while (position >= 0) {
            if (groupPositions.containsKey(position)) {
                return groupPositions.get(position);
            }
            position--;
        }
        return null;
    }

    public void setItemOffsets(Rect outRect, View view, RecyclerView parent, int position) {
        if (groupPositions.containsKey(position)) {
            // Group starts get headerHeight on top, and the bottom gap is dropped when the next
            // position starts a group. With groups at 0 and 3, items 0 and 1 get itemBottomOffset
            // below, item 2 gets none and item 3 gets the header space.
            outRect.set(0, headerHeight, 0, groupPositions.containsKey(position + 1) ? 0 : itemBottomOffset);
        } else {
            outRect.set(0, 0, 0, groupPositions.containsKey(position + 1) ? 0 : itemBottomOffset);
        }
    }

    public float getTextWidth(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public float getHalfTextWidth(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Integer division truncates, so a 45-pixel width gives 22.
        return rect.width() / 2;
    }

    public void setAdapter(GroupRecyclerAdapter<Group, Child> adapter) {
        groupPositions.clear();
        if (adapter == null) {
            return;
        }

        // position runs over the child counts to find each group's start. With counts 3 and 2,
        // groups start at 0 and 3; with firstGroupOffset set everything shifts by one to 1 and 4,
        // leaving position 0 without a group or header.
        int position = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (i == 0) {
                groupPositions.put(firstGroupOffset ? 1 : 0, adapter.getGroup(i));
                position += firstGroupOffset ? 1 : 0;
            } else {
                groupPositions.put(position, adapter.getGroup(i));
            }
            position += adapter.getChildCount(i);
        }
    }

    public void drawHeaders(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = lp.getViewAdapterPosition();
            if (groupPositions.containsKey(position)) {
                // Places the header in the space getItemOffsets reserved above the child, past its
                // top margin.
                final int y = child.getTop() - lp.topMargin - headerHeight;
                canvas.drawRect(left, y, right, y + headerHeight, backgroundPaint);
                final String group = groupPositions.get(lp.getViewAdapterPosition()).toString();
                // Centering uses the measured width of the whole list, not the padded span;
                // otherwise the text starts at textOffsetX.
                float x = centerText ? parent.getMeasuredWidth() / 2 - getHalfTextWidth(group) : textOffsetX;
                canvas.drawText(group, x, y + textBaseline, textPaint);
            }
        }
    }

    public void drawFloatingHeader(Canvas canvas, RecyclerView parent) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Group currentGroup = findGroupByPosition(firstVisibleItemPosition);
        if (currentGroup == null) {
            return;
        }
        String currentHeaderTag = currentGroup.toString();
        if (TextUtils.isEmpty(currentHeaderTag)) {
            return;
        }

        boolean transformed = false;

        // A different group at the next position means the first visible item is the last of its
        // group.
        Group nextGroup = findGroupByPosition(firstVisibleItemPosition + 1);
        if (nextGroup != null &&
                !currentGroup.equals(nextGroup)) {
            View firstVisibleView = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition).itemView;
            // When that item's bottom is above headerHeight, the pinned header is shifted up by
            // the difference so the incoming header pushes it off; with headerHeight 40, top -30
            // and height 50, the bottom is 20 and the shift is -20.
            if (firstVisibleView.getTop() + firstVisibleView.getMeasuredHeight() < headerHeight) {
                canvas.save();
                transformed = true;
                canvas.translate(0, firstVisibleView.getTop() + firstVisibleView.getMeasuredHeight() - headerHeight);
            }
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = top + headerHeight;
        // Drawn at the list's top padding on the possibly shifted canvas, over the items, since
        // onDrawOver runs after they are drawn.
        canvas.drawRect(left, top, right, bottom, backgroundPaint);

        float x = centerText ? parent.getMeasuredWidth() / 2 - getHalfTextWidth(currentHeaderTag) : textOffsetX;
        canvas.drawText(currentHeaderTag, x, top + textBaseline, textPaint);


        // Restores only when save was called, keeping save and restore paired.
        if (transformed) {
            canvas.restore();
        }

    }

    public void setBackgroundColor(int backgroundColor) {
        backgroundPaint.setColor(backgroundColor);
    }

    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }

    public void setItemBottomOffset(int itemBottomOffset) {
        this.itemBottomOffset = itemBottomOffset;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Sets the baseline so the text box sits centered in the header band; headerHeight / 2 is
        // integer division. With height 40, descent 5, top -25 and bottom 7 this gives 20 - 5 + 16
        // = 31.
        textBaseline = this.headerHeight / 2 - metrics.descent
                + ((metrics.bottom - metrics.top) / 2);
    }

    public void setFirstGroupOffset(boolean firstGroupOffset) {
        this.firstGroupOffset = firstGroupOffset;
    }

    public void setTextOffset(int offsetX, int offsetY) {
        textOffsetX = offsetX;
        textOffsetY = offsetY;
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        drawHeaders(canvas, parent);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        drawFloatingHeader(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the holder's adapter position, the same key space setAdapter filled.
        setItemOffsets(outRect,
                view,
                parent,
                parent.getChildViewHolder(view).getAdapterPosition());
    }

    public void setTextSize(float pix) {
        textPaint.setTextSize(pix);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Recomputed with the current headerHeight, so setTextSize and setHeaderHeight may be
        // called in either order and the later call's result holds.
        textBaseline = headerHeight / 2 - metrics.descent
                + ((metrics.bottom - metrics.top) / 2);
    }
}
