/*
 * Shows a fixed grid of seven shortcut cells, each a ShopItem with a title and an icon resource.
 * The constructor builds the list and hands it to setNewData, and convert writes each item's title
 * and icon into a layout_item_grid_shop cell.
 */
package com.prinotor.itrade.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class MyShopTopAdapter extends BaseAdapter<MyShopTopAdapter.ShopItem> {

    private ArrayList<ShopItem> items = new ArrayList<>();
    private BaseActivity activity;

    public MyShopTopAdapter(BaseActivity activity) {
        super(activity, R.layout.layout_item_grid_shop, new ArrayList(),false,false);

        this.activity = activity;
        items.add(new ShopItem("获客资讯", R.mipmap.ic_shop_top1));
        items.add(new ShopItem("转载文章", R.mipmap.ic_shop_top2));
        items.add(new ShopItem("营销海报", R.mipmap.ic_shop_top3));
        items.add(new ShopItem("营销建议", R.mipmap.ic_shop_top5));
        items.add(new ShopItem("访问趋势", R.mipmap.ic_shop_top6));
        items.add(new ShopItem("客户关心", R.mipmap.ic_shop_top7));
        items.add(new ShopItem("客户管理", R.mipmap.ic_shop_top8));
        // Replaces the empty list given to super; the order of the adds above is the order of the
        // cells.
        setNewData(items);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopItem item) {
        ImageView imageView = helper.getView(R.id.iv_item_image);
        helper.setText(R.id.tv_item_value, item.title);
        imageView.setImageResource(item.iconRes);
    }


    /**
     * As an inner class, each ShopItem holds a reference to its adapter instance; subtitle is set
     * only through setSubtitle, and convert never shows it.
     */
    public class ShopItem {

        public String title;
        public String subtitle;
        public int iconRes;

        public ShopItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
