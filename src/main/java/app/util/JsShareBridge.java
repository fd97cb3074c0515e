/*
 * Exposes gotoShareArticle to JavaScript in any WebView this object is added to; the call only
 * logs its three arguments at error level.
 */
package app.util;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsShareBridge {

    @JavascriptInterface
    public void gotoShareArticle(String title, String url, String imgUrl) {
        Log.e("gotoShareArticle", title + " " + url + " " + imgUrl);
    }
}
