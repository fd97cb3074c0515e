/*
 * A tabbed picker that lets the user choose up to five products and returns them to the caller.
 * onCreate seeds the static ProsAdapter selection from the products passed in, before any page
 * exists, so every ProSelectFragment sees it. It then sets up the search bar and calls getTab.
 * getTab's reply stores the tags and builds one page per tag. The search bar sends its text to the
 * fragment at position 0; while it has focus, the pager is held on that page and the top area
 * shrinks. The save menu item returns the selected products with RESULT_OK.
 */
package com.valvivo.itradeent.proset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.net.ToastCallback;
import app.api.ApiService;
import app.net.RetrofitClient;
import app.util.ScreenUtils2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.TabPageActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentPagerAdapter;

import tracking.ClickTracker;

public class ProTabSelectActivity extends TabPageActivity<HomeProTag> {
    @BindView(R.id.ll_top_tab)
    public LinearLayout ll_top_tab;
    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;
    @BindView(R.id.tv_select_hint)
    public TextView tv_select_hint;


    /**
     * Empty until getTab's reply arrives. getTabName and getTag read it to build the pages.
     */
    private List<HomeProTag> mPTypeList = new ArrayList<>();

    private void initSearchBar() {
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setFocusable(false);
        final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete)
                searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        searchText.setTextColor(getResources().getColor(R.color.color_33));
        searchText.setHintTextColor(getResources().getColor(R.color.color_33));
        searchText.setHint("请输入产品名/资管名/资产类别/找您需要的产品");
        searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // instantiateItem gives the fragment at position 0, whether it exists already or
                // is created now. Every keystroke starts a new request, and the fragment's
                // sequence check drops outdated replies. Returning false leaves the SearchView's
                // default handling in place.
                ProSelectFragment fragment = (ProSelectFragment) ((FragmentPagerAdapter) mmViewPager
                        .getAdapter()).instantiateItem(mmViewPager, 0);
                fragment.search(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        ImageView img = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The close button's listener is attached only if the button is clickable. Clearing the
        // text also fires onQueryTextChange with an empty string, which resets the search.
        if (img.isClickable()) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    searchText.setText("");
                }
            });
        }
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.trackFocusChange(v, hasFocus);
                // On gaining focus, the top area shrinks to 79dp, the cancel button appears, and
                // the pager jumps to page 0 with swiping off, because only that page receives the
                // search. Losing focus changes nothing; only cancel restores the layout.
                if (hasFocus) {
                    setTopMargin(79);
                    tv_cancle.setVisibility(View.VISIBLE);
                    mmViewPager.setCurrentItem(0);
                    mmViewPager.setNoScroll(true);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Cancel restores the 116dp top area and swiping, clears the text and focus, and
                // explicitly searches with an empty string so the page lists everything again.
                setTopMargin(116);
                tv_cancle.setVisibility(View.GONE);
                mmViewPager.setNoScroll(false);
                searchText.setText("");
                searchView.clearFocus();
                ProSelectFragment fragment = (ProSelectFragment) ((FragmentPagerAdapter) mmViewPager
                        .getAdapter()).instantiateItem(mmViewPager, 0);
                fragment.search("");
            }
        });
    }


    /**
     * The pager's top margin and the tab container's height get the same dp value, so the tab area
     * fills exactly the space above the pager.
     */
    private void setTopMargin(int top) {
        FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) mmViewPager.getLayoutParams();
        pagerParams.topMargin = ScreenUtils2.dpToPx(top);
        FrameLayout.LayoutParams tabParams = (FrameLayout.LayoutParams) ll_top_tab.getLayoutParams();
        tabParams.height = ScreenUtils2.dpToPx(top);
    }

    /**
     * The reply stores the tags, keeps one page on each side of the current one in memory, and
     * then builds the tabs with initTab.
     */
    public void getTab() {
        enqueueCall(RetrofitClient.getService(ApiService.class)
                        .getTitle(),
                new ToastCallback<ArrayList<HomeProTag>>() {
                    @Override
                    public void onResponse(ArrayList<HomeProTag> listBeans) {
                        super.onResponse(listBeans);
                        mPTypeList = listBeans;
                        mmViewPager.setOffscreenPageLimit(1);
                        initTab();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }
                });
    }

    /**
     * position indexes the tag list, so it must be below that list's size.
     */
    @Override
    public String getTabName(int position) {
        return mPTypeList.get(position).getTag_name();
    }

    @Override
    public List<HomeProTag> getTag() {
        return mPTypeList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<TradiongListBean> beans = (ArrayList<TradiongListBean>) getIntent().getSerializableExtra("intent_data");
        HashMap<String, TradiongListBean> stringTradiongListBeanHashMap = new HashMap<>();
        if (beans != null && beans.size() > 0) {
            for (TradiongListBean bean : beans) {
                // The key joins the id and the product type; for example, id 12 with type 3 gives
                // "12_3". Equal ids under different types therefore stay separate.
                stringTradiongListBeanHashMap.put(bean.getId() + "_" + bean.getProduct_type(), bean);
            }
            // The selection is static and outlives this screen. Both branches replace it, and with
            // no input it is set to an empty map so an earlier use leaves nothing behind.
            ProsAdapter.setSelectedItems(stringTradiongListBeanHashMap);
            onSelectChange();
        } else {
            ProsAdapter.setSelectedItems(stringTradiongListBeanHashMap);
        }
        setTopMargin(116);
        setTitle("添加产品");
        // tabLayout is assigned before getTab, whose reply calls initTab.
        tabLayout = findViewById(R.id.tabLayout);
        initSearchBar();
        getTab();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_save, menu);
        MenuItem item = menu.findItem(R.id.menu_save);
        item.setTitle("确定");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_save) {
            // The selected products go back under intent_data with RESULT_OK.
            ArrayList<TradiongListBean> tradiongListBeans = ProsAdapter.takeSelectedItems();
            Intent intent = new Intent();
            intent.putExtra("intent_data", tradiongListBeans);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With the cap of five, 2 selected gives 已添加2个，还可添加3个. The hint only changes when this is
     * called, at start with seeded items or from a fragment after a click.
     */
    public void onSelectChange() {
        int selectCount = ProsAdapter.getSelectedCount();
        tv_select_hint.setText(String.format("！最多可添加5个，已添加%s个，还可添加%s个", selectCount, 5 - selectCount));
    }

    @Override
    public BaseFragment getItemFragment(int position, HomeProTag homeTag) {
        return ProSelectFragment.newInstance(homeTag);
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_tablayout_search2;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
