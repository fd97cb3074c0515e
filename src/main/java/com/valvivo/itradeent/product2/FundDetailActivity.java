/*
 * Shows one fund's detail page, identified by the intent_id and intent_type extras. onCreate
 * builds the history tables and the horizontal lists, loads the detail with getData, then sets up
 * and loads the chart. The detail response fills the header and history tables and then starts
 * initBubbleDates, whose requests read the stored fundDetail. The chart is driven by chart_type
 * and two saved time indexes, which the tab listener classes change before calling getDataChart;
 * PriceValueFormatter reads chart_type when drawing labels. Clicks open related pages, dialogs or
 * the poster, and tv_shop toggles agency through addStore and isStore.
 */
package com.valvivo.itradeent.product2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.Web_Link_Path;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.valvivo.itradeent.bean.BubbleBean;
import com.valvivo.itradeent.bean.FundChart;
import com.valvivo.itradeent.bean.FundDetail;
import com.valvivo.itradeent.bean.FundInfo;
import com.valvivo.itradeent.bean.HisNet;
import com.valvivo.itradeent.bean.HisPerformance;
import com.valvivo.itradeent.bean.ProDynamic;
import com.valvivo.itradeent.bean.ProPoster;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.help.EFund;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.home.MultiDelegateBubbleAdapter;
import com.valvivo.itradeent.product.FundArchivesActivity;
import com.tophold.trade.view.fund.FundView;
import com.xj.marqueeview.MarqueeView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.dialog2.ProductPosterDialog;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare2;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import format.ValueFormatter;
import chart.ChartEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

/**
 * ARouter route path that other pages use to open this screen.
 */
@Route(path = "/app/FundDetailActivity")
public class FundDetailActivity extends ToolbarActivity {

