/*
 * Helpers that cut the outermost JSON array out of a string and parse it, either into Gson-built
 * beans or into org.json JSONObjects. Each parser first calls extractJsonArray, so any text around
 * the array is ignored. All methods are synchronized on the class.
 */
package app.converter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 工具，主要解决jsonObject
 */
public class JsonUtils {
    public static Class<?> elementType;
    /**
     * Description:<json格式转list封装成的list>
     * @param <T>
     *            泛型
     * @param jsonString
     *            The String of JSON format.
     * @param beanClass
     *            The bean to be converted.
     * @return List<T>
     */
    public synchronized static <T> ArrayList<T> parseList(String jsonString, Class<T> beanClass) {
        try {
            // Text without a usable bracket pair gives an empty string here; Gson parses that to
            // null, the loop then throws, and the catch returns null.
            String json = JsonUtils.extractJsonArray(jsonString);

            ArrayList<JsonElement> jsonElement = new Gson().fromJson(json, new TypeToken<ArrayList<JsonElement>>() {
            }.getType());
            ArrayList<T> list = new ArrayList<T>();
            for (JsonElement e : jsonElement) {
                T t = new Gson().fromJson(e, beanClass);
                list.add(t);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized static JSONObject parseObject(String jsonString) {
        try {
            String json = JsonUtils.extractJsonArray(jsonString);

            JSONArray jsonArray = new JSONArray(json);
            // An empty array gives null, and only the first element is ever returned.
            return jsonArray.length() > 0 ?  jsonArray.getJSONObject(0) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized static List<JSONObject> parseObjectList(String jsonString) {
        // Unlike parseObject, a parse failure here yields an empty list rather than null.
        String json = JsonUtils.extractJsonArray(jsonString);

        List<JSONObject> list = new ArrayList<JSONObject>();
        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public synchronized static String extractJsonArray(String str) {
        int lf = str.indexOf("[");
        int rt = str.lastIndexOf("]");

        String jsonArray = "";
        // Example: for "x[1,[2]]y", lf is 1 and rt is 7, so "[1,[2]]" is returned. If there is no
        // "[" before the last "]", the result is an empty string.
        if (lf >= 0 && rt > lf) {
            jsonArray = str.substring(lf, rt + 1);
        }

        return jsonArray;
    }
}
