/*
 * Adds a Toolbar-based title bar to BaseFragment: setExtraView finds the toolbar and title in the
 * inflated layout, installs the toolbar as the host activity's action bar, and hides the back
 * button. When the fragment becomes visible again, through a visibility hint or unhiding, it
 * reclaims the action bar.
 */
package com.dalmevan.base.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import prinotor.com.admini.ittade.R;

import app.permission.ToolbarLayout;

/**
 * Description: Toolbar Fragment
 */
public abstract class ToolbarFragment extends BaseFragment implements ToolbarLayout {

    public Toolbar toolbar;
    public TextView titleView;

    /**
     * 返回按钮-具体自行甄定 实现具体的点击事件
     */
    public Button backButton;

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle2(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public int getToolbarContentLayout() {
        return R.layout.base_title;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public int getLayout() {
        return R.layout.base_toolbar_content;
    }

    @Override
    public void setExtraView() {
        toolbar = (Toolbar) findView(R.id.toolbar);
        titleView = (TextView) findView(R.id.tv_title);
        if (toolbar != null) {
            setHasOptionsMenu(true);
            // Cleared so the toolbar's own title stays empty; text goes through titleView.
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            // A layout with a toolbar but no tv_title gets base_title inflated into the toolbar,
            // and the title is looked up again.
            if (titleView == null) {
                getLayoutInflater().inflate(getToolbarContentLayout(), toolbar);
                titleView = (TextView) findView(R.id.tv_title);
            }
        }
        // Looked up after the title row is inflated, so it is the title bar's own back button.
        backButton = (Button) findView(R.id.btn_back);
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (toolbar != null) {
            setHasOptionsMenu(true);
            // Clears menu items so none show on this fragment's toolbar.
            menu.clear();
        }
    }

    /**
     * 可见时重新设置Toolbar为ActionBar
     *
     * @param visible 是否可见
     */
    private void setToolbarVisible(boolean visible) {
        // Several fragments can share one activity, so a fragment becoming visible reclaims the
        // action bar; before the view exists toolbar is null and this does nothing.
        if (toolbar != null && visible) {
            setHasOptionsMenu(true);
            activity.setSupportActionBar(toolbar);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setToolbarVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setToolbarVisible(!hidden);
    }

}
