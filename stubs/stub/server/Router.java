// Stand-in for the app's backend server (not available): maps method + path to a handler.
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes "GET /app/start/up" style requests. Paths are compared without a trailing slash (the app
 * sends "/app/common/check_pic_send_sms/" with one) and without doubled slashes; a segment written
 * "{name}" matches any value, read back with req.param("name"); a last segment written "{name*}" matches
 * the rest of the path (one or more segments, joined by "/"), and is tried after the routes without one.
 * Method "*" accepts any method.
 */
public final class Router {
    private final List<Route> routes = new ArrayList<>();

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.handler = handler;
        }
    }

    public Router get(String path, Handler h) {
        return on("GET", path, h);
    }

    public Router post(String path, Handler h) {
        return on("POST", path, h);
    }

    /** Both GET and POST (and any other method). */
    public Router any(String path, Handler h) {
        return on("*", path, h);
    }

    public Router on(String method, String path, Handler h) {
        routes.add(new Route(method.toUpperCase(Locale.ROOT), path, h));
        return this;
    }

    /** Result of a lookup: the handler, or why there is none (404 / 405). */
    static final class Match {
        final Handler handler;
        final int status;

        Match(Handler handler, int status) {
            this.handler = handler;
            this.status = status;
        }
    }

    Match find(String method, String path, Map<String, String> pathParams) {
        String[] segs = split(path);
        List<Route> byRest = new ArrayList<>();
        boolean pathKnown = false;
        for (Route r : routes) if (!rest(r.segments)) byRest.add(r);
        for (Route r : routes) if (rest(r.segments)) byRest.add(r);
        for (Route r : byRest) {
            if (!matches(r.segments, segs, null)) continue;
            pathKnown = true;
            if (r.method.equals("*") || r.method.equals(method)) {
                matches(r.segments, segs, pathParams);
                return new Match(r.handler, 200);
            }
        }
        return new Match(null, pathKnown ? 405 : 404);
    }

    private static boolean matches(String[] pattern, String[] segs, Map<String, String> params) {
        if (rest(pattern) ? segs.length < pattern.length : pattern.length != segs.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (i == pattern.length - 1 && rest(pattern)) {
                if (params != null) params.put(p.substring(1, p.length() - 2), String.join("/", Arrays.copyOfRange(segs, i, segs.length)));
            } else if (p.startsWith("{") && p.endsWith("}")) {
                if (params != null) params.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean rest(String[] pattern) {
        return pattern.length > 0 && pattern[pattern.length - 1].endsWith("*}");
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }
}
