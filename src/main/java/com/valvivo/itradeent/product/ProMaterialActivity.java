/*
 * Shows the sharing materials for one product, identified by the type and id in the launching
 * intent, as a sectioned list. getData fetches a MaterialBean and hands it to
 * ProMaterialAdapter.populate, which flattens it into section headers and items. Tapping a row
 * opens a video, a PDF or a web page depending on the item. Tapping a row's share control goes
 * through handleChildClick and toShare; watermark-flagged documents first get a watermarked URL
 * from addwater before shareFille builds the WeChat webpage share. The bottom button shares the
 * product itself as a mini-program card, and a hint dialog appears on each launch until the user
 * suppresses it for the stored user id.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.valvivo.itradeent.activity.VideoActivity;
import com.valvivo.itradeent.bean.MaterialBean;
import com.valvivo.itradeent.bean.ProArticle;
import com.valvivo.itradeent.bean.ProFileItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;
import tracking.ClickTracker;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import prinotor.com.admini.ittade.R;

public class ProMaterialActivity extends ListActivity {

    /**
     * Read from the "intent_type" extra; getMaterialList receives it with productId, and sendShare
     * compares it with "1" to "5" to pick the mini-program page.
     */
    public String productType;
    public String productId;

    @BindView(R.id.btn_bottom)
    public Button btn_bottom;

    public ProMaterialAdapter proMaterialAdapter;

    /**
     * The empty default is replaced in onCreate by the "intent_extra" extra, which is null if the
     * intent lacks it; sendShare uses it as the share card title.
     */
    public String name = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be read before getData and sendShare, both of which use them.
        productType = getIntent().getStringExtra("intent_type");
        productId = getIntent().getStringExtra("intent_id");
        name = getIntent().getStringExtra("intent_extra");
        onStatistics("get_customer_material_page:init:visit", "");
        setTitle("获客素材");
        btn_bottom.setText("分享产品");
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                sendShare();
            }
        });
        // The cast requires the refresh layout's parent to be a FrameLayout; the 49dp bottom
        // margin keeps the list clear of the bottom button that getFootLayout adds.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0F);
        mSmartRefreshLayout.setBackgroundColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        proMaterialAdapter = new ProMaterialAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //  设置适配器
        recyclerView.setAdapter(proMaterialAdapter);
        // Starts the adapter on an empty list so the screen has data to draw before getData's
        // response arrives.
        proMaterialAdapter.setNewData(new ArrayList());
        proMaterialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are the anonymous items made by populate and carry no action, so
                // taps on them return early.
                int itemViewType = proMaterialAdapter.getItemViewType(position);
                if (itemViewType == proMaterialAdapter.headerType) {
                    return;
                } else {
                    MaterialBean.Item item = proMaterialAdapter.getItem(position);
                    if (item instanceof ProFileItem) {
                        ProFileItem proFileItem = (ProFileItem) item;
                        // doc_type 1 is the type the adapter draws with a cover image, and here it
                        // is played in VideoActivity; other doc types open as files. mType, set by
                        // populate, only picks which statistics event is sent: 1 for product
                        // documents, anything else for earnings reports.
                        if (proFileItem.getDoc_type() == 1) {
                            onStatistics("get_customer_material_page:finance_video:click", proFileItem.getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("context", proFileItem.getUrl());
                            bundle.putString("title", proFileItem.getDoc_name());
                            ActivityNavigator.launchActivity(activity, VideoActivity.class, bundle);

                        } else {
                            if (proFileItem.getmType() == 1) {
                                onStatistics("get_customer_material_page:file_item:click", proFileItem.getId());
                            } else {
                                onStatistics("get_customer_material_page:earnings_report:click", proFileItem.getId());
                            }
                            ActivityNavigator.openPdf(activity, proFileItem.getDoc_name(), proFileItem.getUrl(), proFileItem.getFile_type(), true, true);
                        }
                    } else if (item instanceof ProArticle) {
                        ProArticle proArticle = (ProArticle) item;
                        onStatistics("get_customer_material_page:article_item:click", proArticle.getId());
                        ActivityNavigator.openWebNew(activity, "资讯详情", proArticle.getJump_web_url());
                    }
                }
            }
        });
        // Child clicks only come from the share views that the adapter's convert registers with
        // addOnClickListener (item_share and tv_item_wx), so header rows never trigger them.
        proMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleChildClick(adapter, view, position);
        });
        /**
         * 初始化对话框
         */
        SharedPreferences prefsDomain = AppUtils.getCollectPrefs();
        // The stored user id makes the hint flag per user; the dialog's tv_absent handler builds
        // the same key from the same two preference stores, so the two must stay in step.
        String id = prefsDomain.getString("id", "");
        boolean isHint = AppUtils.getDomainPrefs().getBoolean("pro_material_hint_share_" + id, false);
        if (!isHint) {
            showDialog();
        }
        // The data request runs whether or not the dialog is shown.
        getData();

    }

    /**
     * Only tv_absent stores the suppression flag; tv_know and touching outside just dismiss, so
     * the hint returns on the next launch.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_material);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //得到各种控件
        TextView tv_absent = dialog.findViewById(R.id.tv_absent);
        TextView tv_know = dialog.findViewById(R.id.tv_know);
        tv_absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                SharedPreferences prefsDomain = AppUtils.getCollectPrefs();
                String id = prefsDomain.getString("id", "");
                SharedPreferences sharedPreferences = AppUtils.getDomainPrefs();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Must match the key read in onCreate, or the hint keeps appearing.
                edit.putBoolean("pro_material_hint_share_" + id, true);
                edit.apply();
                dialog.dismiss();
            }
        });
        tv_know.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Ignores which child view was tapped because every child view the adapter registers is a
     * share control; the item is taken from the adapter by position.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        MaterialBean.Item item = proMaterialAdapter.getItem(position);
        toShare(item);
    }

    /**
     * Shows the loader, fills the adapter through populate in onResponse, and hides the loader in
     * onAfter rather than in onResponse.
     */
    private void getData() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getMaterialList(productId, productType), new ToastCallback<MaterialBean>() {
            @Override
            public void onResponse(MaterialBean response) {
                super.onResponse(response);
                proMaterialAdapter.populate(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Returning 0 gives no header layout; the footer layout holds the btn_bottom that the view
     * binding looks up.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * Types "1" and "4" share the finance details page, "3" and "5" the product detail page and
     * "2" the estate page, with a different numeric argument for "2". Any other value shares
     * nothing, so for productType "4" the card points at pages/finance_details_page/main.
     */
    private void sendShare() {
        onStatistics("get_customer_material_page:share_product_button:click", productId);
        if (productType.equals("1") || productType.equals("4")) {
            WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(productId, productType),
                    UrlBuilder.buildProductPageUrl("pages/finance_details_page/main", productId, productType),
                    name, 2, "gh_placeholder");
        } else if (productType.equals("3") || productType.equals("5")) {
            WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(productId, productType),
                    UrlBuilder.buildProductPageUrl("pages/product_detail/main", productId, productType),
                    name, 2, "gh_placeholder");
        } else if (productType.equals("2")) {
            WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(productId, productType),
                    UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", productId, productType),
                    name, 1, "gh_placeholder");
        }

    }


    /**
     * 分享文件
     */
    private void shareFille(ProFileItem proFileItem, String url) {
        // Picks the statistics event: mType 1 with doc_type 1 counts as a video share, mType 1
        // otherwise as a product file, and any other mType as an earnings report.
        if (proFileItem.getmType() == 1) {
            if (proFileItem.getDoc_type() == 1) {
                onStatistics("get_customer_material_page:finance_video_share_button:click", proFileItem.getId());
            } else {
                onStatistics("get_customer_material_page:product_file_share_button:click", proFileItem.getId());
            }
        } else {
            onStatistics("get_customer_material_page:earnings_report_share_button:click", proFileItem.getId());
        }
        Share_Info share_info = proFileItem.getShare_info();
        // The appended URL is set on the object returned by clone, not on the item's own share
        // info.
        Share_Info shareRequest = share_info.clone();
        if (!TextUtils.isEmpty(url)) {
            try {
                // The watermarked URL is UTF-8 URL-encoded before it is appended, so for example
                // "a b/c" becomes "a+b%2Fc". If encoding throws, only the stack trace is printed
                // and nothing is shared.
                shareRequest.setShare_url(shareRequest.getShare_url() + URLEncoder.encode(url, "utf-8"));
                WeChatShare2.shareWebpage(shareRequest, "only");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            WeChatShare2.shareWebpage(shareRequest, "only");
        }


    }

    /**
     * 给某一个item分享
     */
    private void toShare(MaterialBean.Item item) {
        // Videos, and documents without the watermark flag, share at once with a null url, so
        // nothing is appended. Flagged documents wait for addwater's response. Articles open the
        // product share dialog instead.
        if (item instanceof ProFileItem) {
            ProFileItem proFileItem = (ProFileItem) item;
            if (proFileItem.getDoc_type() == 1) {
                shareFille(proFileItem, null);
            } else {
                if (proFileItem.isIs_need_water_mark()) {
                    addwater(proFileItem);
                } else {
                    shareFille(proFileItem, null);
                }
            }
        } else if (item instanceof ProArticle) {
            ProArticle proArticle = (ProArticle) item;
            WeChatShare2.showProductShareDialog(activity, proArticle.getShare_info(), proArticle.getId(), WeChatShare2.ITEM_CUSTOMER_MATERIAL);
        }
    }

    /**
     * Requests a watermarked copy of the file's URL and passes the returned string to shareFille
     * as the url to append. An empty response makes shareFille share the unchanged share URL.
     */
    private void addwater(ProFileItem proFileItem) {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getWaterMarkPdf(proFileItem.getUrl()), new ToastCallback<String>() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                shareFille(proFileItem, response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });

    }
}
