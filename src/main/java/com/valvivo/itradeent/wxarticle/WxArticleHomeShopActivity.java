/*
 * Screen for adding an article to a shop. A header lets the user paste a WeChat article link,
 * check its form and fetch its title from the server; an edit button then opens
 * WxArticleEditActivity with that link. Below the header is a paged list of existing articles, and
 * tapping an item's add button opens AddCircleArticleActivity. Both screens are started with the
 * same request code, so a RESULT_OK from either is passed back to this screen's caller and this
 * screen closes. The page field is shared between the first load, refresh and load-more, which
 * must not run at the same time.
 */
package com.valvivo.itradeent.wxarticle;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.ArticleItem;
import com.valvivo.itradeent.bean.WxArticleItem;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.shoppro.AddCircleArticleActivity;
import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 在店铺中添加公众号文章
 */
@Route(path = "/app/WxArticleHomeShopActivity", name = "添加自定义文章")
public class WxArticleHomeShopActivity extends ListActivity {
    /**
     * Next page to request from getWxArticleList. It starts at 1, is reset to 1 on refresh, and
     * goes up only after a page that is not the last one.
     */
    private int page = 1;
    public BaseAdapter<WxArticleItem> baseAdapter;
    public View rl_input;
    public SearchView edit_content;
    public TextView btn_sure;
    public View ll_content;
    public TextView tv_article_title;
    public TextView tv_article_link;
    public TextView tv_text;

