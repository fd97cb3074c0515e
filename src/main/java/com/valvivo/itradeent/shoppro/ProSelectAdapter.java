/*
 * Renders ProductItem rows with a logo, company, product name and a value block whose text and
 * label depend on the product type. In select mode it also lets the user tick rows. A tap on the
 * check image reaches toggleSelection through the child-click listener. toggleSelection adds or
 * removes the item in selectedItems by id, reports the new count, and rebinds that row. convert
 * then reads the same map to draw each tick. Rows that the item itself marks as is_selected cannot
 * be toggled and show a separate fixed icon.
 */
package com.valvivo.itradeent.shoppro;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.shop.ProductItem;

import androidx.annotation.NonNull;

import app.glide.GlideOptions;
import app.common.SpanTextBuilder;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class ProSelectAdapter extends BaseAdapter<ProductItem>{

    /**
     * The child-click listener is installed only if this is true in the constructor, while convert
     * rereads it on every bind.
     */
    public boolean selectAble;
    private BaseActivity activity;
    /**
     * Keyed by product id, so rows sharing an id share one entry, and ticking one draws all of
     * them as ticked.
     */
    private HashMap<String,ProductItem> selectedItems = new HashMap<>();
    /**
     * Same slot that setSelectListener writes and getSelectListener reads.
     */
    public SelectCountListener selectCountListener;
    public interface SelectCountListener {
        void onCountChanged(int selectedCount);
    }

    public ProSelectAdapter(BaseActivity activity , boolean selectAble) {
        super(activity,R.layout.layout_item_pro_select1,new ArrayList<>());
        this.selectAble = selectAble;
        this.activity = activity;
        if(selectAble){
            // Child clicks only fire for views registered with addOnClickListener in convert,
            // which here is the check image.
            setOnItemChildClickListener((adpter,v,position)->{
               toggleSelection(adpter,v,position);
            });
        }
    }

    private void toggleSelection(BaseQuickAdapter adpter, View v, int position) {
        ProductItem item = getItem(position);
        // Pre-selected items stay fixed: no map change, no count callback and no redraw.
        if(item.isIs_selected()){//如果已经存在的，则不需要Remove
            return;
        }
        if(!selectedItems.containsKey(item.getId())){//添加
          selectedItems.put(item.getId(), getItem(position));
        }else{
            selectedItems.remove(item.getId());
        }
        if(selectCountListener != null){
            // Reports the map size. For example, ticking two rows and then unticking one reports 2
            // and then 1.
            selectCountListener.onCountChanged(selectedItems.size());
        }
        // Rebinds only this row so convert redraws its tick from the updated map.
        notifyItemChanged(position);
    }

    public ProSelectAdapter(BaseActivity activity) {
        this(activity,false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProductItem entity) {
        ImageView iv_check = holder.getView(R.id.iv_item_check);
        if(selectAble){
            holder.addOnClickListener(R.id.iv_item_check);
            // 8 is View.GONE; a recycled view hidden by a non-select bind is shown again.
            if(8 == iv_check.getVisibility()){
                iv_check.setVisibility(View.VISIBLE);
            }
            if(entity.isIs_selected()){
                // Pre-selected rows get a fixed image, and their selected state is not set from
                // the map.
                iv_check.setImageResource(R.mipmap.ic_shop_unselect1);
            }else{
                iv_check.setImageResource(R.drawable.selector_ic_check);
                // The selector drawable chooses its image from the selected state set here, which
                // mirrors the map.
                iv_check.setSelected(selectedItems.containsKey(entity.getId()));
            }

        }else{
            if(View.VISIBLE == iv_check.getVisibility()){
                iv_check.setVisibility(View.GONE);
            }
        }
        ImageView iv_icon = holder.getView(R.id.iv_item_icon);
        Glide.with(activity)
                .load(entity.getManagement_logo())
                .apply(GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_manage))
                .into(iv_icon);

        TextView company = holder.getView(R.id.tv_item_company);
        company.setText(entity.getManagement_name());


        holder.setText(R.id.tv_item_pro_name,entity.getProduct_name());
        TextView value = holder.getView(R.id.tv_item_value);
        // Reset to 18sp on each bind because types "3" and "5" shrink it to 14sp and holders are
        // recycled.
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A null product type is switched on as "", so it matches no case.
        switch (entity.getProduct_type() == null ? "" : entity.getProduct_type()){
            case "1":
                String inter_rate = valueOrDash(entity.getReturn_rate());
                // For example, "6.5%" becomes "6.5" at normal size plus a 14dp "%". A "--" or any
                // value without a trailing % is set as plain text.
                if(inter_rate.endsWith("%")){
                    SpanTextBuilder.create().append(inter_rate.substring(0,inter_rate.lastIndexOf("%")))
                            .appendSized(ScreenUtils2.dpToPx(14.0F),"%").applyTo(value);
                }else{
                    holder.setText(R.id.tv_item_value,inter_rate);

                }
                holder.setText(R.id.tv_item_value_desc,"预计年化收益");
                holder.setText(R.id.tv_item_pro_desc,"投资期限："+valueOrDash(entity.getInvest_term()));

                break;
            case "2":
                holder.setText(R.id.tv_item_value_desc,"总价");
                // The amount is shown at normal size, followed by a 14dp unit suffix.
                SpanTextBuilder.create().append(entity.getAmount())
                        .appendSized(ScreenUtils2.dpToPx(14.0F),"万起")
                        .applyTo(value);
                String property_type = entity.getProperty_type();
                String main_apartment = entity.getMain_apartment();
                String apartment_area = entity.getApartment_area();
                // The three fields are joined with single spaces, without the valueOrDash
                // fallback.
                holder.setText(R.id.tv_item_pro_desc,property_type+" "+main_apartment+" "+apartment_area);

                break;
            case "3":
            case "5":
                // Insurance-style types "3" and "5" share this branch and use a smaller 14sp value
                // text.
                holder.setText(R.id.tv_item_value,valueOrDash(entity.getMid_class()));
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.setText(R.id.tv_item_value_desc,"险种");
                holder.setText(R.id.tv_item_pro_desc,"缴费年期:"+valueOrDash(entity.getPayment_years()));

                break;
            case "4":
                String minimum_invest_amount = valueOrDash(entity.getMinimum_invest_amount());
                // For example, "$100" becomes a 14dp "$" followed by "100"; "￥" is handled the
                // same way, and anything else, including "--", is set as plain text.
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
                holder.setText(R.id.tv_item_pro_desc,"移民类型："+valueOrDash(entity.getImmigration_type()));

                break;
            case "6":
                value.setText(valueOrDash(entity.getLatest_net()));
                holder.setText(R.id.tv_item_value_desc,"最新净值");
                holder.setText(R.id.tv_item_pro_desc,"近三个月涨幅："+valueOrDash(entity.getLast_three_months_increase()));

                // Any other type, including a null type mapped to "", sets none of the value or
                // description texts.
                break;
        }
    }

    public HashMap<String, ProductItem> getSelectedItems() {
        // Returns the live map itself; SearchActivity submits its keys as the selected product
        // ids.
        return selectedItems;
    }

    public SelectCountListener getSelectListener() {
        return selectCountListener;
    }

    public void setSelectListener(SelectCountListener selectCountListener) {
        this.selectCountListener = selectCountListener;
    }

    public String valueOrDash(String value){
       // Both null and "" give "--".
       return TextUtils.isEmpty(value)?"--":value;
    }

}
