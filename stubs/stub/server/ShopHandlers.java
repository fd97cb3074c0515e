// Stand-in for the app's backend server (not available): the shop tab (my shop, studio, business card) and the Me tab.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the shop tab (dashboard, studio, product library picker, remove, moments,
 * business card) and the Me tab (ranking and icons, profile, password, banks, earnings,
 * statements, posters, service manager, invite picture, insurance commission table).
 *
 * Records (seed-shop.json, joined to seed.json's tables by Store): "cards" (one business card per
 * advisor_id: CardIndex fields with card_tag_list / card_work_list / card_honor_list /
 * card_show_list; made from the advisor record when absent), "shop_moments" (CircleShopBean rows of
 * an advisor_id), "advisor_rankings" (RankingBean of an advisor_id), "banks" (BankList rows of an
 * advisor_id, one per currency), "profits" (earnings: advisor_id, date, type, amount, payed),
 * "statements" (advisor_id, bd_advisor_id of the channel's manager, currencies, statement_status
 * 1 to confirm / 2 to settle / 3 overdue / 4 settled), "service_managers" (BdDetail of an
 * advisor_id), "carousels" (ListCarousel pictures of a type; 9 is the account-opening invite),
 * "insurance_commissions" (CommissionListBean rows of a product_id); config "shop": product_type_of (the product library's product_type -> the shop's
 * ProType code), my_icons {icon_list, org_icon_list}, posters (poster images).
 * The shop's products are the product part's "shop_products" rows (advisor_id, base_id, product_id,
 * product_type) over its "products" table; a row with is_main true is a main business product.
 */
final class ShopHandlers {
    private ShopHandlers() {
    }

    static void register(Router r) {
        // shop tab (share statistics and experience VIP are served by CluesHandlers)
        r.get("/advisor/card/index", ShopHandlers::cardIndex);
        r.get("/advisor/card/summary", ShopHandlers::cardSummary);
        r.get("/product/get/onlineShow", ShopHandlers::onlineShow);
        r.get("/product/get/iTrade/selectedOverview", ShopHandlers::selectedOverview);
        // studio
        r.get("/product/get/iTrade/selectedMain", ShopHandlers::selectedMain);
        r.get("/product/get/selectedList", ShopHandlers::selectedList);
        r.get("/product/get/advisor/moment/list", ShopHandlers::momentList);
        r.any("/advisor/delete/moment", ShopHandlers::deleteMoment);
        // product library and removal (add/del of ordinary products: ProductHandlers)
        r.get("/product/get/subtypes/by/advisor", ShopHandlers::subtypes);
        r.get("/product/get/advisor/management/list", ShopHandlers::managements);
        r.get("/product/search/iTrade/listForSelect", ShopHandlers::listForSelect);
        r.get("/product/search/iTrade/list", ShopHandlers::listMine);
        r.post("/product/advisor/add/MainProduct", ShopHandlers::addMain);
        r.post("/product/advisor/del/Mainproduct", ShopHandlers::deleteMain);
        // moments
        r.post("/advisor/add/moment", ShopHandlers::addMoment);
        // business card
        r.post("/advisor/card/add/tag", ShopHandlers::addTag);
        r.post("/advisor/card/del/tag", ShopHandlers::deleteTag);
        r.post("/advisor/card/edit/extra", ShopHandlers::editExtra);
        r.post("/advisor/card/add/work", ShopHandlers::addWork);
        r.post("/advisor/card/del/work", ShopHandlers::deleteWork);
        r.post("/advisor/card/add/honor", ShopHandlers::addHonor);
        r.post("/advisor/card/del/honor", ShopHandlers::deleteHonor);
        r.post("/advisor/card/edit/common", ShopHandlers::editCommon);
        // Me tab
        r.get("/get/advisor/mydetail", ShopHandlers::myDetail);
        r.get("/app/advisor/get/configuration_myIcon", ShopHandlers::myIcons);
        // profile, password
        r.post("/big_bend/app/channel/modify_info", ShopHandlers::modifyInfo);
        r.post("/update/advisor/code", ShopHandlers::updateQrCode);
        r.post("/big_bend/app/channel/upPassword", ShopHandlers::updatePassword);
        // banks
        r.get("/advisor/app/channel/bank", ShopHandlers::banks);
        r.get("/advisor/get/bankDetail", ShopHandlers::bankDetail);
        r.post("/big_bend/app/channel/addOrUpChannelAdvisorBank", ShopHandlers::saveBank);
        // posters with my name
        r.get("/get/advisor/poster/list", ShopHandlers::posters);
        // statements and the receiving account
        r.get("/big_bend/channel/get/statementList/v3", ShopHandlers::myStatements);
        r.get("/big_bend/channel/get/statementBdChannelList", ShopHandlers::channelStatements);
        r.get("/big_bend/channel/update/isStatement", ShopHandlers::statementHint);
        r.get("/advisor/get/bankDetail/v3", ShopHandlers::statementBanks);
        r.get("/advisor/get/statement/bank", ShopHandlers::statementBank);
        r.post("/big_bend/channel/confirm/statement/v3", ShopHandlers::confirmStatement);
        // my service manager
        r.post("/obtain/app/channel/getAdvisorBdDetail", ShopHandlers::serviceManager);
        // earnings by month and product type
        r.get("/app/advisor/profit/info", ShopHandlers::profitInfo);
        r.get("/app/advisor/profit/info/all", ShopHandlers::profitInfo);
        r.get("/app/advisor/profit/detail", ShopHandlers::profitDetail);
        r.get("/app/advisor/profit/detail/all", ShopHandlers::profitDetail);
        r.get("/app/advisor/profit/detail/present", ShopHandlers::profitPresent);
        r.get("/app/advisor/profit/collect", ShopHandlers::profitCollect);
        // my invitations: the channels the advisor brought in
        r.get("/big_bend/app/channel/advisor/invite/list", ShopHandlers::inviteList);
        // invite customers to open an account: the invite page's picture
        r.post("/app/common/carousel_list", ShopHandlers::carousels);
        // insurance commission table
        r.get("/app/product/insurance/sublineName/list", ShopHandlers::sublineNames);
        r.get("/app/product/insurance/commission/list", ShopHandlers::insuranceCommissions);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---------------------------------------------------------------- shop products

    /** The shop's ProType code of a library product ("" when the shop has no section for it). */
    static String shopType(Req req, JsonObject p) {
        JsonObject map = req.store.config("shop").getAsJsonObject("product_type_of");
        String t = str(p, "product_type");
        return map != null && map.has(t) ? str(map, t) : "";
    }

    /** The library's products, each once (by id). */
    static List<JsonObject> products(Req req) {
        ProductHandlers.ensureSeeded(req.store); // the product part loads its seed on first use
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject p : req.store.table("products")) byId.putIfAbsent(str(p, "id"), p);
        return new ArrayList<>(byId.values());
    }

