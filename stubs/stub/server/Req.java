// Stand-in for the app's backend server (not available): one parsed request.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request as Retrofit sends it: @Query values in the query string (HeaderInterceptor adds an empty
 * "?=" pair, which is dropped), @Field values as application/x-www-form-urlencoded, @Body beans as a
 * JSON document, @Part values as multipart/form-data. {@link #param} reads a named value from any of
 * them; {@link #advisor} finds the signed-in advisor from the mx_token / mx_secret headers.
 */
public final class Req {
    public final String method;
    public final String path;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> form;
    /** The JSON body, or null when the body is not JSON. */
    public final JsonElement json;
    /** Multipart file parts by part name. */
    public final Map<String, Upload> files;
    /** Values of {name} segments of the matched route. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final byte[] raw;
    public final Store store;
    /** Headers a handler adds to its answer (e.g. Set-Cookie). */
    public final Map<String, String> responseHeaders = new LinkedHashMap<>();

    /** One uploaded file. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, Store store) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.headers = headers;
        this.raw = body;
        this.store = store;
        this.query = parseUrlEncoded(rawQuery);
        Map<String, List<String>> formValues = new LinkedHashMap<>();
        Map<String, Upload> uploads = new LinkedHashMap<>();
        JsonElement parsed = null;
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                formValues = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(headers.get("content-type"), body, formValues, uploads);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[") || type.contains("json")) {
                    try {
                        parsed = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw ApiError.failed("请求数据格式错误");
                    }
                }
            }
        }
        this.form = formValues;
        this.files = uploads;
        this.json = parsed;
    }

    /** A named value from the path, query, form, multipart fields or top-level JSON field; null if absent. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        List<String> v = query.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        v = form.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** The value trimmed; empty when absent. */
    public String text(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** The value, which must not be blank; else the request fails with msg. */
    public String required(String name, String msg) {
        String v = text(name);
        if (v.isEmpty()) throw ApiError.failed(msg);
        return v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.failed("参数错误: " + name);
        }
    }

    public boolean boolParam(String name, boolean def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        return "true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim());
    }

    /** The request's values as one JSON object: the JSON body's fields, else the form and query values. */
    public JsonObject body() {
        if (json != null && json.isJsonObject()) return json.getAsJsonObject();
        JsonObject o = new JsonObject();
        for (Map<String, List<String>> m : List.of(query, form)) {
            for (Map.Entry<String, List<String>> e : m.entrySet()) {
                if (!e.getValue().isEmpty()) o.add(e.getKey(), new JsonPrimitive(e.getValue().get(0)));
            }
        }
        return o;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The advisor whose session the mx_token / mx_secret headers name, or null. */
    public JsonObject advisor() {
        return store.advisorBySession(header("mx_token"), header("mx_secret"));
    }

    /** The signed-in advisor; answers code 401 when the session is missing or stale. */
    public JsonObject requireAdvisor() {
        JsonObject a = advisor();
        if (a == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        return a;
    }

    @Override
    public String toString() {
        return method + " " + path;
    }

    static Map<String, List<String>> parseUrlEncoded(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (k.isEmpty()) continue; // the interceptor's "?=" pair
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        // OkHttp sends '+' as %2B and a space as %20 in queries and form bodies, so a raw '+' is
        // kept as a plus (a phone "+86 138..." typed into curl stays intact).
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, List<String>> fields,
                                       Map<String, Upload> uploads) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) throw ApiError.failed("multipart 缺少 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headerEnd + 4, Math.max(0, end - headerEnd - 4));
            String name = null, fileName = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    uploads.put(name, new Upload(fileName, type, content.toByteArray()));
                } else {
                    fields.computeIfAbsent(name, x -> new ArrayList<>())
                            .add(new String(content.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                String v = piece.substring(attr.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> unmodifiable(Map<String, String> m) {
        return Collections.unmodifiableMap(m);
    }
}
