// Stand-in for DSBridge (wendu.dsbridge, com.github.wendux:DSBridge-Android, not served on Maven Central): the
// code uses DWebView only as a WebView (no JavaScript bridge calls), so this is a WebView with JavaScript and DOM
// storage turned on, as DWebView sets them up.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
