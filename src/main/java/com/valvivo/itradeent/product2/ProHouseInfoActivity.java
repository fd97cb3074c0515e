/*
 * Shows a product detail page built from one detail request and five follow-up requests, which
 * start only after the detail arrives. Each request sets its own flag and calls reqComplete, and
 * that method renders every section and rebuilds the tabs once all six have finished. The tabs and
 * the scroll position stay in step through the tabView list and the view tags. Actions pass
 * through checkStatus and, when the entity asks for it, a reminder dialog whose listener classes
 * call back into addOrder, addRule, sendShare and showEditComm.
 */
package com.valvivo.itradeent.product2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.TrdAptatment;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.valvivo.itradeent.adapter.banner.NumIndicator;
import com.valvivo.itradeent.bean.BannerBean;
import com.valvivo.itradeent.bean.BubbleBean;
import com.valvivo.itradeent.bean.DetDiscount;
import com.valvivo.itradeent.bean.ProDynamic;
import com.valvivo.itradeent.bean.ProPoster;
import com.valvivo.itradeent.bean.ProPosterBean;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.home.MultiDelegateBubbleAdapter;
import com.valvivo.itradeent.home.MultiDelegateProAdapter;
import com.valvivo.itradeent.product.MapArrdss;
import com.valvivo.itradeent.product.ProMaterialActivity;
import com.valvivo.itradeent.product.ProTrainActivity;
import com.valvivo.itradeent.product.TrdManagementActivity;
import com.valvivo.itradeent.product.TrdSelectHouse;
import com.valvivo.itradeent.widget.BannerVideo;
import com.xj.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import dialog.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;

import banner.MixedBannerAdapter;
import banner.VideoBannerHolder;

import app.ui.callback.ActionHandler;

import chat.ChatGroupNavigator;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;

import app.dialog2.EditCommissionDialog;
import app.dialog2.PhotoPreviewDialog;
import app.dialog2.ProductPosterDialog;

import app.media.HomeDialogHelper;
import app.media.ParticularsCache;

import app.glide.GlideOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ScreenUtils2;

import com.gyf.immersionbar.ImmersionBar;

import app.links.AppUtils;

import tracking.ClickTracker;

import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

