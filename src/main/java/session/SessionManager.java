package session;

import android.content.Context;
import android.webkit.CookieManager;

import com.prinotor.itrade.utils.MyApplication;
import com.renladex.api.cokie.PersistentCookieStore;

/**
 * The signed-in session kept outside the "CollectData" prefs: the cookies the server set on the
 * HTTP client (persisted in the cookie store) and those the web pages set in the WebView. Sign-out
 * (MySettings) clears both, so the next account starts without the last one's cookies.
 */
public class SessionManager {

    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void clear() {
        Context context = MyApplication.getInstance();
        if (context != null) {
            new PersistentCookieStore(context).removeAll();
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
