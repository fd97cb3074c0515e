/*
 * Shows a product's rich-text description in a web view. It resolves a TrdParticulars from the
 * intent extras through ParticularsCache, then loads the description HTML after HtmlImageUtil has
 * rescaled its images.
 */
package com.valvivo.itradeent.product2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import app.common.HtmlImageUtil;

import app.media.ParticularsCache;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

/**
 * 图文详情页
 */
public class ProArticleActivity extends ToolbarActivity {

    @BindView(R.id.webview)
    public DWebView webView;

    @Override
    public int getLayout() {
        return R.layout.module_activity_article;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("图文详情");

        // View.setNestedScrollingEnabled exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.setNestedScrollingEnabled(false);
        }

        Bundle intentExtras = getIntent().getExtras();
        // The extras are passed to ParticularsCache, which returns the TrdParticulars; when it
        // returns null the page stays blank.
        TrdParticulars particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, intentExtras);

        if (particulars != null) {
            String descs = particulars.getFinance_estate_desc().getDescs();
            // An empty or null description loads nothing, leaving the web view empty.
            if (!TextUtils.isEmpty(descs)) {
                // The null base URL and null history URL mean the HTML string is the whole page;
                // images are rescaled before loading.
                webView.loadDataWithBaseURL(null, HtmlImageUtil.scaleImages(descs), "text/html", "utf-8", null);
            }
        }
    }
}
