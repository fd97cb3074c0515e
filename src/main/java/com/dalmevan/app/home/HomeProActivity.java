/*
 * Builds the home screen of one product type as a single list: a header view holds the banner, a
 * four-column button grid, and the hot-products title with its "more" link, and ProductItemAdapter
 * shows the hot products below it. onCreate reads the BeanAction extra, builds the header and
 * calls loadIndex, and pull-to-refresh calls loadIndex again. Each non-null response goes to
 * bindIndex, which rewrites every header part and replaces the product list, so repeated loads do
 * not pile up.
 */
package com.dalmevan.app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.index.HomeBtnActionAdapter;
import com.dalmevan.app.home.pro.adapter.ProductItemAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.BeanActionCategoryEnum;
import com.dalmevan.itrade_bean.home.BeanProductIndex;
import com.youth.banner.Banner;

import app.banner.ImageBannerAdapter;
import app.links.Navigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import home.HomeServiceApi;
import prinotor.com.admini.ittade.R;

/**
 * 产品首页 (handleAction FINANCE_INDEX): the home page of one app_product_type, a banner, the query
 * buttons, and the hot products with a link to all products of the type.
 * Extras: "intent_data" = BeanAction (app_product_type, title).
 */
@Route(path = "/home/HomeProActivity")
public class HomeProActivity extends ListActivity {

    public BeanAction action;
    public ProductItemAdapter mAdapter;
    public HomeBtnActionAdapter actionAdapter;
    public View header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = (BeanAction) getIntent().getSerializableExtra("intent_data");
        // When the extra is missing, an empty BeanAction takes its place, so the screen still
        // opens, titled 产品, and loads with whatever product type the empty bean reports.
        if (action == null) {
            action = new BeanAction();
        }
        setTitle(TextUtils.isEmpty(action.getTitle()) ? "产品" : action.getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductItemAdapter(this);
        // The header is inflated against recyclerView with attachToRoot false, so it gets list
        // layout params, and it is then handed to the adapter as a header view instead of being
        // attached directly.
        header = getLayoutInflater().inflate(R.layout.home_layout_pro_index_head, recyclerView, false);
        RecyclerView actions = header.findViewById(R.id.recycle_pro_index_action);
        actions.setLayoutManager(new GridLayoutManager(this, 4));
        actionAdapter = new HomeBtnActionAdapter(this, R.layout.home_layout_action_item_40);
        actions.setAdapter(actionAdapter);
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadIndex());
        loadIndex();
    }

    public void loadIndex() {
        enqueueCall(RetrofitClient.getService(HomeServiceApi.class).getProductIndex(action.getApp_product_type()),
                new ToastCallback<BeanProductIndex>() {
                    @Override
                    public void onResponse(BeanProductIndex response) {
                        super.onResponse(response);
                        // A null body leaves the header and list as they were; onAfter still ends
                        // the refresh indicator, whether the pull or the first load started it.
                        if (response != null) {
                            bindIndex(response);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        refreshLoadEnd();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void bindIndex(BeanProductIndex index) {
        // The banner pages are BeanActions, so a tapped page goes straight to
        // Navigator.handleAction. A null or empty carousel list hides the banner entirely.
        Banner<BeanAction, ImageBannerAdapter> banner = header.findViewById(R.id.banner_pro_index);
        if (index.getCarousel_list() != null && !index.getCarousel_list().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new ImageBannerAdapter(this, index.getCarousel_list(), true));
            banner.setOnBannerListener((data, position) -> Navigator.handleAction(this, (BeanAction) data));
        } else {
            banner.setVisibility(View.GONE);
        }
        // The button grid and the hot list are replaced as a whole on each load, not merged.
        actionAdapter.setNewData(index.getProduct_query_button());
        ((TextView) header.findViewById(R.id.tv_hot_title)).setText(index.getHot_product_title());
        TextView more = header.findViewById(R.id.tv_more_product);
        // An empty more_product_title hides the link, so no "more" entry appears without a label.
        more.setVisibility(TextUtils.isEmpty(index.getMore_product_title()) ? View.GONE : View.VISIBLE);
        more.setText(index.getMore_product_title());
        // "More" lists every product of this type (PRODUCT_LIST).
        more.setOnClickListener(v -> {
            // Example: on a page whose type is T, "more" opens a PRODUCT_LIST action with
            // app_product_type T, an empty sub_category_id, and this page's title as the type
            // name.
            BeanAction all = new BeanAction();
            all.setCategory(BeanActionCategoryEnum.PRODUCT_LIST.getCategory());
            all.setApp_product_type(action.getApp_product_type());
            all.setSub_category_id("");
            all.setApp_product_type_name(action.getTitle());
            Navigator.handleAction(this, all);
        });
        mAdapter.setNewData(index.getHot_product());
    }
}
