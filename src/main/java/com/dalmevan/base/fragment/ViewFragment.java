/*
 * Places a subclass-built content view inside ToolbarFragment's layout: setExtraView runs the
 * toolbar setup, adds the view from getContentLayout() to the ll_content FrameLayout, then
 * inflates optional head and foot layouts.
 */
package com.dalmevan.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import prinotor.com.admini.ittade.R;

import app.permission.PageLayout;

/**
 * Description: 自定义View
 */
public abstract class ViewFragment<T extends View> extends ToolbarFragment implements PageLayout<T> {

    public FrameLayout contentContainer;
    private T contentView;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void setExtraView() {
        super.setExtraView();
        contentContainer = (FrameLayout) findView(R.id.ll_content);
        // 设置内容视图
        T contentLayout = getContentLayout();
        // A null content view is allowed; only the head and foot layouts are then added.
        if (contentLayout != null) {
            contentView = contentLayout;
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentContainer.addView(contentLayout, contentParams);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // 0, the default here, means none; added after the content view, they are drawn over it.
        if (getHeadLayout() != 0) {
            inflater.inflate(getHeadLayout(), contentContainer, true);
        }
        if (getFootLayout() != 0) {
            inflater.inflate(getFootLayout(), contentContainer, true);
        }
    }

}
