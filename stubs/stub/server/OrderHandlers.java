// Stand-in for the app's backend server (not available): orders, promotion fees (commissions) and payment orders.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import static stub.server.Store.bool;
import static stub.server.Store.str;

/**
 * Endpoints of the order jobs (order list with product-type / status / time filters, cancel, the
 * Hong Kong and US insurance and fund order details, process steps, pending items and their
 * follow-ups), the promotion-fee jobs (fee table, fee schemes for an invitation or a channel) and
 * the payment orders (course, membership, live replay).
 *
 * Data comes from seed-orders.json, added to the Store on its first order request: tables "orders" (one row an order: the list row's snake_case fields plus "detail", the detail screen's
 * record; "advisor_id" placed it, "team_id" is the advisor whose staff / channel did), "order_pending" (pending items with their "follows"), "commissions", "cmn_rules",
 * "channel_commissions", and config "order_filters" (filters, sensitive flag, booking),
 * "order_invite_share", "order_prices" and "collection_accounts" (where a product's investors pay). Orders belong to an advisor ("advisor_id") and a client ("user_id").
 *
 * Payment is billing: an order string / prepay order is created and stored unpaid ("pay_orders");
 * nothing here marks it paid (that is the pay SDK's answer, which the stand-in never gives).
 */
final class OrderHandlers {
    static final String SEED_RESOURCE = "/stub/server/seed-orders.json";
    static final String SEED_FILE = "stubs/stub/server/seed-orders.json";
    private static final Map<Store, Boolean> SEEDED = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private OrderHandlers() {
    }

    static void register(Router r) {
        // my / a junior's / a client's orders
        r.get("/app/common/is/show/sensitive", seeded(OrderHandlers::showSensitive));
        r.get("/obtain/app/order/list_first_query", seeded(OrderHandlers::productTypes));
        r.get("/obtain/app/order/list_second_query", seeded(OrderHandlers::statuses));
        r.get("/obtain/app/v4/order/list", seeded(OrderHandlers::orderList));
        r.post("/obtain/app/order/cancel_by_advisor", seeded(OrderHandlers::cancelOrder));
        // details
        r.get("/big_bend/app/v3/order/detail_of_insurance", seeded(OrderHandlers::insuranceDetail));
        r.get("/obtain/app/order/detail_of_advisor/fund", seeded(OrderHandlers::fundDetail));
        r.get("/obtain/app/order/detail_of_advisor", seeded(OrderHandlers::advisorOrderDetail));
        r.get("/app/finance/getBankInfoByInvestor", seeded(OrderHandlers::collectionAccount));
        r.get("/app/insurance/can/appoint", seeded(OrderHandlers::canAppoint));
        r.post("/obtain/app/order/confirmation/rate", seeded(OrderHandlers::confirmRate));
        r.get("/obtain/app/order/process/detail/list", seeded(OrderHandlers::processList));
        // pending items
        r.get("/obtain/app/order/pending/list", seeded(OrderHandlers::pendingList));
        r.get("/obtain/app/order/pending/detail", seeded(OrderHandlers::pendingDetail));
        r.post("/obtain/app/order/pending/follow/add", seeded(OrderHandlers::addFollow));
        r.post("/web/ff/upload", seeded(OrderHandlers::ffUpload));
        // promotion fees
        r.get("/app/product/finance/commission", seeded(OrderHandlers::financeCommissions));
        r.get("/product/get/finance/subCommission", seeded(OrderHandlers::subCommissions));
        r.get("/advisor/get/cmn/rule/list", seeded(req -> rules(req, "level")));
        r.get("/advisor/get/cmn/rule/list/for/modify", seeded(req -> rules(req, "level")));
        r.get("/advisor/get/insurance/cmn/rule/list", seeded(req -> rules(req, "insurance_" + req.text("insurance_type"))));
        r.get("/advisor/get/insurance/cmn/rule/list/for/modify", seeded(req -> rules(req, "insurance_" + req.text("insurance_type"))));
        r.post("/advisor/save/config/cmn/record/v2", seeded(OrderHandlers::saveScheme));
        r.post("/advisor/get/channel/commission", seeded(OrderHandlers::channelCommission));
        r.post("/advisor/change/commission", seeded(OrderHandlers::changeCommission));
        // payment orders (unpaid until the pay SDK says otherwise)
        r.post("/big_bend/study/order/alipay", seeded(req -> aliPayOrder(req, "study")));
        r.post("/app/weixin/apppay.json", seeded(req -> wxPayOrder(req, "study")));
        r.post("/advisor/add/member/orderByAliPay", seeded(req -> aliPayOrder(req, "member")));
        r.post("/advisor/add/member/orderByWx", seeded(req -> wxPayOrder(req, "member")));
        r.post("/order/add/activityPlayback/orderByAliPay", seeded(req -> aliPayOrder(req, "playback")));
        r.post("/order/add/activityPlayback/orderByWx", seeded(req -> wxPayOrder(req, "playback")));
    }

