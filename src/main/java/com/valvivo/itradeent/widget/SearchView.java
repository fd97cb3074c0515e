/*
 * Compound search box that inflates a layout holding an EditText between a search icon and a
 * delete icon, styles them from XML attributes, and forwards input to an androidx
 * SearchView.OnQueryTextListener. Every constructor passes into initAttributes, which reads the
 * styled attributes, inflates the layout, applies the styling and then wires three listeners. The
 * IME search action submits non-empty text, each text change is forwarded and toggles the delete
 * icon, and tapping the delete icon notifies the close listener before clearing the text. Both
 * listeners are fields read when an event fires, so they may be set at any time after
 * construction.
 */
package com.valvivo.itradeent.widget;

import prinotor.com.admini.ittade.R;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.MaxLengthInputFilter;

import app.util.ScreenUtils2;

import androidx.annotation.DrawableRes;


import tracking.ClickTracker;

public class SearchView extends RelativeLayout {
    public EditText editText;
    public ImageView searchIcon;
    public ImageView deleteIcon;
    /**
     * Null is allowed: each callback checks this field first and does nothing for the query when
     * it is unset.
     */
    public androidx.appcompat.widget.SearchView.OnQueryTextListener queryListener;
    public OnCloseListener closeListener;

    public SearchView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Must run before any other member is used, because it is what assigns editText, searchIcon
     * and deleteIcon.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Attribute indices within the SearchView styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        // Defaults used when an attribute is absent: icon shown, 15dp left and 5dp right margins
        // converted to pixels, black text, and 0 for the delete icon and text size, where 0 later
        // means keep the layout's own value.
        boolean isShowSearchIcon = typedArray.getBoolean(22, true);
        int searchIconSrc = typedArray.getResourceId(13, R.mipmap.ico_tradiong_search);
        int deleteIconSrc = typedArray.getResourceId(12, 0);
        int editTextColor = typedArray.getColor(7, Color.BLACK);
        int editTextSize = typedArray.getDimensionPixelSize(10, 0);
        int searchIconMarginLeft = typedArray.getDimensionPixelSize(14, ScreenUtils2.dpToPx(15.0F));
        int searchIconMarginRight = typedArray.getDimensionPixelSize(15, ScreenUtils2.dpToPx(5.0F));
        int hintTextColor = typedArray.getColor(9, getResources().getColor(R.color.color_99));
        String editTextHint = typedArray.getString(8);
        // All reads are done before recycling, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        // Attached to this view (attachToRoot true), so the findViewById calls below resolve
        // children of this widget.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_widget_search, this, true);

        editText = findViewById(R.id.edit_search);
        searchIcon = findViewById(R.id.iv_searchIcon);
        if (isShowSearchIcon) {
            searchIcon.setImageResource(searchIconSrc);
            // The existing LayoutParams object is changed in place rather than replaced, so other
            // params from the layout are kept.
            LayoutParams layoutParams = (LayoutParams) searchIcon.getLayoutParams();
            layoutParams.leftMargin = searchIconMarginLeft;
            layoutParams.rightMargin = searchIconMarginRight;
        } else {
            searchIcon.setVisibility(GONE);
            // Hidden and its drawable cleared; setLeftImgVisibility can show the view again, but
            // it will have no image.
            searchIcon.setImageDrawable(null);
        }

        deleteIcon = findViewById(R.id.iv_delete);
        // A resource id of 0 means no attribute was given, so the drawable from the layout is
        // kept.
        if (deleteIconSrc != 0) {
            deleteIcon.setImageResource(deleteIconSrc);
        }


        if (!TextUtils.isEmpty(editTextHint)) {
            editText.setHint(editTextHint);
        }

        editText.setHintTextColor(hintTextColor);
        editText.setTextColor(editTextColor);
        // Pixel units are used because getDimensionPixelSize already converted the dimension; for
        // example 14sp at density 2 arrives as 28.
        if (editTextSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits, and empty text is never submitted even if a
                // listener is set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (queryListener != null && !TextUtils.isEmpty(editText.getText().toString())) {
                        queryListener.onQueryTextSubmit(editText.getText().toString());
                    }
                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwarded on every change, including programmatic ones such as setText or the
                // clear done by the delete icon.
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }

                // The delete icon is visible only while there is text; checking the current state
                // first skips needless visibility calls.
                if (TextUtils.isEmpty(s)) {
                    if (deleteIcon.getVisibility() == VISIBLE) {
                        deleteIcon.setVisibility(GONE);
                    }
                } else {
                    if (deleteIcon.getVisibility() == GONE) {
                        deleteIcon.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // The close listener runs before clearing, so it still sees the old text; the
                // clear then fires onTextChanged with "", which hides the delete icon and sends an
                // empty query change.
                if (closeListener != null) {
                    closeListener.onClose();
                }
                editText.setText("");
            }
        });
    }


    public void setLeftImgVisibility(boolean isShow) {
        searchIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setOnQueryTextListener(final androidx.appcompat.widget.SearchView.OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * The cursor moves to the end, for example "abc" gives selection 3; a null argument fails at
     * text.length().
     */
    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /**
     * Replaces every filter already on the EditText with a single max-length filter.
     */
    public void setFilters(int maxLength) {
        InputFilter[] inputFilters = {new MaxLengthInputFilter(maxLength)};
        editText.setFilters(inputFilters);
    }

    public void setSelection(int select) {
        editText.setSelection(select);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public ImageView getIv_delete() {
        return deleteIcon;
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Only the image changes; whether the icon shows is still decided by the text watcher.
     */
    public void setDeleteIcon(@DrawableRes int deleteIcon) {
        this.deleteIcon.setImageResource(deleteIcon);
    }
}
