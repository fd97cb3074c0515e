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
 * Endpoints of the proposals, self-service work orders and institution
 * settings. Records come from seed-plan.json: "plans" (one proposal each: advisor_id,
 * insurance_type, request_number, download_flag, age and "plan", the Plan_Hk the detail shows),
 * "plan_quotas" (per advisor: plan_quote left, add_plan_quote per signed policy), "plan_library"
 * (the ready proposal files: product, term, pay method, currency, amount type, amount, the insured's
 * gender and age band), config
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
        // my proposals
        r.get("/app/product/plan/count", PlanHandlers::planCount);
        r.get("/app/product/plan/list", PlanHandlers::planList);
        r.get("/app/product/plan/quote/check", PlanHandlers::quoteCheck);
        // a new proposal
        r.get("/app/ff/product/managements", req -> req.store.config("ff").get("companies"));
        r.get("/app/ff/product/items", PlanHandlers::ffItems);
        r.get("/app/product/plan/template", PlanHandlers::planTemplate);
        r.post("/app/ff/product/permium/calculate", PlanHandlers::calculatePremium);
        r.post("/app/product/plan/submit", PlanHandlers::submitPlan);
        r.post("/app/product/plan/update", PlanHandlers::updatePlan);
        r.get("/app/ff/provices", PlanHandlers::provinces);
        r.get("/app/ff/city", PlanHandlers::provinceCities);
        r.get("/app/product/plan/advanced_medical/options", PlanHandlers::advancedMedicalOptions);
        // a proposal's detail
        r.get("/app/product/plan/detail", PlanHandlers::planDetail);
        r.post("/app/product/plan/cancel", PlanHandlers::cancelPlan);
        r.post("/app/product/plan/open_file", PlanHandlers::openFile);
        // self-service work orders
        r.get("/big_bend/wo/index", req -> req.store.config("work_order").get("banner"));
        r.get("/big_bend/wo/request/videoGuide", req -> req.store.config("work_order").get("video_guides"));
        r.get("/big_bend/wo/getbankaccount/list", req -> req.store.config("work_order").get("banks"));
        r.get("/big_bend/wo/getwxcode", req -> str(req.store.config("work_order"), "wx_code"));
        r.get("/big_bend/wo/get/product/by/type", PlanHandlers::productsByType);
        r.post("/app/common/access_district", PlanHandlers::districts);
        r.post("/big_bend/wo/request/custom", req -> workOrder(req, "custom", "product_type", "请选择产品类型", "link_man", "请输入联系人", "phone", "请输入联系电话"));
        r.post("/big_bend/wo/newproduct/resell", req -> workOrder(req, "resell", "product_type", "请选择产品类型", "product_name", "请填写产品名称", "link_man", "请填写联系人"));
        r.post("/big_bend/wo/closeorder/service", req -> workOrder(req, "closeorder", "product_type", "请选择产品类型", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/request/trainservice", req -> workOrder(req, "train", "theme", "请填写培训主题", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/apply/for/cooperate", req -> workOrder(req, "cooperate", "company_name", "请填写公司名称", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        r.post("/big_bend/wo/request/bankOpenAccount", req -> workOrder(req, "bank_open", "bank_id", "请选择开户银行", "link_man", "请填写联系人", "phone", "请填写联系电话"));
        // institution settings
        r.get("/pc/institute/get/basic/info", PlanHandlers::instituteInfo);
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

    /** The insurer's products a proposal may be asked for (FFCompanyPro: item_id, item_name, example file). */
    static Object ffItems(Req req) {
        String company = req.required("management_id", "请先选择公司");
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store.config("ff").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!company.equals(str(p, "management_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("item_id", num(p, "item_id", 0));
            row.addProperty("item_name", str(p, "item_name"));
            row.addProperty("permium_example_file_url", str(p, "permium_example_file_url"));
            out.add(row);
        }
        return out;
    }

    static JsonObject ffProduct(Req req, String itemId) {
        for (JsonElement e : req.store.config("ff").getAsJsonArray("products")) {
            if (itemId.equals(str(e.getAsJsonObject(), "item_id"))) return e.getAsJsonObject();
        }
        throw ApiError.failed("产品不存在");
    }

    /** FFType: the product's insurance type and the options of each form row. */
    static Object planTemplate(Req req) {
        JsonObject product = ffProduct(req, req.required("item_id", "请先选择公司和产品"));
        if (!str(product, "management_id").equals(req.text("management_id"))) throw ApiError.failed("产品不存在");
        JsonObject t = req.store.config("ff").getAsJsonObject("template").deepCopy();
        t.addProperty("insurance_type", str(product, "insurance_type"));
        return t;
    }

    /** The first-stage premium of a coverage amount: coverage times the product's rate. */
    static Object calculatePremium(Req req) {
        JsonObject product = ffProduct(req, req.required("item_id", "请先选择公司和产品"));
        double coverage;
        try {
            coverage = Double.parseDouble(req.required("coverage", "请填写金额"));
        } catch (NumberFormatException e) {
            throw ApiError.failed("金额格式不正确");
        }
        JsonObject o = new JsonObject();
        o.addProperty("first_stage_permium", String.format(Locale.ROOT, "%.2f %s",
                coverage * product.get("rate").getAsDouble(), req.text("currency")));
        return o;
    }

    /** The option's name in the template list, for the value the form sent. */
    static String optionName(Req req, String list, String value) {
        for (JsonElement e : req.store.config("ff").getAsJsonObject("template").getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, "value")) || value.equals(str(o, "subline_id"))) {
                return o.has("name") ? str(o, "name") : str(o, "subline_item_name");
            }
        }
        return value;
    }

    /**
     * A new proposal request (plan_hk/plan_hkgd/plan_hkwysx/plan_usa by insurance_type): stored
     * as being handled, one quota used. Answers {success_enum, plan_id}.
     */
    static Object submitPlan(Req req) {
        JsonObject me = req.requireAdvisor();
        String type = req.required("insurance_type", "请填写信息");
        String field = "USA".equals(type) ? "plan_usa" : "HONGKONG_GD".equals(type) ? "plan_hkgd"
                : "HONGKONG_WYSX".equals(type) ? "plan_hkwysx" : "plan_hk";
        JsonElement sent = req.body().get(field);
        if (sent == null || !sent.isJsonObject()) throw ApiError.failed("请填写信息");
        JsonObject q = quota(req);
        if (num(q, "plan_quote", 0) <= 0) throw ApiError.failed("您的计划书额度不够");
        JsonObject plan = describe(req, sent.getAsJsonObject().deepCopy());
        JsonObject record = new JsonObject();
        record.addProperty("advisor_id", str(me, "id"));
        record.addProperty("insurance_type", type);
        record.addProperty("download_flag", "N");
        record.addProperty("age", age(plan));
        record.add("plan", plan);
        req.store.insert("plans", record);
        record.addProperty("request_number", "PL" + str(plan, "request_date").replace("-", "") + str(record, "id"));
        q.addProperty("plan_quote", num(q, "plan_quote", 0) - 1);
        JsonObject o = new JsonObject();
        o.addProperty("success_enum", matched(req, plan) ? "MATCH" : "NOT_MATCH");
        o.addProperty("plan_id", str(record, "id"));
        return o;
    }

    /**
     * The changed proposal (its plan_id inside plan_hk/plan_hkgd/plan_hkwysx/plan_usa) replaces the
     * stored one, which goes back to being handled; only one still being handled or under review
     * can change. Answers {success_enum, plan_id}.
     */
    static Object updatePlan(Req req) {
        String type = req.required("insurance_type", "请填写信息");
        String field = "USA".equals(type) ? "plan_usa" : "HONGKONG_GD".equals(type) ? "plan_hkgd"
                : "HONGKONG_WYSX".equals(type) ? "plan_hkwysx" : "plan_hk";
        JsonElement sent = req.body().get(field);
        if (sent == null || !sent.isJsonObject()) throw ApiError.failed("请填写信息");
        JsonObject record = myPlan(req, str(sent.getAsJsonObject(), "plan_id"));
        String status = str(record.getAsJsonObject("plan"), "plan_status");
        if (!"PROCESSING".equals(status) && !"REVIEW".equals(status)) throw ApiError.failed("该计划书不能修改");
        JsonObject plan = describe(req, sent.getAsJsonObject().deepCopy());
        plan.remove("plan_id");
        plan.addProperty("creation_date", str(record.getAsJsonObject("plan"), "creation_date"));
        record.addProperty("insurance_type", type);
        record.addProperty("age", age(plan));
        record.add("plan", plan);
        JsonObject o = new JsonObject();
        o.addProperty("success_enum", matched(req, plan) ? "MATCH" : "NOT_MATCH");
        o.addProperty("plan_id", str(record, "id"));
        return o;
    }

    /** Whether a file of the proposal library fits the request: the same choices and the insured's gender and age band. */
    static boolean matched(Req req, JsonObject plan) {
        String age = age(plan);
        for (JsonObject f : req.store.table("plan_library")) {
            boolean same = true;
            for (String k : new String[]{"item_id", "subline_id", "pay_method", "currency", "amount_type", "amount", "insurant_gender"}) {
                same &= str(f, k).equals(str(plan, k));
            }
            if (same && !age.isEmpty() && Integer.parseInt(age) >= num(f, "age_from", 0) && Integer.parseInt(age) <= num(f, "age_to", 0)) return true;
        }
        return false;
    }

    static String age(JsonObject plan) {
        String birth = str(plan, "insurant_birth");
        return birth.length() >= 10 ? String.valueOf(java.time.Period.between(
                java.time.LocalDate.parse(birth.substring(0, 10)), java.time.LocalDate.now()).getYears()) : "";
    }

    /** A sent proposal with the names of its chosen options, dates as text and status "being handled". */
    static JsonObject describe(Req req, JsonObject plan) {
        JsonObject product = ffProduct(req, str(plan, "item_id"));
        plan.addProperty("item_name", str(product, "item_name"));
        plan.addProperty("management_id", num(product, "management_id", 0));
        plan.addProperty("management_name", optionCompany(req, str(product, "management_id")));
        plan.addProperty("subline_name", optionName(req, "product_year_periods", str(plan, "subline_id")));
        plan.addProperty("pay_method_name", optionName(req, "product_pay_methods", str(plan, "pay_method")));
        plan.addProperty("currency_name", optionName(req, "product_currenies", str(plan, "currency")));
        plan.addProperty("amount_type_name", optionName(req, "product_amount_types", str(plan, "amount_type")));
        for (String who : new String[]{"insurant", "policy"}) {
            if (plan.has(who + "_gender")) plan.addProperty(who + "_gender_name", optionName(req, "genders", str(plan, who + "_gender")));
            if (plan.has(who + "_country")) plan.addProperty(who + "_country_name", optionName(req, "countries", str(plan, who + "_country")));
            if (plan.has(who + "_address")) plan.addProperty(who + "_address_name", optionName(req, "lives", str(plan, who + "_address")));
            if (plan.has(who + "_birth") && str(plan, who + "_birth").matches("-?\\d+(\\.\\d+)?")) {
                plan.addProperty(who + "_birth", java.time.Instant.ofEpochMilli((long) plan.get(who + "_birth").getAsDouble())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
            }
        }
        String today = java.time.LocalDate.now().toString();
        plan.addProperty("plan_status", "PROCESSING");
        plan.addProperty("plan_status_name", STATUS_TEXT.get("PROCESSING"));
        plan.addProperty("creation_date", today);
        plan.addProperty("request_date", today);
        return plan;
    }

    /** FFValue rows of the provinces of the "cities" table (value: the province's code). */
    static Object provinces(Req req) {
        Map<String, String> byCode = new LinkedHashMap<>();
        for (JsonObject c : req.store.table("cities")) {
            if (str(c, "id").length() >= 2) byCode.putIfAbsent(str(c, "id").substring(0, 2) + "0000", str(c, "province"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : byCode.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("value", e.getKey());
            o.addProperty("name", e.getValue());
            out.add(o);
        }
        return out;
    }

    /** FFValue rows of the cities of a province (provice: its code). */
    static Object provinceCities(Req req) {
        String code = req.required("provice", "请选择居住省");
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store.table("cities")) {
            if (code.length() < 2 || !str(c, "id").startsWith(code.substring(0, 2))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("value", str(c, "id"));
            o.addProperty("name", str(c, "name"));
            out.add(o);
        }
        return out;
    }

    /** FFType with the areas, levels and self-pay options of a high-end medical product (config "advanced_medical_options" by item_id). */
    static Object advancedMedicalOptions(Req req) {
        String item = req.required("item_id", "请选择高端医疗产品");
        JsonElement options = req.store.config("advanced_medical_options").get(item);
        if (options == null || !options.isJsonObject()) throw ApiError.failed("暂无选项");
        return options;
    }

    static String optionCompany(Req req, String id) {
        for (JsonElement e : req.store.config("ff").getAsJsonArray("companies")) {
            if (id.equals(str(e.getAsJsonObject(), "management_id"))) return str(e.getAsJsonObject(), "management_name");
        }
        return "";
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
     * MyAccEss rows (name, code) of the places a related-order request may name: the countries,
     * a country's regions (body country) or a region's cities (body country and region).
     */
    static Object districts(Req req) {
        String country = req.text("country");
        String region = req.text("region");
        JsonArray level = req.store.config("work_order").getAsJsonArray("districts");
        if (!country.isEmpty()) level = childrenOf(level, country, "regions");
        if (!country.isEmpty() && !region.isEmpty()) level = childrenOf(level, region, "cities");
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(e.getAsJsonObject(), "name"));
            row.addProperty("code", str(e.getAsJsonObject(), "code"));
            out.add(row);
        }
        return out;
    }

    static JsonArray childrenOf(JsonArray places, String name, String field) {
        for (JsonElement e : places) {
            if (name.equals(str(e.getAsJsonObject(), "name")) && e.getAsJsonObject().has(field)) {
                return e.getAsJsonObject().getAsJsonArray(field);
            }
        }
        return new JsonArray();
    }

    /**
     * Stores one work order of the kind with the posted fields; each (field, message) pair names a
     * field that must not be blank. Answers "true", the reply the forms take for success.
     */
    static Object workOrder(Req req, String kind, String... required) {
        JsonObject me = req.requireAdvisor();
        for (int i = 0; i + 1 < required.length; i += 2) req.required(required[i], required[i + 1]);
        JsonObject order = req.body().deepCopy();
        order.addProperty("kind", kind);
        order.addProperty("advisor_id", str(me, "id"));
        order.addProperty("status", "待处理");
        req.store.insert("work_orders", order);
        return "true";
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

    /**
     * Institute: the stored fields, the default watermark's text and the custom watermark's items
     * (cnl_base_info_check_vos: show_title, select) from the stored switches.
     */
    static Object instituteInfo(Req req) {
        JsonObject inst = institute(req).deepCopy();
        inst.addProperty("default_str", "机构名称 + 机构客服电话");
        JsonArray items = new JsonArray();
        String[][] shown = {{"机构Logo", "is_water_logo"}, {"机构名称", "is_water_institution_name"}, {"机构客服电话", "is_water_service_phone"}};
        for (String[] s : shown) {
            JsonObject item = new JsonObject();
            item.addProperty("show_title", s[0]);
            item.addProperty("select", Store.bool(inst, s[1]));
            items.add(item);
        }
        inst.add("cnl_base_info_check_vos", items);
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
