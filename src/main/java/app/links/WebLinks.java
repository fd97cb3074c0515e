/*
 * Builds web page URLs by joining a server base from AppConfig.getServerUrl with query parameters,
 * many of them read from the "CollectData" shared preferences (introduce code, token, secret,
 * channel id). Builders that read preferences call initPrefs first, which reloads the shared
 * static prefs field. Some methods return a path with no server base, and parseUrlParams goes the
 * other way, splitting a URL's query into a map. Parameter values are inserted verbatim, without
 * encoding.
 */
package app.links;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalmevan.MxBaseApp;
import com.dalmevan.itrade_bean.base.Web_Link_Path;

import java.util.HashMap;

import app.util.DeviceInfo;
import app.common2.AppConfig;

public class WebLinks {
    /**
     * The label is the value that skipUrl places in skip_target; each label equals its constant's
     * name.
     */
    public enum LinkType {
        product("product"),
        information("information"),
        file("file"),
        video("video");

        private String label;

        LinkType(String label) {
            this.label = label;
        }

        public static String labelOf(LinkType type) {
            return type.label;
        }
    }

    // 分享页面 H5路径
    public static String productUrl(String bizId, String groupId) {
        // Product links carry the group id as skip_type and leave skip_url and
        // related_product_type empty.
        return skipUrl(LinkType.product, bizId, groupId, "", "");
    }

    public static String questionUrl() {
        return String.format( "%s/question", AppConfig.getServerUrl(2));
    }

    // 文件分享页 H5路径
    public static String fileUrl(String bizId, String fileUrl, String productGroupId) {
        // File and video links leave skip_type empty and put the media URL in skip_url and the
        // group id in related_product_type.
        return skipUrl(LinkType.file, bizId, "", fileUrl, productGroupId);
    }

    // 视频分享页 H5路径
    public static String videoUrl(String bizId, String videoUrl, String productGroupId) {
        return skipUrl(LinkType.video, bizId, "", videoUrl, productGroupId);
    }

    // 投连
    public static String investUrl(String phoneNo, String id, String nature) {

        initPrefs();

        // Uses server base 1; partner_id is the stored introduce code.
        String url = AppConfig.getServerUrl(1) + "/invest.html?";
        url += "phone=" + phoneNo;
        url += "&partner_id=" + prefs.getString("code", "");
        url += "&product_id=" + id;
        url += "&product_type=" + nature;
        return url;
    }

    public static String signLinkUrl(String partnerId,
                                     String productId,
                                     String productGroupId,
                                     String oldControlNumber,
                                     String token,
                                     String status,
                                     String phoneNo) {

        // Differs from outLineSignUrl only in its path. productGroupId goes into product_type,
        // oldControlNumber into order_number and status into investor_type.
        String url = AppConfig.getServerUrl(2) + "/process/signLink?";
        url += "partner_id=" + partnerId;
        url += "&product_id=" + productId;
        url += "&product_type=" + productGroupId;
        url += "&order_number=" + oldControlNumber;
        url += "&access_token=" + token;
        url += "&investor_type=" + status;
        url += "&phone=" + phoneNo;
        return url;
    }

    public static String outLineSignUrl(String partnerId,
                                        String productId,
                                        String productGroupId,
                                        String oldControlNumber,
                                        String token,
                                        String status,
                                        String phoneNo) {

        String url = AppConfig.getServerUrl(2) + "/process/outLineSign?";
        url += "partner_id=" + partnerId;
        url += "&product_id=" + productId;
        url += "&product_type=" + productGroupId;
        url += "&order_number=" + oldControlNumber;
        url += "&access_token=" + token;
        url += "&investor_type=" + status;
        url += "&phone=" + phoneNo;
        return url;
    }

    // 处理H5投资跳转
    public static String processInvestUrl(String partnerId,
                                          String productId,
                                          String productGroupId,
                                          String oldControlNumber,
                                          String token,
                                          String accountId,
                                          String status,
                                          String phoneNo) {

        String url = AppConfig.getServerUrl(2) + "/process/invest?";
        url += "partner_id=" + partnerId;
        url += "&product_id=" + productId;
        url += "&product_type=" + productGroupId;
        url += "&order_number=" + oldControlNumber;
        url += "&access_token=" + token;
        // Beyond the sign links, this adds accountId as house_ids.
        url += "&house_ids=" + accountId;
        url += "&investor_type=" + status;
        url += "&phone=" + phoneNo;
        return url;
    }

