/*
 * Shows one text block in a toolbar fragment and switches it between given content and an
 * empty-state look. newInstance builds the fragment, the base class inflates getLayout() and binds
 * tv_content through the generated binding, and updateContent can only run after that binding,
 * while tv_content is non-null.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevan.base.fragment.ToolbarFragment;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class CardIntroduceFragment extends ToolbarFragment {


    @BindView(R.id.tv_content)
    public TextView tv_content;

    public static CardIntroduceFragment newInstance(int intentType) {
        Bundle args = new Bundle();
        CardIntroduceFragment fragment = new CardIntroduceFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        super.initView(savedInstanceState, parent);

    }

    @Override
    public int getLayout() {
        return R.layout.module_fragment_card;
    }


    /**
     * Restyles tv_content in place. Non-empty content gets 14sp dark text, no drawable, default
     * gravity and no top margin. Null or empty content gets a fixed placeholder message in 16sp
     * lighter text, with a top drawable, centered and pushed down 75dp. Each branch sets every
     * property the other one touches, so either call fully undoes the other look. The cast
     * requires tv_content's parent to be a FrameLayout, or a ClassCastException is thrown.
     */
    public void updateContent(String content) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_content.getLayoutParams();
        if (!TextUtils.isEmpty(content)) {
            params.topMargin = 0;
            tv_content.setText(content);
            tv_content.setTextSize(14);
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_content.setTextColor(activity.getResources().getColor(R.color.color_33));
            tv_content.setGravity(Gravity.NO_GRAVITY);
        } else {
            params.topMargin = ScreenUtils2.dpToPx(75);
            tv_content.setTextColor(activity.getResources().getColor(R.color.color_99));
            tv_content.setTextSize(16);
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_empty_card_info, 0, 0);
            tv_content.setText("该用户很懒，什么都没有留下~");
            tv_content.setGravity(Gravity.CENTER);
        }
    }


}
