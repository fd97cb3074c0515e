/*
 * Shows previously created articles as a paged list with pull-to-refresh and load-more. Tapping a
 * row opens its visitor details, and a delete icon removes it. onCreate builds the adapter and
 * listeners, then getData fetches pages of 20. The page field holds the next page to request and
 * advances only after a successful response that is not the last page. Deleting calls the server
 * first and drops the row locally only when that call succeeds.
 */
package com.valvivo.itradeent.wxarticle;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.WxArticleItem;
import com.valvivo.itradeent.clues.CluesDetailsActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WxArticleHistoryActivity extends ListActivity {
    /**
     * Next page to fetch, counting from 1. Example: after page 1 arrives and is not the last, page
     * becomes 2, so the next load-more asks for page 2; a refresh sets it back to 1.
     */
    private int page = 1;

    public BaseAdapter<WxArticleItem> baseAdapter;

    /**
     * The row is removed only in onResponse, so a failed request leaves it in place. Removal goes
     * by the item object taken at tap time, not by position. The loading indicator is hidden in
     * onAfter whatever the outcome.
     */
    private void delete(WxArticleItem item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", item.getId());

        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorArticleDel(map), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                baseAdapter.getData().remove(item);
                baseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * showView picks the indicator. The first load passes true and shows and hides a loading
     * dialog; refresh and load-more pass false and end the refresh layout's own animation instead.
     */
    private void getData(boolean showView) {
        if (showView){
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).getWxArticleList(page, 20), new ToastCallback<HomeHotLIst<List<WxArticleItem>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<WxArticleItem>> response) {
                super.onResponse(response);
                // Page 1 replaces the list, so a refresh discards old rows; later pages append.
                if (page == 1) {
                    baseAdapter.setNewData(response.getList());
                } else {
                    baseAdapter.addData(response.getList());
                }
                // On the last page, load-more is switched off and page is not advanced. Otherwise
                // page moves on and load-more is switched back on, which a refresh needs after an
                // earlier load reached the end.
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
                if (showView){
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("历史文章");

        mSmartRefreshLayout.setBackgroundResource(R.color.color_fa);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1dp gap under each row against the background colour set above.
                outRect.bottom = ScreenUtils2.dpToPx(1.0F);
            }
        });

        baseAdapter = new BaseAdapter<WxArticleItem>(activity, R.layout.layout_item_wx_article, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder holder, WxArticleItem item) {
                holder.setText(R.id.tv_item_title, item.getTitle());
                ImageView item_image = holder.getView(R.id.iv_item_image);
                Glide.with(activity).load(item.getHead_img()).apply(GlideOptions.placeholderOptions()).into(item_image);
                ImageView item_head = holder.getView(R.id.iv_item_head);
                // With visitors, the row shows the reader avatar and, for example, a visit_count
                // of 3 gives "<nick>等3人阅读". With none, it shows "0人阅读" and the default image.
                if (item.getVisit_count() > 0){
                    Glide.with(activity).load(item.getReader_avatar_url()).apply(GlideOptions.circleOptions()).into(item_head);
                    holder.setText(R.id.tv_pv_num, item.getNick_name() + "等" + item.getVisit_count() + "人阅读");
                } else {
                    holder.setText(R.id.tv_pv_num, "0人阅读");
                    Glide.with(activity).load(R.mipmap.default_img).apply(GlideOptions.circleOptions()).into(item_head);
                }
                // Only the delete icon is registered as a child click target, so every child click
                // handled below is a delete.
                holder.addOnClickListener(R.id.iv_delete);
            }
        };

        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            WxArticleItem item = baseAdapter.getItem(position);
            Bundle bundle = new Bundle();
            ClientModule module = new ClientModule();
            module.setData_id(item.getId());
            module.setData_type("article");
            module.setImg(item.getHead_img());
            module.setTitle(item.getTitle());
            // The details screen gets share_visit_count as total visits and visit_count as unique
            // visitors, both as strings, with the type fixed to "article".
            module.setTotal_visit_count(String.valueOf(item.getShare_visit_count()));
            module.setTotal_visit_uv(String.valueOf(item.getVisit_count()));
            bundle.putSerializable("intent_data", module);
            bundle.putBoolean("intent_type", true);
            ActivityNavigator.launchActivity(activity, CluesDetailsActivity.class, bundle);
        });

        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WxArticleItem item = baseAdapter.getItem(position);
            delete(item);
        });

        recyclerView.setAdapter(baseAdapter);

        getData(true);

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more keeps the current page value, which already points past the last loaded page;
        // refresh resets it to 1 first.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(false);
            }
        });
    }
}
