/*
 * Builds the web URLs and relative page paths that the app opens or shares, mostly by joining a
 * server base from ApiConfig.getServerUrl with a path and query parameters. Many builders first
 * call initPrefs to refresh the static SharedPreferences field and then read stored values from
 * it: "code" as introduce_code or partner_id, "mx_toke" and "mx_secret" as tokens, plus
 * "channel_id" and "id". Arguments are concatenated or formatted in without URL encoding, so a
 * null argument appears as the text "null". parseQueryParams splits such a query back into a map.
 */
package app.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalmevan.itrade_bean.base.Web_Link_Path;

import java.util.HashMap;

import app.api2.ApiConfig;
import app.links.AppUtils;

public class UrlBuilder {
    /**
     * Reassigned by every initPrefs call; builders that read it call initPrefs first, since
     * nothing else in this class sets it.
     */
    private static SharedPreferences prefs;

    public static String joinUrlTrimmed(String baseUrl, String relativePath) {
        initPrefs();

        String RELEASE_URL = baseUrl;
        String RELEASE_URL_REAL = String.format(
                (!RELEASE_URL.endsWith("/") && !relativePath.startsWith("/"))
                        ? "%s/%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s"
                        : "%s%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s",
                RELEASE_URL, relativePath, "itrade_android");
        // Strips one leading slash, as with an empty base. Both "" with "page" and "" with "/page"
        // first give "/page?source=itrade_android" and end as "page?source=itrade_android".
        if (RELEASE_URL_REAL.startsWith("/")) return RELEASE_URL_REAL.substring(1);
        return RELEASE_URL_REAL;
    }

    /**
     * Same joining as joinUrlTrimmed, but a leading slash is kept, so an empty base and "page"
     * give "/page?source=itrade_android".
     */
    public static String joinUrlWithSource(String baseUrl, String relativePath) {
        initPrefs();

        String RELEASE_URL = baseUrl;
        String RELEASE_URL_REAL = String.format(
                (!RELEASE_URL.endsWith("/") && !relativePath.startsWith("/"))
                        ? "%s/%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s"
                        : "%s%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s",
                RELEASE_URL, relativePath, "itrade_android");
        return RELEASE_URL_REAL;
    }

    /**
     * Produces the same string as joinUrlWithSource for any input.
     */
    public static String appendSourceToUrl(String baseUrl, String relativePath) {
        initPrefs();

        String RELEASE_URL = baseUrl;
        String RELEASE_URL_REAL = String.format(
                (!RELEASE_URL.endsWith("/") && !relativePath.startsWith("/"))
                        ? "%s/%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s"
                        : "%s%s" + (relativePath.contains("?") ? "&" : "?") + "source=%s",
                RELEASE_URL, relativePath, "itrade_android");
        return RELEASE_URL_REAL;
    }

    /**
     * Each constant's string equals its name; buildSnsapiUrl sends it as skip_target.
     */
    public enum LinkTarget {
        product("product"), information("information"), file("file"), video("video");

        private String val;

        LinkTarget(String val) {
            this.val = val;
        }

        public static String getValue(LinkTarget t) {
            return t.val;
        }
    }

    public static String buildInviteLink(int inviteWay, String base) {
        initPrefs();
        String url = "";

        switch (inviteWay) {
            case 1:
                String recommendationCode = prefs.getString("code", "");
                url = String.format("%s&introduce_code=%s&source=%s&",
                        base, recommendationCode, "itrade_android");
                break;
            case 2:
                String recommendationCode2 = prefs.getString("code", "");
                url = String.format("%s&introduce_code=%s&source=%s",
                        base, recommendationCode2, "itrade_android");
                break;
            case 3:
                String salesLeadsCode = prefs.getString("code", "");
                url = String.format("%s&introduce_code=%s&source=%s",
                        base, salesLeadsCode, "itrade_android");
                break;
            case 4:
                String inviteCode = prefs.getString("code", "");
                url = String.format("%s&introduce_code=%s&source=%s",
                        base, inviteCode, "itrade_android");
                break;
        }
        return url;
    }

    /**
     * Fetches the preference store from AppUtils on each call and keeps it in the static field, so
     * later reads use the current store.
     */
    public static void initPrefs() {
        prefs = AppUtils.getCollectPrefs();
    }

