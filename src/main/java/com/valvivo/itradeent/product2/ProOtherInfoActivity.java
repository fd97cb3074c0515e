/*
 * Shows one product's detail screen. onCreate takes the id and type from the launching intent and
 * builds the lists, then getData fetches the detail; its response starts netData, whose four
 * requests use the detail's base id. Each of the five callbacks sets its own flag and calls
 * reqComplete. reqComplete fills the adapters, decides which sections exist and rebuilds the tabs
 * only once every flag is set. After that the tabs and the NestedScrollView keep each other in
 * step, and clicks branch on product type and status.
 */
package com.valvivo.itradeent.product2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.itrade_bean.base.ChatInfoList;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Insurance_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdInvestment_Required_Documents;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.ui.activity.my.CommissionParticular;
import com.valvivo.itradeent.bean.Bubble;
import com.valvivo.itradeent.bean.BubbleBean;
import com.valvivo.itradeent.bean.DetDiscount;
import com.valvivo.itradeent.bean.Dynamic;
import com.valvivo.itradeent.bean.ProDynamic;
import com.valvivo.itradeent.bean.ProPoster;
import com.valvivo.itradeent.bean.ProPosterBean;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.home.MultiDelegateBubbleAdapter;
import com.valvivo.itradeent.home.MultiDelegateProAdapter;
import com.valvivo.itradeent.plan.CreatePlanActivity;
import com.valvivo.itradeent.product.PrdClientAppointmentActivity;
import com.valvivo.itradeent.product.ProMaterialActivity;
import com.valvivo.itradeent.product.ProTrainActivity;
import com.valvivo.itradeent.product.TrdManagementActivity;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.ChatGroupNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.DialogHelper;

import app.media.HomeDialogHelper;
import app.media.ParticularsCache;
import app.util.ScreenshotUtils;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.dialog2.EditCommissionDialog;
import app.dialog2.ProductPosterDialog;

import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import app.links.AppUtils;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.glide.GlideOptions;

import app.ui.callback.ActionHandler;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import tracking.ClickTracker;

/**
 * Reached through the route path above. Most views are public, and particulars, addOrder, addRule,
 * sendShare, showEditComm and the loader methods are used by the Appoint and Hint classes in this
 * package.
 */
