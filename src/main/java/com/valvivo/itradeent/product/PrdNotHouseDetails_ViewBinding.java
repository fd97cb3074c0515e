/*
 * Binds the views of a PrdNotHouseDetails screen to its fields and sends clicks back to it, in the
 * ButterKnife binder pattern. The constructor looks up each view in a source view and stores it in
 * the target's fields. Nine clickable views get a debouncing listener that calls target.onClick
 * with the clicked view, so one handler serves all nine and must tell them apart by view. The
 * binder also keeps those nine views so unbind can detach their listeners; unbind then nulls all
 * seventeen target fields and may run only once per binder.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.TabViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PrdNotHouseDetails_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding is already released.
     */
    private PrdNotHouseDetails target;

    /**
     * Kept only so unbind can remove the click listeners; the target does not hold these
     * references.
     */
    private View viewParticularsClient1;
    private View viewParticularsClient;
    private View viewKefu;
    private View viewSign;
    private View viewParticularsTitle;
    private View viewConsult;
    private View viewStore;
    private View viewOrder;
    private View viewContract;

    /**
     * Binds against the target's window decor view, so the target's content must already be set or
     * the required lookups fail.
     */
    @UiThread
    public PrdNotHouseDetails_ViewBinding(PrdNotHouseDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. Utils.findRequiredView throws IllegalStateException naming
     * the quoted field or method when the id is missing from source, and the cast helpers throw
     * when the view has another type. A layout change therefore breaks binding at once rather than
     * leaving a null field.
     */
    @UiThread
    public PrdNotHouseDetails_ViewBinding(final PrdNotHouseDetails target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", TabViewPager.class);
        // The decompiler had given this id to the Sobot SDK R class; it is the app R id iv_back,
        // which the layout must hold.
        target.iv_back = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.iv_back, "field 'iv_back'", RelativeLayout.class);

        // Clickable fields take two steps. First, one lookup whose description names both the
        // field and the method for error messages. Then that same view is cast, stored for unbind
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.trdhouse_particulars_client1, "field 'particulars_client1' and method 'onClick'");
        target.particulars_client1 = Utils.castView(view, R.id.trdhouse_particulars_client1, "field 'particulars_client1'", TextView.class);
        viewParticularsClient1 = view;
        // DebouncingOnClickListener lets one click through and blocks further clicks until it
        // re-enables itself on a later main-thread pass, so a double tap reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.trdhouse_particulars_client, "field 'particulars_client' and method 'onClick'");
        target.particulars_client = Utils.castView(view, R.id.trdhouse_particulars_client, "field 'particulars_client'", TextView.class);
        viewParticularsClient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.trdiong_kefu, "field 'trdiong_kefu' and method 'onClick'");
        target.trdiong_kefu = Utils.castView(view, R.id.trdiong_kefu, "field 'trdiong_kefu'", LinearLayout.class);
        viewKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tradiong_sign, "field 'tradiong_sign' and method 'onClick'");
        target.tradiong_sign = Utils.castView(view, R.id.tradiong_sign, "field 'tradiong_sign'", LinearLayout.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Plain fields with no listener, each found and cast in a single call.
        target.trd_linead1 = Utils.findRequiredViewAsType(source, R.id.trd_linead1, "field 'trd_linead1'", LinearLayout.class);
        target.trd_linead2 = Utils.findRequiredViewAsType(source, R.id.trd_linead2, "field 'trd_linead2'", LinearLayout.class);
        target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        target.trdparticulars_title = Utils.findRequiredViewAsType(source, R.id.trdparticulars_title, "field 'trdparticulars_title'", TextView.class);

        view = Utils.findRequiredView(source, R.id.particulars_title, "field 'particulars_title' and method 'onClick'");
        target.particulars_title = Utils.castView(view, R.id.particulars_title, "field 'particulars_title'",TextView.class);
        viewParticularsTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.trd_bommt_right = Utils.findRequiredViewAsType(source, R.id.trd_bommt_right, "field 'trd_bommt_right'", LinearLayout.class);
        target.prd_details_add_img1 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_img1, "field 'prd_details_add_img1'", ImageView.class);
        target.prd_details_add_img2 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_img2, "field 'prd_details_add_img2'", ImageView.class);
        target.prd_details_add_tv1 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_tv1, "field 'prd_details_add_tv1'", TextView.class);
        target.prd_details_add_tv2 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_tv2, "field 'prd_details_add_tv2'", TextView.class);

        // These four views are bound only for clicks. The target has no field for them, so their
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.id_trd_consult, "method 'onClick'");
        viewConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_trd_store, "method 'onClick'");
        viewStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_trd_order, "method 'onClick'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_trd_contract, "method 'onClick'");
        viewContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrdNotHouseDetails target = this.target;
        // A second call throws rather than silently doing nothing, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which marks this binder as spent for the guard above.
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.iv_back = null;
        target.particulars_client1 = null;
        target.particulars_client = null;
        target.trdiong_kefu = null;
        target.tradiong_sign = null;
        target.trd_linead1 = null;
        target.trd_linead2 = null;
        target.iv_menu = null;
        target.trdparticulars_title = null;
        target.particulars_title = null;
        target.trd_bommt_right = null;
        target.prd_details_add_img1 = null;
        target.prd_details_add_img2 = null;
        target.prd_details_add_tv1 = null;
        target.prd_details_add_tv2 = null;

        // Each listener is detached before its reference is dropped, so these views no longer call
        // back into the unbound target.
        viewParticularsClient1.setOnClickListener(null);
        viewParticularsClient1 = null;
        viewParticularsClient.setOnClickListener(null);
        viewParticularsClient = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewParticularsTitle.setOnClickListener(null);
        viewParticularsTitle = null;
        viewConsult.setOnClickListener(null);
        viewConsult = null;
        viewStore.setOnClickListener(null);
        viewStore = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewContract.setOnClickListener(null);
        viewContract = null;
    }
}
