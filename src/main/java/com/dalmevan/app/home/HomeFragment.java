package com.dalmevan.app.home;

import android.os.Bundle;
import android.view.View;

import com.dalmevan.base.fragment.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

import prinotor.com.admini.ittade.R;

/**
 * 首页 Tab（TabMainActivity 的第 0 页）。
 * 自身只提供顶部栏：appbar 内的 rl_home_tabLayout（首页标题栏）和 fl_home_tabLayout（空容器），
 * 内容由子 Fragment HomeIndexFragment 提供，放在 fl_home_content 里。
 * HomeIndexFragment 滚动时把自己的页签条移进 fl_home_tabLayout 并隐藏 rl_home_tabLayout，
 * 回滚时再移回去，所以这三个 id 必须在本布局里。
 */
public class HomeFragment extends BaseFragment {

    public HomeIndexFragment homeIndexFragment;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean usesLazyLoad() {
        return true;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The child is looked up first, so a recreated fragment does not stack a second index page.
        homeIndexFragment = (HomeIndexFragment) getChildFragmentManager().findFragmentById(R.id.fl_home_content);
        if (homeIndexFragment == null) {
            homeIndexFragment = HomeIndexFragment.Companion.create();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_home_content, homeIndexFragment)
                    .commit();
        }
    }
}