    /**
     * Runs the handler after this area's seed has been added to the request's store (Store leaves
     * seed-orders.json to this file): its arrays join the tables, its "config" keys join config.
     */
    static Handler seeded(Handler h) {
        return req -> {
            synchronized (req.store) {
                if (SEEDED.putIfAbsent(req.store, Boolean.TRUE) == null) load(req.store);
            }
            return h.handle(req);
        };
    }

    private static void load(Store store) throws IOException {
        byte[] bytes = null;
        try (InputStream in = OrderHandlers.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) bytes = in.readAllBytes();
        }
        for (File dir = new File("").getAbsoluteFile(); bytes == null && dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, SEED_FILE);
            if (f.isFile()) bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) throw new IllegalStateException("seed not found: " + SEED_FILE);
        String text = new String(bytes, StandardCharsets.UTF_8).replace("${base}", store.baseUrl());
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            if (e.getKey().equals("config")) {
                for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                    JsonObject into = store.config(c.getKey());
                    for (Map.Entry<String, JsonElement> f : c.getValue().getAsJsonObject().entrySet()) into.add(f.getKey(), f.getValue());
                }
                continue;
            }
            for (JsonElement row : e.getValue().getAsJsonArray()) store.table(e.getKey()).add(row.getAsJsonObject());
        }
    }

    private static JsonObject config(Req req, String key) {
        return req.store.config(key);
    }

    // ---------------------------------------------------------------- order list

    /** "true" masks nothing and offers the server's filters; per advisor "show_sensitive". */
    static Object showSensitive(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonElement flag = config(req, "order_filters").get("show_sensitive");
        if (a.has("show_sensitive")) flag = a.get("show_sensitive");
        return flag != null && flag.getAsBoolean() ? "true" : "false";
    }

    /** ListBean<BasicNameValue> of product types ("0" = all). */
    static Object productTypes(Req req) {
        req.requireAdvisor();
        return listBean(config(req, "order_filters").getAsJsonArray("product_types"));
    }

    /** ListBean<BasicNameValue> of the statuses of a product type ("all" first). */
    static Object statuses(Req req) {
        req.requireAdvisor();
        String type = req.text("product_type");
        JsonObject byType = config(req, "order_filters").getAsJsonObject("statuses");
        JsonArray out = new JsonArray();
        out.add(nameValue("全部订单", "all"));
        JsonArray own = byType.getAsJsonArray(type.isEmpty() || type.equals("0") ? "0" : type);
        if (own == null) own = byType.getAsJsonArray("0");
        if (own != null) out.addAll(own);
        return listBean(out);
    }

    /**
     * GlobalVos of the orders of the signed-in advisor, of a junior (junior_id: the advisor or
     * channel whose orders they are) or of a client (user_id), filtered by order_type ("0" all),
     * order_status ("all", "un_voided", "builded", "in_progress"), order_source, time_kind (day / month / year of created_at) and param
     * (order number, client name, product).
     */
    static Object orderList(Req req) {
        JsonObject me = req.requireAdvisor();
        String junior = req.text("junior_id");
        String user = req.text("user_id");
        String type = req.text("order_type");
        String status = req.text("order_status");
        String timeKind = req.text("time_kind");
        String param = req.text("param");
        // "sale" / "belong_channel": the owner's own orders; "all_sub_channel": its sub-channels' orders
        String source = req.text("order_source");
        String owner = junior.isEmpty() ? str(me, "id") : junior;
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        double invest = 0, inProcess = 0;
        for (JsonObject o : req.store.table("orders")) {
            if (!user.isEmpty()) {
                if (!user.equals(str(o, "user_id")) || !str(o, "advisor_id").equals(str(me, "id"))) continue;
            } else if (!owner.equals(str(o, source.equals("all_sub_channel") ? "parent_channel_id" : "advisor_id"))
                    || (!junior.isEmpty() && !junior.equals(str(me, "id")) && !str(o, "team_id").equals(str(me, "id")))) {
                continue; // a junior's orders only when the junior is in my team
            }
            if (!type.isEmpty() && !type.equals("0") && !type.equals(str(o, "order_type"))) continue;
            String st = str(o, "order_status");
            boolean dead = st.equals("voided") || st.equals("CANCELLED");
            boolean built = built(req, st);
            if (status.equals("un_voided")) {
                if (dead) continue;
            } else if (status.equals("builded") || status.equals("in_progress")) {
                if (dead || built != status.equals("builded")) continue;
            } else if (!status.isEmpty() && !status.equals("all") && !status.equals(st)) {
                continue;
            }
            if (!inPeriod(str(o, "created_at"), timeKind, today)) continue;
            if (!param.isEmpty() && !(str(o, "order_number") + str(o, "first_name") + str(o, "last_name")
                    + str(o, "user_name_cn") + str(o, "finance_name")).contains(param)) continue;
            JsonObject row = Store.without(o, "detail");
            rows.add(row);
            if (built) invest += amount(o);
            else if (!dead) inProcess += amount(o);
        }
        rows.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("global_order_resp_vos", list);
        out.addProperty("build_order_amount", money(invest));
        out.addProperty("total_invest_amount", money(invest + inProcess));
        out.addProperty("in_process_amount", money(inProcess));
        out.addProperty("on_invest_amount", money(inProcess));
        out.addProperty("total_earnings", "0.00");
        return out;
    }

    /** A deal is done ("builded") in the statuses of config order_filters.built; others are in progress. */
    private static boolean built(Req req, String status) {
        return config(req, "order_filters").getAsJsonArray("built").contains(new JsonPrimitive(status));
    }

    private static boolean inPeriod(String createdAt, String kind, LocalDate today) {
        if (kind.isEmpty() || kind.equals("all")) return true;
        if (createdAt.length() < 10) return false;
        LocalDate d = LocalDate.parse(createdAt.substring(0, 10), DAY);
        switch (kind) {
            case "day":
                return d.equals(today);
            case "month":
                return d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
            case "year":
                return d.getYear() == today.getYear();
            default:
                return true;
        }
    }

    private static double amount(JsonObject o) {
        String s = str(o, "invest_amount").isEmpty() ? str(o, "policy_amount") : str(o, "invest_amount");
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    /** Cancels one of the advisor's orders while it is still cancellable; answers "true". */
    static Object cancelOrder(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject o = myOrder(req, me, req.required("order_number", "缺少订单号"));
        String status = str(o, "order_status");
        JsonObject detail = o.getAsJsonObject("detail");
        boolean cancellable = config(req, "order_filters").getAsJsonArray("cancellable").contains(new JsonPrimitive(status))
                || (detail != null && bool(detail, "canCancelOrder"));
        if (!cancellable) throw ApiError.failed("该订单当前状态不可取消");
        o.addProperty("order_status", "CANCELLED");
        o.addProperty("real_status", "CANCELLED");
        o.addProperty("order_status_desc", "已取消");
        if (detail != null) {
            detail.addProperty("status", "CANCELLED");
            detail.addProperty("realStatus", "CANCELLED");
            detail.addProperty("statusName", "已取消");
            detail.addProperty("cancelReason", req.text("reason"));
            detail.addProperty("canCancelOrder", false);
            detail.addProperty("canModifyOrder", false);
        }
        return "true";
    }

    private static JsonObject myOrder(Req req, JsonObject me, String number) {
        JsonObject o = req.store.find("orders", "order_number", number);
        if (o == null) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        // Orders of my staff / channels carry my id as "team_id".
        if (!str(o, "advisor_id").equals(str(me, "id")) && !str(o, "team_id").equals(str(me, "id"))) {
            throw ApiError.failed("无权查看该订单");
        }
        return o;
    }

    // ---------------------------------------------------------------- details

    /** InsuranceOrder of a Hong Kong ("3") or US ("5") insurance order. */
    static Object insuranceDetail(Req req) {
        JsonObject o = myOrder(req, req.requireAdvisor(), req.required("order_number", "缺少订单号"));
        if (!str(o, "order_type").equals("3") && !str(o, "order_type").equals("5")) throw ApiError.failed("不是保险订单");
        JsonObject d = o.getAsJsonObject("detail").deepCopy();
        d.addProperty("orderNumber", str(o, "order_number"));
        d.addProperty("orderType", str(o, "order_type"));
        JsonArray pending = new JsonArray();
        for (JsonObject p : req.store.where("order_pending", p -> str(p, "orderId").equals(str(d, "orderId")))) {
            if (!str(p, "status").equals("CLOSED")) pending.add(Store.without(p, "follows"));
        }
        d.add("pendingList", pending);
        d.addProperty("hasPending", pending.size() > 0);
        d.addProperty("showPending", pending.size() > 0);
        return d;
    }

    /** FundOrder: the list row's fields of a fund ("6") order. */
    static Object fundDetail(Req req) {
        JsonObject o = myOrder(req, req.requireAdvisor(), req.required("order_number", "缺少订单号"));
        if (!str(o, "order_type").equals("6")) throw ApiError.failed("不是基金订单");
        JsonObject d = Store.without(o, "detail");
        d.addProperty("user_name", str(o, "user_name_cn"));
        d.addProperty("product_name", str(o, "finance_name"));
        if (o.has("detail")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("detail").entrySet()) d.add(e.getKey(), e.getValue());
        return d;
    }

    /** OrderParticulas of the other order types: the stored detail over the list row. */
    static Object advisorOrderDetail(Req req) {
        JsonObject o = myOrder(req, req.requireAdvisor(), req.required("order_number", "缺少订单号"));
        JsonObject d = Store.without(o, "detail");
        if (o.has("detail")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("detail").entrySet()) d.add(e.getKey(), e.getValue());
        return d;
    }

    /** Golden: where a product's investors pay (config "collection_accounts" by finance_id). */
    static Object collectionAccount(Req req) {
        req.requireAdvisor();
        JsonElement account = req.store.config("collection_accounts").get(req.required("finance_id", "缺少产品"));
        if (account == null) throw new ApiError(ApiError.NOT_FOUND, "暂无打款信息");
        return account;
    }

    /** ProAppoint: booking is open for products listed in config orders.appointable. */
    static Object canAppoint(Req req) {
        req.requireAdvisor();
        String product = req.required("product_id", "缺少产品");
        JsonObject c = config(req, "order_filters");
        boolean can = c.getAsJsonArray("appointable").contains(new JsonPrimitive(product));
        JsonObject out = new JsonObject();
        out.addProperty("can_appoint", can);
        out.addProperty("desc", can ? "" : str(c, "appoint_refused_desc"));
        out.addProperty("qr_code", can ? "" : str(c, "appoint_qr_code"));
        return out;
    }

    /** The advisor confirms the exchange rate of a US order: recorded on its detail. */
    static Object confirmRate(Req req) {
        JsonObject o = myOrder(req, req.requireAdvisor(), req.required("order_number", "缺少订单号"));
        o.getAsJsonObject("detail").addProperty("rateConfirmed", true);
        return true;
    }

    /** ProcessDetailList: the steps stored on the order's detail ("process"). */
    static Object processList(Req req) {
        JsonObject o = myOrder(req, req.requireAdvisor(), req.required("order_number", "缺少订单号"));
        JsonElement steps = o.getAsJsonObject("detail").get("process");
        JsonObject out = new JsonObject();
        out.add("processDetailList", steps == null ? new JsonArray() : steps.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- pending items

    static Object pendingList(Req req) {
        req.requireAdvisor();
        String orderId = req.required("order_id", "缺少订单");
        JsonArray list = new JsonArray();
        for (JsonObject p : req.store.where("order_pending", p -> str(p, "orderId").equals(orderId))) {
            list.add(Store.without(p, "follows"));
        }
        JsonObject out = new JsonObject();
        out.add("pendingList", list);
        return out;
    }

    private static JsonObject pending(Req req, String orderId, String pendingId) {
        for (JsonObject p : req.store.table("order_pending")) {
            if (str(p, "orderId").equals(orderId) && str(p, "pendingId").equals(pendingId)) return p;
        }
        throw new ApiError(ApiError.NOT_FOUND, "pending不存在");
    }

    /** PendingDetils: the item with its follow-up history, newest first. */
    static Object pendingDetail(Req req) {
        req.requireAdvisor();
        JsonObject p = pending(req, req.required("order_id", "缺少订单"), req.required("pending_id", "缺少pending"));
        JsonObject d = Store.without(p, "follows");
        JsonArray follows = new JsonArray();
        JsonArray stored = p.has("follows") ? p.getAsJsonArray("follows") : new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) follows.add(stored.get(i));
        d.add("pendingFollowList", follows);
        d.addProperty("showFollowButton", !str(p, "status").equals("CLOSED"));
        return d;
    }

    /** Adds a follow-up (text and/or an uploaded file) to a pending item; answers "true". */
    static Object addFollow(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject body = req.body();
        String content = str(body, "content").trim();
        String fileId = str(body, "fileId");
        if (content.isEmpty() && fileId.isEmpty()) throw ApiError.failed("请填写跟进内容或上传附件");
        JsonObject p = pending(req, str(body, "orderId"), str(body, "pendingId"));
        if (str(p, "status").equals("CLOSED")) throw ApiError.failed("该pending已关闭");
        JsonObject f = new JsonObject();
        f.addProperty("pendingFollowId", req.store.nextId());
        f.addProperty("content", content);
        f.addProperty("fileId", fileId);
        JsonObject file = fileId.isEmpty() ? null : req.store.find("ff_files", "fileId", fileId);
        f.addProperty("filePath", file == null ? "" : str(file, "url"));
        f.addProperty("file_type", file == null ? "" : str(file, "file_type"));
        f.addProperty("followDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        f.addProperty("followUser", str(me, "name"));
        f.addProperty("followUserId", str(me, "id"));
        if (!p.has("follows")) p.add("follows", new JsonArray());
        p.getAsJsonArray("follows").add(f);
        p.addProperty("status", "FOLLOWED");
        p.addProperty("statusMeaning", "已跟进");
        return "true";
    }

    /** FFFile: keeps an uploaded attachment (part "file") and hands back its id. */
    static Object ffUpload(Req req) {
        req.requireAdvisor();
        Req.Upload up = req.files.get("file");
        if (up == null || up.bytes.length == 0) throw ApiError.failed("请选择文件");
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("fileId", id);
        row.addProperty("modular_name", req.text("modular_name"));
        row.addProperty("url", req.store.baseUrl() + "files/" + id + "/" + up.fileName);
        row.addProperty("file_type", up.fileName.toLowerCase(java.util.Locale.ROOT).endsWith(".pdf") ? "pdf" : "image");
        req.store.table("ff_files").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("fileId", id);
        return out;
    }

    // ---------------------------------------------------------------- promotion fees

    /** List<CommissionBean> of a product type ("0" all), searched by name. */
    static Object financeCommissions(Req req) {
        req.requireAdvisor();
        return commissions(req, req.store.table("commissions"));
    }

    /** A channel's fees: the table's rows at the channel's own percentage when it has one. */
    static Object subCommissions(Req req) {
        JsonObject me = req.requireAdvisor();
        String channel = req.required("channelId", "缺少渠道");
        JsonObject scheme = channelScheme(req, me, channel);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.store.table("commissions")) {
            JsonObject row = c.deepCopy();
            for (JsonElement v : scheme.getAsJsonArray("config_vos")) {
                JsonObject vo = v.getAsJsonObject();
                if (str(vo, "product_type").equals(str(c, "product_type")) && !str(vo, "config_percent").isEmpty()) {
                    row.addProperty("commission_percent", str(vo, "config_percent") + "%");
                }
            }
            rows.add(row);
        }
        return commissions(req, rows);
    }

    private static JsonArray commissions(Req req, List<JsonObject> rows) {
        String type = req.text("product_type");
        String param = req.text("param");
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            if (!type.isEmpty() && !type.equals("0") && !type.equals(str(c, "product_type"))) continue;
            if (!param.isEmpty() && !str(c, "name").contains(param)) continue;
            out.add(c);
        }
        return out;
    }

    /** ArrayList<CommLevel> of one rule group ("level", "insurance_1"...). */
    static Object rules(Req req, String group) {
        req.requireAdvisor();
        JsonArray out = new JsonArray();
        for (JsonObject r : req.store.where("cmn_rules", r -> str(r, "group").equals(group))) {
            out.add(Store.without(r, "group"));
        }
        return out;
    }

    /**
     * Saves an invitation's fee scheme (config_vos, at least one with a value) and answers
     * BodyShare with the invitation link to share.
     */
    static Object saveScheme(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject body = req.body();
        JsonArray vos = body.has("config_vos") && body.get("config_vos").isJsonArray() ? body.getAsJsonArray("config_vos") : new JsonArray();
        // one percentage for every product type (simple mode) or one per product type (config_vos)
        if (vos.size() == 0 && str(body, "config_percent").trim().isEmpty()) throw ApiError.failed("请填写推广费");
        JsonObject rec = body.deepCopy();
        rec.addProperty("advisor_id", str(me, "id"));
        req.store.insert("cmn_invitations", rec);
        JsonObject share = config(req, "order_invite_share").deepCopy();
        share.remove("id");
        share.addProperty("share_url", str(share, "share_url") + "?invite=" + str(rec, "id") + "&code=" + str(me, "code"));
        JsonObject out = new JsonObject();
        out.add("share_info", share);
        return out;
    }

    private static JsonObject channelScheme(Req req, JsonObject me, String channel) {
        JsonObject c = req.store.find("channel_commissions", "channel_id", channel);
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "渠道不存在");
        if (!str(c, "advisor_id").equals(str(me, "id"))) throw ApiError.failed("无权查看该渠道");
        return c;
    }

    /** ChannelCommInfo of one of my channels (form field channel_id). */
    static Object channelCommission(Req req) {
        JsonObject me = req.requireAdvisor();
        return Store.without(channelScheme(req, me, req.required("channel_id", "缺少渠道")), "advisor_id");
    }

    /** Replaces a channel's scheme; a base-rule scheme (or can_edit false) can't be changed. */
    static Object changeCommission(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject body = req.body();
        JsonObject c = channelScheme(req, me, str(body, "channel_id"));
        if (bool(c, "is_basic_rule") || !bool(c, "can_edit")) throw ApiError.failed("不可更改");
        if (!body.has("config_vos") || !body.get("config_vos").isJsonArray() || body.getAsJsonArray("config_vos").size() == 0) {
            throw ApiError.failed("请填写推广费");
        }
        c.add("config_vos", body.get("config_vos").deepCopy());
        if (body.has("cmn_type")) c.add("cmn_type", body.get("cmn_type"));
        return "true";
    }

    // ---------------------------------------------------------------- payment orders

    /** Stores an unpaid order for what is bought and answers its price, checking the request. */
    private static JsonObject payOrder(Req req, String kind, String way) {
        JsonObject me = req.requireAdvisor();
        JsonObject body = req.body();
        JsonObject order = new JsonObject();
        order.addProperty("kind", kind);
        order.addProperty("pay_way", way);
        order.addProperty("advisor_id", str(me, "id"));
        order.addProperty("paid", false);
        JsonObject prices = config(req, "order_prices");
        switch (kind) {
            case "study":
                if (str(body, "study_id").isEmpty()) throw ApiError.failed("缺少课程");
                boolean whole = bool(body, "buy_whole_study");
                if (!whole && str(body, "study_lesson_id").isEmpty()) throw ApiError.failed("缺少课时");
                order.addProperty("study_id", str(body, "study_id"));
                order.addProperty("study_lesson_id", str(body, "study_lesson_id"));
                order.addProperty("amount", coursePrice(req, str(body, "study_id"), whole ? "" : str(body, "study_lesson_id"), str(prices, whole ? "study" : "lesson")));
                break;
            case "member":
                if (bool(me, "is_vip")) throw ApiError.failed("您已是会员");
                order.addProperty("amount", str(prices, "member"));
                break;
            default:
                if (str(body, "activity_id").isEmpty()) throw ApiError.failed("缺少活动");
                order.addProperty("activity_id", str(body, "activity_id"));
                order.addProperty("amount", str(prices, "playback"));
                break;
        }
        return req.store.insert("pay_orders", order);
    }

    /** The price the course page showed (the course's sell_price or the lesson's price, cloud-school records), else the default. */
    private static String coursePrice(Req req, String studyId, String lessonId, String fallback) {
        JsonObject c = req.store.find("learn_courses", "id", studyId);
        if (c == null) return fallback;
        if (lessonId.isEmpty()) return str(c, "sell_price").isEmpty() ? fallback : money(Double.parseDouble(str(c, "sell_price")));
        if (c.has("study_lesson_vo_list")) {
            for (JsonElement e : c.getAsJsonArray("study_lesson_vo_list")) {
                JsonObject l = e.getAsJsonObject();
                if (lessonId.equals(str(l, "id"))) {
                    if (str(l, "price").isEmpty() || Double.parseDouble(str(l, "price")) <= 0) throw ApiError.failed("该课时免费");
                    return money(Double.parseDouble(str(l, "price")));
                }
            }
        }
        throw ApiError.failed("课时不存在");
    }

    /** An Alipay order string (app pay parameters) for the stored unpaid order. */
    static Object aliPayOrder(Req req, String kind) {
        JsonObject o = payOrder(req, kind, "alipay");
        return "app_id=" + str(config(req, "order_prices"), "alipay_app_id") + "&biz_content={\"out_trade_no\":\""
                + str(o, "id") + "\",\"total_amount\":\"" + str(o, "amount") + "\"}&method=alipay.trade.app.pay&sign_type=RSA2&sign=stub";
    }

    /** WeixinPayJson (app pay parameters) for the stored unpaid order. */
    static Object wxPayOrder(Req req, String kind) {
        JsonObject o = payOrder(req, kind, "wx");
        JsonObject out = new JsonObject();
        out.addProperty("appid", str(config(req, "order_prices"), "wx_app_id"));
        out.addProperty("partnerid", "1900000109");
        out.addProperty("prepayid", "wx" + str(o, "id"));
        out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        out.addProperty("package", "Sign=WXPay");
        out.addProperty("sign", "stub");
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject listBean(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list == null ? new JsonArray() : list.deepCopy());
        o.addProperty("is_last_page", true);
        o.addProperty("total", list == null ? 0 : list.size());
        return o;
    }
}
