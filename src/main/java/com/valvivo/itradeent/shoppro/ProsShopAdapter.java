/*
 * Fills product cards sized to a fraction of the screen's shorter side, each with a logo, company,
 * name and a value with a label chosen by product type. Unknown types show dashes. The tv_item_wx
 * view's visibility follows showWxButton, and its clicks are routed to the adapter's child-click
 * listener.
 */
package com.valvivo.itradeent.shoppro;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.shop.ProductItem;

import androidx.annotation.NonNull;

import app.glide.GlideOptions;
import app.common.SpanTextBuilder;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProsShopAdapter extends BaseAdapter<ProductItem>  {
    private boolean showWxButton;
    private BaseActivity activity;
    public ProsShopAdapter(BaseActivity activity) {
        // The one-argument form passes true for showWxButton.
        this(activity,true);
    }
    public ProsShopAdapter(BaseActivity activity ,boolean showWxButton) {
        super(activity,R.layout.layout_item_shop_pro,new ArrayList<>(),false,false);
        this.activity = activity;
        this.showWxButton = showWxButton;
    }

    private String valueOrDash(String value){
        return TextUtils.isEmpty(value)?"--":value;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProductItem entity) {
        // Scales 144 of 375 units onto the short side. For example, 1080 * 144 / 375 = 414px.
        // Because the multiplication comes first, integer truncation happens only once.
        int itemWidth = ScreenUtils2.getMinScreenSide()*144/375;
        holder.getView(R.id.rl_item).getLayoutParams().width = itemWidth;
        // The flag is applied to tv_item_wx on every bind, so recycled cards never keep a previous
        // card's state.
        if(this.showWxButton){
            holder.setGone(R.id.tv_item_wx,true);
        }else{
            holder.setGone(R.id.tv_item_wx,false);
        }
        // Registered even when the view is hidden, so visible clicks reach the child-click
        // listener.
        holder.addOnClickListener(R.id.tv_item_wx);
        ImageView iv_icon = holder.getView(R.id.iv_item_pro_logo);
        Glide.with(activity)
                .load(entity.getManagement_logo())
                .apply(GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_manage))
                .into(iv_icon);
        holder.setText(R.id.tv_item_company,entity.getManagement_name());
        holder.setText(R.id.tv_item_pro_name,entity.getProduct_name());
        TextView value = holder.getView(R.id.tv_item_value);

        // A null type is switched on as "" and so lands in default.
        switch (entity.getProduct_type() == null ? "" : entity.getProduct_type()){
            case "1":
                String inter_rate = valueOrDash(entity.getReturn_rate());
                // For example, "4.2%" shows "4.2" plus a 14dp "%", while "--" or text without a %
                // is set as is.
                if(inter_rate.endsWith("%")){
                    SpanTextBuilder.create().append(inter_rate.substring(0,inter_rate.lastIndexOf("%")))
                            .appendSized(ScreenUtils2.dpToPx(14.0F),"%")
                            .applyTo(value);
                }else{
                    holder.setText(R.id.tv_item_value,inter_rate);
                }

                holder.setText(R.id.tv_item_value_desc,"预计年化");
                break;
            case "2":
                holder.setText(R.id.tv_item_value_desc,"总价");
                String amount = entity.getAmount();
                // An empty or null amount shows "  --" instead of the amount and its 14dp suffix.
                if(!TextUtils.isEmpty(amount)) {
                    TextView view = holder.getView(R.id.tv_item_value);
                    SpanTextBuilder.create().append(valueOrDash(amount))
                            .appendSized(ScreenUtils2.dpToPx(14.0F), "万起")
                            .applyTo(view);
                }else{
                    holder.setText(R.id.tv_item_value,"  --");
                }
                break;
            case "3":
            case "5":
                // Types "3" and "5" share this branch; unlike ProSelectAdapter, the text size is
                // not changed here.
                holder.setText(R.id.tv_item_value,valueOrDash(entity.getMid_class()));
                holder.setText(R.id.tv_item_value_desc,"险种");
                break;
            case "4":
                String minimum_invest_amount = valueOrDash(entity.getMinimum_invest_amount());
                // For example, "$50" shows a 14dp "$" and then "50"; "￥" works the same way, and
                // other text is set plain.
                if (minimum_invest_amount.startsWith("$")){
                    SpanTextBuilder.create()
                            .appendSized(ScreenUtils2.dpToPx(14.0F),"$")
                            .append(minimum_invest_amount.substring(1))
                            .applyTo(value);
                }else if(minimum_invest_amount.startsWith("￥")){
                    SpanTextBuilder.create()
                            .appendSized(ScreenUtils2.dpToPx(14.0F),"￥")
                            .append(minimum_invest_amount.substring(1))
                            .applyTo(value);
                }
                else{
                    holder.setText(R.id.tv_item_value,minimum_invest_amount);
                }
                holder.setText(R.id.tv_item_value_desc,"起投金额");
                break;
            case "6":
                holder.setText(R.id.tv_item_value,valueOrDash(entity.getLatest_net()));
                holder.setText(R.id.tv_item_value_desc,"最新净值");
                break;
            // Sets both texts so a recycled card never shows a previous product's value.
            default:
                holder.setText(R.id.tv_item_value,"--");
                holder.setText(R.id.tv_item_value_desc,"--");
                break;
        }
    }
}
