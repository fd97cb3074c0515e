/*
 * Opens a payment web page from the "url" intent extra in a DWebView and sends each http or https
 * navigation through Alipay's PayTask interceptor. When the SDK reports a return URL, the page
 * loads that URL on the UI thread. The activity closes if the extras cannot be read. An empty URL
 * shows an error dialog whose button closes the activity, but the rest of onCreate still runs.
 * Back presses walk the web history first, and touch and page events are passed to ClickTracker
 * before normal handling.
 */
package prinotor.com.admini.ittade.aipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import wendu.dsbridge.DWebView;

public class H5PayDemoActivity extends Activity {

    /**
     * Created in onCreate and set to null in onDestroy; onBackPressed uses it without a null
     * check.
     */
    private DWebView mWebView;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page while there is history, and closes the activity only
        // at the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = null;
        // A failure reading the extras, or a null bundle, closes the activity with no message.
        try {
            extras = getIntent().getExtras();
        } catch (Exception ex) {
            finish();
            return;
        }

        if (null == extras) {
            finish();
            return;
        }

        String url = null;

        try {
            url = extras.getString("url");
        } catch (Exception ex) {
            finish();
            return;
        }

        // The dialog does not stop onCreate; loading continues, and only the confirm button, after
        // being tracked, finishes the activity.
        if (TextUtils.isEmpty(url)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.aliapy_error)
                    .setMessage(R.string.aliapy_error_missing_h5_pay_url)
                    .setPositiveButton(R.string.aliapy_confirm, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClickTracker.trackDialogClick(dialog, which);
                            finish();
                        }
                    }).show();
        }

        // The feature is requested before setContentView, as Android requires; requesting it
        // afterwards throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout mLinearLayout = new LinearLayout(this.getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLinearLayout, lp);

        mWebView = new DWebView(this.getApplicationContext());
        // The same params object is reused; weight 1 makes the WebView take all the space in the
        // vertical layout.
        lp.weight = 1;
        mWebView.setVisibility(View.VISIBLE);
        mLinearLayout.addView(mWebView, lp);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, so older devices keep just the
        // global cookie setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new PayWebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, any error from destroy is swallowed, and the
        // field is cleared so the view is not reused.
        if (null != mWebView) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }

            mWebView = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported before normal dispatch, and the super result is returned
        // unchanged.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public class PayWebViewClient extends WebViewClient {
        private PayWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
            // The "http" prefix also matches https URLs. Any other scheme returns true without
            // loading, so the WebView does not open it.
            if (url.startsWith("http") || url.startsWith("https")) {
                // The interceptor returns whether the Alipay SDK took over the URL; if not, the
                // page loads it in the same view.
                boolean intercepted = new PayTask(H5PayDemoActivity.this).payInterceptorWithUrl(
                        url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(final com.alipay.sdk.util.H5PayResultModel result) {
                                final String url = result.getReturnUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    // The load is posted to the UI thread because WebView must be
                                    // driven from that thread.
                                    H5PayDemoActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadUrl(url);
                                        }
                                    });
                                }
                            }
                        });
                if (!intercepted) {
                    webView.loadUrl(url);
                }
            } else {
                return true;
            }
            // True is returned in every branch, so the WebView never navigates by itself; loading
            // happens only through the explicit loadUrl calls.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Tracking runs before the default handling for both page start and page finish.
            ClickTracker.trackPageFinished(this, view, url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ClickTracker.trackPageStarted(this, view, url, favicon);
            super.onPageStarted(view, url, favicon);
        }
    }
}