@Route(path = "/app/ProHouseInfoActivity")
public class ProHouseInfoActivity extends BaseActivity {
    @BindView(R.id.iv_is_video)
    public ImageView iv_is_video;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.bubble_marqueeView)
    public MarqueeView bubble_marqueeView;
    @BindView(R.id.tv_chat_number)
    public TextView tv_chat_number;
    @BindView(R.id.tv_product_name)
    public TextView tv_product_name;
    @BindView(R.id.tv_product_address)
    public TextView tv_product_address;
    @BindView(R.id.fl_layout)
    public LinearLayout flowLayout;
    @BindView(R.id.tv_product_prices)
    public TextView tv_product_prices;
    @BindView(R.id.tv_product_payment)
    public TextView tv_product_payment;
    @BindView(R.id.tv_product_year_payment)
    public TextView tv_product_year_payment;
    @BindView(R.id.tv_product_year_rental)
    public TextView tv_product_year_rental;
    @BindView(R.id.btn_back)
    public Button btn_back;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.rl_pro_info)
    public RelativeLayout rl_pro_info;
    @BindView(R.id.iv_management)
    public LinearLayout iv_management;
    @BindView(R.id.iv_management_logo)
    public ImageView iv_management_logo;
    @BindView(R.id.tv_management_name)
    public TextView tv_management_name;
    @BindView(R.id.tv_product_content)
    public TextView tv_product_content;
    @BindView(prinotor.com.admini.ittade.R.id.view1)
    public View view1;
    @BindView(R.id.tv_product_info1)
    public TextView tv_product_info1;
    @BindView(R.id.tv_product_info2)
    public TextView tv_product_info2;
    @BindView(R.id.tv_product_info3)
    public TextView tv_product_info3;
    @BindView(R.id.tv_product_info4)
    public TextView tv_product_info4;
    @BindView(R.id.tv_product_info5)
    public TextView tv_product_info5;
    @BindView(R.id.tv_product_info6)
    public TextView tv_product_info6;
    @BindView(R.id.iv_address)
    public ImageView iv_address;
    @BindView(R.id.rl_address)
    public RelativeLayout rl_address;
    @BindView(R.id.ll_dynameic)
    public LinearLayout ll_dynameic;
    @BindView(R.id.ll_acquisition)
    public LinearLayout ll_acquisition;
    @BindView(R.id.rl_house)
    public RelativeLayout rl_house;
    @BindView(R.id.ll_product_tab)
    public LinearLayout ll_product_tab;
    @BindView(R.id.reclcyDynameic)
    public RecyclerView reclcyDynameic;
    @BindView(R.id.reclcyposter)
    public RecyclerView reclcyposter;
    @BindView(R.id.mReclcy_house)
    public RecyclerView mReclcy_house;
    @BindView(R.id.reclcyAcquisition)
    public RecyclerView reclcyAcquisition;
    @BindView(R.id.scrollview)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_shop)
    public TextView tv_shop;
    @BindView(R.id.ll_discount)
    public LinearLayout ll_discount;
    @BindView(R.id.ll_bottom_hide)
    public LinearLayout ll_bottom_hide;
    @BindView(R.id.ll_bot_poster)
    public LinearLayout ll_bot_poster;
    @BindView(R.id.marqueeLin)
    public LinearLayout marqueeLin;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.ll_pro_doc)
    public LinearLayout ll_pro_doc;
    @BindView(R.id.rl_basic)
    public RelativeLayout rl_basic;
    @BindView(R.id.rl_news_info)
    public RelativeLayout rl_news_info;
    /**
     * The loaded product detail. It is null until getProductDetail responds, and the reminder
     * listeners and callbacks read and change it directly.
     */
    public TrdParticulars entity;
    private String productId;
    private HomeHotLIst<List<TrdAptatment>> hotLIst;
    private HomeHotLIst<List<HomeCircle>> homeHotLIst;
    private ProDynamic proDynamic;
    /**
     * Completion flags for the six requests: 1 is the detail, 2 to 6 are the follow-ups sent by
     * netData. Each is set in onAfter, not in onResponse, and getDate clears them all before a
     * reload.
     */
    private boolean isRequest1 = false;
    private boolean isRequest2 = false;
    private boolean isRequest3 = false;
    private boolean isRequest4 = false;
    private boolean isRequest5 = false;
    private boolean isRequest6 = false;
    public BaseAdapter<TrdAptatment> baseAdapter;
    public ArrayList<ProPoster> proPosters;
    /**
     * Image URLs in the same order as baseAdapter's data, used by the photo preview. It stays null
     * until reqComplete renders the apartment list.
     */
    private ArrayList<String> arrayList = null;
    /**
     * Whether the product is in the user's shop. It picks between removing and adding in addStore
     * and picks the tv_shop icon.
     */
    private boolean isStore;
    /**
     * Holds address_long and address_lat parsed from map_json, which is passed whole to the map
     * screen.
     */
    public HashMap<String, String> map = new HashMap<>();
    /**
     * Ids sent by the shop add and remove requests. Each request's onAfter clears it.
     */
    public ArrayList<String> storeId = new ArrayList<>();
    /**
     * Section flags set in reqComplete. tablayout gives a section a tab and makes it visible only
     * when its flag is true.
     */
    private boolean isAddress = false;
    private boolean isHoure = false;
    private boolean isDynameic = false;
    private boolean isAcquisition = false;
    private boolean isPoster = false;
    public ProDynamicBaseAdapter dynamicBaseAdapter;
    public ProAcquisitionBaseAdapter acquisitionBaseAdapter;
    public PosterBaseAdapter posterBaseAdapter;
    private BubbleBean bubbleBean;
    /**
     * Video player taken from the banner the first time a video page is selected.
     */
    public BannerVideo video;
    /**
     * Section views in tab order, so the tab at position i scrolls to tabView.get(i), and
     * scrollChange selects tab i for section i.
     */
    public ArrayList<View> tabView;
    private String productType;
    /**
     * Built by initCharDates. The chat entry in onClick does nothing while it is null.
     */
    public ChatGroupListBean chatGroupListBean = null;


    @Override
    public int getLayout() {
        return R.layout.activity_product_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are reused by the detail requests and forwarded to child screens through
        // getIntentBundle.
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");

        onStatistics("product_detail:init:visit", productId, productType);
        // Ties the banner's autoplay to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // The adapters must exist before getDate, because reqComplete fills them when the requests
        // finish.
        mReclcy();
        getDate();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // entity is null here if the detail never loaded.
        ParticularsCache.getInstance().remove(entity);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text over a transparent status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
    }

    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<TrdAptatment> data = baseAdapter.getData();
        // The preview opens only when the image list matches the adapter data one to one, so
        // position points to the same apartment in both lists.
        if (arrayList != null && arrayList.size() == data.size()) {
            new PhotoPreviewDialog(activity).setImages(arrayList, position).show();
        }
    }

    private void onAcquisitionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fires on a child-view click, and shares the tapped article with its own share info and
        // id.
        HomeCircle item = acquisitionBaseAdapter.getData().get(position);
        WeChatShare2.showProductShareDialog(activity, item.getShare_info(), item.getId(), WeChatShare2.ITEM_PRODUCT_DETAIL);
    }

    private void mReclcy() {
        mReclcy_house.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        reclcyAcquisition.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        reclcyposter.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        reclcyDynameic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        baseAdapter = new BaseAdapter<TrdAptatment>(activity, R.layout.module_reclcy_item_product_house, new ArrayList(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, TrdAptatment item) {
                // The row text is the name, a space, the area, then the amount as parsed by
                // parseIntSafe.
                helper.setText(R.id.tv_house_content, item.getName() + " " + item.getArea() + "" + AppUtils.parseIntSafe(item.getAmount()) + "");
                ImageView iv_house_img = helper.getView(R.id.iv_house_img);
                Glide.with(mContext).load(item.getImage())
                        .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(8)))
                        .into(iv_house_img);
            }
        };
        baseAdapter.setOnItemClickListener((adapter, view, position) -> onHouseItemClick(adapter, view, position));
        mReclcy_house.setAdapter(baseAdapter);

        acquisitionBaseAdapter = new ProAcquisitionBaseAdapter(activity);
        reclcyAcquisition.setAdapter(acquisitionBaseAdapter);
        acquisitionBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> onAcquisitionItemClick(adapter, view, position));
        // The first card gets an 8dp left inset, and each later card gets -8dp, which pulls it 8dp
        // left over the card before it.
        reclcyAcquisition.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int i = parent.getChildAdapterPosition(view);
                if (i == 0) {
                    outRect.left = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.left = -ScreenUtils2.dpToPx(8);
                }
            }
        });
        //获客海报
        posterBaseAdapter = new PosterBaseAdapter(activity);
        reclcyposter.setAdapter(posterBaseAdapter);
        // Leaves a 16dp gap after each poster card.
        reclcyposter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = ScreenUtils2.dpToPx(16);
            }
        });
        posterBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is passed as the poster dialog's type.
                getProduct(position);

            }
        });
        dynamicBaseAdapter = new ProDynamicBaseAdapter(activity);
        reclcyDynameic.setAdapter(dynamicBaseAdapter);
        // Leaves 10dp under each dynamic item. reqComplete puts only the first dynamic entry into
        // this adapter.
        reclcyDynameic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(10);

            }
        });

    }

    /**
     * Sends the five follow-up requests together. It runs only from the detail response because
     * three of them need entity.getBase_id(). Each callback only stores its result and sets its
     * flag, and all rendering waits for reqComplete.
     */
    private void netData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getApratmnetList(productId), new ToastCallback<HomeHotLIst<List<TrdAptatment>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<TrdAptatment>> list) {
                super.onResponse(list);
                hotLIst = list;

            }

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest2 = true;
                reqComplete();
            }
        });
        // Asks for page 1 with 10 items. Only the first entry is shown here.
        enqueueCall(RetrofitClient.getService(ApiService.class).getDynamicList(entity.getBase_id(), 1, 10), new ToastCallback<ProDynamic>() {
            @Override
            public void onResponse(ProDynamic list) {
                super.onResponse(list);
                proDynamic = list;

            }

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest3 = true;
                reqComplete();

            }
        });
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductArticleList(productType, productId, 1, 10), new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<HomeCircle>> list) {
                super.onResponse(list);
                homeHotLIst = list;

            }

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest4 = true;
                reqComplete();

            }
        });
        // Keeps only the finance poster list from the response, which reqComplete turns into
        // PosterItem rows.
        enqueueCall(RetrofitClient.getService(ApiService.class).getPostList(entity.getBase_id()), new ToastCallback<ProPosterBean>() {
            @Override
            public void onResponse(ProPosterBean bean) {
                super.onResponse(bean);
                proPosters = bean.getFinance_poster_list();

            }

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest5 = true;
                reqComplete();

            }
        });
        enqueueCall(RetrofitClient.getService(ApiService.class).getBubble(entity.getBase_id()), new ToastCallback<BubbleBean>() {
            @Override
            public void onResponse(BubbleBean res) {
                super.onResponse(res);
                bubbleBean = res;

            }

            @Override
            public void onAfter() {
                super.onAfter();
                isRequest6 = true;
                reqComplete();

            }
        });


    }

    /**
     * Clearing all six flags first means that a reload, such as the one setCmn starts after a
     * commission change, waits again for every request before reqComplete renders.
     */
    private void getDate() {
        showLoding("");
        isRequest1 = isRequest2 = isRequest3 = isRequest4 = isRequest5 = isRequest6 = false;
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductDetail(productId, productType), new ToastCallback<TrdParticulars>() {
            @Override
            public void onResponse(TrdParticulars res) {
                super.onResponse(res);
                entity = res;
                // The follow-ups start only on a successful detail response. Without one, flags 2
                // to 6 stay false and reqComplete never renders.
                netData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The spinner hides when the detail call ends, while the follow-ups may still be
                // running.
                hide();
                isRequest1 = true;
                reqComplete();
            }
        });

    }

    /**
     * Called after each request ends. The outer check makes the body run once per load, when the
     * last of the six finishes, in whatever order they arrive.
     */
    public void reqComplete() {
        if (isRequest1 && isRequest2 && isRequest3 && isRequest4 && isRequest5 && isRequest6) {
            if (isRequest1 && entity != null) {
                // Shop state is read from the fresh entity before the icon is drawn.
                isStore = entity.isIs_add_to_shop();
                setRefreshIco();
                // Caching the entity lets the article and document tabs in onClick build their
                // bundles through ParticularsCache.toBundle.
                ParticularsCache.getInstance().put(entity);
                setDateValue();
                // Starts one more request, for chat info, which is not part of the six flags.
                initCharDates();
                try {
                    // The address tab appears only when map_json gives both a non-empty longitude
                    // and latitude. If the JSON does not parse, the exception is caught, isAddress
                    // is left as it was and map gets no new values.
                    String mapJson = entity.getMap_json();
                    JSONObject json = new JSONObject(mapJson);
                    String address_long = json.optString("address_long");
                    String address_lat = json.optString("address_lat");
                    map.put("address_long", address_long);
                    map.put("address_lat", address_lat);
                    if (!TextUtils.isEmpty(address_long) && !TextUtils.isEmpty(address_lat)) {
                        isAddress = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isRequest2 && hotLIst != null) {
                List<TrdAptatment> list = hotLIst.getList();
                // An empty apartment list still resets the adapter but adds no tab.
                if (list.size() > 0) {
                    isHoure = true;
                }
                baseAdapter.setNewData(list);
                // Rebuilt in the adapter's order so that onHouseItemClick's size check matches.
                arrayList = new ArrayList<>();
                for (TrdAptatment item : list) {
                    arrayList.add(item.getImage());
                }
            }
            if (isRequest3 && proDynamic != null) {
                ArrayList dynamic_list = proDynamic.getFinance_dynamic_list();
                ArrayList dynamicLists = new ArrayList<>();
                // Only the first dynamic entry is shown on this page. The "more" link opens
                // ProDynamicActivity for the rest.
                if (dynamic_list != null && dynamic_list.size() > 0) {
                    isDynameic = true;
                    dynamicLists.add(dynamic_list.get(0));
                    dynamicBaseAdapter.setNewData(dynamicLists);
                }
            }
            if (isRequest4 && homeHotLIst != null) {
                List<HomeCircle> list = homeHotLIst.getList();
                if (list.size() > 0) {
                    isAcquisition = true;
                }
                acquisitionBaseAdapter.setNewData(list);
            }

            if (isRequest5 && proPosters != null) {
                // Each poster becomes a TYPE_POSTER item with its title, image and share count.
                ArrayList<PosterBaseAdapter.PosterItem> posterL = new ArrayList<>();
                if (proPosters != null && proPosters.size() > 0) {
                    isPoster = true;
                }
                for (int i = 0; i < proPosters.size(); i++) {
                    ProPoster proPoster = proPosters.get(i);
                    posterL.add(new PosterBaseAdapter.PosterItem(proPoster.getTitle(), proPoster.getPoster_image(), proPoster.getShare_count(), PosterBaseAdapter.TYPE_POSTER));
                }
                posterBaseAdapter.setNewData(posterL);
            }
            if (isRequest6 && bubbleBean != null) {
                ArrayList list = bubbleBean.getBubble_list();
                // The bubble strip is hidden when the list is null or empty, and the marquee
                // adapter is set only when the list has items.
                ll_bottom_hide.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
                if (list != null && list.size() > 0) {
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(activity, list);
                    adapter.addItemViewDelegate(new MultiDelegateBubbleAdapter(activity));
                    bubble_marqueeView.setAdapter(adapter);
                }
            }
            // Tabs are rebuilt last because they depend on the section flags set above.
            tablayout();
        }
    }

    /**
     * One handler for all the listed views.
     */
    @OnClick({
            R.id.iv_setting, R.id.iv_management, R.id.rl_address, R.id.rl_news_info, R.id.tv_hot_more, R.id.tv_product_more, R.id.tv_support, R.id.tv_relation, R.id.tv_make, R.id.tv_shop, R.id.rl_discount, R.id.tv_poster_more, R.id.rl_management,
            R.id.tv_flow_tab1, R.id.tv_flow_tab2, R.id.tv_flow_tab3, R.id.tv_flow_tab4, R.id.tv_flow_tab5, R.id.iv_close, R.id.tv_product_address, R.id.tv_dynameic_more, R.id.rl_chitchat, R.id.ll_extension, R.id.tv_extension})
    public void onClick(View v) {
        // The handler returns early until the detail has loaded, because most branches read entity
        // and getIntentBundle needs it.
        if (entity == null) return;
        Bundle bundle = getIntentBundle();
        int id = v.getId();
        if (id == R.id.iv_close) {
            // INVISIBLE keeps the bubble strip's space in the layout instead of collapsing it.
            ll_bottom_hide.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_management) {
            ActivityNavigator.launchActivity(activity, ProTrainActivity.class, bundle);
        } else if (id == R.id.rl_management) {
            ActivityNavigator.launchActivity(this, TrdManagementActivity.class, bundle);
        } else if (id == R.id.rl_address) {
            bundle.putSerializable("intent_data", map);
            ActivityNavigator.launchActivity(activity, MapArrdss.class, bundle);
        } else if (id == R.id.ll_extension || id == R.id.tv_extension) {
            // Counted as a share click, then opens the poster dialog with type 0.
            onStatistics("product_detail:wechat_share_button:click", productId, productId);
            getProduct(0);
        } else if (id == R.id.tv_product_more) {
            bundle.putSerializable("intent_data", entity.getFinance_estate_desc());
            bundle.putString("intent_extra", entity.getName());
            ActivityNavigator.launchActivity(activity, ProDetails.class, bundle);
        } else if (id == R.id.tv_shop) {
            addStore();
        } else if (id == R.id.tv_make) {
            // tv_make passes type 0, so checkStatus takes its non-share branches: booking for an
            // appointment, rules for invest.
            checkStatus(0, entity.getStatus());
        } else if (id == R.id.rl_discount) {
            disCount();
        } else if (id == R.id.tv_relation) {
            AppUtils.openCustomerService(activity);
        } else if (id == R.id.tv_support) {
            bundle.putString("intent_data", entity.getName());
            ActivityNavigator.launchActivity(activity, ClientSupportActivity.class, bundle);
        } else if (id == R.id.rl_news_info) {
            bundle.putString("intent_extra", entity.getName());
            ActivityNavigator.launchActivity(activity, ProMaterialActivity.class, bundle);
        } else if (id == R.id.tv_hot_more) {
            ActivityNavigator.launchActivity(activity, HotCustomerActivity.class, bundle);
        } else if (id == R.id.tv_dynameic_more) {
            // Request code 11000. onActivityResult does not check the code and reopens the poster
            // dialog on any RESULT_OK.
            ActivityNavigator.startActivityWithRequest(activity, ProDynamicActivity.class, bundle, 11000);

        } else if (id == R.id.tv_poster_more) {
            ActivityNavigator.startActivityWithRequest(activity, ProPosterCustomer.class, bundle, 11000);
        } else if (id == R.id.iv_setting) {
            HomeDialogHelper.showProductSharePopup(activity, v, entity);
        } else if (id == R.id.tv_flow_tab1) {
            // The article and document tabs take their bundle from ParticularsCache, not from
            // getIntentBundle.
            Bundle bundle1 = ParticularsCache.getInstance().toBundle(entity);
            ActivityNavigator.launchActivity(activity, ProArticleActivity.class, bundle1);

        } else if (id == R.id.tv_flow_tab2) {
            bundle.putSerializable("intent_data", entity.getSales_process());
            ActivityNavigator.launchActivity(activity, ProDealFlowActivity.class, bundle);
        } else if (id == R.id.tv_flow_tab3) {
            bundle.putSerializable("intent_data", entity.getFinance_question_list());
            ActivityNavigator.launchActivity(activity, ProAnswerActivity.class, bundle);
        } else if (id == R.id.tv_flow_tab4) {
            Bundle bundle1 = ParticularsCache.getInstance().toBundle(entity);
            ActivityNavigator.launchActivity(activity, PrdDocumentActivity.class, bundle1);
        } else if (id == R.id.tv_flow_tab5) {
            ActivityNavigator.launchActivity(activity, ProComment.class, bundle);

        } else if (id == R.id.rl_chitchat) {
            // Chat needs a logged-in, legalized user and the group built by initCharDates.
            if (!AppUtils.ensureLoggedIn()) return;
            if (!AppUtils.checkLegalize(activity)) {
                return;
            }
            if (chatGroupListBean == null) return;
            ChatGroupNavigator.openGroup(activity, chatGroupListBean);
        } else if (id == R.id.tv_product_address) {
            // Opens the commission editor with type 0, so its cancel runs no follow-up action.
            if (entity.isIs_support_cmn_float()) {
                showEditComm(0);
            }
        }
    }

    //编辑佣金
    public void showEditComm(int type) {
        // The editor is prefilled with the current float, and its hint is formatted from the
        // minimum, maximum and recommended values. Confirm saves through setCmn with the type the
        // dialog reports back. Cancel runs the action for the outer type without saving. Type 0
        // means no follow-up.
        EditCommissionDialog dialog = new EditCommissionDialog(activity, type);
        String hint = String.format(getResources().getString(R.string.hint_pro_hint_input), entity.getCmn_float_min(), entity.getCmn_float_max(), entity.getCmn_float_recommended());
        dialog.setHints(entity.getCmn_float(), hint);
        dialog.setListener(new EditCommissionDialog.OnConfirmListener() {

            @Override
            public void onConfirm(String comm, int type) {
                setCmn(dialog, comm, type);
            }

            @Override
            public void onCancel() {
                if (type == 1) {
                    addOrder();
                } else if (type == 2) {
                    addRule();
                } else if (type == 3) {
                    sendShare();
                }
            }
        });
        dialog.show();
    }


    //添加佣金
    private void setCmn(Dialog dialog, String comm, int type) {
        // Posts the new float with the product id and type. A local map is used so the activity's
        // address map is left untouched.
        HashMap<String, String> map = new HashMap<>();
        map.put("cmn_float", comm);
        map.put("product_id", entity.getId());
        map.put("product_type", entity.getProduct_type());
        enqueueCall(RetrofitClient.getService(ApiService.class).addCnlProductCmnFloat(map), new ToastCallback<Object>() {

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

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // On success the editor closes and the whole page reloads through getDate. The
                // edited flag is set on the current entity object, and getDate replaces entity
                // when its own detail response arrives. The action then runs, and sendShare sees
                // the flag.
                dialog.dismiss();
                getDate();
                entity.setHas_edit_cnl_product_cmn_float(true);
                if (type == 1) {
                    addOrder();
                } else if (type == 2) {
                    addRule();
                } else if (type == 3) {
                    sendShare();
                }
            }
        });
    }

    /**
     * Fetches the basic product item and opens ProductPosterDialog with it. type is whatever the
     * caller passes: 0 from the share button, the list position from a poster tap, or intent_type
     * from a screen that returned.
     */
    private void getProduct(int type) {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisProductBasicDetail(entity.getBase_id(), entity.getProduct_type(), false), new ToastCallback<ProductItem>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                new ProductPosterDialog(activity, response.getProduct_detail_url_domain(), response, type, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();
            }
        });
    }

    //折扣活动
    private void disCount() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getDetailDiscount(entity.getBase_id()), new ToastCallback<DetDiscount>() {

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

            @Override
            public void onResponse(DetDiscount response) {
                super.onResponse(response);
                // show_type "1" opens the discount details dialog. "2" records a visit and opens
                // the H5 page only when h5_url is non-empty. Any other value does nothing.
                if (response == null) {
                    return;
                }
                if (response.getShow_type().equals("1")) {  //1仅展示折扣信息  2H5
                    app.common.DialogHelper.showDiscountDetails(activity, response);
                } else if (response.getShow_type().equals("2")) {
                    // Share fields go with the web page so that the H5 page can be shared from
                    // there.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("shareUrl", response.getShare_url());
                    map.put("shareTitle", response.getShare_title());
                    map.put("shareDesc", response.getShare_desc());
                    map.put("share_icon", response.getShare_head_image());
                    onStatistics("discount_product_detail_poster:init:visit", entity.getId());
                    if (!TextUtils.isEmpty(response.getH5_url())) {
                        ActivityNavigator.openWebPage(activity, 1640, null, response.getH5_url(), map);
                    }

                }
            }
        });
    }

    /**
     * After a commission edit, the product URL is shared as a web page. Otherwise the same URL
     * becomes the cover image of a mini-program share that opens the product detail path. The
     * share click is recorded in both cases.
     */
    final void sendShare() {
        if (entity.isHas_edit_cnl_product_cmn_float()) {
            String webPageUrl = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
            WeChatShare.shareWebpage(entity.getName(), "", R.mipmap.ico_bg_logo, webPageUrl, "");
        } else {
            String imageUrl = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
            String path = UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", entity.getId(), entity.getProduct_type());
            WeChatShare.shareMiniProgramCover(imageUrl,
                    path,
                    entity.getName(),
                    1, "");
        }
        onStatistics("product_detail:share_button:click", entity.getId(), entity.getProduct_type());
    }

    /**
     * Only five fields are copied into a fresh TrdParticulars for the bundle. addRule sends the
     * same fields with id 2, so id is the only difference TrdSelectHouse receives.
     */
    final void addOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 1);
        TrdParticulars entityS = new TrdParticulars();
        entityS.setId(entity.getId());
        entityS.setName(entity.getName());
        entityS.setProduct_type(entity.getProduct_type());
        entityS.setInvestor_type(entity.getInvestor_type());
        entityS.setReturn_rate(entity.getReturn_rate());
        bundle.putSerializable("context", entityS);
        ActivityNavigator.launchActivity(this, TrdSelectHouse.class, bundle);
    }

    final void addRule() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 2);
            TrdParticulars entityS = new TrdParticulars();
            entityS.setId(entity.getId());
            entityS.setName(entity.getName());
            entityS.setProduct_type(entity.getProduct_type());
            entityS.setInvestor_type(entity.getInvestor_type());
            entityS.setReturn_rate(entity.getReturn_rate());
            bundle.putSerializable("context", entityS);
            ActivityNavigator.launchActivity(this, TrdSelectHouse.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by product status. Only "appointment" and "invest" can lead to an action, and every
     * other status shows an alert. type 1 means share, and any other type means booking for an
     * appointment or rules for invest. When the entity asks for the reminder, showCommHint opens
     * with 3 for share, 1 for booking or 2 for rules, in place of acting at once.
     */
    public void checkStatus(int type, String status) {
        switch (status) {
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
            case "created":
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
            case "appointment":
                // An appointment first asks for confirmation, and the chosen action runs from the
                // handler's onStop.
                DialogHelper.dismissAll(this);
                if (type == 1) {
                    DialogHelper.confirm("当前产品处于预约状态，是否发送客户？", new ActionHandler() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                            if (entity.isIs_show_cmn_float_edit_remind()) {
                                showCommHint(3);
                            } else {
                                sendShare();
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
                            if (entity.isIs_show_cmn_float_edit_remind()) {
                                showCommHint(1);
                            } else {
                                addOrder();
                            }
                        }

                    }).setButtons("", "", "").show();
                }

                break;
            // Invest acts at once with no confirm dialog, and unlike the other cases it does not
            // dismiss open dialogs first.
            case "invest":
                if (type == 1) {
                    if (entity.isIs_show_cmn_float_edit_remind()) {
                        showCommHint(3);
                    } else {
                        sendShare();
                    }
                } else {
                    if (entity.isIs_show_cmn_float_edit_remind()) {
                        showCommHint(2);
                    } else {
                        addRule();
                    }
                }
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

    //弹出框
    private void showCommHint(int type) {
        // The dialog width is the shorter screen side minus 24dp.
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_edit_comm_hint);
        dialog.getWindow().setLayout(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView checkBox = dialog.findViewById(R.id.cb_hint);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(String.format("", entity.getCmn_float_min(), entity.getCmn_float_max() + "%"));
        // cb_hint works as a checkbox by toggling its selected state. The Cancel and Confirm
        // listeners read that state to decide whether to switch the reminder off on the server
        // first.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                v.setSelected(!v.isSelected());
            }
        });

        // Both buttons get the same checkbox, dialog and type, so the action chosen in checkStatus
        // goes on after either button.
        dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel).
                setOnClickListener(new CancelClickListener(this, checkBox, dialog, type));
        dialog.findViewById(R.id.btn_sure).
                setOnClickListener(new ConfirmClickListener(this, checkBox, dialog, type));
        dialog.show();
    }


    private void addStore() {
        String rule_id = entity.getBase_id();
        // storeId holds this product's base id for the request and is cleared in that request's
        // onAfter.
        storeId.add(rule_id);
        if (isStore) {
            removePrduct();
        } else {
            saveAddProduct();
        }
    }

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
            public void onResponse(Result result) {
                super.onResponse(result);
                // Success is the result string "true", which flips isStore and redraws the icon.
                // Any other result is shown to the user as a toast.
                if (!TextUtils.isEmpty(result.getResult()) && result.getResult().equals("true")) {
                    isStore = false;
                    showToast("");
                    setRefreshIco();
                } else {
                    AppUtils.showToast(result.getResult());
                }
            }
        });
    }

    private void saveAddProduct() {
        // Unlike removal, adding shows the loading indicator until onAfter.
        showLoding("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(params), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                storeId.clear();
            }

            @Override
            public void onResponse(Result result) {
                super.onResponse(result);
                if (!TextUtils.isEmpty(result.getResult()) && result.getResult().equals("true")) {
                    isStore = true;
                    setRefreshIco();
                    showToast("");
                } else {
                    AppUtils.showToast(result.getResult());
                }
            }
        });
    }

    private void setRefreshIco() {
        // The agent icon marks a product already in the shop, and the collect icon marks one that
        // is not.
        if (isStore) {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_agent, 0, 0);
            tv_shop.setText("");
        } else {
            tv_shop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.module_ic_pro_collect, 0, 0);
            tv_shop.setText("");
        }

    }

    /**
     * Fills the header and the info block from entity. Empty names, descriptions and intros keep
     * the layout's defaults, while the four price and payment figures fall back to "--".
     */
    private void setDateValue() {
        int color_33 = getResources().getColor(R.color.color_33);
        int color_99 = getResources().getColor(R.color.color_99);
        if (entity == null) return;
        // Without the training button, the news card gets the wide background.
        if (entity.isIs_show_train_button()) {
            iv_management.setVisibility(View.VISIBLE);
            iv_management.setBackgroundResource(R.mipmap.module_product_management);
        } else {
            iv_management.setVisibility(View.GONE);
            rl_news_info.setBackgroundResource(R.mipmap.module_news_info_max);
        }
        rl_news_info.setVisibility(View.VISIBLE);
        ll_discount.setVisibility(entity.isIs_limit_time_discount() ? View.VISIBLE : View.GONE);

        iv_is_video.setVisibility(entity.isHas_product_video() ? View.VISIBLE : View.GONE);

        setDataBanner(entity.getImg_list());
        if (!TextUtils.isEmpty(entity.getName())) {
            tv_product_name.setText(entity.getName());
        }
        SpanTextBuilder builder = SpanTextBuilder.create();
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getAddress())) {
            builder.append(entity.getFinance_estate_desc().getAddress());
        }
        if (!TextUtils.isEmpty(entity.getCommission_str())) {
            builder.append("" + entity.getCommission_str());
        }
        // The edit icon marks that tapping tv_product_address opens the commission editor, as
        // handled in onClick.
        if (entity.isIs_support_cmn_float()) {
            tv_product_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.module_pro_other_compile, 0);
        } else {
            tv_product_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        builder.applyTo(tv_product_address);

        // Tags start with the optional legalize and online markers, followed by the feature
        // entries. setDataTag skips empty ones.
        ArrayList<String> tag = new ArrayList<>();
        String features = entity.getFeature();
        if (entity.isIs_legalize()) {
            tag.add("");
        }
        if (entity.isIs_on_line()) {
            tag.add("");
        }
        String regex = null;
        if ((!TextUtils.isEmpty(features.trim()) && features.contains("")) || features.contains(",")) {
            regex = features.contains("") ? "" : features.contains(",") ? "," : null;
            String[] split = features.split(regex);
            for (String value : split) {
                tag.add(value);
            }
        } else {
            tag.add(features);
        }

        setDataTag(tag);
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getAmount())) {
            SpanTextBuilder.create().appendStyled("", ScreenUtils2.dpToPx(14), color_33)
                    .appendStyled(entity.getFinance_estate_desc().getAmount(), ScreenUtils2.dpToPx(20), color_33).
                    appendStyled("", ScreenUtils2.dpToPx(12), color_33).applyTo(tv_product_prices);
        } else {
            tv_product_prices.setText("--");
        }
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getDown_payment())) {
            tv_product_payment.setText(entity.getFinance_estate_desc().getDown_payment());
        } else {
            tv_product_payment.setText("--");
        }
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getIncrease())) {
            tv_product_year_payment.setText(entity.getFinance_estate_desc().getIncrease());
        } else {
            tv_product_year_payment.setText("--");
        }
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getYear_rent_return_rate())) {
            tv_product_year_rental.setText(entity.getFinance_estate_desc().getYear_rent_return_rate());
        } else {
            tv_product_year_rental.setText("--");
        }

        // The logo loads with 16dp rounded corners and a placeholder.
        Glide.with(activity).load(entity.getLogo())
                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(16), R.mipmap.module_product_icon1))
                .into(iv_management_logo);
        if (!TextUtils.isEmpty(entity.getDescription())) {
            tv_management_name.setText(entity.getDescription());
        }
        // The intro and its divider become visible only when there is intro text.
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getProject_intro())) {
            tv_product_content.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tv_product_content.setText(entity.getFinance_estate_desc().getProject_intro());
        }

        //tv_product_info1
        SpanTextBuilder.create().appendColor("", color_99).appendColor(entity.getFinance_estate_desc().getProperty_years(), color_33).applyTo(tv_product_info1);

        //tv_product_info2
        SpanTextBuilder.create().appendColor("", color_99).appendColor(entity.getFinance_estate_desc().getProperty_type(), color_33).applyTo(tv_product_info2);

        //tv_product_info3
        SpanTextBuilder.create().appendColor("", color_99).appendColor(entity.getFinance_estate_desc().getProject_area(), color_33).applyTo(tv_product_info3);

        //tv_product_info4
        SpanTextBuilder.create().appendColor("", color_99).appendColor(entity.getFinance_estate_desc().getDelivery_date(), color_33).applyTo(tv_product_info4);
        //tv_product_info5
        SpanTextBuilder.create().appendColor("", color_99).appendColor(entity.getFinance_estate_desc().getHouse_num(), color_33).applyTo(tv_product_info5);
        if (!entity.getFinance_estate_desc().getSupport_loans()) {
            SpanTextBuilder.create().appendColor("", color_99).appendColor("", color_33).applyTo(tv_product_info6);
        } else {
            SpanTextBuilder.create().appendColor("", color_99).appendColor("", color_33).applyTo(tv_product_info6);
        }
        //地图
        if (!TextUtils.isEmpty(entity.getFinance_estate_desc().getMap_image())) {
            Glide.with(this).load(entity.getFinance_estate_desc().getMap_image())
                    .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(8)))
                    .into(iv_address);
        }
    }

    /**
     * Clears and rebuilds the tag row on each call, so a reload does not duplicate tags. The row
     * is made visible when the list has entries, even if all of them are then skipped as empty.
     */
    private void setDataTag(ArrayList<String> tag) {
        if (tag == null) {
            tag = new ArrayList<>();
        }

        if (tag.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
        }
        LayoutInflater mInflater = LayoutInflater.from(activity);
        flowLayout.removeAllViews();
        for (int i = 0; i < tag.size(); i++) {
            if (TextUtils.isEmpty(tag.get(i))) {
                continue;
            }
            View mView = mInflater.inflate(R.layout.module_text_pro_house_details_tag, flowLayout, false);
            TextView mTextView = mView.findViewById(R.id.tv_tag);
            mTextView.setText(tag.get(i));

            mTextView.setBackgroundResource(R.drawable.module_shape_radius_2);
            mTextView.setTextColor(getResources().getColor(R.color.color_99));
            mTextView.setTextSize(12);
            mTextView.setLines(1);
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
            flowLayout.addView(mView);
        }


    }

    private void setDataBanner(List<BannerBean> list) {

        // Uses a 3-second autoplay loop. The number indicator shows only when there is more than
        // one image. For example, a single image removes the indicator.
        MixedBannerAdapter mixedBannerAdapter = new MixedBannerAdapter(activity, banner, list);
        banner.setAdapter(mixedBannerAdapter);
        banner.setLoopTime(3 * 1000);
        if (list.size() > 1) {
            banner.setIndicator(new NumIndicator(activity));
        } else {
            banner.removeIndicator();
        }
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, ScreenUtils2.dpToPx(16), ScreenUtils2.dpToPx(20)));
        banner.isAutoLoop(true);

        banner.start();
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The player is taken from the current holder the first time a video page is
                // selected, and later selections keep that first one.
                if (video == null) {
                    RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                    if (viewHolder instanceof VideoBannerHolder) {
                        VideoBannerHolder holder = (VideoBannerHolder) viewHolder;
                        video = holder.video;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the tabs from the section flags. The doc and info tabs are always first, followed
     * by address, houses, dynamics, and then either acquisition or posters, with acquisition
     * taking the place when both exist. For example, with isAddress false and isHoure true, tab 2
     * scrolls to rl_house.
     */
    private void tablayout() {

        ll_product_tab.setVisibility(View.VISIBLE);
        // A true tag marks a selection made by scrollChange. The tab listener uses it once and
        // skips scrolling, so a tab picked from scrolling does not scroll the page again.
        tabLayout.setTag(false);
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        tabView = new ArrayList<>();

        ArrayList<TabLayout.Tab> items = new ArrayList<>();
        items.add(tabLayout.newTab().setText(""));
        items.add(tabLayout.newTab().setText(""));

        tabView.add(ll_pro_doc);
        tabView.add(rl_pro_info);

        if (isAddress) {
            items.add(tabLayout.newTab().setText(""));
            tabView.add(rl_address);
        }
        if (isHoure) {
            items.add(tabLayout.newTab().setText(""));
            tabView.add(rl_house);
        }
        if (isDynameic) {
            items.add(tabLayout.newTab().setText(""));
            tabView.add(ll_dynameic);
        }
        if (isAcquisition) {
            items.add(tabLayout.newTab().setText(""));
            tabView.add(ll_acquisition);
        } else if (isPoster) {
            items.add(tabLayout.newTab().setText(""));
            tabView.add(ll_bot_poster);
        }
        rl_address.setVisibility(isAddress ? View.VISIBLE : View.GONE);
        rl_house.setVisibility(isHoure ? View.VISIBLE : View.GONE);
        ll_dynameic.setVisibility(isDynameic ? View.VISIBLE : View.GONE);
        ll_acquisition.setVisibility(isAcquisition ? View.VISIBLE : View.GONE);
        // The poster section is shown whenever isPoster is true, even if acquisition took the last
        // tab.
        ll_bot_poster.setVisibility(isPoster ? View.VISIBLE : View.GONE);
        for (int i = 0; i < items.size(); i++) {
            // The tab tag is the position as a string, which the listener compares against "0".
            tabLayout.addTab(items.get(i).setTag(String.valueOf(i)), i);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean tabScs = (Boolean) tabLayout.getTag();
                if (tabScs) {
                    tabLayout.setTag(false);
                } else {
                    // Tab 0 scrolls to the top, hides the tab bar and restores the dark toolbar.
                    // The tag set on the scroll view makes the next scroll callback skip tab
                    // syncing.
                    if (tab.getTag().equals("0")) {
                        mNestedScrollView.setTag(0);
                        mNestedScrollView.smoothScrollTo(0, 0);
                        tabLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(Color.parseColor("#333333"));
                        tv_title.setVisibility(View.GONE);
                        btn_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.back_white, 0, 0, 0);
                        iv_setting.setBackgroundResource(R.mipmap.module_pro_house_setting);
                    } else {
                        View branchLayout = tabView.get(tab.getPosition());
                        getLoaction(branchLayout);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // API 23 and later use the platform View listener, and older versions use
        // NestedScrollView's own. Both lead to scrollChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        } else {
            mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollChange(mNestedScrollView, scrollY, oldScrollY);
    }

    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollChange(mNestedScrollView, scrollY, oldScrollY);

    }

    /**
     * If the scroll view has a tag, set by a tab-driven scroll, this callback skips tab syncing
     * once and clears the tag. Otherwise it looks for the section under the tab bar's bottom edge
     * and selects that section's tab.
     */
    private void scrollChange(NestedScrollView view, int scrollY, int oldScrollY) {
        if (mNestedScrollView.getTag() == null) {
            int[] loctionTa = new int[2];
            tabLayout.getLocationInWindow(loctionTa);
            int[] loctionBa = new int[2];
            rl_basic.getLocationInWindow(loctionBa);

            int taBottom = loctionTa[1] + tabLayout.getHeight();

            Log.e("", "scrollY:" + scrollY + ";oldScrollY:" + oldScrollY);
            for (int i = 0; i < tabView.size(); i++) {
                View branchLayout = tabView.get(i);
                int[] loaction = new int[2];
                branchLayout.getLocationInWindow(loaction);
                Log.e("location", "index:" + i + "" + loaction[1]);
                // Section i is current when the tab bar's bottom, in window coordinates, lies
                // within [top, top + height). For example, with a bottom of 300 and a section at
                // top 250 with height 400, it matches. The tab bar appears when the first section
                // reaches it and hides while that section is still below it.
                if (taBottom >= loaction[1] && taBottom < loaction[1] + branchLayout.getHeight()) {
                    if (i == 0) {
                        if (tabLayout.getVisibility() != View.VISIBLE) {
                            tabLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (tabLayout.getSelectedTabPosition() != i) {
                        // Marking the tab bar before select() stops the tab listener from
                        // scrolling the page again.
                        tabLayout.setTag(true);
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                } else {
                    if (taBottom < loaction[1]) {
                        if (i == 0) {
                            if (tabLayout.getVisibility() != View.GONE) {
                                tabLayout.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        } else {
            view.setTag(null);
        }

        // TopBar处理
        int[] loction = new int[2];
        toolbar.getLocationInWindow(loction);
        // Once scrollY passes the toolbar's bottom edge, the toolbar turns white with dark icons,
        // and it reverts above that edge. tv_title's visibility serves as the state, so each swap
        // happens once per crossing.
        if (scrollY > loction[1] + toolbar.getHeight()) {  //tob底部位置
            if (tv_title.getVisibility() != View.VISIBLE) {
                toolbar.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
                iv_setting.setImageResource(R.mipmap.module_pro_house_setting1);
                btn_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_back3, 0, 0, 0);
                tv_title.setVisibility(View.VISIBLE);

            }
        } else {
            if (tv_title.getVisibility() != View.GONE) {
                toolbar.setBackgroundColor(0);
                tv_title.setVisibility(View.GONE);
                btn_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.back_white, 0, 0, 0);
                iv_setting.setImageResource(R.mipmap.module_pro_house_setting);
            }
        }

    }

    /**
     * Scrolls so the section's top lands just under the tab bar, using offset = section top − tab
     * bar bottom. For example, with a bottom of 300, a section top of 1100 and scrollY 500, the
     * target is 1300. The target is stored as the scroll view's tag so the next scroll callback
     * does not reselect tabs.
     */
    private void getLoaction(View branchLayout) {
        int locationtab[] = new int[2];
        tabLayout.getLocationInWindow(locationtab);
        int tabBottom = locationtab[1] + tabLayout.getHeight();

        int[] loction = new int[2];
        branchLayout.getLocationInWindow(loction);
        int to = loction[1] - tabBottom;
        mNestedScrollView.setTag(mNestedScrollView.getScrollY() + to);
        mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getScrollY() + to);

    }

    /**
     * Loads chat info for the product. It shows the count from list.getCount() with a styled
     * suffix and builds chatGroupListBean from the group id, name and topic for the chat entry and
     * the marquee taps.
     */
    public void initCharDates() {
        int color_33 = getResources().getColor(R.color.color_33);
        enqueueCall(RetrofitClient.getService(ApiService.class).getIMChatRol(entity.getId(), "1"), new ToastCallback<ChatRolInfo>() {
            @Override
            public void onResponse(ChatRolInfo list) {
                super.onResponse(list);
                if (list == null) return;
                String user_chat_number = "0";
                if (!TextUtils.isEmpty(user_chat_number)) {
                    user_chat_number = list.getCount();
                }

                SpanTextBuilder.create().appendStyled(user_chat_number, ScreenUtils2.dpToPx(18), color_33).appendStyled("", ScreenUtils2.dpToPx(13), color_33)
                        .applyTo(tv_chat_number);

                chatGroupListBean = new ChatGroupListBean();
                chatGroupListBean.setId(list.getChat_group_id());
                chatGroupListBean.setChat_group_name(list.getChat_group_name());
                chatGroupListBean.setTopic(list.getTopic());
                ArrayList msgVoLists = list.getSimple_msg_vo_list();
                // The recent-message marquee is hidden when there are no messages. Tapping a
                // message opens the group after the login and legalize checks.
                if (msgVoLists == null || msgVoLists.size() == 0) {
                    marqueeLin.setVisibility(View.GONE);
                } else {
                    marqueeLin.setVisibility(View.VISIBLE);
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(activity, msgVoLists);
                    adapter.addItemViewDelegate(new MultiDelegateProAdapter(activity));
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            if (!AppUtils.ensureLoggedIn())
                                return;
                            if (!AppUtils.checkLegalize(activity)) {
                                return;
                            }
                            ChatGroupNavigator.openGroup(activity, chatGroupListBean);


                        }
                    });
                    marqueeView.setAdapter(adapter);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reopens the poster dialog with the returned
        // intent_type, or 0 if it is absent.
        if (resultCode == Activity.RESULT_OK) {
            int type = data.getIntExtra("intent_type", 0);
            getProduct(type);
        }
    }

    @Override
    public void finish() {
        // finish always reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Holds the extras shared by child screens. It reads entity, which onClick guarantees by
     * returning early while entity is null.
     */
    private Bundle getIntentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_id", productId);
        bundle.putString("intent_extra1", entity.getBase_id());
        bundle.putString("intent_type", productType);
        bundle.putString("intent_extra2", entity.getManagement_id());
        bundle.putString("intent_extra3", entity.getManagement_source());
        bundle.putString("intent_extra4", entity.getProduct_type());
        return bundle;
    }
}