    /**
     * Uses server 2 and the /process/invest path. assetOwned is sent as house_ids and type as
     * investor_type, in the order shown.
     */
    public static String buildProcessInvestUrl(String partnerId, String productId, String product_type, String order_number, String access_token, String assetOwned, String type, String phone) {
        String baseURl = ApiConfig.getServerUrl(2);
        String url = baseURl + "/process/invest" +
                "?partner_id=" + partnerId
                + "&product_id=" + productId
                + "&product_type=" + product_type
                + "&order_number=" + order_number
                + "&access_token=" + access_token
                + "&house_ids=" + assetOwned
                + "&investor_type=" + type
                + "&phone=" + phone;
        return url;

    }

    /**
     * Like buildProcessInvestUrl, but on /process/signLink and with no house_ids parameter.
     */
    public static String buildSignLinkUrl(String partnerId, String productId, String product_type, String order_number, String access_token, String type, String phone) {
        String baseURl = ApiConfig.getServerUrl(2);
        String url = baseURl + "/process/signLink" +
                "?partner_id=" + partnerId
                + "&product_id=" + productId
                + "&product_type=" + product_type
                + "&order_number=" + order_number
                + "&access_token=" + access_token
                + "&investor_type=" + type
                + "&phone=" + phone;

        return url;

    }

    /**
     * Same parameters as buildSignLinkUrl, on /process/outLineSign.
     */
    public static String buildOutLineSignUrl(String partnerId, String productId, String product_type, String order_number, String access_token, String type, String phone) {
        String baseURl = ApiConfig.getServerUrl(2);
        String url = baseURl + "/process/outLineSign" +
                "?partner_id=" + partnerId
                + "&product_id=" + productId
                + "&product_type=" + product_type
                + "&order_number=" + order_number
                + "&access_token=" + access_token
                + "&investor_type=" + type
                + "&phone=" + phone;

        return url;

    }

    /**
     * Uses server 1 rather than 2; investOrderNumber is sent as order_number.
     */
    public static String buildInvestSuccessUrl(String productId, String type, String payment_method, String account_number, String investOrderNumber, String product_name, String bank_name) {
        String baseURl = ApiConfig.getServerUrl(1);
        String url = baseURl + "/white_label/invest_success.html" +
                "?product_id=" + productId
                + "&investor_type=" + type
                + "&payment_method=" + payment_method
                + "&account_number=" + account_number
                + "&order_number=" + investOrderNumber
                + "&product_name=" + product_name
                + "&bank_name=" + bank_name;
        return url;
    }

    //支付过程
    public static String buildInvestProcessUrl(String productId, String phone, String product_type, String partner_id, String type, String accessToken, String order_number) {
        // Targets the same /process/invest path as buildProcessInvestUrl, with no house_ids and a
        // different parameter order.
        String baseURl = ApiConfig.getServerUrl(2);
        String url = baseURl + "/process/invest" +
                "?product_id=" + productId
                + "&phone=" + phone
                + "&product_type=" + product_type
                + "&partner_id=" + partner_id
                + "&investor_type=" + type
                + "&access_token=" + accessToken
                + "&order_number=" + order_number;
        return url;
    }

    public static String buildInvestPageUrl(String phone, String productId, String productType) {
        initPrefs();
        // partner_id is filled from the stored "code" value, not from an argument.
        return ApiConfig.getServerUrl(1) + "/invest.html?phone=" + phone
                + "&partner_id=" + prefs.getString("code", "")
                + "&product_id=" + productId
                + "&product_type=" + productType;
    }

    public static String buildNormalPlanUrl(String itemId, String token, String sessionId, String userId, String channelId) {
        // The host is fixed and independent of ApiConfig, and no stored preference is read.
        return "https://plans.example/prod/#/normalPlan?itemId=" + itemId
                + "&token=" + token
                + "&sessionId=" + sessionId
                + "&userId=" + userId
                + "&channelId=" + channelId;
    }

    public static String buildShareArticleUrl(String url, String articleId) {
        initPrefs();
        // url is expected to have no query; the "?&" start leaves an empty first pair, which
        // parseQueryParams skips.
        return url + "?&introduce_code=" + prefs.getString("code", "") + "&article_id=" + articleId + "&source=itrade_android";
    }

