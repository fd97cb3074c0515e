/*
 * Marquee item delegate that shows only a chat message's text, with no image, in the
 * module_include_text layout.
 */
package com.valvivo.itradeent.home;

import android.content.Context;
import android.widget.TextView;

import com.dalmevan.itrade_bean.base.ChatInfoList;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

public class MultiTextAdapter implements ItemViewDelegate<ChatInfoList> {

    public Context context;

    public MultiTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, ChatInfoList s, int position) {
        TextView textView = helper.getView(R.id.tv_content);
        // The message content is set on the row's text view exactly as received.
        textView.setText(s.getMsg_content());
    }

    @Override
    public boolean isForViewType(ChatInfoList s, int position) {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.module_include_text;
    }
}
