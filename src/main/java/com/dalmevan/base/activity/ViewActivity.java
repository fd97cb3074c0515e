/*
 * Splits the page body into a content view from getContentLayout plus optional head and foot
 * layouts, all placed in the ll_content FrameLayout after the toolbar is set up.
 */
package com.dalmevan.base.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.permission.PageLayout;

import prinotor.com.admini.ittade.R;

/**
 * 主要包含页面上、中、下视图
 */
public abstract class ViewActivity<T extends View> extends ToolbarActivity implements PageLayout<T> {
    public FrameLayout ll_content;
    private T contentView;

    public T getContentView() {
        return contentView;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void setExtraView() {
        super.setExtraView();
        ll_content = (FrameLayout) findViewById(R.id.ll_content);

        T contentLayout = getContentLayout();
        // A null content layout adds nothing and leaves getContentView returning null.
        if (contentLayout != null) {
            contentView = contentLayout;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ll_content.addView(contentLayout, layoutParams);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated after the content, so the FrameLayout draws head and foot over it. A value of 0
        // means none, and subclasses shift the content themselves.
        if (getHeadLayout() != 0) {
            layoutInflater.inflate(getHeadLayout(), ll_content, true);
        }
        if (getFootLayout() != 0) {
            layoutInflater.inflate(getFootLayout(), ll_content, true);
        }
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }
}