@Route(path = "/app/ProOtherInfoActivity")
public class ProOtherInfoActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_news_info)
    public RelativeLayout rl_news_info;
    @BindView(R.id.scrollview)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.fl_layout)
    public LinearLayout flowLayout;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_proportion)
    public TextView tv_proportion;
    @BindView(R.id.tv_card_title1)
    public TextView tv_card_title1;
    @BindView(R.id.tv_card_value1)
    public TextView tv_card_value1;
    @BindView(R.id.tv_card_title2)
    public TextView tv_card_title2;
    @BindView(R.id.tv_card_month)
    public TextView tv_card_month;
    @BindView(R.id.ll_card_bottom)
    public LinearLayout ll_card_bottom;
    @BindView(R.id.tv_risk_card_hide)
    public TextView tv_risk_card_hide;
    @BindView(R.id.ll_acquisition)
    public LinearLayout ll_acquisition;
    @BindView(R.id.ll_bright)
    public LinearLayout ll_bright;
    @BindView(R.id.ll_invest)
    public LinearLayout ll_invest;
    @BindView(R.id.tv_make)
    public TextView tv_make;
    @BindView(R.id.tv_shop)
    public TextView tv_shop;
    @BindView(R.id.tv_support)
    public TextView tv_support;

    /**
     * Read once in onCreate from intent_id and intent_type. productType is the intent's value,
     * which getIntentBundle passes on next to the detail's own product type.
     */
    private String productType, productId;
    private HomeHotLIst<List<HomeCircle>> hotLIst;
    private ProDynamic proDynamic;
    private BubbleBean bubbleBean;
    public ArrayList<ProPoster> proPosters;
    private TextView tvExtension;
    /**
     * One flag per request in a load round: 1 detail, 2 dynamics, 3 articles, 4 posters, 5
     * bubbles. getData clears all five, and each callback's onAfter sets its own.
     */
    private boolean isRequest1 = false, isRequest2 = false, isRequest3 = false, isRequest4 = false, isRequest5 = false;
    /**
     * Null until the detail request succeeds. The click handler, getIntentBundle and the helper
     * classes all read it, which is why OnClick returns early while it is still null.
     */
    public TrdParticulars particulars;
    @BindView(R.id.ll_product_tab)
    public LinearLayout ll_product_tab;
    @BindView(R.id.tv_product_title)
    public TextView tv_product_title;
    @BindView(R.id.ll_amount)
    public LinearLayout ll_amount;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_flow_tab1)
    public TextView tv_flow_tab1;
    @BindView(R.id.iv_is_video)
    public ImageView iv_is_video;
    @BindView(R.id.marqueeLin)
    public LinearLayout marqueeLin;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.tv_chat_number)
    public TextView tv_chat_number;
    /**
     * Created in reclcy before any request is sent, so reqComplete can always call setNewData on
     * them.
     */
    public FactorAdapter baseAdapter;
    public ProAcquisitionBaseAdapter acquisitionBaseAdapter;
    public PosterBaseAdapter posterBaseAdapter;
    public ProDynamicBaseAdapter dynamicBaseAdapter;
    @BindView(R.id.reclcy)
    public RecyclerView reclcy;
    @BindView(R.id.reclcyDynameic)
    public RecyclerView reclcyDynameic;
    @BindView(R.id.reclcyAcquisition)
    public RecyclerView reclcyAcquisition;
    @BindView(R.id.reclcyposter)
    public RecyclerView reclcyposter;
    private String tzldValue = null;
    public String regEx = "";
    @BindView(R.id.tv_invest)
    public TextView tv_invest;
    @BindView(R.id.tv_invest_content)
    public TextView tv_invest_content;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.ll_product_details)
    public LinearLayout ll_product_details;
    @BindView(R.id.iv_management_logo)
    public ImageView iv_management_logo;
    @BindView(R.id.tv_management_name)
    public TextView tv_management_name;

    /**
     * Stays null until initCharDates gets a response; the group chat row does nothing while it is
     * null.
     */
    public ChatGroupListBean chatGroupListBean = null;

    /**
     * Section flags that reqComplete sets to true. getData does not reset them, so once a section
     * has shown it stays in the tab list for later reloads.
     */
    private boolean isBright_Insurance = false;
    private boolean isBright_Other = false;
    private boolean isDynameic = false;
    private boolean isAcquisition = false;
    private boolean isPoster = false;
    @BindView((R.id.ll_bot_poster))
    public LinearLayout ll_bot_poster;

    @BindView((R.id.ll_dynameic))
    public LinearLayout ll_dynameic;
    @BindView(R.id.bubble_marqueeView)
    public MarqueeView bubble_marqueeView;
    @BindView(R.id.ll_bottom_hide)
    public LinearLayout ll_bottom_hide;

    @BindView(R.id.ll_pro_doc)
    public LinearLayout ll_pro_doc;
    @BindView(R.id.iv_management)
    public LinearLayout iv_management;
    @BindView(R.id.ll_discount)
    public LinearLayout ll_discount;

    private boolean isStore;//是否已收藏
    /**
     * Base ids sent as product_ids by saveAddProduct and removePrduct. addStore adds one id, and
     * each request's onAfter empties the list again.
     */
    public ArrayList<String> storeId = new ArrayList<>();

    /**
     * Section views in the same order as the tabs built by tablayout; index i here is the section
     * for tab position i.
     */
    public ArrayList<View> tabView;


    @Override
    public int getLayout() {
        return R.layout.module_activity_product_other;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");
        // intent_type must be present, because equals is called on it before any null check. For
        // type "1" the extension text view is hidden.
        if (productType.equals("1")) {
            tvExtension = findViewById(R.id.tv_extension);
            tvExtension.setVisibility(View.GONE);
        }

        onStatistics("product_detail:init:visit",productId,productType);
        // The adapters must exist before getData, because reqComplete writes into them when the
        // last request finishes.
        reclcy();
        getData();
        // The chat request is outside the five-request gate and fills its own views whenever it
        // returns.
        initCharDates();


    }

    /**
     * Starts one load round; setCmn also reruns it after a commission change. The loader shown
     * here is hidden by the detail callback's onAfter, not after all five requests.
     */
    private void getData() {
        showLoding("");
        // Clearing every flag first makes reqComplete wait for the whole new round instead of
        // acting on flags left over from the previous one.
        isRequest1 = isRequest2 = isRequest3 = isRequest4 = isRequest5 = false;

        enqueueCall(RetrofitClient.getService(ApiService.class).getProductDetail(productId, productType), new ToastCallback<TrdParticulars>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // The detail callback hides the loader here, so the other four requests finish
                // without a loader.
                isRequest1 = true;
                reqComplete();
                hide();
            }

            @Override
            public void onResponse(TrdParticulars response) {
                super.onResponse(response);
                particulars = response;
                // netData runs only from onResponse because the other requests need the detail's
                // base id. If the detail fails, flags 2 to 5 stay false and reqComplete never runs
                // its body this round.
                netData();
            }
        });
    }

    /**
     * Sends four requests at once, and they may finish in any order. Whichever onAfter comes last
     * finds all flags set and lets reqComplete apply every stored result together. The article
     * list is keyed by the screen's type and id; the others are keyed by base id.
     */
    private void netData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getDynamicList(particulars.getBase_id(), 1, 10), new ToastCallback<ProDynamic>() {
            @Override
            public void onAfter() {
                super.onAfter();
                isRequest2 = true;
                reqComplete();
            }

            @Override
            public void onResponse(ProDynamic response) {
                super.onResponse(response);
                proDynamic = response;
            }
        });

        enqueueCall(RetrofitClient.getService(ApiService.class).getProductArticleList(productType, productId, 1, 10), new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {
            @Override
            public void onAfter() {
                super.onAfter();
                isRequest3 = true;
                reqComplete();
            }

            @Override
            public void onResponse(HomeHotLIst<List<HomeCircle>> response) {
                super.onResponse(response);
                hotLIst = response;
            }
        });

        enqueueCall(RetrofitClient.getService(ApiService.class).getPostList(particulars.getBase_id()), new ToastCallback<ProPosterBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                isRequest4 = true;
                reqComplete();
            }

            @Override
            public void onResponse(ProPosterBean response) {
                super.onResponse(response);
                proPosters = response.getFinance_poster_list();
            }
        });

        enqueueCall(RetrofitClient.getService(ApiService.class).getBubble(particulars.getBase_id()), new ToastCallback<BubbleBean>() {

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest5 = true;
                reqComplete();
            }

            @Override
            public void onResponse(BubbleBean response) {
                super.onResponse(response);
                bubbleBean = response;
            }
        });
    }

    /**
     * Called from every load callback; all calls but the last of a round do nothing. Example: if
     * the bubble request ends last, the calls from requests 1 to 4 see isRequest5 false and fall
     * through, and the fifth call fills the page. Each block then checks its own field for null,
     * since a request whose onResponse never ran leaves its field null or at an earlier round's
     * value.
     */
    public void reqComplete() {
        if (isRequest1 && isRequest2 && isRequest3 && isRequest4 && isRequest5) {
            if (isRequest1 && particulars != null) {
                //详情缓存
                ParticularsCache.getInstance().put(particulars);

                // Runs only when the detail arrived, because init and everything in this block
                // read particulars. isStore is taken from this detail so setRefreshIco shows its
                // favourite state.
                init();
                isStore = particulars.isIs_add_to_shop();
                setRefreshIco();

                // The factor list always starts with the product name. Insurance types "3" and "5"
                // then add payment years, insurer, holder age and policy period, in that order.
                ArrayList<FactorAdapter.Item> arrayList = new ArrayList<>();
                arrayList.add(new FactorAdapter.Item("", particulars.getName(), null, FactorAdapter.TYPE_FACTOR));

                if (particulars.getProduct_type().equals("1")) {
                    ll_product_details.setVisibility(View.GONE);
                } else if (particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5")) {//保险
                    ll_product_details.setVisibility(View.VISIBLE);
                    TrdFinance_Insurance_Extend insurance = particulars.getFinance_insurance_extend();
                    arrayList.add(new FactorAdapter.Item("", insurance.getPayment_years(), null, FactorAdapter.TYPE_FACTOR));
                    arrayList.add(new FactorAdapter.Item("", particulars.getFinance_insurance_extend().getInsurance_company(), null, FactorAdapter.TYPE_FACTOR));
                    arrayList.add(new FactorAdapter.Item("", insurance.getPolicy_holders_age(), null, FactorAdapter.TYPE_FACTOR));
                    arrayList.add(new FactorAdapter.Item("", insurance.getPolicy_period(), null, FactorAdapter.TYPE_FACTOR));
                } else {
                    ll_product_details.setVisibility(View.GONE);
                }
                baseAdapter.setNewData(arrayList);


                // Highlights in the insurance extension turn the bright section on. A non-empty
                // highlight title or content also turns it on, so either source is enough.
                if (particulars.getFinance_insurance_extend().getProduct_highlights().size() > 0) {
                    isBright_Insurance = true;
                }


                if (!TextUtils.isEmpty(particulars.getHighlights_title()) || !TextUtils.isEmpty(particulars.getHighlights_content())) {
                    isBright_Other = true;
                }
            }

            if (isRequest2 && proDynamic != null) {
                ArrayList<Dynamic> dynamicBean = proDynamic.getFinance_dynamic_list();
                ArrayList<Dynamic> arrayList = new ArrayList<>();
                if ((dynamicBean != null) && (dynamicBean.size() > 0)) {
                    isDynameic = true;
                    // The adapter gets a one-item list holding only the first dynamic. With an
                    // empty or null list, the adapter keeps its previous data.
                    arrayList.add(dynamicBean.get(0));
                    dynamicBaseAdapter.setNewData(arrayList);
                }
            }

            if (isRequest3 && hotLIst != null) {
                List<HomeCircle> lists = hotLIst.getList();
                if (lists.size() > 0) {
                    isAcquisition = true;
                }
                // The article list is applied even when it is empty, so a reload clears old items;
                // isAcquisition turns true only for a non-empty list.
                acquisitionBaseAdapter.setNewData(lists);

            }

            if (isRequest4 && proPosters != null) {
                ArrayList<PosterBaseAdapter.PosterItem> arrayList = new ArrayList<>();
                if ((proPosters != null) && (proPosters.size() > 0)) {
                    isPoster = true;
                    // Each poster becomes a PosterItem made from its title, image and share count.
                    // The list is applied even when it is empty.
                    for (ProPoster posterBean : proPosters) {
                        arrayList.add(new PosterBaseAdapter.PosterItem(posterBean.getTitle(),posterBean.getPoster_image(),posterBean.getShare_count(),PosterBaseAdapter.TYPE_POSTER));
                    }
                }
                posterBaseAdapter.setNewData(arrayList);
            }

            if (isRequest5 && bubbleBean != null) {
                ArrayList<Bubble> bubbleListBeans = bubbleBean.getBubble_list();
                // The bottom bar shows only while there are bubbles, and the marquee adapter is
                // replaced only for a non-empty list.
                ll_bottom_hide.setVisibility(bubbleListBeans == null || bubbleListBeans.size() == 0 ? View.GONE : View.VISIBLE);
                if ((bubbleListBeans != null) && (bubbleListBeans.size() > 0)) {

                    //滚动
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(activity, bubbleListBeans);
                    adapter.addItemViewDelegate(new MultiDelegateBubbleAdapter(activity));
                    bubble_marqueeView.setAdapter(adapter);
                }
            }

            // The tabs are rebuilt last, once every section flag for this round is known.
            tablayout();

        }
    }

    /**
     * Scrolls so the given section's top lands just under the tab bar. Example: a bar at window y
     * 200 with height 100 gives top 300; a section at y 750 gives diff 450, so from scrollY 1000
     * the view scrolls to 1450. The target is also stored as the scroll view's tag, which makes
     * scrollChange skip its next callback instead of reselecting a tab.
     */
    private void getLoaction(View view) {
        int[] tabl = new int[2];
        tabLayout.getLocationInWindow(tabl);
        int top = tabl[1] + tabLayout.getHeight();

        int[] loaction = new int[2];
        view.getLocationInWindow(loaction);
        //偏差值
        int diff = loaction[1] - top;
        mNestedScrollView.setTag(mNestedScrollView.getScrollY() + diff);
        mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getScrollY() + diff);
    }


    /**
     * Rebuilds the tabs from scratch and wires both directions of the sync: tapping a tab scrolls
     * to its section, and scrolling selects the tab of the section under the bar. Runs again after
     * every completed load round.
     */
    private void tablayout() {
        if (tabLayout == null) {
            return;
        }
        // The tag must hold a Boolean before the listener runs, because onTabSelected casts and
        // unboxes it.
        tabLayout.setTag(false);
        // Clearing the old tabs and listeners keeps a repeated round from adding a second set.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();

        ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
        // The first tab always exists and maps to ll_pro_doc. Types other than "1" and "4" get a
        // second tab for the product details section. Tabs and tabView grow in lockstep, so a type
        // "1" product with only dynamics ends up with tab 0 for pro_doc and tab 1 for dynamics.
        tabs.add(tabLayout.newTab().setText(""));

        tabView = new ArrayList<>();
        if (!particulars.getProduct_type().equals("1") && !particulars.getProduct_type().equals("4")) {
            tabs.add(tabLayout.newTab().setText(""));
        }
        tabView.add(ll_pro_doc);
        if (!particulars.getProduct_type().equals("1") && !particulars.getProduct_type().equals("4")) {
            tabView.add(ll_product_details);
        }


        if (isBright_Insurance || isBright_Other) {
            tabs.add(tabLayout.newTab().setText(""));
            tabView.add(ll_bright);
        }

        if (isDynameic) {
            tabs.add(tabLayout.newTab().setText(""));
            tabView.add(ll_dynameic);
        }

        if (isAcquisition || isPoster) {
            tabs.add(tabLayout.newTab().setText(""));
            tabView.add(ll_acquisition);
        }



        // Sections without a tab are hidden, so the layout matches the tab list.
        ll_bright.setVisibility((isBright_Insurance || isBright_Other) ? View.VISIBLE : View.GONE);
        ll_dynameic.setVisibility((isDynameic) ? View.VISIBLE : View.GONE);
        ll_acquisition.setVisibility((isAcquisition || isPoster) ? View.VISIBLE : View.GONE);
        ll_bot_poster.setVisibility((isPoster) ? View.VISIBLE : View.GONE);

        for (int i = 0; i < tabs.size(); i++) {
            // Each tab is tagged with its index as a string; tag "0" is what onTabSelected checks
            // to spot the first tab.
            tabLayout.addTab(tabs.get(i).setTag(String.valueOf(i)), i);
        }
        //滚动定位

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A true tag means scrollChange made this selection. The flag is cleared and
                // nothing scrolls, which keeps the scroll and the selection from driving each
                // other in a loop.
                if ((Boolean) tabLayout.getTag()) {
                    tabLayout.setTag(false);
                    return;
                } else {
                    // The first tab scrolls to the very top and hides the bar; scrollChange shows
                    // it again when the first section reaches the bar.
                    if (tab.getTag().equals("0")) {
                        mNestedScrollView.setTag(0);
                        mNestedScrollView.smoothScrollTo(0, 0);
                        tabLayout.setVisibility(View.GONE);
                    } else {
                        // This works because tab position i and tabView index i name the same
                        // section.
                        View view = tabView.get(tab.getPosition());
                        getLoaction(view);
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // From API 23 the framework View listener is used; older versions fall back to
        // NestedScrollView's own listener. Both forward to scrollChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                scrollChange(mNestedScrollView, scrollY, oldScrollY);
            });
        } else {
            mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                scrollChange(mNestedScrollView, scrollY, oldScrollY);
            });
        }

    }


    /**
     * With no tag on the scroll view, finds the section whose vertical span contains the bar's
     * bottom edge and selects its tab. It first marks the tab bar tag true so onTabSelected
     * ignores that selection. Example: a bar bottom at 300 lies in a section spanning 250 to 600.
     * If the first section still starts below 300, the bar is hidden. A non-null tag, left by a
     * tab tap, is cleared, and only that one callback is skipped.
     */
    private void scrollChange(NestedScrollView v, int scrollY, int oldScrollY) {
        if (mNestedScrollView.getTag() == null) {
            int[] tabl = new int[2];
            tabLayout.getLocationInWindow(tabl);
            int top = tabl[1] + tabLayout.getHeight();
            for (int i = 0; i < tabView.size(); i++) {
                View view = tabView.get(i);
                int[] lo = new int[2];
                view.getLocationInWindow(lo);
                Log.e("location", "index:" + i + "" + lo[1]);
                if ((top >= lo[1]) && (top < (lo[1] + view.getHeight()))) {
                    if ((i == 0) && (tabLayout.getVisibility() != View.VISIBLE)) {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                    if (tabLayout.getSelectedTabPosition() != i) {
                        tabLayout.setTag(true);
                        tabLayout.getTabAt(i).select();
                        // Stops at the first section that changes the selection.
                        return;
                    }
                } else {
                    if ((top < lo[1]) && (i == 0) && (tabLayout.getVisibility() != View.GONE)) {
                        tabLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            v.setTag(null);
        }
    }

    /**
     * Sets up the four lists and their adapters; the factor list is vertical, and the others
     * scroll sideways.
     */
    private void reclcy() {
        reclcy.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        reclcyAcquisition.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        reclcyposter.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        reclcyDynameic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        baseAdapter = new FactorAdapter(activity, false);
        reclcy.setAdapter(baseAdapter);

        acquisitionBaseAdapter = new ProAcquisitionBaseAdapter(activity);
        reclcyAcquisition.setAdapter(acquisitionBaseAdapter);
        acquisitionBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCircle homeCircle = acquisitionBaseAdapter.getData().get(position);
                // Tapping a child view of an article opens the share dialog with that article's
                // share info and id.
                WeChatShare2.showProductShareDialog(activity, homeCircle.getShare_info(), homeCircle.getId(), WeChatShare2.ITEM_PRODUCT_DETAIL);
            }
        });
        reclcyAcquisition.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {//第一个item需要设置下左边距
                    outRect.left = ScreenUtils2.dpToPx(8.0F);
                } else {
                    // Every later item gets a negative 8dp left offset, so neighbouring items
                    // overlap by that much.
                    outRect.left = -ScreenUtils2.dpToPx(8.0F);
                }
            }
        });

        posterBaseAdapter = new PosterBaseAdapter(activity);
        reclcyposter.setAdapter(posterBaseAdapter);
        reclcyposter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every poster gets 16dp of space on its right.
                outRect.right = ScreenUtils2.dpToPx(16.0F);
            }
        });

        posterBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a poster loads the product item and shows the poster dialog at the
                // tapped index.
                getProduct(position);
            }
        });

        dynamicBaseAdapter = new ProDynamicBaseAdapter(activity);
        reclcyDynameic.setAdapter(dynamicBaseAdapter);
        reclcyDynameic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every dynamic item gets a 10dp bottom offset.
                super.getItemOffsets(outRect, view, parent, state);
                //设置底部
                outRect.bottom = ScreenUtils2.dpToPx(10.0F);
            }
        });
    }

    /**
     * Fills the header from particulars: training entry and background, badges, tags, logo,
     * commission and the two summary cards, whose titles and contents depend on the product type.
     * reqComplete calls it once per completed round.
     */
    private void init() {
        if (particulars == null) return;

        // With the training button shown, iv_management gets its image. Without it, rl_news_info
        // switches to a different background.
        if (particulars.isIs_show_train_button()) {
            iv_management.setVisibility(View.VISIBLE);
            iv_management.setBackgroundResource(R.mipmap.module_product_management);
        } else {
            iv_management.setVisibility(View.GONE);
            rl_news_info.setBackgroundResource(R.mipmap.module_news_info_max);
        }


        rl_news_info.setVisibility(View.VISIBLE);


        ll_discount.setVisibility(particulars.isIs_limit_time_discount() ? View.VISIBLE : View.GONE);

        iv_is_video.setVisibility(particulars.isHas_product_video() ? View.VISIBLE : View.GONE);

        ArrayList<String> strings = new ArrayList<>();
        // Insurance types get two fixed tags. Other types build tags from the legalize and online
        // flags plus the feature text.
        if ((particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5"))) {
            strings.add("线上保单管理");
            strings.add("线上生成计划书");
        } else {
            if (particulars.isIs_legalize()) {
                strings.add("");
            }
            if (particulars.isIs_on_line()) {
                strings.add("");
            }
            String feature = particulars.getFeature();
            if ((!TextUtils.isEmpty(feature.trim()) && feature.contains("")) || feature.contains(",")) {
                String separator = null;
                if (feature.contains("")) {
                    separator = "";
                } else if (feature.contains(",")) {
                    separator = ",";
                }
                String[] data = feature.split(separator);
                // Each piece of the split feature becomes its own tag; setDataTag later drops
                // empty ones.
                for (String x : data) {
                    strings.add(x);
                }
            } else {
                strings.add(feature);
            }
        }

        setDataTag(strings);


        tv_name.setText(particulars.getName());

        tv_flow_tab1.setText("");
        tv_flow_tab1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_product_icon6, 0, 0);

        RequestOptions options;
        // Insurance logos use a different placeholder; both cases round the corners by 16dp.
        if ((particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5"))) {
            options = GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(16.0F), R.mipmap.bg_trd_feature);
        } else {
            options = GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(16.0F), R.mipmap.module_product_icon1);
        }

        Glide.with(activity).load(particulars.getLogo()).apply(options).into(iv_management_logo);
        if (!TextUtils.isEmpty(particulars.getDescription())) {
            tv_management_name.setText(particulars.getDescription());
        }

        // The edit icon on the commission text marks products that allow a floating commission.
        if (particulars.isIs_support_cmn_float()) {
            tv_proportion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.module_pro_other_compile, 0);
        } else {
            tv_proportion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        // Types "1" and "4" show the return rate, or "--" when it is empty or the literal text
        // "null", and put the investment term in the month card.
        if (particulars.getProduct_type().equals("1") || particulars.getProduct_type().equals("4")) {

            tv_card_title1.setText("");
            if (!TextUtils.isEmpty(particulars.getReturn_rate()) && !"null".equals((particulars.getReturn_rate()))) {
                tv_card_value1.setText(particulars.getReturn_rate());
            } else {
                tv_card_value1.setText("--");
            }

            SpanTextBuilder builder = SpanTextBuilder.create();
            String investTerm = particulars.getInvest_term();
            // The do-while(false) block lets each case break out after appending, so only the
            // first matching case styles the term. It splits the term at the marker's index into a
            // 28dp value and a 12dp unit. If no case matches, the whole term is appended at 28dp.
            do {
                if (!TextUtils.isEmpty(investTerm) && investTerm.contains("")) {
                    int index = investTerm.indexOf("");
                    String termValue = investTerm.substring(0, index);
                    String termUnit = investTerm.substring(index);
                    builder.appendStyled(termValue, ScreenUtils2.dpToPx(28.0F), Color.parseColor("#333333"))
                            .appendStyled(termUnit, ScreenUtils2.dpToPx(12.0F), Color.parseColor("#333333"));
                    break;
                }
                if (!TextUtils.isEmpty(investTerm) && investTerm.contains("")) {
                    int index = investTerm.indexOf("");
                    String termValue = investTerm.substring(0, index);
                    String termUnit = investTerm.substring(index);
                    builder.appendStyled(termValue, ScreenUtils2.dpToPx(28.0F), Color.parseColor("#333333"))
                            .appendStyled(termUnit, ScreenUtils2.dpToPx(12.0F), Color.parseColor("#333333"));
                    break;
                }
                if (!TextUtils.isEmpty(investTerm) && investTerm.endsWith("")) {
                    String termValue = investTerm.substring(0, investTerm.length() - 1);
                    builder.appendStyled(termValue, ScreenUtils2.dpToPx(28.0F), Color.parseColor("#333333"))
                            .appendStyled("", ScreenUtils2.dpToPx(12.0F), Color.parseColor("#333333"));
                    break;
                }
                builder.appendStyled(investTerm, ScreenUtils2.dpToPx(28.0F), Color.parseColor("#333333"));
            } while (false);
            builder.applyTo(tv_card_month);
        }

        // Hidden by default; only type "1" shows the minimum amount below.
        ll_amount.setVisibility(View.GONE);


        //显示产品佣金
        tv_proportion.setText(particulars.getCommission_str());
        // Types "1" and "4" show the top highlight text and the tab row. Types "3" and "5" show
        // the insurance cards, hide the tab row and list highlights through showInvestment. Any
        // other type keeps the default views.
        switch (particulars.getProduct_type()) {
            case "1":
                tv_card_title2.setText("");
                showTopInvestment();
                ll_product_tab.setVisibility(View.VISIBLE);
                tv_risk_card_hide.setVisibility(View.VISIBLE);
                ll_amount.setVisibility(View.VISIBLE);
                // Falls back to "--" when the minimum amount is missing.
                String minimumInvestAmount = particulars.getMinimum_invest_amount();
                if (!TextUtils.isEmpty(minimumInvestAmount)) {
                    tv_amount.setText(minimumInvestAmount);
                } else {
                    tv_amount.setText("--");
                }
                break;
            case "4":
                showTopInvestment();
                ll_product_tab.setVisibility(View.VISIBLE);
                tv_risk_card_hide.setVisibility(View.VISIBLE);
                tv_card_title2.setText("");
                break;
            case "3":
            case "5":
                //保险
                tv_card_title1.setText("");
                // The insurance cards show payment years and mid class, each with "--" when empty.
                // The size here is set in sp through setTextSize, not through the dp spans used
                // for the other types.
                if (!TextUtils.isEmpty(particulars.getFinance_insurance_extend().getPayment_years())) {
                    tv_card_month.setText(particulars.getFinance_insurance_extend().getPayment_years());
                } else {
                    tv_card_month.setText("--");
                }
                tv_card_month.setTextSize(28f);
                tv_card_title2.setText("");
                if (!TextUtils.isEmpty(particulars.getFinance_insurance_extend().getMid_class())) {
                    tv_card_value1.setText(particulars.getFinance_insurance_extend().getMid_class());
                } else {
                    tv_card_value1.setText("--");
                }


                tv_make.setText("");
                tv_support.setText("");
                tv_product_title.setText("");
                ll_product_tab.setVisibility(View.GONE);
                tv_risk_card_hide.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
                showInvestment();
                break;
            default:
                break;
        }
    }

    /**
     * 投资信息
     */
    private void showInvestment() {
        // Joins every product highlight into one text, each as its title followed by its content,
        // one line per highlight, and adds it to ll_invest as a new full-width TextView. Nothing
        // is added when the list is empty.
        TrdFinance_Insurance_Extend extend = particulars.getFinance_insurance_extend();

        tv_invest.setText("");
        tv_invest.setVisibility(View.VISIBLE);
        if ((extend.getProduct_highlights().size() > 0)) {
            TextView textView = new TextView(activity);
            tzldValue = "";
            for (int i = 0; i < extend.getProduct_highlights().size(); i++) {

                if (i == 0) {
                    tzldValue = tzldValue + extend.getProduct_highlights().get(i).getTitle() + "" + extend.getProduct_highlights().get(i).getContent();
                } else {
                    tzldValue = tzldValue + "\n" + extend.getProduct_highlights().get(i).getTitle() + "" + extend.getProduct_highlights().get(i).getContent();
                }

            }
            textView.setText(tzldValue);
            ll_invest.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void showTopInvestment() {
        // Title and content each become visible only when non-empty; an empty one keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(particulars.getHighlights_title())) {
            tv_invest.setVisibility(View.VISIBLE);
            tv_invest.setText(particulars.getHighlights_title());
        }
        if (!TextUtils.isEmpty(particulars.getHighlights_content())) {
            tv_invest_content.setVisibility(View.VISIBLE);
            String highlightsContent = particulars.getHighlights_content();
            tv_invest_content.setText(highlightsContent.replace(regEx, ""));
        }
    }


    /**
     * Loads the product's basic item and, on a response, opens the poster dialog with the detail
     * url domain, the item and the given poster index. The loader shown first is hidden in
     * onAfter.
     */
    private void getProduct(int position) {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisProductBasicDetail(particulars.getBase_id(), particulars.getProduct_type(), false), new ToastCallback<ProductItem>() {
            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                new ProductPosterDialog(activity, response.getProduct_detail_url_domain(), response, position, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();

            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * The poster list is started for a result with code 11000. On RESULT_OK, its intent_type extra
     * is the poster index to open, or 0 if absent; data must be non-null in that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getProduct(data.getIntExtra("intent_type", 0));
        }
    }

    /**
     * A single ButterKnife handler for the listed views, which switches on the clicked id.
     */
    @OnClick({R.id.tv_extension,
            R.id.ll_extension,
            R.id.tv_make,
            R.id.tv_support,
            R.id.tv_shop,
            R.id.rl_extension,
            R.id.rl_discount,
            R.id.rl_chitchat,
            R.id.rl_management,
            R.id.tv_risk_card_hide,
            R.id.tv_flow_tab1,
            R.id.tv_flow_tab2,
            R.id.tv_flow_tab3,
            R.id.tv_flow_tab4,
            R.id.tv_flow_tab5,
            R.id.tv_relation,
            R.id.tv_hot_more,
            R.id.tv_poster_more,
            R.id.rl_news_info,
            R.id.tv_dynameic_more,
            R.id.iv_close,
            R.id.iv_management})
    public void OnClick(View v) {
        // Clicks before the detail arrives are ignored, because getIntentBundle and every case
        // read particulars.
        if (particulars == null) return;
        // The shared bundle carries product id, base id, types and management fields to whichever
        // screen a case opens.
        Bundle bundle = getIntentBundle();

        switch (v.getId()) {
            case R.id.ll_extension:
            case R.id.tv_extension:
                // Both share buttons open the poster dialog at index 0.
                getProduct(0);
                onStatistics("product_detail:wechat_share_button:click",productId,productId);
                break;
            case R.id.tv_make:
                // Insurance types check whether booking is possible through appPoint. Other types
                // go through checkStatus with flag 0, the booking path.
                if ((particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5"))) {
                    appPoint();
                } else {
                    checkStatus(0, particulars.getStatus());
                }
                break;
            case R.id.tv_shop:
                addStore();
                break;
            case R.id.tv_support:
                bundle.putString("intent_data", particulars.getName());
                // Insurance types go to the plan quota check; other types open client support with
                // the product name.
                if ((particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5"))) {
                    checkCanCreate();
                } else {
                    ActivityNavigator.launchActivity(activity, ClientSupportActivity.class, bundle);
                }
                break;
            case R.id.tv_flow_tab1:
                // The factor and document screens get their bundle from ParticularsCache, the
                // entry stored in reqComplete.
                Bundle bundle1 = ParticularsCache.getInstance().toBundle(particulars);
                ActivityNavigator.launchActivity(activity, ProFactorActivity.class, bundle1);
                break;
            case R.id.tv_flow_tab2:
                bundle.putSerializable("intent_data", particulars.getSales_process());
                ActivityNavigator.launchActivity(activity, ProDealFlowActivity.class, bundle);
                //点击销售流程
                break;
            case R.id.tv_flow_tab3:
                //点击常见问题
                bundle.putSerializable("intent_data", particulars.getFinance_question_list());
                ActivityNavigator.launchActivity(activity, ProAnswerActivity.class, bundle);
                break;

            case R.id.tv_flow_tab4:
                //点击文档资料
                Bundle bundle2 = ParticularsCache.getInstance().toBundle(particulars);
                ActivityNavigator.launchActivity(activity, PrdDocumentActivity.class, bundle2);
                break;
            case R.id.tv_flow_tab5:
                //点击客户评论
                ActivityNavigator.launchActivity(activity, ProComment.class, bundle);
                break;
            case R.id.rl_extension:
                // Insurance opens the commission detail screen. Other types open the commission
                // editor only when a floating commission is supported, with flag 0, so no
                // follow-up action runs after it.
                if ((particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5"))) {//保险
                    ActivityNavigator.launchActivity(activity, CommissionParticular.class, bundle);
                } else {
                    if (particulars.isIs_support_cmn_float()) {
                        //浮动佣金
                        showEditComm(0);
                    }

                }

                break;
            case R.id.rl_management:
                ActivityNavigator.launchActivity(ProOtherInfoActivity.this, TrdManagementActivity.class, bundle);
                break;
            case R.id.tv_relation:
                //联系顾问
                AppUtils.openCustomerService(activity);
                break;
            case R.id.rl_chitchat:
                // Needs a logged-in, verified user and the chat group from initCharDates; any
                // failed check ends the click.
                if (!AppUtils.ensureLoggedIn()) return;
                if (!AppUtils.checkLegalize(activity)) return;
                if (chatGroupListBean == null) return;
                //产品群聊
                ChatGroupNavigator.openChatGroup(activity, chatGroupListBean);
                break;
            case R.id.rl_discount:
                //限时折扣
                disCount();
                break;
            case R.id.rl_news_info://跳转相关资料
                // The product name goes along as intent_extra for the related-material screen.
                bundle.putString("intent_extra", particulars.getName());
                ActivityNavigator.launchActivity(activity, ProMaterialActivity.class, bundle);
                break;
            case R.id.tv_hot_more:
                ActivityNavigator.launchActivity(activity, HotCustomerActivity.class, bundle);
                break;
            case R.id.tv_poster_more:
                //海报更多
                ActivityNavigator.startActivityWithRequest(activity, ProPosterCustomer.class, bundle, 11000);
                break;
            case R.id.iv_setting:
                HomeDialogHelper.showProductSharePopup(activity, v, this.particulars);
                break;
            case R.id.tv_dynameic_more:
                //动态更多
                ActivityNavigator.launchActivity(activity, ProDynamicActivity.class, bundle);
                break;
            case R.id.iv_close:
                // INVISIBLE hides the bubble bar but keeps its space in the layout.
                ll_bottom_hide.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_management:
                ActivityNavigator.launchActivity(activity, ProTrainActivity.class, bundle);
                break;
            case R.id.tv_risk_card_hide:
                // Opens the first required document as a PDF; if there are none, it offers a way
                // to customer service.
                List<TrdInvestment_Required_Documents> listNeedRead = particulars.getInvestment_required_documents();
                if (listNeedRead != null && listNeedRead.size() > 0 ) {
                    TrdInvestment_Required_Documents bean = listNeedRead.get(0);
                    //点击投资必读
                    ActivityNavigator.openPdf(activity, bean.getDocument_name(), bean.getDocument_url(), bean.getFile_type(), bean.getIs_can_share(), true);
                } else {
                    showDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Routes a send or booking action by product status. flag 1 means send to a client; any other
     * value means booking. The inner steps use the showCommHint codes 1 addOrder, 2 addRule and 3
     * sendShare. Example: status "invest", flag 0, type "1" with the remind flag on calls
     * showCommHint(2), whose buttons lead to addRule. The statuses created, offline, soldout and
     * any unknown value only show an alert.
     */
    public void checkStatus(int flag, String status) {
        switch (status) {//产品状态
            case "appointment"://预约
                // Closes any dialog the helper still has open before showing the confirm, so
                // dialogs do not stack.
                DialogHelper.dismissAll(this);
                if (flag == 1) {
                    DialogHelper.confirm("当前产品处于预约状态，是否发送客户？", new ActionHandler() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {
                            // Insurance types skip the commission hint; other types show it only
                            // while the detail's remind flag is set.
                            if ((particulars.getProduct_type().equals("3")) || (particulars.getProduct_type().equals("5"))) {//保险
                                sendShare();
                            } else {
                                if (particulars.isIs_show_cmn_float_edit_remind()) {//浮动提示
                                    showCommHint(3);
                                } else {
                                    sendShare();
                                }
                            }

                        }
                    }).setButtons("", "", "").show();
                } else {
                    DialogHelper.confirm("当前产品处于预约状态，是否进行预约？", new ActionHandler() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                            //录单
                            if ((particulars.getProduct_type().equals("3")) || (particulars.getProduct_type().equals("5"))) {
                                addOrder();
                            } else {
                                if (particulars.isIs_show_cmn_float_edit_remind()) {//浮动提示
                                    showCommHint(1);
                                } else {
                                    addOrder();
                                }
                            }

                        }
                    }).setButtons("", "", "").show();
                }
                break;
            case "created"://产品已创建
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品正在上架准备中，如有需要，请联系客服", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("", "", "").show();
                break;
            // In invest status there is no confirm step: flag 1 shares, and any other flag records
            // through addRule, with the hint inserted first for non-insurance types.
            case "invest":
                if (flag == 1) {
                    if ((particulars.getProduct_type().equals("3")) || (particulars.getProduct_type().equals("5"))) {
                        sendShare();
                    } else {
                        if (particulars.isIs_show_cmn_float_edit_remind()) {//浮动提示
                            showCommHint(3);
                        } else {
                            sendShare();
                        }

                    }
                } else {
                    if ((particulars.getProduct_type().equals("3")) || (particulars.getProduct_type().equals("5"))) {
                        addRule();
                    } else {
                        if (particulars.isIs_show_cmn_float_edit_remind()) {//浮动提示
                            showCommHint(2);
                        } else {
                            addRule();
                        }

                    }
                }
                break;
            case "offline":
                DialogHelper.dismissAll(this);
                DialogHelper.alert("", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("", "", "").show();
                break;
            case "soldout":
                DialogHelper.dismissAll(this);
                DialogHelper.alert("", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("", "", "").show();
                break;
            default:
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品为非在售状态", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("", "", "").show();
                break;
        }

    }

    /**
     * Asks whether to contact support when no required document exists; the confirm's onStop opens
     * customer service.
     */
    public void showDialog() {
        DialogHelper.dismissAll(activity);
        DialogHelper.confirm("当前产品的投资必读未找到", new ActionHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                AppUtils.openCustomerService(activity);
            }
        }).setButtons("", "", "").show();
    }

    /**
     * Loads the product's chat group: the unread count, the group that the chat row opens, and the
     * recent messages for the marquee. It runs next to the five-request load and never touches its
     * flags.
     */
    public void initCharDates() {
        int color = getResources().getColor(R.color.color_33);
        enqueueCall(RetrofitClient.getService(ApiService.class).getIMChatRol(productId, "1"), new ToastCallback<ChatRolInfo>() {
            @Override
            public void onResponse(ChatRolInfo response) {
                super.onResponse(response);
                if (response == null) return;
                // unRead starts as "0", so the check passes and the count from the response is
                // always used.
                String unRead = "0";
                if (!TextUtils.isEmpty(unRead)) {
                    unRead = response.getCount();
                }

                SpanTextBuilder.create()
                        .appendStyled(unRead, ScreenUtils2.dpToPx(18.0F), color)
                        .appendStyled("", ScreenUtils2.dpToPx(13.0F), color)
                        .applyTo(tv_chat_number);

                // The group is built before the message check, so the chat row works even when the
                // marquee is hidden.
                chatGroupListBean = new ChatGroupListBean();
                chatGroupListBean.setId(response.getChat_group_id());
                chatGroupListBean.setChat_group_name(response.getChat_group_name());
                chatGroupListBean.setTopic(response.getTopic());

                ArrayList<ChatInfoList> list = response.getSimple_msg_vo_list();

                // With no recent messages, the marquee is hidden.
                if (list == null || list.size() == 0) {
                    marqueeLin.setVisibility(View.GONE);
                    return;
                }
                marqueeLin.setVisibility(View.VISIBLE);
                //滚动
                MultiItemTypeAdapter<ChatInfoList> adapter = new MultiItemTypeAdapter<>(activity, list);
                adapter.addItemViewDelegate(new MultiDelegateProAdapter(activity));
                adapter.setOnItemClickListener(((position, v) -> onChatClick(position, v)));
                marqueeView.setAdapter(adapter);
            }

            // Marquee taps use the same login and verification checks as the chat row.
            private void onChatClick(int position, View v) {
                if (!AppUtils.ensureLoggedIn()) return;
                if (!AppUtils.checkLegalize(activity)) return;
                ChatGroupNavigator.openChatGroup(activity, chatGroupListBean);
            }
        });
    }

    /**
     * Common extras for screens opened from this one. intent_type is the type from the launching
     * intent, and intent_extra4 is the detail's own type. It reads particulars, so it can only be
     * called after the detail arrived.
     */
    private Bundle getIntentBundle() {
        Bundle bundle = new Bundle();
        //产品ID
        bundle.putString("intent_id", productId);
        //产品BaseID
        bundle.putString("intent_extra1", particulars.getBase_id());
        //产品类型
        bundle.putString("intent_type", productType);
        //管理人
        bundle.putString("intent_extra2", particulars.getManagement_id());
        bundle.putString("intent_extra3", particulars.getManagement_source());
        bundle.putString("intent_extra4", particulars.getProduct_type());


        return bundle;
    }

    /**
     * Toggles the favourite state. The base id goes into storeId, then removal or adding is sent
     * depending on isStore, which flips only after the server answers "true".
     */
    private void addStore() {
        storeId.add(particulars.getBase_id());
        if (isStore) {
            removePrduct();
        } else {
            saveAddProduct();
        }
    }

    /**
     * Sends the collected ids while the loader shows. A "true" result marks the product as a
     * favourite and refreshes the icon; any other result text is shown as a toast. storeId is
     * emptied in onAfter.
     */
    private void saveAddProduct() {
        showLoding("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(map), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                storeId.clear();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    isStore = true;
                    setRefreshIco();
                    showToast("");
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });
    }

    /**
     * Same shape as saveAddProduct but for removal, and without a loader; success sets isStore to
     * false before refreshing the icon.
     */
    public void removePrduct() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(map), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                storeId.clear();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    isStore = false;
                    showToast("");
                    setRefreshIco();
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });
    }

    /**
     * Chooses the favourite or non-favourite icon from isStore.
     */
    private void setRefreshIco() {
        if (isStore) {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_agent, 0, 0);
            tv_shop.setText("");
        } else {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_collect, 0, 0);
            tv_shop.setText("");
        }
    }

    /**
     * Loads the time-limited discount and shows it by show_type. "1" opens a details dialog. "2"
     * opens the H5 page with the share url, title, description and head image as params, but only
     * when an H5 url is present. Any other show type does nothing.
     */
    private void disCount() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getDetailDiscount(particulars.getBase_id()), new ToastCallback<DetDiscount>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(DetDiscount response) {
                super.onResponse(response);
                if (response == null) return;
                if (response.getShow_type().equals("1")) {
                    app.common.DialogHelper.showDiscountDetails(activity, response);
                } else if (response.getShow_type().equals("2")) {
                    onStatistics("discount_product_detail_poster:init:visit",particulars.getId());
                    HashMap<String, String> params = new HashMap<>();

                    params.put("shareUrl", response.getShare_url());
                    params.put("shareTitle", response.getShare_title());
                    params.put("shareDesc", response.getShare_desc());
                    params.put("share_icon", response.getShare_head_image());
                    if (!TextUtils.isEmpty(response.getH5_url())) {
                        ActivityNavigator.openWebPage(activity, 1640, null, response.getH5_url(), params);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the tag row: old tags are removed, then each non-empty string becomes one inflated
     * single-line tag that ends in an ellipsis. A null list counts as empty. The row is made
     * visible only for a non-empty list; otherwise it keeps its current visibility.
     */
    private void setDataTag(ArrayList<String> DataList) {
        if (DataList == null) {
            DataList = new ArrayList<>();
        }
        if (DataList.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
        }
        LayoutInflater mInflater = LayoutInflater.from(activity);
        flowLayout.removeAllViews();
        for (int i = 0; i < DataList.size(); i++) {
            String content = DataList.get(i);
            if (!TextUtils.isEmpty(content)) {
                View mView = mInflater.inflate(R.layout.module_text_pro_details_tag, flowLayout, false);
                TextView mTextView = mView.findViewById(R.id.tv_tag);
                mTextView.setText(DataList.get(i));
                mTextView.setBackgroundResource(R.drawable.module_shape_radius_4);
                mTextView.setTextColor(getResources().getColor(R.color.white));
                mTextView.setTextSize(11);
                mTextView.setLines(1);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                flowLayout.addView(mView);
            }
        }
    }

    /**
     * Asks whether this insurance product can be booked. AppointCallback handles the answer and
     * hides this loader in its onAfter.
     */
    private void appPoint() {
        //立即预约
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).canAppointInsurance(particulars.getId(), particulars.getProduct_type()), new AppointCallback(this));
    }

    /**
     * 存储图片
     */
    final void saveImg(View v) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = ScreenshotUtils.captureView(v);
                    File file = ScreenshotUtils.saveToAlbum(activity, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (file != null) {
                                AppUtils.showToast("图片已保存至本地相册");
                            } else {
                                AppUtils.showToast("");
                            }
                        }
                    });
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 计划书入口
     */
    private void checkCanCreate() {
        // Needs a plan_quote entry in the response. A value above 0 opens plan creation for this
        // product; otherwise an alert shows the add_plan_quote number, and a missing key shows a
        // toast. Example: plan_quote "2" opens CreatePlanActivity, while "0" shows the alert.
        // plan_quote, the management id and the product id are parsed as integers, so they must be
        // numeric.
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPlanQuote(), new ToastCallback<HashMap<String, String>>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(HashMap<String, String> params) {
                super.onResponse(params);
                if (params.containsKey("plan_quote")) {
                    if (Integer.valueOf(params.get("plan_quote")) > 0) {//可以出单
                        Bundle bundle = new Bundle();
                        // The company comes from the management id and description, the product
                        // from the id and name. The premium example file url is copied only when
                        // an insurance extension exists.
                        FFCompany ffCompany = new FFCompany(Integer.valueOf(particulars.getManagement_id()), particulars.getDescription());
                        FFCompanyPro ffCompanyPro = new FFCompanyPro(Integer.valueOf(particulars.getId()), particulars.getName());
                        TrdFinance_Insurance_Extend insuranceExtend = particulars.getFinance_insurance_extend();
                        if (insuranceExtend != null) {
                            ffCompanyPro.setPermium_example_file_url(insuranceExtend.getPermium_example_file_url());
                        }
                        bundle.putInt("intent_type", 3);
                        bundle.putSerializable("intent_data", ffCompany);
                        bundle.putSerializable("intent_extra", ffCompanyPro);
                        ActivityNavigator.launchActivity(activity, CreatePlanActivity.class, bundle);
                    } else {
                        DialogHelper.dismissAll(activity);
                        DialogHelper.alert("您的计划书额度不够\n温馨提示：保单签单时可扩增计划书额度，1张签单=" + params.get("add_plan_quote") + "", new ActionHandler() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }
                        }).setButtons("", "", "").show();
                    }
                } else {
                    AppUtils.showToast("");
                }
            }
        });
    }

    /**
     * 分享
     */
    final void sendShare() {
        // Types "1" and "4" share a web page once a floating commission has been edited, and a
        // mini program card otherwise. Types "3" and "5" always share the mini program card with
        // their own page path. Other types share nothing.
        onStatistics("product_detail:share_button:click",particulars.getId(),particulars.getProduct_type());

        if (particulars.getProduct_type().equals("1") || particulars.getProduct_type().equals("4")) {
            if (particulars.isHas_edit_cnl_product_cmn_float()) {//分享链接
                String url = UrlBuilder.buildProductUrl(particulars.getId(), particulars.getProduct_type());
                WeChatShare.shareWebpage(particulars.getName(), "", R.mipmap.ico_bg_logo, url, "");
            } else {
                String url = UrlBuilder.buildProductUrl(particulars.getId(), particulars.getProduct_type());
                String pagePath = UrlBuilder.buildProductPageUrl("pages/finance_details_page/main", particulars.getId(), particulars.getProduct_type());
                WeChatShare.shareMiniProgramCover(url, pagePath, particulars.getName(), 2, "");
            }
        } else if (particulars.getProduct_type().equals("3") || particulars.getProduct_type().equals("5")) {
            String url = UrlBuilder.buildProductUrl(particulars.getId(), particulars.getProduct_type());
            String pagePath = UrlBuilder.buildProductPageUrl("pages/product_detail/main", particulars.getId(), particulars.getProduct_type());
            WeChatShare.shareMiniProgramCover(url, pagePath, particulars.getName(), 2, "");
        }
    }


    /**
     * 录单
     */
    final void addOrder() {
        // A fresh TrdParticulars carries only id, name, type, investor type and return rate into
        // the bundle. The id extra is 1 here and 2 in addRule; everything else is the same.
        TrdParticulars particulars = new TrdParticulars();
        particulars.setId(this.particulars.getId());
        particulars.setName(this.particulars.getName());
        particulars.setProduct_type(this.particulars.getProduct_type());
        particulars.setInvestor_type(this.particulars.getInvestor_type());
        particulars.setReturn_rate(this.particulars.getReturn_rate());
        Bundle bundle = new Bundle();
        bundle.putInt("id", 1);
        bundle.putSerializable("context", particulars);
        bundle.putString("house_ids", "");
        bundle.putString("ddje", "");
        ActivityNavigator.launchActivity(ProOtherInfoActivity.this, PrdClientAppointmentActivity.class, bundle); //录单
    }

    /**
     * 录备案
     */
    final void addRule() {
        // Identical to addOrder except that the id extra is 2.
        TrdParticulars particulars = new TrdParticulars();
        particulars.setId(this.particulars.getId());
        particulars.setName(this.particulars.getName());
        particulars.setProduct_type(this.particulars.getProduct_type());
        particulars.setInvestor_type(this.particulars.getInvestor_type());
        particulars.setReturn_rate(this.particulars.getReturn_rate());
        Bundle bundle = new Bundle();
        bundle.putInt("id", 2);
        bundle.putSerializable("context", particulars);
        bundle.putString("house_ids", "");
        bundle.putString("ddje", "");
        ActivityNavigator.launchActivity(ProOtherInfoActivity.this, PrdClientAppointmentActivity.class, bundle);//录备案
    }

    /**
     * 浮动佣金
     *
     * @param flag（1:录单2.录备案3.发送客户）
     */
    public void showEditComm(int flag) {
        // Opens the commission editor prefilled with the current floating value and a hint built
        // from the min, max and recommended values. Confirm saves through setCmn; cancel goes
        // straight on with the action for the flag. With flag 0, as rl_extension passes, neither
        // path runs a follow-up.
        final EditCommissionDialog dialog = new EditCommissionDialog(activity, flag);
        String content = String.format(
                getResources().getString(R.string.hint_pro_hint_input), particulars.getCmn_float_min(), particulars.getCmn_float_max(), particulars.getCmn_float_recommended());
        dialog.setHints(particulars.getCmn_float(), content);
        dialog.setListener(new EditCommissionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String s, int flag) {
                setCmn(dialog, s, flag);
            }


            @Override
            public void onCancel() {
                if (flag == 1) {
                    addOrder();
                } else if (flag == 2) {
                    addRule();
                } else if (flag == 3) {
                    sendShare();
                }
            }
        });
        dialog.show();
    }

    //设置浮动佣金
    private void setCmn(Dialog dialogComm, String value, int flag) {
        // Posts the new value with the product id and type. On success the dialog closes and
        // getData reloads the page. The edited flag is set on the current particulars at once, so
        // an immediate sendShare already takes the web page branch; the reloaded detail replaces
        // particulars later.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmn_float", value);
        params.put("product_id", particulars.getId());
        params.put("product_type", particulars.getProduct_type());

        enqueueCall(RetrofitClient.getService(ApiService.class).addCnlProductCmnFloat(params), new ToastCallback<Object>() {

            @Override
            public void onResponse(Object object) {
                super.onResponse(object);
                dialogComm.dismiss();
                getData();// 更改详情
                particulars.setHas_edit_cnl_product_cmn_float(true);
                if (flag == 1) {
                    addOrder();
                } else if (flag == 2) {
                    addRule();
                } else if (flag == 3) {
                    sendShare();
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Shows the hint dialog before an order, filing or share for products whose remind flag is
     * set. The checkbox is a TextView whose selected state flips on each tap, and both buttons
     * read it to decide whether to turn the reminder off. Width is the shorter screen side minus
     * 24dp: for example, 1080px minus 72px at 3x density gives 1008px.
     */
    private void showCommHint(int flag) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_edit_comm_hint);
        dialog.getWindow().setLayout(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(24.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView checkBox = dialog.findViewById(R.id.cb_hint);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(String.format("", particulars.getCmn_float_min(), particulars.getCmn_float_max() + "%"));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                checkBox.setSelected(!checkBox.isSelected());
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new HintCancelClickListener(this, checkBox, dialog, flag));
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new HintSureClickListener(this, checkBox, dialog, flag));
        dialog.show();
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and sets the settings icon on its item.
        getMenuInflater().inflate(R.menu.meun_hint, menu);
        menu.findItem(R.id.menu_hint).setIcon(R.mipmap.module_pro_house_setting1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected menu item opens the product share popup anchored on the toolbar.
        HomeDialogHelper.showProductSharePopup(activity, toolbar, this.particulars);
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops the cache entry that reqComplete stored once the screen is destroyed.
        super.onDestroy();
        //移除缓存
        ParticularsCache.getInstance().remove(particulars);
    }
}
