/*
 * Exposes the home screen to the router: getHomeFragment builds a fresh HomeFragment through its
 * factory on each call, and init needs no setup.
 */
package com.dalmevan.app.iprovider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.HomeFragment;
import com.dalmevan.base.common.IHomeFragmentService;

/**
 * 提供首页 Fragment 的服务实现类.
 */
@Route(path = "/app_home/HomeFragmentProviderImpl")
public class HomeFragmentProviderImpl implements IHomeFragmentService {

    @Override
    public Fragment getHomeFragment() {
        return HomeFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
