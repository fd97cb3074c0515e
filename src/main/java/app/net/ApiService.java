/*
 * Retrofit interface for the app's common backend calls, with each path kept as a constant beside
 * the method using it. RetrofitClient.getService builds it against the host stored under the
 * "domain" preference and caches the instance. Each method returns an unstarted Call whose JSON
 * reply is wrapped in JsonBean, except downloadFile, which yields the raw body;
 * RetrofitClient.enqueue accepts the wrapped calls. Paths starting with "/" resolve from the host
 * root, so any path in the base URL is dropped.
 */
package app.net;

import com.dalmevan.itrade_bean.base.AssToken;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.CardUserSimple;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.dalmevan.itrade_bean.base.OpenVip;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.dalmevan.itrade_bean.base.VersionUpdate;
import com.dalmevan.itrade_bean.base.Vip;
import com.prinotor.itrade.api.bean.jsonbean.Advisor_info;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.valvivo.itradeent.bean.ShareParam;
import com.renladex.api.gson.JsonBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    String advisorByLoginPath = "/app/channel/getAdvisorByLogin";

    /**
     * 获取顾问信息
     */
    @GET(advisorByLoginPath)
    Call<JsonBean<MyAdvisorByLogin>> getAdvisorByLogin();

    /**
     * checkVersion sends platform, app and the integer current version as GET query parameters.
     */
    String versionCheckPath = "/app/common/version/check";

    /**
     * Apk更新版本信息
     * @param curr_ver_num 当前版本
     */
    @GET(versionCheckPath)
    Call<JsonBean<VersionUpdate>> checkVersion(@Query("platform") String platform, @Query("app") String app, @Query("curr_ver_num") int curr_ver_num);

    String cmsContentPath = "/app/common/cms_content/info";

    /**
     * 根据内容key加载CMS配置
     */
    @GET(cmsContentPath)
    Call<JsonBean<TerritoryPhoneBean>> getCmsContent(@Query("content_key") String content_key);

    String advisorCardSummaryPath = "/advisor/card/summary";

    /**
     * 顾问名片
     */
    @GET(advisorCardSummaryPath)
    Call<JsonBean<CardUserSimple>> getCardSummary();

    /**
     * getAccessToken puts channel_code and phone in the query string.
     */
    String accessTokenPath = "/big_bend/channel_advisor/get_access_token";
    /**
     * 获取Token
     *
     * @param phone 顾问电话
     */
    @GET(accessTokenPath)
    Call<JsonBean<AssToken>> getAccessToken(@Query("channel_code") String channel_code, @Query("phone") String phone);

    /**
     * getAccessDistrict sends bodyAccEss through the configured converter as the request body and
     * expects a list back.
     */
    String accessDistrictPath = "/app/common/access_district";
    /**
     * 获取可访问区域
     */
    @POST(accessDistrictPath)
    Call<JsonBean<List<MyAccEss>>> getAccessDistrict(@Body BodyAccEss bodyAccEss);

    /**
     * In getMiniQrCode the Java names differ from the wire names: page is sent as "path" and
     * qrcode_channel as "type".
     */
    String h5QrcodePath = "/h5/mini/qrcode";
    /**
     * 获取小程序二维码
     */
    @GET(h5QrcodePath)
    Call<JsonBean<String>> getMiniQrCode(@Query("path") String page, @Query("type") String qrcode_channel);


    /**
     * sendPicture posts with no body; the trailing slash of the path stays in the request URL.
     */
    String sendPicPath = "/app/common/send_pic/";
    /**
     * 获取图片验证码
     */
    @POST(sendPicPath)
    Call<JsonBean<SigninCodeBean>> sendPicture();

    String checkPicSendSmsPath = "/app/common/check_pic_send_sms/";
    /**
     * 图片验证码前端传送给后台，并返回短信发送的校验结果
     */
    @POST(checkPicSendSmsPath)
    Call<JsonBean<String>> checkPicSendSms(@Body BodySmsBean smsBean);

    String openExperienceVipPath = "/app/add/adviosr/openExperienceVip";
    /**
     * 开启体验会员
     */
    @POST(openExperienceVipPath)
    Call<JsonBean<OpenVip>> openExperienceVip();

    String checkExperienceVipPath = "/app/check/adviosr/experienceVip";
    /**
     * 获取顾问的体验会员信息
     */
    @GET(checkExperienceVipPath)
    Call<JsonBean<Vip>> checkExperienceVip();

    String waterMarkPdfPath = "/product/finance/getWaterMarkPdf";
    /**
     * 获取带水印的pdf路径
     *
     * @param document_url 源pdf地址
     * @return 带水印的pdf地址
     */
    @GET(waterMarkPdfPath)
    Call<JsonBean<String>> getWaterMarkPdf(@Query("document_url") String document_url);

    String advisorInfoPath = "/obtain/app/channel/advisor_info";
    /**
     * 获取顾问信息
     */
    @POST(advisorInfoPath)
    Call<JsonBean<Advisor_info>> getAdvisorInfo();

    String qrcodeCreatePath = "/app/qrcode/create";
    /**
     * 生成二维码
     */
    @GET(qrcodeCreatePath)
    Call<JsonBean<String>> createQrCode(@Query("content")String content);

    /**
     * Same query as createQrCode, sent to a different path.
     */
    @GET("/h5/common/qrcode/create")
    Call<JsonBean<String>> createH5QrCode(@Query("content")String content);


    @GET("/app/notice/announcement/detail")
    Call<JsonBean<Announcement>> getAnnouncementDetail(@Query("announcement_id")String id);

    @GET("/product/get/shareActivityParam")
    Call<JsonBean<ShareParam>> getShareActivityParam(@Query("id") String shareActivityId);


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(
            @Url String fileUrl
    );

    /**
     * The map's keys and values become the JSON body.
     */
    @POST("/base/page/heart/beats")
    Call<JsonBean<String>> heartBeat(@Body HashMap<String, String> body);

    /**
     * One tracked event (BaseLifecycle.trackStatisticsDetail); the same endpoint as
     * app.api.ApiService.saveOrUpdate.
     */
    @POST("/dalmevan/track/saveOrUpdate")
    Call<JsonBean<Object>> postTrack(@Body Map<String, String> map);

    /**
     * Same body shape as heartBeat, on a separate path.
     */
    @POST("/access_stream/mx/app/visit/record")
    Call<JsonBean<String>> recordVisit(@Body HashMap<String, String> body);
}
