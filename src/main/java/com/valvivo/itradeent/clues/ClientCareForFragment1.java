/*
 * Shows the sales suggestions, which it fetches with getProductTagSaleSuggestion, as cards in a
 * vertical list. Each card shows a heat line, a count of people who may like it, and a nested
 * horizontal strip of products, with one small dot per product in care_lin. initView wires the
 * refresh control, the top margin for the dismissible banner, both adapters and their click
 * handlers, then starts the first load. Pull-to-refresh reloads through refresh without the
 * loading dialog. An empty response is replaced by one placeholder entry, flagged by isDate, that
 * shows only its text and a submit button.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.bean.ProductHobby;
import com.valvivo.itradeent.product.FragmentContentActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prinotor.com.admini.ittade.R;

/**
 * 销售机会
 */
public class ClientCareForFragment1 extends ListFragment {

    /**
     * The outer adapter; its child-click handler reads data by position from this field, so it
     * must stay the adapter attached to recyclerView.
     */
    public BaseAdapter<ProductHobby> adapter;

    /**
     * The banner above the list, bound by ClientCareForFragment1_ViewBinding; hiding it also
     * removes the list's top margin.
     */
    @BindView(R.id.relativ_top)
    public RelativeLayout relativ_top;
    /**
     * Layout params of refreshLayout, captured in initView; onClick writes to them, so the hide
     * button expects initView to have run.
     */
    public FrameLayout.LayoutParams headLayoutParams;

