/*
 * Binds a ProOtherInfoActivity to its layout with ButterKnife. The constructor looks up every view
 * by resource id and assigns most of them to the activity's fields. For each clickable view it
 * installs a debounced listener that forwards the click to the activity's single OnClick(View)
 * method. It also keeps those clickable views in its own fields so that unbind can later detach
 * their listeners. Binding runs on the UI thread and must happen before the activity reads any of
 * these fields. unbind may be called only once: it nulls every activity field set here and throws
 * on a second call.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProOtherInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which treats
     * null here as "already unbound".
     */
    private ProOtherInfoActivity target;

    /**
     * Each View field below holds one clickable view whose listener the constructor installed, so
     * unbind can remove it. Several of them, such as the tab2 to tab5 flow tabs, chitchat,
     * management and extension views, have no matching field on the activity and are held only
     * here.
     */
    private View flowTab1View;

    private View riskCardHideView;

    private View makeView;

    private View supportView;

    private View ivManagementView;

    private View newsInfoView;

    private View shopView;

    private View flowTab2View;

    private View flowTab5View;

    private View flowTab3View;

    private View flowTab4View;

    private View chitchatView;

    private View rlManagementView;

    private View rlExtensionView;

    private View dynameicMoreView;

    private View posterMoreView;

    private View hotMoreView;

    private View relationView;

    private View tvExtensionView;

    private View closeView;

    private View llExtensionView;

    private View discountView;

    /**
     * Uses the activity's decor view as the search root, so the lookups in the other constructor
     * search the whole window.
     */
    @UiThread
    public ProOtherInfoActivity_ViewBinding(ProOtherInfoActivity target) {
        // The content view must already be set when this runs. Otherwise the required lookups find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is eager. Each view must exist under source and be of the expected class, or
     * ButterKnife's Utils throws an IllegalStateException whose message includes the quoted
     * description string. A layout change that removes or retypes one of these ids therefore fails
     * here, at bind time, rather than later on first use.
     */
    @UiThread
    public ProOtherInfoActivity_ViewBinding(final ProOtherInfoActivity target, View source) {
        this.target = target;

        // Temporary reused for each clickable view. The view is found once as a plain View, cast
        // for the activity field where there is one, stored for unbind, and then given its
        // listener.
        View view;
        target.tv_card_month = Utils.findRequiredViewAsType(source, R.id.tv_card_month, "field 'tv_card_month'", TextView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        // Lookup and cast are split for clickable views because the same View instance is needed
        // three times. The description names both the field and OnClick, so a failure message
        // shows which binding broke.
        view = Utils.findRequiredView(source, R.id.tv_flow_tab1, "field 'tv_flow_tab1' and method 'OnClick'");
        target.tv_flow_tab1 = Utils.castView(view, R.id.tv_flow_tab1, "field 'tv_flow_tab1'", TextView.class);
        flowTab1View = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main looper has run the re-enable step it posts after a click. A rapid double
        // tap therefore reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to this same handler with the clicked view as
                // argument, so OnClick has to tell the views apart from the View it receives.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_risk_card_hide, "field 'tv_risk_card_hide' and method 'OnClick'");
        target.tv_risk_card_hide = Utils.castView(view, R.id.tv_risk_card_hide, "field 'tv_risk_card_hide'", TextView.class);
        riskCardHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step and are not kept locally, because
        // they get no listener and unbind only needs to null the activity field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_card_value1 = Utils.findRequiredViewAsType(source, R.id.tv_card_value1, "field 'tv_card_value1'", TextView.class);
        target.tv_card_title1 = Utils.findRequiredViewAsType(source, R.id.tv_card_title1, "field 'tv_card_title1'", TextView.class);
        target.tv_card_title2 = Utils.findRequiredViewAsType(source, R.id.tv_card_title2, "field 'tv_card_title2'", TextView.class);
        target.tv_proportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
        target.tv_management_name = Utils.findRequiredViewAsType(source, R.id.tv_management_name, "field 'tv_management_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_make, "field 'tv_make' and method 'OnClick'");
        target.tv_make = Utils.castView(view, R.id.tv_make, "field 'tv_make'", TextView.class);
        makeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_support, "field 'tv_support' and method 'OnClick'");
        target.tv_support = Utils.castView(view, R.id.tv_support, "field 'tv_support'", TextView.class);
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.ll_card_bottom = Utils.findRequiredViewAsType(source, R.id.ll_card_bottom, "field 'll_card_bottom'", LinearLayout.class);
        target.ll_product_tab = Utils.findRequiredViewAsType(source, R.id.ll_product_tab, "field 'll_product_tab'", LinearLayout.class);
        // Bound as a LinearLayout. castView throws if the layout element at iv_management is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.iv_management, "field 'iv_management' and method 'OnClick'");
        target.iv_management = Utils.castView(view, R.id.iv_management, "field 'iv_management'", LinearLayout.class);
        ivManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The two LinearLayouts here, ll_discount and ll_amount, are only located. Clicks on the
        // discount area are handled through rl_discount further down.
        target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
        target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
        target.iv_management_logo = Utils.findRequiredViewAsType(source, R.id.iv_management_logo, "field 'iv_management_logo'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.iv_is_video = Utils.findRequiredViewAsType(source, R.id.iv_is_video, "field 'iv_is_video'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_news_info, "field 'rl_news_info' and method 'OnClick'");
        target.rl_news_info = Utils.castView(view, R.id.rl_news_info, "field 'rl_news_info'", RelativeLayout.class);
        newsInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ll_invest = Utils.findRequiredViewAsType(source, R.id.ll_invest, "field 'll_invest'", LinearLayout.class);
        target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
        target.tv_invest_content = Utils.findRequiredViewAsType(source, R.id.tv_invest_content, "field 'tv_invest_content'", TextView.class);
        // The four RecyclerViews are only located here. Their adapters and layout managers are
        // left for the activity to set.
        target.reclcy = Utils.findRequiredViewAsType(source, R.id.reclcy, "field 'reclcy'", RecyclerView.class);
        target.reclcyAcquisition = Utils.findRequiredViewAsType(source, R.id.reclcyAcquisition, "field 'reclcyAcquisition'", RecyclerView.class);
        target.reclcyposter = Utils.findRequiredViewAsType(source, R.id.reclcyposter, "field 'reclcyposter'", RecyclerView.class);
        target.reclcyDynameic = Utils.findRequiredViewAsType(source, R.id.reclcyDynameic, "field 'reclcyDynameic'", RecyclerView.class);
        // The activity field is named flowLayout but the id that must exist in the layout is
        // fl_layout.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flowLayout'", LinearLayout.class);
        // Two MarqueeView instances are bound, marqueeView and bubble_marqueeView. Both ids must
        // resolve to that class or binding fails.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.marqueeLin = Utils.findRequiredViewAsType(source, R.id.marqueeLin, "field 'marqueeLin'", LinearLayout.class);
        target.tv_chat_number = Utils.findRequiredViewAsType(source, R.id.tv_chat_number, "field 'tv_chat_number'", TextView.class);
        target.bubble_marqueeView = Utils.findRequiredViewAsType(source, R.id.bubble_marqueeView, "field 'bubble_marqueeView'", MarqueeView.class);
        target.ll_bottom_hide = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hide, "field 'll_bottom_hide'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The field mNestedScrollView is bound to R.id.scrollview, which must be a
        // NestedScrollView.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_pro_doc = Utils.findRequiredViewAsType(source, R.id.ll_pro_doc, "field 'll_pro_doc'", LinearLayout.class);
        target.ll_product_details = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'll_product_details'", LinearLayout.class);
        target.ll_bright = Utils.findRequiredViewAsType(source, R.id.ll_bright, "field 'll_bright'", LinearLayout.class);
        target.ll_dynameic = Utils.findRequiredViewAsType(source, R.id.ll_dynameic, "field 'll_dynameic'", LinearLayout.class);
        target.ll_acquisition = Utils.findRequiredViewAsType(source, R.id.ll_acquisition, "field 'll_acquisition'", LinearLayout.class);
        target.ll_bot_poster = Utils.findRequiredViewAsType(source, R.id.ll_bot_poster, "field 'll_bot_poster'", LinearLayout.class);
        // tv_shop is the last clickable view that also gets an activity field.
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'OnClick'");
        target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // From here on the clickable views have no activity field, so the description names only
        // the method. The activity reaches them only through the View passed to OnClick.
        view = Utils.findRequiredView(source, R.id.tv_flow_tab2, "method 'OnClick'");
        flowTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Binding order has no effect on click behaviour. Binding tab5 before tab3 only changes
        // which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.tv_flow_tab5, "method 'OnClick'");
        flowTab5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_flow_tab3, "method 'OnClick'");
        flowTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_flow_tab4, "method 'OnClick'");
        flowTab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Container views such as this one are clickable as a whole. Clicks on their children that
        // have no listener of their own fall through to this one.
        view = Utils.findRequiredView(source, R.id.rl_chitchat, "method 'OnClick'");
        chitchatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_management, "method 'OnClick'");
        rlManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_extension, "method 'OnClick'");
        rlExtensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynameic_more, "method 'OnClick'");
        dynameicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_poster_more, "method 'OnClick'");
        posterMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'OnClick'");
        hotMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relation, "method 'OnClick'");
        relationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extension, "method 'OnClick'");
        tvExtensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_extension, "method 'OnClick'");
        llExtensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Last clickable binding. A new clickable view needs the same steps here: find, store in a
        // field, and set a listener. It also needs a matching release in unbind, or the release
        // list and this list fall out of step.
        view = Utils.findRequiredView(source, R.id.rl_discount, "method 'OnClick'");
        discountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProOtherInfoActivity target = this.target;
        // A second call throws instead of passing silently, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any repeated call hit the check above.
        this.target = null;

        // Nulls exactly the activity fields assigned in the constructor, so the activity stops
        // referencing these views. Code that reads them after unbind gets null.
        target.tv_card_month = null;
        target.tv_product_title = null;
        target.tv_flow_tab1 = null;
        target.tv_risk_card_hide = null;
        target.tv_name = null;
        target.tv_card_value1 = null;
        target.tv_card_title1 = null;
        target.tv_card_title2 = null;
        target.tv_proportion = null;
        target.tv_management_name = null;
        target.tv_make = null;
        target.tv_support = null;
        target.tv_amount = null;
        target.ll_card_bottom = null;
        target.ll_product_tab = null;
        target.iv_management = null;
        target.ll_discount = null;
        target.ll_amount = null;
        target.iv_management_logo = null;
        target.iv_right = null;
        target.iv_is_video = null;
        target.rl_news_info = null;
        target.ll_invest = null;
        target.tv_invest = null;
        target.tv_invest_content = null;
        target.reclcy = null;
        target.reclcyAcquisition = null;
        target.reclcyposter = null;
        target.reclcyDynameic = null;
        target.flowLayout = null;
        target.marqueeView = null;
        target.marqueeLin = null;
        target.tv_chat_number = null;
        target.bubble_marqueeView = null;
        target.ll_bottom_hide = null;
        target.tabLayout = null;
        target.mNestedScrollView = null;
        target.toolbar = null;
        target.ll_pro_doc = null;
        target.ll_product_details = null;
        target.ll_bright = null;
        target.ll_dynameic = null;
        target.ll_acquisition = null;
        target.ll_bot_poster = null;
        target.tv_shop = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so a view that outlives this binding would otherwise keep the activity
        // reachable.
        flowTab1View.setOnClickListener(null);
        flowTab1View = null;
        riskCardHideView.setOnClickListener(null);
        riskCardHideView = null;
        makeView.setOnClickListener(null);
        makeView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        ivManagementView.setOnClickListener(null);
        ivManagementView = null;
        newsInfoView.setOnClickListener(null);
        newsInfoView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        // The views that have no activity field are released the same way, in the same order they
        // were bound.
        flowTab2View.setOnClickListener(null);
        flowTab2View = null;
        flowTab5View.setOnClickListener(null);
        flowTab5View = null;
        flowTab3View.setOnClickListener(null);
        flowTab3View = null;
        flowTab4View.setOnClickListener(null);
        flowTab4View = null;
        chitchatView.setOnClickListener(null);
        chitchatView = null;
        rlManagementView.setOnClickListener(null);
        rlManagementView = null;
        rlExtensionView.setOnClickListener(null);
        rlExtensionView = null;
        dynameicMoreView.setOnClickListener(null);
        dynameicMoreView = null;
        posterMoreView.setOnClickListener(null);
        posterMoreView = null;
        hotMoreView.setOnClickListener(null);
        hotMoreView = null;
        relationView.setOnClickListener(null);
        relationView = null;
        tvExtensionView.setOnClickListener(null);
        tvExtensionView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        llExtensionView.setOnClickListener(null);
        llExtensionView = null;
        // Every field set in the constructor is now null, so this object holds no views and no
        // activity.
        discountView.setOnClickListener(null);
        discountView = null;
    }
}
