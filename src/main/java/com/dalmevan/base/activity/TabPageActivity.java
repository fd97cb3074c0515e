/*
 * Page base that shows a ViewPager of fragments, one per element of getTag, titled by getTabName
 * and created by getItemFragment. The pager is built as the content view during onCreate. A
 * subclass then calls initTab to attach the adapter and link the TabLayout. With isAtTopTab true,
 * the tab bar layout replaces the toolbar content.
 */
package com.dalmevan.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.wieght.view.TabViewPager;

import java.util.List;

import prinotor.com.admini.ittade.R;

public abstract class TabPageActivity<T> extends ViewActivity<ViewPager> {
    public TabLayout tabLayout;
    public TabViewPager mmViewPager;

    @Override
    public int getToolbarContentLayout() {
        // ToolbarActivity.setExtraView inflates this layout into the toolbar during
        // super.onCreate, which is why onCreate can find tabLayout_top afterwards.
        if (isAtTopTab()) {
            return R.layout.base_tablayout;
        }
        return super.getToolbarContentLayout();
    }

    public abstract BaseFragment getItemFragment(int position, T tag);

    public abstract String getTabName(int position);

    public abstract List<T> getTag();

    public void initTab() {
        // Read once; the adapter's count and getItem use this snapshot, so a later change to what
        // getTag returns is not seen.
        final List<T> tags = getTag();

        if (tabLayout != null) {
            tabLayout.setupWithViewPager(mmViewPager);
        }
        // Only the visible page reaches RESUMED.
        mmViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public BaseFragment getItem(int position) {
                return getItemFragment(position,tags.get(position));
            }

            @Override
            public int getCount() {
                return tags.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return getTabName(position);
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
                return fragment;
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter builds each fragment's tag from this id, so a restored
                // fragment is matched by tab name, and two tabs with the same name map to one
                // fragment.
                return getTabName(position).hashCode();
            }
        });
    }

    public boolean isAtTopTab() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isAtTopTab()) {
            tabLayout = (TabLayout) findViewById(R.id.tabLayout_top);
        }
    }

    public void setTabBackground(@DrawableRes int resId) {
        // Assumes tabLayout was found; it is null unless a tab layout was inflated.
        tabLayout.setBackgroundResource(resId);
    }

    public void setTabModeScroll() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public ViewPager getContentLayout() {
            mmViewPager = new TabViewPager(this);
            mmViewPager.setId(R.id.mViewPager);
            return mmViewPager;
        }
}
