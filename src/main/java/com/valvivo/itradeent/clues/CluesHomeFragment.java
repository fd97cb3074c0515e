/*
 * Shows a leads dashboard: statistic cards, a VIP status line and a paged list that switches
 * between visitor tracks and module visit records. initView builds both list adapters, selects the
 * visitor tab and, once the user is logged in, calls refresh. refresh sends three separate
 * requests: getSum for the cards, getData for the list and getSVIP for the VIP line. getData reads
 * which tab button is selected to choose between getClueUser and getClient, so both lists share
 * the page and sortIndex fields. Each tab switch, sort choice and pull-to-refresh sets page back
 * to 1 before loading, and a list response moves page forward only when the server says more pages
 * remain.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.OpenVip;
import com.dalmevan.itrade_bean.base.Vip;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.CluesUser;
import com.valvivo.itradeent.bean.StatisticsBean;
import com.valvivo.itradeent.clientmy.ClientDetailsActivity;
import com.valvivo.itradeent.clientmy.MyClientMember;
import com.valvivo.itradeent.clientmy.MyClientSearchActivity;
import com.valvivo.itradeent.my.PosterList;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiService;

import app.glide.GlideOptions;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

import app.common.DialogHelper;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;

import app.media.HomeDialogHelper;

import app.util.ScreenUtils2;

import app.dialog2.NoobGuideDialog;
import app.links.ToastHelper;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import tracking.ClickTracker;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Uses activity, request, showLoading and hideLoading, which come from ToolbarFragment, since this
 * class does not declare them.
 */
public class CluesHomeFragment extends ToolbarFragment {

