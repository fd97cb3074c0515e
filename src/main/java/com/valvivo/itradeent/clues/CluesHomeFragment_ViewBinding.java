/*
 * Looks up the views of a CluesHomeFragment's layout, stores them in the fragment's fields, and
 * sends taps on eighteen views to the fragment's one onClick(View) method. The constructor does
 * all the binding in a single pass over the root view. unbind() must be called exactly once after
 * that: it clears the fragment's fields and removes every listener this class attached. The
 * private View fields exist only so unbind can reach the clickable views again, including those
 * the fragment keeps no field for.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CluesHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private CluesHomeFragment target;

  /**
   * Each of these 18 fields holds a view that got a click listener and is kept only so unbind can
   * detach it. For the vip buttons, post share, search, ll_* and rl_* views this is the only
   * reference, because the fragment has no field for them.
   */
  private View viewBtnSortAccess;

  private View viewBtnSortShare;

  private View viewTodayShareSort;

  private View viewTodayVisitorsSort;

  private View viewSumVisitorsSort;

  private View viewClientNumSort;

  private View viewSort;

  private View viewVipBut1;

  private View viewVipBut2;

  private View viewVipBut3;

  private View viewPostShare;

  private View viewSearch;

  private View viewTodayShare;

  private View viewTodayVisitors;

  private View viewSumVisitors;

  private View viewClientNum;

  private View viewCluesNews;

  private View viewCluesPro;

  @UiThread
  public CluesHomeFragment_ViewBinding(CluesHomeFragment target, View source) {
    this.target = target;

    // Views that only need a field and no listener are found and cast in one call.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single scratch variable is reused for each clickable view that follows.
    View view;
    // Views that are both a field and a click target are looked up once, cast to the field's type,
    // remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_sort_access, "field 'btn_sort_access' and method 'onClick'");
    target.btn_sort_access = Utils.castView(view, R.id.btn_sort_access, "field 'btn_sort_access'", Button.class);
    viewBtnSortAccess = view;
    // Every listener forwards the tapped view to the same target.onClick, so the fragment must
    // tell the views apart by id. The debouncing base class filters out rapid repeated taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the constructor parameter, not this.target, so nulling the field in unbind
        // does not affect it. Removing the listener is what stops it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_share, "field 'btn_sort_share' and method 'onClick'");
    target.btn_sort_share = Utils.castView(view, R.id.btn_sort_share, "field 'btn_sort_share'", Button.class);
    viewBtnSortShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain value label gets only a field, while its *_sort sibling just below is the one that
    // takes taps. The same pattern repeats for visitors, sum visitors and client count.
    target.tv_today_share = Utils.findRequiredViewAsType(source, R.id.tv_today_share, "field 'tv_today_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_share_sort, "field 'tv_today_share_sort' and method 'onClick'");
    target.tv_today_share_sort = Utils.castView(view, R.id.tv_today_share_sort, "field 'tv_today_share_sort'", TextView.class);
    viewTodayShareSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_today_visitors = Utils.findRequiredViewAsType(source, R.id.tv_today_visitors, "field 'tv_today_visitors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_visitors_sort, "field 'tv_today_visitors_sort' and method 'onClick'");
    target.tv_today_visitors_sort = Utils.castView(view, R.id.tv_today_visitors_sort, "field 'tv_today_visitors_sort'", TextView.class);
    viewTodayVisitorsSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sum_visitors = Utils.findRequiredViewAsType(source, R.id.tv_sum_visitors, "field 'tv_sum_visitors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sum_visitors_sort, "field 'tv_sum_visitors_sort' and method 'onClick'");
    target.tv_sum_visitors_sort = Utils.castView(view, R.id.tv_sum_visitors_sort, "field 'tv_sum_visitors_sort'", TextView.class);
    viewSumVisitorsSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_client_num = Utils.findRequiredViewAsType(source, R.id.tv_client_num, "field 'tv_client_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_num_sort, "field 'tv_client_num_sort' and method 'onClick'");
    target.tv_client_num_sort = Utils.castView(view, R.id.tv_client_num_sort, "field 'tv_client_num_sort'", TextView.class);
    viewClientNumSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_clues_news_num = Utils.findRequiredViewAsType(source, R.id.tv_clues_news_num, "field 'tv_clues_news_num'", TextView.class);
    // tv_sort gets both a field and a listener. It is bound after tv_clues_news_num, which only
    // gets a field.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    // From here on, views get only a click listener and no fragment field, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_vip_but1, "method 'onClick'");
    viewVipBut1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_but2, "method 'onClick'");
    viewVipBut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_but3, "method 'onClick'");
    viewVipBut3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_share, "method 'onClick'");
    viewPostShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_* row containers are clickable as well and go through the same onClick as the *_sort
    // labels inside them.
    view = Utils.findRequiredView(source, R.id.ll_today_share, "method 'onClick'");
    viewTodayShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_visitors, "method 'onClick'");
    viewTodayVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sum_visitors, "method 'onClick'");
    viewSumVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_num, "method 'onClick'");
    viewClientNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rl_clues_news and rl_clues_pro rows are the last two click targets. Each one still needs
    // a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.rl_clues_news, "method 'onClick'");
    viewCluesNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clues_pro, "method 'onClick'");
    viewCluesPro = view;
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
    CluesHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a nested or repeated call fails the check
    // above instead of running the cleanup twice.
    this.target = null;

    // Dropping the fragment's references lets the destroyed view tree be garbage collected while
    // the fragment lives on.
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;
    target.btn_sort_access = null;
    target.btn_sort_share = null;
    target.tv_today_share = null;
    target.tv_today_share_sort = null;
    target.tv_today_visitors = null;
    target.tv_today_visitors_sort = null;
    target.tv_sum_visitors = null;
    target.tv_sum_visitors_sort = null;
    target.tv_client_num = null;
    target.tv_client_num_sort = null;
    target.tv_clues_news_num = null;
    target.tv_sort = null;
    target.tv_vip_time = null;

    // Each listener is detached before its reference is dropped. Every listener holds the
    // fragment, so a listener left on a view would keep the fragment reachable. Any view added in
    // the constructor needs a matching pair of lines here.
    viewBtnSortAccess.setOnClickListener(null);
    viewBtnSortAccess = null;
    viewBtnSortShare.setOnClickListener(null);
    viewBtnSortShare = null;
    viewTodayShareSort.setOnClickListener(null);
    viewTodayShareSort = null;
    viewTodayVisitorsSort.setOnClickListener(null);
    viewTodayVisitorsSort = null;
    viewSumVisitorsSort.setOnClickListener(null);
    viewSumVisitorsSort = null;
    viewClientNumSort.setOnClickListener(null);
    viewClientNumSort = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewVipBut1.setOnClickListener(null);
    viewVipBut1 = null;
    viewVipBut2.setOnClickListener(null);
    viewVipBut2 = null;
    viewVipBut3.setOnClickListener(null);
    viewVipBut3 = null;
    viewPostShare.setOnClickListener(null);
    viewPostShare = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTodayShare.setOnClickListener(null);
    viewTodayShare = null;
    viewTodayVisitors.setOnClickListener(null);
    viewTodayVisitors = null;
    viewSumVisitors.setOnClickListener(null);
    viewSumVisitors = null;
    viewClientNum.setOnClickListener(null);
    viewClientNum = null;
    viewCluesNews.setOnClickListener(null);
    viewCluesNews = null;
    viewCluesPro.setOnClickListener(null);
    viewCluesPro = null;
  }
}
