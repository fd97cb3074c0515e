/*
 * Binds notice rows with a title and creation time, shows an unread marker only for notices not
 * yet read, and routes taps on the row container to the adapter's child click listener.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class InfoParticularsAdapter extends BaseAdapter<NoticeList> {
    public InfoParticularsAdapter(Context context) {
        super(context, R.layout.item_infoparticulars, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeList item) {
        helper.setText(R.id.item_info_title,item.getTitle());
        // setGone(id, false) hides the marker for read notices, and true shows it for unread ones.
        if(item.getIs_read()){
           helper.setGone(R.id.item_infomessage_num,false);
        }else {
            helper.setGone(R.id.item_infomessage_num,true);
        }
        helper.setText(R.id.item_infopartion_create_time,item.getCreate_time());
        helper.addOnClickListener(R.id.item_infoparticulars_lin);
    }
}