    static JsonObject product(Req req, String id) {
        for (JsonObject p : products(req)) if (str(p, "id").equals(id) || str(p, "base_id").equals(id)) return p;
        return null;
    }

    static boolean onSale(JsonObject p) {
        return "invest".equals(str(p, "status")) || "appointment".equals(str(p, "status"));
    }

    /** The advisor's shop row of a product, or null. */
    static JsonObject shopRow(Req req, JsonObject advisor, JsonObject p) {
        for (JsonObject row : req.store.table("shop_products")) {
            if (str(row, "advisor_id").equals(str(advisor, "id")) && str(row, "base_id").equals(str(p, "base_id"))) return row;
        }
        return null;
    }

    /** The advisor's shop products, in the order added; main ones only when mainOnly. */
    static List<JsonObject> shopProducts(Req req, JsonObject advisor, boolean mainOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : req.store.table("shop_products")) {
            if (!str(row, "advisor_id").equals(str(advisor, "id")) || (mainOnly && !bool(row, "is_main"))) continue;
            JsonObject p = product(req, str(row, "base_id"));
            if (p != null && !out.contains(p)) out.add(p);
        }
        return out;
    }

    /** A product as the shop shows it (ProductItem). */
    static JsonObject item(Req req, JsonObject advisor, JsonObject p) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"management_logo", "management_name", "minimum_invest_amount", "return_rate",
                "invest_term", "product_logo", "short_tag_name"}) {
            if (p.has(f)) out.add(f, p.get(f).deepCopy());
        }
        out.addProperty("id", str(p, "base_id"));
        out.addProperty("product_id", str(p, "id"));
        out.addProperty("product_name", str(p, "name"));
        out.addProperty("product_type", shopType(req, p));
        out.addProperty("jump_type", num(p, "jump_type", 1));
        out.addProperty("product_detail_url_domain", req.store.baseUrl());
        JsonObject row = advisor == null ? null : shopRow(req, advisor, p);
        out.addProperty("is_selected", row != null && (!req.boolParam("is_main_product", false) || bool(row, "is_main")));
        JsonArray features = new JsonArray();
        for (String f : str(p, "feature").split("[,，]")) if (!f.trim().isEmpty()) features.add(f.trim());
        out.add("feature_list", features);
        return out;
    }

    static JsonArray items(Req req, JsonObject advisor, List<JsonObject> products, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) if (type == null || type.equals(shopType(req, p))) out.add(item(req, advisor, p));
        return out;
    }

    /** ShopProBean: main business plus one list per shop type. */
    static Object selectedOverview(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> all = shopProducts(req, a, false);
        JsonObject out = new JsonObject();
        out.addProperty("product_detail_url_domain", req.store.baseUrl());
        out.add("main_list", items(req, a, shopProducts(req, a, true), null));
        out.add("found_list", items(req, a, all, "1"));
        out.add("estate_list", items(req, a, all, "2"));
        out.add("insurance_list", items(req, a, all, "3"));
        out.add("immigrant_list", items(req, a, all, "4"));
        out.add("public_fund_list", items(req, a, all, "8"));
        return out;
    }

    /** LineBean{has_shop}: true asks the app to offer opening the shop (the advisor has none yet). */
    static Object onlineShow(Req req) {
        JsonObject a = req.requireAdvisor();
        boolean open = bool(a, "has_shop") || req.store.find("shops", "advisor_id", str(a, "id")) != null
                || !shopProducts(req, a, false).isEmpty();
        JsonObject out = new JsonObject();
        out.addProperty("has_shop", !open);
        return out;
    }

    static Object selectedMain(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        out.add("main_list", items(req, a, shopProducts(req, a, true), null));
        return out;
    }

    static JsonObject page(Req req, List<JsonElement> rows, int defSize) {
        Store.Page<JsonElement> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", defSize));
        JsonObject out = new JsonObject();
        out.add("list", p.json());
        out.addProperty("is_last_page", p.last);
        out.addProperty("isLastPage", p.last);
        out.addProperty("total", p.total);
        out.addProperty("page_size", String.valueOf(req.intParam("page_size", defSize)));
        out.addProperty("product_detail_url_domain", req.store.baseUrl());
        return out;
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    /** ListBean<ProductItem>: every product of my shop, paged. */
    static Object selectedList(Req req) {
        JsonObject a = req.requireAdvisor();
        return page(req, list(items(req, a, shopProducts(req, a, false), null)), 10);
    }

    /** The products matching the picker's filters: type, sub-type (short tag), institution, team. */
    static List<JsonObject> filtered(Req req, List<JsonObject> from) {
        String type = req.text("product_type");
        String sub = req.text("product_sub_type");
        String mgmt = req.text("management_id");
        List<JsonObject> out = new ArrayList<>();
        if (req.boolParam("is_team_product", false)) return out; // no team products are kept
        for (JsonObject p : from) {
            if (!type.isEmpty() && !type.equals(shopType(req, p))) continue;
            if (!sub.isEmpty() && !sub.equals(str(p, "short_tag_name"))) continue;
            if (!mgmt.isEmpty() && !mgmt.equals(String.valueOf(managementId(p)))) continue;
            out.add(p);
        }
        return out;
    }

    /** HomeHotLIst<ProductItem>: products on sale that can be added (not yet in the shop / not yet main). */
    static Object listForSelect(Req req) {
        JsonObject a = req.requireAdvisor();
        boolean main = req.boolParam("is_main_product", false);
        String q = req.text("search_param");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : filtered(req, products(req))) {
            if (!onSale(p) || shopType(req, p).isEmpty()) continue;
            JsonObject row = shopRow(req, a, p);
            if (main ? row != null && bool(row, "is_main") : row != null) continue;
            if (!q.isEmpty() && !str(p, "name").contains(q)) continue;
            rows.add(p);
        }
        return page(req, list(items(req, a, rows, null)), 20);
    }

    /** HomeHotLIst<ProductItem>: the products of my shop (main ones when is_main_product). */
    static Object listMine(Req req) {
        JsonObject a = req.requireAdvisor();
        String q = req.text("search_param");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : filtered(req, shopProducts(req, a, req.boolParam("is_main_product", false)))) {
            if (q.isEmpty() || str(p, "name").contains(q)) rows.add(p);
        }
        return page(req, list(items(req, a, rows, null)), 20);
    }

    static int managementId(JsonObject p) {
        String digits = str(p, "management_id").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** FilterData: the sub-types (short tags) of the type's products, the brand tag when any brand exists. */
    static Object subtypes(Req req) {
        JsonObject out = new JsonObject();
        JsonArray subs = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<JsonObject> ps = filtered(req, products(req));
        for (JsonObject p : ps) {
            String s = str(p, "short_tag_name");
            if (s.isEmpty() || seen.contains(s)) continue;
            seen.add(s);
            JsonObject f = new JsonObject();
            f.addProperty("sub_type_key", s);
            f.addProperty("sub_type_desc", s);
            subs.add(f);
        }
        out.add("product_sub_type_vos", subs);
        out.addProperty("is_show_management_tag", !ps.isEmpty());
        out.addProperty("is_show_team_product_tag", false);
        return out;
    }

    /** ListObject<FFCompany>: the institutions behind the type's products. */
    static Object managements(Req req) {
        JsonArray vos = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject p : filtered(req, products(req))) {
            int id = managementId(p);
            if (seen.contains(id)) continue;
            seen.add(id);
            JsonObject c = new JsonObject();
            c.addProperty("management_id", id);
            c.addProperty("management_name", str(p, "management_name"));
            c.addProperty("logo", str(p, "management_logo"));
            vos.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("management_vos", vos);
        return out;
    }

    static List<JsonObject> chosen(Req req) {
        JsonElement ids = req.body().get("product_ids");
        List<JsonObject> out = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
        else if (ids != null && ids.isJsonPrimitive()) for (String s : ids.getAsString().split(",")) names.add(s.trim());
        for (String id : names) {
            if (id.isEmpty()) continue;
            JsonObject p = product(req, id);
            if (p == null) throw new ApiError(ApiError.NOT_FOUND, "产品不存在");
            out.add(p);
        }
        if (out.isEmpty()) throw ApiError.failed("请选择产品");
        return out;
    }

    static JsonObject result(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("result", text);
        return out;
    }

    /** Result: the products become main business (and join the shop when not in it yet). */
    static Object addMain(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> ps = chosen(req);
        for (JsonObject p : ps) if (!onSale(p)) return result("产品为非在售状态，无法设为主营业务");
        for (JsonObject p : ps) {
            JsonObject row = shopRow(req, a, p);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("advisor_id", str(a, "id"));
                row.addProperty("base_id", str(p, "base_id"));
                row.addProperty("product_id", str(p, "id"));
                row.addProperty("product_type", str(p, "product_type"));
                row.addProperty("cmn_float", "");
                row.addProperty("created_at", now());
                req.store.insert("shop_products", row);
            }
            row.addProperty("is_main", true);
        }
        return result("true");
    }

    /** Result: the products stay in the shop but leave the main business. */
    static Object deleteMain(Req req) {
        JsonObject a = req.requireAdvisor();
        for (JsonObject p : chosen(req)) {
            JsonObject row = shopRow(req, a, p);
            if (row != null) row.addProperty("is_main", false);
        }
        return result("true");
    }

    // ---------------------------------------------------------------- moments

    static Object momentList(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonElement> rows = new ArrayList<>();
        List<JsonObject> mine = req.store.where("shop_moments", m -> str(m, "advisor_id").equals(str(a, "id")));
        for (int i = mine.size() - 1; i >= 0; i--) rows.add(Store.without(mine.get(i), "advisor_id")); // newest first
        JsonObject out = page(req, rows, 10);
        out.addProperty("author_name", str(a, "name"));
        out.addProperty("author_head_img", str(a, "head_img"));
        return out;
    }

    static Object deleteMoment(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject m = req.store.find("shop_moments", "id", req.required("id", "缺少动态"));
        if (m == null || !str(m, "advisor_id").equals(str(a, "id"))) throw new ApiError(ApiError.NOT_FOUND, "动态不存在");
        req.store.delete("shop_moments", str(m, "id"));
        return null;
    }

    /** {type, describes, img_list | article_id}: a moment of images with text, or an article shared to the shop. */
    static Object addMoment(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject body = req.body();
        JsonObject m = new JsonObject();
        m.addProperty("advisor_id", str(a, "id"));
        m.addProperty("advisor_name", str(a, "name"));
        m.addProperty("advisor_head_img", str(a, "head_img"));
        m.addProperty("describes", req.text("describes"));
        String articleId = req.text("article_id");
        if (!articleId.isEmpty()) {
            JsonObject art = req.store.find("articles", "id", articleId);
            if (art == null) throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
            m.addProperty("type", 1);
            m.addProperty("article_id", articleId);
            m.addProperty("title", str(art, "title"));
            m.addProperty("head_img", str(art, "head_img"));
            m.addProperty("jump_web_url", str(art, "jump_web_url"));
        } else {
            JsonArray imgs = new JsonArray();
            JsonElement e = body.get("img_list");
            if (e != null && e.isJsonArray()) imgs = e.getAsJsonArray().deepCopy();
            else if (e != null && e.isJsonPrimitive()) for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
            if (imgs.size() == 0 && req.text("describes").isEmpty()) throw ApiError.failed("请输入内容或选择图片");
            m.addProperty("type", num(body, "type", 2));
            m.add("img_list", imgs);
            m.add("small_pic_urls", imgs.deepCopy());
        }
        String at = now();
        m.addProperty("created_at", at);
        m.addProperty("created_at_str", at.substring(5, 10));
        req.store.insert("shop_moments", m);
        return null;
    }

    // ---------------------------------------------------------------- business card

    /** The advisor's card (made from the advisor record on first use). */
    static JsonObject card(Req req, JsonObject a) {
        JsonObject c = req.store.find("cards", "advisor_id", str(a, "id"));
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("advisor_id", str(a, "id"));
        c.addProperty("name", str(a, "name"));
        c.addProperty("avatar", str(a, "head_img"));
        c.addProperty("area_code", str(a, "country_code").isEmpty() ? "+86" : str(a, "country_code"));
        c.addProperty("phone", str(a, "phone_without_country_code"));
        c.addProperty("email", str(a, "email"));
        c.addProperty("company", str(a, "company_name"));
        c.addProperty("position", str(a, "class_name"));
        c.addProperty("address", "");
        c.addProperty("name_english", "");
        c.addProperty("wx_account", "");
        c.addProperty("wx_qr_code", str(a, "wx_qr_code"));
        c.addProperty("facebook_account", "");
        c.addProperty("remark", str(a, "introduction"));
        c.addProperty("gender", "0");
        for (String f : new String[]{"is_show_company", "is_show_position", "is_show_phone", "is_show_email", "is_show_address"}) {
            c.addProperty(f, true);
        }
        c.add("card_tag_list", new JsonArray());
        c.add("card_work_list", new JsonArray());
        c.add("card_honor_list", new JsonArray());
        JsonArray shows = new JsonArray();
        String[] names = {"个人简介", "工作经历", "荣誉奖项"};
        for (int i = 0; i < names.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", String.valueOf(i + 1));
            s.addProperty("name", names[i]);
            s.addProperty("is_show", true);
            shows.add(s);
        }
        c.add("card_show_list", shows);
        return req.store.insert("cards", c);
    }

    /** The card of advisor_id when given (a visitor's view), else the signed-in advisor's. */
    static Object cardIndex(Req req) {
        JsonObject a = req.requireAdvisor();
        String id = req.text("advisor_id");
        JsonObject owner = id.isEmpty() ? a : req.store.find("advisors", "id", id);
        if (owner == null) throw new ApiError(ApiError.NOT_FOUND, "名片不存在");
        return card(req, owner).deepCopy();
    }

    /** CardUserSimple with the latest articles as news_list (NewsList{head_img, content}). */
    static Object cardSummary(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        JsonObject out = new JsonObject();
        for (String f : new String[]{"name", "name_english", "phone", "area_code", "avatar", "company", "position", "email", "address"}) {
            if (c.has(f)) out.add(f, c.get(f).deepCopy());
        }
        JsonArray news = new JsonArray();
        for (JsonObject art : req.store.table("articles")) {
            if (news.size() >= 3) break;
            JsonObject n = new JsonObject();
            n.addProperty("head_img", str(art, "head_img"));
            n.addProperty("content", str(art, "title"));
            news.add(n);
        }
        out.add("news_list", news);
        return out;
    }

    static JsonArray cardList(JsonObject card, String field) {
        JsonElement e = card.get(field);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            card.add(field, e);
        }
        return e.getAsJsonArray();
    }

    static boolean removeFrom(JsonArray list, String idField, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), idField).equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    static Object addTag(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        String name = req.required("tag_name", "请输入标签");
        JsonArray tags = cardList(c, "card_tag_list");
        for (JsonElement t : tags) if (str(t.getAsJsonObject(), "tag_name").equals(name)) throw ApiError.failed("标签已存在");
        JsonObject t = new JsonObject();
        t.addProperty("tag_id", req.store.nextId());
        t.addProperty("tag_name", name);
        t.addProperty("likes", "0");
        tags.add(t);
        return null;
    }

    static Object deleteTag(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        if (!removeFrom(cardList(c, "card_tag_list"), "tag_id", req.required("tag_id", "缺少标签"))) {
            throw new ApiError(ApiError.NOT_FOUND, "标签不存在");
        }
        return null;
    }

    /** {remark, show_ids}: the card's remark and which sections it shows (show_ids: the sections, each with is_show, or the shown ids). */
    static Object editExtra(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        JsonObject body = req.body();
        if (body.has("remark")) c.addProperty("remark", req.text("remark"));
        JsonElement ids = body.get("show_ids");
        if (ids != null && !ids.isJsonNull()) {
            List<String> shown = new ArrayList<>();
            // the app sends its whole card_show_list ({id, name, is_show} each); plain ids are taken too
            if (ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> {
                if (!e.isJsonObject()) shown.add(e.getAsString());
                else if (bool(e.getAsJsonObject(), "is_show")) shown.add(str(e.getAsJsonObject(), "id"));
            });
            else for (String s : ids.getAsString().split(",")) shown.add(s.trim());
            for (JsonElement s : cardList(c, "card_show_list")) {
                JsonObject o = s.getAsJsonObject();
                o.addProperty("is_show", shown.contains(str(o, "id")));
            }
        }
        return null;
    }

    /** A work (work_id given: changed, else added). */
    static Object addWork(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        String company = req.required("company_name", "请输入公司名称");
        JsonArray list = cardList(c, "card_work_list");
        String id = req.text("work_id");
        JsonObject w = null;
        for (JsonElement e : list) if (!id.isEmpty() && str(e.getAsJsonObject(), "work_id").equals(id)) w = e.getAsJsonObject();
        if (w == null) {
            w = new JsonObject();
            w.addProperty("work_id", req.store.nextId());
            list.add(w);
        }
        w.addProperty("company_name", company);
        w.addProperty("position", req.text("position"));
        w.addProperty("entry_time", req.text("entry_time"));
        w.addProperty("departure_time", req.text("departure_time"));
        return null;
    }

    static Object deleteWork(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        if (!removeFrom(cardList(c, "card_work_list"), "work_id", req.required("work_id", "缺少工作经历"))) {
            throw new ApiError(ApiError.NOT_FOUND, "工作经历不存在");
        }
        return null;
    }

    static Object addHonor(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        String name = req.required("honor_name", "请输入荣誉名称");
        JsonArray list = cardList(c, "card_honor_list");
        String id = req.text("honor_id");
        JsonObject h = null;
        for (JsonElement e : list) if (!id.isEmpty() && str(e.getAsJsonObject(), "honor_id").equals(id)) h = e.getAsJsonObject();
        if (h == null) {
            h = new JsonObject();
            h.addProperty("honor_id", req.store.nextId());
            list.add(h);
        }
        h.addProperty("honor_name", name);
        h.addProperty("honor_time", req.text("honor_time"));
        return null;
    }

    static Object deleteHonor(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        if (!removeFrom(cardList(c, "card_honor_list"), "honor_id", req.required("honor_id", "缺少荣誉"))) {
            throw new ApiError(ApiError.NOT_FOUND, "荣誉不存在");
        }
        return null;
    }

    /** The card's basic info; the name may not be blank. */
    static Object editCommon(Req req) {
        JsonObject c = card(req, req.requireAdvisor());
        JsonObject body = req.body();
        if (body.has("name") && req.text("name").isEmpty()) throw ApiError.failed("请输入姓名");
        for (String f : new String[]{"avatar", "name", "name_english", "gender", "area_code", "phone", "company",
                "position", "email", "wx_account", "facebook_account", "address"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) c.addProperty(f, req.text(f));
        }
        return null;
    }

    // ---------------------------------------------------------------- Me tab

    /** RankingBean of the advisor (zeros when none is kept). */
    static Object myDetail(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject r = req.store.find("advisor_rankings", "advisor_id", str(a, "id"));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"advisor_kill_sort", "advisor_sort", "crm_cusotom_sort", "hard_work_sort"}) {
            out.addProperty(f, r == null || str(r, f).isEmpty() ? "0" : str(r, f));
        }
        out.addProperty("crm_number", String.valueOf(CluesHandlers.mine(req, "clue_people").stream().filter(p -> bool(p, "in_crm")).count()));
        out.addProperty("id", str(a, "id"));
        out.addProperty("islegalize", bool(a, "is_legalize"));
        return out;
    }

    /** IconList: the Me tab's service icons; the organisation icons only for advisors who manage a team. */
    static Object myIcons(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject icons = req.store.config("shop").getAsJsonObject("my_icons");
        JsonObject out = new JsonObject();
        out.add("icon_list", icons != null && icons.has("icon_list") ? icons.get("icon_list").deepCopy() : new JsonArray());
        out.add("org_icon_list", icons != null && icons.has("org_icon_list") && num(a, "has_team_manage", 0) == 1
                ? icons.get("org_icon_list").deepCopy() : new JsonArray());
        return out;
    }

    /** ModifyVo {head_img, email, introduction}: "true". */
    static Object modifyInfo(Req req) {
        JsonObject a = req.requireAdvisor();
        String email = req.text("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.failed("邮箱格式不正确");
        if (req.param("email") != null) a.addProperty("email", email);
        if (req.param("introduction") != null) a.addProperty("introduction", req.text("introduction"));
        if (!req.text("head_img").isEmpty()) a.addProperty("head_img", req.text("head_img"));
        return "true";
    }

    static Object updateQrCode(Req req) {
        JsonObject a = req.requireAdvisor();
        a.addProperty("wx_qr_code", req.required("img_url", "请上传二维码"));
        return "true";
    }

    /** PasswordVo: the old password must match, the new one have 6-20 characters and be confirmed. */
    static Object updatePassword(Req req) {
        JsonObject a = req.requireAdvisor();
        String old = req.required("old_password", "请输入旧密码");
        String pw = req.required("new_password", "请输入新密码");
        String confirm = req.required("confirm_password", "请输入确认密码");
        if (!old.equals(str(a, "password"))) throw ApiError.failed("旧密码错误");
        if (!pw.equals(confirm)) throw ApiError.failed("两次输入的密码不一致");
        if (pw.length() < 6 || pw.length() > 20) throw ApiError.failed("密码长度为6-20位");
        a.addProperty("password", pw);
        return "true";
    }

    // ---------------------------------------------------------------- banks

    static List<JsonObject> banksOf(Req req, JsonObject a) {
        return req.store.where("banks", b -> str(b, "advisor_id").equals(str(a, "id")));
    }

    static Object banks(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject b : banksOf(req, req.requireAdvisor())) out.add(Store.without(b, "advisor_id"));
        return out;
    }

    static Object bankDetail(Req req) {
        String currency = req.required("currency", "缺少币种");
        for (JsonObject b : banksOf(req, req.requireAdvisor())) {
            if (str(b, "currency").equals(currency)) return Store.without(b, "advisor_id");
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("currency", currency);
        return empty;
    }

    /** One account per currency: changed when the advisor has one in that currency, else added. */
    static Object saveBank(Req req) {
        JsonObject a = req.requireAdvisor();
        String currency = req.required("currency", "请选择币种");
        if (!List.of("USD", "CNY", "EUR", "HKD").contains(currency)) throw ApiError.failed("不支持的币种");
        String[] fields = {"name", "bank_name", "account_number", "sub_bank_name", "bank_address", "address", "swift_code"};
        for (String f : new String[]{"name", "bank_name", "account_number"}) req.required(f, "请补全信息!");
        JsonObject b = null;
        for (JsonObject x : banksOf(req, a)) if (str(x, "currency").equals(currency)) b = x;
        if (b == null) {
            b = new JsonObject();
            b.addProperty("advisor_id", str(a, "id"));
            b.addProperty("currency", currency);
            req.store.insert("banks", b);
        }
        for (String f : fields) b.addProperty(f, req.text(f));
        return "true";
    }

    // ---------------------------------------------------------------- posters

    /** Post: the marketing posters (config shop.posters) with the advisor's name, phone and WeChat QR code. */
    static Object posters(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        out.addProperty("name", str(a, "name"));
        out.addProperty("phone", str(a, "phone"));
        out.addProperty("wx_qrcode", str(a, "wx_qr_code"));
        JsonElement list = req.store.config("shop").get("posters");
        out.add("img_list", list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
        return out;
    }

    // ---------------------------------------------------------------- earnings

    /** "yyyy-M" / "yyyy-MM" / "yyyy-MM-dd" as "yyyy-MM" ("" when unreadable). */
    static String month(String text) {
        String[] p = text.trim().split("-");
        try {
            return p.length < 2 ? "" : String.format(Locale.ROOT, "%04d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The advisor's earnings ("profits": advisor_id, date, type, amount, payed…), of one month when month is given. */
    static List<JsonObject> profits(Req req, String month) {
        JsonObject a = req.requireAdvisor();
        if (req.param("month") != null && month.isEmpty()) throw ApiError.failed("月份格式不正确");
        return req.store.where("profits", p -> str(p, "advisor_id").equals(str(a, "id"))
                && (month.isEmpty() || month(str(p, "date")).equals(month)));
    }

    static double amount(JsonObject p) {
        try {
            return Double.parseDouble(str(p, "amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** ProDetailBean: the month's (or every month's) total, paid and unpaid, and per product type its sum and share. */
    static Object profitInfo(Req req) {
        List<JsonObject> rows = profits(req, month(req.text("month")));
        Map<String, Double> byType = new LinkedHashMap<>();
        double total = 0, payed = 0;
        for (JsonObject p : rows) {
            total += amount(p);
            if (bool(p, "payed")) payed += amount(p);
            byType.merge(str(p, "type"), amount(p), Double::sum);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Double> e : byType.entrySet()) {
            JsonObject i = new JsonObject();
            i.addProperty("name", e.getKey());
            i.addProperty("number", money(e.getValue()));
            i.addProperty("rate", money(total == 0 ? 0 : e.getValue() * 100 / total));
            data.add(i);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", money(total));
        out.addProperty("payed_total", money(payed));
        out.addProperty("nopay_total", money(total - payed));
        out.add("data", data);
        return out;
    }

    static JsonObject detail(JsonObject p) {
        JsonObject d = Store.without(p, "advisor_id", "date");
        d.addProperty("month", month(str(p, "date")));
        return d;
    }

    /** ProInfoBean: the paid (payed=1) or unpaid (payed=0) earnings of the month (or of every month), with both totals. */
    static Object profitDetail(Req req) {
        String payed = req.required("payed", "缺少发放状态");
        if (!payed.equals("1") && !payed.equals("0")) throw ApiError.failed("发放状态不正确");
        double paid = 0, unpaid = 0;
        JsonArray data = new JsonArray();
        for (JsonObject p : profits(req, month(req.text("month")))) {
            if (bool(p, "payed")) paid += amount(p);
            else unpaid += amount(p);
            if (bool(p, "payed") == payed.equals("1")) data.add(detail(p));
        }
        JsonObject out = new JsonObject();
        out.addProperty("payed_total", money(paid));
        out.addProperty("nopay_total", money(unpaid));
        out.add("data", data);
        return out;
    }

    /** List<ProDetail>: this month's earnings. */
    static Object profitPresent(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject p : profits(req, month(now()))) out.add(detail(p));
        return out;
    }

    /** List<Collect>: the earnings summed per month ({month: "5", total}), grouped by year, newest first. */
    static Object profitCollect(Req req) {
        Map<String, Map<Integer, Double>> years = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject p : profits(req, "")) {
            String m = month(str(p, "date"));
            if (m.isEmpty()) continue;
            years.computeIfAbsent(m.substring(0, 4), y -> new java.util.TreeMap<>(java.util.Comparator.reverseOrder()))
                    .merge(Integer.parseInt(m.substring(5)), amount(p), Double::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<Integer, Double>> y : years.entrySet()) {
            JsonArray months = new JsonArray();
            for (Map.Entry<Integer, Double> m : y.getValue().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("month", String.valueOf(m.getKey()));
                o.addProperty("total", money(m.getValue()));
                months.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", y.getKey());
            o.add("data", months);
            out.add(o);
        }
        return out;
    }

    /**
     * MyInvite: the advisor's channels ("channels" of the clues part) as MyList rows, by sales
     * (sale_amount_sort 1 up, -1 down) or latest sale (recent_sale_date_sort), paged; the channel
     * rewards are the "profits" rows naming a channel_id (this month's and all).
     */
    static Object inviteList(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> rows = new ArrayList<>();
        double month = 0, total = 0;
        String thisMonth = month(now());
        for (JsonObject c : req.store.where("channels", c -> str(c, "advisor_id").equals(str(a, "id")))) {
            double reward = 0;
            for (JsonObject p : profits(req, "")) {
                if (!str(p, "channel_id").equals(str(c, "channel_id"))) continue;
                reward += amount(p);
                if (month(str(p, "date")).equals(thisMonth)) month += amount(p);
            }
            total += reward;
            JsonObject o = new JsonObject();
            o.addProperty("admin_id", str(c, "channel_id"));
            o.addProperty("name", str(c, "linkman").isEmpty() ? str(c, "channel_name") : str(c, "linkman"));
            o.addProperty("phone", str(c, "boss_phone"));
            o.addProperty("role", str(c, "role_type"));
            o.addProperty("is_legalize", bool(c, "is_legalize"));
            o.addProperty("create_at", str(c, "channel_created_at"));
            o.addProperty("build_order_amount", money(amount(c, "total_build_order_amount")));
            o.addProperty("last_order_date", str(c, "latest_order_invest_suc_at"));
            o.addProperty("my_reward", money(reward));
            rows.add(o);
        }
        int bySale = req.intParam("sale_amount_sort", 0);
        int byDate = req.intParam("recent_sale_date_sort", 0);
        rows.sort((x, y) -> {
            int c = bySale * Double.compare(amount(x, "build_order_amount"), amount(y, "build_order_amount"));
            return c != 0 ? c : byDate * str(x, "last_order_date").compareTo(str(y, "last_order_date"));
        });
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 30));
        JsonObject out = new JsonObject();
        out.add("list", p.json());
        out.addProperty("is_last_page", p.last);
        out.addProperty("month_channel_reward", money(month));
        out.addProperty("total_channel_reward", money(total));
        return out;
    }

    static double amount(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- service manager

    /** BdDetail: the service manager ("service_managers" row of the advisor_id) looking after the advisor. */
    static Object serviceManager(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject bd = req.store.find("service_managers", "advisor_id", str(a, "id"));
        if (bd == null) throw new ApiError(ApiError.NOT_FOUND, "暂无服务经理");
        return bd.deepCopy();
    }

    // ---------------------------------------------------------------- statements

    /** HomeHotLIst<StatementBean>: the advisor's own statements, newest first, with the hint flag is_statement. */
    static Object myStatements(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonElement> rows = new ArrayList<>();
        List<JsonObject> mine = req.store.where("statements", st -> str(st, "advisor_id").equals(str(a, "id")));
        for (int i = mine.size() - 1; i >= 0; i--) rows.add(mine.get(i).deepCopy());
        JsonObject out = page(req, rows, 10);
        out.addProperty("is_statement", num(a, "is_statement", 0));
        return out;
    }

    /** The statements of the channels whose business developer is the advisor; param 0 all, 1 to confirm, 2 to settle, 3 overdue. */
    static Object channelStatements(Req req) {
        JsonObject a = req.requireAdvisor();
        int tab = req.intParam("param", 0);
        if (tab < 0 || tab > 3) throw ApiError.failed("筛选条件不正确");
        List<JsonObject> theirs = req.store.where("statements", st -> str(st, "bd_advisor_id").equals(str(a, "id")));
        int[] counts = new int[4];
        List<JsonElement> rows = new ArrayList<>();
        for (int i = theirs.size() - 1; i >= 0; i--) {
            int status = num(theirs.get(i), "statement_status", 0);
            if (status >= 1 && status <= 3) counts[status]++;
            if (tab == 0 || status == tab) rows.add(theirs.get(i).deepCopy());
        }
        JsonObject out = page(req, rows, 10);
        out.addProperty("to_be_confirmed_num", counts[1]);
        out.addProperty("to_be_settled_num", counts[2]);
        out.addProperty("overdue_num", counts[3]);
        return out;
    }

    /** Whether the advisor has seen (1) or asks again for (0) the statement hint. */
    static Object statementHint(Req req) {
        JsonObject a = req.requireAdvisor();
        int v = req.intParam("is_statement", -1);
        if (v != 0 && v != 1) throw ApiError.failed("参数错误");
        a.addProperty("is_statement", v);
        return null;
    }

    static JsonObject statement(Req req, JsonObject a) {
        JsonObject st = req.store.find("statements", "id", req.required("statement_id", "缺少对账单"));
        if (st == null || !(str(st, "advisor_id").equals(str(a, "id")) || str(st, "bd_advisor_id").equals(str(a, "id")))) {
            throw new ApiError(ApiError.NOT_FOUND, "对账单不存在");
        }
        return st;
    }

    static List<String> currencies(JsonObject st) {
        List<String> out = new ArrayList<>();
        JsonElement c = st.get("currencies");
        if (c != null && c.isJsonArray()) c.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** BankList of the currency: the advisor's account (has_info) or an empty one to fill in. */
    static JsonObject bankOf(Req req, JsonObject a, String currency) {
        for (JsonObject b : banksOf(req, a)) {
            if (str(b, "currency").equals(currency)) {
                JsonObject out = Store.without(b, "advisor_id");
                out.addProperty("has_info", true);
                return out;
            }
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("currency", currency);
        empty.addProperty("has_info", false);
        return empty;
    }

    /** ArrayList<BankList>: one receiving account per currency of the statement. */
    static Object statementBanks(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonArray out = new JsonArray();
        for (String c : currencies(statement(req, a))) out.add(bankOf(req, a, c));
        return out;
    }

    static Object statementBank(Req req) {
        JsonObject a = req.requireAdvisor();
        statement(req, a);
        return bankOf(req, a, req.required("currency", "缺少币种"));
    }

    /** A statement to confirm (status 1) whose every currency has an account goes to settlement (status 2). */
    static Object confirmStatement(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject st = statement(req, a);
        if (num(st, "statement_status", 0) != 1) throw ApiError.failed("该对账单无需确认");
        for (String c : currencies(st)) if (!bool(bankOf(req, a, c), "has_info")) throw ApiError.failed("请补全收款账户信息");
        st.addProperty("statement_status", 2);
        st.addProperty("confirm_at", now());
        return null;
    }

    // ---------------------------------------------------------------- carousel, insurance commission table

    /** List<ListCarousel>: the first `size` pictures of the carousel `type` (9: the account-opening invite). */
    static Object carousels(Req req) {
        req.requireAdvisor();
        String type = req.required("type", "缺少类型");
        int size = req.intParam("size", 10);
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store.table("carousels")) {
            if (out.size() < size && str(c, "type").equals(type)) out.add(c.deepCopy());
        }
        return out;
    }

    static List<JsonObject> commissionRows(Req req) {
        String id = req.required("product_id", "缺少产品");
        return req.store.where("insurance_commissions", c -> str(c, "product_id").equals(id));
    }

    /** ArrayList<String>: the "all" entry, then the product's contribution periods, each once. */
    static Object sublineNames(Req req) {
        req.requireAdvisor();
        JsonArray out = new JsonArray();
        out.add("全部供款期");
        for (JsonObject c : commissionRows(req)) {
            if (!out.contains(c.get("contributionPeriod"))) out.add(c.get("contributionPeriod"));
        }
        return out;
    }

    /** List<CommissionListBean>: the product's fee rows matching each given filter ("非年缴": any but annual). */
    static Object insuranceCommissions(Req req) {
        req.requireAdvisor();
        String period = req.text("contribution_period");
        String currency = req.text("currency");
        String pay = req.text("pay_method");
        JsonArray out = new JsonArray();
        for (JsonObject c : commissionRows(req)) {
            if (!period.isEmpty() && !period.equals(str(c, "contributionPeriod"))) continue;
            if (!currency.isEmpty() && !currency.equals(str(c, "currency"))) continue;
            if (pay.equals("非年缴") ? str(c, "payMethod").equals("年缴") : !pay.isEmpty() && !pay.equals(str(c, "payMethod"))) continue;
            out.add(Store.without(c, "product_id"));
        }
        return out;
    }
}
