/*
 * Shows a three-tab screen of group lists with one shared search bar. The view pager builds a
 * ChitChatListFragment for each tab, and the search bar's text goes to whichever fragment is on
 * the current page. tagTitle sets both the tab count and the tab labels. When the page changes,
 * the listener swaps the hint for that tab and puts the new page's own keyword back into the
 * field. mEdit and mmViewPager are the state shared by the listeners.
 */
package com.dalmevan.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.TabPageActivity;
import com.dalmevan.base.fragment.BaseFragment;

import prinotor.com.admini.ittade.R;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

import tracking.ClickTracker;

@Route(path = "/chat/ChitChatListActivity", name = "选择群组")
public class ChitChatListActivity extends TabPageActivity<String> {

    /**
     * Tab labels in tab order, so positions 0, 1 and 2 map to the three groups; getTag returns
     * this list and getTabName indexes into it.
     */
    public ArrayList<String> tagTitle;
    /**
     * Text field inside the SearchView, assigned in initSearchBar; the page listener checks it for
     * null in case it has not been set.
     */
    public SearchView.SearchAutoComplete mEdit;

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_tablayout_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("选择群组");

        onStatistics("group_chat_list_page:init:visit", "");

        tabLayout = findViewById(R.id.tabLayout);
        // The list is filled before initTab because getTag and getTabName read tagTitle; calling
        // them earlier would hit a null list.
        tagTitle = new ArrayList<>();
        tagTitle.add("产品群组");
        tagTitle.add("活动群组");
        tagTitle.add("课程群组");

        initSearchBar();
        initTab();
        mmViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mEdit != null) {
                    // Hint follows the tab position: 0 and 1 have their own hints, and any other
                    // position, here only 2, gets the third.
                    if (position == 0) {
                        mEdit.setHint("请输入产品名搜索");
                    } else if (position == 1) {
                        mEdit.setHint("请输入活动名搜索");
                    } else {
                        mEdit.setHint("请输入课程名搜索");
                    }
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                    // FragmentPagerAdapter.instantiateItem returns the fragment already added for
                    // that position, creating it only if needed, so this reaches the live page.
                    ChitChatListFragment fragment = (ChitChatListFragment) pagerAdapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem());
                    // Each page keeps its own keyword, so switching tabs shows that page's last
                    // search text instead of the previous tab's.
                    mEdit.setText(fragment.getKeyword());
                }
            }
        });
    }

    @Override
    public BaseFragment getItemFragment(int position, String type) {
        // Pages receive 1-based indexes, so tab 0 becomes 1 and tab 2 becomes 3.
        return ChitChatListFragment.newInstance(position + 1);
    }

    @Override
    public List<String> getTag() {
        return tagTitle;
    }

    @Override
    public String getTabName(int position) {
        return tagTitle.get(position);
    }

    private void initSearchBar() {
        final SearchView searchView = findViewById(R.id.searchView);
        searchView.setFocusable(false);
        mEdit = searchView.findViewById(R.id.search_src_text);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mEdit.setTextColor(getResources().getColor(R.color.color_33));
        mEdit.setHintTextColor(getResources().getColor(R.color.color_33));
        mEdit.setHint("请输入产品名搜索");

        View search_plate = searchView.findViewById(R.id.search_plate);
        search_plate.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit only acts on empty text, which resets the current page with search(null);
                // non-empty text is already handled by onQueryTextChange.
                if (TextUtils.isEmpty(newText)) {
                    //重置搜索
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                    ChitChatListFragment fragment = (ChitChatListFragment) pagerAdapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem()); //当前页面
                    fragment.search(null);
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                ChitChatListFragment fragment = (ChitChatListFragment) pagerAdapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem()); //当前页面
                // Every edit is sent straight to the current page, including an empty string when
                // the field is cleared by typing.
                fragment.search(query);
                return false;
            }
        });
        ImageView close_btn = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The click listener is attached only if the close button is clickable at setup time.
        if (close_btn.isClickable()) {
            close_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);

                    // Focus is cleared and the text emptied before the current page is reset with
                    // a null keyword.
                    searchView.clearFocus();
                    mEdit.setText("");
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) mmViewPager.getAdapter();
                    ChitChatListFragment fragment = (ChitChatListFragment) pagerAdapter.instantiateItem(mmViewPager, mmViewPager.getCurrentItem()); //当前页面
                    fragment.search(null);
                }
            });
        }
    }
}
