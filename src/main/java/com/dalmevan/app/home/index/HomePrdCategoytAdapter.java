/*
 * Renders each second-level category row as its title above a nested three-column grid of
 * third-level buttons, each with a title and an icon loaded through Glide with a placeholder.
 * Every convert call builds a fresh inner adapter from a copy of the row's third_list. A tap on a
 * button passes its BeanAction to Navigator.handleAction with the hosting activity.
 */
package com.dalmevan.app.home.index;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.home.BeanProTypeSecond;

import java.util.ArrayList;

import app.glide.GlideOptions;
import app.links.Navigator;
import prinotor.com.admini.ittade.R;

/**
 * 商品分类右侧列表：每行是一个二级分类（标题），其下以 3 列网格列出三级分类按钮，
 * 点击按钮按其 BeanAction 跳转。
 */
public class HomePrdCategoytAdapter extends BaseAdapter<BeanProTypeSecond> {

    /**
     * The activity is kept for the inner grids' layout managers and as the context for navigation.
     */
    private final BaseActivity activity;

    public HomePrdCategoytAdapter(BaseActivity activity) {
        super(activity, R.layout.home_item_prd_category, new ArrayList<>(), false, false);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanProTypeSecond item) {
        holder.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.recyclerview_item);
        // Rows are recycled, so the inner grid gets a fresh adapter with this row's buttons.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // A null third_list becomes an empty grid; a non-null one is copied into a new ArrayList,
        // so the inner adapter's list is separate from the bean's list.
        BaseAdapter<BeanAction> actionAdapter = new BaseAdapter<BeanAction>(activity, R.layout.home_item_prd_category_action,
                item.getThird_list() == null ? new ArrayList<>() : new ArrayList<>(item.getThird_list()), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, BeanAction action) {
                helper.setText(R.id.tv_title, action.getTitle());
                ImageView imageView = helper.getView(R.id.iv_icon);
                Glide.with(mContext).load(action.getIcon_url()).apply(GlideOptions.placeholderOptions()).into(imageView);
            }
        };
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            BeanAction action = actionAdapter.getItem(position);
            // A null item is skipped, so only a real button navigates.
            if (action != null) {
                Navigator.handleAction(activity, action);
            }
        });
        recyclerView.setAdapter(actionAdapter);
    }
}
