/*
 * Lists users who joined an activity, showing each name and, below it, the non-empty form fields.
 * Each field appears as "label：value", one per line, in a single TextView.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.FieldList;
import com.prinotor.itrade.api.bean.jsonbean.UserList;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ActJoinCustomerAdapter extends BaseAdapter<UserList> {

    public ActJoinCustomerAdapter(Context context) {
        super(context, R.layout.layout_item_act_join_customer, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder viewHolder, UserList userList) {
        viewHolder.setText(R.id.tv_item_name, userList.getName());

        List<FieldList> field_list = userList.getField_list();
        // 把字段显示到界面
        TextView tv_item_phone = viewHolder.getView(R.id.tv_item_phone);
        // Cleared first because the holder may be reused, and append would add to the previous
        // user's text.
        tv_item_phone.setText("");
        // Example: fields phone="123", email="", city="X" give "phone：123\ncity：X". The empty
        // email is skipped, and the newline goes only before entries after the first written one.
        for (FieldList fieldList : field_list) {
            if (TextUtils.isEmpty(fieldList.getField_value())) {
                continue;
            }
            if (tv_item_phone.getText().toString().equals("")) {
                tv_item_phone.append(fieldList.getField_cn_name() + "：" + fieldList.getField_value());
            } else {
                tv_item_phone.append("\n" + fieldList.getField_cn_name() + "：" + fieldList.getField_value());
            }

        }
    }

}
