/*
 * Builds the online-shop home screen: a business-card header, VIP status, sharing and visitor
 * statistics, a four-column grid of shortcut entries and six horizontal product rows, one main row
 * plus one per product type. initView binds the rows to adapters and click handlers first, then
 * fires the card, product, statistics, VIP and shop-status requests. Pull-to-refresh repeats all
 * five requests. Any screen started with request code 11000 reloads the card, products and VIP
 * data when it returns RESULT_OK. Responses fill the vip and cardUser fields, which the click
 * handlers read later, so taps made before those responses arrive are skipped or get no dialog.
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.FinaleValue.ProType;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.dalmevan.itrade_bean.base.CardUserSimple;
import com.dalmevan.itrade_bean.base.OpenVip;
import com.dalmevan.itrade_bean.base.Vip;
import com.prinotor.itrade.adapter.MyShopTopAdapter;
import com.valvivo.itradeent.bean.LineBean;
import com.valvivo.itradeent.bean.StatisticsBean;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.bean.shop.ShopProBean;
import com.valvivo.itradeent.clientmy.MyClientMember;
import com.valvivo.itradeent.clues.ClientCareForActivity;
import com.valvivo.itradeent.clues.CluesChartActivity;
import com.valvivo.itradeent.clues.CluesSumActivity;
import com.valvivo.itradeent.clues.CluesUserActivity;
import com.valvivo.itradeent.clues.MarkeTingActivity;
import com.valvivo.itradeent.home.CardMultiDelegateAdapter;
import com.valvivo.itradeent.my.PosterList;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.product.ProMaterialActivity;
import com.valvivo.itradeent.wxarticle.WxArticleHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;

import app.api.ApiService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.common.ActivityNavigator;
import app.common.DialogHelper;
import app.common.UrlBuilder;

import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.links.ToastHelper;
import app.dialog2.ProductPosterDialog;

import com.gyf.immersionbar.ImmersionBar;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.glide.GlideOptions;

import app.wechat.WeChatShare;

/**
 * 展示名片数据
 * */
