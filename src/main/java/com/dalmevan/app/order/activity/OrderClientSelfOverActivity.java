package com.dalmevan.app.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmevan.base.activity.ViewActivity;

/**
 * The client finishes the investment on their own: MyOrderParticulars hands over the investment
 * page of the order (invest.html with the client's phone, product and product type) under
 * "intent_type", and this screen opens that page for the client to fill in.
 */
public class OrderClientSelfOverActivity extends ViewActivity<WebView> {

    @Override
    public WebView getContentLayout() {
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the investment page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投资");
        String url = getIntent().getStringExtra("intent_type");
        // Without a page there is nothing to invest on.
        if (TextUtils.isEmpty(url)) {
            showToast("投资链接无效");
            finish();
            return;
        }
        getContentView().loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        WebView webView = getContentView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        WebView webView = getContentView();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