    // 自建 投连协议-机构页 H5路径
    public static String diyAgreementUrl() {
        return String.format( "%s/diyFriendAgreement", AppConfig.getServerUrl(2));
    }

    // week流专题I展示页
    public static String weekTopicUrl(int type, String topicId) {
        initPrefs();
        String baseURL = "";
        // Types 1 to 4 select the activity, product, preferential or ceomsg page; any other type
        // returns "".
        switch (type) {
            case 1:
                baseURL = String.format("%s/week/activity?topic_id=%s&introduce_code=%s&source=%s&use=%s",
                        AppConfig.getServerUrl(2), topicId, prefs.getString("code", ""), "itrade_android", "itrade_android");
                break;

            case 2:
                baseURL = String.format( "%s/week/product?topic_id=%s&introduce_code=%s&source=%s&use=%s",
                        AppConfig.getServerUrl(2), topicId, prefs.getString("code", ""), "itrade_android", "itrade_android");
                break;

            case 3:
                baseURL = String.format( "%s/week/preferential?topic_id=%s&introduce_code=%s&source=%s&use=%s",
                        AppConfig.getServerUrl(2), topicId, prefs.getString("code", ""), "itrade_android", "itrade_android");
                break;

            case 4:
                baseURL = String.format( "%s/week/ceomsg?topic_id=%s&introduce_code=%s&source=%s&use=%s",
                        AppConfig.getServerUrl(2), topicId, prefs.getString("code", ""), "itrade_android", "itrade_android");
                break;
        }
        return baseURL;
    }

    public static String usInsuranceUrl(String identify, String type, String macaoId) {

        initPrefs();

        String url = AppConfig.getServerUrl(2) +  "/USinsurance?";
        // The token and secret are read from the same preference keys that the video, audio,
        // knowledge, insurance and live builders use.
        url += "mx_token=" + prefs.getString("mx_toke", "");
        url += "&mx_secret=" + prefs.getString("mx_secret", "");

        url += "&product_id=" + type;
        url += "&order_id=" + macaoId;
        url += "&readOnly=" + identify;
        return url;
    }

    public static String usInsuranceServiceUrl(String macaoId, int buyId) {

        initPrefs();

        String url = AppConfig.getServerUrl(2) + "/USinsurance/service_to_us?";
        url += "mx_token=" + prefs.getString("mx_toke", "");
        url += "&mx_secret=" + prefs.getString("mx_secret", "");
        url += "&readOnly=" + buyId;
        url += "&order_id=" + macaoId;
        return url;
    }

    public static String personalCardUrl() {
        initPrefs();
        // No server base is prepended; the result is a path beginning with "/pages/".
        return "/pages/visiting_card/personal_card/main?source=itrade_android&introduce_code="
                + prefs.getString("code", "");

    }

    public static String coursePageUrl(String idd) {
        initPrefs();
        return "/pages/activity/course_details_page/main?id="+idd +"&introduce_code="
                + prefs.getString("code", "")
                + "&source=itrade_android";

    }

    public static String wikipediaPageUrl(String idd) {
        initPrefs();
        return "/pages/activity/wikipedia_details_page/main?id="+idd +"&introduce_code="
                + prefs.getString("code", "")
                + "&source=itrade_android";

    }

    public static String activityPageUrl(String idd) {
        initPrefs();
        return "/pages/activity/activity_details_page/main?id=" +idd +"&introduce_code="
                + prefs.getString("code", "")
                + "&source=itrade_android";

    }

    public static String investmentReportFileUrl(String title, String filePath) {
        initPrefs();
        // The same filePath value is sent as both filePath and fileType.
        return "/pages/investment_report_file/main?source=itrade_android&title=" + title
                + "&filePath=" + filePath
                + "&fileType=" + filePath;
    }

    public static String selfHelpServiceUrl() {
        initPrefs();
        return String.format("/pages/self_help_service/main?introduce_code=%s&source=%s",
                prefs.getString("code", ""),   "itrade_android");
    }

    // 自助服务 保单列表页
    public static String selfServiceListUrl() {
        initPrefs();
        return String.format("%s/selfService/serviceList?introduce_code=%s&source=%s",
                AppConfig.getServerUrl(2), prefs.getString("code", ""), "itrade_android");
    }

