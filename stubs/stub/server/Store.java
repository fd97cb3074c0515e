// Stand-in for the app's backend server (not available): the in-memory data store.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in's data: tables of JSON records and a "config" object, seeded from seed.json (every
 * top-level array is a table, "config" holds the one-off answers such as the start-up ad and the
 * latest version). The text "${base}" in seeded strings becomes the server's base URL. Requests run
 * one at a time under this object's lock, so handlers may read and change records freely.
 * Sessions (mx_token / mx_secret pairs handed out at sign-in) and a log of the requests served live here too.
 */
public final class Store {
    public static final String SEED_RESOURCE = "/stub/server/seed.json";
    public static final String SEED_FILE = "stubs/stub/server/seed.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject config;
    private final Map<String, String[]> sessions = new LinkedHashMap<>(); // token -> {secret, advisor id}
    private final List<String> requests = new ArrayList<>();
    private final String baseUrl;
    private long nextId = 10000;

    Store(JsonObject seed, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject tree = (JsonObject) substitute(seed.deepCopy(), baseUrl);
        JsonElement cfg = tree.remove("config");
        config = cfg != null && cfg.isJsonObject() ? cfg.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : tree.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (!row.isJsonObject()) continue;
                rows.add(row.getAsJsonObject());
                String id = str(row.getAsJsonObject(), "id");
                if (id.matches("\\d{1,15}")) nextId = Math.max(nextId, Long.parseLong(id) + 1);
            }
            tables.put(e.getKey(), rows);
        }
    }

    /** Reads the seed: system property ittade.seed (a file), the class path, or stubs/stub/server/seed.json. */
    public static JsonObject readSeed() {
        try {
            String prop = System.getProperty("ittade.seed");
            if (prop != null) return parse(Files.readAllBytes(new File(prop).toPath()));
            try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) return parse(in.readAllBytes());
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, SEED_FILE);
                if (f.isFile()) return withAreaSeeds(parse(Files.readAllBytes(f.toPath())), f.getParentFile());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the backend seed", e);
        }
        throw new IllegalStateException("backend seed not found: " + SEED_RESOURCE + " or " + SEED_FILE);
    }

    /**
     * Adds each area's seed file next to seed.json ("seed-<area>.json", in name order): its arrays
     * join the tables of the same name (rows appended), its "config" keys join config. The areas
     * whose handlers load their own seed on first use are left to them.
     */
    static JsonObject withAreaSeeds(JsonObject seed, File dir) throws IOException {
        java.util.Set<String> selfLoaded = java.util.Set.of("seed-learn.json", "seed-orders.json", "seed-products.json");
        File[] extra = dir.listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json") && !selfLoaded.contains(n));
        if (extra == null) return seed;
        java.util.Arrays.sort(extra);
        for (File f : extra) {
            for (Map.Entry<String, JsonElement> e : parse(Files.readAllBytes(f.toPath())).entrySet()) {
                JsonElement mine = seed.get(e.getKey());
                if (e.getValue().isJsonArray() && mine != null && mine.isJsonArray()) {
                    mine.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (e.getValue().isJsonObject() && mine != null && mine.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                        mine.getAsJsonObject().add(c.getKey(), c.getValue());
                    }
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        return seed;
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonElement substitute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (!s.contains("${")) return e;
            // "${today}" / "${yesterday}" date seeded records relative to the run (yyyy-MM-dd).
            return new JsonPrimitive(s.replace("${base}", base).replace("${today}", day(0)).replace("${yesterday}", day(-1)));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(substitute(x, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), substitute(x.getValue(), base));
            }
            return out;
        }
        return e;
    }

    private static String day(int offset) {
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- records ----

    /** A config object ("start_up", "version", "cms"...), created empty when the seed has none. */
    public synchronized JsonObject config(String key) {
        JsonElement e = config.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            config.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** The live rows of a table (created empty when absent); change them under this store's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) if (value.equals(str(row, field))) return row;
        return null;
    }

    /** Adds a row, giving it a fresh "id" when it has none; returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (str(row, "id").isEmpty()) row.addProperty("id", nextId());
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String id) {
        return table(table).removeIf(r -> str(r, "id").equals(id));
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    // ---- sessions ----

    /** Opens a session for the advisor; returns {mx_token, mx_secret}. */
    public synchronized String[] openSession(JsonObject advisor) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{secret, str(advisor, "id")});
        return new String[]{token, secret};
    }

    /** The advisor of a session whose token and secret both match, or null. */
    public synchronized JsonObject advisorBySession(String token, String secret) {
        if (token == null || token.isEmpty()) return null;
        String[] s = sessions.get(token);
        if (s == null || !s[0].equals(secret == null ? "" : secret)) return null;
        return find("advisors", "id", s[1]);
    }

    public synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    // ---- request log ----

    synchronized void log(String line) {
        requests.add(line);
    }

    /** "METHOD /path {params}" of every request served, oldest first. */
    public synchronized List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    // ---- helpers for handlers ----

    /** A field as text; "" when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        String s = p.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static int num(JsonObject o, String field, int def) {
        String s = str(o, field);
        try {
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A copy of the record without the named fields (e.g. the password). */
    public static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    /** Rows of one page (page numbers start at 1). */
    public static <T> Page<T> page(List<T> rows, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new Page<>(new ArrayList<>(rows.subList(from, to)), to >= rows.size(), rows.size());
    }

    public static final class Page<T> {
        public final List<T> items;
        public final boolean last;
        public final int total;

        Page(List<T> items, boolean last, int total) {
            this.items = items;
            this.last = last;
            this.total = total;
        }

        public JsonArray json() {
            JsonArray a = new JsonArray();
            for (T t : items) a.add(Envelope.tree(t));
            return a;
        }
    }
}
