// Stand-in for the user API of the analytics SDK behind the click hooks, an outside service that
// can't be had here: keeps the user id and custom attributes it was given and sends nothing.
package app.tracking;

import java.util.HashMap;
import java.util.Map;

public class UserTracker {

    public static String userId;
    public static final Map<String, Object> attributes = new HashMap<>();

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setCustomAttributes(HashMap<String, Object> map) {
        if (map != null) {
            attributes.putAll(map);
        }
    }
}
