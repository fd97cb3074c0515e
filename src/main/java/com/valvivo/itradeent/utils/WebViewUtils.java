/*
 * Shows one web page in a DWebView, titled from the intent or else from the page, with the back
 * key walking the page history before closing the screen.
 */
package com.valvivo.itradeent.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

/**
 * Plain web page screen: loads the URL passed as "intent_data" into R.id.webview, titled with
 * "intent_extra" or, without one, with the page's own title; back steps through the page history.
 */
public class WebViewUtils extends ToolbarActivity {

    @BindView(R.id.webview)
    public DWebView webView;

    /**
     * Holds the title given by the intent; while it is empty, each page title received replaces
     * the toolbar title.
     */
    private String webTitle;

    @Override
    public int getLayout() {
        return R.layout.web_view_utils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("intent_data");
        webTitle = getIntent().getStringExtra("intent_extra");
        if (!TextUtils.isEmpty(webTitle)) {
            setTitle(webTitle);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view, and returning true stops the default
                // handling of that link.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(webTitle) && title != null) {
                    setTitle(title);
                }
            }
        });
        // Checked after both clients are set; a null or empty URL shows a toast and closes the
        // screen without loading anything.
        if (TextUtils.isEmpty(url)) {
            showToast("链接地址为空");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading is stopped before the view is destroyed, and both happen before
            // super.onDestroy.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