    // sns build url
    public static String buildSnsapiUrl(LinkTarget target, String skipId, String skipType, String skipUrl, String relatedProductType) {
        initPrefs();
        String RELEASE_URL = ApiConfig.getServerUrl(3);
        String URL = "/snsapiBase.html%s";
        String param = "?skip_target=%s&skip_id=%s&skip_type=%s&skip_url=%s&introduce_code=%s&source=%s&related_product_type=%s";
        // Formats in two stages: the inner format fills the query string, and the outer format
        // puts that whole query into the %s after snsapiBase.html. buildProductUrl with id "12"
        // and type "3" gives the server base plus
        // "/snsapiBase.html?skip_target=product&skip_id=12&skip_type=3&skip_url=&introduce_code="
        // plus the stored code plus "&source=itrade_android&related_product_type=".
        return String.format(RELEASE_URL + URL, String.format(param, LinkTarget.getValue(target), skipId, skipType,
                skipUrl, prefs.getString("code", ""), "itrade_android", relatedProductType));
    }

    public static String buildProductUrl(String productId, String productType) {
        // Delegates with an empty skip_url and related_product_type, so those keys appear with no
        // value.
        return buildSnsapiUrl(LinkTarget.product, productId, productType, "", "");
    }

    public static String buildProductPageUrl(String baseUrl, String productId, String productType) {
        initPrefs();
        return baseUrl + "?&product_id=" + productId + "&introduce_code=" + prefs.getString("code", "") + "&product_type=" + productType + "&source=itrade_android";
    }

    public static String buildVideoUrl(String url, String id, String liveName) {
        // Arguments change position: url becomes skip_id, id becomes skip_url and liveName becomes
        // related_product_type, with an empty skip_type.
        return buildSnsapiUrl(LinkTarget.video, url, "", id, liveName);
    }

    public static String buildFileUrl(String url, String id, String fileName) {
        // Same argument placement as buildVideoUrl, with the file target and fileName as
        // related_product_type.
        return buildSnsapiUrl(LinkTarget.file, url, "", id, fileName);
    }

    public static String buildVideoPlayerUrl(String id) {
        initPrefs();
        String base = ApiConfig.getServerUrl(2) + "/videoPlayer/";
        // The id is a path segment, and the tokens come from the keys "mx_toke" and "mx_secret",
        // each empty when unset.
        return base + id + "?&mx_token=" + prefs.getString("mx_toke", "")
                + "&mx_secret=" + prefs.getString("mx_secret", "");
    }

    public static String buildAudioPlayerUrl(String id) {
        initPrefs();
        String base = ApiConfig.getServerUrl(2) + "/audioPlayer/";
        // Same form as buildVideoPlayerUrl, under /audioPlayer/.
        return base + id + "?&mx_token=" + prefs.getString("mx_toke", "")
                + "&mx_secret=" + prefs.getString("mx_secret", "");
    }

    public static String buildActivityEnrolUrl(String activityId) {
        initPrefs();
        // Uses server 1 and adds introduce_code but no source parameter.
        String url = ApiConfig.getServerUrl(1)
                + "/activity/enrol.html?activity_id="
                + activityId
                + "&introduce_code="
                + prefs.getString("code", "");
        return url;
    }

    public static String buildArticleUrl(String id) {
        initPrefs();
        // A missing "mx_toke" gives a single space as mx_token here, while the other builders give
        // an empty value.
        String url = ApiConfig.getServerUrl(2)
                + "/article_app?article_id="
                + id
                + "&mx_token="
                + prefs.getString("mx_toke", " ")
                + "&mx_secret="
                + prefs.getString("mx_secret", "")
                + "&introduce_code="
                + prefs.getString("code", "")
                + "&source=itrade_android";
        return url;
    }

    public static String buildKnowledgeUrl(String id) {

        initPrefs();
        // Same token pair as the player URLs, with the id as a path segment under /knowledge/.
        String url = ApiConfig.getServerUrl(2)
                + "/knowledge/"
                + id
                + "?&mx_token="
                + prefs.getString("mx_toke", "")
                + "&mx_secret="
                + prefs.getString("mx_secret", "");
        return url;
    }

    public static String buildArticleUrlNoShare(String id) {
        // Passes an empty share_id, so the query holds "share_id=&".
        return buildArticleUrlWithShare(id, "");
    }

