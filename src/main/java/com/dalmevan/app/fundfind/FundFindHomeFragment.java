/*
 * Shows the find page under a toolbar titled 发现, with a back button that finishes the host
 * activity, and puts a PageFundFindNewsFragment child into fl_content, kept in
 * pageFundFindNewsFragment.
 */
package com.dalmevan.app.fundfind;

import android.os.Bundle;
import android.view.View;

import com.dalmevan.base.fragment.ToolbarFragment;

import prinotor.com.admini.ittade.R;

/**
 * 基金发现首页（FragmentContentActivity 类型 10 / FIND_ARTICLE）：标题栏下放资讯分页
 * PageFundFindNewsFragment，页签由服务端给出。
 */
public class FundFindHomeFragment extends ToolbarFragment {

    public PageFundFindNewsFragment pageFundFindNewsFragment;

    public static FundFindHomeFragment newInstance() {
        return new FundFindHomeFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        setTitle2("发现");
        // backButton comes from ToolbarFragment and is checked for null, so the back button is
        // only shown and wired when the layout provides one.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(v -> activity.finish());
        }
        // When the child fragment manager already holds a news page in fl_content, for example
        // after the fragment is recreated, that page is reused and nothing is added, so pages do
        // not stack.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof PageFundFindNewsFragment) {
            pageFundFindNewsFragment = (PageFundFindNewsFragment) getChildFragmentManager().findFragmentById(R.id.fl_content);
            return;
        }
        pageFundFindNewsFragment = PageFundFindNewsFragment.create();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_content, pageFundFindNewsFragment)
                .commit();
    }
}
