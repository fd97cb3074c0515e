/*
 * Connects ClientHomeFragment's pager, tab bar and teach button fields to the inflated layout,
 * throwing if any of them is missing or has the wrong type. It binds no click handlers. unbind
 * clears the fields and can run only once.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientHomeFragment_ViewBinding implements Unbinder {
    private ClientHomeFragment target;

    @UiThread
    public ClientHomeFragment_ViewBinding(ClientHomeFragment target, View source) {
        this.target = target;

        target.mmViewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.view_Pager, "field 'mmViewPager'", ViewPager.class);
        target.tabLayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.btn_teach = (TextView) Utils.findRequiredViewAsType(source, R.id.btn_teach, "field 'btn_teach'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientHomeFragment target = this.target;
        // A second call throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmViewPager = null;
        target.tabLayout = null;
        target.btn_teach = null;
    }
}