    private void validateUrl(TextView errorHint, View view) {
        if (AppUtils.isLegalized()) {
            String url = edit_content.getText();
            if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains("mp.weixin.qq.com")) {
                getData(url);
            } else {
                errorHint.setVisibility(View.VISIBLE);
                btn_sure.setEnabled(false);
            }
        }
    }

    private void openEditActivity(View view) {
        if (AppUtils.isLegalized()) {
            // tv_text's selected state acts as the agreement checkbox and is selected by default
            // in onCreate; without it only a toast is shown.
            if (tv_text.isSelected()) {
                Bundle bundle = new Bundle();
                // Passes the raw text from the input box, not a checked link, together with type
                // 1.
                bundle.putString("intent_data", edit_content.getText());
                bundle.putInt("intent_type", 1);
                ActivityNavigator.startActivityWithRequest(activity, WxArticleEditActivity.class, bundle, 0x2af8);
            } else {
                showToast("请勾选协议");
            }
        }
    }

    private void openAgreement(View view) {
        ActivityNavigator.openWebNew(activity, "", UrlBuilder.getDiyFriendAgreementUrl());
    }


    /**
     * isShowLoading picks the progress indicator: the first load uses the loading dialog, while
     * refresh and load-more use the refresh layout's own animation, which onAfter then ends.
     */
    private void getHisData(boolean isShowLoading) {
        if (isShowLoading)
            showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).
                getWxArticleList(page, 20), new ToastCallback<HomeHotLIst<List<WxArticleItem>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<WxArticleItem>> response) {
                super.onResponse(response);
                // Page 1 replaces the list, so a refresh drops old rows; any later page is
                // appended.
                if (page == 1) {
                    baseAdapter.setNewData(response.getList());
                } else {
                    baseAdapter.addData(response.getList());
                }
                // Example: page 1 comes back and is not the last, so page becomes 2 and the next
                // load-more asks for page 2. Once the last page arrives, page is left as it is and
                // load-more is turned off until a refresh turns it back on.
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
                if (isShowLoading)
                    hide();
                else refreshLoadEnd();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加自定义文章");
        View head = View.inflate(activity, R.layout.layout_head_shop_circle_add, null);
        rl_input = head.findViewById(R.id.rl_input);
        edit_content = head.findViewById(R.id.edit_content);
        btn_sure = head.findViewById(R.id.btn_sure);
        TextView tv_error_hint = head.findViewById(R.id.tv_error_hint);
        // Any edit hides a shown error and enables the confirm button only while the text is not
        // empty. Both methods return false, so the search view still does its default handling.
        edit_content.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (tv_error_hint.getVisibility() != View.GONE)
                    tv_error_hint.setVisibility(View.GONE);
                if (TextUtils.isEmpty(newText)) {
                    if (btn_sure.isEnabled())
                        btn_sure.setEnabled(false);
                } else if (!btn_sure.isEnabled())
                    btn_sure.setEnabled(true);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        btn_sure.setOnClickListener(v -> validateUrl(tv_error_hint, v));
        // Starts disabled because the input box is empty at first.
        btn_sure.setEnabled(false);
        ll_content = head.findViewById(R.id.ll_content);
        tv_article_title = head.findViewById(R.id.tv_article_title);
        tv_article_link = head.findViewById(R.id.tv_article_link);
        tv_text = head.findViewById(R.id.tv_text);
        head.findViewById(R.id.btn_edit).setOnClickListener(v -> openEditActivity(v));
        //默认选中协议
        tv_text.setSelected(true);
        // Builds the agreement line in tv_text; only the bracketed part is clickable and opens the
        // agreement page.
        SpanTextBuilder.create().appendColor("发布文章即同意",Color.parseColor("#666666"))
                .appendClickableColor("《用户使用协议》",
                        Color.parseColor("#306FF4"), v -> openAgreement(v))
                .appendColor("条款内容",Color.parseColor("#666666"))
                .applyTo(tv_text);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHisData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must be reset before fetching so that the response replaces the list instead of
                // adding to it.
                page = 1;
                getHisData(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each row shows the title, a cover image and a reader line.
        baseAdapter = new BaseAdapter<WxArticleItem>(activity, R.layout.layout_item_wx_article_shop, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, WxArticleItem item) {
                helper.setText(R.id.tv_item_title, item.getTitle());
                ImageView iv_item_image = helper.getView(R.id.iv_item_image);
                Glide.with(activity).load(item.getHead_img()).apply(GlideOptions.placeholderOptions()).into(iv_item_image);
                ImageView iv_item_head = helper.getView(R.id.iv_item_head);
                // With visits, the line reads nickname + "等" + count + "人阅读"; for example, a
                // nickname "Li" with 3 visits gives "Li等3人阅读", next to the reader's round avatar.
                // With no visits it shows "0人阅读" and the default image.
                if (item.getVisit_count() > 0) {
                    Glide.with(activity).load(item.getReader_avatar_url()).apply(GlideOptions.circleOptions()).into(iv_item_head);
                    helper.setText(R.id.tv_pv_num, item.getNick_name() + "等" + item.getVisit_count() + "人阅读");
                } else {
                    helper.setText(R.id.tv_pv_num, "0人阅读");
                    Glide.with(activity).load(R.mipmap.default_img).apply(GlideOptions.circleOptions()).into(iv_item_head);
                }
                // Sends taps on the add button to onItemChildClick rather than to the row click.
                helper.addOnClickListener(R.id.tv_item_add);
            }
        };
        baseAdapter.addHeaderView(head);
        // Keeps the input header visible while the empty view is shown, so a link can still be
        // added when the list is empty.
        baseAdapter.setHeaderAndEmpty(true);
        EmptyType empty = EmptyType.NO_SHOP_CIRCLE;
        empty.setInfo("");
        baseAdapter.setEmptyType(empty);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // The first load shows the loading dialog instead of the pull-to-refresh animation.
        getHisData(true);
    }

    public void getData(String url) {
        showLoding("");
        HashMap map = new HashMap<>();
        map.put("url", url);
        // On success, the input row is swapped for the article panel. The panel shows the server's
        // title and the link as the user typed it, not a link taken from the response.
        enqueueCall(RetrofitClient.getService(ApiService.class).
                getSetMessage(map), new ToastCallback<ArticleItem>() {
            @Override
            public void onResponse(ArticleItem response) {
                super.onResponse(response);
                rl_input.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                tv_article_title.setText(response.getTitle());
                tv_article_link.setText(url);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The selected article object is passed as a Serializable extra to
        // AddCircleArticleActivity.
        bundle.putSerializable("intent_data", baseAdapter.getItem(position));
        bundle.putBoolean("intent_extra", FragmentContentActivity.HIDE_DIALOG);
        ActivityNavigator.startActivityWithRequest(activity, AddCircleArticleActivity.class, bundle, 0x2af8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use this code, so the same forwarding covers the edit screen and the
        // add screen; other results are ignored and this screen stays open.
        if (requestCode == 0x2af8 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
