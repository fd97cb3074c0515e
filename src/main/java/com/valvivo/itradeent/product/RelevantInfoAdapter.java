/*
 * Binds each HomeCircle as a row with an image, a title and a date-plus-read-count line, and opens
 * the item's web page when the row is tapped. Empty values are handled on each binding so that
 * recycled rows show nothing stale.
 */
package com.valvivo.itradeent.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.utils.MyApplication;

import java.util.ArrayList;

import app.common.SafeClickListener;
import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

public class RelevantInfoAdapter extends BaseAdapter<HomeCircle> {
    /**
     * Kept so the click listener has a context with which to open the detail page.
     */
    private Context context;

    public RelevantInfoAdapter(Context mContext) {
        super(mContext, R.layout.item_relevantinfo, new ArrayList<>());
        context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeCircle item) {
        ImageView imageView = helper.getView(R.id.relevant_img);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.itrade_bg_list_ico);
        // A missing image URL cancels any load still running on this recycled view and shows the
        // placeholder directly, so an earlier row's image cannot land here.
        if (!TextUtils.isEmpty(item.getHead_img())) {
            Glide.with(MyApplication.getInstance()).load(item.getHead_img()).apply(options).into(imageView);
        } else {
            Glide.with(MyApplication.getInstance()).clear(imageView);
            imageView.setImageResource(R.mipmap.itrade_bg_list_ico);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.relevant_tv_name, item.getTitle());
        } else {
            helper.setText(R.id.relevant_tv_name, "");
        }
        // The meta line is shown only when both the date and the read count are present; otherwise
        // it is blanked.
        if (!TextUtils.isEmpty(item.getCreated_at_str()) && !TextUtils.isEmpty(item.getPv())) {
            helper.setText(R.id.relevan_content, item.getCreated_at_str() + "  |  阅读量：" + item.getPv());
        } else {
            helper.setText(R.id.relevan_content, "");
        }

        // A new listener is set on every bind, so each tap opens the web page of the item bound
        // now.
        helper.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityNavigator.openWebNew(context, "资讯详情", item.getJump_web_url());
            }
        });
    }
}
