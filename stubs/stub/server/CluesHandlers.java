// Stand-in for the app's backend server (not available): the Clues tab and CRM endpoints (leads, clients, staff, channels, reports).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Seed: seed-clues.json beside seed.json (joined by Store). Records belong to an advisor by "advisor_id".
 * <ul>
 * <li>"clue_people": everyone who opened something the advisor shared, and the advisor's CRM clients
 *   (id = user_id, wx_id, wx_info_id = CRM archive id). user_type: "1" visitor lead, "2" CRM client,
 *   "3" registered user (account opened), "4" WeChat visitor only; in_crm marks a CRM record, which
 *   holds the archive fields (name, gender, phone...). track_type is "user" for CRM/registered
 *   people and "track" for leads.</li>
 * <li>"clue_modules": the contents the advisor shared (data_id, data_type, title, share_count...).</li>
 * <li>"clue_visits": one visit of a person to a content (user_id, data_id, date "yyyy-MM-dd", time
 *   "HH:mm", seconds). Visit counts, durations, latest visit times and visitor numbers of people and
 *   contents are computed from these rows.</li>
 * <li>"client_tracks": follow-up memos of a client; "channels": sub-channels and prospects;
 *   "channel_visits": visit records of a channel or prospect; "staff": staff members.</li>
 * </ul>
 * VIP: checkExperienceVip answers the advisor's vip_time / experience state; openExperienceVip grants a
 * one-time trial (is_vip true for 7 days) to an advisor who never had one, else fails.
 */
final class CluesHandlers {
    private CluesHandlers() {
    }

    static void register(Router r) {
        // dashboard, visitors, share summary, one content's visitors
        r.get("/dalmevan/track/get/advisorShareStatistics", CluesHandlers::shareStatistics);
        r.get("/dalmevan/track/get/listUserTrack", CluesHandlers::listUserTrack);
        r.get("/dalmevan/track/get/listModuleVisit", CluesHandlers::listModuleVisit);
        r.get("/dalmevan/track/get/listModuleUserTrack", CluesHandlers::listModuleUserTrack);
        r.get("/dalmevan/track/get/listModuleUserVisitDetail", CluesHandlers::listModuleUserVisitDetail);
        r.get("/dalmevan/track/get/moduleVisitStatistics", CluesHandlers::moduleVisitStatistics);
        r.any("/dalmevan/track/del/unread/article/flag", CluesHandlers::clearArticleFlag);
        r.get("/app/check/adviosr/experienceVip", CluesHandlers::checkVip);
        r.post("/app/add/adviosr/openExperienceVip", CluesHandlers::openVip);
        // my clients, client detail, search
        r.get("/get/advisor/myCustomer", CluesHandlers::myCustomers);
        r.get("/big_bend/channel/getUserList/v3", CluesHandlers::userList);
        r.post("/user/del/track", CluesHandlers::deleteLead);
        r.get("/big_bend/user/detail", CluesHandlers::clientDetail);
        r.get("/big_bend/user/interestDistribution", CluesHandlers::interestDistribution);
        r.get("/user/finance/tag/bi/info", CluesHandlers::financeTags);
        r.get("/big_bend/user/access/track", CluesHandlers::accessTrack);
        r.get("/big_bend/user/visitTrend", CluesHandlers::visitTrend);
        r.get("/big_bend/user/track", CluesHandlers::followUps);
        r.get("/big_bend/channel/searchUserTrack", CluesHandlers::searchClients);
        // channels, channel detail
        r.get("/advisor/get/myChannelList/v2", CluesHandlers::channelList);
        r.get("/advisor/channels/commission/type", CluesHandlers::commissionTypes);
        r.post("/advisor/update/claim", CluesHandlers::claimChannel);
        r.get("/advisor/get/myChannelDetail", CluesHandlers::channelDetail);
        // CRM record, follow-up memo, account-opening hub
        r.get("/user/get/arch/info", CluesHandlers::archInfo);
        r.post("/big_bend/app/channel/addArchives", CluesHandlers::addArchives);
        r.post("/big_bend/app/channel/addUserTrack", CluesHandlers::addFollowUp);
        r.get("/app/open_account/common/info", CluesHandlers::openAccountInfo);
        // staff list, a staff member
        r.get("/advisor/get/staffList", CluesHandlers::staffList);
        r.get("/advisor/get/staffBasicInfo", CluesHandlers::staffInfo);
        r.post("/advisor/update/setStaffAdmin", CluesHandlers::setStaffAdmin);
        r.post("/advisor/update/activeStaffAccount", CluesHandlers::setStaffActive);
        r.post("/advisor/add/staff", CluesHandlers::addStaff);
        r.get("/advisor/get/getAPPDownloadUrl/v2", CluesHandlers::appDownloadUrl);
        // visit records of a channel or prospect, one record (saves: AccountHandlers.saveTrack)
        r.get("/dalmevan/track/get/listVisitHistory", CluesHandlers::visitHistory);
        r.get("/dalmevan/track/get/visitDetail", CluesHandlers::visitDetail);
        r.get("/advisor/get/getAdvisorTrackList", CluesHandlers::staffTracks);
        r.get("/advisor/get/getAdvisorTrackDetail", CluesHandlers::staffTrack);
        // a prospect
        r.get("/app/channel/get/channelInvite", CluesHandlers::prospect);
        r.post("/app/channel/add/channelInvite", CluesHandlers::saveProspect);
        // a client's visit summary
        r.get("/big_bend/user/access/track/basic", CluesHandlers::accessBasic);
        // a client's account-opening info
        r.get("/big_bend/app/channel/get_potential_user_detail", CluesHandlers::openedAccount);
        // marketing suggestions, customer care (VIP), tutorial videos
        r.get("/product/get/productHobby", CluesHandlers::productHobby);
        r.get("/product/get/productTagHobby", CluesHandlers::productTagHobby);
        r.get("/product/get/productTagSalesSuggestion", CluesHandlers::salesSuggestion);
        r.get("/big_bend/app/get/course/video", CluesHandlers::courseVideos);
        r.get("/product/get/articlePreference", CluesHandlers::articlePreference);
        // lead data charts (VIP)
        r.get("/bi/get/clueTransStatistica", CluesHandlers::clueFunnel);
        r.post("/bi/get/visitContentTop10", CluesHandlers::top10);
        r.post("/bi/get/visitPeopleStatistics", CluesHandlers::visitorLine);
        r.post("/bi/get/visitPeopleAreaStatistics", req -> visitorShares(req, "area"));
        r.post("/bi/get/visitPeopleGenderStatistics", req -> visitorShares(req, "gender"));
    }

    // ---------------------------------------------------------------- helpers

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The signed-in advisor's id. */
    static String me(Req req) {
        return str(req.requireAdvisor(), "id");
    }

    static List<JsonObject> mine(Req req, String table) {
        String id = me(req);
        return req.store.where(table, r -> id.equals(str(r, "advisor_id")));
    }

    static JsonObject person(Req req, String userId, String wxId) {
        for (JsonObject p : mine(req, "clue_people")) {
            if (!isBlank(userId) && userId.equals(str(p, "id"))) return p;
        }
        for (JsonObject p : mine(req, "clue_people")) {
            if (!isBlank(wxId) && !"0".equals(wxId) && wxId.equals(str(p, "wx_id"))) return p;
        }
        return null;
    }

