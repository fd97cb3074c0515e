/*
 * Shows the commission rate table as one scrollable tab per product category, with a search bar in
 * the head layout. onCreate fills the tabs list before initTab(), and getTabName and getTag both
 * read from that list. getItemFragment builds one CommissionTabFragment per Type. Query text
 * changes are forwarded only to the fragment on the current page.
 */
package com.valvivo.itradeent.commission;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.TabPageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import androidx.fragment.app.FragmentPagerAdapter;

@Route(path = "/app/CommissionTabActivity")
public class CommissionTabActivity extends TabPageActivity<CommissionTabActivity.Type>
{
    /**
     * List order is page order. It must be filled before initTab() runs.
     */
    private ArrayList<Type> tabs = new ArrayList<>();
    
    /**
     * name is the tab label and type is the category code sent with each list request. Type is
     * Serializable so it can travel in the fragment's argument Bundle.
     */
    public static class Type implements Serializable
    {
        public String name, type;
        public Type(String name, String type)
        {
            this.name = name;
            this.type = type;
        }
        
        
    }
    
    @Override
    public String getTabName(int position)
    {
        return tabs.get(position).name;
    }
    
    @Override
    public List getTag()
    {
        return tabs;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle("推广费表");
        onStatistics("commission_info_list:init:visit","");
        initSearchBar();
        // tabLayout is assigned here so that setTabModeScroll can act on it.
        tabLayout = findViewById(R.id.tabLayout);
        setTabModeScroll(); //设置可以左右滑动
        //改变位置
        ((FrameLayout.LayoutParams) mmViewPager.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(96.0F);
        
        // Codes are not positional: the fifth tab sends type "5" and the sixth sends "4".
        tabs.add(new CommissionTabActivity.Type("全部","0"));
        tabs.add(new CommissionTabActivity.Type("金融","1"));
        tabs.add(new CommissionTabActivity.Type("房产","2"));
        tabs.add(new CommissionTabActivity.Type("香港保单","3"));
        tabs.add(new CommissionTabActivity.Type("美国保单","5"));
        tabs.add(new CommissionTabActivity.Type("移民护照","4"));

        initTab();
    }

    @Override
    public CommissionTabFragment getItemFragment(int position, Type item)
    {
        return CommissionTabFragment.newInstance(item);
    }

    @Override
    public int getFootLayout()
    {
        return 0;
    }
    
    @Override
    public int getHeadLayout()
    {
        return R.layout.layout_head_tablayout_search;
    }
    
    private void initSearchBar()
    {
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setFocusable(false);
        // search_src_text and search_plate are the SearchView's internal child views. They are
        // looked up by id to restyle the input text and to clear the plate background.
        final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        searchText.setTextColor(getResources().getColor(R.color.color_33));
        searchText.setHintTextColor(getResources().getColor(R.color.color_33));
        searchText.setHint("请输入产品名称");
        View searchPlate = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Non-empty submits do nothing here because onQueryTextChange has already searched
                // on each keystroke. An empty submit clears the filter by passing null. Returning
                // false keeps SearchView's default handling.
                if (TextUtils.isEmpty(query))
                {
                    FragmentPagerAdapter adapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                    // FragmentPagerAdapter.instantiateItem returns the page fragment already
                    // attached for that position instead of creating a new one.
                    CommissionTabFragment fragment = (CommissionTabFragment) adapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem());
                    fragment.search(null);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Each text change searches only the visible tab; other tabs keep their previous
                // keyword until they are searched themselves.
                FragmentPagerAdapter adapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                CommissionTabFragment fragment = (CommissionTabFragment) adapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem());
                fragment.search(newText);
                return false;
            }
        });
        ImageView quitBtn = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        if(quitBtn.isClickable()){
            quitBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Clearing focus and the text and then searching with null resets both the
                    // search bar and the current tab's list.
                    tracking.ClickTracker.trackClick(view);
                    searchView.clearFocus();
                    searchText.setText("");
                    FragmentPagerAdapter adapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                    CommissionTabFragment fragment = (CommissionTabFragment) adapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem());
                    fragment.search(null);
                }
            });
        }

    }

    
}
