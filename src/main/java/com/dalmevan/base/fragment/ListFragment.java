/*
 * ToolbarListFragment laid out with base_content instead of the base_toolbar_content layout it
 * inherits.
 */
package com.dalmevan.base.fragment;

import prinotor.com.admini.ittade.R;

/**
 * Description: 带列表Fragment
 */
public class ListFragment extends ToolbarListFragment {

    @Override
    public int getLayout() {
        return R.layout.base_content;
    }
}
