/*
 * Tab view that inflates the jg_tab layout into itself and keeps its tabText label in step with
 * the tab's text and selected state.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import prinotor.com.admini.ittade.R;

public class TabItem extends FrameLayout {
    private TextView textView;

    public TabItem(@Nullable Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.jg_tab, this);
        textView = findViewById(R.id.tabText);
    }

    public TabItem setText(String text) {
        textView.setText(text);
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forwarding the state lets the label's own state selectors follow the tab.
        textView.setSelected(selected);
    }

}
