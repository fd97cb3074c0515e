/*
 * Lazily builds one Gson with the project's Integer, int, String, Boolean and boolean adapters
 * plus a general adapter factory, and returns that same instance to each caller of getGson.
 */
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
        // Boxed and primitive types are registered separately because Gson treats int.class and
        // Integer.class, or boolean.class and Boolean.class, as distinct types.
        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(int.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(String.class, new StringTypeAdapter());
        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapterFactory(new CustomTypeAdapterFactory<Object>()).create();
        gson = builder.create();
    }
}
