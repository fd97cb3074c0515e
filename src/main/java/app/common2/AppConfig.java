/*
 * Gathers the app's fixed URLs, preference keys, mini program ids and WeChat ids, and picks
 * per-environment hosts at runtime. Both methods read the saved "domain" preference on every call.
 * They treat the app as on the international gateway only when that value contains apiGatewayUrl.
 * Any other value, including an empty or absent one, selects the mainland hosts. getServerUrl
 * checks the ittade.server system property first and lets it take precedence over the domain
 * check.
 */
package app.common2;

import app.links.AppUtils;

public class AppConfig {

    public static final String landingPageUrl = "http://www.landing-site.example/#/?_k=1kbvwc";
    public static final String articleUrl =  "https://mp.weixin.qq.com/s/bVOK3kFRsRbSyGuoBTTIkw";

    public static final String apiGatewayUrl = "https://api-gateway.portal-intl.example";
    /**
     * Selectors for getServerUrl; a value other than these three falls through both branches and
     * yields the empty string.
     */
    public static final int typeInvest = 1;
    public static final int typeBadlands = 2;
    public static final int typeWx = 3;

    // 根据当前保存的域名返回对应环境的服务地址
    public static String getServerUrl(int type) {
        // The setting that points the app's API at another server (as RetrofitClient reads it) gives its web pages too.
        if (System.getProperty("ittade.server") != null) return System.getProperty("ittade.server") + "h5";
        String serverUrl = "";
        String currenUrl = AppUtils.getDomainPrefs().getString("domain", "");
        // A substring test, so a stored domain with extra path or text around the gateway address
        // still counts as the gateway.
        boolean isGateway = currenUrl.contains(apiGatewayUrl);
        if (isGateway) {
            if (type == typeInvest) {
                return "https://invest.portal-intl.example";
            } else if (type == typeBadlands) {
                return "https://badlands.portal-intl.example";
            } else if (type == typeWx) {
                return "https://wx.portal-intl.example";
            }
        } else {
            if (type == typeInvest) {
                return "https://invest.portal-cn.example";
            } else if (type == typeBadlands) {
                return "https://bd.portal-cn.example";
            } else if (type == typeWx) {
                return "https://teton.portal-cn.example";
            }
        }
        return serverUrl;
    }

    public static final String keyId = "id";
    public static final String keyTitle = "title";
    public static final String keyContext = "context";
    public static String h5Type = "h5type";
    public static final String wxAppId = "WX_APP_ID_PLACEHOLDER";

    public static final String keyOnly = "only";

    public static final String circleType = "circle";

    public static final String miniProgramIdLanding = "MINI_PROGRAM_ID_LANDING_PLACEHOLDER";
    /**
     * Ends in "?" so query parameters can be appended directly after it.
     */
    public static final String landingPagePath = "/pages/landing_page/main?";

    public static final String miniProgramIdCard = "MINI_PROGRAM_ID_CARD_PLACEHOLDER";
    public static final String miniProgramIdVisit = "MINI_PROGRAM_ID_VISIT_PLACEHOLDER";
    public static final String visitingCardPath = "/pages/visiting_card/personal_card/main";

    public static final String collectDataEvent = "CollectData";
    public static final String loginEvent = "login";

    // 根据当前域名环境选择 appid，拼接微信网页授权地址
    public static String buildWxAuthUrl(String redirectUrl) {
        String appid = "" ;
        String currenUrl = AppUtils.getDomainPrefs().getString("domain", "");
        boolean isGateway = currenUrl.contains(apiGatewayUrl);
        if (isGateway){
            appid = "WX_AUTH_APP_ID_INTL_PLACEHOLDER";
        } else {
            appid = "WX_AUTH_APP_ID_CN_PLACEHOLDER";
        }
        // redirectUrl is inserted unchanged, because String.format does no URL encoding, so the
        // caller must pass it already encoded; a null becomes the text "null".
        return String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&&scope=snsapi_userinfo&state=STATE", appid, redirectUrl);
    }
    // 用户是否完善资料
    public static final String legalizeKey = "is_legalize";

    // 用户是否有权限
    public static final String vipKey = "is_vip";
}
