/*
 * Binds a ShopHomeFragment's views to its fields and routes their clicks to the fragment, in the
 * ButterKnife Unbinder style. The constructor looks up each required view by resource id under the
 * given root, assigns it to the matching fragment field, and attaches a debounced listener that
 * forwards to fragment.onClick. Views that carry a listener are also kept in this object's own
 * fields, because unbind needs them to detach those listeners later. Call order is fixed:
 * construct once per inflated layout, then call unbind exactly once, since a second call throws.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

/**
 * Holds the bound fragment plus one reference for each view that got a click listener; a view
 * bound only to a fragment field needs no entry here because it has no listener to remove.
 */
public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  private ShopHomeFragment target;
  /**
   * This field and the twenty-two below it exist only so unbind can reach each clickable view
   * again; for the ib_, ll_, iv_share and tv_renew views they are the only stored reference,
   * because the fragment has no field for them.
   */
  private View todayShareSortView;
  private View todayVisitorsSortView;
  private View sumVisitorsSortView;
  private View clientNumSortView;
  private View openVipView;
  private View editView;
  private View edit4View;
  private View edit5View;
  private View edit1View;
  private View edit2View;
  private View edit3View;
  private View moreView;
  private View more1View;
  private View more2View;
  private View more3View;
  private View more4View;
  private View more5View;
  private View todayShareView;
  private View todayVisitorsView;
  private View sumVisitorsView;
  private View clientNumView;
  private View shareView;
  private View renewView;

  /**
   * Must run on the UI thread, after the layout that contains every listed id has been inflated
   * into source. Each lookup throws as soon as an id is absent, so a layout missing any one of
   * these views fails here and not at first use.
   */
  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment fragment, View source) {
    this.target = fragment;
    // Reused scratch variable: each clickable view is held here just long enough to cast it, store
    // it and attach its listener.
    View view;

    // Lookup and cast in one call; the quoted description is used only to build the error message
    // when the id is missing or the view has another type.
    fragment.recycle_top = Utils.findRequiredViewAsType(source, R.id.recycle_top, "field 'recycle_top'", RecyclerView.class);
    fragment.rv_pro = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'rv_pro'", RecyclerView.class);
    fragment.rv_pro_1 = Utils.findRequiredViewAsType(source, R.id.rv_pro_1, "field 'rv_pro_1'", RecyclerView.class);
    fragment.rv_pro_2 = Utils.findRequiredViewAsType(source, R.id.rv_pro_2, "field 'rv_pro_2'", RecyclerView.class);
    fragment.rv_pro_3 = Utils.findRequiredViewAsType(source, R.id.rv_pro_3, "field 'rv_pro_3'", RecyclerView.class);
    fragment.rv_pro_4 = Utils.findRequiredViewAsType(source, R.id.rv_pro_4, "field 'rv_pro_4'", RecyclerView.class);
    fragment.rv_pro_5 = Utils.findRequiredViewAsType(source, R.id.rv_pro_5, "field 'rv_pro_5'", RecyclerView.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.tv_today_share = Utils.findRequiredViewAsType(source, R.id.tv_today_share, "field 'tv_today_share'", TextView.class);
    fragment.tv_today_add_share = Utils.findRequiredViewAsType(source, R.id.tv_today_add_share, "field 'tv_today_add_share'", TextView.class);
    // Lookup and cast are split for views that also take a listener, because the uncast View must
    // be kept for unbind; the description names both the field and the method so a failure points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_today_share_sort, "field 'tv_today_share_sort' and method 'onClick'");
    fragment.tv_today_share_sort = Utils.castView(view, R.id.tv_today_share_sort, "field 'tv_today_share_sort'", TextView.class);
    // Remembered so unbind can later set this view's listener back to null.
    todayShareSortView = view;
    // Every listener in this constructor calls the same fragment.onClick with the clicked view, so
    // that method must tell the sources apart by the View it receives. The debounced listener
    // drops a rapid repeat tap instead of delivering it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_today_visitors = Utils.findRequiredViewAsType(source, R.id.tv_today_visitors, "field 'tv_today_visitors'", TextView.class);
    fragment.tv_today_add_visitors = Utils.findRequiredViewAsType(source, R.id.tv_today_add_visitors, "field 'tv_today_add_visitors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_visitors_sort, "field 'tv_today_visitors_sort' and method 'onClick'");
    fragment.tv_today_visitors_sort = Utils.castView(view, R.id.tv_today_visitors_sort, "field 'tv_today_visitors_sort'", TextView.class);
    todayVisitorsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_sum_visitors = Utils.findRequiredViewAsType(source, R.id.tv_sum_visitors, "field 'tv_sum_visitors'", TextView.class);
    // Bound as a plain TextView with no listener, unlike the tv_sum_visitors_sort view just below,
    // which is both a field and a click target.
    fragment.tv_sum_visitors_add_sort = Utils.findRequiredViewAsType(source, R.id.tv_sum_visitors_add_sort, "field 'tv_sum_visitors_add_sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sum_visitors_sort, "field 'tv_sum_visitors_sort' and method 'onClick'");
    fragment.tv_sum_visitors_sort = Utils.castView(view, R.id.tv_sum_visitors_sort, "field 'tv_sum_visitors_sort'", TextView.class);
    sumVisitorsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_client_num = Utils.findRequiredViewAsType(source, R.id.tv_client_num, "field 'tv_client_num'", TextView.class);
    fragment.tv_client_add_num = Utils.findRequiredViewAsType(source, R.id.tv_client_add_num, "field 'tv_client_add_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_num_sort, "field 'tv_client_num_sort' and method 'onClick'");
    fragment.tv_client_num_sort = Utils.castView(view, R.id.tv_client_num_sort, "field 'tv_client_num_sort'", TextView.class);
    clientNumSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The cast to ImageView fails with the description message if the layout puts a different view
    // type under this id.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'iv_open_vip' and method 'onClick'");
    fragment.iv_open_vip = Utils.castView(view, R.id.iv_open_vip, "field 'iv_open_vip'", ImageView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The block up to view3 binds display-only views (VIP, card, marquee and bulletin areas) with
    // no listeners, so unbind only has to null these fragment fields.
    fragment.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    fragment.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    fragment.rl_card_info = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'rl_card_info'", RelativeLayout.class);
    fragment.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout satisfies it; the fully
    // qualified R here is the same class as the imported one.
    fragment.view1 = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.view1, "field 'view1'");
    fragment.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    fragment.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    fragment.iv_card_head = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'iv_card_head'", ImageView.class);
    fragment.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    fragment.tv_card_position = Utils.findRequiredViewAsType(source, R.id.tv_card_position, "field 'tv_card_position'", TextView.class);
    fragment.tv_card_company = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    fragment.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    fragment.tv_card_email = Utils.findRequiredViewAsType(source, R.id.tv_card_email, "field 'tv_card_email'", TextView.class);
    fragment.tv_card_phone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tv_card_phone'", TextView.class);
    fragment.rl_bulletin = Utils.findRequiredViewAsType(source, R.id.rl_bulletin, "field 'rl_bulletin'", RelativeLayout.class);
    fragment.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // Bound for clicks only: the description mentions just the method, and the fragment gets no
    // field for this view, so editView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ib_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit4, "method 'onClick'");
    edit4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit5, "method 'onClick'");
    edit5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit1, "method 'onClick'");
    edit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit2, "method 'onClick'");
    edit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit3, "method 'onClick'");
    edit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The ib_more through ib_more5 buttons follow the same click-only pattern as the edit buttons
    // and all forward to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ib_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more1, "method 'onClick'");
    more1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more2, "method 'onClick'");
    more2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more3, "method 'onClick'");
    more3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more4, "method 'onClick'");
    more4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more5, "method 'onClick'");
    more5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Each ll_ row container is clickable as a whole, in addition to the sort TextView bound
    // earlier for the same statistic; both kinds of tap reach the same onClick with different
    // views.
    view = Utils.findRequiredView(source, R.id.ll_today_share, "method 'onClick'");
    todayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_visitors, "method 'onClick'");
    todayVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sum_visitors, "method 'onClick'");
    sumVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_num, "method 'onClick'");
    clientNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Last binding; any click view added to this constructor also needs a new field and a matching
    // teardown pair in unbind, or its listener keeps a reference to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_renew, "method 'onClick'");
    renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment fragment = this.target;
    // Guards against a second unbind. target is cleared before any other work, so even if a later
    // step throws, another call still reports the bindings as released.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be garbage-collected while
    // the fragment object lives on; fragment code that reads these fields after unbind will find
    // null.
    fragment.recycle_top = null;
    fragment.rv_pro = null;
    fragment.rv_pro_1 = null;
    fragment.rv_pro_2 = null;
    fragment.rv_pro_3 = null;
    fragment.rv_pro_4 = null;
    fragment.rv_pro_5 = null;
    fragment.mSmartRefreshLayout = null;
    fragment.tv_today_share = null;
    fragment.tv_today_add_share = null;
    fragment.tv_today_share_sort = null;
    fragment.tv_today_visitors = null;
    fragment.tv_today_add_visitors = null;
    fragment.tv_today_visitors_sort = null;
    fragment.tv_sum_visitors = null;
    fragment.tv_sum_visitors_add_sort = null;
    fragment.tv_sum_visitors_sort = null;
    fragment.tv_client_num = null;
    fragment.tv_client_add_num = null;
    fragment.tv_client_num_sort = null;
    fragment.iv_open_vip = null;
    fragment.tv_vip_time = null;
    fragment.rl_card = null;
    fragment.rl_card_info = null;
    fragment.rl_vip = null;
    fragment.view1 = null;
    fragment.ll_card = null;
    fragment.marqueeView = null;
    fragment.iv_card_head = null;
    fragment.tv_card_name = null;
    fragment.tv_card_position = null;
    fragment.tv_card_company = null;
    fragment.tv_card_address = null;
    fragment.tv_card_email = null;
    fragment.tv_card_phone = null;
    fragment.rl_bulletin = null;
    fragment.view3 = null;

    // The listener is removed before the reference is dropped because each anonymous listener
    // captures the fragment, so a view that kept its listener would keep the fragment reachable.
    todayShareSortView.setOnClickListener(null);
    todayShareSortView = null;
    todayVisitorsSortView.setOnClickListener(null);
    todayVisitorsSortView = null;
    sumVisitorsSortView.setOnClickListener(null);
    sumVisitorsSortView = null;
    clientNumSortView.setOnClickListener(null);
    clientNumSortView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    editView.setOnClickListener(null);
    editView = null;
    edit4View.setOnClickListener(null);
    edit4View = null;
    edit5View.setOnClickListener(null);
    edit5View = null;
    edit1View.setOnClickListener(null);
    edit1View = null;
    edit2View.setOnClickListener(null);
    edit2View = null;
    edit3View.setOnClickListener(null);
    edit3View = null;
    // The same detach-then-null sequence repeats for the remaining clickable views; each field was
    // assigned exactly once in the constructor, so none is null here on a first unbind.
    moreView.setOnClickListener(null);
    moreView = null;
    more1View.setOnClickListener(null);
    more1View = null;
    more2View.setOnClickListener(null);
    more2View = null;
    more3View.setOnClickListener(null);
    more3View = null;
    more4View.setOnClickListener(null);
    more4View = null;
    more5View.setOnClickListener(null);
    more5View = null;
    todayShareView.setOnClickListener(null);
    todayShareView = null;
    todayVisitorsView.setOnClickListener(null);
    todayVisitorsView = null;
    sumVisitorsView.setOnClickListener(null);
    sumVisitorsView = null;
    clientNumView.setOnClickListener(null);
    clientNumView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // With this pair, all twenty-three stored views have had their listeners removed and their
    // references cleared.
    renewView.setOnClickListener(null);
    renewView = null;
  }
}