    static JsonObject requirePerson(Req req) {
        JsonObject p = person(req, req.text("user_id").isEmpty() ? req.text("id") : req.text("user_id"), req.text("wx_id"));
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        return p;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static List<JsonObject> visitsOf(Req req, JsonObject person) {
        String id = str(person, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : mine(req, "clue_visits")) if (id.equals(str(v, "user_id"))) out.add(v);
        out.sort(Comparator.comparing(CluesHandlers::visitStamp).reversed());
        return out;
    }

    static String visitStamp(JsonObject v) {
        return str(v, "date") + " " + str(v, "time");
    }

    static String duration(int seconds) {
        if (seconds < 60) return seconds + "秒";
        if (seconds < 3600) return (seconds / 60) + "分" + (seconds % 60) + "秒";
        return (seconds / 3600) + "时" + (seconds % 3600 / 60) + "分";
    }

    static JsonObject module(Req req, String dataId) {
        for (JsonObject m : mine(req, "clue_modules")) if (str(m, "data_id").equals(dataId)) return m;
        return null;
    }

    static String typeName(String dataType) {
        switch (dataType) {
            case "article": return "文章";
            case "product": return "产品";
            case "activity": return "活动";
            case "topic": return "专题";
            case "shop": return "微店";
            default: return "内容";
        }
    }

    static JsonArray strings(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A person as the CluesUser bean: visit count, duration and latest visit from the visits. */
    static JsonObject cluesUser(Req req, JsonObject p) {
        List<JsonObject> visits = visitsOf(req, p);
        int seconds = 0;
        for (JsonObject v : visits) seconds += num(v, "seconds", 0);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", str(p, "id"));
        u.addProperty("wx_id", str(p, "wx_id"));
        u.addProperty("wx_info_id", str(p, "wx_info_id"));
        u.addProperty("name", displayName(p));
        u.addProperty("avatar_url", str(p, "avatar_url"));
        u.addProperty("user_type", str(p, "user_type"));
        u.addProperty("user_type_desc", str(p, "user_type_desc"));
        u.add("user_type_tags", strings(p, "user_type_tags"));
        u.addProperty("track_type", trackType(p));
        u.addProperty("unread_count", String.valueOf(num(p, "unread_count", 0)));
        u.addProperty("hot_degree", str(p, "hot_degree"));
        u.addProperty("visit_count", visits.size());
        u.addProperty("visit_time", duration(seconds));
        u.addProperty("visit_seconds", seconds);
        if (!visits.isEmpty()) {
            JsonObject last = visits.get(0);
            u.addProperty("latest_visit_time", visitStamp(last));
            u.addProperty("date", str(last, "date"));
            u.addProperty("latest_visit_source_type", typeName(str(last, "data_type")));
            JsonObject m = module(req, str(last, "data_id"));
            u.addProperty("latest_visit_source_detail", m == null ? "" : "《" + str(m, "title") + "》");
        } else {
            u.addProperty("latest_visit_time", "");
            u.addProperty("latest_visit_source_type", "");
            u.addProperty("latest_visit_source_detail", "");
        }
        return u;
    }

    static String displayName(JsonObject p) {
        String name = str(p, "name");
        return name.isEmpty() ? str(p, "wx_nick_name") : name;
    }

    static String trackType(JsonObject p) {
        return bool(p, "in_crm") || "3".equals(str(p, "user_type")) ? "user" : "track";
    }

    /** HomeHotLIst: {list, is_last_page, page_size}. */
    static JsonObject hotList(Store.Page<JsonObject> page, int size) {
        JsonObject o = ProductHandlers.pageJson(page, "list");
        o.addProperty("page_size", String.valueOf(size));
        return o;
    }

    /** ListBean: {list, is_last_page, isLastPage, total, page_current, page_size}. */
    static JsonObject listBean(Store.Page<JsonObject> page, int pageNum, int size) {
        JsonObject o = ProductHandlers.pageJson(page, "list");
        o.addProperty("isLastPage", page.last);
        o.addProperty("total", page.total);
        o.addProperty("page_current", pageNum);
        o.addProperty("page_size", size);
        o.addProperty("total_page", (page.total + size - 1) / Math.max(1, size));
        return o;
    }

    // ---------------------------------------------------------------- dashboard, visitors, share summary

    static Object shareStatistics(Req req) {
        String day = today();
        List<JsonObject> modules = mine(req, "clue_modules");
        List<JsonObject> people = mine(req, "clue_people");
        int todayShare = 0, totalShare = 0;
        for (JsonObject m : modules) {
            totalShare += num(m, "share_count", 0);
            if (day.equals(str(m, "latest_share_date"))) todayShare += num(m, "today_share_count", 1);
        }
        Set<String> todayUv = new LinkedHashSet<>(), allUv = new LinkedHashSet<>(), newUv = new LinkedHashSet<>();
        Map<String, String> first = new LinkedHashMap<>();
        for (JsonObject v : mine(req, "clue_visits")) {
            String u = str(v, "user_id");
            allUv.add(u);
            if (day.equals(str(v, "date"))) todayUv.add(u);
            String d = first.get(u);
            if (d == null || str(v, "date").compareTo(d) < 0) first.put(u, str(v, "date"));
        }
        for (Map.Entry<String, String> e : first.entrySet()) if (day.equals(e.getValue())) newUv.add(e.getKey());
        int crm = 0, crmToday = 0;
        for (JsonObject p : people) {
            if (!bool(p, "in_crm")) continue;
            crm++;
            if (str(p, "create_at").startsWith(day)) crmToday++;
        }
        JsonObject a = req.requireAdvisor();
        JsonObject o = new JsonObject();
        o.addProperty("today_share_count", todayShare);
        o.addProperty("total_share_count", totalShare);
        o.addProperty("today_uv", todayUv.size());
        o.addProperty("total_uv", allUv.size());
        o.addProperty("day_add_uv", newUv.size());
        o.addProperty("build_archives_count", crm);
        o.addProperty("day_add_archives_count", crmToday);
        // rank against other advisors: the stand-in has no ranking, so the percentage grows with the count
        o.addProperty("pass_share_percent", percent(todayShare));
        o.addProperty("pass_today_uv_percent", percent(todayUv.size()));
        o.addProperty("pass_total_uv_percent", percent(allUv.size()));
        o.addProperty("pass_build_archives_count_percent", percent(crm));
        o.addProperty("unread_article_counts", num(a, "unread_article_counts", 0));
        o.addProperty("if_show_unread_count", num(a, "unread_article_counts", 0) > 0);
        return o;
    }

    static String percent(int count) {
        return Math.min(99, count * 10) + "%";
    }

    static Object clearArticleFlag(Req req) {
        req.requireAdvisor().addProperty("unread_article_counts", 0);
        return "true";
    }

    /** Visitors (CluesUser) of the advisor: search_param on the name, track_type "", "user" or "track". */
    static Object listUserTrack(Req req) {
        String search = req.text("search_param");
        String trackType = req.text("track_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(req, "clue_people")) {
            if (visitsOf(req, p).isEmpty()) continue; // only people who visited something
            if (!trackType.isEmpty() && !trackType.equals(trackType(p))) continue;
            if (!search.isEmpty() && !displayName(p).contains(search) && !str(p, "wx_nick_name").contains(search)) continue;
            rows.add(cluesUser(req, p));
        }
        sortUsers(rows, req.text("sort_type"));
        int size = req.intParam("page_size", 10);
        return hotList(Store.page(rows, req.intParam("page_num", 1), size), size);
    }

    static void sortUsers(List<JsonObject> rows, String sort) {
        Comparator<JsonObject> c;
        if ("visit_count".equals(sort)) c = Comparator.comparingInt(u -> num(u, "visit_count", 0));
        else if ("visit_time".equals(sort)) c = Comparator.comparingInt(u -> num(u, "visit_seconds", 0));
        else c = Comparator.comparing(u -> str(u, "latest_visit_time"));
        rows.sort(c.reversed());
    }

    /** A shared content as the ClientModule bean, its numbers counted over the given visits. */
    static JsonObject clientModule(Req req, JsonObject m, List<JsonObject> visits) {
        JsonObject o = m.deepCopy();
        o.remove("advisor_id");
        Set<String> uv = new LinkedHashSet<>();
        String latest = "";
        JsonArray heads = new JsonArray();
        for (JsonObject v : visits) {
            if (!str(v, "data_id").equals(str(m, "data_id"))) continue;
            if (uv.add(str(v, "user_id"))) {
                JsonObject p = person(req, str(v, "user_id"), null);
                if (p != null && heads.size() < 5) heads.add(str(p, "avatar_url"));
            }
            if (visitStamp(v).compareTo(latest) > 0) latest = visitStamp(v);
        }
        int count = 0;
        for (JsonObject v : visits) if (str(v, "data_id").equals(str(m, "data_id"))) count++;
        o.addProperty("total_visit_count", String.valueOf(count));
        o.addProperty("total_visit_uv", String.valueOf(uv.size()));
        o.addProperty("latest_visit_time", latest);
        o.add("visit_user_head_img_list", heads);
        return o;
    }

    /**
     * Shared contents with their visit numbers. Filters: data_id (one content), user_id / wx_id (the
     * contents one person visited, counted over that person's visits), visit_type (data_type; ""
     * or "all" = every kind). sort_type nearly_visit / visit_uv / visit_count.
     */
    static Object listModuleVisit(Req req) {
        String dataId = req.text("data_id");
        String type = req.text("visit_type");
        List<JsonObject> visits = mine(req, "clue_visits");
        if (!req.text("user_id").isEmpty() || !req.text("wx_id").isEmpty()) {
            JsonObject p = person(req, req.text("user_id"), req.text("wx_id"));
            visits = p == null ? new ArrayList<>() : visitsOf(req, p);
        }
        List<JsonObject> rows = new ArrayList<>();
        boolean byPerson = !req.text("user_id").isEmpty() || !req.text("wx_id").isEmpty();
        for (JsonObject m : mine(req, "clue_modules")) {
            if (!dataId.isEmpty() && !dataId.equals(str(m, "data_id"))) continue;
            if (!type.isEmpty() && !"all".equals(type) && !"0".equals(type) && !type.equals(str(m, "data_type"))) continue;
            JsonObject o = clientModule(req, m, visits);
            if (byPerson && "0".equals(str(o, "total_visit_count"))) continue;
            rows.add(o);
        }
        String sort = req.text("sort_type");
        Comparator<JsonObject> c;
        if ("visit_uv".equals(sort)) c = Comparator.comparingInt(o -> num(o, "total_visit_uv", 0));
        else if ("visit_count".equals(sort)) c = Comparator.comparingInt(o -> num(o, "total_visit_count", 0));
        else c = Comparator.comparing(o -> str(o, "latest_visit_time"));
        rows.sort(c.reversed());
        int size = req.intParam("page_size", 10);
        return hotList(Store.page(rows, req.intParam("page_num", 1), size), size);
    }

    /** The people who visited one content (data_id), as CluesUser with their visits of it. */
    static Object listModuleUserTrack(Req req) {
        String dataId = req.required("data_id", "缺少内容");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(req, "clue_people")) {
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject v : visitsOf(req, p)) if (dataId.equals(str(v, "data_id"))) visits.add(v);
            if (visits.isEmpty()) continue;
            JsonObject u = cluesUser(req, p);
            int seconds = 0;
            for (JsonObject v : visits) seconds += num(v, "seconds", 0);
            u.addProperty("visit_count", visits.size());
            u.addProperty("visit_time", duration(seconds));
            u.addProperty("visit_seconds", seconds);
            u.addProperty("latest_visit_time", visitStamp(visits.get(0)));
            rows.add(u);
        }
        sortUsers(rows, req.text("sort_type"));
        int size = req.intParam("page_size", 20);
        return hotList(Store.page(rows, req.intParam("page_num", 1), size), size);
    }

