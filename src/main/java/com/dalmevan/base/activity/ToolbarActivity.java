/*
 * Adds a toolbar title bar to BaseActivity. Its layout holds the toolbar, setExtraView inflates
 * the title content into it, and onCreate then picks up the back button, title and divider from
 * that content.
 */
package com.dalmevan.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.permission.ToolbarLayout;

import prinotor.com.admini.ittade.R;

/**
 * 主要包含页面TitleBar
 */
public abstract class ToolbarActivity extends BaseActivity implements ToolbarLayout {

    public Toolbar toolbar;
    public TextView tv_title;
    private AppBarLayout appBarLayout;
    public View line_title;
    private Button btn_back;

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public Button getBtn_back() {
        return btn_back;
    }

    @Override
    public int getLayout() {
        //toolbar base 布局
        return R.layout.base_toolbar_content;
    }

    @Override
    @LayoutRes
    public int getToolbarContentLayout() {
        return R.layout.base_title;
    }

    public void hideTitleLine(boolean isHide) {
        if (line_title != null) {
            line_title.setVisibility(isHide ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These lookups follow super.onCreate because the views exist only once setExtraView has
        // inflated the title content.
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        btn_back = (Button) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (btn_back != null) {
            // Back closes the screen through finish, which also hides the keyboard.
            btn_back.setOnClickListener(this::onBackClicked);
        }
        line_title = findViewById(R.id.line_title);
    }

    private void onBackClicked(View view) {
        finish();
    }

    public void setBackIcon(@DrawableRes int id) {
        if (btn_back != null) {
            // Puts the drawable left of the button text; nothing happens if the layout has no back
            // button.
            btn_back.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        }
    }

    @Override
    public void setExtraView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Clears the default title so only the tv_title text shows in the action bar.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getLayoutInflater().inflate(getToolbarContentLayout(), toolbar);
        }
    }

    /**
     * Overloads Activity.setTitle: a String argument picks this version and writes tv_title, while
     * a CharSequence or resource id goes to the framework title.
     */
    public void setTitle(String text) {
        if (tv_title != null) {
            tv_title.setText(text);
        }
    }
}
