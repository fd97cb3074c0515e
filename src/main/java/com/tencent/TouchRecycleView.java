package com.tencent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Live-comment list: new comments scroll it to the end only while the user is not touching it and
 * has not scrolled back through older comments (it resumes once they scroll to the end again).
 */
public class TouchRecycleView extends RecyclerView {

    private boolean touching;
    private boolean userScrolled;
    private boolean canAutoScroll = true;

    public TouchRecycleView(@NonNull Context context) {
        super(context);
    }

    public TouchRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                canAutoScroll = !canScrollVertically(1);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            userScrolled = true;
        } else if (state == SCROLL_STATE_IDLE && userScrolled) {
            userScrolled = false;
            canAutoScroll = !canScrollVertically(1);
        }
    }

    /**
     * @return true when the list may follow new items to its end
     */
    public boolean isCanAutoScorll() {
        return !touching && canAutoScroll;
    }
}
