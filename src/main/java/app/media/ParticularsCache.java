package app.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the loaded product details (TrdParticulars, a large object) in memory while the product
 * screen is open, so that its sub-pages (key factors, documents, articles, detail fragments)
 * get only a key in their Intent extras / fragment arguments and read the object back here.
 * The detail screens put() the product once it is loaded and remove() it in onDestroy.
 */
public class ParticularsCache {

    /** Argument key holding the cache key of the product. */
    public static final String KEY_PARTICULARS = "particulars_cache_key";

    private static final ParticularsCache INSTANCE = new ParticularsCache();

    private final Map<String, TrdParticulars> cache = new HashMap<>();

    private ParticularsCache() {
    }

    public static ParticularsCache getInstance() {
        return INSTANCE;
    }

    private static String keyOf(TrdParticulars particulars) {
        return particulars.getId() + "_" + particulars.getProduct_type();
    }

    public synchronized void put(TrdParticulars particulars) {
        if (particulars == null) return;
        cache.put(keyOf(particulars), particulars);
    }

    /** Drops the product, unless another screen has put a newer object under the same key. */
    public synchronized void remove(TrdParticulars particulars) {
        if (particulars == null) return;
        String key = keyOf(particulars);
        if (cache.get(key) == particulars) {
            cache.remove(key);
        }
    }

    /** A new Bundle that names the product; the product itself stays in the cache. */
    public synchronized Bundle toBundle(TrdParticulars particulars) {
        Bundle bundle = new Bundle();
        if (particulars != null) {
            String key = keyOf(particulars);
            if (!cache.containsKey(key)) {
                cache.put(key, particulars);
            }
            bundle.putString(KEY_PARTICULARS, key);
        }
        return bundle;
    }

    /** The product named by a Bundle from toBundle, or null when the bundle or the entry is gone. */
    public synchronized TrdParticulars getParticularsFromBundle(Context context, Bundle bundle) {
        if (bundle == null) return null;
        String key = bundle.getString(KEY_PARTICULARS);
        if (TextUtils.isEmpty(key)) return null;
        return cache.get(key);
    }
}
