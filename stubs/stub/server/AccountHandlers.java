// Stand-in for the app's backend server (not available): the start, sign-in, onboarding and tab-shell endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Endpoints of the launch (domain bootstrap, start-up ad, version check, CMS config), sign-in
 * (password, SMS code, registration, logout, advisor profile), first-login onboarding (city, interest
 * tags, one-click shop, first article) and the tab shell (unread counts, notice read, push id).
 *
 * Accounts live in the "advisors" table; phones arrive as "+86 13800000001" (area code, space,
 * number) and are matched on area code + number. SMS CODE RULE: no SMS is sent; the code accepted
 * for a phone is the last six digits of its number (13800000001 -> "000001", left-padded with 0 when
 * shorter), once check_pic_send_sms has sent it to that phone. A wrong or unsent code answers msg
 * "验证码无效" (the text the app looks for).
 * Signing in opens a session: the answer's mx_token / mx_secret come back on every request as the
 * headers mx_token / mx_secret and identify the advisor (Req.advisor()).
 */
final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(Router r) {
        // launch, domain bootstrap, version check
        r.get("/domain/get/project/url", AccountHandlers::projectUrl);
        r.get("/app/start/up", AccountHandlers::startUp);
        r.get("/app/common/version/check", AccountHandlers::versionCheck);
        r.get("/app/common/cms_content/info", AccountHandlers::cmsContent);
        // sign-in, registration, login token, profile sync
        r.post("/app/common/check_pic_send_sms", AccountHandlers::sendSms);
        r.get("/app/channel/check_exist", AccountHandlers::checkExist);
        r.get("/app/common/check_sms", AccountHandlers::checkSms);
        r.post("/big_bend/app/channel/reset_password", AccountHandlers::resetPassword);
        r.post("/app/channel/advisorLoginByPwd", AccountHandlers::loginByPassword);
        r.post("/app/channel/advisorLoginByVerify", AccountHandlers::loginByVerify);
        r.post("/app/channel/addChannelApply", AccountHandlers::registerAdvisor);
        r.any("/advisor/update/hasJoinStatus", AccountHandlers::joinStatus);
        r.get("/app/channel/getAdvisorByLogin", AccountHandlers::advisorByLogin);
        r.any("/obtain/app/channel/advisor_info", AccountHandlers::advisorInfo);
        r.post("/big_bend/app/channel/financialdiscover/send/advisor/notice", AccountHandlers::advisorNotice);
        r.post("/passport/advisor/logout", AccountHandlers::logout);
        // onboarding
        r.any("/update/advisor/city", AccountHandlers::updateCity);
        r.get("/product/get/advisor/preference/tag", AccountHandlers::preferenceTags);
        r.post("/update/advisor/Profile", AccountHandlers::updateProfile);
        r.get("/product/get/createShop", AccountHandlers::createShop);
        r.get("/product/get/advisor/articleList", AccountHandlers::advisorArticles);
        // tab shell
        r.get("/product/get/unRead/num", AccountHandlers::unreadCounts);
        r.any("/dalmevan/track/del/unread/visitor", AccountHandlers::clearVisitorUnread);
        r.post("/dalmevan/track/saveOrUpdate", AccountHandlers::saveTrack);
        r.post("/app/notice/read", AccountHandlers::readNotice);
        r.post("/app/common/register_pushId", AccountHandlers::registerPushId);
    }

    // ---------------------------------------------------------------- launch

    /** The API host for a project: the real service hands out its gateway, the stand-in its own address. */
    static Object projectUrl(Req req) {
        String project = req.required("project_name", "缺少项目名");
        JsonElement known = req.store.config("domain").get("projects");
        if (known != null && known.isJsonArray() && !contains(known.getAsJsonArray(), project)) {
            throw ApiError.failed("项目不存在: " + project);
        }
        return req.store.baseUrl();
    }

    /** The splash ad (StartInfo): config "start_up"; an empty pic_url means no ad. */
    static Object startUp(Req req) {
        return req.store.config("start_up").deepCopy();
    }

    /** VersionUpdate: a newer version is offered when config "version".app_version_num > curr_ver_num. */
    static Object versionCheck(Req req) {
        String platform = req.required("platform", "缺少平台");
        if (!platform.equals("android") && !platform.equals("ios")) throw ApiError.failed("不支持的平台");
        int current = req.intParam("curr_ver_num", 0);
        JsonObject v = req.store.config("version");
        int latest = num(v, "app_version_num", 0);
        boolean newer = latest > current;
        JsonObject out = new JsonObject();
        out.addProperty("app_version", str(v, "app_version"));
        out.addProperty("app_version_num", String.valueOf(latest));
        out.addProperty("download_url", str(v, "download_url"));
        out.addProperty("summary", str(v, "summary"));
        out.addProperty("is_has_new_version", newer);
        // A forced update only applies below the lowest version still served.
        out.addProperty("is_must_update", newer && current < num(v, "min_version_num", 0));
        return out;
    }

    /** A CMS entry (TerritoryPhoneBean: content_key, content...) from config "cms". */
    static Object cmsContent(Req req) {
        String key = req.required("content_key", "缺少内容键");
        JsonElement e = req.store.config("cms").get(key);
        if (e == null || !e.isJsonObject()) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        JsonObject out = e.getAsJsonObject().deepCopy();
        out.addProperty("content_key", key);
        return out;
    }

    // ---------------------------------------------------------------- sign-in

    /** "+86 13800000001" -> {"+86", "13800000001"}; a bare number is taken as +86. */
    static String[] splitPhone(String phone) {
        String p = phone == null ? "" : phone.trim();
        String cc = "+86", number = p;
        String[] parts = p.split("\\s+");
        if (parts.length >= 2) {
            cc = parts[0].startsWith("+") ? parts[0] : "+" + parts[0];
            number = parts[parts.length - 1];
        }
        number = number.replaceAll("\\D", "");
        if (number.length() < 5 || number.length() > 15) throw ApiError.failed("请输入正确的手机号");
        return new String[]{cc, number};
    }

    /** The SMS code the stand-in accepts for a number: its last six digits. */
    static String smsCodeFor(String number) {
        String padded = "000000" + number;
        return padded.substring(padded.length() - 6);
    }

    static JsonObject advisorByPhone(Store s, String phone) {
        String[] p = splitPhone(phone);
        for (JsonObject a : s.table("advisors")) {
            if (p[1].equals(str(a, "phone_without_country_code")) && p[0].equals(str(a, "country_code"))) return a;
        }
        return null;
    }

    static void checkCode(Req req, String phone, String code) {
        String[] p = splitPhone(phone);
        boolean sent = req.store.find("sms_sent", "phone", p[0] + " " + p[1]) != null;
        if (!sent || code.isEmpty() || !code.equals(smsCodeFor(p[1]))) throw ApiError.failed("验证码无效");
    }

    /**
     * Sends (records) an SMS code for the phone; answers "true". A request that names a picture
     * (data_id, pic_capatcha) must carry the code drawn on that picture (send_pic), else "图片验证码错误".
     */
    static Object sendSms(Req req) {
        String phone = req.required("phone", "请输入手机号");
        String[] p = splitPhone(phone);
        if (!req.text("data_id").isEmpty() || !req.text("pic_capatcha").isEmpty()) {
            JsonObject pic = req.store.find("captchas", "id", req.text("data_id"));
            if (pic == null || !str(pic, "code").equals(req.text("pic_capatcha"))) throw ApiError.failed("图片验证码错误");
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", p[0] + " " + p[1]);
        row.addProperty("code", smsCodeFor(p[1]));
        row.addProperty("sent_at", System.currentTimeMillis());
        req.store.insert("sms_sent", row);
        return "true";
    }

    /** "true" when an account holds the phone, else "false" (a new user). */
    static Object checkExist(Req req) {
        return advisorByPhone(req.store, req.required("phone", "请输入手机号")) != null ? "true" : "false";
    }

    /** "true" when sms_code is the phone's code; else msg "验证码无效". */
    static Object checkSms(Req req) {
        checkCode(req, req.required("phone", "请输入手机号"), req.text("sms_code"));
        JsonObject row = new JsonObject();
        row.addProperty("phone", req.text("phone"));
        req.store.insert("sms_checked", row);
        return "true";
    }

    /** BodyReSetBean{new_password, confirm_password}: the new password of the phone that last passed check_sms. */
    static Object resetPassword(Req req) {
        List<JsonObject> checked = req.store.table("sms_checked");
        if (checked.isEmpty()) throw ApiError.failed("请先验证手机号");
        String password = req.required("new_password", "请输入新密码");
        if (!password.equals(req.text("confirm_password"))) throw ApiError.failed("两次输入的密码不一致");
        JsonObject a = advisorByPhone(req.store, str(checked.get(checked.size() - 1), "phone"));
        if (a == null) throw ApiError.failed("该手机号未注册");
        a.addProperty("password", password);
        checked.clear();
        return "true";
    }

    /** BodyLoginPsBean{phone, password} -> LoginByBean. */
    static Object loginByPassword(Req req) {
        String phone = req.required("phone", "请输入账号");
        String password = req.required("password", "请输入密码");
        JsonObject a = advisorByPhone(req.store, phone);
        if (a == null) throw ApiError.failed("该手机号未注册");
        if (str(a, "password").isEmpty()) throw ApiError.failed("该账号未设置密码，请使用验证码登录");
        if (!str(a, "password").equals(password)) throw ApiError.failed("账号或密码错误");
        return sessionCookie(req, signIn(req.store, a));
    }

    /** BodyLoginBean{phone, verify_code} -> LoginByBean. */
    static Object loginByVerify(Req req) {
        String phone = req.required("phone", "请输入手机号");
        String code = req.required("verify_code", "请输入验证码");
        JsonObject a = advisorByPhone(req.store, phone);
        if (a == null) throw ApiError.failed("该手机号未注册");
        checkCode(req, phone, code);
        return sessionCookie(req, signIn(req.store, a));
    }

    /** Opens a session and answers LoginByBean; is_first_login is true only on the account's first sign-in. */
    static JsonObject signIn(Store s, JsonObject a) {
        if (bool(a, "is_disabled")) throw ApiError.failed("账号已停用");
        String[] session = s.openSession(a);
        JsonObject out = new JsonObject();
        out.addProperty("mx_token", session[0]);
        out.addProperty("mx_secret", session[1]);
        out.addProperty("is_first_login", !bool(a, "has_logged_in"));
        out.addProperty("has_password", !str(a, "password").isEmpty());
        out.addProperty("has_orders", String.valueOf(bool(a, "has_order")));
        out.addProperty("assetManagementType", str(a, "assetManagementType"));
        out.addProperty("isAssetManagement", bool(a, "isAssetManagement"));
        out.addProperty("is_admin", bool(a, "is_admin"));
        out.addProperty("is_basic_rule", bool(a, "is_basic_rule"));
        out.addProperty("is_bd", bool(a, "is_bd"));
        out.addProperty("is_bd_staff", bool(a, "is_bd_staff"));
        out.addProperty("openid", str(a, "openid"));
        a.addProperty("has_logged_in", true);
        a.addProperty("last_login_at", System.currentTimeMillis());
        return out;
    }

    /** Also hands the session out as cookie "itrade_sid" (the app's cookie jar sends it back). */
    static JsonObject sessionCookie(Req req, JsonObject login) {
        req.responseHeaders.put("Set-Cookie", "itrade_sid=" + str(login, "mx_token") + "; Path=/; Max-Age=2592000");
        return login;
    }

    /** BodyRegisterBean{phone, password, confirm_password, introduce_code, name, email, role} -> "true". */
    static Object registerAdvisor(Req req) {
        String phone = req.required("phone", "请输入手机号");
        String password = req.required("password", "请输入密码");
        String confirm = req.text("confirm_password");
        if (!confirm.isEmpty() && !confirm.equals(password)) throw ApiError.failed("两次输入的密码不一致");
        if (password.length() < 6) throw ApiError.failed("密码至少6位");
        String name = req.required("name", "请输入姓名");
        String email = req.required("email", "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.failed("邮箱格式不正确");
        if (advisorByPhone(req.store, phone) != null) throw ApiError.failed("该手机号已注册");
        String introducer = req.text("introduce_code");
        JsonObject introducedBy = null;
        if (!introducer.isEmpty()) {
            introducedBy = req.store.find("advisors", "code", introducer);
            if (introducedBy == null) throw ApiError.failed("邀请码不存在");
        }
        String[] p = splitPhone(phone);
        String id = req.store.nextId();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("account_platform_source", "itrade_android");
        a.addProperty("channel_id", id);
        a.addProperty("country_code", p[0]);
        a.addProperty("phone", p[0] + " " + p[1]);
        a.addProperty("phone_without_country_code", p[1]);
        a.addProperty("password", password);
        a.addProperty("name", name);
        a.addProperty("email", email);
        a.addProperty("role", num(req.body(), "role", 4));
        a.addProperty("code", "IT" + id);
        a.addProperty("introducer_id", introducedBy == null ? "" : str(introducedBy, "id"));
        a.addProperty("register_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        a.addProperty("amount", "0");
        a.addProperty("count", "0");
        a.addProperty("legalize_status", "0");
        a.addProperty("is_legalize", false);
        a.addProperty("is_vip", false);
        a.addProperty("is_active", true);
        a.addProperty("is_personal", true);
        a.addProperty("has_shop", false);
        a.addProperty("has_logged_in", false);
        // the rest of the fields every seeded advisor carries, empty or off for a new account
        for (String f : new String[]{"bd_name", "card_number", "channel_logo", "city", "city_id", "company_name", "head_img",
                "higher_class_name", "introduction", "invest_vip_price_string", "wx_qr_code"}) {
            a.addProperty(f, "");
        }
        for (String f : new String[]{"has_live_right", "has_order", "has_un_read_statement", "is_admin", "is_basic_rule", "is_bd",
                "is_bd_staff", "is_receive_new_gift_bag", "is_register_easemob"}) {
            a.addProperty(f, false);
        }
        a.addProperty("class_name", "顾问");
        a.addProperty("inner_role", "advisor");
        a.addProperty("has_team_manage", 0);
        a.addProperty("is_agree_protocol", true);
        JsonObject preference = new JsonObject();
        for (String g : TAG_GROUPS) preference.add(g, new JsonArray());
        a.add("preference", preference);
        a.add("staff_register_share_info", webShare(req.store.baseUrl() + "h5/staff/register?channel_id=" + id,
                name + "邀请您加入", "注册成为员工，一起服务客户"));
        a.add("tt_login_share_info", webShare(req.store.baseUrl() + "h5/open/account?channel_id=" + id,
                name + "邀请您开户", "扫码登录，在线开户"));
        a.add("subscripts", new JsonObject());
        req.store.insert("advisors", a);
        return "true";
    }

    /** A share_info of a web page without a head image. */
    private static JsonObject webShare(String url, String title, String desc) {
        JsonObject share = new JsonObject();
        share.addProperty("share_url", url);
        share.addProperty("share_title", title);
        share.addProperty("share_desc", desc);
        share.addProperty("share_head_img", "");
        share.addProperty("share_type", "web");
        return share;
    }

    /** Marks that the signed-in advisor has joined (called after every sign-in); answers "true". */
    static Object joinStatus(Req req) {
        JsonObject a = req.requireAdvisor();
        a.addProperty("has_join", true);
        return "true";
    }

    /** MyAdvisorByLogin: the signed-in advisor's record (without the password). */
    static Object advisorByLogin(Req req) {
        return Store.without(req.requireAdvisor(), "password");
    }

    /** Advisor_info: the signed-in advisor's card data. */
    static Object advisorInfo(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "channel_id", "card_number", "class_name", "code", "email", "head_img",
                "higher_class_name", "introduction", "legalize_status", "name", "phone", "wx_qr_code"}) {
            out.addProperty(f, str(a, f));
        }
        JsonElement subscripts = a.get("subscripts");
        out.add("subscripts", subscripts == null ? new JsonObject() : subscripts.deepCopy());
        return out;
    }

    /** WayReqVo{advisor_id, msg, email}: an SMS and/or e-mail notice to that advisor, kept in "advisor_notices"; "true". */
    static Object advisorNotice(Req req) {
        JsonObject me = req.requireAdvisor();
        if (req.store.find("advisors", "id", req.required("advisor_id", "缺少顾问")) == null) throw ApiError.failed("顾问不存在");
        JsonObject row = req.body().deepCopy();
        row.addProperty("sent_by", str(me, "id"));
        row.addProperty("sent_at", System.currentTimeMillis());
        req.store.insert("advisor_notices", row);
        return "true";
    }

    /** Closes the session of the request's mx_token; answers "true". */
    static Object logout(Req req) {
        req.requireAdvisor();
        req.store.closeSession(req.header("mx_token"));
        return "true";
    }

    // ---------------------------------------------------------------- onboarding

    /** Saves the advisor's city (any non-blank name; a seeded city also gives city_id); answers "true". */
    static Object updateCity(Req req) {
        JsonObject a = req.requireAdvisor();
        String city = req.required("city", "请选择城市");
        a.addProperty("city", city);
        JsonObject known = null;
        for (JsonObject c : req.store.table("cities")) {
            String n = str(c, "name");
            if (n.equals(city) || (n + "市").equals(city) || n.equals(city + "市")) known = c;
        }
        a.addProperty("city_id", known == null ? "" : str(known, "id"));
        return "true";
    }

    static final String[] TAG_GROUPS = {"product_tag", "article_tag", "activity_tag"};

    /** ProfileTagAll: the "preference_tags" table by group, is_selectd from the advisor's saved choice. */
    static Object preferenceTags(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject chosen = a.has("preference") ? a.getAsJsonObject("preference") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String group : TAG_GROUPS) {
            Set<String> ids = ids(chosen.get(group));
            JsonArray list = new JsonArray();
            for (JsonObject t : req.store.table("preference_tags")) {
                if (!group.equals(str(t, "group"))) continue;
                JsonObject tag = new JsonObject();
                tag.addProperty("id", str(t, "id"));
                tag.addProperty("tag_name", str(t, "tag_name"));
                tag.addProperty("is_selectd", ids.contains(str(t, "id")));
                list.add(tag);
            }
            out.add(group, list);
        }
        return out;
    }

    /** TagBean{activity_tag, article_tag, product_tag} (lists of {tag_name, id}): saves the choice; "true". */
    static Object updateProfile(Req req) {
        JsonObject a = req.requireAdvisor();
        JsonObject body = req.body();
        JsonObject preference = new JsonObject();
        int count = 0;
        for (String group : TAG_GROUPS) {
            JsonArray saved = new JsonArray();
            for (String id : ids(body.get(group))) {
                JsonObject tag = req.store.find("preference_tags", "id", id);
                if (tag == null || !group.equals(str(tag, "group"))) throw ApiError.failed("标签不存在: " + id);
                saved.add(id);
                count++;
            }
            preference.add(group, saved);
        }
        if (count == 0) throw ApiError.failed("请选择至少选择一项");
        a.add("preference", preference);
        return "true";
    }

    /** One-click shop: opens the advisor's shop (stocked with the chosen product tags); LineBean{has_shop}. */
    static Object createShop(Req req) {
        JsonObject a = req.requireAdvisor();
        if (req.store.find("shops", "advisor_id", str(a, "id")) == null) {
            JsonObject shop = new JsonObject();
            shop.addProperty("advisor_id", str(a, "id"));
            shop.addProperty("name", str(a, "name") + "的网店");
            JsonObject pref = a.has("preference") ? a.getAsJsonObject("preference") : new JsonObject();
            shop.add("product_tag", pref.has("product_tag") ? pref.get("product_tag").deepCopy() : new JsonArray());
            req.store.insert("shops", shop);
        }
        a.addProperty("has_shop", true);
        JsonObject out = new JsonObject();
        out.addProperty("has_shop", true);
        return out;
    }

    /**
     * HomeHotLIst&lt;List&lt;NewCircle&gt;&gt;: the "articles" table filtered by tag_id ("0" = all) and by param (a word
     * in the title), articles with the advisor's chosen article tags first, paged by page_num / page_size.
     */
    static Object advisorArticles(Req req) {
        JsonObject a = req.advisor();
        String tagId = req.text("tag_id");
        String word = req.text("param");
        Set<String> liked = new HashSet<>();
        if (a != null && a.has("preference")) liked = ids(a.getAsJsonObject("preference").get("article_tag"));
        List<JsonObject> first = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject art : req.store.table("articles")) {
            Set<String> tags = ids(art.get("tag_ids"));
            if (!tagId.isEmpty() && !tagId.equals("0") && !tags.contains(tagId)) continue;
            if (!word.isEmpty() && !str(art, "title").contains(word)) continue;
            boolean match = false;
            for (String t : tags) match |= liked.contains(t);
            (match ? first : rest).add(art);
        }
        first.addAll(rest);
        int size = req.intParam("page_size", 10);
        Store.Page<JsonObject> page = Store.page(first, req.intParam("page_num", 1), size);
        JsonObject out = new JsonObject();
        out.add("list", page.json());
        out.addProperty("is_last_page", page.last);
        out.addProperty("page_size", String.valueOf(size));
        if (a != null) {
            out.addProperty("author_name", str(a, "name"));
            out.addProperty("author_head_img", str(a, "head_img"));
        }
        return out;
    }

    // ---------------------------------------------------------------- tab shell

    /** HomeIndex badge counts: unseen visitors ("visitors") and unread notices ("notices") of the advisor. */
    static Object unreadCounts(Req req) {
        String id = str(req.requireAdvisor(), "id");
        int visitors = 0, notices = 0;
        for (JsonObject v : req.store.table("visitors")) {
            if (id.equals(str(v, "advisor_id")) && !bool(v, "is_seen")) visitors++;
        }
        for (JsonObject n : req.store.table("notices")) {
            if (id.equals(str(n, "advisor_id")) && !bool(n, "is_read")) notices++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("un_see_visitor_num", String.valueOf(visitors));
        out.addProperty("un_read_notice_num", String.valueOf(notices));
        out.addProperty("my_list_un_read_notice_num", String.valueOf(notices));
        return out;
    }

    /** Marks all the advisor's visitors seen; answers how many changed. */
    static Object clearVisitorUnread(Req req) {
        String id = str(req.requireAdvisor(), "id");
        int changed = 0;
        for (JsonObject v : req.store.table("visitors")) {
            if (id.equals(str(v, "advisor_id")) && !bool(v, "is_seen")) {
                v.addProperty("is_seen", true);
                changed++;
            }
        }
        return String.valueOf(changed);
    }

    /**
     * One tracked event (BaseLifecycle: event_name, event_data_id, product_type, parent_*, device
     * fields) kept in "track_events" with the advisor (when signed in) and the time; answers "true".
     * The same path saves a channel visit report (ChannelRecordDetailsActivity: track_id, visit_time,
     * content...): kept in "channel_visit_records", replacing the one of the same track_id and visit_time.
     */
    static Object saveTrack(Req req) {
        JsonObject a = req.advisor();
        JsonObject row = req.body().deepCopy();
        row.addProperty("advisor_id", a == null ? "" : str(a, "id"));
        row.addProperty("created_at", System.currentTimeMillis());
        if (row.has("event_name")) {
            if (str(row, "event_name").isEmpty()) throw ApiError.failed("缺少事件名");
            req.store.insert("track_events", row);
            return "true";
        }
        if (a == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        String content = req.required("content", "请填写跟进报告");
        String visitTime = req.required("visit_time", "请选择拜访时间");
        for (JsonObject old : req.store.table("channel_visit_records")) {
            if (str(old, "advisor_id").equals(str(a, "id")) && str(old, "track_id").equals(req.text("track_id"))
                    && str(old, "visit_time").equals(visitTime)) {
                old.addProperty("content", content);
                for (String f : new String[]{"business_volume", "product_type", "return_visit_time", "channel_or_invite"}) {
                    old.addProperty(f, req.text(f));
                }
                return "true";
            }
        }
        req.store.insert("channel_visit_records", row);
        return "true";
    }

    /** Notice_Id{notice_id}: marks the advisor's notice read (named by its msg_id, or by the id the messages tab sends). */
    static Object readNotice(Req req) {
        JsonObject a = req.requireAdvisor();
        if (req.param("notice_id") == null && req.param("type") != null) return ChatHandlers.readNoticesOfType(req);
        String noticeId = req.required("notice_id", "缺少通知id");
        JsonObject n = req.store.find("notices", "msg_id", noticeId);
        if (n == null) n = req.store.find("notices", "id", noticeId);
        if (n == null || !str(a, "id").equals(str(n, "advisor_id"))) throw new ApiError(ApiError.NOT_FOUND, "通知不存在");
        n.addProperty("is_read", true);
        return "true";
    }

    /** Form field push_id: binds the device's push token to the signed-in advisor (or to no one); "true". */
    static Object registerPushId(Req req) {
        String pushId = req.required("push_id", "push_id 为空");
        JsonObject a = req.advisor();
        JsonObject row = req.store.find("push_tokens", "push_id", pushId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("push_id", pushId);
            req.store.insert("push_tokens", row);
        }
        row.addProperty("advisor_id", a == null ? "" : str(a, "id"));
        row.addProperty("app_params", req.header("app_params") == null ? "" : req.header("app_params"));
        row.addProperty("cookie", req.header("cookie") == null ? "" : req.header("cookie"));
        return "true";
    }

    // ---------------------------------------------------------------- helpers

    /** Ids from a list of ids or of {id} / {tag_id} objects. */
    static Set<String> ids(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonPrimitive()) out.add(x.getAsString());
            else if (x.isJsonObject()) {
                String id = str(x.getAsJsonObject(), "id");
                if (id.isEmpty()) id = str(x.getAsJsonObject(), "tag_id");
                if (!id.isEmpty()) out.add(id);
            }
        }
        return out;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }
}
