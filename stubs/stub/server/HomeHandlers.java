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
 * Endpoints of the home tab (GH1 dashboard, GH2 article/moments feed, H3/H4 article lists by tag
 * and author) and of the global search (SE1). Records come from seed-home.json: config
 * "home_index" (the dashboard's button lists, banners and company column, BeanHomeIndex),
 * "article_tags" (HomeTag: the feed's tabs), "feed_articles" (NewCircle rows: tag_ids lists the
 * tabs a row shows under, type 2 rows are moments, tag_list the interest hashtags, liked_by the
 * advisors who liked it), config "search" (hot words and result tabs) and "search_history" (per
 * advisor). Search also looks through the "products" table of the products part.
 */
final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(Router r) {
        // GH1
        r.get("/product/get/home/index", HomeHandlers::homeIndex);
        r.post("/dalmevan/track/del/unread/visitor", HomeHandlers::clearVisitorUnread);
        // GH2, H3, H4
        r.get("/product/article/tag", HomeHandlers::articleTags);
        r.get("/product/get/article/list/v3", HomeHandlers::articleList);
        r.get("/product/get/circle/list", HomeHandlers::circleList);
        r.post("/product/set/article/like", HomeHandlers::setLike);
        r.get("/product/get/article/share/status", HomeHandlers::shareStatus);
        // SE1
        r.get("/search/searchPage", HomeHandlers::searchPage);
        r.get("/search/searchTag", HomeHandlers::searchTags);
        r.get("/search/searchSuggest", HomeHandlers::searchSuggest);
        r.get("/search/searchList", HomeHandlers::searchList);
        r.get("/search/deleteHistorySearch", HomeHandlers::clearHistory);
    }

    // ---------------------------------------------------------------- home index (GH1)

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

    // ---------------------------------------------------------------- article feed (GH2, H3, H4)

    static Object articleTags(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : req.store.table("article_tags")) out.add(t.deepCopy());
        return out;
    }

    /**
     * HomeHotLIst<List<NewCircle>>: articles (type != 2) filtered by tab (tag_id; "0" or "" = all),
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
        List<JsonObject> rows = req.store.where("feed_articles", f -> num(f, "type", 1) != 2
                && inTab(f, tag) && matches(f, words) && hasInterest(f, interest)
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

    /** A HomeHotLIst page of feed rows as the advisor sees them (has_like from liked_by, newest first). */
    static JsonObject page(Req req, List<JsonObject> rows, int defSize) {
        JsonObject a = req.advisor();
        rows.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        Store.Page<JsonObject> p = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", defSize));
        JsonArray list = new JsonArray();
        for (JsonObject f : p.items) {
            JsonObject row = Store.without(f, "liked_by", "tag_ids", "needs_product");
            row.addProperty("has_like", a != null && contains(f.getAsJsonArray("liked_by"), str(a, "id")));
            row.addProperty("is_me_publish", a != null && str(a, "id").equals(str(f, "advisor_id")));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", p.last);
        out.addProperty("page_size", String.valueOf(p.items.size()));
        return out;
    }

    // ---------------------------------------------------------------- global search (SE1)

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
