/*
 * Binds each PlanList to a card showing product, insurant, status, personal details, amount and a
 * date. The status text also picks its own color. The insurance type decides whether a real amount
 * is shown, and a completed status switches the date from submission time to completion time. The
 * adapter starts empty and uses the plan empty state.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.prinotor.itrade.api.bean.jsonbean.PlanList;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProAdapter extends BaseAdapter<PlanList> {
    private Context context;
    public ProAdapter(Context context) {
        super(context, R.layout.pro_item, new ArrayList<PlanList>());
        this.context = context;
        setEmptyType(EmptyType.PLAN);
    }
    @Override
    public void convert(BaseViewHolder helper, PlanList item) {
        helper.setText(R.id.pro_title,item.getItem_name()+ "/年期：" + item.getSubline_name());
        helper.setText(R.id.pro_name,item.getInsurant_name());

        TextView statusTextView = helper.getView(R.id.pro_status);
        helper.setText(R.id.pro_status,item.getStatus());
        //设置不同的状态文字颜色
        applyStatusColor(statusTextView,item.getStatus());

        helper.setText(R.id.pro_gender,item.getGender()+"  "+item.getAge());
        helper.setText(R.id.pro_smoke_flag,item.getSmoke_flag());
        // HONGKONG_GD rows show a fixed premium label with -- instead of the item's amount type
        // and amount.
        if ("HONGKONG_GD".equals(item.getInsurance_type())){
            helper.setText(R.id.pro_amount_type,"保费");
            helper.setText(R.id.pro_amount,"--");
        }else {
            helper.setText(R.id.pro_amount_type,item.getAmount_type());
            helper.setText(R.id.pro_amount,item.getAmount());
        }
        if ("已完成".equals(item.getStatus())){
            helper.setText(R.id.pro_request_date,"完成时间:"+item.getComplete_date());
        }else {
            helper.setText(R.id.pro_request_date,"提交时间:"+item.getRequest_date());
        }
        // setGone's flag means visible, so the red marker appears only when download_flag is N.
        helper.setGone(R.id.tv_red_hot,"N".equals(item.getDownload_flag()));
    }

    private void applyStatusColor(TextView statusTextView, String statusString) {
        // Only the four listed statuses change the color; any other status leaves the color the
        // view already had.
        switch (statusString){
            case "处理中":statusTextView.setTextColor(ContextCompat.getColor(context,R.color.mainBlue)); break;
            case "需复查": statusTextView.setTextColor(ContextCompat.getColor(context, R.color.beauty_selected_tip_color)); break;
            case "已完成":statusTextView.setTextColor(ContextCompat.getColor(context,R.color.color_Green35)); break;
            case "已取消":statusTextView.setTextColor(ContextCompat.getColor(context,R.color.mainGary66)); break;
        }
    }
}
