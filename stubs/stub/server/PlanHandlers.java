// Stand-in for the app's backend server (not available): insurance proposals, self-service requests and institution settings.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the proposals (PL1-PL3), self-service work orders (SS1-SS9) and institution
 * settings (AC1, AC2). Records come from seed-plan.json: "plans" (one proposal each: advisor_id,
 * insurance_type, request_number, download_flag, age and "plan", the Plan_Hk the detail shows),
 * "plan_quotas" (per advisor: plan_quote left, add_plan_quote per signed policy), config
 * "work_order" (banner, video guides, banks, service QR code), "institutes" (per advisor) and
 * "work_orders" (each request posted, with its kind).
 */
final class PlanHandlers {
    /** Plan_Hk.Status -> the status text of list rows and of the tabs' filter. */
    static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        STATUS_TEXT.put("PROCESSING", "处理中");
        STATUS_TEXT.put("REVIEW", "需复查");
        STATUS_TEXT.put("COMPLETED", "已完成");
        STATUS_TEXT.put("PLN_CANCELLED", "已取消");
    }

    private PlanHandlers() {
    }

    static void register(Router r) {
        // PL1
        r.get("/app/product/plan/count", PlanHandlers::planCount);
        r.get("/app/product/plan/list", PlanHandlers::planList);
        r.get("/app/product/plan/quote/check", PlanHandlers::quoteCheck);
        // PL3
        r.get("/app/product/plan/detail", PlanHandlers::planDetail);
        r.post("/app/product/plan/cancel", PlanHandlers::cancelPlan);
        r.post("/app/product/plan/open_file", PlanHandlers::openFile);
        // SS1-SS9
        r.get("/big_bend/wo/index", req -> req.store.config("work_order").get("banner"));
        r.get("/big_bend/wo/request/videoGuide", req -> req.store.config("work_order").get("video_guides"));
        r.get("/big_bend/wo/getbankaccount/list", req -> req.store.config("work_order").get("banks"));
        r.get("/big_bend/wo/getwxcode", req -> str(req.store.config("work_order"), "wx_code"));
        r.get("/big_bend/wo/get/product/by/type", PlanHandlers::productsByType);
        r.post("/big_bend/wo/request/custom", req -> workOrder(req, "custom", "product_type", "请选择产品类型", "link_man", "请输入联系人", "phone", "请输入联系电话"));
        r.post("/big_bend/wo/newproduct/resell", req -> workOrder(req, "resell", "product_type", "请选择产品类型", "product_name", "请填写产品名称", "link_man", "请填写联系人"));
        r.post("/big_bend/wo/closeorder/service", req -> workOrder(req, "closeorder", "product_type", "请选择产品类型", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/request/trainservice", req -> workOrder(req, "train", "theme", "请填写培训主题", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/apply/for/cooperate", req -> workOrder(req, "cooperate", "company_name", "请填写公司名称", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/request/bankOpenAccount", req -> workOrder(req, "bank_open", "bank_id", "请选择开户银行", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        // AC1, AC2
        r.get("/pc/institute/get/basic/info", req -> institute(req).deepCopy());
        r.post("/pc/institute/update/basic/info", PlanHandlers::updateInstitute);
    }

    // ---------------------------------------------------------------- proposals

    static List<JsonObject> plansOf(Req req) {
        String me = str(req.requireAdvisor(), "id");
        return req.store.where("plans", p -> str(p, "advisor_id").equals(me));
    }

    static String statusText(JsonObject plan) {
        return STATUS_TEXT.getOrDefault(str(plan.getAsJsonObject("plan"), "plan_status"), "");
    }

    /** Badge counts: proposals that need review and those completed but not yet opened. */
    static Object planCount(Req req) {
        int review = 0;
        int completed = 0;
        for (JsonObject p : plansOf(req)) {
            String s = statusText(p);
            if ("需复查".equals(s)) review++;
            if ("已完成".equals(s) && "N".equals(str(p, "download_flag"))) completed++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("review", review);
        o.addProperty("completed", completed);
        return o;
    }

    /** A PlanList row of a stored proposal. */
    static JsonObject row(JsonObject p) {
        JsonObject plan = p.getAsJsonObject("plan");
        JsonObject o = new JsonObject();
        o.addProperty("plan_id", str(p, "id"));
        o.addProperty("insurance_type", str(p, "insurance_type"));
        o.addProperty("status", statusText(p));
        o.addProperty("age", str(p, "age"));
        o.addProperty("download_flag", str(p, "download_flag"));
        o.addProperty("item_id", str(plan, "item_id"));
        o.addProperty("item_name", str(plan, "item_name"));
        o.addProperty("subline_id", str(plan, "subline_id"));
        o.addProperty("subline_name", str(plan, "subline_name"));
        o.addProperty("insurant_name", str(plan, "insurant_name"));
        o.addProperty("customer_name", str(plan, "insurant_name"));
        o.addProperty("policy_holder_name", str(plan, "policy_name"));
        o.addProperty("gender", str(plan, "insurant_gender_name"));
        o.addProperty("smoke_flag", "Y".equals(str(plan, "insurant_somking_flag")) ? "吸烟" : "不吸烟");
        o.addProperty("amount_type", str(plan, "amount_type_name"));
        o.addProperty("amount", str(plan, "amount"));
        o.addProperty("request_date", str(plan, "request_date"));
        o.addProperty("complete_date", str(plan, "complete_date"));
        return o;
    }

    /**
     * HomeHotLIst of PlanList rows, newest first: status (tab text, none for all), product_id (an
     * item), params (search words in the insured, policyholder or product name), policy_insurant_name.
     */
    static Object planList(Req req) {
        String status = req.text("status");
        String item = req.text("product_id");
        String words = req.text("params").toLowerCase(Locale.ROOT);
        String insurant = req.text("policy_insurant_name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : plansOf(req)) {
            JsonObject row = row(p);
            if (!status.isEmpty() && !status.equals(str(row, "status"))) continue;
            if (!item.isEmpty() && !item.equals(str(row, "item_id"))) continue;
            if (!insurant.isEmpty() && !str(row, "insurant_name").contains(insurant)
                    && !str(row, "policy_holder_name").contains(insurant)) continue;
            if (!words.isEmpty() && !(str(row, "insurant_name") + " " + str(row, "policy_holder_name") + " "
                    + str(row, "item_name")).toLowerCase(Locale.ROOT).contains(words)) continue;
            rows.add(0, row);
        }
        int size = req.intParam("page_size", 10);
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), size);
        JsonObject o = new JsonObject();
        o.add("list", page.json());
        o.addProperty("is_last_page", page.last);
        o.addProperty("page_size", String.valueOf(size));
        return o;
    }

    static JsonObject quota(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject q = req.store.find("plan_quotas", "advisor_id", str(me, "id"));
        if (q == null) {
            q = new JsonObject();
            q.addProperty("advisor_id", str(me, "id"));
            q.addProperty("plan_quote", 0);
            q.addProperty("add_plan_quote", 3);
            req.store.insert("plan_quotas", q);
        }
        return q;
    }

    /** {plan_quote, add_plan_quote} as text: the proposals the advisor may still request. */
    static Object quoteCheck(Req req) {
        JsonObject q = quota(req);
        JsonObject o = new JsonObject();
        o.addProperty("plan_quote", String.valueOf(num(q, "plan_quote", 0)));
        o.addProperty("add_plan_quote", String.valueOf(num(q, "add_plan_quote", 0)));
        return o;
    }

    static JsonObject myPlan(Req req, String id) {
        String me = str(req.requireAdvisor(), "id");
        JsonObject p = req.store.find("plans", "id", id);
        if (p == null || !str(p, "advisor_id").equals(me)) throw ApiError.failed("计划书不存在");
        return p;
    }

    /** PlanDetails: the Plan_Hk under the field its insurance type names. */
    static JsonObject details(JsonObject p) {
        JsonObject plan = p.getAsJsonObject("plan").deepCopy();
        plan.addProperty("plan_id", str(p, "id"));
        plan.addProperty("plan_status_name", statusText(p));
        JsonObject o = new JsonObject();
        o.addProperty("insurance_type", str(p, "insurance_type"));
        o.addProperty("request_number", str(p, "request_number"));
        String field;
        switch (str(p, "insurance_type")) {
            case "HONGKONG_GD": field = "plan_hkgd"; break;
            case "HONGKONG_WYSX": field = "plan_hkwysx"; break;
            case "USA": field = "plan_usa"; break;
            default: field = "plan_hk";
        }
        o.add(field, plan);
        return o;
    }

    static Object planDetail(Req req) {
        return details(myPlan(req, req.required("planId", "计划书不存在")));
    }

    /** Cancels a proposal still being handled or under review; its quota comes back. */
    static Object cancelPlan(Req req) {
        JsonObject p = myPlan(req, req.required("planId", "计划书不存在"));
        String status = str(p.getAsJsonObject("plan"), "plan_status");
        if (!"PROCESSING".equals(status) && !"REVIEW".equals(status)) throw ApiError.failed("该计划书不能撤销");
        p.getAsJsonObject("plan").addProperty("plan_status", "PLN_CANCELLED");
        p.getAsJsonObject("plan").addProperty("cancel_date", java.time.LocalDate.now().toString());
        JsonObject q = quota(req);
        q.addProperty("plan_quote", num(q, "plan_quote", 0) + 1);
        return details(p);
    }

    /** The advisor opened the proposal's file: it is no longer new. */
    static Object openFile(Req req) {
        JsonObject p = myPlan(req, req.required("plan_id", "计划书不存在"));
        p.addProperty("download_flag", "Y");
        return "";
    }

    // ---------------------------------------------------------------- self-service

    /** Products of a type (ProductBase: id, name) that a related-order request may name. */
    static Object productsByType(Req req) {
        String type = req.text("product_type");
        JsonArray out = new JsonArray();
        JsonElement all = req.store.config("work_order").get("products");
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (type.isEmpty() || type.equals(str(e.getAsJsonObject(), "product_type"))) out.add(e);
            }
        }
        return out;
    }

    /**
     * Stores one work order of the kind with the posted fields; each (field, message) pair names a
     * field that must not be blank. Answers the text of the success screen.
     */
    static Object workOrder(Req req, String kind, String... required) {
        JsonObject me = req.requireAdvisor();
        for (int i = 0; i + 1 < required.length; i += 2) req.required(required[i], required[i + 1]);
        JsonObject order = req.body().deepCopy();
        order.addProperty("kind", kind);
        order.addProperty("advisor_id", str(me, "id"));
        order.addProperty("status", "待处理");
        req.store.insert("work_orders", order);
        return "提交成功";
    }

    // ---------------------------------------------------------------- institution

    static JsonObject institute(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject inst = req.store.find("institutes", "channel_id", str(me, "channel_id"));
        if (inst == null) {
            inst = new JsonObject();
            inst.addProperty("channel_id", str(me, "channel_id"));
            inst.addProperty("name", str(me, "company_name"));
            inst.addProperty("logo", str(me, "channel_logo"));
            inst.addProperty("service_phone", str(me, "phone_without_country_code"));
            inst.addProperty("is_open_water", false);
            inst.addProperty("is_water_default", true);
            inst.addProperty("is_water_logo", false);
            inst.addProperty("is_water_institution_name", false);
            inst.addProperty("is_water_service_phone", false);
            req.store.insert("institutes", inst);
        }
        return inst;
    }

    /** Changes the posted fields of the institution (name, logo, phone, watermark switches). */
    static Object updateInstitute(Req req) {
        JsonObject inst = institute(req);
        for (Map.Entry<String, JsonElement> e : req.body().entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals("channel_id")) continue;
            if (e.getKey().equals("name") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().trim().isEmpty()) {
                throw ApiError.failed("机构名称不能为空");
            }
            inst.add(e.getKey(), e.getValue());
        }
        inst.addProperty("updated_at", java.time.LocalDate.now().toString());
        return "设置成功";
    }
}
