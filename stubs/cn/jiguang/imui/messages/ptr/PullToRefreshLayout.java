// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// a layout whose content can be pulled down to start a refresh (loading older messages).
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a downward drag on content that cannot scroll further up into a refresh: on release after
 * a pull longer than a sixth of the layout's height, autoRefresh shows the header and tells the UI
 * handlers, then the PtrHandler. refreshComplete tells the handlers at once, then hides the header
 * and resets them after the shorter of loadingMinTime and durationToCloseHeader. A running refresh
 * blocks another.
 */
public class PullToRefreshLayout extends FrameLayout {
    private PtrHandler ptrHandler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private View headerView;
    private boolean pullToRefresh = true;
    private boolean pinContent;
    private boolean refreshing;
    private int loadingMinTime = 500;
    private int durationToCloseHeader = 1000;
    private float downY;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !uiHandlers.contains(handler)) uiHandlers.add(handler);
    }

    /** Whether pulling is allowed at all. */
    public void setPullToRefresh(boolean enabled) {
        pullToRefresh = enabled;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        if (header != null) {
            header.setVisibility(GONE);
            addView(header, 0);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setPinContent(boolean pin) {
        pinContent = pin;
    }

    public void setLoadingMinTime(int millis) {
        loadingMinTime = millis;
    }

    public void setDurationToCloseHeader(int millis) {
        durationToCloseHeader = millis;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as if the user had pulled: shows the header and calls the handler. */
    public void autoRefresh() {
        if (refreshing || !pullToRefresh) return;
        refreshing = true;
        if (headerView != null) headerView.setVisibility(VISIBLE);
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshBegin(this);
        if (ptrHandler != null) ptrHandler.onRefreshBegin(this);
    }

    /** Ends the refresh and hides the header. */
    public void refreshComplete() {
        if (!refreshing) return;
        refreshing = false;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshComplete(this);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerView != null) headerView.setVisibility(GONE);
                for (PtrUIHandler h : uiHandlers) h.onUIReset(PullToRefreshLayout.this);
            }
        }, Math.min(loadingMinTime, durationToCloseHeader));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullToRefresh && !refreshing
                && ev.getY() - downY > getHeight() / 6f && !contentCanScrollUp()) {
            autoRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child.canScrollVertically(-1)) return true;
        }
        return false;
    }
}
