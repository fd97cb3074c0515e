/*
 * Loads one management company's detail by id and fills a header and five lists from it. onCreate
 * reads the id and source from the intent, gives each RecyclerView its adapter, then calls
 * getData; getData requests the detail and hands a non-null answer to setData, which fills the
 * title, logo, text and tags and passes each list to its adapter. Tags and settled places both
 * arrive as one string split on ASCII or full-width commas.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.adapter.TrdMangementFeatureAdapter;
import com.prinotor.itrade.adapter.TrdManagmAwardsAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement;

import java.util.ArrayList;
import java.util.List;

import adapters.ManagementTeamAdapter;
import adapters.ProductsAdapter;
import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

/**
 * 管理人详情: a management company's logo, name, tags and introduction, with its team, awards,
 * news (features), products and where it is settled.
 * Reached through ARouter /app/TrdManagementActivity and from the product screens; the management
 * id comes as "intent_extra2" (with its source in "intent_extra3") or as "intent_id".
 */
@Route(path = "/app/TrdManagementActivity")
public class TrdManagementActivity extends ToolbarActivity {

    /**
     * onCreate uses these views without assigning them, so they must already be bound once
     * super.onCreate returns.
     */
    public RecyclerView mRecyclerView;
    public RecyclerView id_trd_awards_rcyview;
    public RecyclerView id_trd_feature_rcyview;
    public RecyclerView id_trd_related_rcyview;
    public RecyclerView id_trd_enter_rcyview;
    public TextView id_trd_management_name;
    public ImageView id_trd_management_tv;
    public TextView id_trd_mm_context;
    public LinearLayout ll_tag;

    private ManagementTeamAdapter teamAdapter;
    private TrdManagmAwardsAdapter awardsAdapter;
    private TrdMangementFeatureAdapter featureAdapter;
    private ProductsAdapter productsAdapter;
    private SettledAdapter settledAdapter;

    /**
     * Set once in onCreate and sent unchanged with the detail request.
     */
    private String managementId;
    private String managementSource;

    @Override
    public int getLayout() {
        return R.layout.trd_management_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("管理人");
        onStatistics("management_detail:init:visit", null);

        // intent_extra2 wins; intent_id is read only when intent_extra2 is null or empty. The
        // source comes only from intent_extra3 and may be null.
        managementId = getIntent().getStringExtra("intent_extra2");
        if (TextUtils.isEmpty(managementId)) {
            managementId = getIntent().getStringExtra("intent_id");
        }
        managementSource = getIntent().getStringExtra("intent_extra3");

        teamAdapter = new ManagementTeamAdapter(activity);
        // Team and awards scroll sideways; the news, product and settled lists stack vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(teamAdapter);

        awardsAdapter = new TrdManagmAwardsAdapter(activity);
        id_trd_awards_rcyview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        id_trd_awards_rcyview.setAdapter(awardsAdapter);

        featureAdapter = new TrdMangementFeatureAdapter(activity);
        id_trd_feature_rcyview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        id_trd_feature_rcyview.setAdapter(featureAdapter);

        productsAdapter = new ProductsAdapter(activity);
        id_trd_related_rcyview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        id_trd_related_rcyview.setAdapter(productsAdapter);

        settledAdapter = new SettledAdapter();
        id_trd_enter_rcyview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        id_trd_enter_rcyview.setAdapter(settledAdapter);

        getData();
    }

    private void getData() {
        // Without an id no request is made: a toast is shown and every list stays empty.
        if (TextUtils.isEmpty(managementId)) {
            AppUtils.showToast("管理人信息不存在");
            return;
        }
        // The loading view shown here is hidden in onAfter.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class)
                        .getManagementDetail(managementId, managementSource),
                new ToastCallback<TrdManagement>() {
                    @Override
                    public void onResponse(TrdManagement data) {
                        super.onResponse(data);
                        // A null body leaves every section as onCreate left it.
                        if (data != null) {
                            setData(data);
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
     * Fills the header and the lists; a section without data stays empty.
     */
    public void setData(TrdManagement data) {
        // Without a name the title stays 管理人 and the name text is left unchanged.
        if (AppUtils.isNotEmpty(data.getName())) {
            setTitle(data.getName());
            id_trd_management_name.setText(data.getName());
        }
        if (AppUtils.isNotEmpty(data.getLogo())) {
            // The logo is loaded only when present, so a missing logo keeps whatever the image
            // view already shows.
            Glide.with(activity).load(data.getLogo()).into(id_trd_management_tv);
        }
        // Falls back to base_info when the introduction is empty.
        id_trd_mm_context.setText(AppUtils.isNotEmpty(data.getIntroduction()) ? data.getIntroduction() : data.getBase_info());

        // Cleared first so a repeated setData replaces the tag views instead of adding to them.
        ll_tag.removeAllViews();
        if (AppUtils.isNotEmpty(data.getTag())) {
            // The pattern splits on either comma, each piece is trimmed and blank pieces are
            // skipped. Example: "A，B, ,C" gives pieces "A", "B", " ", "C", which makes three tags
            // A, B and C.
            for (String tag : data.getTag().split("[,，]")) {
                if (TextUtils.isEmpty(tag.trim())) continue;
                TextView tv = new TextView(activity);
                tv.setText(tag.trim());
                tv.setTextSize(12);
                // 4 dp, converted to pixels once per tag, serves both as side padding and as the
                // gap after each tag.
                int px = ScreenUtils2.dpToPx(4.0F);
                tv.setPadding(px, 0, px, 0);
                tv.setSingleLine(true);
                tv.setBackgroundResource(R.drawable.module_shape_radius_2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = px;
                ll_tag.addView(tv, params);
            }
        }

        teamAdapter.setTeamMembers(data.getManagement_team_members());
        awardsAdapter.setAwards(data.getManagement_awards());
        featureAdapter.setNews(data.getManagement_news());
        productsAdapter.setProducts(data.getManagement_products());

        // Built fresh on each call with the same split, trim and skip rules as the tags, then
        // handed to the adapter, which keeps this list as its own.
        List<String> settled = new ArrayList<>();
        if (AppUtils.isNotEmpty(data.getSettled())) {
            for (String s : data.getSettled().split("[,，]")) {
                if (!TextUtils.isEmpty(s.trim())) settled.add(s.trim());
            }
        }
        settledAdapter.setItems(settled);
    }

    /**
     * Rows of the places the management company is settled in (入驻).
     */
    private class SettledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so the list shows no rows before setItems is called.
         */
        private List<String> items = new ArrayList<>();

        void setItems(List<String> items) {
            // Keeps the caller's list reference instead of copying it, then redraws all rows.
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row uses the platform's one-line item layout, whose text view is
            // android.R.id.text1.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
