/*
 * Connects the activity's view fields and click handling to the inflated views, and undoes that
 * later. The constructor looks up each required view by id, casts and stores the ones the activity
 * keeps as fields, and gives each clickable view a debouncing listener that forwards to the
 * activity's single onClick. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once after construction.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ReleOrderServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null target marks the bindings as already cleared.
     */
    private ReleOrderServiceActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; four of them, such as
     * layout_item_type1 and releorder_city, have no activity field, so these are the only
     * references to them.
     */
    private View viewBtnBottom;
    private View viewLayoutItemType2;
    private View viewLayoutItemType1;
    private View viewIncludeLayoutTvPrefix;
    private View viewLayoutItemType4;
    private View viewImgbutService;
    private View viewReleorderCity;

    @UiThread
    public ReleOrderServiceActivity_ViewBinding(ReleOrderServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleOrderServiceActivity_ViewBinding(final ReleOrderServiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing, so every view named here must exist in the
        // layout; the description string names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
        target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
        viewBtnBottom = view;
        // The debouncing listener ignores further clicks until the main thread runs its next
        // posted task, so a fast double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_releorder_prd = Utils.findRequiredViewAsType(source, R.id.tv_releorder_prd, "field 'tv_releorder_prd'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.tv_releorder_time = Utils.findRequiredViewAsType(source, R.id.tv_releorder_time, "field 'tv_releorder_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_item_type2, "field 'layout_item_type2' and method 'onClick'");
        target.layout_item_type2 = Utils.castView(view, R.id.layout_item_type2, "field 'layout_item_type2'", RelativeLayout.class);
        viewLayoutItemType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_item_type3 = Utils.findRequiredViewAsType(source, R.id.layout_item_type3, "field 'layout_item_type3'", RelativeLayout.class);
        target.edit_releorder_server = Utils.findRequiredViewAsType(source, R.id.edit_releorder_server, "field 'edit_releorder_server'", EditText.class);
        target.include_relation_ed_input2 = Utils.findRequiredViewAsType(source, R.id.include_relation_ed_input2, "field 'include_relation_ed_input2'", EditText.class);
        target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'ed_input2_phone'", EditText.class);
        target.releorder_img = Utils.findRequiredViewAsType(source, R.id.releorder_img, "field 'releorder_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix' and method 'onClick'");
        target.include_layout_tv_prefix = Utils.castView(view, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix'", TextView.class);
        viewIncludeLayoutTvPrefix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_releorder_select_prd = Utils.findRequiredViewAsType(source, R.id.tv_releorder_select_prd, "field 'tv_releorder_select_prd'", TextView.class);
        // These views are only click targets, so they are looked up but neither cast nor stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.layout_item_type1, "method 'onClick'");
        viewLayoutItemType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'onClick'");
        viewImgbutService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.releorder_city, "method 'onClick'");
        viewReleorderCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_item_type4, "method 'onClick'");
        viewLayoutItemType4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleOrderServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_bottom = null;
        target.tv_releorder_prd = null;
        target.city = null;
        target.tv_releorder_time = null;
        target.layout_item_type2 = null;
        target.layout_item_type3 = null;
        target.edit_releorder_server = null;
        target.include_relation_ed_input2 = null;
        target.ed_input2_phone = null;
        target.releorder_img = null;
        target.include_layout_tv_prefix = null;
        target.tv_releorder_select_prd = null;

        viewBtnBottom.setOnClickListener(null);
        viewBtnBottom = null;
        viewLayoutItemType2.setOnClickListener(null);
        viewLayoutItemType2 = null;
        viewIncludeLayoutTvPrefix.setOnClickListener(null);
        viewIncludeLayoutTvPrefix = null;
        viewLayoutItemType1.setOnClickListener(null);
        viewLayoutItemType1 = null;
        viewImgbutService.setOnClickListener(null);
        viewImgbutService = null;
        viewReleorderCity.setOnClickListener(null);
        viewReleorderCity = null;
        viewLayoutItemType4.setOnClickListener(null);
        viewLayoutItemType4 = null;
    }
}
