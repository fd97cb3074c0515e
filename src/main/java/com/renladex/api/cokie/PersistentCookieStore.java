/*
 * Loads the whole preference file once, in the constructor, into a map from host to token-keyed
 * cookies. Each add keeps memory and file in step, while get reads only the memory copy. Two kinds
 * of entry share the file: per host, a comma-joined list of tokens, and per token, the hex text of
 * the serialized cookie under a prefixed key. The public methods are synchronized on the store.
 */
package com.renladex.api.cokie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept per host, in memory and in the SharedPreferences file "Cookies_Prefs" (each cookie
 * serialized through OkHttpCookies, hex-encoded), so server sessions survive restarts. A cookie
 * replaces the stored one with the same name, domain and path; an expired one removes it.
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Key: host -> comma-separated cookie keys; "cookie_" + key -> the encoded cookie.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Prefixed keys hold encoded cookies and are reached through their host's list, so
            // only the list entries are walked here.
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                Cookie cookie = decodeCookie(cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null));
                // A token whose entry is missing or cannot be decoded is dropped from memory. The
                // host's list in the file keeps that token until the next add for the host
                // rewrites the list.
                if (cookie != null) {
                    hostCookies.put(name, cookie);
                }
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String token = getCookieToken(cookie);
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // An already expired cookie removes any stored cookie with the same token instead of being
        // kept.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(token);
            editor.remove(COOKIE_NAME_PREFIX + token);
        } else {
            hostCookies.put(token, cookie);
            editor.putString(COOKIE_NAME_PREFIX + token, encodeCookie(new OkHttpCookies(cookie)));
        }
        // The host's list is rewritten from the map's keys after every change. LinkedHashMap keeps
        // first-insertion order, so a replaced cookie keeps its old position.
        editor.putString(host, TextUtils.join(",", hostCookies.keySet()));
        editor.apply();
    }

    /**
     * The unexpired cookies stored for the url's host that match the url (domain, path, https).
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        // Expired cookies are only skipped here; they stay in memory and in the file. Lookup is by
        // exact host, so cookies stored under another host are never returned, even when their
        // domain would match.
        long now = System.currentTimeMillis();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void removeAll() {
        cookiePrefs.edit().clear().apply();
        cookies.clear();
    }

    private String encodeCookie(OkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(os);
            out.writeObject(cookie);
            out.close();
        } catch (IOException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Each byte is masked to 0..255 and written as two lowercase hex digits, so -1 becomes ff.
        // The text is therefore twice the byte count, which decodeCookie checks.
        for (byte b : os.toByteArray()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private Cookie decodeCookie(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((OkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
