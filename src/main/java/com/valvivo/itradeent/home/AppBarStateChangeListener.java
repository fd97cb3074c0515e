/*
 * Turns AppBarLayout offset changes into state callbacks and a progress fraction. Both are
 * measured against the scrollRange given to the constructor. onStateChanged fires only when the
 * computed state differs from the last one, while onOffsetProgress fires on every offset change.
 */
package com.valvivo.itradeent.home;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE,//中间
        MAXBANNER,
        MINBANNER
    }

    /**
     * Starts as IDLE, which none of the reachable branches report, so the first offset change
     * always fires onStateChanged.
     */
    private State currentState = State.IDLE;
    private int scrollRange;

    public AppBarStateChangeListener(int scrollRange) {
        this.scrollRange = scrollRange;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded. Otherwise an offset whose absolute value reaches
        // scrollRange reports MAXBANNER, and any smaller non-zero offset reports MINBANNER.
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        }else if(Math.abs(i)>=scrollRange) {
            if (currentState != State.MAXBANNER) {
                onStateChanged(appBarLayout, State.MAXBANNER);
            }
            currentState = State.MAXBANNER;
        } else if(Math.abs(i)<=scrollRange) {
            if (currentState != State.MINBANNER) {
                onStateChanged(appBarLayout, State.MINBANNER);
            }
            currentState = State.MINBANNER;
        }else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        }else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
        // Progress is the absolute offset over the absolute scrollRange. For example, offset -150
        // with range 300 gives 0.5, and offsets past the range give values above 1. With a range
        // of 0, float division yields Infinity or NaN instead of throwing.
        onOffsetProgress(Math.abs((i*1.0f))/Math.abs(scrollRange));
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public  abstract void onOffsetProgress(float v);
}