    public static String buildArticleUrlWithShare(String id, String share_id) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/article?introduce_code=%s&share_id=%s&source=%s&article_id=%s";
        // Arguments follow the placeholder order: code, share_id, source, then the article id.
        return String.format(url, prefs.getString("code", ""), share_id, "itrade_android", id);
    }

    public static String buildActivityPageUrl(String id) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/activityDetails?activity_id=%s&introduce_code=%s&source=%s";
        return String.format(url, id, prefs.getString("code", ""), "itrade_android");
    }

    public static String buildCourseEachPageUrl(String id) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/courseEach?study_lesson_id=%s&introduce_code=%s&source=%s";
        // Same shape as buildActivityPageUrl, with study_lesson_id on /courseEach.
        return String.format(url, id, prefs.getString("code", ""), "itrade_android");
    }

    public static String getDiyFriendAgreementUrl() {
        Web_Link_Path link = AppUtils.getLoginAdvisor().getProject_fixed_link();
        // Returns getDiyFriendAgreement from the logged-in advisor's fixed links, or "" when the
        // links object is null or the value is empty.
        if (link != null && !TextUtils.isEmpty(link.getDiyFriendAgreement())) {
            return link.getDiyFriendAgreement();
        }

        return "";
    }

    public static String buildVipOpenUrl() {
        initPrefs();
        Web_Link_Path link = AppUtils.getLoginAdvisor().getProject_fixed_link();
        // Same fallback as getDiyFriendAgreementUrl, using getVipOpen.
        if (link != null && !TextUtils.isEmpty(link.getVipOpen())) {
            return link.getVipOpen();
        }
        return "";
    }

    public static String buildPdfViewerUrl(String downloadUrl) {
        String viewerUrl = ApiConfig.getServerUrl(1);
        // downloadUrl is appended unencoded as the file parameter of the viewer page on server 1.
        viewerUrl += "/vendor/pdfjs/web/viewer.html?file=";
        viewerUrl += downloadUrl;
        return viewerUrl;
    }

    public static String buildUsInsuranceUrl(String isOnlyRead, String proId, String orderId) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/USinsurance?mx_token=%s&mx_secret=%s&product_id=%s&order_id=%s&readOnly=%s";
        // isOnlyRead fills readOnly last, after the token, secret, product id and order id.
        return String.format(url, prefs.getString("mx_toke", "")
                , prefs.getString("mx_secret", "")
                , proId
                , orderId
                , isOnlyRead);
    }

    public static String buildBankOpenAccountUrl(boolean hideTitle) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/iTradeBankOpenAccount?introduce_code=%s&source=itrade_android"
                + (hideTitle ? "&use=itrade_app" : "");
        // hideTitle adds use=itrade_app, and introduce_code is the only placeholder left for
        // format.
        return String.format(url, prefs.getString("code", ""));
    }

    public static String buildUsInsuranceServiceUrl(String orderId, int readOnly) {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/USinsurance/service_to_us?mx_token=%s&mx_secret=%s&readOnly=%s&order_id=%s";
        // The int readOnly is formatted with %s, so 1 becomes "1".
        return String.format(url, prefs.getString("mx_toke", ""), prefs.getString("mx_secret", ""), readOnly, orderId);
    }

    public static String buildInsuranceUrl(String orderId, String productId, String companyId) {
        initPrefs();
        // Uses camelCase parameter names and adds the stored "channel_id" as channelId.
        String url = ApiConfig.getServerUrl(2)
                + "/insurance?mxToken=%s&mxSecret=%s&orderId=%s&channelId=%s&productId=%s&companyId=%s";
        return String.format(url, prefs.getString("mx_toke", "")
                , prefs.getString("mx_secret", "")
                , orderId
                , prefs.getString("channel_id", "")
                , productId, companyId);
    }

    public static String buildRegisterSuccessUrl() {
        initPrefs();
        String baseUrl = ApiConfig.getServerUrl(2)
                + "/staffRegister/registerSuccess?channelId=%s";
        // channelId is empty when "channel_id" is unset.
        baseUrl = String.format(baseUrl, prefs.getString("channel_id", ""));
        return baseUrl;
    }

    public static String buildInvitationReceiveUrl() {
        initPrefs();
        String baseUrl = ApiConfig.getServerUrl(2)
                + "/invitation/receive";
        return baseUrl;
    }

    public static String buildPromotionListUrl() {
        initPrefs();
        String url = ApiConfig.getServerUrl(2)
                + "/promotion/promotionListC?introduce_code=%s&source=%s";
        return String.format(url, prefs.getString("code", ""), "itrade_android");
    }

    /**
     * Returns a relative page path with no server host, as the other /pages builders below do. The
     * code argument becomes the id parameter, while the stored "code" preference becomes
     * introduce_code.
     */
    public static String buildCourseDetailsUrl(String code) {
        initPrefs();
        String baseUrl = "/pages/activity/course_details_page/main?" +
                "id=" + code +
                "&introduce_code=" + prefs.getString("code", "") +
                "&source=itrade_android";
        return baseUrl;
    }
    public static String buildCourseEachPagePath(String lessonId) {
        initPrefs();
        String baseUrl = "/pages/activity/course_each_page/main?" +
                "study_lesson_id=%s" +
                "&introduce_code=%s" +
                "&source=%s";
        return String.format(baseUrl, lessonId, prefs.getString("code", ""), "itrade_android");
    }
    /**
     * Same relative course-lesson page path as buildCourseEachPagePath (used for mini-program QR codes).
     */
    public static String buildCourseEachUrl(String lessonId) {
        return buildCourseEachPagePath(lessonId);
    }
    public static String buildActivityDetailsUrl(String code) {
        initPrefs();
        String baseUrl = "/pages/activity/activity_details_page/main?" +
                "id=" + code +
                "&introduce_code=" + prefs.getString("code", "") +
                "&source=itrade_android";
        return baseUrl;
    }
    public static String buildWikipediaUrl(String code) {
        initPrefs();
        String baseUrl = "/pages/activity/wikipedia_details_page/main?" +
                "id=" + code +
                "&introduce_code=" + prefs.getString("code", "") +
                "&source=itrade_android";
        return baseUrl;
    }
    public static String buildSelfHelpUrl() {
        initPrefs();
        String baseUrl = "/pages/self_help_service/main?" +
                "introduce_code=%s" +
                "&source=%s";

        return String.format(baseUrl,
                prefs.getString("code", ""),
                "itrade_android");
    }
    public static String buildInvestmentReportUrl(String title, String url) {
        initPrefs();
        String baseUrl = "/pages/investment_report_file/main?" +
                "source=" + "itrade_android" +
                "&title=" + title +
                "&filePath=" + url+
                "&fileType=" + url;

        return baseUrl;
    }
    public static String buildVisitingCardUrl() {
        initPrefs();
        String baseUrl = "/pages/visiting_card/personal_card/main?" +
                "source=itrade_android" +"&introduce_code="+
                prefs.getString("code", "");

        return baseUrl;
    }


    public static String buildStaffRegisterUrl() {
        initPrefs();
        String baseUrl = ApiConfig.getServerUrl(2)
                + "/staffRegister/registerOne" +
                "?parent_advisor_id=%s" +
                "&source=%s" +
                "&introduce_code=%s" +
                "&channelId=%s" +
                "&utm_source=%s";

        // parent_advisor_id comes from the stored "id", and utm_source is formatted as an empty
        // value.
        String paId = prefs.getString("id", "");
        String channelId = prefs.getString("channel_id", "");
        String code = prefs.getString("code", "");

        return String.format(baseUrl, paId, "itrade_android", code, channelId, "");
    }

    public static String buildChannelRegisterUrl(String advisorContractId) {
        initPrefs();
        String baseUrl = ApiConfig.getServerUrl(2)
                + "/channelRegister/registerOne" +
                "?commission_id_str=%s" +
                "&source=itrade_android" +
                "&introduce_code=%s" +
                "&utm_source=''";

        // Only commission_id_str and introduce_code are placeholders; utm_source holds two literal
        // apostrophes.
        return String.format(baseUrl, advisorContractId, prefs.getString("code", ""));
    }

    /**
     * Splits on "?" and reads pairs only when exactly one "?" splits the string into two parts.
     * "p?a=1&a=2" gives a=2, since a later key overwrites an earlier one. A string with no "?",
     * with two "?", or with nothing after its "?" gives an empty map.
     */
    public static HashMap<String, String> parseQueryParams(String query) {
        String querys[] = query.split("\\?");
        HashMap<String, String> hashMap = new HashMap<>();

        if (querys.length == 2) {
            String params[] = querys[1].split("&");

            for (int i = 0; i < params.length; i++) {
                if (params[i].isEmpty()) continue;
                String key_values[] = params[i].split("=");
                // An empty pair is skipped, and a pair without "=" or with an empty value is stored
                // with an empty value. For a value containing "=", only the part
                // before its next "=" is kept.
                hashMap.put(key_values[0], key_values.length > 1 ? key_values[1] : "");
            }
        }

        return hashMap;
    }
}
