/*
 * Shows question-and-answer rows as an accordion where at most one answer is open. convert fills
 * both texts, then compares the shared selectedPosition with the row's adapter position to pick
 * the answer's visibility and the up or down arrow. A tap on the title row updates
 * selectedPosition and redraws the whole list.
 */
package com.valvivo.itradeent.product2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Question_List;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class AnswerBaseAdapter extends BaseAdapter<TrdFinance_Question_List> {

    public AnswerBaseAdapter(Context context) {
        super(context, R.layout.module_reclcy_item_answer, new ArrayList());
    }

    /**
     * -1 means no answer is open; any other value is an index into getData().
     */
    private int selectedPosition = -1;

    @Override
    public void convert(@NonNull BaseViewHolder helper, final TrdFinance_Question_List item) {
        helper.setText(R.id.tv_title, item.getQuestion());
        helper.setText(R.id.tv_content, item.getAnswer());

        ImageView iv_type = helper.getView(R.id.iv_type);
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setGone(R.id.tv_content, true);//展开
            iv_type.setImageResource(R.mipmap.module_answer_up);
        } else {
            helper.setGone(R.id.tv_content, false);
            iv_type.setImageResource(R.mipmap.module_answer_down);
        }

        helper.getView(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The item is found with equals, so if two items are equal, the index of the first
                // one is used.
                int indexOf = getData().indexOf(item);
                // Tapping a closed row opens it, which closes the old one. Tapping the open row
                // again resets to -1, so tapping row 3 twice leaves nothing open.
                if (selectedPosition != indexOf) {
                    selectedPosition = indexOf;
                } else {
                    selectedPosition = -1;
                }
                // A full refresh is needed so the previously open row is rebound and collapses
                // too.
                notifyDataSetChanged();
            }
        });
    }

}
