/*
 * Builds a ViewPager inside the ll_content container of base_content and fills it from the
 * abstract page list. setExtraView creates the pager plus optional head and foot layouts.
 * setupViewPager, which a subclass calls, installs a FragmentPagerAdapter whose pages come from
 * createPage and whose titles come from getTitle, and links tabLayout only when a subclass has
 * assigned it.
 */
package com.dalmevan.base.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import prinotor.com.admini.ittade.R;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Description:ViewPager的Fragment
 */
public abstract class PageFragment<T> extends ToolbarFragment {

    public FrameLayout contentContainer;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public abstract BaseFragment createPage(int position, T pageBean);

    public abstract String getTitle(int position);

    public abstract List<T> getPageItems();

    @LayoutRes
    public abstract int getFootLayout();

    @LayoutRes
    public abstract int getHeadLayout();

    @Override
    public void setTitle2(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setupViewPager() {
        // The list is read once; the adapter keeps this reference and reads its size on every
        // getCount call.
        final List<T> pages = getPageItems();
        if (tabLayout != null) {
            // Skipped when tabLayout is null, leaving the pager without tabs.
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                // The item id is the title's String hashCode, e.g. "AB" gives 65*31+66 = 2081; the
                // adapter names fragments by this id, so a page is found again by its title, and
                // equal titles give equal ids.
                String tagText = getPageTitle(position).toString();
                //string类型的hashCode
                long id = tagText.hashCode();
                return id;
            }

            @Override
            public BaseFragment getItem(int position) {
                // Called only when the adapter has no fragment stored under that page's id.
                return createPage(position, pages.get(position));
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return PageFragment.this.getTitle(position);
            }
        });
    }

    /**
     * 设置tab背景
     *
     * @param id 背景id
     */
    public void setTabBackground(@DrawableRes int id) {
        // tabLayout must be assigned first; the same holds for setScrollableTabs.
        tabLayout.setBackgroundResource(id);
    }

    /**
     * 设置可滚动MODE_SCROLLABLE
     */
    public void setScrollableTabs() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public int getLayout() {
        return R.layout.base_content;
    }

    @Override
    public void setExtraView() {
        super.setExtraView();
        contentContainer = findView(R.id.ll_content);
        // 设置内容视图
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager = new ViewPager(activity);
        // The pager needs a view id for FragmentPagerAdapter to attach and tag its fragments.
        viewPager.setId(R.id.mViewPager);
        contentContainer.addView(viewPager, contentParams);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // 0 means no head layout; head and foot are added after the pager, so the FrameLayout
        // draws them over it.
        if (getHeadLayout() != 0) {
            inflater.inflate(getHeadLayout(), contentContainer, true);
        }
        if (getFootLayout() != 0) {
            inflater.inflate(getFootLayout(), contentContainer, true);
        }
    }
}