public class ShopHomeFragment extends ToolbarFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Latest trial-VIP status from loadVipInfo. It stays null until that request succeeds, and
     * checkVipAccess shows no dialog while it is null.
     */
    public Vip vip;
    /**
     * Dialog type chosen by checkVipAccess. It is kept in a field so the dialog's confirm callback
     * can read it and decide between requesting a trial and opening the VIP web page.
     */
    public int vipDialogType;

    /**
     * Product-detail URL domain taken from the last product overview response through
     * setProductDetailUrlDomain.
     */
    private String productDetailUrlDomain;
    @BindView(R.id.rv_pro)public RecyclerView rv_pro;
    @BindView(R.id.rv_pro_1)public RecyclerView rv_pro_1; // 保险
    @BindView(R.id.rv_pro_2)public RecyclerView rv_pro_2; // 地产
    @BindView(R.id.rv_pro_3)public RecyclerView rv_pro_3; // 移民
    @BindView(R.id.rv_pro_4)public RecyclerView rv_pro_4; // 基金
    @BindView(R.id.rv_pro_5)public RecyclerView rv_pro_5; // 公墓
    @BindView(R.id.mSmartRefreshLayout) public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_card) public LinearLayout ll_card;
    @BindView(R.id.iv_card_head) public ImageView iv_card_head;
    @BindView(R.id.rl_card_info) public RelativeLayout rl_card_info;
    @BindView(R.id.tv_card_name) public TextView tv_card_name;
    @BindView(R.id.tv_card_company) public TextView tv_card_company;
    @BindView(R.id.tv_card_position) public TextView tv_card_position;
    @BindView(R.id.tv_card_address) public TextView tv_card_address;
    @BindView(R.id.tv_card_email) public TextView tv_card_email;
    @BindView(R.id.tv_card_phone) public TextView tv_card_phone;
    @BindView(R.id.rl_vip) public RelativeLayout rl_vip;
    @BindView(R.id.tv_vip_time) public TextView tv_vip_time;
    @BindView(R.id.iv_open_vip) public ImageView iv_open_vip;
    @BindView(R.id.rl_bulletin) public RelativeLayout rl_bulletin;  // 公告栏
    @BindView(R.id.recycle_top) public RecyclerView recycle_top;
    @BindView(R.id.rl_card)public RelativeLayout rl_card; // 名片
    @BindView(R.id.marqueeView)public MarqueeView marqueeView;

    @BindView(R.id.view1) public View view1;
    @BindView(R.id.view3) public View view3;

    @BindView(R.id.tv_today_share)public TextView tv_today_share; // 今日分享量
    @BindView(R.id.tv_today_share_sort)public TextView tv_today_share_sort; // 今日分享量排行
    @BindView(R.id.tv_today_visitors)public TextView tv_today_visitors; // 今日访客量
    @BindView(R.id.tv_today_visitors_sort)public TextView tv_today_visitors_sort; // 今日访客量排行

    @BindView(R.id.tv_today_add_share)public TextView tv_today_add_share; // 今日分享量 增长
    @BindView(R.id.tv_today_add_visitors)public TextView tv_today_add_visitors; // 今日访客量 增长

    @BindView(R.id.tv_sum_visitors)public TextView tv_sum_visitors; // 累计访客量
    @BindView(R.id.tv_sum_visitors_add_sort)public TextView tv_sum_visitors_add_sort; // 累计访客量增长
    @BindView(R.id.tv_sum_visitors_sort)public TextView tv_sum_visitors_sort; // 累计访客量排行

    @BindView(R.id.tv_client_num)public TextView tv_client_num; // 客户数量
    @BindView(R.id.tv_client_num_sort)public TextView tv_client_num_sort; // 客户数量排行

    @BindView(R.id.tv_client_add_num)public TextView tv_client_add_num; // 客户数量增长

    /**
     * Adapter for the main product row rv_pro. The other five adapters each serve the
     * type-specific row they are bound to in initView.
     */
    public ProsShopAdapter mainAdapter;
    public ProsShopAdapter insuranceAdapter;
    public ProsShopAdapter realEstateAdapter;
    public ProsShopAdapter immigrationAdapter;
    public ProsShopAdapter fundAdapter;
    public ProsShopAdapter cemeteryFundAdapter;

    /**
     * Card summary from getCardSummary. The share button reads it and does nothing while it is
     * still null.
     */
    public CardUserSimple cardUser;

    public static ShopHomeFragment newInstance() {
        return new ShopHomeFragment();
    }

    /**
     * Returning true puts the fragment on its lazy-load path, so onFirstVisible and onUserVisible
     * run when the user actually sees the page.
     */
    @Override
    public boolean usesLazyLoad() {
        return true;
    }

    /**
     * Single handler for the statistics labels, the VIP buttons, the share button and each row's
     * "more" and "edit" buttons. Each numbered pair ib_moreN/ib_editN maps to the ProType of row
     * rv_pro_N, and the unnumbered pair passes null to mean the main row.
     */
    @OnClick({R.id.tv_today_share_sort, R.id.tv_today_visitors_sort, R.id.tv_sum_visitors_sort, R.id.tv_client_num_sort,
            R.id.iv_open_vip, R.id.tv_renew, R.id.iv_share,R.id.ll_today_share,R.id.ll_today_visitors,R.id.ll_sum_visitors,R.id.ll_client_num,
      R.id.ib_more,R.id.ib_edit,  R.id.ib_more1,R.id.ib_edit1,R.id.ib_more2,R.id.ib_edit2, R.id.ib_more3,R.id.ib_edit3,
            R.id.ib_more4,R.id.ib_edit4, R.id.ib_more5,R.id.ib_edit5
    })
    public void onClick(View view){
        switch(view.getId()){
            // Renew and open-VIP both lead to the same VIP purchase web page.
            case R.id.tv_renew:
            case R.id.iv_open_vip:
                ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                break;
            case R.id.iv_share:
                trackEvent("shop_page:share_button:click", null);
                // the card summary may not have loaded yet
                if (cardUser != null) {
                    WeChatShare.shareCardWithBackground(activity, cardUser.getName(), rl_card_info);
                }
                break;
            // The four ranking labels only show an explanatory hint; the boolean passed differs
            // between the two "today" labels and the two cumulative ones.
            case R.id.tv_today_share_sort: // 今日分享量
                ToastHelper.showHint(view, "今日分享量实时排行", true);
                break;
            case R.id.tv_today_visitors_sort: // 今日访客量
                ToastHelper.showHint(view, "今日访客量实时排行", true);
                break;
            case R.id.tv_sum_visitors_sort: // 累计访客量
                ToastHelper.showHint(view, "累计访客量实时排行", false);
                break;
            case R.id.tv_client_num_sort: // 客户数量
                ToastHelper.showHint(view, "我的CRM客户数量", false);
                break;
            case R.id.ll_today_share: // 今日分享量列表
                ActivityNavigator.launchClass(activity, CluesSumActivity.class);
                break;
            // Today's visitors and cumulative visitors open the same visitor list.
            case R.id.ll_today_visitors:
            case R.id.ll_sum_visitors:
                ActivityNavigator.launchClass(activity, CluesUserActivity.class);
                break;
            case R.id.ll_client_num:
                // Opens the client list with intent_type 0.
                Bundle ucBundle = new Bundle();
                ucBundle.putInt("intent_type",0);
                ActivityNavigator.launchActivity(activity, MyClientMember.class, ucBundle);
                break;
            case R.id.ib_more:
                openProductListPage(null);
                break;
            case R.id.ib_edit:
                openProductRemovePage(null);
                break;
            case R.id.ib_more1:
                openProductListPage(ProType.INSURANCE);
                break;
            case R.id.ib_edit1:
                openProductRemovePage(ProType.INSURANCE);
                break;
            case R.id.ib_more2:
                openProductListPage(ProType.REAL_ESTATE);
                break;
            case R.id.ib_edit2:
                openProductRemovePage(ProType.REAL_ESTATE);
                break;
            case R.id.ib_more3:
                openProductListPage(ProType.IMMIGRATION);
                break;
            case R.id.ib_edit3:
                openProductRemovePage(ProType.IMMIGRATION);
                break;
            case R.id.ib_more4:
                openProductListPage(ProType.FUND);
                break;
            case R.id.ib_edit4:
                openProductRemovePage(ProType.FUND);
                break;
            case R.id.ib_more5:
                openProductListPage(ProType.CEMETERY_FUND);
                break;
            case R.id.ib_edit5:
                openProductRemovePage(ProType.CEMETERY_FUND);
                break;
        }
    }

    @Override
    public void initView(Bundle v, View view){
        // The base class must set up the toolbar first, because setTitle2 and backButton below
        // depend on it.
        super.initView(v,view);
        setTitle2("网店");

        // The back button appears only when this fragment is hosted as its own page inside
        // FragmentContentActivity. There, a tap finishes that activity.
        if (activity instanceof FragmentContentActivity) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tracking.ClickTracker.trackClick(view);
                    activity.finish();
                }
            });
        }

        trackEvent("shop_page:init:visit",null);
        // Four columns, so the eight shortcut positions handled in onTopItemClick fill two rows.
        recycle_top.setLayoutManager(new GridLayoutManager(activity,4));
        BaseQuickAdapter homepageTopAdapter = new MyShopTopAdapter(activity);
        recycle_top.setAdapter(homepageTopAdapter);
        homepageTopAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            onTopItemClick(adapter,itemView,position);
        });

        // Tapping the card opens the user-tab editor for result 11000, so edits made there reload
        // the card on return.
        rl_card.setOnClickListener(cardView -> {
            openUserTab(cardView);
        });

        rv_pro.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        rv_pro_1.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        rv_pro_2.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        rv_pro_3.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        rv_pro_4.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        rv_pro_5.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));

        // Each adapter gets an "add" footer tagged with its row's ProType (null for the main row)
        // and uses this fragment for both item and child clicks. The adapters must exist before
        // the load calls at the end of initView, because those responses write into them.
        mainAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(mainAdapter, null);
        mainAdapter.setOnItemChildClickListener(this);
        mainAdapter.setOnItemClickListener(this);
        rv_pro.setAdapter(mainAdapter);

        fundAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(fundAdapter, ProType.FUND);
        fundAdapter.setOnItemChildClickListener(this);
        fundAdapter.setOnItemClickListener(this);
        rv_pro_4.setAdapter(fundAdapter);

        cemeteryFundAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(cemeteryFundAdapter, ProType.CEMETERY_FUND);
        cemeteryFundAdapter.setOnItemChildClickListener(this);
        cemeteryFundAdapter.setOnItemClickListener(this);
        rv_pro_5.setAdapter(cemeteryFundAdapter);

        insuranceAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(insuranceAdapter, ProType.INSURANCE);
        insuranceAdapter.setOnItemClickListener(this);
        insuranceAdapter.setOnItemChildClickListener(this);
        rv_pro_1.setAdapter(insuranceAdapter);

        realEstateAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(realEstateAdapter, ProType.REAL_ESTATE);
        realEstateAdapter.setOnItemClickListener(this);
        realEstateAdapter.setOnItemChildClickListener(this);
        rv_pro_2.setAdapter(realEstateAdapter);

        immigrationAdapter = new ProsShopAdapter(activity);
        addFooterAddButton(immigrationAdapter, ProType.IMMIGRATION);
        immigrationAdapter.setOnItemClickListener(this);
        immigrationAdapter.setOnItemChildClickListener(this);
        rv_pro_3.setAdapter(immigrationAdapter);


        // The first item is pushed 8dp right. Every later item, including the add footer and views
        // with no adapter position (-1), gets a -8dp left offset, which pulls it 8dp over its
        // neighbour. The five decorations below apply the same rule to the type rows.
        rv_pro.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = ScreenUtils2.dpToPx(8);
                    } else {
                        outRect.left = -ScreenUtils2.dpToPx(8);
                    }
            }
        });

        rv_pro_1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = ScreenUtils2.dpToPx(8);
                    } else {
                        outRect.left = -ScreenUtils2.dpToPx(8);
                    }
            }
        });

        rv_pro_2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = ScreenUtils2.dpToPx(8);
                    } else {
                        outRect.left = -ScreenUtils2.dpToPx(8);
                    }
            }
        });

        rv_pro_3.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = ScreenUtils2.dpToPx(8);
                    } else {
                        outRect.left = -ScreenUtils2.dpToPx(8);
                    }
            }
        });

        rv_pro_4.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.left = -ScreenUtils2.dpToPx(8);
                }
            }
        });

        rv_pro_5.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.left = -ScreenUtils2.dpToPx(8);
                }
            }
        });

        // Pull-to-refresh reruns the same loads as initView. loadProducts gets false there, so no
        // loading dialog covers the refresh header.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        // Initial load. The five requests are independent and may finish in any order;
        // loadProducts also ends the refresh animation.
        loadCardInfo();
        loadProducts(true);
        loadStatistics();
        loadVipInfo();
        checkHasShop();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The shop-status check runs again every time the page becomes visible, in addition to the
        // call made from initView.
        checkHasShop();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Status bar styling is applied once, on first visibility: dark icons on color_fa, with
        // window insets fitted.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_product;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the plan menu and retitles its single item for previewing the studio.
        inflater.inflate(R.menu.meun_plan, menu);
        menu.findItem(R.id.menu_plan).setTitle("预览工作室");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item opens the WeChat mini program at the visiting-card URL and consumes the
        // event.
        WeChatShare.launchMiniProgram("YOUR_MINI_PROGRAM_ID", UrlBuilder.buildVisitingCardUrl());
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 is the request code every child screen here is started with. Statistics and the
        // shop check are not repeated on return, and a cancelled result reloads nothing.
        if (requestCode == 11000 && resultCode == Activity.RESULT_OK) {
            loadCardInfo();
            loadProducts(true);
            loadVipInfo();
        }
    }

    /**
     * Position is the index in the top shortcut grid. Entries 4 to 6 pass through checkVipAccess
     * and entry 1 through checkLegalize, so a failed check just leaves the user on this page.
     * Entries 0 and 3 both open FragmentContentActivity and differ only in intent_type (2 versus
     * 0).
     */
    private void onTopItemClick(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        switch(position) {
            case R.id.tv_vip_but2:
                if (checkVipAccess()) {
                    ActivityNavigator.launchClass(activity, CluesChartActivity.class);
                }
                break;
            case 0:
                bundle.putInt("intent_type",2);
                ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                break;

            case 1:
                if(AppUtils.checkLegalize(activity)) {
                    ActivityNavigator.launchClass(activity, WxArticleHomeActivity.class);
                }
                break;
            case 2:
                ActivityNavigator.launchClass(activity, PosterList.class);
                break;
            case 3:
                bundle.putInt("intent_type",0);
                ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                break;
            case 4:
                if (checkVipAccess()) {
                    ActivityNavigator.launchClass(activity, MarkeTingActivity.class);
                }
                break;
            case 5:
                if (checkVipAccess()) {
                    ActivityNavigator.launchClass(activity, CluesChartActivity.class);
                }
                break;
            case 6:
                if (checkVipAccess()) {
                    ActivityNavigator.launchClass(activity, ClientCareForActivity.class);
                }
                break;
            case 7:
                ActivityNavigator.launchClass(activity, MyClientMember.class);
                break;
        }
    }

    /**
     * Returns true only when checkLegalize passes and the user is already VIP. A non-VIP user with
     * a loaded vip gets a dialog and a false result, so even a trial granted from the dialog takes
     * effect only on the next tap. If vip is still null, it returns false with no dialog.
     */
    private boolean checkVipAccess() {
        if (!AppUtils.checkLegalize(activity)) {
            return false;
        }
        if (AppUtils.isVip()) {
            return true;
        }
        if (vip == null) {
            return false;
        }
        // When vip reports is_experience, the dialog is of the "open" type and its confirm opens
        // the VIP purchase page. Otherwise it is of the "trial" type and its confirm requests a
        // trial.
        if (vip.isIs_experience()) {
            vipDialogType = DialogHelper.TYPE_OPEN;
        } else {
            vipDialogType = DialogHelper.TYPE_TRIAL;
        }
        DialogHelper.showVipDialog(activity, vipDialogType, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                if (vipDialogType == DialogHelper.TYPE_TRIAL) {
                    request(RetrofitClient.getService(ApiService.class).openExperienceVip(), new ToastCallback<OpenVip>() {
                        @Override
                        public void onResponse(OpenVip response) {
                            super.onResponse(response);
                            // A granted trial shows the VIP strip, stores is_vip in the shared
                            // prefs (which later isVip checks may read) and shows the expiry time
                            // text.
                            if (response.isIs_experience()) {
                                rl_vip.setVisibility(View.VISIBLE);
                                AppUtils.getCollectPrefs().edit().putBoolean("is_vip", true).apply();
                                tv_vip_time.setText(response.getTime());
                            }
                        }
                    });
                } else {
                    ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                }
            }

            @Override
            public void onCancelDismiss() {

            }
        });
        return false;
    }

    /**
     * Adds a clickable "add product" footer to the row and returns it. setHeaderFooterEmpty(true,
     * true) keeps the footer showing even when the row has no products, so an empty category can
     * still be added to.
     */
    private View addFooterAddButton(ProsShopAdapter adapter, ProType type) {
        adapter.setHeaderFooterEmpty(true, true);
        View view = View.inflate(activity, R.layout.layout_foot_shop_add, null);
        // Footer width is 144 scaled by the screen's shorter side over 375, multiplied before
        // dividing so integer division does not lose the fraction. For example, a shorter side of
        // 750 gives 144 * 750 / 375 = 288.
        int dp105 = 144;
        ViewGroup.LayoutParams lp = view.findViewById(R.id.fl_foot).getLayoutParams();
        lp.width = dp105 * ScreenUtils2.getMinScreenSide() / 375;
        adapter.addFooterView(view,0,0);
        view.setOnClickListener(v->onAddProductClick(type, v));
        return view;
    }

    private void onAddProductClick(ProType type, View v) {
        openProductAddPage(type);
    }

    /**
     * Static setter that stores the product overview's detail domain on the given fragment and
     * returns the same string.
     */
    public static String setProductDetailUrlDomain(ShopHomeFragment shopHomeFragment, String product_detail_url_domain) {
        shopHomeFragment.productDetailUrlDomain = product_detail_url_domain;
        return product_detail_url_domain;
    }

    private void loadCardInfo() {
        // Card details come from getCardIndex, keyed by the "id" string from the shared prefs.
        request(RetrofitClient.getService(ApiService.class).getCardIndex(AppUtils.getCollectPrefs().getString("id", "")), new ToastCallback<CardIndex>() {
            @Override
            public void onResponse(CardIndex response) {
                super.onResponse(response);
                Glide.with(activity).load(response.getAvatar()).apply(GlideOptions.circleOptions()).into(iv_card_head);
                tv_card_name.setText(response.getName());
                // When both company and position may be shown, they are joined across the two
                // views. Otherwise the position view is cleared and the company view holds
                // whichever one is allowed: position only gives "" and the position text, and
                // neither gives two empty views.
                if(response.isIs_show_company()&&response.isIs_show_position()) {
                    HomeDialogHelper.setJoinedText(tv_card_company, tv_card_position, response.getCompany(), response.getPosition());
                } else {
                    tv_card_position.setText("");
                    if (response.isIs_show_company()) {
                        tv_card_company.setText(response.getCompany());
                    } else if (response.isIs_show_position()) {
                        tv_card_company.setText(response.getPosition());
                    } else {
                        tv_card_company.setText("");
                    }
                }
                if (!TextUtils.isEmpty(response.getAddress())) {
                    tv_card_address.setText(response.getAddress());
                } else {
                    tv_card_address.setText("");
                }
                if (!TextUtils.isEmpty(response.getEmail())) {
                    tv_card_email.setText(response.getEmail());
                } else {
                    tv_card_email.setText("");
                }
                if (!TextUtils.isEmpty(response.getPhone())) {
                    // The phone line is the area code, a space, then the number. It is filled only
                    // when the phone is non-empty, so a missing area code alone still prints.
                    tv_card_phone.setText(response.getArea_code() + " " + response.getPhone());
                } else {
                    tv_card_phone.setText("");
                }
                // Visibility comes only from the show flags, independent of whether the text above
                // was empty.
                tv_card_email.setVisibility(response.isIs_show_email() ? View.VISIBLE : View.GONE);
                tv_card_phone.setVisibility(response.isIs_show_phone() ? View.VISIBLE : View.GONE);
                tv_card_address.setVisibility(response.isIs_show_address() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });

        // Second, independent request for the card summary. It stores cardUser for sharing and
        // feeds the news marquee.
        request(RetrofitClient.getService(ApiService.class).getCardSummary(), new ToastCallback<CardUserSimple>() {
            @Override
            public void onResponse(CardUserSimple response) {
                super.onResponse(response);
                cardUser = response;
                ArrayList newsList = response.getNews_list();
                // Only a non-empty news list shows view3 and replaces the marquee adapter. A null
                // or empty list leaves both as they were from the last load.
                if (newsList != null && newsList.size() > 0) {
                    view3.setVisibility(View.VISIBLE);

                    MultiItemTypeAdapter markAdapter = new MultiItemTypeAdapter<>(activity, newsList);
                    markAdapter.addItemViewDelegate(new CardMultiDelegateAdapter(activity));
                    marqueeView.setAdapter(markAdapter);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    private void checkHasShop() {
        // Shows the open-shop dialog whenever the channel status reports has_shop. The check runs
        // from initView, refresh and every onUserVisible.
        request(RetrofitClient.getService(ApiService.class).getChannelOnlineShow(), new ToastCallback<LineBean>() {
            @Override
            public void onResponse(LineBean response) {
                super.onResponse(response);
                if(response.isHas_shop()) {
                    DialogHelper.showOpenShopDialog(activity, ShopHomeFragment.this);
                }
            }
        });
    }

    private void openUserTab(View v) {
        // Passes no extras. Request code 11000 makes onActivityResult reload on RESULT_OK.
        ActivityNavigator.startFragmentActivityForResult(this, ShopUserTabActivity.class,  null, 11000);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCardInfo();
        loadProducts(false);
        loadStatistics();
        loadVipInfo();
        checkHasShop();
    }

    /**
     * showLoading is true only for the first load and for returns from child screens. onAfter
     * finishes the refresh animation in every case and hides the dialog only if it was shown.
     */
    private void loadProducts(boolean showLoading) {
        if (showLoading) {
            showLoading("");
        }
        request(RetrofitClient.getService(ApiService.class).getSTradeSelectedOverview(), new ToastCallback<ShopProBean>() {
            @Override
            public void onResponse(ShopProBean response) {
                super.onResponse(response);
                // Each row is replaced from its own response list: main, found to fund,
                // public_fund to cemetery fund, insurance, immigrant to immigration and estate to
                // real estate.
                setProductDetailUrlDomain(ShopHomeFragment.this, response.getProduct_detail_url_domain());
                mainAdapter.setNewData(response.getMain_list());
                fundAdapter.setNewData(response.getFound_list());
                cemeteryFundAdapter.setNewData(response.getPublic_fund_list());
                insuranceAdapter.setNewData(response.getInsurance_list());
                immigrationAdapter.setNewData(response.getImmigrant_list());
                realEstateAdapter.setNewData(response.getEstate_list());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mSmartRefreshLayout.finishRefresh();
                if (showLoading) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Opens the product list page in browse mode (intent_extra false) for the given type.
     * intent_extra1 is true only for the main row, where proType is null.
     */
    private void openProductListPage(ProType proType) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", false);
        bundle.putSerializable("intent_data", proType);
        bundle.putBoolean("intent_extra1", proType == null);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11000);
    }

    /**
     * Here the ProType is stored under intent_type, and intent_extra flags the main row (null
     * type).
     */
    private void openProductRemovePage(ProType proType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_type", proType);
        bundle.putBoolean("intent_extra", proType == null);
        ActivityNavigator.startFragmentActivityForResult(this, ProRemoveActivity.class, bundle, 11000);
    }

    /**
     * Same page and keys as openProductListPage, but with intent_extra true for add mode and a
     * second flag, intent_extra2, also marking the main row.
     */
    private void openProductAddPage(ProType proType) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", true);
        bundle.putSerializable("intent_data", proType);
        bundle.putBoolean("intent_extra1", proType == null);
        bundle.putBoolean("intent_extra2", proType == null);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11000);
    }

    private void loadStatistics() {
        request(RetrofitClient.getService(ApiService.class).getAdvisorShareStatistics(), new ToastCallback<StatisticsBean>() {
            @Override
            public void onResponse(StatisticsBean response) {
                super.onResponse(response);
                // Percentages are shown after the prefix 超过. Daily growth labels for today's
                // shares and visitors are always hidden, while cumulative visitors and clients
                // show "+" with the day's increase.
                tv_today_share.setText(String.valueOf(response.getToday_share_count()));
                tv_today_add_share.setVisibility(View.GONE);
                tv_today_share_sort.setText("超过" + response.getPass_share_percent());

                tv_today_visitors.setText(String.valueOf(response.getToday_uv()));
                tv_today_add_visitors.setVisibility(View.GONE);
                tv_today_visitors_sort.setText("超过" + response.getPass_today_uv_percent());

                tv_sum_visitors.setText(String.valueOf(response.getTotal_uv()));
                tv_sum_visitors_add_sort.setText("+" + response.getDay_add_uv());
                tv_sum_visitors_sort.setText("超过" + response.getPass_total_uv_percent());

                tv_client_num.setText(String.valueOf(response.getBuild_archives_count()));
                tv_client_add_num.setText("+" + response.getDay_add_archives_count());
                tv_client_num_sort.setText("超过" + response.getPass_build_archives_count_percent());
            }
        });
    }

    private void loadVipInfo() {
        // The VIP strip, open-VIP button, view1 and card background are set from the locally
        // cached VIP flag at once, before any network reply. The request below only refreshes vip
        // and the expiry text.
        rl_vip.setVisibility(AppUtils.isVip()? View.VISIBLE : View.GONE);
        iv_open_vip.setVisibility(AppUtils.isVip()? View.GONE : View.VISIBLE);
        view1.setVisibility(AppUtils.isVip()? View.GONE : View.VISIBLE);
        ll_card.setBackgroundResource(AppUtils.isVip()? R.mipmap.module_card_bgvip : R.mipmap.module_card_bg);
        request(RetrofitClient.getService(ApiService.class).checkExperienceVip(), new ToastCallback<Vip>() {
            @Override
            public void onResponse(Vip response) {
                super.onResponse(response);
                vip = response;
                if (response != null) {
                    tv_vip_time.setText(response.getTime());
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks come from any of the six rows; the adapter passed in tells which row's item
        // was tapped.
        ProductItem item = ((ProsShopAdapter) adapter).getItem(position);
        if (view.getId() == R.id.tv_item_wx) {
            trackEventWithParams("shop_prd_item:wechat_share_button:click", item.getProduct_id(), item.getProduct_type());
            showProductShareDialog(item);
        } else if (view.getId() == R.id.tv_item_order) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_type", item.getProduct_type());
            bundle.putString("intent_id", item.getProduct_id());
            bundle.putString("intent_extra", item.getProduct_name());
            ActivityNavigator.launchActivity(activity, ProMaterialActivity.class, bundle);
        }
    }

    /**
     * Fetches the product's basic detail before building the poster. The loading dialog is hidden
     * on error, failure and success alike, so no outcome leaves it on screen.
     */
    private void showProductShareDialog(ProductItem data) {
        showLoading("");
        request(RetrofitClient.getService(ApiService.class).getAdvisProductBasicDetail(data.getId(), data.getProduct_type(), false), new ToastCallback<ProductItem>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                hideLoading();
            }

            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                hideLoading();
                // The poster uses the domain from this detail response, not the stored
                // productDetailUrlDomain.
                ProductPosterDialog dialog = new ProductPosterDialog(activity, response.getProduct_detail_url_domain(), response, 1633);
                dialog.show();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens product detail with request code 11000, so returning with RESULT_OK reloads the
        // rows.
        ProductItem item = (ProductItem) adapter.getItem(position);
        ActivityNavigator.openProductDetailFragment(this, item.getId(), item.getJump_type(), item.getProduct_id(), item.getProduct_type(), 11000);
    }
}
