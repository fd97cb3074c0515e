// Stand-in for the app's backend server (not available): the product library, product detail and product tools endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the product part: product library by tag, brand hall and search, product
 * detail and its side lists, materials, training, booking, my shop and promotion-fee float,
 * comments, customer-meeting support and the institution product set-up / article product picker.
 *
 * Records come from seed-products.json (loaded into the store on first use; its tables are added
 * next to seed.json's): "products" (TradiongListBean fields for the lists and TrdParticulars fields
 * for the detail, plus tag_ids), "product_tags", "brands", "topic_banks", "product_dynamics",
 * "product_articles", "product_posters", "product_materials", "product_trainings",
 * "product_comments", "product_supports", "product_clients", "institute_products", "estate_apartments", "estate_houses"
 * (the units of a real-estate product by block and floor), "files" (the documents' content), "funds" (a fund's
 * detail, nets, performances and archive, by fund_id).
 * Per-advisor state lives in "shop_products" (advisor_id, base_id, product_id, product_type,
 * cmn_float, remind_forbidden) and "product_favors"; a booking joins the orders part's "orders".
 */
final class ProductHandlers {
    static final String SEED_RESOURCE = "/stub/server/seed-products.json";
    static final String SEED_FILE = "stubs/stub/server/seed-products.json";

    private ProductHandlers() {
    }

    static void register(Router r) {
        // product library
        r.get("/product/get/tag/list/v37", w(ProductHandlers::tags));
        // GET /app/common/is/show/sensitive (the hidden-layout flag) is served by OrderHandlers.
        r.get("/product/get/brand/list", w(ProductHandlers::brands));
        r.post("/product/get/list", w(ProductHandlers::productList));
        r.post("/product/get/list/es", w(ProductHandlers::productList));
        r.get("/product/get/topicBank", w(ProductHandlers::topicBanks));
        // detail
        r.get("/product/get/detail", w(ProductHandlers::detail));
        r.get("/product/get/dynamic/list", w(ProductHandlers::dynamics));
        r.get("/product/get/article/list", w(ProductHandlers::articles));
        r.get("/product/get/poster/list", w(ProductHandlers::posters));
        r.get("/product/get/bubble", w(ProductHandlers::bubbles));
        r.get("/product/get/detail/discount/forward", w(ProductHandlers::discount));
        r.get("/product/advisor/basic/detail", w(ProductHandlers::basicDetail));
        r.get("/product/query/get_web_url", w(ProductHandlers::webUrl));
        // real-estate apartment types, fund detail, fund archive
        r.get("/product/get/estate/apratment/list", w(ProductHandlers::apartments));
        // choosing a unit of a real-estate product
        r.get("/product/get/estate/houseList", w(ProductHandlers::houseList));
        r.get("/product/get/mini/estate/fill_in", w(ProductHandlers::estateFillIn));
        r.post("/big_bend/app/invest/order/create_house", w(ProductHandlers::createHouse));
        r.get("/product/fund/fundDetailPage", w(ProductHandlers::fundDetail));
        r.get("/product/fund/fundDetailChart", w(ProductHandlers::fundChart));
        r.get("/product/fund/fundArchives", w(ProductHandlers::fundArchives));
        r.post("/app/finance/favor", w(ProductHandlers::favor));
        r.get("/app/insurance/can/appoint", w(ProductHandlers::canAppoint));
        r.get("/product/finance/getWaterMarkPdf", w(ProductHandlers::waterMark));
        // materials, training
        r.get("/product/get/material", w(ProductHandlers::materials));
        r.get("/product/get/trainData", w(ProductHandlers::training));
        // my shop and fee float
        r.post("/product/advisor/add/product", w(ProductHandlers::addToShop));
        r.post("/product/advisor/del/product", w(ProductHandlers::removeFromShop));
        r.post("/product/add/cnlProductCmnFloat", w(ProductHandlers::setCmnFloat));
        r.post("/product/add/forbiddenCnlProductCmnFloatRemind", w(ProductHandlers::forbidRemind));
        // booking
        r.get("/big_bend/channel_advisor/get_access_token", w(ProductHandlers::accessToken));
        r.get("/big_bend/app/global/get/user/basic/info", w(ProductHandlers::clients));
        r.post("/big_bend/app/invest/order/appiontment_order", w(req -> createOrder(req, "appointment")));
        r.post("/big_bend/app/invest/order/create_order", w(req -> createOrder(req, "invest")));
        // comments
        r.get("/app/finance/comment/page", w(ProductHandlers::comments));
        r.post("/app/finance/comment", w(ProductHandlers::postComment));
        // support
        r.post("/product/post/support", w(ProductHandlers::postSupport));
        r.get("/product/get/support/list", w(ProductHandlers::supportList));
        r.get("/product/get/support/detail", w(ProductHandlers::supportDetail));
        r.post("/product/post/support/cancel", w(ProductHandlers::cancelSupport));
        // institution product set-up, article product picker
        r.post("/product/get/instituteProductType", w(ProductHandlers::instituteTypes));
        r.get("/product/get/instituteProductRel", w(ProductHandlers::instituteRel));
        r.post("/product/update/instituteProductRel", w(ProductHandlers::updateInstituteRel));
        r.get("/product/get/app/article/listSelectProduct", w(ProductHandlers::selectProducts));
        // a product's management company (the home's company column)
        r.post("/app/management/detail", w(ProductHandlers::management));
        r.post("/app/management/team_list", w(ProductHandlers::managementTeam));
    }

    // ---------------------------------------------------------------- management companies

