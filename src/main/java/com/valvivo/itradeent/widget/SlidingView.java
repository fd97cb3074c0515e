/*
 * A horizontal scroll view that, on its first measure pass, adds menus inflated from the
 * leftMenuView and rightMenuView attributes to its RelativeLayout child. It has no touch handling,
 * snapping or open state of its own. Only the four-argument constructor reads the attributes, and
 * the measured flag keeps the menus from being added twice.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import prinotor.com.admini.ittade.R;

/**
 * 描述: List滑动的自定义View
 */
public class SlidingView extends HorizontalScrollView {
    private View leftView;
    private View rightView;
    private boolean measured = false;


    public SlidingView(Context context) {
        super(context);
    }

    public SlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the menu attributes, also for the two-argument constructor that inflation from a layout
     * uses; the one- and three-argument constructors never inflate menus, so no menus are added
     * with them.
     */
    @RequiresApi(api = 21)
    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingButtonView);
        int rightMenuId = a.getResourceId(R.styleable.SlidingButtonView_rightMenuView, 0);
        int leftMenuId = a.getResourceId(R.styleable.SlidingButtonView_leftMenuView, 0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Both menus are inflated without a parent, so their XML layout params are dropped and
        // replaced by WRAP_CONTENT params in onMeasure.
        if (rightMenuId != 0) {
            rightView = View.inflate(context, rightMenuId, null);
        }
        if (leftMenuId != 0) {
            leftView = View.inflate(context, leftMenuId, null);
        }
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {//用于屏蔽多次调用onMeasure
            measured = true;
            if (leftView != null || rightView != null) {
                // There is no null check: the first child must exist and be a RelativeLayout
                // before the first measure.
                RelativeLayout rlay = (RelativeLayout) getChildAt(0);
                int leftViewId = rlay.getId();
                // Ids of 0 or below count as unset; the RelativeLayout then takes R.id.pageOne so
                // the rules below have an id to name.
                if (leftViewId <= 0) {
                    leftViewId = R.id.pageOne;
                    rlay.setId(leftViewId);
                }
                if (leftView != null) {
                    RelativeLayout.LayoutParams leftParams = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The anchor is the RelativeLayout's own id, found or assigned above. The left
                    // menu gets RIGHT_OF it, and below, the right menu gets LEFT_OF it.
                    leftParams.addRule(RelativeLayout.RIGHT_OF, leftViewId);
                    // Marks the menu as selected, so state-list drawables inside it show their
                    // selected state.
                    leftView.setSelected(true);
                    rlay.addView(leftView, leftParams);
                }
                if (rightView != null) {
                    RelativeLayout.LayoutParams rightParams = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rightParams.addRule(RelativeLayout.LEFT_OF, leftViewId);
                    rightView.setSelected(true);
                    rlay.addView(rightView, rightParams);
                }
            }
        }
    }
}
