package com.tencent.x5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import app.api2.ApiConfig;
import app.common2.AppConfig;
import app.converter.GsonHolder;
import app.links.AppUtils;

/**
 * The app's X5 (TBS) web view: JavaScript and DOM storage on, focus taken on touch, and the page's
 * alert/confirm/prompt shown as native dialogs (the browsers' WebChromeClients hand them here).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The user agent for a page at url: base, then " itradeParam=" and params as JSON. A page off the
     * app's own hosts (the saved domain and the H5 hosts) gets params without user_token, user_secret
     * and IMEI.
     */
    public static String userAgentFor(String url, String base, Map<String, String> params) {
        Map<String, String> sent = params;
        if (!isAppHost(url)) {
            sent = new HashMap<>(params);
            sent.remove("user_token");
            sent.remove("user_secret");
            sent.remove("IMEI");
        }
        return base + " itradeParam=" + GsonHolder.getGson().toJson(sent);
    }

    private static boolean isAppHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        if (host.equalsIgnoreCase(Uri.parse(AppUtils.getDomainPrefs().getString("domain", "")).getHost())) {
            return true;
        }
        for (int type = 1; type <= 3; type++) {
            if (host.equalsIgnoreCase(Uri.parse(ApiConfig.getServerUrl(type)).getHost())
                    || host.equalsIgnoreCase(Uri.parse(AppConfig.getServerUrl(type)).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a script in the page when its result is not needed.
     */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    private boolean canShowDialog() {
        Context context = getContext();
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * window.alert(message): one OK button; the page resumes when the dialog is closed.
     */
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
        if (!canShowDialog()) {
            result.cancel();
            return true;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .show();
        return true;
    }

    /**
     * window.confirm(message): OK confirms, cancel (or back) cancels.
     */
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
        if (!canShowDialog()) {
            result.cancel();
            return true;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
        return true;
    }

    /**
     * window.prompt(message, defaultValue): the typed text goes back to the page on OK.
     */
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue,
                              final JsPromptResult result) {
        if (!canShowDialog()) {
            result.cancel();
            return true;
        }
        final EditText input = new EditText(getContext());
        input.setSingleLine();
        if (defaultValue != null) {
            input.setText(defaultValue);
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
        return true;
    }
}
