// Stand-in for the app's backend server (not available): the home tab, article feed and global search endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the home tab (dashboard, article/moments feed, article lists by tag
 * and author) and of the global search. Records come from seed-home.json: config
 * "home_index" (the dashboard's button lists, banners and company column, BeanHomeIndex),
 * "article_tags" (HomeTag: the feed's tabs), "feed_articles" (NewCircle rows: tag_ids lists the
 * tabs a row shows under, type 2 rows are moments, tag_list the interest hashtags, liked_by the
 * advisors who liked it), config "search" (hot words and result tabs) and "search_history" (per
 * advisor). Search also looks through the "products" table of the products part. Also: the
 * article-share setting (advisor field share_article_with_phone), securities-account
 * invitations ("zy_invites", "zy_awards"), the advisor's own WeChat articles ("wx_pages":
 * the WeChat pages the stand-in can import, "advisor_articles") and favourite products (the
 * products part's "product_favors"). Product pages: "product_types" (the category menu), "news_tabs" and
 * "fund_news" (fund-discovery news), config "product_index" and "fund_index" (the product-type home
 * pages, keyed by app_product_type, naming rows of the products part by id). Certification: "legalizes" (the
 * advisors' real-name submissions). "share_activities": the promotions a home button opens (ShareParam).
 */
final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(Router r) {
        // home index
        r.get("/product/get/home/index", HomeHandlers::homeIndex);
        r.post("/dalmevan/track/del/unread/visitor", HomeHandlers::clearVisitorUnread);
        r.get("/product/get/shareActivityParam", HomeHandlers::shareActivity);
        // article feed
        r.get("/product/article/tag", HomeHandlers::articleTags);
        r.get("/product/get/article/list/v3", HomeHandlers::articleList);
        r.get("/product/get/circle/list", HomeHandlers::circleList);
        r.post("/product/set/article/like", HomeHandlers::setLike);
        r.get("/product/get/article/share/status", HomeHandlers::shareStatus);
        // article-share setting
        r.get("/app/advisor/get/articleShareSetInfo", HomeHandlers::articleShareSet);
        r.post("/app/advisor/update/articleShareSetInfo", HomeHandlers::updateArticleShareSet);
        // securities-account invitations
        r.get("/big_bend/app/zy/basic", HomeHandlers::zyBasic);
        r.get("/obtain/app/can/invite/zy", HomeHandlers::canInviteZy);
        r.get("/big_bend/app/zy/invite/basic", HomeHandlers::zyInviteBasic);
        r.get("/big_bend/app/zy/invite/list", HomeHandlers::zyInviteList);
        r.get("/big_bend/app/zy/award", HomeHandlers::zyAward);
        // my WeChat articles
        r.get("/product/advisor/article/teach/video", HomeHandlers::teachVideo);
        r.post("/product/get/wx/article", HomeHandlers::importWxArticle);
        r.get("/product/get/advisor/article", HomeHandlers::advisorArticle);
        r.post("/product/save/advisor/article", HomeHandlers::saveAdvisorArticle);
        r.post("/product/set/a_article/private/status", HomeHandlers::setArticlePrivate);
        r.get("/product/get/advisor/article/list", HomeHandlers::advisorArticleList);
        r.post("/product/advisor/article/del", HomeHandlers::deleteAdvisorArticle);
        // my favourite products
        r.get("/app/product/favor/list", HomeHandlers::favorProducts);
        // favourite articles (my favourites' 文章 tab, HomeArticleActivity type 0, the article page's 收藏)
        r.get("/product/get/favor/article/list", HomeHandlers::favorArticles);
        r.get("/product/check/article/list", HomeHandlers::checkArticle);
        r.get("/product/get/article/app/detail", HomeHandlers::articleDetail);
        r.post("/product/update/article/favor", HomeHandlers::updateArticleFavor);
        // category browser, fund news, product indexes
        r.get("/app/product/type/list", HomeHandlers::productTypes);
        r.get("/product/get/news/tabs", HomeHandlers::newsTabs);
        r.get("/product/get/news/list", HomeHandlers::newsList);
        r.get("/app/product/index", HomeHandlers::productIndex);
        r.get("/app/product/fund/index", HomeHandlers::fundIndex);
        // real-name certification
        r.post("/obtain/app/channel/getLegalizeByLogin", HomeHandlers::myLegalize);
        r.post("/big_bend/app/channel/addLegalize", HomeHandlers::addLegalize);
        // global search
        r.get("/search/searchPage", HomeHandlers::searchPage);
        r.get("/search/searchTag", HomeHandlers::searchTags);
        r.get("/search/searchSuggest", HomeHandlers::searchSuggest);
        r.get("/search/searchList", HomeHandlers::searchList);
        r.get("/search/deleteHistorySearch", HomeHandlers::clearHistory);
    }

    // ---------------------------------------------------------------- home index

    /**
     * BeanHomeIndex from config "home_index". A button of category 14 (the clues button) carries
     * the advisor's count of unseen visitors as its badge ("subscript"), "" when none.
     */
    static Object homeIndex(Req req) {
        JsonObject a = req.advisor();
        JsonObject out = req.store.config("home_index").deepCopy();
        int unseen = 0;
        if (a != null) {
            for (JsonObject v : req.store.where("visitors", v -> str(v, "advisor_id").equals(str(a, "id")))) {
                if (!bool(v, "is_seen")) unseen++;
            }
        }
        for (String list : new String[]{"top_button_list", "button_list"}) {
            JsonElement e = out.get(list);
            if (e == null || !e.isJsonArray()) continue;
            for (JsonElement b : e.getAsJsonArray()) {
                JsonObject button = b.getAsJsonObject();
                if (num(button, "category", 0) == 14) button.addProperty("subscript", unseen > 0 ? String.valueOf(unseen) : "");
            }
        }
        return out;
    }

    /** Marks every visitor of the advisor seen (the badge of the clues button goes away). */
    static Object clearVisitorUnread(Req req) {
        JsonObject a = req.requireAdvisor();
        for (JsonObject v : req.store.where("visitors", v -> str(v, "advisor_id").equals(str(a, "id")))) {
            v.addProperty("is_seen", true);
        }
        return true;
    }

    /** ShareParam of a promotion (a button's share_jump_id) from "share_activities": its page and share fields. */
    static Object shareActivity(Req req) {
        JsonObject s = req.store.find("share_activities", "id", req.required("id", "缺少活动id"));
        if (s == null) throw ApiError.failed("活动不存在");
        return s.deepCopy();
    }

    // ---------------------------------------------------------------- article feed

    static Object articleTags(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : req.store.table("article_tags")) out.add(t.deepCopy());
        return out;
    }

    /**
     * HomeHotLIst<List<NewCircle>>: articles and moments (type 2) filtered by tab (tag_id; "0" or "" = all),
     * words in the title or comments (param), interest hashtag (interest_tag_id) and author
     * (author_id or auth_advisor_id), newest first, paged. With an author, author_name,
     * author_head_img and author_article_count describe that author.
     */
    static Object articleList(Req req) {
        String tag = req.param("tag_id", "");
        String words = req.param("param", "").trim();
        String interest = req.param("interest_tag_id", "");
        String author = req.param("author_id", "");
        if (author.isEmpty()) author = req.param("auth_advisor_id", "");
        final String authorId = author;
        List<JsonObject> rows = req.store.where("feed_articles", f -> inTab(f, tag) && matches(f, words) && hasInterest(f, interest)
                && (authorId.isEmpty() || authorId.equals(str(f, "author_id"))));
        JsonObject out = page(req, rows, 20);
        if (!authorId.isEmpty()) {
            JsonObject first = rows.isEmpty() ? null : rows.get(0);
            out.addProperty("author_name", str(first, "advisor_name"));
            out.addProperty("author_head_img", str(first, "advisor_head_img"));
            out.addProperty("author_article_count", String.valueOf(rows.size()));
        }
        return out;
    }

    /** HomeHotLIst<List<NewCircle>>: the moments (type 2) of a tab, filtered like articleList. */
    static Object circleList(Req req) {
        String tag = req.param("tag_id", "");
        String words = req.param("param", "").trim();
        return page(req, req.store.where("feed_articles", f -> num(f, "type", 1) == 2
                && inTab(f, tag) && matches(f, words)), 20);
    }

    /** {article_id, is_like}: likes or unlikes for the advisor; answers the state now held. */
    static Object setLike(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject f = req.store.find("feed_articles", "id", req.required("article_id", "缺少文章id"));
        if (f == null) throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
        boolean like = req.boolParam("is_like", true);
        JsonArray likedBy = f.has("liked_by") && f.get("liked_by").isJsonArray() ? f.getAsJsonArray("liked_by") : new JsonArray();
        f.add("liked_by", likedBy);
        String me = str(a, "id");
        boolean had = contains(likedBy, me);
        if (like && !had) likedBy.add(me);
        if (!like && had) {
            for (int i = likedBy.size() - 1; i >= 0; i--) if (likedBy.get(i).getAsString().equals(me)) likedBy.remove(i);
        }
        f.addProperty("like_uv", likedBy.size());
        return like;
    }

    /**
     * Whether the article may be shared as it is: an article marked needs_product asks for a
     * product of the advisor's shop first (false), until it carries one (product_id).
     */
    static Object shareStatus(Req req) {
        req.requireAdvisor();
        JsonObject f = req.store.find("feed_articles", "id", req.required("article_id", "缺少文章id"));
        if (f == null) throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
        return !bool(f, "needs_product") || !str(f, "product_id").isEmpty();
    }

    static boolean inTab(JsonObject f, String tag) {
        return tag == null || tag.isEmpty() || tag.equals("0") || contains(f.getAsJsonArray("tag_ids"), tag);
    }

    static boolean hasInterest(JsonObject f, String interest) {
        if (interest == null || interest.isEmpty()) return true;
        JsonElement tags = f.get("tag_list");
        if (tags == null || !tags.isJsonArray()) return false;
        for (JsonElement t : tags.getAsJsonArray()) {
            if (interest.equals(str(t.getAsJsonObject(), "interest_tag_id"))) return true;
        }
        return false;
    }

    static boolean matches(JsonObject f, String words) {
        if (words == null || words.isEmpty()) return true;
        String w = words.toLowerCase(Locale.ROOT);
        return str(f, "title").toLowerCase(Locale.ROOT).contains(w) || str(f, "comments").toLowerCase(Locale.ROOT).contains(w);
    }

    /** A HomeHotLIst page of feed rows as the advisor sees them (has_like from liked_by, newest first, with what a share sends). */
    static JsonObject page(Req req, List<JsonObject> rows, int defSize) {
        JsonObject a = req.advisor();
        rows.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", defSize));
        JsonArray list = new JsonArray();
        for (JsonObject f : p.items) {
            JsonObject row = Store.without(f, "liked_by", "tag_ids", "needs_product");
            row.addProperty("has_like", a != null && contains(f.getAsJsonArray("liked_by"), str(a, "id")));
            row.addProperty("is_me_publish", a != null && str(a, "id").equals(str(f, "advisor_id")));
            row.add("share_info", shareInfo(f));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", p.last);
        out.addProperty("page_size", String.valueOf(p.items.size()));
        return out;
    }

    // ---------------------------------------------------------------- article-share setting

    /** ArticleShare: whether the advisor's shared articles show their phone (advisor field). */
    static Object articleShareSet(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        out.addProperty("isShareArticleWithPhone", bool(a, "share_article_with_phone"));
        return out;
    }

    /** {is_share_article_with_phone: "true"|"false"}. */
    static Object updateArticleShareSet(Req req) {
        JsonObject a = req.requireAdvisor();
        String v = req.required("is_share_article_with_phone", "缺少设置");
        if (!v.equals("true") && !v.equals("false")) throw ApiError.failed("参数错误");
        a.addProperty("share_article_with_phone", v.equals("true"));
        return "设置成功";
    }

    // ---------------------------------------------------------------- securities-account invitations

    static List<JsonObject> mine(Req req, String table, JsonObject advisor) {
        return req.store.where(table, r -> str(r, "advisor_id").equals(str(advisor, "id")));
    }

    static String sum(List<JsonObject> awards) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonObject a : awards) total = total.add(new java.math.BigDecimal(str(a, "award").isEmpty() ? "0" : str(a, "award")));
        return total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** ZyBankBean: the advisor's head image, award total ("zy_awards") and invitations ("zy_invites"). */
    static Object zyBasic(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        out.addProperty("head_img", str(a, "head_img"));
        out.addProperty("award", sum(mine(req, "zy_awards", a)));
        out.addProperty("invite_count", String.valueOf(mine(req, "zy_invites", a).size()));
        return out;
    }

    /** {can_invite, msg}: only a real-name certified advisor may invite clients to open an account. */
    static Object canInviteZy(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        boolean can = bool(a, "is_legalize");
        out.addProperty("can_invite", can);
        out.addProperty("msg", can ? "" : "完成实名认证后才能邀请客户开户");
        return out;
    }

    /** ZyBankBean: how many were invited, opened an account, took the offer. */
    static Object zyInviteBasic(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> invites = mine(req, "zy_invites", a);
        int opened = 0, received = 0;
        for (JsonObject i : invites) {
            if (bool(i, "opened")) opened++;
            if (bool(i, "received")) received++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("invite_count", String.valueOf(invites.size()));
        out.addProperty("open_account_count", String.valueOf(opened));
        out.addProperty("receive_count", String.valueOf(received));
        return out;
    }

    /** ArrayList<ZyBankBean>: the advisor's invitations, newest first. */
    static Object zyInviteList(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> invites = mine(req, "zy_invites", a);
        invites.sort((x, y) -> str(y, "invite_time").compareTo(str(x, "invite_time")));
        JsonArray out = new JsonArray();
        for (JsonObject i : invites) out.add(Store.without(i, "advisor_id", "opened", "received"));
        return out;
    }

    /** AwardBean{total_award, zy_award_vos}: the advisor's monthly awards, newest first. */
    static Object zyAward(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> awards = mine(req, "zy_awards", a);
        awards.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
        JsonArray list = new JsonArray();
        for (JsonObject w : awards) list.add(Store.without(w, "advisor_id"));
        JsonObject out = new JsonObject();
        out.addProperty("total_award", sum(awards));
        out.add("zy_award_vos", list);
        return out;
    }

    // ---------------------------------------------------------------- my WeChat articles

    /** The teaching video's address (config "wx_article".teach_video, relative to the stand-in). */
    static Object teachVideo(Req req) {
        return req.store.baseUrl() + str(req.store.config("wx_article"), "teach_video");
    }

    /**
     * ArticleItem of a WeChat official-account article link {url}. The stand-in cannot fetch
     * WeChat: the pages it knows are the "wx_pages" records (url, title, content, head_img).
     */
    static Object importWxArticle(Req req) {
        req.requireAdvisor();
        String url = req.required("url", "请输入文章链接");
        if (!url.contains("mp.weixin.qq.com")) throw ApiError.failed("请输入正确的微信公众号文章地址");
        JsonObject page = req.store.find("wx_pages", "url", url);
        if (page == null) throw ApiError.failed("文章解析失败，请检查链接");
        JsonObject out = new JsonObject();
        for (String f : new String[]{"title", "content", "head_img"}) out.addProperty(f, str(page, f));
        out.addProperty("comments", "");
        out.add("article_products", new JsonArray());
        return out;
    }

    static JsonObject myArticle(Req req, JsonObject advisor, String id) {
        JsonObject a = req.store.find("advisor_articles", "id", id);
        if (a == null || !str(a, "advisor_id").equals(str(advisor, "id"))) throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
        return a;
    }

    /** ArticleItem of one of the advisor's own articles (id), its products as the lists show them. */
    static Object advisorArticle(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject a = myArticle(req, advisor, req.required("id", "缺少文章id"));
        JsonObject out = Store.without(a, "advisor_id", "article_products", "visits", "url");
        out.addProperty("private_status", bool(a, "is_private"));
        JsonArray products = new JsonArray();
        ProductHandlers.ensureSeeded(req.store);
        JsonElement ids = a.get("article_products");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject p = req.store.find("products", "id", str(e.getAsJsonObject(), "id"));
                if (p != null) products.add(ProductHandlers.listRow(req, advisor, p));
            }
        }
        out.add("article_products", products);
        return out;
    }

    /**
     * {id?, title, content, comments, head_img, article_products[{id, product_type}]}: a new
     * article of the advisor, or a change of one of theirs (id). Answers the ArticleItem with its id.
     */
    static Object saveAdvisorArticle(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String title = req.required("title", "请填写标题");
        String comments = req.text("comments");
        if (!comments.isEmpty() && comments.length() < 5) throw ApiError.failed("字数不能少于5个字");
        String id = req.text("id");
        JsonObject a = id.isEmpty() ? new JsonObject() : myArticle(req, advisor, id);
        a.addProperty("advisor_id", str(advisor, "id"));
        a.addProperty("title", title);
        a.addProperty("comments", comments);
        a.addProperty("content", req.text("content"));
        if (!req.text("head_img").isEmpty()) a.addProperty("head_img", req.text("head_img"));
        JsonElement products = req.body().get("article_products");
        a.add("article_products", products != null && products.isJsonArray() ? products.deepCopy() : new JsonArray());
        if (id.isEmpty()) {
            a.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            a.addProperty("visit_count", 0);
            a.addProperty("share_visit_count", 0);
            req.store.insert("advisor_articles", a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", str(a, "id"));
        out.addProperty("title", title);
        out.addProperty("comments", comments);
        out.addProperty("head_img", str(a, "head_img"));
        out.addProperty("private_status", bool(a, "is_private"));
        // What the share sheet sends (an empty share_desc is filled in by the app).
        JsonObject share = new JsonObject();
        share.addProperty("share_url", req.store.baseUrl() + "h5/article?id=" + str(a, "id"));
        share.addProperty("share_title", title);
        share.addProperty("share_desc", comments);
        share.addProperty("share_head_img", str(a, "head_img"));
        share.addProperty("share_type", "web");
        out.add("share_info", share);
        return out;
    }

    /** {id (or article_id), is_private}: whether the shared article hides the advisor's contact. */
    static Object setArticlePrivate(Req req) {
        JsonObject advisor = req.requireAdvisor();
        String id = req.text("id").isEmpty() ? req.text("article_id") : req.text("id");
        if (id.isEmpty()) throw ApiError.failed("缺少文章id");
        JsonObject a = myArticle(req, advisor, id);
        a.addProperty("is_private", req.boolParam("is_private", false));
        return true;
    }

    /** HomeHotLIst<List<WxArticleItem>>: the advisor's own articles, newest first, paged. */
    static Object advisorArticleList(Req req) {
        JsonObject advisor = req.requireAdvisor();
        List<JsonObject> rows = req.store.where("advisor_articles", a -> str(a, "advisor_id").equals(str(advisor, "id")));
        rows.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20));
        JsonArray list = new JsonArray();
        for (JsonObject a : p.items) {
            JsonObject row = Store.without(a, "content", "article_products", "is_private");
            row.addProperty("created_at_str", str(a, "created_at").length() >= 10 ? str(a, "created_at").substring(5, 10) : "");
            row.addProperty("is_me_publish", true);
            row.addProperty("is_active", true);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", p.last);
        return out;
    }

    /** {article_id}: deletes one of the advisor's own articles. */
    static Object deleteAdvisorArticle(Req req) {
        JsonObject advisor = req.requireAdvisor();
        JsonObject a = myArticle(req, advisor, req.required("article_id", "缺少文章id"));
        req.store.table("advisor_articles").remove(a);
        return "删除成功";
    }

    // ---------------------------------------------------------------- my favourite products

    /**
     * HomeHotLIst<List<TradiongListBean>>: the products the advisor favoured (the products
     * part's "product_favors", newest first), as the product lists show them, paged.
     */
    static Object favorProducts(Req req) {
        JsonObject a = req.requireAdvisor();
        ProductHandlers.ensureSeeded(req.store); // the products part's table
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> favors = req.store.where("product_favors", f -> str(f, "advisor_id").equals(str(a, "id")));
        for (int i = favors.size() - 1; i >= 0; i--) {
            JsonObject p = req.store.find("products", "id", str(favors.get(i), "product_id"));
            if (p == null) continue;
            JsonObject row = ProductHandlers.listRow(req, a, p);
            row.addProperty("is_favor", true);
            rows.add(row);
        }
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20));
        return ProductHandlers.pageJson(p, "list");
    }

    // ---------------------------------------------------------------- my favourite articles

    static JsonObject feedArticle(Req req, String id) {
        JsonObject f = req.store.find("feed_articles", "id", id);
        if (f == null) throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
        return f;
    }

    static boolean favoured(Req req, JsonObject advisor, String articleId) {
        return !req.store.where("article_favors", r -> str(r, "advisor_id").equals(str(advisor, "id"))
                && str(r, "article_id").equals(articleId)).isEmpty();
    }

    /**
     * HomeHotLIst<List<HomeCircle>>: the feed articles the advisor favoured ("article_favors":
     * advisor_id, article_id, created_at), latest favourite first, paged.
     */
    static Object favorArticles(Req req) {
        JsonObject a = req.requireAdvisor();
        List<JsonObject> favors = req.store.where("article_favors", r -> str(r, "advisor_id").equals(str(a, "id")));
        favors.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fav : favors) {
            JsonObject f = req.store.find("feed_articles", "id", str(fav, "article_id"));
            if (f == null) continue;
            JsonObject row = Store.without(f, "liked_by", "tag_ids", "needs_product", "tag_list");
            row.addProperty("type", String.valueOf(num(f, "type", 1)));
            row.addProperty("is_favor", "1");
            row.addProperty("is_me_publish", String.valueOf(str(a, "id").equals(str(f, "advisor_id"))));
            row.add("share_info", shareInfo(f));
            rows.add(row);
        }
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 10));
        JsonObject out = new JsonObject();
        out.add("list", p.json());
        out.addProperty("is_last_page", p.last);
        out.addProperty("page_size", String.valueOf(p.items.size()));
        return out;
    }

    /** What the share sheet sends for a feed article: its title, comments, head image and page. */
    static JsonObject shareInfo(JsonObject f) {
        JsonObject share = new JsonObject();
        share.addProperty("share_title", str(f, "title"));
        share.addProperty("share_desc", str(f, "comments"));
        share.addProperty("share_head_img", str(f, "head_img"));
        share.addProperty("share_url", str(f, "jump_web_url"));
        share.addProperty("share_type", "web");
        return share;
    }

    /** Whether a favourite article may be shared as it is (articleId): as shareStatus. */
    static Object checkArticle(Req req) {
        req.requireAdvisor();
        JsonObject f = feedArticle(req, req.required("articleId", "缺少文章id"));
        return !bool(f, "needs_product") || !str(f, "product_id").isEmpty();
    }

    /** CircleData of an article page: whether it is favoured, whether it is in my shop, who shared it. */
    static Object articleDetail(Req req) {
        JsonObject a = req.requireAdvisor();
        String id = str(feedArticle(req, req.required("article_id", "缺少文章id")), "id");
        JsonObject out = new JsonObject();
        out.addProperty("is_favor", favoured(req, a, id) ? 1 : 0);
        out.addProperty("is_exist_shop", req.store.where("shop_moments", m -> str(m, "advisor_id").equals(str(a, "id"))
                && str(m, "article_id").equals(id)).isEmpty() ? 0 : 1);
        out.add("forward_info", new JsonArray());
        return out;
    }

    /** {article_id, is_favor}: favours or unfavours the article for the advisor. */
    static Object updateArticleFavor(Req req) {
        JsonObject a = req.requireAdvisor();
        String id = str(feedArticle(req, req.required("article_id", "缺少文章id")), "id");
        boolean favor = req.boolParam("is_favor", true);
        req.store.table("article_favors").removeIf(r -> str(r, "advisor_id").equals(str(a, "id")) && str(r, "article_id").equals(id));
        if (favor) {
            JsonObject row = new JsonObject();
            row.addProperty("advisor_id", str(a, "id"));
            row.addProperty("article_id", id);
            row.addProperty("created_at", ProductHandlers.now());
            req.store.insert("article_favors", row);
        }
        return favor ? "收藏成功" : "已取消收藏";
    }

    // ---------------------------------------------------------------- category browser, fund news, product indexes

    /** ListBean<BeanProType>: the category menu of "product_types" (each type with its groups and buttons). */
    static Object productTypes(Req req) {
        req.requireAdvisor();
        return listOf(req.store.table("product_types"));
    }

    /** ListBean<BasicNameValue>: the tabs of the fund-discovery news ("news_tabs"; value is the tab's key and label). */
    static Object newsTabs(Req req) {
        req.requireAdvisor();
        return listOf(req.store.table("news_tabs"));
    }

    /**
     * HomeHotLIst<List<FundFindProListArticle>>: the "fund_news" of one tab, newest first, grouped
     * by product in the order of each product's newest article; the groups are paged.
     */
    static Object newsList(Req req) {
        req.requireAdvisor();
        String tab = req.required("tab", "缺少页签");
        List<JsonObject> rows = req.store.where("fund_news", n -> tab.equals(str(n, "tab")));
        rows.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject n : rows) {
            JsonObject g = groups.computeIfAbsent(str(n, "product_id"), k -> {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"product_id", "product_base_id", "product_type", "product_name"}) o.add(f, n.get(f));
                o.add("list", new JsonArray());
                return o;
            });
            g.getAsJsonArray("list").add(Store.without(n, "tab", "product_id", "product_base_id", "product_type", "product_name"));
        }
        Store.Page<JsonObject> p = Store.page(new ArrayList<>(groups.values()), req.intParam("page_num", 1), req.intParam("page_size", 20));
        return ProductHandlers.pageJson(p, "list");
    }

    /**
     * BeanProductIndex of an app_product_type (config "product_index"): banners, query buttons,
     * titles, and hot_product as product rows of the products part (hot_product_ids).
     */
    static Object productIndex(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject page = typePage(req, "product_index");
        JsonObject out = Store.without(page, "hot_product_ids");
        out.add("hot_product", productRows(req, a, page.getAsJsonArray("hot_product_ids")));
        return out;
    }

    /**
     * BaseHomeFundData of an app_product_type (config "fund_index"): buttons, account openings,
     * selected funds, and fund_op_vos whose tabs list product rows of the products part (fund_item_ids).
     */
    static Object fundIndex(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = typePage(req, "fund_index").deepCopy();
        JsonElement ops = out.get("fund_op_vos");
        if (ops != null && ops.isJsonArray()) {
            for (JsonElement op : ops.getAsJsonArray()) {
                JsonElement tabs = op.getAsJsonObject().get("item_vo_list");
                if (tabs == null || !tabs.isJsonArray()) continue;
                for (JsonElement t : tabs.getAsJsonArray()) {
                    JsonObject tab = t.getAsJsonObject();
                    tab.add("fund_item_list", productRows(req, a, tab.getAsJsonArray("fund_item_ids")));
                    tab.remove("fund_item_ids");
                }
            }
        }
        return out;
    }

    static JsonObject typePage(Req req, String config) {
        String type = req.required("app_product_type", "缺少产品类型");
        JsonElement page = req.store.config(config).get(type);
        if (page == null || !page.isJsonObject()) throw ApiError.failed("暂无该类产品");
        return page.getAsJsonObject();
    }

    static JsonArray productRows(Req req, JsonObject advisor, JsonArray ids) {
        ProductHandlers.ensureSeeded(req.store); // the products part's table
        JsonArray rows = new JsonArray();
        if (ids == null) return rows;
        for (JsonElement id : ids) {
            JsonObject p = req.store.find("products", "id", id.getAsString());
            if (p != null) rows.add(ProductHandlers.listRow(req, advisor, p));
        }
        return rows;
    }

    static JsonObject listOf(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", true);
        return out;
    }

    // ---------------------------------------------------------------- real-name certification

    static final String[] LEGALIZE_FIELDS = {"legalize_type", "name", "province", "city", "profession", "industry_years",
            "card_number", "card_front_url", "card_back_url", "passport_number", "passport_url"};

    /**
     * MyLegalize: the advisor's submission ("legalizes"), or a blank one (status "0" 待完善, ID card)
     * when none was made yet; status "1" in review, "2" certified, "3" refused.
     */
    static Object myLegalize(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject l = req.store.find("legalizes", "advisor_id", str(a, "id"));
        if (l != null) return l.deepCopy();
        JsonObject out = new JsonObject();
        out.addProperty("advisor_id", str(a, "id"));
        out.addProperty("status", "0");
        out.addProperty("legalize_type", 1);
        for (String f : new String[]{"name", "province", "city", "profession", "industry_years"}) out.addProperty(f, "");
        out.add("favor_asset_type", new JsonArray());
        return out;
    }

    /**
     * BodyAddLegalize: stores the submission (one per advisor) for review (status "1"); the ID card
     * asks for both sides, the passport for its picture. The advisor's legalize_status follows.
     */
    static Object addLegalize(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject b = req.body();
        if (str(b, "name").isEmpty()) throw ApiError.failed("请输入姓名");
        if (str(b, "city").isEmpty()) throw ApiError.failed("请选择所在地区");
        if ("2".equals(str(b, "legalize_type"))) {
            if (str(b, "passport_url").isEmpty()) throw ApiError.failed("请上传护照");
        } else if (str(b, "card_front_url").isEmpty() || str(b, "card_back_url").isEmpty()) {
            throw ApiError.failed("请上传身份证正反面");
        }
        JsonObject l = req.store.find("legalizes", "advisor_id", str(a, "id"));
        boolean isNew = l == null;
        if (isNew) {
            l = new JsonObject();
            l.addProperty("advisor_id", str(a, "id"));
        }
        for (String f : LEGALIZE_FIELDS) l.addProperty(f, str(b, f));
        l.addProperty("legalize_type", num(b, "legalize_type", 1));
        JsonArray favor = new JsonArray();
        JsonElement types = b.get("favor_asset_type");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) if (!t.isJsonNull() && !t.getAsString().isEmpty()) favor.add(t.getAsString());
        }
        l.add("favor_asset_type", favor);
        l.addProperty("status", "1");
        if (isNew) req.store.insert("legalizes", l);
        a.addProperty("legalize_status", "1");
        return "提交成功";
    }

    // ---------------------------------------------------------------- global search

    /** SearchBean: the advisor's last searches (newest first) and the hot words of config "search". */
    static Object searchPage(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonArray history = new JsonArray();
        List<JsonObject> mine = req.store.where("search_history", h -> str(h, "advisor_id").equals(str(a, "id")));
        for (int i = mine.size() - 1; i >= 0 && history.size() < 10; i--) {
            JsonObject h = new JsonObject();
            h.addProperty("id", str(mine.get(i), "id"));
            h.addProperty("search_term", str(mine.get(i), "search_term"));
            history.add(h);
        }
        JsonObject out = new JsonObject();
        out.add("history_search_list", history);
        JsonElement hot = req.store.config("search").get("hot_search_list");
        out.add("hot_search_list", hot == null ? new JsonArray() : hot.deepCopy());
        return out;
    }

    /** SearchTagList: the result tabs of config "search" (tag_id "0" = all kinds). */
    static Object searchTags(Req req) {
        JsonObject out = new JsonObject();
        JsonArray tabs = new JsonArray();
        for (JsonElement t : tabs(req)) {
            JsonObject tab = new JsonObject();
            tab.addProperty("tag_id", str(t.getAsJsonObject(), "tag_id"));
            tab.addProperty("tag_name", str(t.getAsJsonObject(), "tab_name"));
            tabs.add(tab);
        }
        out.add("search_tag_list", tabs);
        return out;
    }

    /** SuggestBean: titles of products and articles holding the term (at most 10). */
    static Object searchSuggest(Req req) {
        String term = req.param("search_term", "").trim();
        ProductHandlers.ensureSeeded(req.store); // the products part's table
        JsonArray out = new JsonArray();
        if (!term.isEmpty()) {
            for (JsonObject p : req.store.table("products")) {
                if (out.size() < 10 && str(p, "name").contains(term) && !contains(out, str(p, "name"))) out.add(str(p, "name"));
            }
            for (JsonObject f : req.store.table("feed_articles")) {
                if (out.size() < 10 && str(f, "title").contains(term) && !contains(out, str(f, "title"))) out.add(str(f, "title"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("suggest_list", out);
        return o;
    }

    /**
     * SearchList: every tab of config "search" (the app sorts them by "sort" and reads each one's
     * list), products (name or institution) and articles (title) holding the term, the other kinds
     * empty; tag_id other than "0" fills only that tab. The term joins the advisor's history.
     */
    static Object searchList(Req req) {
        JsonObject a = req.requireAdvisor();
        String term = req.required("search_term", "请输入搜索内容").trim();
        if (term.isEmpty()) throw ApiError.failed("请输入搜索内容");
        String tagId = req.param("tag_id", "0");
        ProductHandlers.ensureSeeded(req.store); // the products part's table
        req.store.table("search_history").removeIf(h -> str(h, "advisor_id").equals(str(a, "id")) && str(h, "search_term").equals(term));
        JsonObject h = new JsonObject();
        h.addProperty("advisor_id", str(a, "id"));
        h.addProperty("search_term", term);
        req.store.insert("search_history", h);

        JsonObject out = new JsonObject();
        for (JsonElement t : tabs(req)) {
            JsonObject def = t.getAsJsonObject();
            String field = str(def, "field");
            JsonArray items = new JsonArray();
            if (tagId.equals("0") || tagId.equals(str(def, "tag_id"))) {
                if (field.equals("product_tab")) {
                    for (JsonObject p : req.store.table("products")) {
                        if (str(p, "name").contains(term) || str(p, "management_name").contains(term)) items.add(productItem(p));
                    }
                } else if (field.equals("article_tab")) {
                    for (JsonObject f : req.store.table("feed_articles")) {
                        if (num(f, "type", 1) != 2 && str(f, "title").contains(term)) items.add(articleItem(f));
                    }
                }
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("tab_name", str(def, "tab_name"));
            tab.addProperty("tag_id", str(def, "tag_id"));
            tab.addProperty("sort", num(def, "sort", 0));
            tab.add(str(def, "list"), items);
            out.add(field, tab);
        }
        return out;
    }

    static Object clearHistory(Req req) {
        JsonObject a = req.requireAdvisor();
        req.store.table("search_history").removeIf(h -> str(h, "advisor_id").equals(str(a, "id")));
        return true;
    }

    static JsonArray tabs(Req req) {
        JsonElement e = req.store.config("search").get("tabs");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject productItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", str(p, "id"));
        o.addProperty("product_name", str(p, "name"));
        o.addProperty("product_type", str(p, "product_type"));
        o.addProperty("return_rate", str(p, "return_rate"));
        o.addProperty("invest_term", str(p, "invest_term"));
        o.addProperty("minimum_invest_amount", str(p, "minimum_invest_amount"));
        o.addProperty("short_tag_name", str(p, "short_tag_name"));
        o.addProperty("latest_net", str(p, "latest_net"));
        o.addProperty("jump_type", num(p, "jump_type", 1));
        return o;
    }

    static JsonObject articleItem(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("article_id", str(f, "id"));
        o.addProperty("title", str(f, "title"));
        o.addProperty("head_img", str(f, "head_img"));
        o.addProperty("comments", str(f, "comments"));
        o.addProperty("jump_web_url", str(f, "jump_web_url"));
        return o;
    }

    static boolean contains(JsonArray a, String value) {
        if (a == null) return false;
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }
}