    /**
     * The selected state of this button is the one flag that decides the list mode. getData and
     * showSort both read it, and initView selects it at start.
     */
    @BindView(R.id.btn_sort_access)
    public Button btn_sort_access;
    /**
     * Selected only while the module visit list is shown; the onClick tab cases keep it opposite
     * to btn_sort_access.
     */
    @BindView(R.id.btn_sort_share)
    public Button btn_sort_share;
    /**
     * Pull-to-refresh resets page and reloads everything without the loading dialog; the onAfter
     * of both list requests stops it.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Unread article badge: getSum shows it only for a count above 0, and a click on rl_clues_news
     * hides it at once.
     */
    @BindView(R.id.tv_clues_news_num)
    public TextView tv_clues_news_num;
    @BindView(R.id.tv_today_share)
    public TextView tv_today_share;//今日分享量
    @BindView(R.id.tv_today_share_sort)
    public TextView tv_today_share_sort;
    @BindView(R.id.tv_today_visitors)
    public TextView tv_today_visitors;//今日访客量
    @BindView(R.id.tv_today_visitors_sort)
    public TextView tv_today_visitors_sort;
    @BindView(R.id.tv_sum_visitors)
    public TextView tv_sum_visitors;//累计访客量
    @BindView(R.id.tv_sum_visitors_sort)
    public TextView tv_sum_visitors_sort;
    @BindView(R.id.tv_client_num)
    public TextView tv_client_num;//客户数量
    @BindView(R.id.tv_client_num_sort)
    public TextView tv_client_num_sort;
    /**
     * Receives vipTextBuilder, either from getSVIP's onAfter or after a trial is opened in
     * showVipPurchase.
     */
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.tv_sort)
    public TextView tv_sort;//排序
    /**
     * One-based number of the next page to request for whichever list is showing. For example,
     * page 1 comes back with more pages left, page becomes 2, and the next load-more asks for page
     * 2.
     */
    private int page = 1;
    /**
     * Visitor track list, shown while btn_sort_access is selected.
     */
    public BaseAdapter<CluesUser> cluesUserAdapter;
    /**
     * Module visit list, shown while btn_sort_share is selected.
     */
    public BaseAdapter<ClientModule> clientModuleAdapter;
    /**
     * Last result of checkExperienceVip. It stays null until that request answers, and
     * showVipPurchase does nothing while it is null.
     */
    private Vip vip;
    /**
     * getSVIP rebuilds it on every refresh. A trial opened from the purchase dialog appends the
     * expiry time to it.
     */
    public SpanTextBuilder vipTextBuilder;
    /**
     * Set once a load has been started for a logged-in user, so that onResume loads only when
     * login happened after initView.
     */
    public boolean isLoaded;
    /**
     * Index shared by the sort dialog's labels and by sort or sort2. Both tab buttons reset it to
     * 0 ("按最近访问").
     */
    private int sortIndex = 0;
    /**
     * Sort keys for getUserTrackList, in the same order as the visitor-mode dialog labels. For
     * example, choosing "按访问时长" gives index 2, which sends "visit_time".
     */
    private String sort[] = {"nearly_visit", "visit_count", "visit_time"};
    /**
     * Sort keys for getModuleVisitListPage, matching the module-mode labels. For example, "按访问人数"
     * gives index 1, which sends "visit_uv".
     */
    private String sort2[] = {"nearly_visit", "visit_uv", "visit_count"};


    /**
     * Gate for the three VIP buttons. It returns true only when checkLegalize passes and the user
     * is a VIP. It returns false without a dialog when checkLegalize fails.
     */
    private boolean changClick() {
        if (AppUtils.checkLegalize(activity)) {
            //正式会员
            if (AppUtils.isVip()) {
                return true;
            } else {
                // Legal but not VIP: offers a trial or the purchase page instead of opening the
                // feature.
                showVipPurchase();
            }
        }
        return false;
    }


    /**
     * 获取数据
     */
    private void getData(boolean isRefresh) {
        // Only full reloads show the blocking loading dialog, and the list request's onAfter hides
        // it under the same flag. Load-more uses the adapter's own footer.
        if (isRefresh) {
            showLoading("");
        }
        // The selected tab, not the attached adapter, decides which request runs. Both adapters'
        // load-more callbacks therefore also end up here.
        if (btn_sort_access.isSelected()) {
            getClueUser(isRefresh);
        } else {
            getClient(isRefresh);
        }
    }

    /*****************************************顶部业务数据start***********************************************/
    private void getSum() {
        // Fills the four statistic cards from one response. Each "超过" line appends the server's
        // percent value in orange after that fixed word.
        request(RetrofitClient.getService(ApiService.class).getAdvisorShareStatistics(), new ToastCallback<StatisticsBean>() {
            @Override
            public void onResponse(StatisticsBean result) {
                super.onResponse(result);
                tv_today_share.setText(String.valueOf(result.getToday_share_count()));
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder()
                        .append("超过").appendColor(String.valueOf(result.getPass_share_percent()), getResources().getColor(R.color.color_FFAD26));
                spanTextBuilder.applyTo(tv_today_share_sort);

                tv_today_visitors.setText(String.valueOf(result.getToday_uv()));
                spanTextBuilder = new SpanTextBuilder()
                        .append("超过").appendColor(String.valueOf(result.getPass_today_uv_percent()), getResources().getColor(R.color.color_FFAD26));
                spanTextBuilder.applyTo(tv_today_visitors_sort);

                // Total visitors as a large blue number, followed by a small grey "日增 " and an
                // orange daily increase. For example, a total of 120 and a daily increase of 5
                // render as "120日增 5".
                SpanTextBuilder spanTextBuilder2 = SpanTextBuilder.create();
                spanTextBuilder2.appendStyled(String.valueOf(result.getTotal_uv()), ScreenUtils2.dpToPx(18), Color.parseColor("#306ff4"));
                spanTextBuilder2.appendStyled("日增 ", ScreenUtils2.dpToPx(10), Color.parseColor("#787878")).appendStyled(String.valueOf(result.getDay_add_uv()), ScreenUtils2.dpToPx(10), Color.parseColor("#FFA30A"));
                spanTextBuilder2.applyTo(tv_sum_visitors);

                spanTextBuilder = new SpanTextBuilder()
                        .append("超过").appendColor(String.valueOf(result.getPass_total_uv_percent()), getResources().getColor(R.color.color_FFAD26));
                spanTextBuilder.applyTo(tv_sum_visitors_sort);

                spanTextBuilder2 = SpanTextBuilder.create();
                // Client count card, built the same way from the archive totals.
                spanTextBuilder2.appendStyled(String.valueOf(result.getBuild_archives_count()), ScreenUtils2.dpToPx(18), Color.parseColor("#306ff4"));
                spanTextBuilder2.appendStyled("日增 ", ScreenUtils2.dpToPx(10), Color.parseColor("#787878")).appendStyled(String.valueOf(result.getDay_add_archives_count()), ScreenUtils2.dpToPx(10), Color.parseColor("#FFA30A"));
                spanTextBuilder2.applyTo(tv_client_num);

                spanTextBuilder = new SpanTextBuilder()
                        .append("超过").appendColor(String.valueOf(result.getPass_build_archives_count_percent()), getResources().getColor(R.color.color_FFAD26));
                spanTextBuilder.applyTo(tv_client_num_sort);

                // A count of 0 or below hides the badge rather than showing "0".
                if (result.getUnread_article_counts() > 0) {
                    tv_clues_news_num.setText(String.valueOf(result.getUnread_article_counts()));
                    tv_clues_news_num.setVisibility(View.VISIBLE);
                } else {
                    tv_clues_news_num.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The fixed label is created before the request, so onAfter has text to apply even when
     * onResponse adds no expiry time.
     */
    private void getSVIP() {
        vipTextBuilder = SpanTextBuilder.create();
        vipTextBuilder.appendStyled("高级用户专属功能", ScreenUtils2.dpToPx(15), activity.getResources().getColor(R.color.color_55));
        request(RetrofitClient.getService(ApiService.class).checkExperienceVip(), new ToastCallback<Vip>() {
            @Override
            public void onResponse(Vip result) {
                super.onResponse(result);
                // The result is kept even for non-VIP users, because showVipPurchase needs its
                // experience flag to choose the dialog type.
                vip = result;
                if (vip != null) {
                    // The expiry time is appended only when AppUtils reports a VIP; otherwise the
                    // line shows just the label.
                    if (AppUtils.isVip()) {
                        vipTextBuilder.appendStyled("    " + vip.getTime(), ScreenUtils2.dpToPx(11), activity.getResources().getColor(R.color.color_96));
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Applies the label after the response handling, so tv_vip_time is updated once
                // per refresh.
                if (vipTextBuilder != null) {
                    vipTextBuilder.applyTo(tv_vip_time);
                }
            }
        });
    }

    /*****************************************顶部业务数据end***********************************************/




    /*****************************************客户列表adapter  start*************************************************/

    public RecyclerView.ItemDecoration spaceDecoration = new RecyclerView.ItemDecoration() {
        // Adds an 8dp gap under every item. The btn_sort_share case attaches it only for the
        // module list, and the btn_sort_access case removes it.
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = ScreenUtils2.dpToPx(8);
        }
    };

    /**
     * Module items open CluesDetailsActivity. Load-more goes through onLoadMoreClient and getData,
     * so it only continues the list that the selected tab names.
     */
    private void initModuleAdapter() {
        clientModuleAdapter = new CluesKindsAdapter(activity);
        clientModuleAdapter.setOnItemClickListener((adapter, view, position) -> onModuleClick(adapter, view, position));
        clientModuleAdapter.setOnLoadMoreListener(() -> onLoadMoreClient(), recyclerView);
    }

    /**
     * Builds the visitor track adapter, its empty view button and its click handlers. The item
     * layout holds a chat tab, an add-client icon, an unread badge, heat, last visit and up to
     * four tags.
     */
    private void initCluesAdapter() {
        cluesUserAdapter = new BaseAdapter<CluesUser>(activity, R.layout.item_clues_user_home, new ArrayList()) {
            @Override
            public int getEmptyId() {
                // The empty layout carries the btn_teach button that is wired after the adapter is
                // built.
                return R.layout.layout_clues_empty;
            }

            @Override
            public void convert(BaseViewHolder helper, CluesUser item) {
                ImageView iv_item_head = helper.getView(R.id.iv_item_head);
                // The chat tab is visible only when wx_id is neither empty nor "0".
                // BaseViewHolder.setGone hides the view when given false.
                helper.setGone(R.id.fl_tab_clues, TextUtils.isEmpty(item.getWx_id()) || item.getWx_id().equals("0") ? false : true);
                Glide.with(activity).load(item.getAvatar_url()).apply(GlideOptions.circleOptions()).into(iv_item_head);

                ImageView iv_add_client = helper.getView(R.id.iv_add_client);
                // The add-client icon is hidden for user_type "2" and shown for every other value.
                iv_add_client.setVisibility(item.getUser_type().equals("2") ? View.GONE : View.VISIBLE);

                TextView tv_item_clues_red = helper.getView(R.id.tv_item_clues_red);
                // The unread count arrives as a string. Both its text and its visibility key on
                // the literal "0", so any other value, even a blank one, shows the badge.
                if (!item.getUnread_count().equals("0")) {
                    tv_item_clues_red.setText(item.getUnread_count());
                } else {
                    tv_item_clues_red.setText("");
                }
                tv_item_clues_red.setVisibility(item.getUnread_count().equals("0") ? View.GONE : View.VISIBLE);

                helper.addOnClickListener(R.id.iv_add_client);
                helper.addOnClickListener(R.id.fl_tab_clues);
                helper.setText(R.id.tv_item_title, item.getName());
                int orange = getResources().getColor(R.color.color_FFAD26);
                TextView tv_item_content = helper.getView(R.id.tv_item_content);
                // Visit time and duration go in one line, with only the values coloured orange.
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder()
                        .append("时间：").appendColor("" + item.getLatest_visit_time(), orange)
                        .append("      时长：").appendColor("" + item.getVisit_time(), orange);
                spanTextBuilder.applyTo(tv_item_content);

                TextView tv_item_heat = helper.getView(R.id.tv_item_heat);
                String hotDegree = item.getHot_degree();
                SpanTextBuilder spanTextBuilder2 = SpanTextBuilder.create();
                spanTextBuilder2.appendStyled("热度  ", ScreenUtils2.dpToPx(12), Color.parseColor("#323232")).appendStyled(hotDegree, ScreenUtils2.dpToPx(13), Color.parseColor("#FFB02C"));
                spanTextBuilder2.applyTo(tv_item_heat);
                // The heat row is hidden when hot_degree is null or empty, even though its spans
                // were already applied.
                helper.setGone(R.id.tv_item_heat, (hotDegree == null || TextUtils.isEmpty(hotDegree)) ? false : true);

                // The last-visit row is always shown. Source type and detail are joined with no
                // separator.
                helper.setGone(R.id.tv_browse, true);
                helper.setText(R.id.tv_browse, "最近访问：" + item.getLatest_visit_source_type() + item.getLatest_visit_source_detail());


                LinearLayout ll_tag = helper.getView(R.id.ll_tag);
                final ArrayList<String> cluesUsers = item.getUser_type_tags();
                // Recycled holders still hold the previous item's tags, so they must be cleared
                // before adding new ones.
                ll_tag.removeAllViews();
                // at most four tags are shown
                for (int i = 0; i < cluesUsers.size(); i++) {
                    // Each tag is a one-line grey chip capped at 70dp wide.
                    TextView t = new TextView(activity);
                    t.setPadding(ScreenUtils2.dpToPx(10), ScreenUtils2.dpToPx(5), ScreenUtils2.dpToPx(10), ScreenUtils2.dpToPx(5));
                    t.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_radius));
                    t.setText(cluesUsers.get(i));
                    t.setMaxWidth(ScreenUtils2.dpToPx(70));
                    t.setTextColor(Color.parseColor("#808998"));
                    t.setTextSize(10f);
                    t.setLines(1);
                    ll_tag.addView(t);
                    // The right margin can only be set after addView, because LinearLayout gives
                    // the child its LayoutParams then. A single tag gets no margin.
                    if (cluesUsers.size() != 1) {
                        ((LinearLayout.LayoutParams)t.getLayoutParams()).rightMargin = ScreenUtils2.dpToPx(10);
                    }
                    if (i == 3)
                        break;
                }
            }
        };
        View inflate = cluesUserAdapter.getEmptyView();
        // The empty-state button opens the teaching screen and records the click.
        View btn_teach = inflate.findViewById(R.id.btn_teach);
        btn_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                ActivityNavigator.launchClass(activity, CluesTeachActivity.class);
            }
        });

        // Only fl_tab_clues and iv_add_client are registered as child clicks, so the else branch
        // handles the add-client icon.
        cluesUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CluesUser cluesUser = cluesUserAdapter.getData().get(position);
                if (view.getId() == R.id.fl_tab_clues) {
                    // Clears the unread count locally and rebinds the row, so the badge is gone
                    // before the chat screen opens.
                    cluesUser.setUnread_count("0");
                    cluesUserAdapter.notifyItemChanged(position);
                    ActivityNavigator.openChat(activity, cluesUser.getWx_id(), cluesUser.getName());
                } else {
                    // Passes the visitor's type and IDs to the add-client dialog.
                    HomeDialogHelper.showAddClientDialog(activity, cluesUser.getUser_type(), cluesUser.getUser_id(), cluesUser.getWx_id(),cluesUser.getWx_info_id());
                }
            }
        });
        cluesUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row click opens the client details, passing user_id, wx_id and wx_info_id under
                // the intent_data, intent_extra and intent_extra3 keys.
                Bundle bundle = new Bundle();
                CluesUser cluesUser = cluesUserAdapter.getData().get(position);
                bundle.putString("intent_data", cluesUser.getUser_id());
                bundle.putString("intent_extra", cluesUser.getWx_id());
                bundle.putString("intent_extra3", cluesUser.getWx_info_id());
                ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
            }
        });
        // Same load-more entry as the module adapter; getData picks the request from the selected
        // tab.
        cluesUserAdapter.setOnLoadMoreListener(() -> onLoadMoreClient(), recyclerView);
    }

    private void onModuleClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the module's details using its data ID and data type.
        ClientModule clientModule = clientModuleAdapter.getData().get(position);
        bundle.putString("intent_data", clientModule.getData_id());
        bundle.putString("intent_extra", clientModule.getData_type());
        ActivityNavigator.launchActivity(activity, CluesDetailsActivity.class, bundle);
    }

    /**
     * 加载更多
     */
    private void onLoadMoreClient() {
        // No loading dialog; page already holds the next page number set by the last successful
        // response.
        getData(false);
    }

    /*****************************************客户列表adapter  end*************************************************/


    /**
     * 设置排序
     *
     * @param text
     * @param position
     */
    private void setSort(String text, int position) {
        // position comes from the sort dialog, so it indexes the same label order as sort and
        // sort2. Only the list reloads here, not the statistics or the VIP line.
        tv_sort.setText(text);
        sortIndex = position;
        page = 1;
        getData(true);
    }

    public static CluesHomeFragment newInstance(int type) {
        Bundle args = new Bundle();
        CluesHomeFragment fragment = new CluesHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showVipPurchase() {
        // Before getSVIP has answered, a tap on a VIP button does nothing.
        if (vip == null) return;
        // A user already in the experience period is sent to the purchase page; any other user is
        // offered the trial.
        final int type = vip.isIs_experience() ? DialogHelper.TYPE_OPEN : DialogHelper.TYPE_TRIAL;
        DialogHelper.showVipDialog(activity, type, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                if (type == DialogHelper.TYPE_TRIAL) {
                    // Confirming the trial opens it on the server. On success, the expiry time is
                    // shown at once and is_vip is stored as true in the collect preferences.
                    request(RetrofitClient.getService(ApiService.class).openExperienceVip(), new ToastCallback<OpenVip>() {
                        @Override
                        public void onResponse(OpenVip result) {
                            super.onResponse(result);
                            if (result.isIs_experience()) {
                                if (vipTextBuilder != null) {
                                    vipTextBuilder.appendStyled("    " + result.getTime(), ScreenUtils2.dpToPx(11), activity.getResources().getColor(R.color.color_96));
                                    vipTextBuilder.applyTo(tv_vip_time);
                                }
                                AppUtils.getCollectPrefs().edit().putBoolean("is_vip", true).apply();
                            }
                        }
                    });
                } else {
                    // Opens the purchase page in a web screen with an empty title.
                    ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                }
            }

            @Override
            public void onCancelDismiss() {

            }
        });
    }

    /**
     * 排序筛选
     *
     * @param mViewSort
     */
    private void showSort(View mViewSort) {
        // The labels are built in the same order as sort or sort2 for the current mode, so the
        // position the dialog returns works directly as sortIndex.
        BrandDialog brandDialog = new BrandDialog(activity);
        ArrayList<String> sort = new ArrayList<>();
        sort.add("按最近访问");
        if (btn_sort_access.isSelected()) {
            sort.add("按访问次数");
            sort.add("按访问时长");
        } else {
            sort.add("按访问人数");
            sort.add("按访问次数");
        }
        brandDialog.setData(sort);//数据
        // Pre-selects the current sort by its label. sortIndex ranges over 0 to 2, matching the
        // three labels.
        brandDialog.selectItem(sort.get(sortIndex));//默认选中
        brandDialog.setOnItemSelectListener((BrandDialog.BrandItemSelectListener<String>) (data, position) -> setSort(data, position));
        brandDialog.showAsDropDownCentered(mViewSort);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        if (AppUtils.getDomainPrefs().getBoolean("isNoob4", true)) {
            NoobGuideDialog guideDialog = new NoobGuideDialog(activity);
            guideDialog.showGuide(NoobGuideDialog.TYPE_SECOND).show();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Both adapters are created up front so a tab switch only swaps the adapter and reloads.
        initCluesAdapter();
        initModuleAdapter();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refresh(false);
            }
        });
        // Starts in visitor mode: the visitor adapter is attached and its tab selected, which
        // matches the choice getData makes.
        recyclerView.setAdapter(cluesUserAdapter);
        btn_sort_access.setSelected(true);
        // A logged-out user gets no requests here; onResume starts the first load after login.
        isLoaded = AppUtils.isLoggedIn();
        if (isLoaded) {
            page = 1;
            refresh(true);
        }

    }

    /**
     * 客户列表
     */
    public void getClient(boolean isRefresh) {
        // Requests 10 module records per page with the sort2 key. Page 1 replaces the data and
        // later pages are appended.
        request(RetrofitClient.getService(ApiService.class).getModuleVisitListPage(page, 10, sort2[sortIndex], ""), new ToastCallback<HomeHotLIst<ArrayList<ClientModule>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<ClientModule>> result) {
                super.onResponse(result);
                ArrayList<ClientModule> list = result.getList();
                if (page == 1) {
                    clientModuleAdapter.setNewData(list);
                } else {
                    clientModuleAdapter.addData(list);
                }
                // page advances only after a successful response that has more data. A failed
                // load-more therefore asks for the same page again.
                if (!result.isIs_last_page()) {
                    clientModuleAdapter.setEnableLoadMore(true);
                    page++;
                } else {
                    clientModuleAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isRefresh) {
                    hideLoading();
                }
                // Ends the load-more footer and the pull-to-refresh after every response handling,
                // so neither spinner stays stuck.
                clientModuleAdapter.loadMoreComplete();
                AppUtils.stopRefreshOrLoad(mSmartRefreshLayout);
            }
        });
    }

    /**
     * 客户动态
     */
    public void getClueUser(boolean isRefresh) {
        // Requests 10 visitor tracks per page with the sort key, using the same replace-or-append
        // rule keyed on page.
        request(RetrofitClient.getService(ApiService.class).getUserTrackList(page, 10, "", sort[sortIndex], ""), new ToastCallback<HomeHotLIst<ArrayList<CluesUser>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<CluesUser>> result) {
                super.onResponse(result);
                ArrayList<CluesUser> list = result.getList();
                if (page == 1) {
                    cluesUserAdapter.setNewData(list);
                } else {
                    cluesUserAdapter.addData(list);
                }
                // Same paging rule as getClient: load-more is turned off once the server marks the
                // last page.
                if (!result.isIs_last_page()) {
                    cluesUserAdapter.setEnableLoadMore(true);
                    page++;
                } else {
                    cluesUserAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isRefresh) {
                    hideLoading();
                }
                // Ends the load-more footer and the pull-to-refresh here, as the module list does.
                cluesUserAdapter.loadMoreComplete();
                AppUtils.stopRefreshOrLoad(mSmartRefreshLayout);
            }
        });
    }

    public void refresh(boolean isRefresh) {
        // The three requests are independent, so their responses can arrive in any order. The
        // isRefresh flag only affects the list's loading dialog.
        getSum();//顶栏业务数据
        getData(isRefresh);
        getSVIP();
    }

    @OnClick({R.id.btn_sort_access, R.id.btn_sort_share, R.id.tv_client_num_sort,
            R.id.tv_post_share, R.id.tv_today_share_sort, R.id.tv_today_visitors_sort,
            R.id.tv_sum_visitors_sort, R.id.tv_sort, R.id.ll_sum_visitors, R.id.ll_today_visitors,
            R.id.ll_today_share, R.id.ll_client_num, R.id.tv_search, R.id.rl_clues_pro,
            R.id.rl_clues_news, R.id.tv_vip_but1, R.id.tv_vip_but2,R.id.tv_vip_but3})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_sort_access:
                // Switching tabs resets both the sort label and sortIndex to the first entry,
                // which both modes share.
                tv_sort.setText("按最近访问");
                sortIndex = 0;
                btn_sort_access.setSelected(true);
                btn_sort_share.setSelected(false);
                // The spacing decoration belongs only to the module list, so it is removed before
                // the visitor adapter is attached.
                recyclerView.removeItemDecoration(spaceDecoration);
                recyclerView.setAdapter(cluesUserAdapter);
                page = 1;
                getData(true);
                break;
            case R.id.btn_sort_share:
                tv_sort.setText("按最近访问");
                sortIndex = 0;
                btn_sort_access.setSelected(false);
                btn_sort_share.setSelected(true);
                // The count check keeps repeated taps from stacking the decoration.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(spaceDecoration);
                }
                recyclerView.setAdapter(clientModuleAdapter);
                page =1;
                getData(true);
                break;
            case R.id.tv_post_share:
                ActivityNavigator.launchClass(activity, PosterList.class);
                break;
            case R.id.rl_clues_pro:
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                break;
            case R.id.rl_clues_news:
                // Clears the unread flag on the server without a callback and hides the badge at
                // once, without waiting for a reply.
                request(RetrofitClient.getService(ApiService.class).deleteUnreadArticleFlag(), null);
                tv_clues_news_num.setVisibility(View.GONE);
                bundle = new Bundle();
                bundle.putInt("intent_type", 2);
                ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                break;
            case R.id.tv_search:
                ActivityNavigator.launchClass(activity, MyClientSearchActivity.class);
                break;
            case R.id.tv_sort:
                showSort(view);
                break;
            case R.id.tv_today_share_sort:
                // The hint's last argument is true for the two daily rankings and false for the
                // cumulative one.
                ToastHelper.showHint(view, "今日分享量实时排行", true);
                break;
            case R.id.tv_today_visitors_sort:
                ToastHelper.showHint(view, "今日访客量实时排行", true);
                break;
            case R.id.tv_sum_visitors_sort:
                ToastHelper.showHint(view, "累计访客量实时排行", false);
                break;
            case R.id.ll_today_share:
                ActivityNavigator.launchClass(activity, CluesSumActivity.class);
                break;
            case R.id.ll_today_visitors:
            case R.id.ll_sum_visitors:
                ActivityNavigator.launchClass(activity, CluesUserActivity.class);
                break;
            case R.id.ll_client_num:
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                ActivityNavigator.launchActivity(activity, MyClientMember.class, bundle);
                break;
            case R.id.tv_client_num_sort:
                ToastHelper.showHint(view, "我的CRM客户数量", false);
                break;
            case R.id.tv_vip_but1:
                // Each VIP button opens its screen only when changClick allows it; otherwise
                // changClick may show the trial or purchase dialog.
                if (changClick())
                    ActivityNavigator.launchClass(activity, MarkeTingActivity.class);
                break;
            case R.id.tv_vip_but2:
                if (changClick())
                    ActivityNavigator.launchClass(activity, CluesChartActivity.class);
                break;
            case R.id.tv_vip_but3:
                if (changClick())
                    ActivityNavigator.launchClass(activity, ClientCareForActivity.class);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_clues;
    }


    @Override
    public void onResume() {
        super.onResume();
        // isLoaded is set before refresh, so later resumes skip the reload, and the
        // pull-to-refresh stays the way to update.
        if (AppUtils.isLoggedIn() && !isLoaded) {
            isLoaded = true;
            page = 1;
            refresh(true);
        }
    }
}
