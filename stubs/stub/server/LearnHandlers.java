// Stand-in for the app's backend server (not available): the learning, activity and live endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the cloud school (course home, course lists and filters, course detail, lesson
 * favourites and play records, favourite courses), offline activities and lives (activity home,
 * tag banks, lists with sort / city / time filters, search, calendar, detail, quick sign-up,
 * registration form with SMS check, my and my customers' registrations, live creation, push URL,
 * IM sign-in, live statistics) and the share QR codes.
 *
 * Records come from seed-learn.json (beside seed.json), merged into the store on the first request
 * of each server: tables "learn_courses" (each with its "study_lesson_vo_list"), "learn_course_tags",
 * "learn_activities" (offline activities and lives; "is_live" tells them apart, "owner_id" is the
 * hosting advisor), "learn_activity_tags", "learn_live_tags", "learn_applies", "learn_study_favors",
 * "learn_activity_favors", "learn_live_viewers"; its "config" object goes to store config "learn".
 * REGISTRATION RULE: the form's SMS code is checked like sign-in (last six digits of the phone).
 */
final class LearnHandlers {
    private LearnHandlers() {
    }

    static final String SEED_RESOURCE = "/stub/server/seed-learn.json";
    static final String SEED_FILE = "stubs/stub/server/seed-learn.json";
    private static final Map<Store, Boolean> SEEDED = new WeakHashMap<>();

    static void register(Router r) {
        // cloud school
        r.get("/activity/study/getCourseHome", q -> courseHome(seed(q)));
        r.get("/activity/study/getCourseOperationTags", q -> listBean(seed(q).store.table("learn_course_tags"), true));
        r.get("/activity/study/getCourseFilter", q -> courseFilter(seed(q)));
        r.post("/activity/study/getCourseList", q -> courseList(seed(q)));
        r.post("/activity/get/studyList", q -> studyList(seed(q)));
        r.get("/activity/search/param", q -> seed(q).store.config("learn").get("course_search_param"));
        r.get("/activity/get/studyDetail", q -> studyDetail(seed(q)));
        r.post("/activity/add/studyFavor", q -> studyFavor(seed(q)));
        r.post("/activity/add/studyLessonFavor", q -> lessonFavor(seed(q)));
        r.post("/activity/save/studyLessionRecord", q -> lessonRecord(seed(q)));
        r.post("/activity/get/favorStudyList", q -> favorStudyList(seed(q)));
        // activities and lives
        r.get("/activity/get/index", q -> activityIndex(seed(q)));
        r.get("/activity/study/getActivityHome", q -> listBean(configList(seed(q), "activity_home"), true));
        r.get("/activity/study/getLiveHome", q -> listBean(configList(seed(q), "live_home"), true));
        r.get("/activity/get/activityTagBank", q -> tagBank(seed(q)));
        r.get("/activity/get/liveActivityTagBank", q -> liveTagBank(seed(q)));
        r.get("/activity/get/activityList", q -> activityList(seed(q), false));
        r.get("/activity/get/liveActivityList", q -> activityList(seed(q), true));
        r.get("/activity/get/KeyWordList", q -> seed(q).store.config("learn").get("key_words"));
        r.get("/activity/get/searchActivityStudy", q -> searchActivityStudy(seed(q)));
        r.get("/activity/get/activityCalendar", q -> calendar(seed(q)));
        r.get("/activity/get/getMyAndRecommendList", q -> myAndRecommend(seed(q)));
        r.get("/activity/get/activityDetail", q -> activityDetail(seed(q)));
        r.get("/activity/favor/list", q -> favorActivities(seed(q)));
        r.get("/activity/front/sign", q -> frontSign(seed(q)));
        r.post("/activity/delete/ownerDelete", q -> ownerDelete(seed(q)));
        r.get("/activity/update/playStatus", q -> playStatus(seed(q)));
        r.get("/activity/my/list", q -> myLives(seed(q)));
        // registration
        r.post("/activity/add/fastApply", q -> fastApply(seed(q)));
        r.get("/activity/get/applyField", q -> applyField(seed(q)));
        r.get("/activity/get/dic", q -> dic(seed(q)));
        r.post("/app/common/send_pic", LearnHandlers::picture);
        r.post("/activity/add/addApply", q -> addApply(seed(q)));
        r.get("/activity/get/appliedActivityList", q -> appliedList(seed(q)));
        r.get("/activity/get/invitedActivityList", q -> invitedList(seed(q)));
        r.get("/activity/get/invitedActivity", q -> invitedActivity(seed(q)));
        // live hosting
        r.post("/activity/add/advisorLive", q -> addAdvisorLive(seed(q)));
        r.get("/activity/get/streamUrl", q -> streamUrl(seed(q)));
        r.get("/activity/im/get/login_param", q -> imLogin(seed(q)));
        r.get("/activity/get/liveData/list", q -> liveDataList(seed(q)));
        r.get("/activity/get/liveData", q -> liveData(seed(q)));
        r.get("/activity/get/liveViewList", q -> liveViewList(seed(q)));
        // share posters
        r.get("/h5/mini/qrcode", q -> qrCode(q, q.required("path", "缺少路径")));
        r.get("/app/qrcode/create", q -> qrCode(q, q.required("content", "缺少内容")));
    }

