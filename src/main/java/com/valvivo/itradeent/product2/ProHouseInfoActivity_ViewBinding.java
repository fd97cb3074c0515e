/*
 * Binds a ProHouseInfoActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view, stores it in an activity field, and gives twenty-four views a
 * debouncing click listener that forwards to the activity's single onClick(View). Eighteen of
 * those views are needed only for their clicks, so the binding keeps every clicked view in a field
 * of its own. unbind later walks those fields to detach the listeners and nulls the activity's
 * view fields. The constructor can run only once the layout holds every id, and unbind can run
 * only once per binding.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.Button;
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
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProHouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set before any lookup and cleared first in unbind; a null value here is what marks the binding
   * as already cleared.
   */
  private ProHouseInfoActivity activity;

  /**
   * Each of these twenty-four fields keeps a view that got a click listener, whether or not the
   * activity also holds it, so that unbind can reach it and call setOnClickListener(null).
   */
  private View viewTvProductAddress;

  private View viewIvManagement;

  private View viewRlNewsInfo;

  private View viewTvShop;

  private View viewIvSetting;

  private View viewRlAddress;

  private View viewTvDynameicMore;

  private View viewTvFlowTab1;

  private View viewTvFlowTab2;

  private View viewTvFlowTab3;

  private View viewTvProductMore;

  private View viewTvPosterMore;

  private View viewTvHotMore;

  private View viewTvFlowTab5;

  private View viewTvFlowTab4;

  private View viewRlChitchat;

  private View viewRlManagement;

  private View viewTvRelation;

  private View viewTvMake;

  private View viewTvSupport;

  private View viewTvExtension;

  private View viewIvClose;

  private View viewLlExtension;

  private View viewRlDiscount;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. The activity's content view must already be set, or the first lookup throws.
   */
  @UiThread
  public ProHouseInfoActivity_ViewBinding(ProHouseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in source order. Each findRequiredViewAsType throws an IllegalStateException
   * quoting its description string when the id is absent or the view is of another type. A layout
   * change that drops or retypes any id here therefore stops the activity at bind time.
   */
  @UiThread
  public ProHouseInfoActivity_ViewBinding(final ProHouseInfoActivity target, View source) {
    this.activity = target;

    // Reused for every view that needs a listener, whether or not the activity also gets a field
    // for it.
    View view;
    // Banner must be the com.youth.banner Banner type under this id, since the lookup and the
    // checked cast happen in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_product_tab = Utils.findRequiredViewAsType(source, R.id.ll_product_tab, "field 'll_product_tab'", LinearLayout.class);
    target.mReclcy_house = Utils.findRequiredViewAsType(source, R.id.mReclcy_house, "field 'mReclcy_house'", RecyclerView.class);
    target.reclcyAcquisition = Utils.findRequiredViewAsType(source, R.id.reclcyAcquisition, "field 'reclcyAcquisition'", RecyclerView.class);
    target.reclcyposter = Utils.findRequiredViewAsType(source, R.id.reclcyposter, "field 'reclcyposter'", RecyclerView.class);
    target.reclcyDynameic = Utils.findRequiredViewAsType(source, R.id.reclcyDynameic, "field 'reclcyDynameic'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tv_product_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_prices, "field 'tv_product_prices'", TextView.class);
    target.tv_chat_number = Utils.findRequiredViewAsType(source, R.id.tv_chat_number, "field 'tv_chat_number'", TextView.class);
    target.tv_product_info1 = Utils.findRequiredViewAsType(source, R.id.tv_product_info1, "field 'tv_product_info1'", TextView.class);
    target.tv_product_info2 = Utils.findRequiredViewAsType(source, R.id.tv_product_info2, "field 'tv_product_info2'", TextView.class);
    target.tv_product_info3 = Utils.findRequiredViewAsType(source, R.id.tv_product_info3, "field 'tv_product_info3'", TextView.class);
    target.tv_product_info4 = Utils.findRequiredViewAsType(source, R.id.tv_product_info4, "field 'tv_product_info4'", TextView.class);
    target.tv_product_info5 = Utils.findRequiredViewAsType(source, R.id.tv_product_info5, "field 'tv_product_info5'", TextView.class);
    target.tv_product_info6 = Utils.findRequiredViewAsType(source, R.id.tv_product_info6, "field 'tv_product_info6'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    // Views wired to a method are first found as a plain View and then cast for the field. The
    // description names both the field and onClick, so a missing-id error points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_product_address, "field 'tv_product_address' and method 'onClick'");
    target.tv_product_address = Utils.castView(view, R.id.tv_product_address, "field 'tv_product_address'", TextView.class);
    viewTvProductAddress = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable callback from an
    // earlier click by any such listener has run on the main thread. A quick double tap therefore
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick with the clicked view. The activity
        // can tell the sources apart only from the view it is given, such as by its id.
        target.onClick(p0);
      }
    });
    target.tv_product_payment = Utils.findRequiredViewAsType(source, R.id.tv_product_payment, "field 'tv_product_payment'", TextView.class);
    target.tv_product_year_payment = Utils.findRequiredViewAsType(source, R.id.tv_product_year_payment, "field 'tv_product_year_payment'", TextView.class);
    target.tv_product_year_rental = Utils.findRequiredViewAsType(source, R.id.tv_product_year_rental, "field 'tv_product_year_rental'", TextView.class);
    target.iv_management_logo = Utils.findRequiredViewAsType(source, R.id.iv_management_logo, "field 'iv_management_logo'", ImageView.class);
    target.tv_management_name = Utils.findRequiredViewAsType(source, R.id.tv_management_name, "field 'tv_management_name'", TextView.class);
    target.tv_product_content = Utils.findRequiredViewAsType(source, R.id.tv_product_content, "field 'tv_product_content'", TextView.class);
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_management, "field 'iv_management' and method 'onClick'");
    // castView checks the type, so this id must be a LinearLayout in the layout, or binding fails
    // with an IllegalStateException.
    target.iv_management = Utils.castView(view, R.id.iv_management, "field 'iv_management'", LinearLayout.class);
    viewIvManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_discount is bound as a field only; the clickable discount view is rl_discount, bound near
    // the end for its click alone.
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_news_info, "field 'rl_news_info' and method 'onClick'");
    target.rl_news_info = Utils.castView(view, R.id.rl_news_info, "field 'rl_news_info'", RelativeLayout.class);
    viewRlNewsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_is_video = Utils.findRequiredViewAsType(source, R.id.iv_is_video, "field 'iv_is_video'", ImageView.class);
    // The decompiler had given this id to the Sobot SDK R class; it is the app R id view1, which
    // must exist in the layout.
    target.view1 = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.view1, "field 'view1'");
    target.bubble_marqueeView = Utils.findRequiredViewAsType(source, R.id.bubble_marqueeView, "field 'bubble_marqueeView'", MarqueeView.class);
    target.ll_bottom_hide = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hide, "field 'll_bottom_hide'", LinearLayout.class);
    // Field and id names differ here: flowLayout is read from fl_layout and, below,
    // mNestedScrollView from scrollview. Renaming either layout id means changing the R.id
    // argument, not the field.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onClick'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // btn_back is bound as a field only; this binding attaches no listener to it.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pro_doc = Utils.findRequiredViewAsType(source, R.id.ll_pro_doc, "field 'll_pro_doc'", LinearLayout.class);
    target.rl_pro_info = Utils.findRequiredViewAsType(source, R.id.rl_pro_info, "field 'rl_pro_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_house = Utils.findRequiredViewAsType(source, R.id.rl_house, "field 'rl_house'", RelativeLayout.class);
    target.ll_dynameic = Utils.findRequiredViewAsType(source, R.id.ll_dynameic, "field 'll_dynameic'", LinearLayout.class);
    target.ll_acquisition = Utils.findRequiredViewAsType(source, R.id.ll_acquisition, "field 'll_acquisition'", LinearLayout.class);
    target.ll_bot_poster = Utils.findRequiredViewAsType(source, R.id.ll_bot_poster, "field 'll_bot_poster'", LinearLayout.class);
    target.rl_basic = Utils.findRequiredViewAsType(source, R.id.rl_basic, "field 'rl_basic'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeLin = Utils.findRequiredViewAsType(source, R.id.marqueeLin, "field 'marqueeLin'", LinearLayout.class);
    // From here on, each view is bound only for its click. The description names just the method,
    // the view goes into a binding field and never into the activity, and unbind nulls no activity
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_dynameic_more, "method 'onClick'");
    viewTvDynameicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tabs are bound 1, 2, 3, then later 5 before 4. Each lookup stands alone, so the order
    // only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_flow_tab1, "method 'onClick'");
    viewTvFlowTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_tab2, "method 'onClick'");
    viewTvFlowTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_tab3, "method 'onClick'");
    viewTvFlowTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_more, "method 'onClick'");
    viewTvProductMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster_more, "method 'onClick'");
    viewTvPosterMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
    viewTvHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_tab5, "method 'onClick'");
    viewTvFlowTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_tab4, "method 'onClick'");
    viewTvFlowTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chitchat, "method 'onClick'");
    viewRlChitchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_management, "method 'onClick'");
    viewRlManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'onClick'");
    viewTvRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'onClick'");
    viewTvMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support, "method 'onClick'");
    viewTvSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extension, "method 'onClick'");
    viewTvExtension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension, "method 'onClick'");
    viewLlExtension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    viewRlDiscount = view;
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
    // Reads and then clears the activity reference before touching any field. A second call then
    // sees null and throws instead of clearing twice.
    ProHouseInfoActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls every activity view field set in the constructor, so the activity stops holding the
    // views after unbind. Views bound only for clicks were never stored there.
    target.banner = null;
    target.ll_product_tab = null;
    target.mReclcy_house = null;
    target.reclcyAcquisition = null;
    target.reclcyposter = null;
    target.reclcyDynameic = null;
    target.tabLayout = null;
    target.tv_product_prices = null;
    target.tv_chat_number = null;
    target.tv_product_info1 = null;
    target.tv_product_info2 = null;
    target.tv_product_info3 = null;
    target.tv_product_info4 = null;
    target.tv_product_info5 = null;
    target.tv_product_info6 = null;
    target.tv_product_name = null;
    target.tv_product_address = null;
    target.tv_product_payment = null;
    target.tv_product_year_payment = null;
    target.tv_product_year_rental = null;
    target.iv_management_logo = null;
    target.tv_management_name = null;
    target.tv_product_content = null;
    target.iv_address = null;
    target.iv_management = null;
    target.ll_discount = null;
    target.rl_news_info = null;
    target.iv_is_video = null;
    target.view1 = null;
    target.bubble_marqueeView = null;
    target.ll_bottom_hide = null;
    target.flowLayout = null;
    target.tv_shop = null;
    target.mNestedScrollView = null;
    target.toolbar = null;
    target.tv_title = null;
    target.btn_back = null;
    target.iv_setting = null;
    target.ll_pro_doc = null;
    target.rl_pro_info = null;
    target.rl_address = null;
    target.rl_house = null;
    target.ll_dynameic = null;
    target.ll_acquisition = null;
    target.ll_bot_poster = null;
    target.rl_basic = null;
    target.marqueeView = null;
    target.marqueeLin = null;

    // Detaches each listener before dropping its reference. Each anonymous listener captures the
    // target, so a listener left attached would keep the activity reachable through its view.
    viewTvProductAddress.setOnClickListener(null);
    viewTvProductAddress = null;
    viewIvManagement.setOnClickListener(null);
    viewIvManagement = null;
    viewRlNewsInfo.setOnClickListener(null);
    viewRlNewsInfo = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvDynameicMore.setOnClickListener(null);
    viewTvDynameicMore = null;
    viewTvFlowTab1.setOnClickListener(null);
    viewTvFlowTab1 = null;
    viewTvFlowTab2.setOnClickListener(null);
    viewTvFlowTab2 = null;
    viewTvFlowTab3.setOnClickListener(null);
    viewTvFlowTab3 = null;
    viewTvProductMore.setOnClickListener(null);
    viewTvProductMore = null;
    viewTvPosterMore.setOnClickListener(null);
    viewTvPosterMore = null;
    viewTvHotMore.setOnClickListener(null);
    viewTvHotMore = null;
    viewTvFlowTab5.setOnClickListener(null);
    viewTvFlowTab5 = null;
    viewTvFlowTab4.setOnClickListener(null);
    viewTvFlowTab4 = null;
    viewRlChitchat.setOnClickListener(null);
    viewRlChitchat = null;
    viewRlManagement.setOnClickListener(null);
    viewRlManagement = null;
    viewTvRelation.setOnClickListener(null);
    viewTvRelation = null;
    viewTvMake.setOnClickListener(null);
    viewTvMake = null;
    viewTvSupport.setOnClickListener(null);
    viewTvSupport = null;
    viewTvExtension.setOnClickListener(null);
    viewTvExtension = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlExtension.setOnClickListener(null);
    viewLlExtension = null;
    // Last of the twenty-four listener views. Any view given a listener in the constructor needs a
    // matching pair of lines here, or its listener stays attached after unbind.
    viewRlDiscount.setOnClickListener(null);
    viewRlDiscount = null;
  }
}