    // 活动详情页 H5路径
    public static String activityDetailsUrl(String activity_id) {
        initPrefs();
        return String.format("%s/activityDetails?activity_id=%s&introduce_code=%s&source=%s",
                AppConfig.getServerUrl(2), activity_id, prefs.getString("code", ""), "itrade_android");
    }

    // 榜单页 H5路径
    public static String promotionListUrl() {
        initPrefs();
        return String.format("%s/promotion/promotionListC?introduce_code=%s&source=%s",
                AppConfig.getServerUrl(2), prefs.getString("code", ""), "itrade_android");
    }

    // 顾问直播页 H5路径
    public static String advisorLiveUrl(String activity_id, String live_id) {
        initPrefs();

        // The advisor id comes from AppUtils.getCollectPrefs rather than prefs, and live_id is
        // sent as the type parameter.
        String id = AppUtils.getCollectPrefs().getString("id", "");

        return String.format("%s/liveBroadcast/advisorLive?activity_id=%s&type=%s&mx_token=%s&mx_secret=%s&advisor_id=%s&app_name_enum=%s&device=%s",
                AppConfig.getServerUrl(2), activity_id, live_id, prefs.getString("mx_toke", ""),
                prefs.getString("mx_secret", ""), id, "itrade_android", DeviceInfo.getDevice(MxBaseApp.getInstance()));
    }

    public static String courseEachUrl(String rid) {
        initPrefs();
        return String.format("%s/courseEach?study_lesson_id=%s&introduce_code=%s&source=%s",
                AppConfig.getServerUrl(2), rid, prefs.getString("code", ""), "itrade_android");
    }

    public static String courseEachPageUrl(String rid) {
        initPrefs();
        return String.format("/pages/activity/course_each_page/main?study_lesson_id=%s&introduce_code=%s&source=%s",
                rid, prefs.getString("code", ""),
                "itrade_android");

    }


    public static String insuranceUrl(String identify, String insuranceId, String complete) {
        initPrefs();
        String url = AppConfig.getServerUrl(2) + "/insurance?mxToken=";
        url += prefs.getString("mx_toke", "");
        url += "&mxSecret=" + prefs.getString("mx_secret", "");
        url += "&orderId=" + identify;
        url += "&channelId=" + prefs.getString("channel_id", "");
        url += "&productId=" + insuranceId;
        url += "&companyId=" + complete;
        return url;
    }

    // 员工注册成功H5页面
    public static String staffRegisterSuccessUrl() {

        initPrefs();

        String url = AppConfig.getServerUrl(2) + "/staffRegister/registerSuccess?";
        url += "channelId=" + prefs.getString("channel_id","");
        return url;
    }

    public static String staffRegisterUrl() {

        initPrefs();

        String url = AppConfig.getServerUrl(2) + "/staffRegister/registerOne?";
        url += "parent_advisor_id=" + prefs.getString("id","");
        url += "&source=itrade_android";
        url += "&introduce_code=" + prefs.getString("code", "");
        url += "&channelId=" + prefs.getString("channel_id","");
        // utm_source is left with an empty value here, while the channel builders below send two
        // single quotes.
        url += "&utm_source=";
        return url;

    }

    public static String channelRegisterUrl(String commissionId) {

        initPrefs();

        String url = AppConfig.getServerUrl(2) + "/channelRegister/registerOne?";
        url += "commission_id_str=" + commissionId;
        url += "&source=itrade_android";
        url += "&introduce_code=" + prefs.getString("code", "");
        url += "&utm_source=''";
        return url;
    }

    public static String channelIntroduceUrl(String commissionId) {

        initPrefs();

        String url = AppConfig.getServerUrl(2) + "/channelRegister/introduce?";
        url += "commission_id_str=" + commissionId;
        url += "&source=itrade_android";
        url += "&introduce_code=" + prefs.getString("code", "");
        url += "&utm_source=''";
        return url;
    }


    public static String vipOpenUrl() {

        initPrefs();
        // Returns the VIP link configured on the logged-in advisor's fixed links, or "" when the
        // links or the VIP entry are absent or empty.
        Web_Link_Path fixedLinkPath = AppUtils.getLoginAdvisor().getProject_fixed_link();
        if (null != fixedLinkPath) {
            String fixedLink = fixedLinkPath.getVipOpen();
            if (!TextUtils.isEmpty(fixedLink)) {
                return fixedLink;
            }
        }
        return "";
    }

