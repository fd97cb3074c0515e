/*
 * Exposes a share callback to WebView JavaScript that only logs its three arguments.
 */
package app.common;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsShareBridge {

    @JavascriptInterface
    public void gotoShareArticle(String id, String name, String desc) {
        Log.e("gotoShareArticle", id + " " + name + " " + desc);
    }

}
