// Stand-in for the app's backend server (not available): the app's response envelope.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Writes the app's envelope com.renladex.api.gson.JsonBean: {"code": "1", "msg": "...", "body": T}.
 * "1" is the only success code; any other (numeric) code goes to the app's failure path.
 */
public final class Envelope {
    public static final String OK = "1";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Envelope() {
    }

    public static JsonElement tree(Object body) {
        if (body == null) return JsonNull.INSTANCE;
        if (body instanceof JsonElement) return (JsonElement) body;
        return GSON.toJsonTree(body);
    }

    public static String ok(Object body) {
        return write(OK, "success", tree(body));
    }

    public static String fail(String code, String msg) {
        return write(code, msg, JsonNull.INSTANCE);
    }

    private static String write(String code, String msg, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("body", body);
        return GSON.toJson(o);
    }
}
