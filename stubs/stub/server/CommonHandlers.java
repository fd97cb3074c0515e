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
 * - GET /h5/{name}: a web page from config "pages" ({title, html}), for H5 links in the seed.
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
        r.get("/h5/{name}", CommonHandlers::page);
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

    static Object page(Req req) {
        JsonObject page = req.store.config("pages").getAsJsonObject(req.param("name"));
        if (page == null) return new Handler.Raw(404, "text/html; charset=UTF-8", "<h1>404</h1>".getBytes());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(page, "title")
                + "</title></head><body>" + Store.str(page, "html") + "</body></html>";
        return new Handler.Raw(200, "text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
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
