/*
 * Inflates fragment_commission_custom_base and does no view setup. As a params provider it adds
 * nothing: getParams always returns null.
 */
package com.valvivo.itradeent.commission;

import android.os.Bundle;
import android.view.View;

import com.dalmevan.base.fragment.BaseFragment;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;

import vd.ParamsProvider;

public class CommCustomBaseFragment extends BaseFragment implements ParamsProvider {
    @Override
    public int getLayout() {
        return R.layout.fragment_commission_custom_base;
    }

    public static CommCustomBaseFragment newInstance() {
        // The arguments are empty, but setting them means getArguments is non-null for instances
        // made here.
        Bundle args = new Bundle();
        CommCustomBaseFragment fragment = new CommCustomBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
    }

    @Override
    public HashMap<String, Object> getParams() {
        return null;
    }
}
