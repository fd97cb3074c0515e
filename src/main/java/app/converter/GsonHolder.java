package app.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import adapter.BooleanTypeAdapter;
import adapter.CustomTypeAdapterFactory;
import adapter.IntegerTypeAdapter;
import adapter.StringTypeAdapter;

public class GsonHolder {
    private static GsonHolder instance = null;
    private Gson gson;

    /**
     * Builds the Gson lazily on first call; later calls return the same instance.
     */
    public static Gson getGson() {
        if(instance == null) {
            instance = new GsonHolder();
        }
        return instance.gson;
    }

    private GsonHolder() {
        init();
    }

    public void init() {
        GsonBuilder builder = new GsonBuilder();
        // Boxed and primitive forms are separate Class objects, so Integer and Boolean each appear
        // twice.
        builder.k(Integer.class, new IntegerTypeAdapter());
        builder.k(int.class, new IntegerTypeAdapter());
        builder.k(String.class, new StringTypeAdapter());
        builder.k(Boolean.class, new BooleanTypeAdapter());
        builder.k(boolean.class, new BooleanTypeAdapter());
        builder.l(new CustomTypeAdapterFactory<Object>()).d();
        gson = builder.d();
    }
}