    @OnClick({R.id.but_hide})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_hide:
                relativ_top.setVisibility(View.GONE);
                // Moves the list's top margin back to 0 so the list can take the space the banner
                // left.
                headLayoutParams.topMargin = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public int getHeadLayout() {
        return R.layout.fragment_marketing;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    public static ClientCareForFragment1 newInstance() {
        return new ClientCareForFragment1();
    }

    @Override
    public void initView(Bundle bundle, View view) {
        super.initView(bundle, view);
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads without the loading dialog; loadData's onAfter then calls
                // finishRefreshOrLoad for the refresh state.
                refresh(ClientCareForFragment1.this, false);
            }
        });
        // The cast requires refreshLayout to sit in a FrameLayout. The 34dp top margin leaves room
        // for the banner row.
        headLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        headLayoutParams.topMargin = ScreenUtils2.dpToPx(34.0F);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 10dp above every card, the first one included.
                outRect.top = ScreenUtils2.dpToPx(10.0F);
            }
        });
        // Binds one suggestion card. A recycled view may carry another item's state, so every
        // toggle below sets both states.
        adapter = new BaseAdapter<ProductHobby>(activity, R.layout.item_care_for1, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ProductHobby item) {

                TextView tvTherm = helper.getView(R.id.tv_therm);    //热度
                TextView tvLoveCount = helper.getView(R.id.tv_love_count);    // 感兴趣人数
                // The heat line reads the name, two spaces, an orange percent, then the preference
                // label. The second line pairs a 13dp "may like" label with a blue 14dp count
                // followed by the people unit.
                SpanTextBuilder.create()
                        .appendColor(item.getName() + "  ", Color.parseColor("#555555"))
                        .appendColor(item.getPercent() + "%", Color.parseColor("#FFAD26"))
                        .appendColor("客户偏好", Color.parseColor("#555555"))
                        .applyTo(tvTherm);
                SpanTextBuilder.create()
                        .appendStyled("可能喜欢  ", ScreenUtils2.dpToPx(13.0F), Color.parseColor("#555555"))
                        .appendStyled(item.getPeople_num() + "人", ScreenUtils2.dpToPx(14.0F), Color.parseColor("#306FF4"))
                        .applyTo(tvLoveCount);
                helper.setText(R.id.tv_content, item.getContent());
                // isDate marks the placeholder built in loadData. It hides the heat line, dots,
                // title, product area and divider and shows only tv_submit; real entries show the
                // reverse.
                if (item.isDate()) {
                    helper.setGone(R.id.tv_therm, false);
                    helper.setGone(R.id.care_lin, false);
                    helper.setGone(R.id.tv_title, false);
                    helper.setGone(R.id.rel_layout, false);
                    helper.setGone(prinotor.com.admini.ittade.R.id.view1, false);
                    helper.setGone(R.id.tv_submit, true);
                } else {
                    helper.setGone(R.id.tv_therm, true);
                    helper.setGone(R.id.care_lin, true);
                    helper.setGone(R.id.tv_title, true);
                    helper.setGone(R.id.rel_layout, true);
                    helper.setGone(prinotor.com.admini.ittade.R.id.view1, true);
                    helper.setGone(R.id.tv_submit, false);
                }
                // Both child clicks reach the outer listener, which tells them apart by view id.
                helper.addOnClickListener(R.id.tv_submit);
                helper.addOnClickListener(R.id.tv_love_count);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                LinearLayout careLin = helper.getView(R.id.care_lin);
                // A new layout manager, inner adapter and inner listener are created on every bind
                // of the card.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                BaseAdapter<TradiongListBean> gridAdapter = new BaseAdapter<TradiongListBean>(activity, R.layout.item_layout_care_for_grid, new ArrayList<>()) {
                    @Override
                    public void convert(BaseViewHolder helper, TradiongListBean item) {
                        TextView tvPredict = helper.getView(R.id.tv_predict);
                        TextView tvDeadline = helper.getView(R.id.tv_deadline);

                        SpanTextBuilder spanTextBuilder1 = SpanTextBuilder.create();
                        SpanTextBuilder spanTextBuilder2 = SpanTextBuilder.create();
                        int blue = activity.getResources().getColor(R.color.mainBlue);
                        // Product types 3, 5 and 7 show class and payment term; types 2, 4 and 6
                        // each show their own pair; any other type shows return rate and term.
                        // getProduct_type must not be null, because equals is called on it. Each
                        // pair is an 18dp or 15dp value above a 12dp label, split by a newline.
                        if (item.getProduct_type().equals("3") || item.getProduct_type().equals("5") || item.getProduct_type().equals("7")) {
                            spanTextBuilder1
                                    .appendStyled(item.getMid_class(), ScreenUtils2.dpToPx(18.0F), blue)
                                    .appendStyled("\n险种", ScreenUtils2.dpToPx(12.0F), blue);
                            spanTextBuilder2
                                    .appendStyled(item.getPayment_years(), ScreenUtils2.dpToPx(15.0F), blue)
                                    .appendStyled("\n缴费年期", ScreenUtils2.dpToPx(12.0F), blue);
                        } else {
                            if (item.getProduct_type().equals("2")) {
                                spanTextBuilder1
                                        .appendStyled("¥" + item.getAmount() + "万起", ScreenUtils2.dpToPx(18.0F), blue)
                                        .appendStyled("\n房产总价", ScreenUtils2.dpToPx(12.0F), blue);
                                spanTextBuilder2
                                        .appendStyled(item.getIncrease(), ScreenUtils2.dpToPx(15.0F), blue)
                                        .appendStyled("\n近一年涨幅", ScreenUtils2.dpToPx(12.0F), blue);
                            } else if (item.getProduct_type().equals("4")) {
                                spanTextBuilder1
                                        .appendStyled(item.getImmigration_type(), ScreenUtils2.dpToPx(18.0F), blue)
                                        .appendStyled("\n移民类型", ScreenUtils2.dpToPx(12.0F), blue);
                                spanTextBuilder2
                                        .appendStyled(item.getMinimum_invest_amount(), ScreenUtils2.dpToPx(15.0F), blue)
                                        .appendStyled("\n起投金额", ScreenUtils2.dpToPx(12.0F), blue);
                            } else if (item.getProduct_type().equals("6")) {
                                spanTextBuilder1
                                        .appendStyled(item.getLatest_net(), ScreenUtils2.dpToPx(18.0F), blue)
                                        .appendStyled("\n最新净值", ScreenUtils2.dpToPx(12.0F), blue);
                                spanTextBuilder2
                                        .appendStyled(item.getLast_three_months_increase(), ScreenUtils2.dpToPx(15.0F), blue)
                                        .appendStyled("\n近三个月涨幅", ScreenUtils2.dpToPx(12.0F), blue);
                            } else {
                                spanTextBuilder1
                                        .appendStyled(item.getReturn_rate(), ScreenUtils2.dpToPx(18.0F), blue)
                                        .appendStyled("\n预计年化", ScreenUtils2.dpToPx(12.0F), blue);
                                spanTextBuilder2
                                        .appendStyled(item.getInvest_term(), ScreenUtils2.dpToPx(15.0F), blue)
                                        .appendStyled("\n投资期限", ScreenUtils2.dpToPx(12.0F), blue);
                            }
                        }
                        spanTextBuilder1.applyTo(tvPredict);
                        spanTextBuilder2.applyTo(tvDeadline);

                        helper.setText(R.id.tv_product_name, item.getName());
                        helper.setText(R.id.tv_name, item.getManagement_name());
                        ImageView imgHead = helper.getView(R.id.img_head);
                        //加载图片
                        BaseRequestOptions<?> options;
                        // Types 3 and 5 get plain options with a placeholder image; all other
                        // types use the shared fit-center options.
                        if (item.getProduct_type().equals("3") || item.getProduct_type().equals("5")) {
                            options = new RequestOptions();
                            options.placeholder(R.mipmap.bg_trd_feature);
                        } else {
                            options = GlideOptions.fitCenterOptions();
                        }
                        Glide.with(activity).load(item.getManagement_logo()).apply(options).into(imgHead);
                        // The share button is the only child registered here, so gridAdapter's
                        // child listener fires only for it.
                        helper.addOnClickListener(R.id.but_share);
                    }
                };
                // The nested RecyclerView is recycled with its card, so the spacing decoration is
                // added only once. Without this check, each rebind would stack another 10dp on
                // both sides.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.left = ScreenUtils2.dpToPx(10.0F);
                            outRect.right = ScreenUtils2.dpToPx(10.0F);
                        }
                    });
                }
                gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                        //点击单个位置
                        TradiongListBean adapterItem = gridAdapter.getData().get(position);
                        // Opens product detail only when ensureLoggedIn returns true.
                        if (AppUtils.ensureLoggedIn()) {
                            ActivityNavigator.openProductDetail(activity, adapterItem.getBase_id(), adapterItem.getJump_type(), adapterItem.getId(), adapterItem.getProduct_type());
                        }
                    }
                });
                recyclerView.setAdapter(gridAdapter);
                ArrayList<TradiongListBean> list = item.getProduct_list_items();
                // A null or empty product list hides the horizontal strip.
                if (list != null && list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    gridAdapter.setNewData(list);
                    // One shared 15×15 LayoutParams, in raw pixels rather than dp, serves every
                    // dot, so the 10dp right margin set on it applies to all of them. careLin is
                    // cleared first so a rebound card does not keep the dots of its previous item.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
                    careLin.removeAllViews();
                    layoutParams.rightMargin = ScreenUtils2.dpToPx(10.0F);
                    // Adds one dot per product, so 3 products give 3 dots.
                    for (int i = 0; i < list.size(); i++) {
                        ImageView view = new ImageView(activity);
                        view.setLayoutParams(layoutParams);
                        view.setBackgroundResource(R.drawable.bg_care_for_select);
                        careLin.addView(view);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // tv_submit opens FragmentContentActivity with intent_type 2. The other registered child,
        // tv_love_count, opens MarkeTingListActivity with the tapped ProductHobby passed as a
        // Serializable intent_data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_submit) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 2);
                    ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                } else {
                    ProductHobby item = ClientCareForFragment1.this.adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", item);
                    ActivityNavigator.launchActivity(activity, MarkeTingListActivity.class, bundle);
                }
            }
        });
        // The first load shows the loading dialog.
        loadData(true);
    }

    /**
     * Static entry used by the refresh listener; it only forwards to the private loader.
     */
    public static void refresh(ClientCareForFragment1 mInstance, boolean showLoading) {
        mInstance.loadData(showLoading);
    }

    /**
     * The callback runs onBefore, then onResponse, then onAfter. The dialog is shown and hidden
     * only when showLoading is true, and onAfter always calls finishRefreshOrLoad.
     */
    private void loadData(boolean showLoading) {
        request(RetrofitClient.getService(ApiService.class).getProductTagSaleSuggestion(), new ToastCallback<ArrayList<ProductHobby>>() {
            @Override
            public void onBefore() {
                super.onBefore();
                if (showLoading) {
                    showLoading("");
                }
            }

            @Override
            public void onResponse(ArrayList<ProductHobby> response) {
                super.onResponse(response);
                // A null response leaves the current list unchanged.
                if (response == null) {
                    return;
                }
                // An empty list becomes one placeholder with isDate set and an advice text, so the
                // card shows the message and the submit button instead of a blank list.
                if (response.size() != 0) {
                    adapter.setNewData(response);
                } else {
                    response = new ArrayList<>();
                    ProductHobby productHobby = new ProductHobby();
                    productHobby.setDate(true);
                    productHobby.setContent("您目前转发的全部线索较少，还无法为您提供有效的营销建议，您可以向客户分享朋友圈文章、产品信息，并通过聊天功能与客户互动，iTrade将结合数据协助您分析客户，帮您达成关单目标。");
                    response.add(productHobby);
                    adapter.setNewData(response);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (showLoading) {
                    hideLoading();
                }

                finishRefreshOrLoad();
            }
        });
    }
}
