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
 *     product (a product's investor page, the poster's copied link), course (a course or 百科 entry);
 *   - the same item pages under the other names the app gives them (see NAMES), the form's heading
 *     above the item where the page is a form: insurance?orderId=N (保单预约; productId=P without an
 *     order), USinsurance?order_id=N (保险详情; or product_id=P), USinsurance/service_to_us?order_id=N
 *     (赴美签单服务), process/invest?order_number=PO.. (投资), snsapiBase.html?skip_target=KIND&skip_id=N
 *     (a shared product), activityDetails?activity_id=N, videoPlayer/N, knowledge/N, audioPlayer/N and
 *     courseEach?study_lesson_id=N (a shared activity, course, lesson);
 *   - else the config "pages" entry named by the path ({title, html}: vip, welcome, fund-news-6401, the
 *     maker's own pages: termsOfUse, privacyPolicy, photoPlayer/8, guide/plan, trusteeship, ...);
 *   - else a plain page titled by its path listing the query's values (invite, register, ...).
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
     * advisor's own article, written in the app's editor, and of a course) are HTML; the others are text.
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
            {"course", "learn_courses", "title compere content"},
    };

    /**
     * The other names the app gives item pages: the path (ending in "/", it takes the rest of the path
     * as the item's id, as in videoPlayer/501), where the item is named, and the heading of the form
     * the page is ("" when none). Each "kind:query" names the query value holding the item's id (none:
     * the path's rest), tried in turn until one has a value; "kind.field:query" finds the row by that
     * field (order_number) instead of its id, and a kind "$name" is the query value name.
     */
    private static final String[][] NAMES = {
            {"insurance", "order:orderId product:productId", "保单预约"},
            {"USinsurance", "order:order_id product:product_id", "保险详情"},
            {"USinsurance/service_to_us", "order:order_id", "赴美签单服务"},
            {"process/invest", "order.order_number:order_number", "投资"},
            {"snsapiBase.html", "$skip_target:skip_id", ""},
            {"activityDetails", "activity:activity_id", ""},
            {"videoPlayer/", "course:", ""},
            {"knowledge/", "course:", ""},
            {"audioPlayer/", "course:", ""},
            {"courseEach", "lesson:study_lesson_id", ""},
    };

    static Object page(Req req) {
        ProductHandlers.ensureSeeded(req.store);
        LearnHandlers.seed(req);
        String path = req.param("path"), named = path, field = "id", heading = "";
        String id = req.text("id").isEmpty() ? req.text(path + "_id") : req.text("id");
        for (String[] name : NAMES) {
            if (!(name[0].endsWith("/") ? path.startsWith(name[0]) : path.equals(name[0]))) continue;
            for (String at : name[1].split(" ")) {
                String[] where = at.split(":", -1), of = where[0].split("\\.");
                id = where[1].isEmpty() ? path.substring(name[0].length()) : req.text(where[1]);
                named = of[0].startsWith("$") ? req.text(of[0].substring(1)) : of[0];
                field = of.length > 1 ? of[1] : "id";
                heading = name[2];
                if (!id.isEmpty()) break;
            }
        }
        for (String[] kind : ITEMS) {
            JsonObject row = kind[0].equals(named) && !id.isEmpty() ? item(req.store, kind[1], field, id) : null;
            if (row == null) continue;
            String[] fields = kind[2].split(" ");
            String title = escape(Store.str(row, fields[0]));
            StringBuilder body = new StringBuilder(heading.isEmpty() ? "<h1>" + title + "</h1>" : "<h1>" + escape(heading) + "</h1><h2>" + title + "</h2>");
            for (int i = 1; i < fields.length; i++) {
                String v = Store.str(row, fields[i]);
                if (v.isEmpty() || v.startsWith(req.store.baseUrl() + "h5/")) continue;
                if (fields[i].endsWith("_html") || fields[i].equals("content") && (kind[0].equals("course") || req.store.table("advisor_articles").contains(row))) body.append(v);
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

    /** The row whose field (id, order_number) is value in one of the places ("table" or "table.list") named in where. */
    private static JsonObject item(Store store, String where, String field, String value) {
        for (String place : where.split(" ")) {
            String[] parts = place.split("\\.");
            for (JsonObject row : store.table(parts[0])) {
                if (parts.length == 1 && value.equals(Store.str(row, field))) return row;
                if (parts.length == 1 || !row.has(parts[1]) || !row.get(parts[1]).isJsonArray()) continue;
                for (com.google.gson.JsonElement e : row.getAsJsonArray(parts[1])) {
                    if (e.isJsonObject() && value.equals(Store.str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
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