    /** A visit as the CluesUser bean of a visit list (source type and title, time, duration). */
    static JsonObject visitRow(Req req, JsonObject v) {
        JsonObject o = new JsonObject();
        JsonObject m = module(req, str(v, "data_id"));
        o.addProperty("date", str(v, "date"));
        o.addProperty("visit_time", str(v, "time"));
        o.addProperty("visit_time_str", duration(num(v, "seconds", 0)));
        o.addProperty("latest_visit_time", visitStamp(v));
        o.addProperty("latest_visit_source_type", typeName(str(v, "data_type")));
        o.addProperty("latest_visit_source_detail", m == null ? "" : "《" + str(m, "title") + "》");
        o.addProperty("user_id", str(v, "user_id"));
        o.addProperty("name", m == null ? "" : str(m, "title"));
        return o;
    }

    /** Visits grouped by day, newest first: [{date, list: [CluesUser]}], a page of days. */
    static List<JsonObject> byDay(Req req, List<JsonObject> visits) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject v : visits) {
            JsonObject d = days.computeIfAbsent(str(v, "date"), k -> {
                JsonObject x = new JsonObject();
                x.addProperty("date", k);
                x.add("list", new JsonArray());
                return x;
            });
            d.getAsJsonArray("list").add(visitRow(req, v));
        }
        return new ArrayList<>(days.values());
    }

    /** One person's visits (wx_id / user_id), optionally of one content (data_id, visit_type). */
    static Object listModuleUserVisitDetail(Req req) {
        JsonObject p = requirePerson(req);
        String dataId = req.text("data_id");
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject v : visitsOf(req, p)) {
            if (!dataId.isEmpty() && !dataId.equals(str(v, "data_id"))) continue;
            visits.add(v);
        }
        int size = req.intParam("page_size", 20);
        return hotList(Store.page(byDay(req, visits), req.intParam("page_num", 1), size), size);
    }

    /** StatisticsVisit: per-kind share count, PV (article / product: total_visit_times) and UV of the advisor's contents. */
    static Object moduleVisitStatistics(Req req) {
        List<JsonObject> visits = mine(req, "clue_visits");
        JsonObject o = new JsonObject();
        int shares = 0, pv = 0, today = 0;
        Set<String> uv = new LinkedHashSet<>();
        for (JsonObject m : mine(req, "clue_modules")) if (today().equals(str(m, "latest_share_date"))) today += num(m, "today_share_count", 1);
        for (String kind : new String[]{"article", "product", "activity", "topic", "shop"}) {
            int s = 0, kpv = 0;
            Set<String> kuv = new LinkedHashSet<>();
            for (JsonObject m : mine(req, "clue_modules")) if (kind.equals(str(m, "data_type"))) s += num(m, "share_count", 0);
            for (JsonObject v : visits) {
                if (!kind.equals(str(v, "data_type"))) continue;
                kpv++;
                kuv.add(str(v, "user_id"));
            }
            o.addProperty(kind + "_share_count", s);
            o.addProperty(kind + (kind.equals("article") || kind.equals("product") ? "_total_visit_times" : "_pv"), kpv);
            o.addProperty(kind + "_uv", kuv.size());
            shares += s;
            pv += kpv;
            uv.addAll(kuv);
        }
        o.addProperty("today_share_counts", today);
        o.addProperty("total_share_counts", shares);
        o.addProperty("total_pv", pv);
        o.addProperty("total_uv", uv.size());
        return o;
    }

    // ---------------------------------------------------------------- VIP

    static Object checkVip(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject o = new JsonObject();
        o.addProperty("time", bool(a, "is_vip") ? str(a, "vip_time") : "");
        o.addProperty("is_experience", bool(a, "had_experience_vip"));
        return o;
    }

    static Object openVip(Req req) {
        JsonObject a = req.requireAdvisor();
        if (bool(a, "had_experience_vip")) throw ApiError.failed("已体验过高级用户功能");
        String until = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 3L * 24 * 3600 * 1000));
        a.addProperty("had_experience_vip", true);
        a.addProperty("is_vip", true);
        a.addProperty("vip_time", until + "到期");
        JsonObject o = new JsonObject();
        o.addProperty("is_experience", true);
        o.addProperty("time", until + "到期");
        return o;
    }

    // ---------------------------------------------------------------- my clients, client search

    static Object myCustomers(Req req) {
        String day = today();
        int crm = 0, crmToday = 0, open = 0, openToday = 0, built = 0, builtToday = 0, leadsJoined = 0;
        double amount = 0, amountToday = 0;
        for (JsonObject p : mine(req, "clue_people")) {
            if (!bool(p, "in_crm")) continue;
            crm++;
            if (str(p, "create_at").startsWith(day)) crmToday++;
            if (bool(p, "open_account")) {
                open++;
                if (str(p, "open_at").startsWith(day)) openToday++;
            }
            if (num(p, "order_count", 0) > 0) {
                built++;
                amount += Double.parseDouble(str(p, "build_amount").isEmpty() ? "0" : str(p, "build_amount"));
                if (str(p, "build_time").startsWith(day)) {
                    builtToday++;
                    amountToday += Double.parseDouble(str(p, "build_amount").isEmpty() ? "0" : str(p, "build_amount"));
                }
            }
            if (!str(p, "wx_id").isEmpty()) leadsJoined++;
        }
        Set<String> uv = new LinkedHashSet<>(), todayUv = new LinkedHashSet<>();
        for (JsonObject v : mine(req, "clue_visits")) {
            uv.add(str(v, "user_id"));
            if (day.equals(str(v, "date"))) todayUv.add(str(v, "user_id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("crm_numebr", String.valueOf(crm));
        o.addProperty("crm_date_numebr", String.valueOf(crmToday));
        o.addProperty("open_account_count", String.valueOf(open));
        o.addProperty("today_open_account_count", String.valueOf(openToday));
        o.addProperty("build_order_user_count", String.valueOf(built));
        o.addProperty("today_build_order_user_count", String.valueOf(builtToday));
        o.addProperty("build_order_amount", String.format(Locale.ROOT, "%.2f", amount));
        o.addProperty("today_build_order_amount", String.format(Locale.ROOT, "%.2f", amountToday));
        o.addProperty("total_uv_vo", String.valueOf(uv.size()));
        o.addProperty("today_uv", String.valueOf(todayUv.size()));
        o.addProperty("day_add_uv", String.valueOf(todayUv.size()));
        o.addProperty("track_join_crm_count", String.valueOf(leadsJoined));
        o.addProperty("day_add_track_join_crm_count", "0");
        return o;
    }

    /** A person as the ClientList bean of the client lists. */
    static JsonObject clientRow(Req req, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "wx_id", "wx_info_id", "name", "wx_name", "avatar_url", "user_type",
                "user_type_desc", "phone", "email", "build_amount", "build_time", "create_at", "hot_degree", "status"}) {
            o.addProperty(f, str(p, f));
        }
        if (str(p, "wx_name").isEmpty()) o.addProperty("wx_name", str(p, "wx_nick_name"));
        if (str(p, "name").isEmpty()) o.addProperty("name", str(p, "wx_nick_name"));
        o.add("user_type_tags", strings(p, "user_type_tags"));
        o.addProperty("build_num", String.valueOf(num(p, "order_count", 0)));
        o.addProperty("unread_count", String.valueOf(num(p, "unread_count", 0)));
        List<JsonObject> visits = visitsOf(req, p);
        o.addProperty("track_time", visits.isEmpty() ? "" : visitStamp(visits.get(0)));
        o.addProperty("is_track", !visits.isEmpty());
        return o;
    }

    /**
     * ClientBody. type 0 every CRM client; 1 account opened (has_build_order true: with orders, false:
     * without); 2 account not opened; 3 leads not in the CRM. sort createTime / buildTime / accessTime / buildAmount.
     */
    static Object userList(Req req) {
        int type = req.intParam("type", 0);
        boolean built = req.boolParam("has_build_order", false);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(req, "clue_people")) {
            boolean crm = bool(p, "in_crm");
            if (type == 3 ? crm || visitsOf(req, p).isEmpty() : !crm) continue;
            boolean open = bool(p, "open_account");
            boolean orders = num(p, "order_count", 0) > 0;
            if (type == 1 && (!open || orders != built)) continue;
            if (type == 2 && open) continue;
            rows.add(clientRow(req, p));
        }
        String sort = req.text("sort");
        Comparator<JsonObject> c;
        if ("buildTime".equals(sort)) c = Comparator.comparing(o -> str(o, "build_time"));
        else if ("accessTime".equals(sort)) c = Comparator.comparing(o -> str(o, "track_time"));
        else if ("buildAmount".equals(sort)) c = Comparator.comparingDouble(o -> str(o, "build_amount").isEmpty() ? 0 : Double.parseDouble(str(o, "build_amount")));
        else c = Comparator.comparing(o -> str(o, "create_at"));
        rows.sort(c.reversed());
        int size = req.intParam("page_size", 10);
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), size);
        JsonObject o = new JsonObject();
        o.add("userlist", page.json());
        o.addProperty("is_last_page", page.last);
        o.addProperty("page_size", String.valueOf(size));
        return o;
    }

    /** Deletes a lead (not a CRM client) by wx_id, with its visits; answers "true". */
    static Object deleteLead(Req req) {
        String wxId = req.required("wx_id", "缺少用户");
        JsonObject p = person(req, null, wxId);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        if (bool(p, "in_crm")) throw ApiError.failed("CRM客户不能删除");
        String id = str(p, "id");
        req.store.table("clue_visits").removeIf(v -> id.equals(str(v, "user_id")));
        req.store.table("clue_people").remove(p);
        return "true";
    }

    /** LetterUserList {list: [{letter, user_list: [...]}]} of CRM clients whose name contains params. */
    static Object searchClients(Req req) {
        String key = req.text("params");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(req, "clue_people")) {
            if (!bool(p, "in_crm") && visitsOf(req, p).isEmpty()) continue;
            if (!key.isEmpty() && !displayName(p).contains(key) && !str(p, "wx_nick_name").contains(key)) continue;
            rows.add(p);
        }
        return letterList(req, rows);
    }

    /** Groups people under the first letter of their name (seed field short_letter for Chinese names; else "#"). */
    static Object letterList(Req req, List<JsonObject> rows) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject p : rows) {
            String name = displayName(p);
            String letter = str(p, "short_letter").toUpperCase(Locale.ROOT);
            if (letter.isEmpty() && !name.isEmpty() && Character.isLetter(name.charAt(0)) && name.charAt(0) < 128) {
                letter = name.substring(0, 1).toUpperCase(Locale.ROOT);
            }
            if (letter.isEmpty()) letter = "#";
            JsonObject o = clientRow(req, p);
            o.addProperty("short_letter", letter);
            o.addProperty("short_name", name.isEmpty() ? "" : name.substring(name.length() - 1));
            groups.computeIfAbsent(letter, k -> new JsonArray()).add(o);
        }
        JsonArray letters = new JsonArray(), list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            letters.add(e.getKey());
            JsonObject g = new JsonObject();
            g.addProperty("letter", e.getKey());
            g.add("userlist", e.getValue());
            list.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("letter_list", letters);
        o.add("letter_user_list", list);
        return o;
    }

    // ---------------------------------------------------------------- client detail

    /** ClientBase of a person (id / wx_id). */
    static Object clientDetail(Req req) {
        JsonObject p = requirePerson(req);
        List<JsonObject> visits = visitsOf(req, p);
        int seconds = 0;
        for (JsonObject v : visits) seconds += num(v, "seconds", 0);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "wx_id", "avatar_url", "user_type", "user_type_desc", "gender", "age", "phone",
                "email", "education", "income", "industry", "intention", "occupation", "risk_preference", "vote_amount",
                "complete_percent", "hot_degree"}) {
            o.addProperty(f, str(p, f));
        }
        o.addProperty("user_name_cn", str(p, "name"));
        o.addProperty("wx_nick_name", str(p, "wx_nick_name"));
        o.add("user_type_tags", strings(p, "user_type_tags"));
        o.add("user_tags", strings(p, "user_tags"));
        o.addProperty("order_count", String.valueOf(num(p, "order_count", 0)));
        o.addProperty("browse_counts", String.valueOf(visits.size()));
        o.addProperty("browse_time_length", duration(seconds));
        o.addProperty("recent_browse_time", visits.isEmpty() ? "" : visitStamp(visits.get(0)));
        o.addProperty("hot_scores", str(p, "hot_degree"));
        o.addProperty("is_track", !visits.isEmpty());
        return o;
    }

    /** ClientDistri: the person's visits counted by content tag, with percentages. */
    static Object interestDistribution(Req req) {
        JsonObject p = requirePerson(req);
        JsonObject o = new JsonObject();
        o.add("tag_visit_count_list", tagCounts(req, visitsOf(req, p), "tag_name"));
        return o;
    }

    static JsonArray tagCounts(Req req, List<JsonObject> visits, String field) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject v : visits) {
            JsonObject m = module(req, str(v, "data_id"));
            String tag = m == null ? "" : str(m, field);
            if (tag.isEmpty()) tag = typeName(str(v, "data_type"));
            counts.merge(tag, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("tag_name", e.getKey());
            c.addProperty("visit_count", String.valueOf(e.getValue()));
            c.addProperty("percent_int", String.valueOf(Math.round(e.getValue() * 100f / visits.size())));
            out.add(c);
        }
        return out;
    }

    /** VisitCount list: the person's visits to products counted by finance tag. */
    static Object financeTags(Req req) {
        JsonObject p = requirePerson(req);
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject v : visitsOf(req, p)) if ("product".equals(str(v, "data_type"))) products.add(v);
        return tagCounts(req, products, "finance_tag");
    }

    /** ListBean<HistoryUser>: the person's visits grouped by day, paged by day (page_index from 1). */
    static Object accessTrack(Req req) {
        JsonObject p = requirePerson(req);
        int size = req.intParam("page_size", 10);
        int pageNum = req.intParam("page_index", 1);
        return listBean(Store.page(byDay(req, visitsOf(req, p)), pageNum, size), pageNum, size);
    }

    /**
     * ClientDetailsVisittrend: visits per day over the last time_query days (near_7_days /
     * near_30_days, 7 when absent) ending with the newest visit; trend_type visit_duration sums
     * seconds, the others count visits. A client without WeChat (wx_id 0) has no visits.
     */
    static Object visitTrend(Req req) {
        JsonObject p = "0".equals(req.text("wx_id")) ? null : requirePerson(req);
        String period = req.text("time_query").replaceAll("\\D", "");
        int days = Math.max(1, period.isEmpty() ? 7 : Integer.parseInt(period));
        boolean time = "visit_duration".equals(req.text("trend_type"));
        List<JsonObject> visits = p == null ? new ArrayList<>() : visitsOf(req, p);
        long end = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        if (!visits.isEmpty()) {
            try {
                end = Math.max(end, f.parse(str(visits.get(0), "date")).getTime());
            } catch (java.text.ParseException ignored) {
            }
        }
        JsonArray xaxis = new JsonArray(), data = new JsonArray();
        for (int i = days - 1; i >= 0; i--) {
            String d = f.format(new Date(end - i * 24L * 3600 * 1000));
            int n = 0;
            for (JsonObject v : visits) if (d.equals(str(v, "date"))) n += time ? num(v, "seconds", 0) : 1;
            xaxis.add(d.substring(5));
            data.add(n);
        }
        JsonObject series = new JsonObject();
        series.add("data", data);
        JsonObject o = new JsonObject();
        o.add("xaxis", xaxis);
        o.add("chart_series_vo", series);
        return o;
    }

    /** ListBean<Tracks>: follow-up memos of a client (id / archives_id), newest first. */
    static Object followUps(Req req) {
        String id = req.text("id");
        String archive = req.text("archives_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : mine(req, "client_tracks")) {
            if ((!id.isEmpty() && id.equals(str(t, "user_id"))) || (!archive.isEmpty() && archive.equals(str(t, "archives_id")))) {
                rows.add(Store.without(t, "advisor_id"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "create_at")).reversed());
        int size = req.intParam("page_size", 20);
        int pageNum = req.intParam("page_index", 1);
        return listBean(Store.page(rows, pageNum, size), pageNum, size);
    }

    // ---------------------------------------------------------------- channels, channel detail

    static Object channelList(Req req) {
        String search = req.text("search_param");
        String build = req.param("build_order", "all");
        String role = req.param("channel_role_type", "all");
        String claim = req.param("claim_type", "all");
        String comm = req.param("comm_type", "all");
        List<JsonObject> rows = new ArrayList<>();
        int unclaimed = 0;
        for (JsonObject c : mine(req, "channels")) {
            if ("0".equals(str(c, "legalize_decision")) || "2".equals(str(c, "legalize_decision"))) continue; // refused
            if (!bool(c, "is_claimed")) unclaimed++;
            if (!search.isEmpty() && !str(c, "channel_name").contains(search) && !str(c, "boss_phone").contains(search)) continue;
            if (!"all".equals(role) && !role.equals(str(c, "role_type"))) continue;
            if ("un_claimed".equals(claim) && bool(c, "is_claimed")) continue;
            if ("claimed".equals(claim) && !bool(c, "is_claimed")) continue;
            if (!"all".equals(comm) && !comm.equals(str(c, "commission_type"))) continue;
            int orders = num(c, "total_order_count", 0);
            if ("first_build".equals(build) && orders != 1) continue;
            if ("multi_build".equals(build) && orders < 2) continue;
            if ("null_build".equals(build) && orders != 0) continue;
            rows.add(c);
        }
        String sort = req.param("sort", "all");
        Comparator<JsonObject> cmp = null;
        if ("latest_build_order".equals(sort)) cmp = Comparator.comparing(c -> str(c, "latest_order_invest_suc_at"));
        else if ("latest_track".equals(sort)) cmp = Comparator.comparing(c -> latestChannelVisit(req, c));
        else if ("max_build_order_amount".equals(sort)) cmp = Comparator.comparingDouble(c -> amount(c, "total_build_order_amount"));
        else if ("max_track_count".equals(sort)) cmp = Comparator.comparingInt(c -> channelVisits(req, c).size());
        if (cmp != null) rows.sort(cmp.reversed());
        int size = req.intParam("page_size", 10);
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), size);
        JsonArray list = new JsonArray();
        for (JsonObject c : page.items) list.add(Store.without(c, "advisor_id"));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("is_last_page", page.last);
        o.addProperty("page_size", String.valueOf(size));
        o.addProperty("un_claimed_channel_count", unclaimed);
        return o;
    }

    static double amount(JsonObject o, String f) {
        String s = str(o, f).replace(",", "");
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> channelVisits(Req req, JsonObject c) {
        String id = str(c, "channel_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visitRecords(req)) if (id.equals(str(v, "channel_id"))) out.add(v);
        return out;
    }

    static String latestChannelVisit(Req req, JsonObject c) {
        String latest = "";
        for (JsonObject v : channelVisits(req, c)) if (str(v, "visit_time").compareTo(latest) > 0) latest = str(v, "visit_time");
        return latest;
    }

    static JsonObject channel(Req req, String id) {
        for (JsonObject c : mine(req, "channels")) if (str(c, "channel_id").equals(id)) return c;
        return null;
    }

    static Object commissionTypes(Req req) {
        req.requireAdvisor();
        JsonArray list = new JsonArray();
        for (String[] kv : new String[][]{{"all", "全部"}, {"basic_rule", "基本法"}, {"custom", "自定义"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", kv[0]);
            o.addProperty("desc", kv[1]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("commission_type_list", list);
        o.add("main_list", list.deepCopy());
        return o;
    }

    static Object claimChannel(Req req) {
        JsonObject c = channel(req, req.required("channel_id", "缺少渠道"));
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "渠道不存在");
        if (bool(c, "is_claimed")) throw ApiError.failed("该渠道已认领");
        c.addProperty("is_claimed", true);
        return "true";
    }

    /** ChannelInfo; with isLegalize 1 (accept) / 0 or 2 (refuse) it records the decision and answers a String. */
    static Object channelDetail(Req req) {
        JsonObject c = channel(req, req.required("channelId", "缺少渠道"));
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "渠道不存在");
        String decision = req.text("isLegalize");
        if (!decision.isEmpty()) {
            // the app sends 1 (accept) and 0 (refuse); 2 is taken as a refusal too
            if (!decision.equals("1") && !decision.equals("0") && !decision.equals("2")) throw ApiError.failed("参数错误");
            c.addProperty("is_legalize", decision.equals("1"));
            c.addProperty("legalize_decision", decision);
            return decision.equals("1") ? "已同意" : "已拒绝";
        }
        JsonObject o = new JsonObject();
        o.addProperty("channel_id", num(c, "channel_id", 0));
        o.addProperty("institution_name", str(c, "channel_name"));
        for (String f : new String[]{"linkman", "phone", "logo", "settlement_way", "investment_counselor", "commission_set",
                "channel_commission_type", "total_build_order_amount", "channel_build_order_amount", "sub_channel_build_order_amount"}) {
            o.addProperty(f, str(c, f));
        }
        for (String f : new String[]{"staff_count", "total_order_count", "channel_order_count", "sub_channel_count",
                "sub_channel_order_count", "commission_set_type"}) {
            o.addProperty(f, num(c, f, 0));
        }
        o.addProperty("track_count", String.valueOf(channelVisits(req, c).size()));
        o.addProperty("can_edit", bool(c, "can_edit"));
        o.addProperty("is_legalize", bool(c, "is_legalize"));
        return o;
    }

    // ---------------------------------------------------------------- marketing suggestions, customer care (VIP), tutorial videos

    /** The VIP-only analyses answer only a VIP advisor (the app checks is_vip before opening them too). */
    static void requireVip(Req req) {
        if (!bool(req.requireAdvisor(), "is_vip")) throw ApiError.failed("该功能仅限高级用户使用");
    }

    /** One visitor as a Wx_User_Like row (liking degree = the person's heat). */
    static JsonObject liker(Req req, String userId) {
        JsonObject p = person(req, userId, null);
        JsonObject o = new JsonObject();
        if (p == null) return o;
        o.addProperty("avatar_url", str(p, "avatar_url"));
        o.addProperty("name", isBlank(str(p, "name")) ? str(p, "wx_nick_name") : str(p, "name"));
        o.addProperty("liking_degree", str(p, "hot_degree"));
        return o;
    }

    /** ProductHobby rows, one per group of shared contents, from who visited them; most people first. */
    static JsonArray hobbies(Req req, boolean byTag) {
        requireVip(req);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject m : mine(req, "clue_modules")) {
            if (!byTag && !"product".equals(str(m, "data_type"))) continue;
            groups.computeIfAbsent(byTag ? str(m, "tag_name") : str(m, "data_id"), k -> new ArrayList<>()).add(m);
        }
        Set<String> everyone = new LinkedHashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            Set<String> people = new LinkedHashSet<>();
            for (JsonObject m : g.getValue()) {
                for (JsonObject v : mine(req, "clue_visits")) if (str(m, "data_id").equals(str(v, "data_id"))) people.add(str(v, "user_id"));
            }
            if (people.isEmpty()) continue;
            everyone.addAll(people);
            JsonObject first = g.getValue().get(0);
            JsonObject o = new JsonObject();
            o.addProperty("id", g.getKey());
            o.addProperty("name", byTag ? g.getKey() : str(first, "title"));
            o.addProperty("product_type", str(first, "product_type"));
            o.addProperty("content", str(first, "tag_name"));
            o.addProperty("people_num", String.valueOf(people.size()));
            JsonArray likes = new JsonArray();
            for (String id : people) likes.add(liker(req, id));
            o.add("wx_user_like", likes);
            o.add("product_list_items", new JsonArray());
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(str(o, "people_num"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            o.addProperty("percent", String.valueOf(Math.round(Integer.parseInt(str(o, "people_num")) * 1000f / everyone.size()) / 10f));
            out.add(o);
        }
        return out;
    }

    static Object productHobby(Req req) {
        return hobbies(req, false);
    }

    static Object productTagHobby(Req req) {
        return hobbies(req, true);
    }

    static Object courseVideos(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject v : req.store.table("teach_videos")) out.add(v);
        return out;
    }

    /** Sales opportunities: the tags visitors are interested in, with the advisor's shared products of that tag. */
    static Object salesSuggestion(Req req) {
        ProductHandlers.ensureSeeded(req.store); // the products part's table
        JsonArray out = hobbies(req, true);
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("content", str(o, "people_num") + "位客户近期关注" + str(o, "name") + "，可推荐相关产品");
            JsonArray products = new JsonArray();
            for (JsonObject m : mine(req, "clue_modules")) {
                if (!"product".equals(str(m, "data_type")) || !str(m, "tag_name").equals(str(o, "id"))) continue;
                JsonObject p = ProductHandlers.product(req, str(m, "prd_base_id"));
                if (p != null) products.add(ProductHandlers.listRow(req, req.advisor(), p));
            }
            o.add("product_list_items", products);
        }
        return out;
    }

    /** Visits within the period: DAY today, WEEK 7 days, MONTH 30 days, this_months / one/two/three_months. */
    static List<JsonObject> visitsIn(Req req, String period) {
        int days;
        switch (period == null ? "" : period) {
            case "DAY": days = 1; break;
            case "WEEK": days = 7; break;
            case "MONTH": case "this_months": case "one_months": days = 30; break;
            case "two_months": days = 60; break;
            case "three_months": days = 90; break;
            default: days = 100000;
        }
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - (days - 1L) * 24 * 3600 * 1000));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : mine(req, "clue_visits")) if (str(v, "date").compareTo(from) >= 0) out.add(v);
        return out;
    }

    /** HobbyOverview: the share of article visits per tag in the period. */
    static Object articlePreference(Req req) {
        requireVip(req);
        Map<String, Integer> byTag = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject v : visitsIn(req, req.text("time"))) {
            if (!"article".equals(str(v, "data_type"))) continue;
            JsonObject m = module(req, str(v, "data_id"));
            if (m == null) continue;
            byTag.merge(str(m, "tag_name"), 1, Integer::sum);
            total++;
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : byTag.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("percent", String.valueOf(Math.round(e.getValue() * 1000f / total) / 10f));
            out.add(o);
        }
        return out;
    }

    /** CluesClient: leads outside the CRM, CRM clients not opened / opened / with orders. */
    static Object clueFunnel(Req req) {
        requireVip(req);
        int clue = 0, notOpen = 0, open = 0, build = 0;
        for (JsonObject p : mine(req, "clue_people")) {
            if (!bool(p, "in_crm")) clue++;
            else if (num(p, "order_count", 0) > 0) build++;
            else if (bool(p, "open_account")) open++;
            else notOpen++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("clue_cust", clue);
        o.addProperty("crm_not_open", notOpen);
        o.addProperty("crm_open", open);
        o.addProperty("crm_build", build);
        return o;
    }

    static String period(Req req) {
        return req.json != null && req.json.isJsonObject() ? str(req.json.getAsJsonObject(), "time_condition") : req.text("time_condition");
    }

    /** CluesArticle rows: the most visited contents of the period; type is the name the app opens a row by (产品, 文章...). */
    static Object top10(Req req) {
        requireVip(req);
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> visits = visitsIn(req, period(req));
        for (JsonObject v : visits) counts.merge(str(v, "data_id"), 1, Integer::sum);
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(counts.entrySet());
        rows.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : rows.subList(0, Math.min(10, rows.size()))) {
            JsonObject m = module(req, e.getKey());
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(m, "data_id", 0));
            o.addProperty("name", str(m, "title"));
            o.addProperty("counts", e.getValue());
            o.addProperty("percent", Math.round(e.getValue() * 1000.0 / visits.size()) / 10.0);
            o.addProperty("type", typeName(str(m, "data_type")));
            o.addProperty("jump_type", num(m, "jump_type", 0));
            o.addProperty("jump_web_url", str(m, "jump_web_url"));
            o.addProperty("prd_base_id", str(m, "prd_base_id"));
            o.addProperty("product_type", str(m, "product_type"));
            out.add(o);
        }
        return out;
    }

    /** CluesLine: distinct visitors per day over the period (7 days for DAY/WEEK, else 30). */
    static Object visitorLine(Req req) {
        requireVip(req);
        String p = period(req);
        int days = "DAY".equals(p) || "WEEK".equals(p) ? 7 : 30;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonArray x = new JsonArray(), data = new JsonArray();
        for (int i = days - 1; i >= 0; i--) {
            String d = f.format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000));
            Set<String> people = new LinkedHashSet<>();
            for (JsonObject v : mine(req, "clue_visits")) if (d.equals(str(v, "date"))) people.add(str(v, "user_id"));
            x.add(d.substring(5));
            data.add(people.size());
        }
        JsonObject series = new JsonObject();
        series.add("data", data);
        JsonObject o = new JsonObject();
        o.add("xaxis", x);
        o.add("chart_series_vo", series);
        return o;
    }

    /** CluesArticle rows: visitors of the period by area (address_cn's first word) or gender. */
    static Object visitorShares(Req req, String by) {
        requireVip(req);
        Map<String, Set<String>> groups = new LinkedHashMap<>();
        Set<String> all = new LinkedHashSet<>();
        for (JsonObject v : visitsIn(req, period(req))) {
            JsonObject p = person(req, str(v, "user_id"), null);
            if (p == null) continue;
            String key;
            if ("gender".equals(by)) key = "1".equals(str(p, "gender")) ? "男" : "2".equals(str(p, "gender")) ? "女" : "未知";
            else key = isBlank(str(p, "address_cn")) ? "未知" : str(p, "address_cn").split(" ")[0];
            groups.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(str(p, "id"));
            all.add(str(p, "id"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> e : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("counts", e.getValue().size());
            o.addProperty("percent", Math.round(e.getValue().size() * 1000.0 / all.size()) / 10.0);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- CRM record, follow-up memo, account-opening hub

    static final String[] ARCHIVE_FIELDS = {"name", "date_of_birth", "phone", "phone_code", "email", "address_cn_detail",
            "wechat_number", "income", "vote_amount", "risk_preference", "interest_products", "intention", "industry",
            "work_address", "occupation", "graduate_school", "education", "native_place", "marriage", "interest",
            "convenient_contact_time", "remark", "complete_percent"};

    static JsonObject archive(Req req, String archivesId) {
        for (JsonObject p : mine(req, "clue_people")) if (!isBlank(archivesId) && archivesId.equals(str(p, "wx_info_id"))) return p;
        return null;
    }

    /** ClientDetall of a CRM record; a blank archives_id (a new client) answers an empty record. */
    static Object archInfo(Req req) {
        String id = req.text("archives_id");
        JsonObject o = new JsonObject();
        o.addProperty("gender", 0);
        if (isBlank(id)) return o;
        JsonObject p = archive(req, id);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "客户不存在");
        for (String f : ARCHIVE_FIELDS) if (p.has(f) && !"address_cn".equals(f)) o.add(f, p.get(f));
        o.addProperty("id", str(p, "wx_info_id"));
        o.addProperty("gender", num(p, "gender", 0));
        if (p.has("address_obj")) o.add("address_cn", p.get("address_obj"));
        o.addProperty("order_count", String.valueOf(num(p, "order_count", 0)));
        return o;
    }

    /** Saves a CRM record: the archive of wx_info_id, else the person id / wx_id joins the CRM, else a new client. */
    static Object addArchives(Req req) {
        JsonObject b = req.body();
        if (isBlank(str(b, "name"))) throw ApiError.failed("请输入姓名!");
        JsonObject p = archive(req, str(b, "wx_info_id"));
        if (p == null) p = person(req, str(b, "id"), str(b, "wx_id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", req.store.nextId());
            p.addProperty("advisor_id", me(req));
            p.addProperty("wx_id", "");
            p.addProperty("avatar_url", "");
            p.addProperty("user_type_desc", "CRM客户");
            p.add("user_type_tags", new JsonArray());
            p.addProperty("create_at", now());
            req.store.insert("clue_people", p);
        }
        if (isBlank(str(p, "wx_info_id"))) p.addProperty("wx_info_id", req.store.nextId());
        for (String f : ARCHIVE_FIELDS) {
            if (b.has(f) && !b.get(f).isJsonNull() && b.get(f).isJsonPrimitive()) p.addProperty(f, b.get(f).getAsString());
        }
        if (b.has("gender") && b.get("gender").isJsonPrimitive()) p.addProperty("gender", b.get("gender").getAsString());
        if (b.has("address_cn") && b.get("address_cn").isJsonObject()) p.add("address_obj", b.get("address_cn"));
        String name = str(b, "name");
        p.addProperty("short_letter", name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT));
        p.addProperty("in_crm", true);
        if (!"3".equals(str(p, "user_type"))) p.addProperty("user_type", "2");
        JsonObject o = new JsonObject();
        o.addProperty("wx_info_id", str(p, "wx_info_id"));
        return o;
    }

    /** A follow-up memo (BodytUserTrack) for a client, or an edit of one (id); shows in the client's follow-up list. Answers "true". */
    static Object addFollowUp(Req req) {
        JsonObject b = req.body();
        if (isBlank(str(b, "content"))) throw ApiError.failed("请输入跟进详情内容");
        for (JsonObject old : mine(req, "client_tracks")) {
            if (!isBlank(str(b, "id")) && str(b, "id").equals(str(old, "id"))) { // an edit of an existing memo
                old.addProperty("content", str(b, "content"));
                if (b.has("files") && b.get("files").isJsonArray()) old.add("user_track_files", b.getAsJsonArray("files"));
                return "true";
            }
        }
        JsonObject p = person(req, str(b, "user_id"), str(b, "open_id"));
        if (p == null) p = archive(req, str(b, "archives_id"));
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        JsonObject t = new JsonObject();
        t.addProperty("id", req.store.nextId());
        t.addProperty("advisor_id", me(req));
        t.addProperty("user_id", str(p, "id"));
        t.addProperty("archives_id", str(p, "wx_info_id"));
        t.addProperty("content", str(b, "content"));
        String at = isBlank(str(b, "create_at")) ? now() : str(b, "create_at");
        t.addProperty("create_at", at);
        t.addProperty("date", at.length() >= 10 ? at.substring(0, 10) : at);
        JsonArray files = new JsonArray();
        if (b.has("files") && b.get("files").isJsonArray()) files = b.getAsJsonArray("files");
        t.add("user_track_files", files);
        req.store.insert("client_tracks", t);
        return "true";
    }

    /** OpenAccountBody: the hub's two entry lists, from the seed's "open_account_entries" (list investors / trusteeships). */
    static Object openAccountInfo(Req req) {
        req.requireAdvisor();
        JsonObject o = new JsonObject();
        JsonArray investors = new JsonArray(), trusteeships = new JsonArray();
        for (JsonObject e : req.store.table("open_account_entries")) {
            JsonObject row = Store.without(e, "list");
            ("trusteeships".equals(str(e, "list")) ? trusteeships : investors).add(row);
        }
        o.add("investors", investors);
        o.add("trusteeships", trusteeships);
        return o;
    }

    // ---------------------------------------------------------------- staff

    /** Remember rows: name search; order_count 0 no order / 1 one order / 2 more than one; screen_index sorts
     *  1 by sales (all_amount) / 2 by latest order (latest_order_at) / 3 by latest visit record, newest first
     *  (else boss, admins, joined). Paged; can_invite_staff true; flag_type "1" while the
     *  institution (brand) has no name, "2" while it sells no product (institute_products), else "0". */
    static Object staffList(Req req) {
        String key = req.text("name");
        String orders = req.text("order_count");
        String sort = req.text("screen_index");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : mine(req, "staff")) {
            if (!key.isEmpty() && !str(st, "name").contains(key) && !str(st, "phone").contains(key)) continue;
            int n = num(st, "order_count", 0);
            if ("0".equals(orders) && n != 0 || "1".equals(orders) && n != 1 || "2".equals(orders) && n < 2) continue;
            rows.add(st);
        }
        if ("1".equals(sort)) rows.sort(Comparator.comparing((JsonObject st) -> Double.parseDouble("0" + str(st, "all_amount"))).reversed());
        else if ("2".equals(sort)) rows.sort(Comparator.comparing((JsonObject st) -> str(st, "latest_order_at")).reversed());
        else if ("3".equals(sort)) rows.sort(Comparator.comparing((JsonObject st) -> tracksOf(req, st).stream()
                .map(v -> str(v, "visit_time")).max(String::compareTo).orElse("")).reversed());
        else rows.sort(Comparator.comparing((JsonObject st) -> num(st, "user_type", 1)).reversed());
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20));
        JsonArray list = new JsonArray();
        for (JsonObject st : page.items) list.add(Store.without(st, "advisor_id"));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("is_last_page", page.last);
        JsonObject me = req.requireAdvisor();
        JsonObject brand = req.store.find("institutes", "channel_id", str(me, "channel_id"));
        ProductHandlers.ensureSeeded(req.store);
        JsonObject sold = req.store.find("institute_products", "company_name", str(me, "company_name"));
        o.addProperty("flag_type", isBlank(brand != null ? str(brand, "name") : str(me, "company_name")) ? "1"
                : sold == null || sold.getAsJsonArray("product_ids").size() == 0 ? "2" : "0");
        o.addProperty("can_invite_staff", true);
        return o;
    }

    static JsonObject staff(Req req, String id) {
        for (JsonObject st : mine(req, "staff")) if (str(st, "id").equals(id)) return st;
        throw new ApiError(ApiError.NOT_FOUND, "员工不存在");
    }

    /** RemeberInfo of one staff member; track_count counts the visit records they wrote. */
    static Object staffInfo(Req req) {
        JsonObject st = staff(req, req.required("advisorId", "缺少员工"));
        JsonObject o = Store.without(st, "advisor_id", "all_amount", "order_count", "picture");
        o.addProperty("photo", str(st, "picture"));
        o.addProperty("total_order_count", num(st, "order_count", 0));
        o.addProperty("track_count", tracksOf(req, st).size());
        return o;
    }

    static Object setStaffAdmin(Req req) {
        JsonObject st = staff(req, req.required("staff_id", "缺少员工"));
        if (num(st, "user_type", 1) == 3) throw ApiError.failed("老板不可更改");
        st.addProperty("user_type", req.boolParam("is_set_admin", false) ? 2 : 1);
        return "true";
    }

    static Object setStaffActive(Req req) {
        JsonObject st = staff(req, req.required("staff_id", "缺少员工"));
        if (bool(st, "is_me")) throw ApiError.failed("不能停用自己的账号");
        st.addProperty("is_active", req.boolParam("is_active", false));
        return "true";
    }

    /** A staff member added by phone joins the list, not activated until they sign in. Answers true. */
    static Object addStaff(Req req) {
        String name = req.required("name", "请输入员工姓名").trim();
        String phone = req.required("phone", "请输入手机号").trim();
        if (!phone.matches("\\d{5,15}")) throw ApiError.failed("请输入正确的手机号");
        String email = req.text("email").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.failed("请输入正确的邮箱");
        for (JsonObject st : mine(req, "staff")) if (phone.equals(str(st, "phone"))) throw ApiError.failed("该手机号已是您的员工");
        JsonObject st = new JsonObject();
        st.addProperty("id", req.store.nextId());
        st.addProperty("advisor_id", me(req));
        st.addProperty("name", name);
        st.addProperty("phone", phone);
        st.addProperty("email", email);
        st.addProperty("picture", "");
        st.addProperty("all_amount", "");
        st.addProperty("order_count", "0");
        st.addProperty("user_type", 1);
        st.addProperty("is_me", false);
        st.addProperty("is_active", false);
        st.addProperty("has_join", false);
        st.addProperty("total_order_count", 0);
        st.addProperty("total_deal_order_amount", "0");
        st.addProperty("total_deal_order_count", 0);
        st.addProperty("total_follow_order_amount", "0");
        st.addProperty("total_follow_order_count", 0);
        req.store.insert("staff", st);
        return true;
    }

    /** ShareAPP: the staff app's download link for the advisor's channel, its QR code and share card. */
    static Object appDownloadUrl(Req req) {
        JsonObject me = req.requireAdvisor();
        String url = req.store.baseUrl() + "download/staff?channel_id=" + str(me, "channel_id");
        JsonObject share = new JsonObject();
        share.addProperty("share_url", url);
        share.addProperty("share_title", "");
        share.addProperty("share_desc", "下载员工APP，加入" + str(me, "company_name"));
        share.addProperty("share_head_img", "");
        JsonObject o = new JsonObject();
        o.addProperty("app_download_url", url);
        o.addProperty("qr_code_url", req.store.baseUrl() + "static/staff_app_qr.png");
        o.add("share_info", share);
        return o;
    }

    // ---------------------------------------------------------------- visit records

    /**
     * The advisor's visit records: the seeded "channel_visits" and the reports saved through
     * /dalmevan/track/saveOrUpdate (AccountHandlers, table "channel_visit_records"). A saved report
     * with a track_id replaces that record (an edit); one without gets a new id (and track_id, so a
     * later edit of the same visit time updates it in place).
     */
    static List<JsonObject> visitRecords(Req req) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject v : mine(req, "channel_visits")) byId.put(str(v, "id"), v.deepCopy());
        for (JsonObject v : mine(req, "channel_visit_records")) {
            if (isBlank(str(v, "track_id"))) v.addProperty("track_id", req.store.nextId());
            String id = str(v, "track_id");
            JsonObject merged = byId.containsKey(id) ? byId.get(id) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.entrySet()) {
                if (!e.getValue().isJsonNull() && !(isBlank(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "x")
                        && "channel_id".equals(e.getKey()))) merged.add(e.getKey(), e.getValue());
            }
            merged.addProperty("id", id);
            byId.put(id, merged);
        }
        List<JsonObject> out = new ArrayList<>(byId.values());
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "visit_time")).reversed());
        return out;
    }

    /** RecordList rows of one channel / prospect, newest visit first (visit_type "1" advisor visit, "2" service call). */
    static Object visitHistory(Req req) {
        String channel = req.required("channel_id", "缺少渠道");
        JsonArray list = new JsonArray();
        for (JsonObject v : visitRecords(req)) {
            if (!channel.equals(str(v, "channel_id"))) continue;
            list.add(recordRow(v, writer(req, v)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("is_last_page", true);
        o.addProperty("has_add", true); // the advisor may add visits to their own channels and prospects
        return o;
    }

    /** Staff: the visit records one staff member wrote (staff_id; the boss's own records carry none). */
    static List<JsonObject> tracksOf(Req req, JsonObject st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visitRecords(req)) {
            if ("2".equals(str(v, "visit_type"))) continue; // a customer-service call, not a visit
            String by = str(v, "staff_id");
            if (by.equals(str(st, "id")) || (isBlank(by) && bool(st, "is_me"))) out.add(v);
        }
        return out;
    }

    static JsonObject trackRow(Req req, JsonObject v) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "channel_id", "visit_time", "return_visit_time", "business_volume", "product_type", "content"}) {
            o.addProperty(f, str(v, f));
        }
        JsonObject c = channel(req, str(v, "channel_id"));
        o.addProperty("company_name", c == null ? "" : str(c, "channel_name"));
        o.addProperty("product_name", tagNames(req, str(v, "product_type")));
        o.addProperty("advisor_id", isBlank(str(v, "staff_id")) ? me(req) : str(v, "staff_id"));
        return o;
    }

    /** TrackList rows of a staff member, newest first; conditionEnum DAY / WEEK / MONTH / THREE_MONTH keeps the
     *  visits of the last 1 / 7 / 30 / 90 days; name matches the channel or the report. Paged. */
    static Object staffTracks(Req req) {
        JsonObject st = staff(req, req.required("advisor_id", "缺少员工"));
        String key = req.text("name");
        int days = java.util.Arrays.asList("DAY", "WEEK", "MONTH", "THREE_MONTH").indexOf(req.text("conditionEnum"));
        String since = days < 0 ? "" : java.time.LocalDate.now().minusDays(new int[]{0, 6, 29, 89}[days]).toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : tracksOf(req, st)) {
            JsonObject row = trackRow(req, v);
            if (str(row, "visit_time").compareTo(since) < 0) continue;
            if (!key.isEmpty() && !str(row, "company_name").contains(key) && !str(row, "content").contains(key)) continue;
            rows.add(row);
        }
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 10));
        return ProductHandlers.pageJson(page, "list");
    }

    /** TrackList of one visit record (id). */
    static Object staffTrack(Req req) {
        String id = req.required("id", "缺少拜访记录");
        for (JsonObject v : visitRecords(req)) if (id.equals(str(v, "id"))) return trackRow(req, v);
        throw new ApiError(ApiError.NOT_FOUND, "拜访记录不存在");
    }

    /** The short names of the product tags a record holds as ids ("3,7" -> "基金,房产"). */
    static String tagNames(Req req, String ids) {
        ProductHandlers.ensureSeeded(req.store); // the products part's "product_tags"
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject t = req.store.find("product_tags", "id", id.trim());
            if (t != null) names.add(str(t, "short_tag_name"));
        }
        return String.join(",", names);
    }

    /** Who wrote a record: its staff member (staff_id), else the signed-in advisor. */
    static String writer(Req req, JsonObject v) {
        return str(isBlank(str(v, "staff_id")) ? req.requireAdvisor() : staff(req, str(v, "staff_id")), "name");
    }

    static JsonObject recordRow(JsonObject v, String advisorName) {
        JsonObject o = new JsonObject();
        String type = isBlank(str(v, "visit_type")) ? "1" : str(v, "visit_type");
        for (String f : new String[]{"business_volume", "content", "product_type", "return_visit_time", "visit_time"}) o.addProperty(f, str(v, f));
        o.addProperty("track_id", str(v, "id"));
        o.addProperty("visit_type", type);
        o.addProperty("visit_type_name", "1".equals(type) ? "拜访" : "客服沟通");
        o.addProperty("name", isBlank(str(v, "name")) ? advisorName : str(v, "name"));
        return o;
    }

    /** RecordDetails of one record (track_id). */
    static Object visitDetail(Req req) {
        String id = req.required("track_id", "缺少拜访记录");
        for (JsonObject v : visitRecords(req)) {
            if (!id.equals(str(v, "id"))) continue;
            JsonObject o = recordRow(v, writer(req, v));
            o.addProperty("product_name", tagNames(req, str(v, "product_type")));
            for (String f : new String[]{"communicate_type", "communicate_time", "remark", "classify"}) o.addProperty(f, str(v, f));
            o.addProperty("has_modify", "true");
            return o;
        }
        throw new ApiError(ApiError.NOT_FOUND, "拜访记录不存在");
    }

    // ---------------------------------------------------------------- prospects

    static final String[] PROSPECT_FIELDS = {"gender", "role", "company_name", "name", "phone", "email", "wechat_number",
            "country", "province", "city", "duty", "work_background"};

    /** SneakBean of a prospect (a channel row of account_type "invite"). */
    static Object prospect(Req req) {
        JsonObject c = channel(req, req.required("id", "缺少潜客"));
        if (c == null || !"invite".equals(str(c, "account_type"))) throw new ApiError(ApiError.NOT_FOUND, "潜客不存在");
        JsonObject o = new JsonObject();
        for (String f : PROSPECT_FIELDS) o.addProperty(f, str(c, f));
        if (isBlank(str(c, "name"))) o.addProperty("name", str(c, "linkman"));
        if (isBlank(str(c, "role"))) o.addProperty("role", "institution".equals(str(c, "role_type")) ? "3" : "4");
        o.addProperty("id", str(c, "channel_id"));
        o.addProperty("track_num", String.valueOf(channelVisits(req, c).size()));
        o.addProperty("invest_advisor", str(req.requireAdvisor(), "name"));
        o.addProperty("is_update", true);
        return o;
    }

    /** Adds a prospect (no id) or changes one (id); role 3 organisation needs company_name. Answers "true". */
    static Object saveProspect(Req req) {
        JsonObject b = req.body();
        String role = req.required("role", "请选择潜客类型");
        if ("3".equals(role) && isBlank(str(b, "company_name"))) throw ApiError.failed("请输入机构名称");
        String name = req.required("name", "请输入潜客姓名");
        req.required("phone", "请输入手机号");
        JsonObject c;
        if (!isBlank(str(b, "id"))) {
            c = channel(req, str(b, "id"));
            if (c == null || !"invite".equals(str(c, "account_type"))) throw new ApiError(ApiError.NOT_FOUND, "潜客不存在");
        } else {
            c = new JsonObject();
            c.addProperty("advisor_id", me(req));
            c.addProperty("channel_id", req.store.nextId());
            c.addProperty("account_type", "invite");
            c.addProperty("channel_type", "潜客");
            c.addProperty("is_claimed", true);
            c.addProperty("is_legalize", false);
            c.addProperty("commission_type", "basic_rule");
            c.addProperty("total_build_order_amount", "0");
            c.addProperty("total_order_count", 0);
            c.addProperty("build_order_type", "null_build");
            c.addProperty("channel_created_at", today());
            req.store.insert("channels", c);
        }
        for (String f : PROSPECT_FIELDS) if (b.has(f) && b.get(f).isJsonPrimitive()) c.addProperty(f, b.get(f).getAsString());
        c.addProperty("role_type", "3".equals(role) ? "institution" : "personal");
        c.addProperty("linkman", name);
        c.addProperty("channel_name", "3".equals(role) ? str(b, "company_name") : name);
        return "true";
    }

    // ---------------------------------------------------------------- a client's visit summary

    /** StatisticsClient: a person's visit totals by kind and total browsing time. */
    static Object accessBasic(Req req) {
        JsonObject p = requirePerson(req);
        int articles = 0, products = 0, news = 0, seconds = 0;
        List<JsonObject> visits = visitsOf(req, p);
        for (JsonObject v : visits) {
            seconds += num(v, "seconds", 0);
            if ("article".equals(str(v, "data_type"))) articles++;
            else if ("product".equals(str(v, "data_type"))) products++;
            else news++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("avatar_url", str(p, "avatar_url"));
        o.addProperty("nick_name", displayName(p));
        o.addProperty("total_visit_times", String.valueOf(visits.size()));
        o.addProperty("visit_article_times", String.valueOf(articles));
        o.addProperty("visit_product_times", String.valueOf(products));
        o.addProperty("visit_news_times", String.valueOf(news));
        o.addProperty("total_browse_time", duration(seconds));
        o.addProperty("visit_time_str", visits.isEmpty() ? "" : visitStamp(visits.get(0)));
        return o;
    }

    /** EnsureBean: the account-opening details of a client who opened an account (open_account). */
    static Object openedAccount(Req req) {
        JsonObject p = person(req, req.required("user_id", "缺少用户"), null);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        if (!bool(p, "open_account")) throw ApiError.failed("该客户尚未开户");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("advisor_id", me(req));
        o.addProperty("name", str(p, "name"));
        o.addProperty("phone", str(p, "phone"));
        o.addProperty("gender", str(p, "gender"));
        o.addProperty("birth_date", str(p, "date_of_birth"));
        for (String f : new String[]{"id_card_number", "file_expire_date", "industry", "occupation", "investor_type",
                "source_of_capital", "is_american_citizen", "opening_account_objective", "address"}) o.addProperty(f, str(p, f));
        return o;
    }
}
