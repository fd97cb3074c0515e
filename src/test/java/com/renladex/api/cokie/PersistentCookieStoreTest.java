/*
 * Tests PersistentCookieStore with the Robolectric application context. A cookie added through one
 * store is read through a new store, so the cookies outlive the object. A cookie with the same
 * name, domain and path replaces the stored one. Adding an expired copy deletes the stored one. A
 * different host gets none. The cookie helper always builds a cookie named SESSION for
 * api.example.test with path "/", so only the value and expiry vary between tests.
 */
package com.renladex.api.cokie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HttpUrl url = HttpUrl.get("http://api.example.test/app/login");

    /**
     * expiresAt is in milliseconds since the epoch. Now plus 60_000 keeps the cookie alive for a
     * minute, and 1 lies in 1970, so that cookie is already expired.
     */
    private Cookie cookie(String value, long expiresAt) {
        return new Cookie.Builder().name("SESSION").value(value).domain("api.example.test").path("/")
                .expiresAt(expiresAt).build();
    }

    @Test
    public void cookiesSurviveANewStore() {
        new PersistentCookieStore(context).add(url, cookie("abc", System.currentTimeMillis() + 60_000));
        List<Cookie> cookies = new PersistentCookieStore(context).get(url);
        assertEquals(1, cookies.size());
        assertEquals("abc", cookies.get(0).value());
    }

    @Test
    public void sameCookieIsReplaced() {
        PersistentCookieStore store = new PersistentCookieStore(context);
        store.add(url, cookie("one", System.currentTimeMillis() + 60_000));
        store.add(url, cookie("two", System.currentTimeMillis() + 60_000));
        // Both asserts are needed: the value shows the newer cookie won, and the size shows the
        // older one was not kept beside it.
        assertEquals("two", store.get(url).get(0).value());
        assertEquals(1, store.get(url).size());
    }

    @Test
    public void expiredCookieRemovesStoredOne() {
        PersistentCookieStore store = new PersistentCookieStore(context);
        store.add(url, cookie("abc", System.currentTimeMillis() + 60_000));
        store.add(url, cookie("abc", 1));
        // The check goes through a fresh store, so the removal must have reached stored data, not
        // just the first store's memory.
        assertTrue(new PersistentCookieStore(context).get(url).isEmpty());
    }

    @Test
    public void otherHostGetsNoCookies() {
        PersistentCookieStore store = new PersistentCookieStore(context);
        store.add(url, cookie("abc", System.currentTimeMillis() + 60_000));
        // The cookie's domain is api.example.test. other.example.test is neither that host nor a
        // subdomain of it, so the list comes back empty.
        assertTrue(store.get(HttpUrl.get("http://other.example.test/")).isEmpty());
    }
}