    // ---------------------------------------------------------------- seed

    /** Merges seed-learn.json into the request's store the first time that store is seen. */
    static Req seed(Req req) {
        synchronized (SEEDED) {
            if (SEEDED.containsKey(req.store)) return req;
            SEEDED.put(req.store, Boolean.TRUE);
        }
        String text = readSeed().replace("${base}", req.store.baseUrl());
        JsonObject tree = JsonParser.parseString(text).getAsJsonObject();
        JsonElement cfg = tree.remove("config");
        if (cfg != null && cfg.isJsonObject()) {
            JsonObject learn = req.store.config("learn");
            for (Map.Entry<String, JsonElement> e : cfg.getAsJsonObject().entrySet()) learn.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : tree.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = req.store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) if (row.isJsonObject()) rows.add(row.getAsJsonObject());
        }
        return req;
    }

    private static String readSeed() {
        try {
            try (InputStream in = LearnHandlers.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, SEED_FILE);
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_FILE, e);
        }
        throw new IllegalStateException("backend seed not found: " + SEED_FILE);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject listBean(List<JsonObject> rows, boolean last) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        o.add("list", a);
        o.addProperty("is_last_page", last);
        o.addProperty("isLastPage", last);
        o.addProperty("total", rows.size());
        return o;
    }

    /** ListBean / HomeHotLIst of one page of rows (page_num from 1; page_size from the request). */
    static JsonObject page(Req req, List<JsonObject> rows, String pageKey, int defSize) {
        int page = req.intParam(pageKey, 1);
        int size = req.intParam("page_size", defSize);
        Store.Page<JsonObject> p = Store.page(rows, page, size);
        JsonObject o = listBean(p.items, p.last);
        o.addProperty("page_size", String.valueOf(size));
        o.addProperty("page_current", page);
        o.addProperty("total", p.total);
        return o;
    }

    static List<JsonObject> configList(Req req, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = req.store.config("learn").get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    /** "" / "0" / null mean "all" in every filter. */
    static boolean all(String v) {
        return v == null || v.isEmpty() || v.equals("0") || v.equals("null");
    }

    static String advisorId(Req req) {
        JsonObject a = req.advisor();
        return a == null ? "" : str(a, "id");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String day(JsonObject act) {
        String t = str(act, "star_time");
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** An activity is over when its end time has passed. */
    static boolean over(JsonObject act) {
        String end = str(act, "end_time");
        return !end.isEmpty() && end.compareTo(now()) < 0;
    }

    static JsonObject activity(Req req, String idParam) {
        String id = req.required(idParam, "缺少活动编号");
        JsonObject a = req.store.find("learn_activities", "id", id);
        if (a == null || bool(a, "deleted")) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        return a;
    }

    static JsonObject course(Req req, String id) {
        JsonObject c = req.store.find("learn_courses", "id", id);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "课程不存在");
        return c;
    }

    static boolean has(Store s, String table, String advisor, String field, String id) {
        for (JsonObject r : s.table(table)) {
            if (advisor.equals(str(r, "advisor_id")) && id.equals(str(r, field))) return true;
        }
        return false;
    }

    static int count(Store s, String table, String field, String id) {
        int n = 0;
        for (JsonObject r : s.table(table)) if (id.equals(str(r, field))) n++;
        return n;
    }

    /** An activity row as the lists show it: without its internal fields, with live counts. */
    static JsonObject item(Req req, JsonObject a) {
        JsonObject o = Store.without(a, "owner_id", "deleted", "tag_id", "apply_field_list");
        o.addProperty("apply_num", String.valueOf(count(req.store, "learn_applies", "activity_id", str(a, "id"))));
        o.addProperty("is_over", over(a));
        return o;
    }

    static List<JsonObject> items(Req req, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(item(req, a));
        return out;
    }

    /** A course row as the lists show it (no lessons, the caller's favourite flag). */
    static JsonObject courseItem(Req req, JsonObject c) {
        JsonObject o = Store.without(c, "study_lesson_vo_list", "operation_tag_ids", "operation_group_ids", "tag_id", "keywords", "price", "sell_price",
                "price_str", "sell_price_str", "if_need_buy");
        o.addProperty("if_favor", has(req.store, "learn_study_favors", advisorId(req), "study_id", str(c, "id")));
        o.addProperty("favorite_number", String.valueOf(count(req.store, "learn_study_favors", "study_id", str(c, "id"))));
        return o;
    }

    static List<JsonObject> sortCourses(List<JsonObject> rows, String sort) {
        if ("2".equals(sort)) rows.sort(Comparator.comparingInt((JsonObject c) -> num(c, "totla_play_number", 0)).reversed());
        else rows.sort(Comparator.comparing((JsonObject c) -> str(c, "create_at")).reversed());
        return rows;
    }

    // ---------------------------------------------------------------- cloud school

    static Object courseHome(Req req) {
        JsonObject home = req.store.config("learn").getAsJsonObject("course_home").deepCopy();
        List<JsonObject> lives = req.store.where("learn_activities", a -> bool(a, "is_live") && !bool(a, "deleted")
                && bool(a, "recommend"));
        JsonArray rec = new JsonArray();
        for (JsonObject a : items(req, lives)) rec.add(a);
        home.add("recommend_live", rec);
        return home;
    }

    /** CourseKinds for one operation tag (content_type 1 = courses). */
    static Object courseFilter(Req req) {
        String type = req.required("content_type", "缺少内容类型");
        String tag = req.param("content_type_id");
        if (type.equals("1") && !all(tag) && req.store.find("learn_course_tags", "id", tag) == null) throw ApiError.failed("标签不存在");
        return req.store.config("learn").get("course_filter");
    }

    /**
     * The courses of an operation tag, an operation group (home button type 104) or an author (type
     * 103); sort_num 1 newest / 2 most played, charge_type, time_query (days).
     */
    static Object courseList(Req req) {
        String tag = req.text("operation_tag_id");
        String group = req.text("operation_group_id");
        String author = req.text("author_id");
        String charge = req.text("charge_type");
        String days = req.text("time_query");
        long since = all(days) ? 0 : System.currentTimeMillis() - Long.parseLong(days) * 86_400_000L;
        String from = since == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(since));
        List<JsonObject> rows = req.store.where("learn_courses", c -> {
            if (!all(tag) && !str(c, "operation_tag_ids").contains("," + tag + ",")) return false;
            if (!group.isEmpty() && !str(c, "operation_group_ids").contains("," + group + ",")) return false;
            if (!author.isEmpty() && !author.equals(str(c, "author_id"))) return false;
            if (!all(charge) && !charge.equals(str(c, "charge_type"))) return false;
            return from.isEmpty() || str(c, "create_at").compareTo(from) >= 0;
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sortCourses(rows, req.text("sort_num"))) out.add(courseItem(req, c));
        return page(req, out, "page_num", 20);
    }

    /** The course list and the course search ("params" = keyword). */
    static Object studyList(Req req) {
        String tag = req.text("tag_id");
        String charge = req.text("charge_type");
        String type = req.text("content_type");
        String key = req.text("params");
        List<JsonObject> rows = req.store.where("learn_courses", c -> {
            if (!all(tag) && !tag.equals(str(c, "tag_id"))) return false;
            if (!all(charge) && !charge.equals(str(c, "charge_type"))) return false;
            if (!all(type) && !type.equals(str(c, "content_type"))) return false;
            return key.isEmpty() || str(c, "title").contains(key) || str(c, "keywords").contains(key);
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sortCourses(rows, req.text("sort_num"))) out.add(courseItem(req, c));
        return page(req, out, "page_num", 30);
    }

    /** JsonStudyDetails: the course with its lessons, the caller's favourites and purchase state. */
    static Object studyDetail(Req req) {
        JsonObject c = course(req, req.required("study_id", "缺少课程编号"));
        String me = advisorId(req);
        JsonObject o = Store.without(c, "operation_tag_ids", "tag_id", "keywords");
        o.addProperty("if_favor", has(req.store, "learn_study_favors", me, "study_id", str(c, "id")));
        o.addProperty("favorite_number", String.valueOf(count(req.store, "learn_study_favors", "study_id", str(c, "id"))));
        o.addProperty("has_bought_whole_project", false); // the pay stand-in answers unpaid
        JsonObject a = req.advisor();
        o.addProperty("is_show_open_vip_button", num(c, "charge_type", 1) == 2 && !bool(a, "is_vip"));
        JsonArray lessons = new JsonArray();
        JsonElement ls = c.get("study_lesson_vo_list");
        if (ls != null && ls.isJsonArray()) {
            for (JsonElement e : ls.getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                String lid = str(l, "id");
                l.addProperty("if_favor", has(req.store, "learn_lesson_favors", me, "study_lession_id", lid));
                l.addProperty("favor_number", String.valueOf(count(req.store, "learn_lesson_favors", "study_lession_id", lid)));
                l.addProperty("has_bought", "false");
                lessons.add(l);
            }
        }
        o.add("study_lesson_vo_list", lessons);
        return o;
    }

    static Object studyFavor(Req req) {
        String me = str(req.requireAdvisor(), "id");
        String id = str(course(req, req.required("study_id", "缺少课程编号")), "id");
        boolean favor = req.boolParam("is_favor", true);
        req.store.table("learn_study_favors").removeIf(r -> me.equals(str(r, "advisor_id")) && id.equals(str(r, "study_id")));
        if (favor) {
            JsonObject row = new JsonObject();
            row.addProperty("advisor_id", me);
            row.addProperty("study_id", id);
            req.store.insert("learn_study_favors", row);
        }
        return String.valueOf(favor);
    }

    static JsonObject lesson(Req req, String id) {
        for (JsonObject c : req.store.table("learn_courses")) {
            JsonElement ls = c.get("study_lesson_vo_list");
            if (ls == null || !ls.isJsonArray()) continue;
            for (JsonElement e : ls.getAsJsonArray()) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.NOT_FOUND, "课时不存在");
    }

    static Object lessonFavor(Req req) {
        String me = str(req.requireAdvisor(), "id");
        String id = str(lesson(req, req.required("study_lession_id", "缺少课时编号")), "id");
        boolean favor = req.boolParam("is_favor", true);
        req.store.table("learn_lesson_favors").removeIf(r -> me.equals(str(r, "advisor_id")) && id.equals(str(r, "study_lession_id")));
        if (favor) {
            JsonObject row = new JsonObject();
            row.addProperty("advisor_id", me);
            row.addProperty("study_lession_id", id);
            req.store.insert("learn_lesson_favors", row);
        }
        return favor;
    }

    /** A play of a lesson: counts on the lesson and its course. */
    static Object lessonRecord(Req req) {
        JsonObject l = lesson(req, req.required("study_lession_id", "缺少课时编号"));
        l.addProperty("play_number", String.valueOf(num(l, "play_number", 0) + 1));
        JsonObject c = req.store.find("learn_courses", "id", str(l, "study_id"));
        if (c != null) c.addProperty("totla_play_number", String.valueOf(num(c, "totla_play_number", 0) + 1));
        JsonObject row = new JsonObject();
        row.addProperty("advisor_id", advisorId(req));
        row.addProperty("study_lession_id", str(l, "id"));
        row.addProperty("played_at", now());
        req.store.insert("learn_lesson_records", row);
        return true;
    }

    /** My favourite courses (content_type as the favourites tabs send it: 2 courses, 3 encyclopedia; other types: all). */
    static Object favorStudyList(Req req) {
        String me = str(req.requireAdvisor(), "id");
        String type = req.text("content_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : req.store.where("learn_study_favors", r -> me.equals(str(r, "advisor_id")))) {
            JsonObject c = req.store.find("learn_courses", "id", str(f, "study_id"));
            if (c == null) continue;
            boolean wiki = "4".equals(str(c, "content_type"));
            if ("3".equals(type) && !wiki || "2".equals(type) && wiki) continue;
            out.add(courseItem(req, c));
        }
        return page(req, out, "page_num", 30);
    }

    // ---------------------------------------------------------------- activities and lives

    static Object activityIndex(Req req) {
        JsonObject learn = req.store.config("learn");
        JsonObject o = new JsonObject();
        o.add("carouselList", learn.get("activity_carousel"));
        o.add("titleList", learn.get("activity_titles"));
        List<JsonObject> open = req.store.where("learn_activities", a -> !bool(a, "deleted") && !over(a));
        open.sort(Comparator.comparing(LearnHandlers::day));
        List<JsonObject> hot = req.store.where("learn_activities", a -> !bool(a, "deleted") && !bool(a, "is_live"));
        hot.sort(Comparator.comparingInt((JsonObject a) -> num(a, "browse_number", 0)).reversed());
        o.add("activityList", arr(items(req, open.subList(0, Math.min(6, open.size())))));
        o.add("activityHotList", arr(items(req, hot.subList(0, Math.min(4, hot.size())))));
        List<JsonObject> courses = sortCourses(new ArrayList<>(req.store.table("learn_courses")), "2");
        List<JsonObject> study = new ArrayList<>();
        for (JsonObject c : courses.subList(0, Math.min(4, courses.size()))) study.add(courseItem(req, c));
        o.add("studyList", arr(study));
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    static Object tagBank(Req req) {
        JsonObject o = new JsonObject();
        o.add("tag_item_list", arr(req.store.table("learn_activity_tags")));
        return o;
    }

    /** LiveTagBean; has_build_live_activity = the caller may host lives. */
    static Object liveTagBank(Req req) {
        JsonObject o = new JsonObject();
        boolean right = bool(req.advisor(), "has_live_right");
        o.addProperty("has_build_live_activity", right);
        JsonArray tags = new JsonArray();
        for (JsonObject t : req.store.table("learn_live_tags")) {
            JsonObject c = t.deepCopy();
            c.addProperty("has_build_live_activity", right);
            tags.add(c);
        }
        o.add("tag_item_list", tags);
        return o;
    }

    /**
     * Offline activities (or lives) of a tag: search_param in the name, city, time ("1" upcoming,
     * "2" over), general_sort ("1" newest first, "2" most viewed, else by start time); a live tag's
     * "mine" flag lists the caller's own lives.
     */
    static Object activityList(Req req, boolean live) {
        String tag = req.text("tag_id");
        String key = req.text("search_param");
        String city = req.text("city");
        String time = req.text("time");
        String sort = req.text("general_sort");
        String me = advisorId(req);
        JsonObject tagRow = all(tag) ? null : req.store.find(live ? "learn_live_tags" : "learn_activity_tags", "id", tag);
        boolean mine = tagRow != null && bool(tagRow, "mine");
        List<JsonObject> rows = req.store.where("learn_activities", a -> {
            if (bool(a, "deleted") || bool(a, "is_live") != live) return false;
            if (mine) {
                if (!me.equals(str(a, "owner_id"))) return false;
            } else if (!all(tag) && !tag.equals(str(a, live ? "live_tag_id" : "tag_id"))) return false;
            if (!key.isEmpty() && !str(a, "name").contains(key)) return false;
            if (!all(city) && !city.equals(str(a, "city"))) return false;
            if ("1".equals(time) && over(a) || "2".equals(time) && !over(a)) return false;
            return true;
        });
        if ("1".equals(sort)) rows.sort(Comparator.comparing((JsonObject a) -> str(a, "create_date_str")).reversed());
        else if ("2".equals(sort)) rows.sort(Comparator.comparingInt((JsonObject a) -> num(a, "browse_number", 0)).reversed());
        else rows.sort(Comparator.comparing(LearnHandlers::day));
        return page(req, items(req, rows), "page_num", 10);
    }

    /**
     * Activities, lives and courses whose name holds search_param (rows of data_type "activity";
     * courses "study", with their city, is_need_legalized and tag_name as study_tag_name).
     */
    static Object searchActivityStudy(Req req) {
        String key = req.text("search_param");
        String city = req.text("city");
        List<JsonObject> out = items(req, req.store.where("learn_activities", a -> !bool(a, "deleted")
                && str(a, "name").contains(key) && (all(city) || city.equals(str(a, "city")))));
        for (JsonObject o : out) o.addProperty("data_type", "activity");
        for (JsonObject c : req.store.where("learn_courses", c -> str(c, "title").contains(key))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("data_type", "study");
            o.addProperty("name", str(c, "title"));
            o.addProperty("logo", str(c, "cover_img"));
            o.addProperty("description", str(c, "operator"));
            o.addProperty("create_date_str", str(c, "create_at_str"));
            o.addProperty("city", str(c, "city"));
            o.addProperty("study_tag_name", str(c, "tag_name"));
            o.addProperty("is_need_legalized", bool(c, "is_need_legalized"));
            out.add(o);
        }
        return page(req, out, "page_num", 10);
    }

    /** CalendarBean of a month ("yyyy-MM"): days with activities and days with my registrations. */
    static Object calendar(Req req) {
        String month = padded(req.required("month", "缺少月份"));
        String me = advisorId(req);
        JsonArray days = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject a : req.store.table("learn_activities")) {
            String d = day(a);
            if (bool(a, "deleted") || !d.startsWith(month)) continue;
            if (!days.contains(new com.google.gson.JsonPrimitive(d))) days.add(d);
            if (has(req.store, "learn_applies", me, "activity_id", str(a, "id")) && !mine.contains(new com.google.gson.JsonPrimitive(d))) mine.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("has_activity_date_list", days);
        o.add("has_applied_activity_date_list", mine);
        return o;
    }

    /** "2030-6" / "2030-6-8" (as the calendar sends them) as "2030-06" / "2030-06-08". */
    static String padded(String date) {
        String[] p = date.trim().split("-");
        StringBuilder out = new StringBuilder(p[0]);
        for (int i = 1; i < p.length; i++) out.append(p[i].length() == 1 ? "-0" : "-").append(p[i]);
        return out.toString();
    }

    /** ActCalendarList of a day: my registered activities, then the others of that day. */
    static Object myAndRecommend(Req req) {
        String date = req.required("createDate", "缺少日期");
        String d = padded(date.split(" ")[0]);
        String me = advisorId(req);
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject a : req.store.table("learn_activities")) {
            if (bool(a, "deleted") || !d.equals(day(a))) continue;
            (has(req.store, "learn_applies", me, "activity_id", str(a, "id")) ? mine : others).add(item(req, a));
        }
        JsonObject o = new JsonObject();
        o.add("activityList", arr(mine));
        o.add("activityHotList", arr(others));
        o.addProperty("isLastPage", true);
        o.addProperty("hotIsLastPage", true);
        o.addProperty("pageSize", req.intParam("page_size", 10));
        return o;
    }

    /**
     * ActDetailsBean. button_type: a live's host sees "9" (start) before the end and "10" (start /
     * make replay) once it is over; otherwise the stored state, "2" / "6" once the end time passed
     * (offline / live) unless a replay exists ("5", or a paid one "12" with playback_price_string).
     */
    static Object activityDetail(Req req) {
        JsonObject a = activity(req, "activity_id");
        a.addProperty("browse_number", String.valueOf(num(a, "browse_number", 0) + 1));
        String me = advisorId(req);
        String id = str(a, "id");
        JsonObject o = item(req, a);
        boolean live = bool(a, "is_live");
        boolean host = !me.isEmpty() && me.equals(str(a, "owner_id"));
        String button = str(a, "button_type");
        if (host) button = over(a) ? "10" : "9";
        else if (over(a) && !"12".equals(button)) button = !str(a, "playback_url").isEmpty() ? "5" : live ? "6" : "2";
        o.addProperty("button_type", button);
        o.addProperty("is_live_by_me", host);
        o.addProperty("if_enroll", has(req.store, "learn_applies", me, "activity_id", id));
        o.addProperty("favor", has(req.store, "learn_activity_favors", me, "activity_id", id));
        o.addProperty("enroll_number", String.valueOf(count(req.store, "learn_applies", "activity_id", id)));
        if (str(o, "date_time").isEmpty()) o.addProperty("date_time", str(a, "star_time"));
        return o;
    }

    static Object favorActivities(Req req) {
        String me = str(req.requireAdvisor(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : req.store.where("learn_activity_favors", r -> me.equals(str(r, "advisor_id")))) {
            JsonObject a = req.store.find("learn_activities", "id", str(f, "activity_id"));
            if (a != null && !bool(a, "deleted")) out.add(item(req, a));
        }
        return page(req, out, "page_num", 10);
    }

    /** A watch / replay click on a live (type 1 watch, 3 replay): counted as a viewer. */
    static Object frontSign(Req req) {
        JsonObject a = activity(req, "activityId");
        JsonObject row = new JsonObject();
        row.addProperty("activity_id", str(a, "id"));
        row.addProperty("advisor_id", advisorId(req));
        row.addProperty("type", req.text("type"));
        row.addProperty("signed_at", now());
        req.store.insert("learn_signs", row);
        return true;
    }

    static JsonObject ownLive(Req req, String param) {
        String me = str(req.requireAdvisor(), "id");
        JsonObject a = activity(req, param);
        if (!me.equals(str(a, "owner_id"))) throw ApiError.failed("只能操作自己发起的直播");
        return a;
    }

    static Object ownerDelete(Req req) {
        ownLive(req, "activity_id").addProperty("deleted", true);
        return "true";
    }

    /** The host marks the show over: it becomes a replay. */
    static Object playStatus(Req req) {
        JsonObject a = ownLive(req, "id");
        a.addProperty("live_status", "playback");
        a.addProperty("is_on_live", false);
        if (str(a, "playback_url").isEmpty()) a.addProperty("playback_url", req.store.baseUrl() + "h5/activity?id=" + str(a, "id"));
        if (!over(a)) a.addProperty("end_time", now());
        return true;
    }

    static Object myLives(Req req) {
        String me = str(req.requireAdvisor(), "id");
        return page(req, items(req, req.store.where("learn_activities",
                a -> !bool(a, "deleted") && me.equals(str(a, "owner_id")))), "page_num", 20);
    }

    // ---------------------------------------------------------------- registration

    static JsonObject apply(Req req, JsonObject act, String me) {
        if (!me.isEmpty() && has(req.store, "learn_applies", me, "activity_id", str(act, "id"))) {
            throw ApiError.failed("您已报名该活动");
        }
        if (over(act)) throw ApiError.failed("活动已结束");
        JsonObject row = new JsonObject();
        row.addProperty("activity_id", str(act, "id"));
        row.addProperty("advisor_id", me);
        row.addProperty("apply_type", req.text("apply_type"));
        row.addProperty("apply_source", req.text("apply_source"));
        row.addProperty("applied_at", now());
        return req.store.insert("learn_applies", row);
    }

    /** Quick sign-up / live subscription of the signed-in advisor. */
    static Object fastApply(Req req) {
        String me = str(req.requireAdvisor(), "id");
        apply(req, activity(req, "activity_id"), me);
        return true;
    }

    /** ActJoinField: the activity's form fields and the advisor's phone. */
    static Object applyField(Req req) {
        JsonObject a = activity(req, "activity_id");
        JsonObject o = new JsonObject();
        JsonElement fields = a.get("apply_field_list");
        if (fields == null) fields = req.store.config("learn").get("apply_fields");
        o.add("field_list", fields == null ? new JsonArray() : fields.deepCopy());
        JsonObject me = req.advisor();
        o.addProperty("phone", me == null ? "" : str(me, "phone"));
        return o;
    }

    static Object dic(Req req) {
        String key = req.required("dic_key", "缺少字典");
        JsonElement d = req.store.config("learn").getAsJsonObject("dic").get(key);
        if (d == null) throw new ApiError(ApiError.NOT_FOUND, "字典不存在");
        return d;
    }

    /**
     * SigninCodeBean: a picture captcha (data = a data:image/png;base64 URI of a drawn code, dataId = its key);
     * the code drawn is kept in "captchas" for check_pic_send_sms.
     */
    static Object picture(Req req) throws IOException {
        String id = req.store.nextId();
        String code = String.format(Locale.ROOT, "%04d", Long.parseLong(id) % 10000);
        JsonObject kept = new JsonObject();
        kept.addProperty("id", id);
        kept.addProperty("code", code);
        req.store.insert("captchas", kept);
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new java.awt.Color(0x306FF4));
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 24));
        g.drawString(code, 18, 29);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        JsonObject o = new JsonObject();
        o.addProperty("dataId", id);
        o.addProperty("data", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        return o;
    }

    /** The registration form: every required field filled, the SMS code right, once per person. */
    static Object addApply(Req req) {
        JsonObject act = activity(req, "activity_id");
        JsonObject body = req.body();
        JsonElement fields = act.get("apply_field_list");
        if (fields == null) fields = req.store.config("learn").get("apply_fields");
        if (fields != null) {
            for (JsonElement f : fields.getAsJsonArray()) {
                JsonObject fo = f.getAsJsonObject();
                if (bool(fo, "is_required") && str(body, str(fo, "field_name")).trim().isEmpty()) {
                    throw ApiError.failed("请输入" + str(fo, "field_cn_name"));
                }
            }
        }
        String phone = req.required("phone", "请输入手机号");
        AccountHandlers.checkCode(req, phone, req.text("verify_code"));
        String me = advisorId(req);
        for (JsonObject r : req.store.table("learn_applies")) {
            if (str(act, "id").equals(str(r, "activity_id")) && phone.equals(str(r, "phone"))) throw ApiError.failed("该手机号已报名");
        }
        JsonObject row = apply(req, act, me);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!row.has(e.getKey()) && !e.getKey().equals("verify_code")) row.add(e.getKey(), e.getValue());
        }
        return true;
    }

    static Object appliedList(Req req) {
        String me = str(req.requireAdvisor(), "id");
        boolean isOver = req.boolParam("is_over", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : req.store.table("learn_activities")) {
            if (!bool(a, "deleted") && over(a) == isOver && has(req.store, "learn_applies", me, "activity_id", str(a, "id"))) {
                out.add(item(req, a));
            }
        }
        return page(req, out, "page_num", 10);
    }

    /** Activities that my customers registered for (their registrations name me as "invited_by"). */
    static Object invitedList(Req req) {
        String me = str(req.requireAdvisor(), "id");
        boolean isOver = req.boolParam("is_over", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : req.store.table("learn_activities")) {
            if (bool(a, "deleted") || over(a) != isOver) continue;
            String id = str(a, "id");
            int n = req.store.where("learn_applies", r -> id.equals(str(r, "activity_id")) && me.equals(str(r, "invited_by"))).size();
            if (n == 0) continue;
            JsonObject o = item(req, a);
            o.addProperty("apply_num", String.valueOf(n));
            out.add(o);
        }
        return page(req, out, "page_num", 10);
    }

    static Object invitedActivity(Req req) {
        String me = str(req.requireAdvisor(), "id");
        JsonObject a = activity(req, "activity_id");
        JsonObject o = item(req, a);
        JsonArray users = new JsonArray();
        for (JsonObject r : req.store.where("learn_applies", x -> str(a, "id").equals(str(x, "activity_id")) && me.equals(str(x, "invited_by")))) {
            JsonObject u = new JsonObject();
            u.addProperty("name", str(r, "name"));
            u.addProperty("phone", str(r, "phone"));
            u.addProperty("head_img", str(r, "head_img"));
            u.addProperty("create_date_str", str(r, "applied_at"));
            // what the customer filled in: the phone, then the activity's form fields
            JsonArray filled = new JsonArray();
            JsonObject ph = new JsonObject();
            ph.addProperty("field_cn_name", "手机号");
            ph.addProperty("field_value", str(r, "phone"));
            filled.add(ph);
            JsonElement fields = a.get("apply_field_list");
            if (fields == null) fields = req.store.config("learn").get("apply_fields");
            if (fields != null) {
                for (JsonElement f : fields.getAsJsonArray()) {
                    JsonObject fv = new JsonObject();
                    fv.addProperty("field_cn_name", str(f.getAsJsonObject(), "field_cn_name"));
                    fv.addProperty("field_value", str(r, str(f.getAsJsonObject(), "field_name")));
                    filled.add(fv);
                }
            }
            u.add("field_list", filled);
            users.add(u);
        }
        o.addProperty("apply_num", String.valueOf(users.size()));
        o.add("apply_user_list", users);
        if (!o.has("logo_live_tips")) o.addProperty("logo_live_tips", "");
        o.addProperty("is_need_legalized", String.valueOf(bool(a, "is_need_legalized")));
        return o;
    }

    // ---------------------------------------------------------------- live hosting

    /** Creates (no id) or edits (id of my live) a live session; answers {"id": ...}. */
    static Object addAdvisorLive(Req req) {
        JsonObject me = req.requireAdvisor();
        if (!bool(me, "has_live_right")) throw ApiError.failed("暂无发起直播的权限");
        String name = req.required("name", "请输入直播标题");
        String start = req.required("star_time", "请选择直播时间");
        String id = req.text("id");
        if (id.isEmpty()) id = req.text("activity_id");
        JsonObject a;
        if (id.isEmpty()) {
            a = new JsonObject();
            a.addProperty("is_live", true);
            a.addProperty("owner_id", str(me, "id"));
            a.addProperty("live_status", "appointment");
            a.addProperty("button_type", "3");
            a.addProperty("live_tag_id", 1);
            a.addProperty("browse_number", "0");
            a.addProperty("forward_number", "0");
            a.addProperty("create_date_str", now());
            a.addProperty("compere", str(me, "name"));
            // the fields every seeded live carries, so its detail and the live lists can read them
            a.addProperty("is_need_legalized", false);
            a.addProperty("is_top", "0");
            a.add("activity_tag_list", new JsonArray());
            a.addProperty("activity_tag_first", "");
            a.addProperty("tag_name", "");
            a.addProperty("city", "");
            a.addProperty("province", "");
            a.addProperty("country", "中国");
            a.addProperty("address", "线上直播");
            a.addProperty("description", "");
            a.addProperty("favorite_number", "0");
            a.addProperty("is_free", true);
            a.addProperty("charge", "免费");
            a.addProperty("is_active", "1");
            a.addProperty("template", "1");
            a.addProperty("display_app", "1");
            a.addProperty("activity_type", "2");
            a.addProperty("is_on_live", false);
            a.addProperty("activity_poster_type", "直播");
            a.addProperty("source", 1);
            a.addProperty("playback_url", "");
            a.addProperty("recommend", false);
            JsonArray authors = new JsonArray();
            JsonObject author = new JsonObject();
            author.addProperty("people_id", num(me, "id", 0));
            author.addProperty("people_name", str(me, "name"));
            author.addProperty("people_head_img", str(me, "head_img"));
            authors.add(author);
            a.add("author_list", authors);
            req.store.insert("learn_activities", a);
            a.addProperty("detail_url", req.store.baseUrl() + "h5/activity?id=" + str(a, "id"));
        } else {
            a = ownLive(req, id.equals(req.text("id")) ? "id" : "activity_id");
        }
        for (Map.Entry<String, JsonElement> e : req.body().entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("owner_id") && !e.getKey().equals("activity_id")) a.add(e.getKey(), e.getValue());
        }
        a.addProperty("name", name);
        a.addProperty("star_time", start);
        a.addProperty("date_time", start);
        a.addProperty("live_time_str", start);
        a.addProperty("cut_second_start_date", start);
        a.addProperty("is_update_live", true);
        a.addProperty("end_time", endTime(start, req.intParam("often", 1), req.intParam("often_minute", 0)));
        a.addProperty("detail_logo", str(a, "logo"));
        a.addProperty("share_pic", str(a, "logo"));
        a.addProperty("share_poster", str(a, "logo"));
        a.addProperty("description_html", "<p>" + str(a, "description") + "</p>");
        a.addProperty("poster_date_time", start.length() >= 16 ? start.substring(0, 16) : start);
        JsonObject share = new JsonObject();
        share.addProperty("share_title", name);
        share.addProperty("share_desc", "邀请您观看直播");
        share.addProperty("share_head_img", str(a, "logo"));
        share.addProperty("share_url", str(a, "detail_url"));
        a.add("share_info", share);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(a, "id"));
        return out;
    }

    /** The end of a live starting at start ("yyyy-MM-dd HH:mm[:ss]") lasting hours and minutes; start itself when unreadable. */
    static String endTime(String start, int hours, int minutes) {
        try {
            java.time.LocalDateTime t = java.time.LocalDateTime.parse(start.length() == 16 ? start + ":00" : start,
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            return t.plusHours(hours).plusMinutes(minutes).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (RuntimeException e) {
            return start;
        }
    }

    /** ActLiveSimpleInfo: push / pull addresses on the stand-in's own host and the chat group. */
    static Object streamUrl(Req req) {
        JsonObject a = ownLive(req, "id");
        String host = URI.create(req.store.baseUrl()).getHost();
        a.addProperty("live_status", "living");
        a.addProperty("is_on_live", true);
        JsonObject o = new JsonObject();
        o.addProperty("push_url", "rtmp://" + host + "/live/" + str(a, "id"));
        o.addProperty("pull_url", "rtmp://" + host + "/live/" + str(a, "id"));
        o.addProperty("im_group_id", "live_" + str(a, "id"));
        return o;
    }

    static Object imLogin(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject o = new JsonObject();
        o.addProperty("user_id", "advisor_" + str(me, "id"));
        o.addProperty("user_sig", Integer.toHexString((str(me, "id") + req.header("mx_token")).hashCode()));
        return o;
    }

    static Object liveDataList(Req req) {
        String me = str(req.requireAdvisor(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : req.store.where("learn_activities", x -> bool(x, "is_live") && !bool(x, "deleted") && me.equals(str(x, "owner_id")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("logo", str(a, "logo"));
            o.addProperty("name", str(a, "name"));
            o.addProperty("live_time_str", str(a, "live_time_str"));
            out.add(o);
        }
        return page(req, out, "page_num", 10);
    }

    static List<JsonObject> viewers(Req req, String id) {
        return req.store.where("learn_live_viewers", v -> id.equals(str(v, "activity_id")));
    }

    /** ActLiveData: totals over the viewers and a chart of the stored time points. */
    static Object liveData(Req req) {
        JsonObject a = ownLive(req, "activity_id");
        List<JsonObject> vs = viewers(req, str(a, "id"));
        int minutes = 0, barrage = 0;
        for (JsonObject v : vs) {
            minutes += num(v, "minutes", 0);
            barrage += num(v, "barrage_count", 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("duration", str(a, "duration").isEmpty() ? "0分钟" : str(a, "duration"));
        o.addProperty("barrage_count", String.valueOf(barrage));
        o.addProperty("share_count", str(a, "forward_number"));
        o.addProperty("viewers", String.valueOf(vs.size()));
        o.addProperty("is_show_chart_and_overview", !vs.isEmpty());
        JsonArray times = new JsonArray(), online = new JsonArray(), total = new JsonArray();
        int sum = 0;
        for (JsonObject v : vs) {
            times.add(str(v, "joined_at"));
            online.add("1");
            total.add(String.valueOf(++sum));
        }
        JsonObject series = new JsonObject();
        series.add("time_list", times);
        series.add("online_count_list", online);
        series.add("cumulative_count_list", total);
        o.add("series_data", series);
        o.addProperty("total_minutes", minutes);
        return o;
    }

    static Object liveViewList(Req req) {
        JsonObject a = ownLive(req, "activity_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : viewers(req, str(a, "id"))) {
            JsonObject o = Store.without(v, "activity_id", "minutes", "joined_at", "id");
            o.addProperty("duration", num(v, "minutes", 0) + "分钟");
            out.add(o);
        }
        return page(req, out, "page_num", 20);
    }

    // ---------------------------------------------------------------- share

    /** A QR picture for a page or text: the stand-in's placeholder image named after it. */
    static Object qrCode(Req req, String content) {
        return req.store.baseUrl() + "static/qrcode-" + Integer.toHexString(content.hashCode()) + ".png";
    }
}
