/*
 * Connects OkHttp's cookie callbacks to a PersistentCookieStore that every instance shares through
 * a static field. Cookies from each response are added one at a time under that response's URL,
 * and each request gets back whatever the store returns for its URL.
 */
package app.cookie;

import android.content.Context;

import com.renladex.api.cokie.PersistentCookieStore;

import java.net.CookieManager;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar{

        private static final String TAG = "CookieManger";
        private CookieManager cookieManager;
        private static PersistentCookieStore cookieStore;
        private Context context;

        public PersistentCookieJar( Context context, CookieManager cookieManager) {
            this.cookieManager = cookieManager;
            this.context = context;
            // The store is static, so only the first constructor call builds it from its Context,
            // and later instances reuse that same store.
            if (cookieStore == null) {
                cookieStore = new PersistentCookieStore(context);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookieStore.get(url);

        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // A null or empty list adds nothing to the store.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);
                }
            }
        }
}