    static JsonObject requireManagement(Req req) {
        JsonObject m = req.store.find("managements", "id", req.required("management_id", "管理人信息不存在"));
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "管理人信息不存在");
        return m;
    }

    /** TrdManagement: a "managements" row with the products it manages (TrdManagement_Products). */
    static Object management(Req req) {
        JsonObject m = requireManagement(req).deepCopy();
        JsonArray products = new JsonArray();
        for (JsonObject p : req.store.where("products", p -> str(p, "management_id").equals(str(m, "id")))) {
            JsonObject o = HomeHandlers.productItem(p);
            o.addProperty("base_id", str(p, "base_id"));
            o.addProperty("logo", str(p, "logo"));
            o.addProperty("commission", str(p, "commission"));
            o.addProperty("tag_name", str(p, "short_tag_name"));
            products.add(o);
        }
        m.add("management_products", products);
        return m;
    }

    /** List<TrdManagement_Team_Members> of a management company. */
    static Object managementTeam(Req req) {
        JsonElement team = requireManagement(req).get("management_team_members");
        return team == null ? new JsonArray() : team.deepCopy();
    }

    // ---------------------------------------------------------------- seed

    /** Wraps a handler so this part's seed tables are in the store before it runs. */
    private static Handler w(Handler h) {
        return req -> {
            ensureSeeded(req.store);
            return h.handle(req);
        };
    }

    static void ensureSeeded(Store s) {
        synchronized (s) {
            JsonObject flags = s.config("seeded");
            if (bool(flags, "products")) return;
            flags.addProperty("products", true);
            String text = readSeed().replace("${base}", s.baseUrl());
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().equals("config") && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                        JsonObject target = s.config(c.getKey());
                        for (Map.Entry<String, JsonElement> f : c.getValue().getAsJsonObject().entrySet()) {
                            if (!target.has(f.getKey())) target.add(f.getKey(), f.getValue());
                        }
                    }
                } else if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        if (row.isJsonObject()) s.insert(e.getKey(), row.getAsJsonObject());
                    }
                }
            }
        }
    }

    private static String readSeed() {
        try {
            try (InputStream in = ProductHandlers.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, SEED_FILE);
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the product seed", e);
        }
        throw new IllegalStateException("product seed not found: " + SEED_FILE);
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static JsonObject pageJson(Store.Page<JsonObject> p, String listField) {
        JsonObject out = new JsonObject();
        out.add(listField, p.json());
        out.addProperty("is_last_page", p.last);
        return out;
    }

    static JsonObject product(Req req, String id) {
        JsonObject p = req.store.find("products", "id", id);
        if (p == null) p = req.store.find("products", "base_id", id);
        return p;
    }

    static JsonObject requireProduct(Req req, String id) {
        JsonObject p = product(req, id);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "产品不存在");
        return p;
    }

    static JsonObject shopEntry(Req req, JsonObject advisor, JsonObject product) {
        for (JsonObject row : req.store.table("shop_products")) {
            if (str(row, "advisor_id").equals(str(advisor, "id")) && str(row, "base_id").equals(str(product, "base_id"))) return row;
        }
        return null;
    }

    /** A product as the lists show it (TradiongListBean), with the advisor's fee float. */
    static JsonObject listRow(Req req, JsonObject advisor, JsonObject p) {
        JsonObject row = Store.without(p, "tag_ids", "detail");
        JsonObject shop = advisor == null ? null : shopEntry(req, advisor, p);
        if (shop != null && !str(shop, "cmn_float").isEmpty()) row.addProperty("cmn_float", num(shop, "cmn_float", 0));
        else row.remove("cmn_float");
        return row;
    }

    static boolean hasTag(JsonObject p, String tagId) {
        if (tagId == null || tagId.isEmpty() || tagId.equals("-1") || tagId.equals("0")) return true;
        JsonElement tags = p.get("tag_ids");
        if (tags == null || !tags.isJsonArray()) return false;
        for (JsonElement t : tags.getAsJsonArray()) if (t.getAsString().equals(tagId)) return true;
        return false;
    }

    static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field).replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- library

    /** ArrayList<HomeProTag>. */
    static Object tags(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : req.store.table("product_tags")) out.add(t.deepCopy());
        return out;
    }

    /** ListBean<BeanAction>: the brands, paged. */
    static Object brands(Req req) {
        Store.Page<JsonObject> p = Store.page(req.store.table("brands"), req.intParam("page_num", 1), req.intParam("page_size", 30));
        JsonObject out = new JsonObject();
        out.add("list", p.json());
        out.addProperty("is_last_page", p.last);
        out.addProperty("isLastPage", p.last);
        out.addProperty("total", p.total);
        return out;
    }

    /**
     * BodyPostProduct{tag_id, name, product_type_list, *_sort, page_num, page_size} ->
     * TradiongProductBean{list, is_last_page, keyword_list}. name matches the product or brand name or its tags;
     * return_sort / commission_sort 0 = highest first; invest_term_sort 0 = longest first, 1 = shortest.
     */
    static Object productList(Req req) {
        JsonObject b = req.body();
        JsonObject advisor = req.advisor();
        String tag = str(b, "tag_id");
        String name = str(b, "name").trim();
        JsonElement types = b.get("product_type_list");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.store.table("products")) {
            if (!hasTag(p, tag)) continue;
            if (!name.isEmpty() && !str(p, "name").contains(name) && !str(p, "management_name").contains(name)
                    && !str(p, "tags").contains(name)) continue;
            if (types != null && types.isJsonArray() && types.getAsJsonArray().size() > 0) {
                boolean match = false;
                for (JsonElement t : types.getAsJsonArray()) match |= t.getAsString().equals(str(p, "product_type"));
                if (!match) continue;
            }
            rows.add(p);
        }
        Comparator<JsonObject> order = null;
        if (b.has("return_sort") && !b.get("return_sort").isJsonNull()) {
            order = Comparator.comparingDouble(p -> -dbl(p, "return_rate"));
        } else if (b.has("commission_sort") && !b.get("commission_sort").isJsonNull()) {
            order = Comparator.comparingDouble(p -> -dbl(p, "commission"));
        } else if (b.has("invest_term_sort") && !b.get("invest_term_sort").isJsonNull()) {
            boolean asc = num(b, "invest_term_sort", 0) == 1;
            order = Comparator.comparingDouble(p -> (asc ? 1 : -1) * dbl(p, "invest_term"));
        }
        if (order != null) rows.sort(order);
        Store.Page<JsonObject> page = Store.page(rows, num(b, "page_num", 1), num(b, "page_size", 20));
        JsonArray list = new JsonArray();
        for (JsonObject p : page.items) list.add(listRow(req, advisor, p));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", page.last);
        JsonElement keywords = req.store.config("products").get("keyword_list");
        out.add("keyword_list", keywords == null ? new JsonArray() : keywords.deepCopy());
        out.add("topict_list", new JsonArray());
        return out;
    }

    /** HomeHotLIst<ArrayList<TopTicBank>>: the institution strip of a query_type. */
    static Object topicBanks(Req req) {
        String type = req.param("query_type", "defaulted");
        JsonArray list = new JsonArray();
        for (JsonObject t : req.store.table("topic_banks")) {
            if (str(t, "query_type").isEmpty() || str(t, "query_type").equals(type)) list.add(Store.without(t, "query_type"));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", true);
        return out;
    }

    // ---------------------------------------------------------------- detail

    /** TrdParticulars of finance_id, with the signed-in advisor's shop, favour and fee-float state. */
    static Object detail(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject p = requireProduct(req, req.required("finance_id", "缺少产品"));
        JsonObject out = Store.without(p, "tag_ids");
        JsonObject shop = shopEntry(req, advisor, p);
        out.addProperty("is_add_to_shop", shop != null);
        out.addProperty("cmn_float", shop == null || str(shop, "cmn_float").isEmpty() ? str(p, "cmn_float_recommended") : str(shop, "cmn_float"));
        out.addProperty("has_edit_cnl_product_cmn_float", shop != null && !str(shop, "cmn_float").isEmpty());
        out.addProperty("is_show_cmn_float_edit_remind", bool(p, "is_support_cmn_float")
                && !(shop != null && (bool(shop, "remind_forbidden") || !str(shop, "cmn_float").isEmpty())));
        out.addProperty("is_favor", favorOf(req, advisor, p) != null);
        return out;
    }

    static JsonObject favorOf(Req req, JsonObject advisor, JsonObject p) {
        for (JsonObject f : req.store.table("product_favors")) {
            if (str(f, "advisor_id").equals(str(advisor, "id")) && str(f, "product_id").equals(str(p, "id"))) return f;
        }
        return null;
    }

    static List<JsonObject> byBase(Req req, String table, String baseId) {
        return req.store.where(table, row -> str(row, "base_id").equals(baseId));
    }

    /** ProDynamic{finance_dynamic_list, is_last_page}. */
    static Object dynamics(Req req) {
        Store.Page<JsonObject> p = Store.page(byBase(req, "product_dynamics", req.text("base_id")), req.intParam("page_num", 1), req.intParam("page_size", 10));
        return pageJson(p, "finance_dynamic_list");
    }

    /** HomeHotLIst<List<HomeCircle>>: articles about a product. */
    static Object articles(Req req) {
        JsonObject product = product(req, req.text("product_id"));
        String base = product == null ? req.text("product_id") : str(product, "base_id");
        Store.Page<JsonObject> p = Store.page(byBase(req, "product_articles", base), req.intParam("page_num", 1), req.intParam("page_size", 10));
        return pageJson(p, "list");
    }

    /** ProPosterBean{finance_poster_list, is_last_page}. */
    static Object posters(Req req) {
        Store.Page<JsonObject> p = Store.page(byBase(req, "product_posters", req.text("base_id")), 1, 100);
        return pageJson(p, "finance_poster_list");
    }

    /** BubbleBean: advisors who recently won clients with this product. */
    static Object bubbles(Req req) {
        JsonObject p = product(req, req.text("base_id"));
        JsonObject out = new JsonObject();
        JsonElement list = p == null ? null : p.get("bubble_list");
        out.add("bubble_list", list == null ? new JsonArray() : list.deepCopy());
        return out;
    }

    /** DetDiscount of a product's limited-time discount; none -> code 0. */
    static Object discount(Req req) {
        JsonObject p = requireProduct(req, req.required("prd_base_id", "缺少产品"));
        JsonElement d = p.get("discount");
        if (d == null || !d.isJsonObject()) throw ApiError.failed("当前产品没有折扣活动");
        return d.deepCopy();
    }

    /** shop ProductItem: the poster / share data of a product. */
    static Object basicDetail(Req req) {
        JsonObject advisor = req.advisor();
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"amount", "apartment_area", "immigration_type", "invest_term", "last_three_months_increase",
                "latest_net", "main_apartment", "management_logo", "management_name", "mid_class", "minimum_invest_amount",
                "payment_years", "product_detail_investor_url", "product_detail_url", "product_detail_url_domain",
                "product_logo", "product_type", "property_type", "return_rate", "short_tag_name"}) {
            if (p.has(f)) out.add(f, p.get(f).deepCopy());
        }
        out.addProperty("id", str(p, "base_id"));
        out.addProperty("product_id", str(p, "id"));
        out.addProperty("product_name", str(p, "name"));
        out.addProperty("jump_type", num(p, "jump_type", 1));
        out.addProperty("is_favor", advisor != null && favorOf(req, advisor, p) != null);
        out.addProperty("product_post_url", req.store.baseUrl() + "static/poster_" + str(p, "id") + ".png");
        out.addProperty("qr_code_type", "1");
        // The investor page of the product (joined to the domain with the advisor's source when shared).
        if (!out.has("product_detail_url_domain")) out.addProperty("product_detail_url_domain", req.store.baseUrl() + "h5");
        if (!out.has("product_detail_investor_url")) {
            out.addProperty("product_detail_investor_url", "product?id=" + str(p, "id") + "&product_type=" + str(p, "product_type")
                    + (advisor == null ? "" : "&advisor=" + str(advisor, "code")));
        }
        JsonArray features = new JsonArray();
        for (String f : str(p, "feature").split("[,，]")) if (!f.trim().isEmpty()) features.add(f.trim());
        out.add("feature_list", features);
        out.add("finance_poster_list", pageJson(Store.page(byBase(req, "product_posters", str(p, "base_id")), 1, 100), "l").get("l"));
        return out;
    }

    /** JumpUrlWebData of an H5 product (base_id). */
    static Object webUrl(Req req) {
        JsonObject advisor = req.advisor();
        JsonObject p = requireProduct(req, req.required("base_id", "缺少产品"));
        if (str(p, "jump_url").isEmpty()) throw ApiError.failed("产品页面不存在");
        JsonObject out = new JsonObject();
        out.addProperty("jump_url", str(p, "jump_url"));
        out.addProperty("data_id", str(p, "base_id"));
        out.addProperty("product_id", str(p, "id"));
        out.addProperty("product_type", str(p, "product_type"));
        out.addProperty("is_favor", advisor != null && favorOf(req, advisor, p) != null);
        JsonElement buttons = p.get("buttons");
        out.add("buttons", buttons == null ? new JsonArray() : buttons.deepCopy());
        JsonObject share = new JsonObject();
        share.addProperty("share_title", str(p, "name"));
        share.addProperty("share_desc", str(p, "finance_synopsis"));
        share.addProperty("share_head_img", str(p, "product_logo"));
        share.addProperty("share_url", str(p, "jump_url"));
        share.addProperty("share_type", "web");
        out.add("share_info", share);
        return out;
    }

    /** BodyFinance{product_id, product_type, is_favor}: favour or unfavour. */
    static Object favor(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        JsonObject f = favorOf(req, advisor, p);
        boolean want = req.boolParam("is_favor", f == null);
        if (want && f == null) {
            JsonObject row = new JsonObject();
            row.addProperty("advisor_id", str(advisor, "id"));
            row.addProperty("product_id", str(p, "id"));
            req.store.insert("product_favors", row);
        } else if (!want && f != null) {
            req.store.table("product_favors").remove(f);
        }
        return want;
    }

    /**
     * ProAppoint: an insurance product of this part may be booked only while its status is
     * "appointment" or "invest"; other product ids are answered by the order part's rule.
     */
    static Object canAppoint(Req req) throws Exception {
        req.requireAdvisor();
        JsonObject p = product(req, req.required("product_id", "缺少产品"));
        if (p == null) return OrderHandlers.seeded(OrderHandlers::canAppoint).handle(req);
        String status = str(p, "status");
        boolean can = status.equals("appointment") || status.equals("invest");
        JsonObject out = new JsonObject();
        out.addProperty("can_appoint", can);
        out.addProperty("desc", can ? "" : "该产品暂不支持线上预约，请扫码联系客服");
        out.addProperty("qr_code", can ? "" : req.store.baseUrl() + "static/service_qr.png");
        return out;
    }

    /** The watermarked copy of a document: the same file served with the advisor's mark as a query. */
    static Object waterMark(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String url = req.required("document_url", "缺少文件");
        return url + (url.contains("?") ? "&" : "?") + "watermark=" + str(advisor, "code");
    }

    // ---------------------------------------------------------------- materials, training

    /** MaterialBean{article_list, product_doc_list, earnings_report_list} of a product. */
    static Object materials(Req req) {
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        JsonObject m = req.store.find("product_materials", "base_id", str(p, "base_id"));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"article_list", "product_doc_list", "earnings_report_list"}) {
            JsonElement e = m == null ? null : m.get(f);
            out.add(f, e == null ? new JsonArray() : e.deepCopy());
        }
        return out;
    }

    /** TtainBean of a product (lives, courses, wiki). */
    static Object training(Req req) {
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        JsonObject t = req.store.find("product_trainings", "base_id", str(p, "base_id"));
        return t == null ? new JsonObject() : Store.without(t, "base_id", "id");
    }

    // ---------------------------------------------------------------- my shop, fee float

    static List<JsonObject> productsOf(Req req) {
        JsonElement ids = req.body().get("product_ids");
        List<JsonObject> out = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) out.add(requireProduct(req, id.getAsString()));
        } else if (ids != null && ids.isJsonPrimitive()) {
            for (String id : ids.getAsString().split(",")) if (!id.trim().isEmpty()) out.add(requireProduct(req, id.trim()));
        }
        if (out.isEmpty()) throw ApiError.failed("请选择产品");
        return out;
    }

    /** {product_ids: [base ids]} -> Result{result: "true"}; a product already in the shop answers its message in result. */
    static Object addToShop(Req req) {
        JsonObject advisor = req.requireAdvisor();
        List<JsonObject> products = productsOf(req);
        JsonObject result = new JsonObject();
        for (JsonObject p : products) {
            if (!"invest".equals(str(p, "status")) && !"appointment".equals(str(p, "status"))) {
                result.addProperty("result", "产品为非在售状态，无法加入小店");
                return result;
            }
        }
        for (JsonObject p : products) {
            if (shopEntry(req, advisor, p) != null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("advisor_id", str(advisor, "id"));
            row.addProperty("base_id", str(p, "base_id"));
            row.addProperty("product_id", str(p, "id"));
            row.addProperty("product_type", str(p, "product_type"));
            row.addProperty("cmn_float", "");
            row.addProperty("created_at", now());
            req.store.insert("shop_products", row);
        }
        result.addProperty("result", "true");
        return result;
    }

    static Object removeFromShop(Req req) {
        JsonObject advisor = req.requireAdvisor();
        for (JsonObject p : productsOf(req)) {
            JsonObject row = shopEntry(req, advisor, p);
            if (row != null) req.store.table("shop_products").remove(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", "true");
        return result;
    }

    /** {cmn_float, product_id, product_type}: the advisor's float, within the product's min..max. */
    static Object setCmnFloat(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        if (!bool(p, "is_support_cmn_float")) throw ApiError.failed("该产品不支持浮动推广费");
        String value = req.required("cmn_float", "请输入推广费浮动比例");
        double v;
        try {
            v = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.failed("请输入正确的数字");
        }
        if (v < dbl(p, "cmn_float_min") || v > dbl(p, "cmn_float_max")) {
            throw ApiError.failed("浮动比例须在" + str(p, "cmn_float_min") + "%~" + str(p, "cmn_float_max") + "%之间");
        }
        JsonObject row = shopRowFor(req, advisor, p);
        row.addProperty("cmn_float", value);
        return null;
    }

    static JsonObject shopRowFor(Req req, JsonObject advisor, JsonObject p) {
        JsonObject row = shopEntry(req, advisor, p);
        if (row != null) return row;
        // The float is kept even while the product is not in the shop (no "in shop" mark).
        for (JsonObject r : req.store.table("product_floats")) {
            if (str(r, "advisor_id").equals(str(advisor, "id")) && str(r, "base_id").equals(str(p, "base_id"))) return r;
        }
        row = new JsonObject();
        row.addProperty("advisor_id", str(advisor, "id"));
        row.addProperty("base_id", str(p, "base_id"));
        return req.store.insert("product_floats", row);
    }

    static Object forbidRemind(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        shopRowFor(req, advisor, p).addProperty("remind_forbidden", true);
        return null;
    }

    // ---------------------------------------------------------------- booking

    /** AssToken / Phone: the advisor's contract-system token (the phone answer holds the advisor's phone). */
    static Object accessToken(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String code = req.required("channel_code", "缺少渠道编号");
        if (!code.equals(str(advisor, "code"))) throw ApiError.failed("渠道编号不匹配");
        JsonObject out = new JsonObject();
        out.addProperty("token", "tok-" + str(advisor, "id") + "-" + Integer.toHexString(req.text("phone").hashCode()));
        out.addProperty("phone", str(advisor, "phone"));
        return out;
    }

    /** BasicInfoBean: the advisor's clients (product_clients of the channel code), paged. */
    static Object clients(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String code = req.param("channel_code", str(advisor, "code"));
        List<JsonObject> rows = req.store.where("product_clients", c -> str(c, "channel_code").equals(code));
        int page = req.intParam("page_current", 1), size = req.intParam("page_size", 20);
        Store.Page<JsonObject> p = Store.page(rows, page, size);
        JsonArray list = new JsonArray();
        for (JsonObject c : p.items) list.add(Store.without(c, "channel_code", "id"));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("lastPage", p.last);
        out.addProperty("page_current", String.valueOf(page));
        out.addProperty("page_size", String.valueOf(size));
        out.addProperty("total", String.valueOf(p.total));
        out.addProperty("total_page", String.valueOf(Math.max(1, (p.total + size - 1) / size)));
        return out;
    }

    /** BodyOrderCreating -> TrdMent_Order; the order joins "orders", where the order list and detail find it (a new client joins product_clients). */
    static Object createOrder(Req req, String status) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject b = req.body();
        String name = req.required("user_name_cn", "请输入客户名称");
        String phone = req.required("phone", "请输入客户手机号");
        JsonObject p = requireProduct(req, req.required("product_id", "缺少产品"));
        String ps = str(p, "status");
        if (!ps.equals("appointment") && !ps.equals("invest")) throw ApiError.failed("产品为非在售状态");
        String code = str(advisor, "code");
        String userId = "";
        for (JsonObject c : req.store.table("product_clients")) {
            if (str(c, "channel_code").equals(code) && str(c, "phone").equals(phone)) userId = str(c, "user_id");
        }
        if (userId.isEmpty()) {
            userId = "U" + req.store.nextId();
            JsonObject c = new JsonObject();
            c.addProperty("channel_code", code);
            c.addProperty("user_id", userId);
            c.addProperty("user_name_cn", name);
            c.addProperty("phone", phone);
            c.addProperty("email", str(b, "email"));
            c.addProperty("investor_type", "1");
            req.store.insert("product_clients", c);
        }
        JsonObject order = new JsonObject();
        order.addProperty("advisor_id", str(advisor, "id"));
        order.addProperty("user_id", userId);
        order.addProperty("order_number", "PO" + req.store.nextId());
        order.addProperty("order_type", str(p, "product_type"));
        // a booking waits for signing; an investment waits for its contract to be handed in
        order.addProperty("order_status", status.equals("appointment") ? "appointment" : "not_commit");
        order.addProperty("order_status_desc", status.equals("appointment") ? "待签约" : "待提交");
        order.addProperty("product_id", str(p, "id"));
        order.addProperty("product_name", str(p, "name"));
        order.addProperty("finance_name", str(p, "name"));
        order.addProperty("product_status", ps);
        order.addProperty("return_rate", str(p, "return_rate"));
        order.addProperty("invest_term", str(p, "invest_term"));
        order.addProperty("commission_str", str(p, "commission_str"));
        order.addProperty("advisor_name", str(advisor, "name"));
        order.addProperty("advisor_code", code);
        order.addProperty("payment_method", "");
        order.add("file_list", new JsonArray());
        order.addProperty("investor_type", "1");
        order.addProperty("user_name_cn", name);
        order.addProperty("first_name", name.substring(0, 1));
        order.addProperty("last_name", name.substring(1));
        order.addProperty("phone", phone);
        order.addProperty("invest_amount", str(b, "invest_amount"));
        order.add("house_ids", b.has("house_ids") ? b.get("house_ids").deepCopy() : new JsonArray());
        order.addProperty("created_at", now());
        order.addProperty("jump_type", 1);
        req.store.insert("orders", order);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", str(order, "id"));
        out.addProperty("order_number", str(order, "order_number"));
        out.addProperty("order_status", status);
        out.addProperty("investor_type", "1");
        out.addProperty("is_new_order", true);
        out.addProperty("first_name", name.substring(1));
        out.addProperty("last_name", name.substring(0, 1));
        return out;
    }

    // ---------------------------------------------------------------- comments

    /** TrdComment{list, last_page} of a product, newest first. */
    static Object comments(Req req) {
        List<JsonObject> rows = req.store.where("product_comments", c -> str(c, "finance_id").equals(req.text("finance_id")));
        List<JsonObject> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        Store.Page<JsonObject> p = Store.page(newest, req.intParam("page_current", 1), req.intParam("page_size", 10));
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject c : p.items) list.add(Store.without(c, "finance_id"));
        out.add("list", list);
        out.addProperty("last_page", p.last);
        return out;
    }

    /** BodySubComment{finance_id, comments}. */
    static Object postComment(Req req) {
        JsonObject advisor = req.requireAdvisor();
        requireProduct(req, req.required("finance_id", "缺少产品"));
        String text = req.required("comments", "请输入评论内容");
        if (text.length() > 500) throw ApiError.failed("评论不能超过500字");
        JsonObject c = new JsonObject();
        c.addProperty("finance_id", req.text("finance_id"));
        c.addProperty("channelAdvisorId", str(advisor, "id"));
        c.addProperty("name", str(advisor, "name"));
        c.addProperty("headImg", str(advisor, "head_img"));
        c.addProperty("comments", text);
        c.addProperty("createdAt", now());
        req.store.insert("product_comments", c);
        return null;
    }

    // ---------------------------------------------------------------- estate

    /** HomeHotLIst{list: TrdAptatment[]} of a real-estate product, in sort_order. */
    static Object apartments(Req req) {
        JsonObject p = requireProduct(req, req.required("finance_id", "缺少产品"));
        List<JsonObject> rows = req.store.where("estate_apartments", a -> str(a, "finance_id").equals(str(p, "id")));
        rows.sort(Comparator.comparingInt(a -> num(a, "sort_order", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) list.add(a.deepCopy());
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", true);
        return out;
    }

    // ---------------------------------------------------------------- estate units

    static JsonObject estateProduct(Req req, String id) {
        JsonObject p = requireProduct(req, id);
        if (!"2".equals(str(p, "product_type"))) throw ApiError.failed("该产品不是房产产品");
        return p;
    }

    static void addDistinct(JsonArray list, String key, JsonObject value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(str(value, key))) return;
        list.add(value);
    }

    /**
     * HouseSelect of a real-estate product: its blocks; the floors of the chosen (else first) block;
     * the apartment types on the chosen (else first) floor; and that floor's units of the chosen
     * apartment type (all types when none). Unit status "1" on sale, "2" sold, "3" reserved.
     */
    static Object houseList(Req req) {
        JsonObject p = estateProduct(req, req.required("product_id", "缺少产品"));
        List<JsonObject> houses = req.store.where("estate_houses", h -> str(h, "product_id").equals(str(p, "id")));
        JsonArray blocks = new JsonArray();
        for (JsonObject h : houses) if (!contains(blocks, str(h, "block"))) blocks.add(str(h, "block"));
        String block = req.text("block");
        if (block.isEmpty() || !contains(blocks, block)) block = blocks.size() == 0 ? "" : blocks.get(0).getAsString();
        JsonArray floors = new JsonArray();
        for (JsonObject h : houses) {
            if (!str(h, "block").equals(block)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("floor_id", str(h, "floor_id"));
            f.addProperty("floor_num", str(h, "floor_num"));
            f.addProperty("url", str(h, "floor_plan"));
            addDistinct(floors, "floor_id", f);
        }
        String floor = req.text("floor_id");
        if (floor.isEmpty() && floors.size() > 0) floor = str(floors.get(0).getAsJsonObject(), "floor_id");
        String apartment = req.text("apartment_id");
        JsonArray apartments = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject h : houses) {
            if (!str(h, "block").equals(block) || !str(h, "floor_id").equals(floor)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("apartment_id", str(h, "apartment_id"));
            a.addProperty("apartment_name", str(h, "type"));
            addDistinct(apartments, "apartment_id", a);
            if (apartment.isEmpty() || apartment.equals(str(h, "apartment_id"))) {
                list.add(Store.without(h, "product_id", "block", "floor_id", "floor_num", "floor_plan", "apartment_id"));
            }
        }
        JsonObject out = estateInfo(req, p);
        out.add("block_list", blocks);
        out.addProperty("current_block", block);
        out.add("floor_list", floors);
        out.add("apartment_list", apartments);
        out.add("house_list", list);
        int onSale = 0;
        for (JsonObject h : houses) if ("1".equals(str(h, "status"))) onSale++;
        out.addProperty("can_sale_house_num", String.valueOf(onSale));
        out.addProperty("house_num", String.valueOf(houses.size()));
        return out;
    }

    /** The project fields shared by HouseSelect and FillBean. */
    static JsonObject estateInfo(Req req, JsonObject p) {
        JsonObject desc = p.has("finance_estate_desc") && p.get("finance_estate_desc").isJsonObject() ? p.getAsJsonObject("finance_estate_desc") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("id", str(p, "id"));
        out.addProperty("name", str(p, "name"));
        out.addProperty("address", str(desc, "address"));
        out.addProperty("property_type", str(desc, "property_type"));
        out.addProperty("rent_year_return_rate", str(desc, "year_rent_return_rate"));
        out.addProperty("deposit", str(p, "estate_deposit"));
        out.addProperty("currency", str(p, "currency"));
        out.addProperty("logo_url", str(p, "product_logo"));
        out.addProperty("url", str(p, "product_logo"));
        try {
            JsonObject map = JsonParser.parseString(str(p, "map_json")).getAsJsonObject();
            out.addProperty("address_lat", str(map, "address_lat"));
            out.addProperty("address_long", str(map, "address_long"));
        } catch (RuntimeException e) {
            // no location
        }
        return out;
    }

    /** FillBean: the project of finance_id (its deposit and name) for a unit typed in by hand. */
    static Object estateFillIn(Req req) {
        JsonObject p = estateProduct(req, req.required("finance_id", "缺少产品"));
        JsonObject out = estateInfo(req, p);
        out.addProperty("default_floor_plan", str(p, "product_logo"));
        return out;
    }

    /**
     * {product_id, block, floor_num, house_num}: a unit typed in by hand joins the product's units
     * (reserved for this booking); answers its id. A unit already sold or reserved is refused.
     */
    static Object createHouse(Req req) {
        req.requireAdvisor();
        JsonObject p = estateProduct(req, req.required("product_id", "缺少产品"));
        String block = req.required("block", "请输入楼栋");
        String floor = req.required("floor_num", "请输入楼层");
        String num = req.required("house_num", "请输入房间号");
        for (JsonObject h : req.store.table("estate_houses")) {
            if (str(h, "product_id").equals(str(p, "id")) && str(h, "block").equals(block)
                    && str(h, "floor_num").equals(floor) && str(h, "number").equals(num)) {
                if ("2".equals(str(h, "status"))) throw ApiError.failed("房产已售出");
                if ("3".equals(str(h, "status"))) throw ApiError.failed("房产已预定");
                h.addProperty("status", "3");
                return str(h, "id");
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("product_id", str(p, "id"));
        h.addProperty("block", block);
        h.addProperty("floor_id", "");
        h.addProperty("floor_num", floor);
        h.addProperty("number", num);
        h.addProperty("name", "人工输入");
        h.addProperty("type", "");
        h.addProperty("status", "3");
        h.addProperty("apartment_id", "");
        h.addProperty("floor_plan", "");
        h.addProperty("amount", "");
        h.addProperty("price", "");
        h.addProperty("url", "");
        req.store.insert("estate_houses", h);
        return str(h, "id");
    }

    // ---------------------------------------------------------------- funds

    static JsonObject fundOf(Req req) {
        JsonObject f = req.store.find("funds", "fund_id", req.required("fund_id", "缺少基金"));
        if (f == null) throw new ApiError(ApiError.NOT_FOUND, "基金不存在");
        return f;
    }

    /** FundDetail{detail_fund (is_add_to_shop from my shop), his_net_list newest first, his_performance_list}. */
    static Object fundDetail(Req req) {
        JsonObject advisor = req.advisor();
        JsonObject f = fundOf(req);
        JsonObject info = f.getAsJsonObject("detail_fund").deepCopy();
        JsonObject p = product(req, str(f, "fund_id"));
        info.addProperty("is_add_to_shop", advisor != null && p != null && shopEntry(req, advisor, p) != null);
        JsonArray nets = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("nets")) nets.add(e.deepCopy());
        JsonArray newest = new JsonArray();
        for (int i = nets.size() - 1; i >= 0; i--) newest.add(nets.get(i));
        JsonObject out = new JsonObject();
        out.add("detail_fund", info);
        out.add("his_net_list", newest);
        out.add("his_performance_list", f.getAsJsonArray("performances").deepCopy());
        return out;
    }

    /**
     * FundChart of chart_type 1 (performance against the first point of the period) or 2 (net values).
     * time_interval 1..5 = the last 1, 3, 6 or 12 months before the latest net, or all.
     */
    static Object fundChart(Req req) {
        JsonObject f = fundOf(req);
        JsonArray nets = f.getAsJsonArray("nets");
        int[] months = {1, 3, 6, 12, 0};
        int k = Math.max(1, Math.min(5, req.intParam("time_interval", 5))) - 1;
        List<JsonObject> period = new ArrayList<>();
        String last = str(nets.get(nets.size() - 1).getAsJsonObject(), "net_date");
        java.time.LocalDate from = months[k] == 0 ? java.time.LocalDate.MIN : java.time.LocalDate.parse(last).minusMonths(months[k]);
        for (JsonElement e : nets) {
            if (!java.time.LocalDate.parse(str(e.getAsJsonObject(), "net_date")).isBefore(from)) period.add(e.getAsJsonObject());
        }
        JsonObject out = new JsonObject();
        JsonArray netList = new JsonArray();
        JsonArray perf = new JsonArray();
        double base = period.isEmpty() ? 1 : Double.parseDouble(str(period.get(0), "net"));
        for (JsonObject n : period) {
            netList.add(n.deepCopy());
            JsonObject h = new JsonObject();
            double v = Double.parseDouble(str(n, "net")) / base - 1;
            h.addProperty("performance", Math.round(v * 10000) / 10000.0);
            h.addProperty("performance_date", str(n, "net_date"));
            perf.add(h);
        }
        out.add("chart_net_list", "1".equals(req.text("chart_type")) ? new JsonArray() : netList);
        out.add("chart_performance_list", "1".equals(req.text("chart_type")) ? perf : new JsonArray());
        return out;
    }

    static Object fundArchives(Req req) {
        JsonObject f = fundOf(req);
        JsonObject out = new JsonObject();
        out.add("archives_list", f.getAsJsonArray("archives_list").deepCopy());
        out.add("doc_list", f.getAsJsonArray("doc_list").deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- support

    static JsonObject supportOf(Req req, JsonObject advisor, String id) {
        JsonObject s = req.store.find("product_supports", "id", id);
        if (s == null || !str(s, "advisor_id").equals(str(advisor, "id"))) throw new ApiError(ApiError.NOT_FOUND, "申请不存在");
        return s;
    }

    /** {product_id, product_type, product_name, name, phone} -> Support (status "0" pending, "1" done, "2" cancelled). */
    static Object postSupport(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String name = req.required("name", "请输入联系人");
        String phone = req.required("phone", "请输入联系电话");
        if (phone.replaceAll("\\D", "").length() < 5) throw ApiError.failed("请输入正确的联系电话");
        JsonObject s = new JsonObject();
        s.addProperty("advisor_id", str(advisor, "id"));
        s.addProperty("product_id", req.text("product_id"));
        s.addProperty("product_type", req.text("product_type"));
        s.addProperty("product_name", req.text("product_name"));
        s.addProperty("name", name);
        s.addProperty("phone", phone);
        s.addProperty("status", "0");
        s.addProperty("submission_time", now());
        s.addProperty("complete_time", "");
        s.addProperty("cancel_time", "");
        req.store.insert("product_supports", s);
        return Store.without(s, "advisor_id", "product_id", "product_type");
    }

    /** SupportBean{advisor_support_list, is_last_page}: my requests of a status ("all" or none = every status), newest first. */
    static Object supportList(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String status = req.text("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store.table("product_supports")) {
            if (!str(s, "advisor_id").equals(str(advisor, "id"))) continue;
            if (!status.isEmpty() && !status.equals("all") && !status.equals(str(s, "status"))) continue;
            rows.add(0, Store.without(s, "advisor_id", "product_id", "product_type"));
        }
        return pageJson(Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 10)), "advisor_support_list");
    }

    static Object supportDetail(Req req) {
        JsonObject advisor = req.requireAdvisor();
        return Store.without(supportOf(req, advisor, req.required("id", "缺少申请")), "advisor_id", "product_id", "product_type");
    }

    /** Cancels a pending request (status "0" -> "2"). */
    static Object cancelSupport(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject s = supportOf(req, advisor, req.required("id", "缺少申请"));
        if (!"0".equals(str(s, "status"))) throw ApiError.failed("该申请已处理，无法取消");
        s.addProperty("status", "2");
        s.addProperty("cancel_time", now());
        return null;
    }

    // ---------------------------------------------------------------- institution product set-up, article product picker

    static JsonObject institute(Req req, JsonObject advisor) {
        String company = str(advisor, "company_name");
        JsonObject row = req.store.find("institute_products", "company_name", company);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("company_name", company);
            row.add("product_ids", new JsonArray());
            req.store.insert("institute_products", row);
        }
        return row;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** ArrayList<String>: the product types (PType codes) of which the institution sells at least one product. */
    static Object instituteTypes(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonArray ids = institute(req, advisor).getAsJsonArray("product_ids");
        JsonArray out = new JsonArray();
        for (JsonObject p : req.store.table("products")) {
            String type = str(p, "product_type");
            if (contains(ids, str(p, "id")) && !contains(out, type)) out.add(type);
        }
        return out;
    }

    /** SelePro{product_list_item_sel_list, sel_list, sel_count} of a product type: its products and the ids selected. */
    static Object instituteRel(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String type = req.required("tagId", "缺少产品类型");
        JsonArray ids = institute(req, advisor).getAsJsonArray("product_ids");
        JsonArray list = new JsonArray();
        JsonArray sel = new JsonArray();
        for (JsonObject p : req.store.table("products")) {
            if (!type.equals(str(p, "product_type"))) continue;
            list.add(listRow(req, advisor, p));
            if (contains(ids, str(p, "id"))) sel.add(num(p, "id", 0));
        }
        JsonObject out = new JsonObject();
        out.add("product_list_item_sel_list", list);
        out.add("sel_list", sel);
        out.addProperty("sel_count", sel.size());
        return out;
    }

    /** {tag_id: product type, product_id: [ids]}: the selection of one type replaces the former one. */
    static Object updateInstituteRel(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject b = req.body();
        String type = str(b, "tag_id");
        if (type.isEmpty()) throw ApiError.failed("缺少产品类型");
        JsonObject inst = institute(req, advisor);
        JsonArray kept = new JsonArray();
        for (JsonElement e : inst.getAsJsonArray("product_ids")) {
            JsonObject p = product(req, e.getAsString());
            if (p != null && !type.equals(str(p, "product_type"))) kept.add(e);
        }
        JsonElement chosen = b.get("product_id");
        if (chosen != null && chosen.isJsonArray()) {
            for (JsonElement e : chosen.getAsJsonArray()) {
                JsonObject p = requireProduct(req, e.getAsString());
                if (!type.equals(str(p, "product_type"))) throw ApiError.failed("产品类型不符");
                if (!contains(kept, str(p, "id"))) kept.add(str(p, "id"));
            }
        }
        inst.add("product_ids", kept);
        return "true";
    }

    /** ProsBean{product_list, is_last_page}: products of a tag matching search_param, for an article. */
    static Object selectProducts(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String tag = req.text("tag_id");
        String q = req.text("search_param");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.store.table("products")) {
            if (!hasTag(p, tag)) continue;
            if (!q.isEmpty() && !str(p, "name").contains(q) && !str(p, "management_name").contains(q)) continue;
            rows.add(listRow(req, advisor, p));
        }
        return pageJson(Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 10)), "product_list");
    }
}