    public static String bankAccountUrl(boolean isApp) {
        initPrefs();
            // The template is completed before formatting, so "&use=itrade_app" is present only
            // when isApp is true; the two %s slots are then filled with the server base and the
            // introduce code.
            String url = "%s/iTradeBankOpenAccount?introduce_code=%s&source=itrade_android";
            if (isApp)
                url += "&use=itrade_app";
            url = String.format(url, AppConfig.getServerUrl(2), prefs.getString("code", ""));

        return url;
    }

    public static String bondAccountUrl(boolean isApp) {
        initPrefs();
        String url = "%s/iTradeBondOpenAccount?introduce_code=%s&source=itrade_android";
        if (isApp)
            url += "&use=itrade_app";
        url = String.format(url, AppConfig.getServerUrl(2), prefs.getString("code", ""));

        return url;
    }

    /**
     * 投连（投资成功后）跳转H5的成功页
     * @param productId              产品id
     * @param investorType           投资者类型
     * @param paymentMethod          付款方式
     * @param accountNumber          账户号码
     * @param orderNumber            订单号
     * @param productName            产品名称
     * @param bankInfo               银行名称
     */
    public static String investSuccessUrl(String productId, String investorType,
                                          String paymentMethod, String accountNumber,
                                          String orderNumber, String productName, String bankInfo) {
        // Uses server base 1, and bankInfo is sent as bank_name.
        String url = AppConfig.getServerUrl(1) + "/white_label/invest_success.html?";
        url += "product_id=" + productId;
        url += "&investor_type=" + investorType;
        url += "&payment_method=" + paymentMethod;

        url += "&account_number=" + accountNumber;
        url += "&order_number=" + orderNumber;
        url += "&product_name=" + productName;
        url += "&bank_name=" + bankInfo;
        return url;
    }

    /**
     * A single static reference shared by every builder. It is null until the first initPrefs call
     * and is replaced on each later call.
     */
    private static SharedPreferences prefs;

    public static void initPrefs() {
        prefs = MxBaseApp.getInstance().getSharedPreferences("CollectData", Context.MODE_PRIVATE);
    }

    /**
     * 拼接 预览PDF的url
     */
    public static String pdfViewerUrl(String file) {
        // The file value is appended raw, so any query characters in it become part of the viewer
        // URL.
        return AppConfig.getServerUrl(1) + "/vendor/pdfjs/web/viewer.html?file=" + file;
    }

    /**
     * 邀请页
     */
    public static String invitationReceiveUrl() {
        initPrefs();
        return String.format("%s/invitation/receive", AppConfig.getServerUrl(2));
    }

    /**
     * 视频播放页面的url
     */
    public static String videoPlayerUrl(String videoUrl) {
        initPrefs();
        // The query begins with "?&", which leaves an empty first pair before mx_token.
        return AppConfig.getServerUrl(2) + "/videoPlayer/" + videoUrl
                + "?&mx_token=" + prefs.getString("mx_toke", "")
                + "&mx_secret=" + prefs.getString("mx_secret", "");
    }


    /**
     * 音频播放页面的url
     */
    public static String audioPlayerUrl(String audioUrl) {
        initPrefs();
        return AppConfig.getServerUrl(2) + "/audioPlayer/" + audioUrl
                + "?&mx_token=" + prefs.getString("mx_toke", "")
                + "&mx_secret=" + prefs.getString("mx_secret", "");
    }

    public static String knowledgeUrl(String articleId) {
        initPrefs();
        return AppConfig.getServerUrl(2) + "/knowledge/" + articleId
                + "?&mx_token=" + prefs.getString("mx_toke", "")
                + "&mx_secret=" + prefs.getString("mx_secret", "");
    }

    /**
     * 传播文章的httpurl
     */
    public static String articleUrl(String articleId) {
        // The same as a share URL with an empty share_id.
        return articleShareUrl(articleId, "");
    }

    public static String articleShareUrl(String articleId, String shareId) {
        initPrefs();
        return String.format("%s/article?introduce_code=%s&share_id=%s&source=%s&article_id=%s",
                AppConfig.getServerUrl(2), prefs.getString("code", ""), shareId, "itrade_android", articleId);

    }

