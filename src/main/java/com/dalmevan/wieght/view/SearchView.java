/*
 * Builds a search box from a layout: styled attributes choose the icon, delete icon, colors, hint
 * and text size, then listeners route keyboard search actions and text changes to an androidx
 * SearchView.OnQueryTextListener. The delete icon shows only while there is text and clears the
 * field when tapped, after notifying an optional close listener. Getters and setters expose the
 * inner EditText and icons to callers.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinotor.com.admini.ittade.R;

import androidx.annotation.DrawableRes;

import app.dialog.MaxLengthInputFilter;

import app.util.ScreenUtils2;

import tracking.ClickTracker;

/**
 * 自定义SearchView
 * setOnQueryTextListener  用来监听输入框的变化 和 完成点击事件
 */
public class SearchView extends RelativeLayout {
    public EditText editText;
    public ImageView deleteIcon;
    public ImageView searchIcon;

    /**
     * Both listeners are optional and may be set at any time; each callback checks for null first.
     */
    public OnCloseListener closeListener;
    public androidx.appcompat.widget.SearchView.OnQueryTextListener queryListener;

    public SearchView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // All attributes are read and the TypedArray recycled before inflation; with no attributes
        // the icon shows the default search drawable, text is black, and icon margins are 15dp
        // left and 5dp right.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        boolean showIcon = ta.getBoolean(R.styleable.SearchView_showIcon, true);
        int iconId = ta.getResourceId(R.styleable.SearchView_icon, R.drawable.ico_tradiong_search);
        // Zero means not set for both the close icon id and the text size, so the layout's own
        // values stay in those cases.
        int iconCloseId = ta.getResourceId(R.styleable.SearchView_icClose, 0);
        int ediTextColor = ta.getColor(R.styleable.SearchView_edTextColor, Color.BLACK);
        final int ediTextSize = ta.getDimensionPixelSize(R.styleable.SearchView_edTextSize, 0);
        final int iconPaddingLeft = ta.getDimensionPixelSize(R.styleable.SearchView_iconPaddingLeft, ScreenUtils2.dpToPx(15));
        final int iconPaddingRight = ta.getDimensionPixelSize(R.styleable.SearchView_iconPaddingRight, ScreenUtils2.dpToPx(5));
        int ediHintColor = ta.getColor(R.styleable.SearchView_edTextHintColor, getResources().getColor(R.color.color_99));
        String ediHintText = ta.getString(R.styleable.SearchView_edTextHint);
        ta.recycle();

        inflate(getContext(), R.layout.layout_widget_search, this);
        editText = findViewById(R.id.edit_search);
        searchIcon = findViewById(R.id.iv_searchIcon);
        // Hiding the icon also drops its drawable; setLeftImgVisibility later toggles only
        // visibility and does not restore an image.
        if (showIcon) {
            searchIcon.setImageResource(iconId);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    searchIcon.getLayoutParams();
            layoutParams.leftMargin = iconPaddingLeft;
            layoutParams.rightMargin = iconPaddingRight;
        } else {
            searchIcon.setVisibility(View.GONE);
            searchIcon.setImageDrawable(null);
        }

        deleteIcon = findViewById(R.id.iv_delete);
        if (iconCloseId != 0)
            deleteIcon.setImageResource(iconCloseId);
        if (!TextUtils.isEmpty(ediHintText))
            editText.setHint(ediHintText);
        editText.setHintTextColor(ediHintColor);
        editText.setTextColor(ediTextColor);
        if (ediTextSize != 0)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ediTextSize);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits only for the search action and only with non-empty text; returning false
                // leaves the event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (queryListener != null && !TextUtils.isEmpty(editText.getText().toString())) {
                        queryListener.onQueryTextSubmit(editText.getText().toString());
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing by the delete icon or setText, reaches
                // onQueryTextChange before the delete icon is shown or hidden to match emptiness.
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
                if (TextUtils.isEmpty(s)) {
                    if (deleteIcon.getVisibility() == VISIBLE)
                        deleteIcon.setVisibility(GONE);
                } else {
                    if (deleteIcon.getVisibility() == GONE)
                        deleteIcon.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close listener runs before the field is cleared, so it still sees the old
                // text; the clear then reports an empty string to onQueryTextChange.
                ClickTracker.trackClick(v);
                if (closeListener != null)
                    closeListener.onClose();
                editText.setText("");
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getIv_delete() {
        return deleteIcon;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setDeleteIcon(@DrawableRes int id) {
        deleteIcon.setImageResource(id);
    }

    /**
     * 设置最大允许输入的数量
     */
    public void setFilters(int max) {
        // Replaces every filter on the field with this single one.
        InputFilter[] inputFilters = {new MaxLengthInputFilter(max)};
        editText.setFilters(inputFilters);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setLeftImgVisibility(boolean visible) {
        searchIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnCloseListener(OnCloseListener closeListene) {
        this.closeListener = closeListene;
    }

    public void setOnQueryTextListener(androidx.appcompat.widget.SearchView.OnQueryTextListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * Moves the caret to the end of the new text; text must not be null since its length is read.
     */
    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }

    public interface OnCloseListener {
        void onClose();
    }

}
