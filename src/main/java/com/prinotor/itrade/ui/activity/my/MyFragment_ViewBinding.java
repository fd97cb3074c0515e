/*
 * Connects MyFragment's view fields and click handler to a view tree. The constructor looks up
 * each required view by id and casts it into the fragment's matching field. It also gives six
 * clickable views a DebouncingOnClickListener that forwards to MyFragment.onClick. unbind later
 * nulls those fields and detaches the listeners, so it must follow the constructor and may run
 * only once.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private MyFragment target;
    /**
     * view to view5 hold the six clickable views so unbind can remove their listeners; view3 to
     * view5 have no matching fragment field.
     */
    private View view;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        // Required lookups throw if the id is missing from source, so a layout without one of
        // these ids fails here rather than leaving a field null.
        view = Utils.findRequiredView(source, R.id.tv_legalize_status, "field 'tv_legalize_status' and method 'onClick'");
        target.tv_legalize_status = Utils.castView(view, R.id.tv_legalize_status, "field 'tv_legalize_status'", TextView.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onClick switches on its id.
                target.onClick(p0);
            }
        });
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.my_fragment_vip, "field 'my_fragment_vip' and method 'onClick'");
        target.my_fragment_vip = Utils.castView(view1, R.id.my_fragment_vip, "field 'my_fragment_vip'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_fragment_financial = Utils.findRequiredViewAsType(source, R.id.my_fragment_financial, "field 'my_fragment_financial'", TextView.class);
        target.my_fragment_tv = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv, "field 'my_fragment_tv'", TextView.class);
        target.my_fragment_bottom_title = Utils.findRequiredViewAsType(source, R.id.my_fragment_bottom_title, "field 'my_fragment_bottom_title'", TextView.class);
        target.my_fragment_bottom_wx = Utils.findRequiredViewAsType(source, R.id.my_fragment_bottom_wx, "field 'my_fragment_bottom_wx'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.title, "field 'title'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
        target.iv_setting = Utils.castView(view2, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up without a cast because the field is a plain View.
        target.my_fragment_linear = Utils.findRequiredView(source, R.id.my_fragment_linear, "field 'my_fragment_linear'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.recyclerView_count = Utils.findRequiredViewAsType(source, R.id.recyclerView_count, "field 'recyclerView_count'", RecyclerView.class);
        target.my_fragment_bottom = Utils.findRequiredViewAsType(source, R.id.my_fragment_bottom, "field 'my_fragment_bottom'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);


        // The last three views are bound only for clicks, which is why the description names just
        // the method.
        view3 = Utils.findRequiredView(source, R.id.iv_btn_go, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view4 = Utils.findRequiredView(source, R.id.my_fragment_open_wx, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view5 = Utils.findRequiredView(source, R.id.img_composite, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Guards against a second unbind, because target is set to null right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the bound views.
        target.tv_name = null;
        target.iv_avatar = null;
        target.tv_legalize_status = null;
        target.tv_desc = null;
        target.my_fragment_vip = null;
        target.my_fragment_financial = null;
        target.my_fragment_tv = null;
        target.my_fragment_bottom_title = null;
        target.my_fragment_bottom_wx = null;
        target.title = null;
        target.iv_setting = null;
        target.my_fragment_linear = null;
        target.mRecyclerView = null;
        target.recyclerView_count = null;
        target.my_fragment_bottom = null;
        target.refreshLayout = null;
        target.mCollapsingLayout = null;

        // Removing each listener cuts the link from the view back to the fragment captured inside
        // it.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;

    }
}