    @BindView(R.id.tv_fund_title)
    public TextView tv_fund_title;
    @BindView(R.id.tv_down_up)
    public TextView tv_down_up;
    @BindView(R.id.tv_cost)
    public TextView tv_cost;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_tag1)
    public TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    public TextView tv_tag2;
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;
    /**
     * Chart view; its data, press hint and label format all follow chart_type.
     */
    @BindView(R.id.fundView)
    public FundView fundView;
    @BindView(R.id.tabLayout_chat)
    public TabLayout tabLayout_chat;
    /**
     * Time-range tabs; a selected position is used as an index into timeValue, so positions above
     * 4 have no value.
     */
    @BindView(R.id.tabLayout_filter)
    public TabLayout tabLayout_filter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tabLayout_history)
    public TabLayout tabLayout_history;
    @BindView(R.id.tv_rule_time2)
    public TextView tv_rule_time2;
    @BindView(R.id.tv_rule_time3)
    public TextView tv_rule_time3;
    @BindView(R.id.tv_purchase_rates)
    public TextView tv_purchase_rates;
    /**
     * ll_acquisition and ll_dynameic wrap the circle and dynamics lists; initBubbleDates controls
     * their visibility.
     */
    @BindView(R.id.ll_acquisition)
    public LinearLayout ll_acquisition;
    @BindView(R.id.reclcyAcquisition)
    public RecyclerView reclcyAcquisition;

    @BindView(R.id.ll_bot_poster)
    public LinearLayout ll_bot_poster;
    @BindView(R.id.reclcyposter)
    public RecyclerView reclcyposter;

    @BindView(R.id.ll_dynameic)
    public LinearLayout ll_dynameic;
    @BindView(R.id.reclcyDynameic)
    public RecyclerView reclcyDynameic;
    @BindView(R.id.bubble_marqueeView)
    public MarqueeView bubble_marqueeView;

    @BindView(R.id.tv_shop)
    public TextView tv_shop;
    @BindView(R.id.tv_rule_time1)
    public TextView tv_rule_time1;
    /**
     * Bottom bubble bar, made INVISIBLE when no bubbles arrive or when it is closed.
     */
    @BindView(R.id.ll_bottom_hide)
    public LinearLayout ll_bottom_hide;

    @BindView(R.id.tv_support)
    public TextView tv_support;
    @BindView(R.id.tv_extension)
    public TextView tv_extension;


    /**
     * Both history adapters stay alive and share recyclerView; HistoryTabListener swaps which one
     * is attached.
     */
    public BaseAdapter<HisPerformance> his_performanceAdapter;
    public BaseAdapter<HisNet> his_netAdapter;
    /**
     * Read from the intent_id and intent_type extras in onCreate and again in onNewIntent.
     */
    public String fund_id, fund_type;
    /**
     * Current chart kind, "1" for performance in percent and "2" for net value; package-private so
     * the tab listener classes can set it.
     */
    String chart_type = "1";
    private boolean isStore;          //是否代理
    private boolean isCollect;        //是否收藏


    public ProAcquisitionBaseAdapter acquisitionBaseAdapter;    //获客圈
    public PosterBaseAdapter posterBaseAdapter;                //推客海报
    public ProDynamicBaseAdapter dynamicBaseAdapter;              //最新动态
    public ArrayList<ProPoster> proPosters;
    /**
     * Null until the first getData response arrives; getProduct, addStore and onClick check it,
     * while initBubbleDates runs only after it is set.
     */
    public FundDetail fundDetail;                   //详情


    @Override
    public int getLayout() {
        return R.layout.activity_pro;
    }

    @LayoutRes
    @Override
    public int getToolbarContentLayout() {
        return R.layout.layout_toolbar_title_fund;
    }

    /**
     * Saved filter position for chart_type "1"; timeIndex2 does the same for "2". Keeping one per
     * type lets each chart return to its own range when the chart tab switches.
     */
    int timeIndex1 = 1;
    int timeIndex2 = 1;
    /**
     * Maps a filter position to the period argument of the chart request, e.g. position 1 sends
     * "2".
     */
    private String[] timeValue = new String[]{"1", "2", "3", "4", "5"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("产品详情");
        tv_title.setSelected(true);

        fund_id = getIntent().getStringExtra("intent_id");
        fund_type = getIntent().getStringExtra("intent_type");
        // The history adapters and the list adapters must exist before getData, because its
        // responses call setNewData on them.
        initHisRecycleView();
        // No listener is registered yet, so this only marks the default range; initChart adds the
        // listeners and then loads the chart once itself.
        tabLayout_filter.getTabAt(timeIndex1).select();
        mReclcy();
        getData(fund_id);
        initChart();
    }

    private void getData(String fund_id) {
        showLoding("");
        // Shows a loading indicator until onAfter hides it; the response fills the header, the
        // agency state and both history tables.
        enqueueCall(RetrofitClient.getService(ApiService.class).getFundDetail(fund_id), new ToastCallback<FundDetail>() {
            @Override
            public void onResponse(FundDetail response) {
                super.onResponse(response);
                // Stored before anything else, since initBubbleDates at the end, getProduct and
                // addStore all read it.
                FundDetailActivity.this.fundDetail = response;
                FundInfo info = response.getDetail_fund();
                String name = info.getDisplay_name();
                String code = info.getFund_code();
                setCompanyInfo(name);

                // Agency state comes from the server flag; setRefreshIco then updates tv_shop to
                // match.
                isStore = fundDetail.getDetail_fund().isIs_add_to_shop();
                setRefreshIco();
                tv_down_up.setText(info.getQuote_change());
                tv_tag1.setText(info.getRisk_level());
                // Each tag is hidden when its source text is empty, so no blank badge shows.
                tv_tag1.setVisibility(TextUtils.isEmpty(info.getRisk_level()) ? View.GONE : View.VISIBLE);
                tv_tag2.setText(EFund.get(info.getFund_type()).getName());
                tv_tag2.setVisibility(TextUtils.isEmpty(info.getFund_type()) ? View.GONE : View.VISIBLE);
                tv_cost.setText(info.getNet());
                String time = info.getNet_date();
                tv_time.setText(String.format("单位净值(%s)", time));
                // The net-date label is hidden when there is no date.
                tv_time.setVisibility(time == null || TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
                ratingBar.setRating(info.getStart_level());

                // Both tables are filled at once, so switching history tabs needs no further
                // request.
                his_performanceAdapter.setNewData(response.getHis_performance_list());
                his_netAdapter.setNewData(response.getHis_net_list());

                tv_rule_time2.setText(info.getWhich_day_confirm());
                tv_rule_time3.setText(info.getWhich_day_view());
                tv_purchase_rates.setText("费率：" + info.getPurchase_rates());
                // Started only here, after fundDetail is set, because two of its requests use the
                // product base id from it.
                initBubbleDates();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * 获取基金图表数据
     */
    final void getDataChart() {
        // The period is timeValue at the saved index of the current type: with chart_type "2" and
        // timeIndex2 3 it sends "4". Called from both tab listeners, initChart and onNewIntent.
        enqueueCall(RetrofitClient.getService(ApiService.class).getFundDetailChart(fund_id, chart_type,
                timeValue[chart_type.equals("1") ? timeIndex1 : timeIndex2]), new ToastCallback<FundChart>() {
            @Override
            public void onResponse(FundChart response) {
                super.onResponse(response);
                if (chart_type.equals("1")) {
                    ArrayList<HisPerformance> result = response.getChart_performance_list();
                    ArrayList<ChartEntry> list = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        HisPerformance entry = result.get(i);
                        String name = entry.getPerformance_date();
                        // Performance is scaled to percent for plotting, e.g. 0.0123 becomes about
                        // 1.23, which the formatter then shows as "1.23%".
                        double value = entry.getPerformance() * 100.0;
                        list.add(new ChartEntry(name, String.valueOf(value)));
                    }
                    // Replaces whatever the chart held before.
                    fundView.setDataList(list);
                } else {
                    ArrayList<HisNet> result = response.getChart_net_list();
                    ArrayList<ChartEntry> list = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        HisNet entry = result.get(i);
                        String name = entry.getNet_date();
                        // Net values are plotted as the server's text, unchanged.
                        String value = entry.getNet();
                        list.add(new ChartEntry(name, value));
                    }
                    fundView.setDataList(list);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * 生成推广海报
     */
    private void getProduct() {
        // Does nothing until getData has stored fundDetail, which the request reads.
        if (fundDetail == null) return;
        showLoding("");

        // Asks for the product by base id and fund type, then opens the poster dialog with the
        // returned item and its detail URL domain.
        enqueueCall(RetrofitClient.getService(ApiService.class).
                getAdvisProductBasicDetail(fundDetail.getDetail_fund().getPrd_base_id(), fundDetail.getDetail_fund().getFund_type(), false), new ToastCallback<ProductItem>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                new ProductPosterDialog(activity, response.getProduct_detail_url_domain(), response, 0, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();

            }
        });
    }

    private void initChart() {
        // Registered after onCreate's initial filter selection, so that selection did not trigger
        // a load; from now on, selecting tabs reloads the chart through these listeners.
        tabLayout_chat.addOnTabSelectedListener(new ChartTabListener(this));
        tabLayout_filter.addOnTabSelectedListener(new FilterTabListener(this));

        // All sizes are converted from dp to pixels; PriceValueFormatter(2) gives two decimals.
        fundView.setRightLabelSpace(ScreenUtils2.dpToPx(10))//右边label预留空间大小
                .setLabelTextSize(ScreenUtils2.dpToPx(5))//label字体大小
                .setAxisLineWidth(ScreenUtils2.dpToPx(1) / 2)//label旁边数轴线条粗细
                .setLineWidth(ScreenUtils2.dpToPx(1.5f))//线宽
                .setPressLineLength(ScreenUtils2.dpToPx(20))//按下后指示线段长度
                .setPressTextSize(ScreenUtils2.dpToPx(14))// 按下后文字大小
                .setPressBoxOverhang(ScreenUtils2.dpToPx(10))//压力条露出屏幕的大小
                .setLabelPadding(ScreenUtils2.dpToPx(10))//label边距
                .setFormatter(new PriceValueFormatter(2));
        // First load: chart_type "1" with timeIndex1 1.
        getDataChart();
    }

    /****业绩走势END*/

    /*****历史表现**/
    private void initHisNet() {
        // Net-value rows: the date and the net value in a fixed color.
        his_netAdapter = new BaseAdapter<HisNet>(activity, R.layout.layout_item_history_pro, new ArrayList<>(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, HisNet item) {
                helper.setText(R.id.tv_time, item.getNet_date());
                helper.setTextColor(R.id.tv_cost, activity.getResources().getColor(R.color.color_78));
                helper.setText(R.id.tv_cost, item.getNet());
            }
        };
        // The column titles come from a header view, which the adapter shows as position 0; the
        // divider decoration relies on that.
        View headerView = View.inflate(activity, R.layout.layout_head_info_history1, null);
        TextView tv_head_time = headerView.findViewById(R.id.tv_head_time), tv_head_cost = headerView.findViewById(R.id.tv_head_cost);
        tv_head_time.setText("日期");
        tv_head_cost.setText("单位净值");
        his_netAdapter.addHeaderView(headerView);
    }

    private void initHisRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A 1dp gap above each row acts as a divider.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {//特殊处理第一条数据的底部分割线(由于表头也是条目)
                    outRect.top = ScreenUtils2.dpToPx(0);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1);
                }
            }
        });
        // Both adapters are built before the performance table is attached, matching history tab
        // 0, and before HistoryTabListener can swap to the net table.
        initHis_performance();
        initHisNet();
        recyclerView.setAdapter(his_performanceAdapter);
        tabLayout_history.addOnTabSelectedListener(new HistoryTabListener(this));
    }

    private void initHis_performance() {
        // Performance rows: the interval and its change, colored by getChangeColor of that change
        // text.
        his_performanceAdapter = new BaseAdapter<HisPerformance>(activity, R.layout.layout_item_history_pro, new ArrayList<>(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, HisPerformance item) {
                helper.setText(R.id.tv_time, item.getTime_interval());
                helper.setText(R.id.tv_cost, item.getQuote_change());
                helper.setTextColor(R.id.tv_cost, HomeDialogHelper.getChangeColor(item.getQuote_change()));
            }
        };
        View headerView = View.inflate(activity, R.layout.layout_head_info_history1, null);
        TextView tv_head_time = headerView.findViewById(R.id.tv_head_time), tv_head_cost = headerView.findViewById(R.id.tv_head_cost);
        tv_head_time.setText("时间区间");
        tv_head_cost.setText("跌涨幅");
        his_performanceAdapter.addHeaderView(headerView);
    }

    /**
     * 初始化获客圈等recycleview
     */
    private void mReclcy() {
        //获客圈
        reclcyAcquisition.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        //推客海报
        reclcyposter.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        //动态
        reclcyDynameic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        acquisitionBaseAdapter = new ProAcquisitionBaseAdapter(activity);
        reclcyAcquisition.setAdapter(acquisitionBaseAdapter);
        reclcyAcquisition.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first card gets 8dp on the left; every later card gets -8dp, so it is pulled
                // left and overlaps its predecessor by 8dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.left = -ScreenUtils2.dpToPx(8);
                }
            }
        });
        // Share button of a card: shares that HomeCircle's share info and id as a product-detail
        // item.
        acquisitionBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //分享
                HomeCircle homeCircle = acquisitionBaseAdapter.getData().get(position);
                WeChatShare2.showProductShareDialog(activity, homeCircle.getShare_info(), homeCircle.getId(), WeChatShare2.ITEM_PRODUCT_DETAIL);
            }
        });

        posterBaseAdapter = new PosterBaseAdapter(activity);
        reclcyposter.setAdapter(posterBaseAdapter);
        reclcyposter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 16dp gap to the right of each poster.
                outRect.right = ScreenUtils2.dpToPx(16);
            }
        });


        dynamicBaseAdapter = new ProDynamicBaseAdapter(activity);
        reclcyDynameic.setAdapter(dynamicBaseAdapter);
        reclcyDynameic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10dp below each dynamic item.
                outRect.bottom = ScreenUtils2.dpToPx(10);
            }
        });

    }

    /**
     * 设置基金名称，宽度不超过可用宽度
     */
    private void setCompanyInfo(String name) {
        // The width is capped at the shorter screen side minus 129dp; e.g. a 1080px side at 3x
        // density leaves 1080 - 387 = 693px, so a 500.4px name gets 501px and a 900px name gets
        // 694px.
        int maxWidth = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(129);
        // name must not be null, since it is measured directly.
        float nameWidth = tv_fund_title.getPaint().measureText(name, 0, name.length());
        // Adding 1 after the min keeps the int cast, which drops the fraction, from giving less
        // than the measured width.
        tv_fund_title.setWidth((int) (Math.min(maxWidth, nameWidth) + 1));
        tv_fund_title.setText(name);
    }

    /**
     * Called after every change to isStore so tv_shop's icon and text match it.
     */
    private void setRefreshIco() {
        if (isStore) {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_agent, 0, 0);
            tv_shop.setText("已代理");
        } else {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_collect, 0, 0);
            tv_shop.setText("立即代理");
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, so the extras read below
        // belong to the new fund.
        setIntent(intent);
        fund_id = getIntent().getStringExtra("intent_id");
        fund_type = getIntent().getStringExtra("intent_type");
        // Back to the performance table; if tab 0 was not selected, HistoryTabListener swaps the
        // adapter.
        tabLayout_history.getTabAt(0).select();
        getData(fund_id);
        // Chart state is reset before the filter tab is selected, so FilterTabListener, if it
        // fires, stores position 1 as timeIndex1.
        chart_type = "1";
        timeIndex1 = 1;
        timeIndex2 = 1;
        tabLayout_filter.getTabAt(1).select();
        // Loads explicitly, since selecting an already-selected tab fires no onTabSelected.
        getDataChart();
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK to the caller, however the page is left.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Starts three independent requests for the lists below the detail; it needs fundDetail, so
     * getData calls it only after storing the response.
     */
    public void initBubbleDates() {
        //获客圈
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductArticleList(fund_type, fund_id, 1, 10), new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {

            @Override
            public void onResponse(HomeHotLIst<List<HomeCircle>> response) {
                super.onResponse(response);
                List<HomeCircle> list = response.getList();
                // The section is shown only when at least one circle came back.
                ll_acquisition.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                acquisitionBaseAdapter.setNewData(list);
            }
        });
        //最新动态
        enqueueCall(RetrofitClient.getService(ApiService.class).getDynamicList(fundDetail.getDetail_fund().getPrd_base_id(), 1, 10), new ToastCallback<ProDynamic>() {

            @Override
            public void onResponse(ProDynamic response) {
                super.onResponse(response);
                ArrayList list = response.getFinance_dynamic_list();
                ArrayList firstDynamicList = new ArrayList<>();
                // Only the first dynamic is shown; with none, the section's visibility is left as
                // it is.
                if (list != null && list.size() > 0) {
                    ll_dynameic.setVisibility(View.VISIBLE);
                    Object bean = list.get(0);
                    firstDynamicList.add(bean);
                    dynamicBaseAdapter.setNewData(firstDynamicList);
                }
            }
        });
        //底部气泡通知
        enqueueCall(RetrofitClient.getService(ApiService.class).getBubble(fundDetail.getDetail_fund().getPrd_base_id()), new ToastCallback<BubbleBean>() {

            @Override
            public void onResponse(BubbleBean response) {
                super.onResponse(response);
                ArrayList bubbleList = response.getBubble_list();
                // INVISIBLE, not GONE, keeps the bubble bar's space in the layout.
                ll_bottom_hide.setVisibility(bubbleList == null || bubbleList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                if (bubbleList == null || bubbleList.size() == 0)
                    return;
                // Bubbles play in the marquee through a multi-type adapter with a bubble delegate.
                MultiItemTypeAdapter marqueeAdapter = new MultiItemTypeAdapter(activity, bubbleList);
                marqueeAdapter.addItemViewDelegate(new MultiDelegateBubbleAdapter(activity));
                bubble_marqueeView.setAdapter(marqueeAdapter);
            }
        });

    }

    @OnClick({R.id.tv_shop, R.id.tv_question, R.id.tv_hot_more, R.id.rl_pro_desc, R.id.tv_dynameic_more, R.id.tv_relation, R.id.tv_make, R.id.iv_close, R.id.tv_support, R.id.tv_extension})
    public void onClick(View view) {
        // One bundle is built for every target; intent_extra1 is added only after fundDetail has
        // loaded.
        Bundle bundle = new Bundle();
        bundle.putString("intent_id", fund_id);
        if (fundDetail != null) {
            bundle.putString("intent_extra1", fundDetail.getDetail_fund().getPrd_base_id());
        }
        bundle.putString("intent_type", fund_type);
        switch (view.getId()) {
            case R.id.iv_close://关闭底部气泡
                // Same INVISIBLE state that is used when no bubbles arrive.
                ll_bottom_hide.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_relation://联系客服
                AppUtils.openCustomerService(activity);
                break;
            case R.id.tv_make://客服预约购买
                DialogHelper.init(activity);
                // The confirm handler's onStart opens customer service; onStop does nothing.
                DialogHelper.confirm("请联系客服预约购买", new ActionHandler() {
                            @Override
                            public void onStart() {
                                AppUtils.openCustomerService(activity);
                            }

                            @Override
                            public void onStop() {
                            }
                        }).setTitle("专属客服").setTextColor(prinotor.com.admini.ittade.R.color.white).setBackgroundColor(R.color.mainBlue).setCancelable(true, true).show();
                break;
            case R.id.rl_pro_desc://产品档案
                ActivityNavigator.launchActivity(activity, FundArchivesActivity.class, bundle);
                break;
            case R.id.tv_shop://代理或取消代理
                // addStore does nothing until fundDetail has loaded.
                addStore();
                break;
            case R.id.tv_hot_more:
                ActivityNavigator.launchActivity(activity, HotCustomerActivity.class, bundle);
                break;
            case R.id.tv_dynameic_more:
                ActivityNavigator.launchActivity(activity, ProDynamicActivity.class, bundle);
                break;
            case R.id.tv_support:
                // Passes the displayed fund name as intent_data.
                bundle.putString("intent_data", tv_fund_title.getText().toString());
                ActivityNavigator.launchActivity(activity, ClientSupportActivity.class, bundle);
                break;
            case R.id.tv_extension:
                getProduct();
                break;
            case R.id.tv_question:
                // Opens the FAQ page only when the advisor's fixed links include a non-empty
                // fund-question link.
                Web_Link_Path web = AppUtils.getLoginAdvisor().getProject_fixed_link();
                if (web != null && !TextUtils.isEmpty(web.getFundQuestion())) {
                    ActivityNavigator.openWebNew(activity, "常见问题", web.getFundQuestion());
                }
                break;
        }
    }

    /**
     * Label formatter for the chart; as an inner class it reads chart_type at format time, so one
     * instance serves both chart kinds.
     */
    public class PriceValueFormatter implements ValueFormatter {
        public int decimalPlaces;
        public DecimalFormat formatter;

        public int getDecimalPlaces() {
            return decimalPlaces;
        }


        public PriceValueFormatter(int decimalPlaces) {
            this.decimalPlaces = decimalPlaces;
            // Builds the decimal part: 2 places give ".00", so the pattern is "###,###,###,##0.00"
            // and 1234.5 prints as "1,234.50"; 0 places leave no decimal point.
            StringBuffer pattern = new StringBuffer();
            for (int i = 0; i < decimalPlaces; i++) {
                if (i == 0) {
                    pattern.append(".");
                }
                pattern.append("0");
            }
            formatter = new DecimalFormat("###,###,###,##0" + pattern.toString());
        }

        @Override
        public String format(float value) {
            // Type "1" values are percents, e.g. 1.23 shows as "1.23%".
            if (chart_type.equals("1")) {
                return formatter.format(value) + "%";
            }
            return formatter.format(value);
        }
    }

    /**
     * No-op base for the tab listener classes, so each overrides only onTabSelected; being an
     * inner class, subclasses must call super on an activity instance.
     */
    public class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    }

    /**
     * 添加或移除代理操作
     */
    public ArrayList<String> storeId = new ArrayList<>();

    /**
     * Toggles agency for the loaded product; does nothing before fundDetail has loaded. storeId is
     * the request body: the current id is appended here and each request's onAfter clears it, on
     * success or failure.
     */
    private void addStore() {
        if (fundDetail == null) return;
        storeId.add(fundDetail.getDetail_fund().getPrd_base_id());
        // isStore decides the direction: an agent removes, otherwise adds.
        if (isStore) {
            removePrduct();
        } else {
            saveAddProduct();
        }
    }

    /**
     * Sends storeId as product_ids; it succeeds only when the result text is exactly "true",
     * otherwise that text is toasted.
     */
    private void saveAddProduct() {//保存代理
        showLoding("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(map), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                // Cleared here so the next toggle starts from an empty list.
                storeId.clear();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    isStore = true;
                    setRefreshIco();
                    showToast("加入成功");
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });

    }

    /**
     * Removes agency with the same product_ids body; unlike saveAddProduct it shows no loading
     * indicator.
     */
    public void removePrduct() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(map), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Cleared for the next toggle, as in saveAddProduct.
                storeId.clear();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    // Back to the not-agent state and icon.
                    isStore = false;
                    showToast("删除成功");
                    setRefreshIco();
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });
    }

}
