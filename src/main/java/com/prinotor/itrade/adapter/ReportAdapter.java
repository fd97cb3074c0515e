/*
 * Binds each NoticeList record into a report row whose title, content, action label and icon
 * depend on its type string, with "8" and "10" as the two handled values. The date line carries a
 * red dot on the right only while the record is unread. Two click listeners close over the bound
 * record: the action button routes through ActivityNavigator by type, and the share button sends a
 * mini-program share built from the document name and URL. The Activity kept at construction is
 * the one handed to navigation.
 */
package com.prinotor.itrade.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;

import java.util.ArrayList;

import app.common.ActivityNavigator;
import app.common.SafeClickListener;
import app.common.UrlBuilder;

import prinotor.com.admini.ittade.R;

import app.wechat.WeChatShare;

public class ReportAdapter extends BaseAdapter<NoticeList> {
    private int mode = 0;
    private Activity activity;


    public ReportAdapter(Activity context) {
        super(context, R.layout.activity_reprt_item, new ArrayList<>());
        activity=context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NoticeList notice) {
        TextView view = baseViewHolder.getView(R.id.item_report_examine);
        TextView reportDate=baseViewHolder.getView(R.id.item_report_date);
        // For a type other than "8" or "10", the title, content, label and icon are not set here,
        // so a recycled row keeps what an earlier bind left in them.
        if ("8".equals(notice.getType())){
            view.setText("查看订单");
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_reprt_order,0,0,0);
            baseViewHolder.setText(R.id.item_report_title_type,"订单号"+notice.getDesc_id()+",投资人"+notice.getInvestor_name());
            baseViewHolder.setText(R.id.item_report_content,notice.getProduct_name()+"--"+notice.getDocument_name());
        } else if ("10".equals(notice.getType())){
            view.setText("查看产品");
            baseViewHolder.setText(R.id.item_report_title_type,notice.getProduct_name());
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_reprt_product,0,0,0);
            baseViewHolder.setText(R.id.item_report_content,notice.getTitle());
        }
        reportDate.setText(notice.getReport_time());
        // Both branches set the drawables explicitly, so a recycled row never keeps a stale red
        // dot.
        if (notice.getIs_read()){
            reportDate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else {
            reportDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_reprt_reddot, 0);
        }
        // Each bind replaces the previous listener with one that closes over the current notice,
        // so a recycled row never acts on an old record.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if ("8".equals(notice.getType())){
                    // Type "8" navigates only when both the desc id and the sub type are
                    // non-empty; otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(notice.getDesc_id())&&!TextUtils.isEmpty(notice.getSub_type())){
                        ActivityNavigator.logEvent(activity, notice.getDesc_id(), notice.getSub_type());

                    }
                }else if ("10".equals(notice.getType())){
                    ActivityNavigator.openProductDetail(activity, notice.getPrd_base_id(),notice.getJump_type(),notice.getId(), notice.getSub_type());
                }
            }
        });
        baseViewHolder.getView(R.id.item_report_share).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                WeChatShare.shareMiniProgramWithRes("https://www.trade-portal.example/"
                        , UrlBuilder.buildInvestmentReportUrl(notice.getDocument_name(),notice.getUrl())
                        ,notice.getProduct_name(),R.mipmap.ico_report_bg);
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