    public static String oneMinuteUrl() {
        return String.format("%s/oneMinuteUnderstand", AppConfig.getServerUrl(2));
    }

    /**
     * 有默认的 介绍码 参数的拼接
     */
    public static String withIntroduceCode(String url, String articleId) {
        initPrefs();
        // Always starts a new query with "?&", so the given url is expected to have no query of
        // its own.
        url = url + "?&introduce_code=" + prefs.getString("code", "");
        url = url + "&article_id=" + articleId;
        url = url + "&source=itrade_android";
        return url;
    }

    public static String withProductParams(String url, String articleId, String productType) {
        initPrefs();
        url = url + "?&product_id=" + articleId;
        url = url + "&introduce_code=" + prefs.getString("code", "");
        url = url + "&product_type=" + productType;
        url = url + "&source=itrade_android";
        return url;
    }

    public static String buildSourceUrlSlash(String linkUrl, String sourceUrl) {
        initPrefs();
        // Uses "&" when sourceUrl already has a query, otherwise "?". A "/" is inserted only when
        // linkUrl does not end with one and sourceUrl does not start with one. For example
        // ("base", "page?x=1") gives "base/page?x=1&source=itrade_android", and ("base/", "page")
        // gives "base/page?source=itrade_android".
        String url = sourceUrl.contains("?") ? "&" : "?";
        if (linkUrl.endsWith("/") || sourceUrl.startsWith("/"))
            url = "%s%s" + url + "source=%s";
        else
            url = "%s/%s" + url + "source=%s";

        url = String.format(url, linkUrl, sourceUrl, "itrade_android");
        return url;
    }


    // 存在相对路径的情况
    public static String buildRelativeSourceUrl(String linkUrl, String sourceUrl) {
        initPrefs();
        String url = sourceUrl.contains("?") ? "&" : "?";
        if (linkUrl.endsWith("/") || sourceUrl.startsWith("/"))
            url = "%s%s" + url + "source=%s";
        else
            url = "%s/%s" + url + "source=%s";

        url = String.format(url, linkUrl, sourceUrl, "itrade_android");
        // Removes the leading slash left when linkUrl is empty and sourceUrl is relative, so ("",
        // "/pages/a") gives "pages/a?source=itrade_android".
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        return url;
    }

    public static String buildSourceUrl(String linkUrl, String sourceUrl) {
        initPrefs();
        String url = sourceUrl.contains("?") ? "&" : "?";
        if (linkUrl.endsWith("/") || sourceUrl.startsWith("/"))
            url = "%s%s" + url + "source=%s";
        else
            url = "%s/%s" + url + "source=%s";

        // Produces the same output as buildSourceUrlSlash for the same inputs.
        url = String.format(url, linkUrl, sourceUrl, "itrade_android");
        return url;
    }

    /**
     * 跳转H5 的相关内容(产品、文件或者视频)
     */
    public static String skipUrl(LinkType type, String bizId, String lastProductBuyGroupId, String linkUrl, String relatedProductType) {
        initPrefs();
        // Uses server base 3. Every skip link goes through this page, with skip_target taken from
        // the enum label.
        return String.format("%s/snsapiBase.html?skip_target=%s&skip_id=%s&skip_type=%s&skip_url=%s&introduce_code=%s&source=%s&related_product_type=%s",
                AppConfig.getServerUrl(3), LinkType.labelOf(type), bizId, lastProductBuyGroupId, linkUrl, prefs.getString("code", ""), "itrade_android", relatedProductType);
    }


    public static HashMap<String, String> parseUrlParams(String query) {
        // Only a string with exactly one "?" produces entries. With none, or with a trailing "?"
        // and nothing after it, the split has one element and the map is empty. With two or more
        // "?", the length is not 2 and the map is also empty.
        String[] paramsArray = query.split("\\?");
        HashMap<String, String> params = new HashMap<>();
        if (paramsArray.length == 2) {
            paramsArray = paramsArray[1].split("&");
            for (int i = 0; i < paramsArray.length; i++) {
                // Splitting on "=" keeps only the text between the first and second "=", so
                // "a=b=c" maps a to "b". A later duplicate key overwrites an earlier one, and the
                // empty pair from "?&" maps "" to "".
                String[] param = paramsArray[i].split("=");
                // 无值参数按空字符串处理
                params.put(param[0], param.length > 1 ? param[1] : "");
            }
        }
        return params;
    }

}
