// Stand-in for the app's backend server (not available): endpoints shared by every area (images, uploads).
package stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * - GET /static/{name}: placeholder art for the image URLs in the seed (a PNG; "splash*" is portrait
 *   360x640, any other name 200x200, coloured from the name); a "*.pdf" name (statements, reports,
 *   contracts in the seed) gets sample.pdf, a plain two-page document.
 * - POST /web/upload/public (UploadApi, multipart part "file"): keeps the file in the "files" table
 *   and answers its URL; GET /files/{id}/{name} serves it back.
 * - GET /h5/{path*}: the web pages the app opens (it stands in for the maker's web site: the app's web
 *   hosts give the stand-in's h5/ root when "ittade.server" is set, and the seed's links point here):
 *   - an item page, h5/KIND?id=N, built from the item's row (see ITEMS): article, activity (also for
 *     观看直播 and 直播回看: its name, description_html and playback), lesson (a course's lesson), news
 *     (a notice or announcement), order (a web order), doc (a product file), bank (a topic bank),
 *     product (a product's investor page, the poster's copied link);
 *   - else the config "pages" entry named by the path ({title, html}: vip, welcome, fund-news-6401, ...);
 *   - else a plain page titled by its path listing the query's values (the maker's own pages: termsOfUse,
 *     privacyPolicy, photoPlayer/8, insurance, USinsurance/service_to_us, guide/plan, invite, ...).
 * - POST /base/page/heart/beats: a web page's visit heartbeat (every 5 s while a live page is open),
 *   kept in "page_heart_beats".
 */
final class CommonHandlers {
    private CommonHandlers() {
    }

    static void register(Router r) {
        r.get("/static/{name}", CommonHandlers::placeholder);
        r.post("/web/upload/public", CommonHandlers::upload);
        r.get("/files/{id}/{name}", CommonHandlers::download);
        r.get("/h5/{path*}", OrderHandlers.seeded(CommonHandlers::page));
        r.post("/base/page/heart/beats", CommonHandlers::heartBeat);
    }

    static Object heartBeat(Req req) {
        JsonObject row = req.body().deepCopy();
        if (Store.str(row, "event_name").isEmpty()) throw ApiError.failed("缺少事件名");
        JsonObject a = req.advisor();
        row.addProperty("advisor_id", a == null ? "" : Store.str(a, "id"));
        row.addProperty("created_at", System.currentTimeMillis());
        req.store.insert("page_heart_beats", row);
        return "true";
    }

    /**
     * Item pages: kind, where its rows are ("table" or "table.list" for rows inside a table's rows), and
     * the fields its page shows, the first as its title. Fields ending in "_html" (and the content of an
     * advisor's own article, written in the app's editor) are HTML; the others are text.
     */
    private static final String[][] ITEMS = {
            {"article", "articles feed_articles product_articles advisor_articles", "title advisor_name comments content"},
            {"activity", "learn_activities", "name live_time_str address description_html playback_url"},
            {"lesson", "learn_courses.study_lesson_vo_list", "title content"},
            {"news", "announcements notices", "title create_at create_time content"},
            {"order", "orders", "finance_name order_number order_status_desc invest_amount created_at"},
            {"doc", "product_materials.product_doc_list product_materials.earnings_report_list", "doc_name url"},
            {"bank", "topic_banks", "title"},
            {"product", "products", "name management_name feature highlights_content"},
    };

    static Object page(Req req) {
        ProductHandlers.ensureSeeded(req.store);
        LearnHandlers.seed(req);
        String path = req.param("path");
        String id = req.text("id").isEmpty() ? req.text(path + "_id") : req.text("id");
        for (String[] kind : ITEMS) {
            JsonObject row = kind[0].equals(path) && !id.isEmpty() ? item(req.store, kind[1], id) : null;
            if (row == null) continue;
            String[] fields = kind[2].split(" ");
            StringBuilder body = new StringBuilder("<h1>" + escape(Store.str(row, fields[0])) + "</h1>");
            for (int i = 1; i < fields.length; i++) {
                String v = Store.str(row, fields[i]);
                if (v.isEmpty() || v.startsWith(req.store.baseUrl() + "h5/")) continue;
                if (fields[i].endsWith("_html") || fields[i].equals("content") && req.store.table("advisor_articles").contains(row)) body.append(v);
                else if (v.matches("https?://.*\\.(mp4|mp3)")) body.append("<video controls src=\"").append(escape(v)).append("\"></video>");
                else if (v.matches("https?://.*")) body.append("<p><a href=\"").append(escape(v)).append("\">").append(escape(v)).append("</a></p>");
                else body.append("<p>").append(escape(v)).append("</p>");
            }
            return html(Store.str(row, fields[0]), body.toString());
        }
        JsonObject page = req.store.config("pages").getAsJsonObject(path);
        if (page != null) return html(Store.str(page, "title"), Store.str(page, "html"));
        StringBuilder body = new StringBuilder("<h1>" + escape(path) + "</h1><dl>");
        for (java.util.Map.Entry<String, java.util.List<String>> q : req.query.entrySet()) {
            for (String v : q.getValue()) body.append("<dt>").append(escape(q.getKey())).append("</dt><dd>").append(escape(v)).append("</dd>");
        }
        return html(path, body.append("</dl>").toString());
    }

    /** The row with this id in one of the places ("table" or "table.list") named in where. */
    private static JsonObject item(Store store, String where, String id) {
        for (String place : where.split(" ")) {
            String[] parts = place.split("\\.");
            for (JsonObject row : store.table(parts[0])) {
                if (parts.length == 1 && id.equals(Store.str(row, "id"))) return row;
                if (parts.length == 1 || !row.has(parts[1]) || !row.get(parts[1]).isJsonArray()) continue;
                for (com.google.gson.JsonElement e : row.getAsJsonArray(parts[1])) {
                    if (e.isJsonObject() && id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Handler.Raw html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
        return new Handler.Raw(200, "text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static Object placeholder(Req req) throws IOException {
        // Drawing needs no display; set before the first AWT class loads.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        String name = req.param("name");
        if (name.toLowerCase(Locale.ROOT).endsWith(".pdf")) return new Handler.Raw(200, "application/pdf", samplePdf());
        boolean portrait = name.toLowerCase(Locale.ROOT).startsWith("splash");
        int w = portrait ? 360 : 200, h = portrait ? 640 : 200;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x306FF4 ^ (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 2 - w / 4, w / 2, w / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Handler.Raw(200, "image/png", out.toByteArray());
    }

    static byte[] samplePdf() throws IOException {
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/stub/server/sample.pdf");
            if (f.isFile()) return Files.readAllBytes(f.toPath());
        }
        throw new IOException("stubs/stub/server/sample.pdf not found");
    }

    static Object upload(Req req) {
        Req.Upload file = req.files.get("file");
        if (file == null) file = req.files.values().stream().findFirst().orElse(null);
        if (file == null || file.bytes.length == 0) throw ApiError.failed("请选择文件");
        JsonObject row = new JsonObject();
        String fileName = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName;
        row.addProperty("name", fileName.replaceAll("[^\\w.\\-]", "_"));
        row.addProperty("content_type", file.contentType);
        row.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
        req.store.insert("files", row);
        return req.store.baseUrl() + "files/" + Store.str(row, "id") + "/" + Store.str(row, "name");
    }

    static Object download(Req req) {
        JsonObject row = req.store.find("files", "id", req.param("id"));
        if (row == null) return new Handler.Raw(404, "text/plain", "not found".getBytes());
        return new Handler.Raw(200, Store.str(row, "content_type"), Base64.getDecoder().decode(Store.str(row, "data")));
    }
}
