/*
 * Renders each fund category as a card with a title, a description and a TabLayout linked to a
 * ViewPager. Each tab is a sub-group of the category, and each page is a RecyclerView that lists
 * that sub-group's funds through ProductItemAdapter. The adapter itself listens to the tabs of
 * every card: a selected tab gets a custom bold dark TextView, and an unselected tab drops that
 * view. Each bind clears the tabs, re-registers the listener and installs a fresh PagerAdapter
 * built from the current item.
 */
package com.dalmevan.app.home.pro.adapter;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundList;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundListSecond;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class ProductFundPageAdapter extends BaseAdapter<BeanHomeFundList> implements TabLayout.OnTabSelectedListener {

    /**
     * Kept as a BaseActivity because a ProductItemAdapter is built with it for each page.
     */
    private BaseActivity activity;

    public ProductFundPageAdapter(BaseActivity context) {
        super(context, R.layout.home_layout_fund_public_page_item, new ArrayList<>(), false, false);
        this.activity = context;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tv_tab = new TextView(activity);
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the resulting size
        // is 14sp.
        tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, activity.getResources().getDisplayMetrics()));
        // 设置文字颜色
        tv_tab.setTextColor(ContextCompat.getColor(activity, R.color.color_33));
        tv_tab.getPaint().setFakeBoldText(true);
        tv_tab.setText(tab.getText());
        // 将TextView textView设置给Tab
        tab.setCustomView(tv_tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Removing the custom view lets the tab fall back to the TabLayout's own text rendering.
        tab.setCustomView(null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanHomeFundList item) {
        holder.setText(R.id.tv_tab_name,item.getType_name());
        holder.setText(R.id.tv_tab_desc,item.getType_name_desc());

        TabLayout tabLayout = holder.getView(R.id.tabLayout);
        // Removing the listener before adding it keeps this adapter registered once on a TabLayout
        // that is reused for another item.
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(this);

        tabLayout.addOnTabSelectedListener(this);
        ViewPager viewPager = holder.getView(R.id.view_Pager);
        // Linking the tabs before setting the pager adapter lets the TabLayout rebuild its tabs
        // from getPageTitle when the new adapter is attached.
        tabLayout.setupWithViewPager(viewPager);
        // items must be non-null, because getCount calls size on it.
        List<BeanHomeFundListSecond> items = item.getItem_vo_list();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page object is the RecyclerView itself, which instantiateItem adds and
                // returns, so identity is enough to match a view to its page.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return items.get(position).getTag_name();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                RecyclerView recyclerView = new RecyclerView(mContext);
                container.addView(recyclerView, new ViewPager.LayoutParams());

                // A freshly built RecyclerView has no layout manager, so this branch sets up a
                // vertical list and its decoration on every page.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int index = parent.getChildAdapterPosition(view);
                            if (index == 0) {
                                outRect.top = 0;
                            } else {
                                // Each row after the first is pulled up by 16dp and overlaps the
                                // row above it. The first row keeps a zero top offset.
                                outRect.top = -ScreenUtils2.dpToPx(16);
                            }

                        }
                    });
                }
                // A new ProductItemAdapter is made each time a page is instantiated, so a page
                // removed by destroyItem is rebuilt from items when it is shown again.
                ProductItemAdapter productItemAdapter = new ProductItemAdapter(activity);
                recyclerView.setAdapter(productItemAdapter);
                productItemAdapter.setNewData(items.get(position).getFund_item_list());
                return recyclerView;

            }
        });

    }
}
