/*
 * ARouter provider contract that supplies the Fragment used as the home screen.
 */
package com.dalmevan.base.common;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description: 首页
 */
public interface IHomeFragmentService extends IProvider {

    Fragment getHomeFragment();


}
