/*
 * Shows who visited one tracked content item. It first fetches the item's visit summary, maps the
 * item's data type to a header kind that picks one of four header layouts, then pages through the
 * visitor list below. onCreate reads either a serialized item or an id plus a visit type, and both
 * branches call getItemData. That summary response runs initData to build the header and then
 * getData for page 1. The fields item, type, page and sortIndex carry state between these steps:
 * getData needs item, the click handlers need type, and refresh, load-more and sort changes all
 * reach getData through page.
 */
package com.valvivo.itradeent.clues;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.CluesUser;
import com.valvivo.itradeent.wxarticle.WxArticleEditActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class CluesDetailsActivity extends ListActivity {
    /**
     * Header kinds that initData picks from the item's data type; they choose the header layout
     * and which click handler the header gets. TYPE_PRODUCT is 0, the default value of the type
     * field, so type reads as product until initData runs.
     */
    public static int TYPE_ARTICLE = 1;
    public static int TYPE_ACTIVITY = 2;
    public static int TYPE_COURSE = 3;
    public static int TYPE_SHOP = 4;
    public static int TYPE_TOPIC = 5;
    public static int TYPE_LINK = 6;
    public static int TYPE_PRODUCT = 0;
    public static int TYPE_PRO_ABOUT = 7;
    /**
     * Server sort_type values, indexed by sortIndex. Their order matches the sort dialog entries
     * (latest visit, visit duration, visit count), so the position the dialog reports can be used
     * directly as the index.
     */
    private String[] SORT_VALUE = {"nearly_visit", "visit_time", "visit_count"};
    private int sortIndex = 0;
    @BindView(R.id.fl_top_content)
    public FrameLayout fl_top_content;
    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;

    public BrandDialog<String> dialog;

    /**
     * dataId and visit_type are only used to build the summary request in getItemData.
     */
    private String dataId;
    /**
     * 1-based page for the visitor request. It is raised after each response that is not the last
     * page, and reset to 1 by pull-to-refresh and by a sort change.
     */
    private int page = 1;
    /**
     * True when the intent carried a full item. It also sends header clicks for article and link
     * items to the article editor.
     */
    private boolean isCustomArticle;
    private String visit_type;
    private int type;
    /**
     * Summary record for the item being tracked. It comes from the intent or from the first row of
     * the summary response, and getData needs it before it can request visitors.
     */
    private ClientModule item;

    public BaseAdapter<CluesUser> baseAdapter;

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_clues_details;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both entry modes end in getItemData, so the header and the list always come from a fresh
        // summary. In the serialized-item mode, item is already set before the response arrives,
        // and the statistics event is sent again if the response contains a record.
        super.onCreate(savedInstanceState);
        setTitle("访问详情");
        isCustomArticle = getIntent().getBooleanExtra("intent_type", false);
        if (isCustomArticle) {
            item = (ClientModule) getIntent().getSerializableExtra("intent_data");
            onStatistics("access_item_track_list:init:visit", item.getData_id(), item.getProduct_type());
            dataId = item.getData_id();
            visit_type = item.getData_type();
            getItemData();
        } else {
            dataId = getIntent().getStringExtra("intent_data");
            visit_type = getIntent().getStringExtra("intent_extra");
            getItemData();
        }
        // initView runs right after the summary request is queued, before its callback. The
        // adapter and refresh listener therefore exist by the time getData fills them.
        initView();
    }

    /**
     * Header click for product-style headers. Only TYPE_PRODUCT opens the native product page with
     * the item's base id, jump type and product type; TYPE_PRO_ABOUT falls through to the web URL.
     */
    private void openItemDetail(View v) {
        if (type == TYPE_PRODUCT) {
            ActivityNavigator.openProductDetail(activity, item.getPrd_base_id(), item.getJump_type(), item.getData_id(), item.getProduct_type());
        } else {
            ActivityNavigator.openBrowserPage(activity, "", item.getJump_web_url());
        }
    }

    /**
     * Header click for the other header kinds. The order of checks matters: activity, course, shop
     * and topic are tested before isCustomArticle, so the article editor opens only for custom
     * items of article or link type. Other article items get a titled browser page and link items
     * an untitled one.
     */
    private void onTopContentClick(View v) {
        if (type == TYPE_ACTIVITY) {
            ActivityNavigator.openLiveDetails(activity, item.getData_id());
        } else if (type == TYPE_COURSE) {
            ActivityNavigator.openCourseDetails(activity, item.getData_id());
        } else if (type == TYPE_SHOP) {
            // shop items open nothing
        } else if (TYPE_TOPIC == type) {
            // Topic pages open only when both AppUtils checks pass; otherwise the click does
            // nothing.
            if (AppUtils.isReady() && AppUtils.checkAccess(activity)) ActivityNavigator.openBrowserPage(activity, null, item.getJump_web_url());
        } else if (isCustomArticle) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", item.getData_id());
            bundle.putBoolean("intent_type", true);
            ActivityNavigator.launchActivity(activity, WxArticleEditActivity.class, bundle);
        } else if (TYPE_ARTICLE == type) {
            ActivityNavigator.openBrowserPage(activity, "资讯详情", item.getJump_web_url());
        } else {
            ActivityNavigator.openBrowserPage(activity, "", item.getJump_web_url());
        }
    }

    /**
     * Row child clicks. Only fl_tab_clues and iv_add_client are registered in convert, so any
     * click that is not the chat tab is the add-client icon, which opens the add-client dialog
     * with the user's ids.
     */
    private void onUserChildClick(BaseQuickAdapter adapter, View view, int position) {
        CluesUser user = baseAdapter.getData().get(position);
        if (view.getId() == R.id.fl_tab_clues) {
            ActivityNavigator.openChat(activity, user.getWx_id(), user.getName());
        } else {
            HomeDialogHelper.showAddClientDialog(activity, user.getUser_type(), user.getUser_id(), user.getWx_id(), user.getWx_info_id());
        }
    }


    /**
     * Requests one page of visitors for item, 20 per page, sorted by the current sortIndex. bl
     * true shows a loading dialog and hides it afterwards; bl false ends the refresh or load-more
     * indicator instead. Without item it fetches the summary, and that response calls back here.
     */
    private void getData(boolean bl) {
        if (item == null) {
            getItemData();
            return;
        }
        if (bl) showLoding("");
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("data_id", item.getData_id());
        hashMap.put("visit_type", item.getData_type());
        hashMap.put("sort_type", SORT_VALUE[sortIndex]);
        hashMap.put("page_num", page);
        hashMap.put("page_size", 20);
        // product_type is sent only when the data type is exactly "product".
        if (item.getData_type().equals("product"))
            hashMap.put("product_type", item.getProduct_type());

        ToastCallback<HomeHotLIst<ArrayList<CluesUser>>> callback = new ToastCallback<HomeHotLIst<ArrayList<CluesUser>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<CluesUser>> response) {
                super.onResponse(response);
                ArrayList<CluesUser> list = response.getList();
                // Page 1 replaces the list and later pages append. Example: a first response that
                // is not the last page moves page to 2, so the next load-more requests page 2 and
                // its rows are added to the end.
                if (page == 1) {
                    baseAdapter.setNewData(list);
                } else {
                    baseAdapter.addData(list);
                }
                // Load-more is turned off on the last page, and page stays put, so a later refresh
                // starts again from 1.
                if (response.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (bl) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        };
        enqueueCall(RetrofitClient.getService(ApiService.class).getModuleUserTrackList(hashMap), callback);
    }

    /**
     * Fetches the item's visit summary: the first record only (page 1, size 1, sorted by latest
     * visit) for dataId and visit_type. An empty list shows a "no record found" toast and keeps
     * any item that is already set. With an item present, the header is built and the first
     * visitor page is loaded with a loading dialog.
     */
    private void getItemData() {
        ToastCallback<HomeHotLIst<ArrayList<ClientModule>>> callback = new ToastCallback<HomeHotLIst<ArrayList<ClientModule>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<ClientModule>> response) {
                super.onResponse(response);
                ArrayList<ClientModule> list = response.getList();
                if (list.size() > 0) {
                    item = list.get(0);
                    onStatistics("access_item_track_list:init:visit", item.getData_id(), item.getProduct_type());
                } else
                    showToast("未查询到记录");
                if (item != null) {
                    // initData returns false on every path, so the first visitor page is always
                    // requested after the header is built.
                    if (initData()) return;
                    getData(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the loading dialog whether or not the request succeeded.
                hide();
            }
        };
        enqueueCall(RetrofitClient.getService(ApiService.class).getModuleVisitListByData(dataId, visit_type, 1, 1, "nearly_visit"), callback);
    }

    /**
     * Opens the per-visitor detail screen. It passes the user's wx and user ids, the track type,
     * and the item's data type and id as a serialized map; product_type is added only for
     * TYPE_PRODUCT items.
     */
    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        CluesUser cluesUser = baseAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        hashMap.put("wx_id", cluesUser.getWx_id());
        hashMap.put("user_id", cluesUser.getUser_id());
        hashMap.put("wx_info_id", cluesUser.getWx_info_id());
        hashMap.put("track_type", cluesUser.getTrack_type());
        hashMap.put("data_type", item.getData_type());
        if (type == TYPE_PRODUCT) {
            hashMap.put("data_id", item.getData_id());
            hashMap.put("product_type", item.getProduct_type());
        } else {
            hashMap.put("data_id", item.getData_id());

        }
        bundle.putSerializable("intent_data", hashMap);
        ActivityNavigator.launchActivity(activity, CluesInfoActivity.class, bundle);
    }

    /**
     * Maps the data type to a header kind, inflates the matching header into fl_top_content and
     * fills in title, image and visit counts. Exact "product" is checked first, so only other
     * types that contain "product" become TYPE_PRO_ABOUT. Anything unmatched becomes TYPE_LINK.
     */
    private boolean initData() {
        if (item.getData_type().equals("product")) {
            type = TYPE_PRODUCT;
        } else if ("article".equals(item.getData_type())) {
            type = TYPE_ARTICLE;
        } else if ("activity".equals(item.getData_type())) {
            type = TYPE_ACTIVITY;
        } else if ("study".equals(item.getData_type())) {
            type = TYPE_COURSE;
        } else if ("shop".equals(item.getData_type())) {
            type = TYPE_SHOP;
        } else if ("topic".equals(item.getData_type())) {
            type = TYPE_TOPIC;
        } else if (item.getData_type().contains("product")) {
            type = TYPE_PRO_ABOUT;
        } else {
            type = TYPE_LINK;
        }
        // The list's top margin is raised to clear the header, which sits in the same frame. The
        // height depends on the header layout: 136 dp for product, 142 dp for course or activity,
        // 155 dp for shop, and 167 dp for article or link.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        if (type == TYPE_PRODUCT || type == TYPE_PRO_ABOUT) {
            layoutParams.topMargin = ScreenUtils2.dp2px(136);
            fl_top_content.addView(View.inflate(activity, R.layout.item_clues_product, null));
            // The inflated item layouts are shared with list rows, so their divider, head row and,
            // for products, the sum row are hidden here.
            fl_top_content.findViewById(R.id.view_item_line).setVisibility(View.GONE);
            fl_top_content.findViewById(R.id.rl_head).setVisibility(View.GONE);
            fl_top_content.findViewById(R.id.ll_sum).setVisibility(View.GONE);
            fl_top_content.setOnClickListener(this::openItemDetail);

            TextView item_context_title = fl_top_content.findViewById(R.id.item_context_title);
            item_context_title.setText(item.getTitle());
            TextView item_product_type = fl_top_content.findViewById(R.id.item_product_type);
            // The category tag is shown only when a tag name is present; otherwise the view is
            // removed from the layout.
            if (!TextUtils.isEmpty(item.getTag_name())) {
                item_product_type.setVisibility(View.VISIBLE);
                HomeDialogHelper.setProductCategoryTag(item.getTag_name(), item_product_type);
            } else
                item_product_type.setVisibility(View.GONE);
            TextView item_total_count = fl_top_content.findViewById(R.id.item_total_count);
            item_total_count.setText("访问次数：" + item.getTotal_visit_count() + "次");
            TextView item_total_visit_uv = fl_top_content.findViewById(R.id.item_total_visit_uv);
            item_total_visit_uv.setText("访问人数：" + item.getTotal_visit_uv() + "人");
            TextView item_latest_visit_time = fl_top_content.findViewById(R.id.item_latest_visit_time);
            // Without a latest visit time, the view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(item.getLatest_visit_time()))
                item_latest_visit_time.setText("最近访问：" + item.getLatest_visit_time());
        } else if (type == TYPE_COURSE || type == TYPE_ACTIVITY) {
            layoutParams.topMargin = ScreenUtils2.dp2px(142);
            fl_top_content.addView(View.inflate(activity, R.layout.item_clues_act_course, null));
            fl_top_content.findViewById(R.id.view_item_line).setVisibility(View.GONE);
            fl_top_content.findViewById(R.id.rl_head).setVisibility(View.GONE);
            TextView item_context_title = fl_top_content.findViewById(R.id.item_context_title);
            ImageView img = fl_top_content.findViewById(R.id.item_img);
            item_context_title.setText(item.getTitle());
            // This branch runs only for course and activity items, so the rounded-corner image is
            // the one that loads.
            if (type == TYPE_COURSE || type == TYPE_ACTIVITY) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dp2px(2))).into(img);
            } else if (type == TYPE_SHOP) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.circleOptions()).into(img);
            } else {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.placeholderOptions()).into(img);
            }

            TextView item_total_count = fl_top_content.findViewById(R.id.item_total_count);
            item_total_count.setText("访问次数：" + item.getTotal_visit_count() + "次");
            TextView item_total_visit_uv = fl_top_content.findViewById(R.id.item_total_visit_uv);
            item_total_visit_uv.setText("访问人数：" + item.getTotal_visit_uv() + "人");
            TextView item_latest_visit_time = fl_top_content.findViewById(R.id.item_latest_visit_time);
            if (!TextUtils.isEmpty(item.getLatest_visit_time()))
                item_latest_visit_time.setText("最近访问：" + item.getLatest_visit_time());
            fl_top_content.setOnClickListener(this::onTopContentClick);
        } else if (type == TYPE_SHOP) {
            layoutParams.topMargin = ScreenUtils2.dp2px(155);
            fl_top_content.addView(View.inflate(activity, R.layout.item_clues_shop, null));
            fl_top_content.findViewById(R.id.view_item_line).setVisibility(View.GONE);
            fl_top_content.findViewById(R.id.rl_head).setVisibility(View.GONE);
            TextView item_context_title = fl_top_content.findViewById(R.id.item_context_title);
            ImageView img = fl_top_content.findViewById(R.id.item_img);
            item_context_title.setText(item.getTitle());
            // This branch runs only for shop items, so the image loads as a circle.
            if (type == TYPE_COURSE || type == TYPE_ACTIVITY) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dp2px(2))).into(img);
            } else if (type == TYPE_SHOP) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.circleOptions()).into(img);
            } else {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.placeholderOptions()).into(img);
            }

            TextView item_total_count = fl_top_content.findViewById(R.id.item_total_count);
            item_total_count.setText("访问次数：" + item.getTotal_visit_count() + "次");
            TextView item_total_visit_uv = fl_top_content.findViewById(R.id.item_total_visit_uv);
            item_total_visit_uv.setText("访问人数：" + item.getTotal_visit_uv() + "人");
            TextView item_latest_visit_time = fl_top_content.findViewById(R.id.item_latest_visit_time);
            if (!TextUtils.isEmpty(item.getLatest_visit_time()))
                item_latest_visit_time.setText("最近访问：" + item.getLatest_visit_time());
            fl_top_content.setOnClickListener(this::onTopContentClick);
        } else {
            layoutParams.topMargin = ScreenUtils2.dp2px(167);
            fl_top_content.addView(View.inflate(activity, R.layout.item_clues_article, null));
            fl_top_content.findViewById(R.id.view_item_line).setVisibility(View.GONE);
            fl_top_content.findViewById(R.id.rl_head).setVisibility(View.GONE);
            TextView item_context_title = fl_top_content.findViewById(R.id.item_context_title);
            ImageView img = fl_top_content.findViewById(R.id.item_img);
            fl_top_content.setOnClickListener(this::onTopContentClick);

            item_context_title.setText(item.getTitle());

            // Article, link and other headers reach the placeholder-options load.
            if (type == TYPE_COURSE || type == TYPE_ACTIVITY) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dp2px(2))).into(img);
            } else if (type == TYPE_SHOP) {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.circleOptions()).into(img);
            } else {
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.placeholderOptions()).into(img);
            }

            TextView item_total_count = fl_top_content.findViewById(R.id.item_total_count);
            item_total_count.setText("访问次数：" + item.getTotal_visit_count() + "次");
            TextView item_total_visit_uv = fl_top_content.findViewById(R.id.item_total_visit_uv);
            item_total_visit_uv.setText("访问人数：" + item.getTotal_visit_uv() + "人");
            TextView item_latest_visit_time = fl_top_content.findViewById(R.id.item_latest_visit_time);
            if (!TextUtils.isEmpty(item.getLatest_visit_time()))
                item_latest_visit_time.setText("最近访问：" + item.getLatest_visit_time());
        }
        return false;
    }

    /**
     * Sets up the vertical visitor list, its row binding and click handlers, and the refresh and
     * load-more listeners that call getData without a loading dialog.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        baseAdapter = new BaseAdapter<CluesUser>(activity, R.layout.item_clues_user_home, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder holder, final CluesUser cluesUser) {
                ImageView iv_item_head = holder.getView(R.id.iv_item_head);//头像
                Glide.with(activity).load(cluesUser.getAvatar_url()).apply(GlideOptions.circleOptions()).into(iv_item_head);

                ImageView iv_add_client = holder.getView(R.id.iv_add_client);//增加客户
                // The add-client icon is hidden for user_type "2" and shown for every other value.
                iv_add_client.setVisibility(cluesUser.getUser_type().equals("2") ? View.GONE : View.VISIBLE);

                TextView tv_item_clues_red = holder.getView(R.id.tv_item_clues_red); //未读数
                // An unread count of "0" clears the badge text and hides it; any other value is
                // shown as is.
                tv_item_clues_red.setText(cluesUser.getUnread_count().equals("0") ? "" : cluesUser.getUnread_count());
                tv_item_clues_red.setVisibility(cluesUser.getUnread_count().equals("0") ? View.GONE : View.VISIBLE);

                holder.addOnClickListener(R.id.iv_add_client);
                holder.addOnClickListener(R.id.fl_tab_clues);
                holder.setText(R.id.tv_item_title, cluesUser.getName());//名称

                int color = getResources().getColor(R.color.color_FFAD26);
                TextView tv_item_content = holder.getView(R.id.tv_item_content);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                // Builds "time: … duration: …" with both values in the accent color. The + ""
                // turns the values into strings and writes "null" for missing ones.
                spanTextBuilder.append("时间：").appendColor(cluesUser.getLatest_visit_time() + "", color)
                        .append("      时长：").appendColor(cluesUser.getVisit_time() + "", color).applyTo(tv_item_content);

                TextView item_head_hot = holder.getView(R.id.tv_item_heat);
                SpanTextBuilder.create().appendStyled("热度", ScreenUtils2.dp2px(12), Color.parseColor("#323232"))
                        .appendStyled(cluesUser.getHot_degree(), ScreenUtils2.dp2px(13), Color.parseColor("#FFB02C"))
                        .applyTo(item_head_hot);

                holder.setGone(R.id.tv_browse, true);//浏览记录
                holder.setText(R.id.tv_browse, "最近访问：" + cluesUser.getLatest_visit_source_type() + cluesUser.getLatest_visit_source_detail());

                LinearLayout ll_tag = holder.getView(R.id.ll_tag);
                ArrayList<String> user_type_tags = cluesUser.getUser_type_tags();
                // Rows are recycled, so tags from an earlier binding are removed before new ones
                // are added.
                ll_tag.removeAllViews();
                // At most four tags are shown: once the tag at index 3 is added, convert returns.
                for (int a = 0; a < user_type_tags.size(); a++) {
                    TextView textView = new TextView(activity);
                    textView.setPadding(ScreenUtils2.dp2px(10), ScreenUtils2.dp2px(5), ScreenUtils2.dp2px(10), ScreenUtils2.dp2px(5));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_radius));
                    textView.setText(user_type_tags.get(a));
                    textView.setMaxWidth(ScreenUtils2.dp2px(70));
                    textView.setTextColor(Color.parseColor("#808998"));
                    textView.setTextSize(10);
                    textView.setLines(1);
                    ll_tag.addView(textView);
                    // The cast holds because addView has just given the TextView LinearLayout
                    // params. A single tag gets no right margin.
                    if (user_type_tags.size() != 1)
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(10);
                    if (a == 3) return;
                }
            }
        };
        baseAdapter.setOnItemChildClickListener(this::onUserChildClick);
        baseAdapter.setOnItemClickListener(this::onUserItemClick);
        recyclerView.setAdapter(baseAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout j_) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout j_) {
                // Refresh restarts at page 1, so the response replaces the list instead of
                // appending to it.
                page = 1;
                getData(false);
            }
        });

        tv_sort1.setOnClickListener(this::onSortClick);
    }

    private void onSortClick(View v) {
        showSort(v);
    }

    /**
     * Called by the sort dialog. It shows the chosen label, stores the position as the SORT_VALUE
     * index and reloads from page 1 with a loading dialog.
     */
    private void applySort(String name, int position) {
        tv_sort1.setText(name);
        sortIndex = position;
        page = 1;
        getData(true);
    }

    private void showSort(View v) {
        // The dialog is built once and reused. Its preselected first entry matches the starting
        // sortIndex of 0.
        if (dialog == null) {
            dialog = new BrandDialog<>(activity);
            ArrayList<String> list = new ArrayList<>();
            list.add("按最近访问");
            list.add("按访问时长");
            list.add("按访问次数");
            dialog.selectItem("按最近访问");
            dialog.setData(list);
            dialog.setOnItemSelectListener(this::applySort);
        }
        dialog.showAsDropDownCentered(v);
    }
}
