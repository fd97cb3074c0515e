/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, for which Retrofit builds
 * the implementation at runtime from the annotations. Each method fixes one request line, puts its
 * arguments into the URL query, a form body, a multipart body or a converted JSON body, and names
 * the type the response is parsed into. Nearly every method returns a Call of JsonBean around a
 * payload type, so nothing is sent until the caller executes or enqueues the Call and then unwraps
 * the payload. The interface holds no state. Several paths are declared more than once, with
 * different parameter sets or payload types, so which method is called decides both the URL that
 * is built and how the reply is read.
 */
package app.api;

import com.dalmevan.itrade_bean.account.OpenAccountPoster;
import com.dalmevan.itrade_bean.base.AssToken;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.CardUserSimple;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.ListBean;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.dalmevan.itrade_bean.base.OpenVip;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.dalmevan.itrade_bean.base.VersionUpdate;
import com.dalmevan.itrade_bean.base.Vip;
import com.prinotor.itrade.api.bean.ListObject;
import com.prinotor.itrade.api.bean.jsonbean.Ach_info;
import com.prinotor.itrade.api.bean.jsonbean.ActCalendarList;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActJoinField;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveData;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveImParam;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveItemData;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveSimpleInfo;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveUser;
import com.prinotor.itrade.api.bean.jsonbean.ActMainBean;
import com.prinotor.itrade.api.bean.jsonbean.Act_Invited;
import com.prinotor.itrade.api.bean.jsonbean.Advisor;
import com.prinotor.itrade.api.bean.jsonbean.Advisor_info;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.prinotor.itrade.api.bean.jsonbean.ApplyParam;
import com.prinotor.itrade.api.bean.jsonbean.BasicInfoBean;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.api.bean.jsonbean.BdDetail;
import com.prinotor.itrade.api.bean.jsonbean.Block_Detail;
import com.prinotor.itrade.api.bean.jsonbean.CalendarBean;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;
import com.prinotor.itrade.api.bean.jsonbean.ClientBase;
import com.prinotor.itrade.api.bean.jsonbean.ClientDetall;
import com.prinotor.itrade.api.bean.jsonbean.Collect;
import com.prinotor.itrade.api.bean.jsonbean.CommLevel;
import com.prinotor.itrade.api.bean.jsonbean.CommissionBean;
import com.prinotor.itrade.api.bean.jsonbean.CommissionListBean;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.FFPlan;
import com.prinotor.itrade.api.bean.jsonbean.FFType;
import com.prinotor.itrade.api.bean.jsonbean.FFValue;
import com.prinotor.itrade.api.bean.jsonbean.FillBean;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.Golden;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.HomeIndex;
import com.prinotor.itrade.api.bean.jsonbean.HomeMyList;
import com.prinotor.itrade.api.bean.jsonbean.HomeMyProBean;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.prinotor.itrade.api.bean.jsonbean.HouseSelect;
import com.prinotor.itrade.api.bean.jsonbean.Institute;
import com.prinotor.itrade.api.bean.jsonbean.InsuranceOrder;
import com.prinotor.itrade.api.bean.jsonbean.JsMyInvite;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.prinotor.itrade.api.bean.jsonbean.Json_Title;
import com.prinotor.itrade.api.bean.jsonbean.JumpUrlWebData;
import com.prinotor.itrade.api.bean.jsonbean.ListCarousel;
import com.prinotor.itrade.api.bean.jsonbean.LoginByBean;
import com.prinotor.itrade.api.bean.jsonbean.MyInvite;
import com.prinotor.itrade.api.bean.jsonbean.MyLegalize;
import com.prinotor.itrade.api.bean.jsonbean.NoticeBank;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.jsonbean.OpenAccountBody;
import com.prinotor.itrade.api.bean.jsonbean.OrderParticulas;
import com.prinotor.itrade.api.bean.jsonbean.Phone;
import com.prinotor.itrade.api.bean.jsonbean.PlanDetails;
import com.prinotor.itrade.api.bean.jsonbean.PlanList;
import com.prinotor.itrade.api.bean.jsonbean.Post;
import com.prinotor.itrade.api.bean.jsonbean.ProAppoint;
import com.prinotor.itrade.api.bean.jsonbean.ProDetail;
import com.prinotor.itrade.api.bean.jsonbean.ProDetailBean;
import com.prinotor.itrade.api.bean.jsonbean.ProInfoBean;
import com.prinotor.itrade.api.bean.jsonbean.ProfileTagAll;
import com.prinotor.itrade.api.bean.jsonbean.ProsBean;
import com.prinotor.itrade.api.bean.jsonbean.Reward;
import com.prinotor.itrade.api.bean.jsonbean.SearchBean;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;
import com.prinotor.itrade.api.bean.jsonbean.TeachVideoBean;
import com.prinotor.itrade.api.bean.jsonbean.TopTicBank;
import com.prinotor.itrade.api.bean.jsonbean.Tracks;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.jsonbean.TrdAptatment;
import com.prinotor.itrade.api.bean.jsonbean.TrdComment;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Team_Members;
import com.prinotor.itrade.api.bean.jsonbean.TrdMent_Order;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.jsonbean.WordList;
import com.prinotor.itrade.api.bean.postbody.AdvisorReqVo;
import com.prinotor.itrade.api.bean.postbody.BodyAddLegalize;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;
import com.prinotor.itrade.api.bean.postbody.BodyIndex;
import com.prinotor.itrade.api.bean.postbody.BodyLoginBean;
import com.prinotor.itrade.api.bean.postbody.BodyLoginPsBean;
import com.prinotor.itrade.api.bean.postbody.BodyNoticeList;
import com.prinotor.itrade.api.bean.postbody.BodyOrderCreating;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;
import com.prinotor.itrade.api.bean.postbody.BodyReSetBean;
import com.prinotor.itrade.api.bean.postbody.BodyRegisterBean;
import com.prinotor.itrade.api.bean.postbody.BodySubComment;
import com.prinotor.itrade.api.bean.postbody.BodytUserTrack;
import com.prinotor.itrade.api.bean.postbody.CanlenOrder;
import com.prinotor.itrade.api.bean.postbody.ModifyVo;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;
import com.prinotor.itrade.api.bean.postbody.PasswordVo;
import com.prinotor.itrade.api.bean.postbody.ProcessDetailList;
import com.prinotor.itrade.api.bean.postbody.ProductBase;
import com.prinotor.itrade.api.bean.postbody.Product_Vos;
import com.prinotor.itrade.api.bean.postbody.WayReqVo;
import com.prinotor.itrade.api.bean.postbody.postCarousel;
import com.prinotor.itrade.api.bean.statistica.CluesArticle;
import com.prinotor.itrade.api.bean.statistica.CluesClient;
import com.prinotor.itrade.api.bean.statistica.CluesLine;
import com.valvivo.itradeent.bean.ActDiscounts;
import com.valvivo.itradeent.bean.ArticleItem;
import com.valvivo.itradeent.bean.ArticleShare;
import com.valvivo.itradeent.bean.AwardBean;
import com.valvivo.itradeent.bean.BankList;
import com.valvivo.itradeent.bean.BeanKeyDesc;
import com.valvivo.itradeent.bean.BindingUser;
import com.valvivo.itradeent.bean.BodyShare;
import com.valvivo.itradeent.bean.BubbleBean;
import com.valvivo.itradeent.bean.Channel;
import com.valvivo.itradeent.bean.ChannelInfo;
import com.valvivo.itradeent.bean.CircleData;
import com.valvivo.itradeent.bean.CircleShopBean;
import com.valvivo.itradeent.bean.ClientBody;
import com.valvivo.itradeent.bean.ClientDetailsVisittrend;
import com.valvivo.itradeent.bean.ClientDistri;
import com.valvivo.itradeent.bean.ClientMember;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.CluesUser;
import com.valvivo.itradeent.bean.CourseKinds;
import com.valvivo.itradeent.bean.CrmRecordId;
import com.valvivo.itradeent.bean.DetDiscount;
import com.valvivo.itradeent.bean.EnsureBean;
import com.valvivo.itradeent.bean.FFFile;
import com.valvivo.itradeent.bean.FundArchives;
import com.valvivo.itradeent.bean.FundChart;
import com.valvivo.itradeent.bean.FundDetail;
import com.valvivo.itradeent.bean.FundOrder;
import com.valvivo.itradeent.bean.History;
import com.valvivo.itradeent.bean.HistoryUser;
import com.valvivo.itradeent.bean.HobbyOverview;
import com.valvivo.itradeent.bean.IconList;
import com.valvivo.itradeent.bean.ImgPath;
import com.valvivo.itradeent.bean.LetterUserList;
import com.valvivo.itradeent.bean.LineBean;
import com.valvivo.itradeent.bean.MaterialBean;
import com.valvivo.itradeent.bean.MyColloect;
import com.valvivo.itradeent.bean.MyCustomerBean;
import com.valvivo.itradeent.bean.NewCircle;
import com.valvivo.itradeent.bean.NewNotice;
import com.valvivo.itradeent.bean.PendingDetils;
import com.valvivo.itradeent.bean.PendingList;
import com.valvivo.itradeent.bean.PendingVo;
import com.valvivo.itradeent.bean.ProDynamic;
import com.valvivo.itradeent.bean.ProPosterBean;
import com.valvivo.itradeent.bean.ProductHobby;
import com.valvivo.itradeent.bean.RankingBean;
import com.valvivo.itradeent.bean.RecordDetails;
import com.valvivo.itradeent.bean.RecordList;
import com.valvivo.itradeent.bean.RemeberInfo;
import com.valvivo.itradeent.bean.Remember;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.SelePro;
import com.valvivo.itradeent.bean.ServiceOrders;
import com.valvivo.itradeent.bean.ShareAPP;
import com.valvivo.itradeent.bean.ShareParam;
import com.valvivo.itradeent.bean.SneakBean;
import com.valvivo.itradeent.bean.StartInfo;
import com.valvivo.itradeent.bean.StatisticsBean;
import com.valvivo.itradeent.bean.StatisticsClient;
import com.valvivo.itradeent.bean.StatisticsVisit;
import com.valvivo.itradeent.bean.Support;
import com.valvivo.itradeent.bean.SupportBean;
import com.valvivo.itradeent.bean.SysOper;
import com.valvivo.itradeent.bean.TagBean;
import com.valvivo.itradeent.bean.TrackList;
import com.valvivo.itradeent.bean.TtainBean;
import com.valvivo.itradeent.bean.VisitCount;
import com.valvivo.itradeent.bean.WxArticleItem;
import com.valvivo.itradeent.bean.ZyBankBean;
import com.valvivo.itradeent.bean.aserch.SearchList;
import com.valvivo.itradeent.bean.aserch.SearchTagList;
import com.valvivo.itradeent.bean.aserch.SuggestBean;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.service.BankInfo;
import com.valvivo.itradeent.bean.shop.FilterData;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.bean.shop.ShopProBean;
import com.renladex.api.gson.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.wxapi.WeixinPayJson;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods are called on the proxy made by Retrofit.create; each returned Call can be executed or
 * enqueued only once, so a retry needs clone(). Paths that start with a slash replace the base
 * URL's own path, while paths written without one are appended below it; for a base URL ending in
 * /api/, "product/get/list/es" becomes /api/product/get/list/es but "/product/get/list" becomes
 * /product/get/list. Query and field arguments that are null are left out of the request, while
 * primitive int and boolean arguments are always sent.
 */
public interface ApiService {

    /**
     * The string map is handed to the Retrofit instance's converter as the request body, and the
     * reply payload is read only as a String.
     */
    @POST("/base/page/heart/beats")
    Call<JsonBean<String>> postHeartBeat(@Body HashMap<String, String> params);

    /**
     * Takes a loose string map and yields a String payload, unlike createOrder and
     * appointmentOrder, which post a typed BodyOrderCreating and parse a TrdMent_Order.
     */
    @POST("/big_bend/app/invest/order/create_house")
    Call<JsonBean<String>> createHouseOrder(@Body HashMap<String, String> params);

    /**
     * param, page_num and page_size are primitive ints, so all three are always in the URL,
     * including 0; this call cannot leave param out.
     */
    @GET("/big_bend/channel/get/statementBdChannelList")
    Call<JsonBean<HomeHotLIst<ArrayList<StatementBean>>>> getStatementBdChannelList(@Query("param") int param, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    @POST("/dalmevan/track/del/unread/article/flag")
    Call<JsonBean<Object>> deleteUnreadArticleFlag();

    /**
     * Both ids are Strings, so passing null drops that query parameter from the URL rather than
     * sending it empty.
     */
    @GET("/product/get/mini/estate/fill_in")
    Call<JsonBean<FillBean>> getEstateFillInInfo(@Query("app_id") String appId, @Query("finance_id") String financeId);

    /**
     * The key channelId is camel-cased while product_type and param are snake-cased; each is sent
     * exactly as spelled here, and any null argument is omitted.
     */
    @GET("/product/get/finance/subCommission")
    Call<JsonBean<List<CommissionBean>>> getSubCommissions(@Query("channelId") String channelId, @Query("product_type") String productType,
            @Query("param") String param);

    /**
     * Raw HashMap body: the compiler checks neither key nor value types, so whatever entries the
     * caller puts in go to the converter unchanged.
     */
    @POST("/pc/institute/update/basic/info")
    Call<JsonBean<String>> updateInstituteBasicInfo(@Body HashMap params);

    /**
     * The trailing slash in the path is part of the URL as written, so /app/common/send_pic/ and
     * /app/common/send_pic are different requests. checkPicSendSms also keeps one.
     */
    @POST("/app/common/send_pic/")
    Call<JsonBean<SigninCodeBean>> sendPicture();

    /**
     * statement_id and currency are both optional in the URL: a null argument drops that
     * parameter.
     */
    @GET("/advisor/get/statement/bank")
    Call<JsonBean<BankList>> getStatementBank(@Query("statement_id") String statementId, @Query("currency") String currency);

    @GET("/big_bend/app/zy/basic")
    Call<JsonBean<ZyBankBean>> getZyBasic();

    /**
     * A GET, so both identifiers travel only in the query string. A null id or wxId is left out
     * rather than sent empty.
     */
    @GET("/big_bend/channel/bindingUser")
    Call<JsonBean<String>> bindingUser(@Query("id") String id, @Query("wxId") String wxId);

    @GET("/big_bend/user/interestDistribution")
    Call<JsonBean<ClientDistri>> getInterestDistribution(@Query("wx_id") String wxId);

    /**
     * No arguments, so Retrofit sends an empty POST body and the server identifies the caller only
     * from what the HTTP client adds to every request.
     */
    @POST("/obtain/app/channel/getAdvisorBdDetail")
    Call<JsonBean<BdDetail>> getAdvisorBdDetail();

    /**
     * Paging is primitive and always sent; product_type and product_id are dropped when null,
     * which lets one call list articles without a product filter.
     */
    @GET("/product/get/article/list")
    Call<JsonBean<HomeHotLIst<List<HomeCircle>>>> getProductArticleList(@Query("product_type") String productType, @Query("product_id") String productId,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/app/check/adviosr/experienceVip")
    Call<JsonBean<Vip>> checkExperienceVip();

    /**
     * Any of the three identifiers left null is dropped from the URL, so a call may carry one, two
     * or all three of id, wx_id and wx_info_id.
     */
    @GET("/big_bend/user/detail")
    Call<JsonBean<ClientBase>> getClientDetail(@Query("id") String id, @Query("wx_id") String wxId, @Query("wx_info_id") String wxInfoId);

    /**
     * The CanlenOrder object is turned into the request body by the configured converter; its
     * field names decide the body's keys.
     */
    @POST("/obtain/app/order/cancel_by_advisor")
    Call<JsonBean<String>> cancelOrderByAdvisor(@Body CanlenOrder order);

    /**
     * The phone number and the code travel as URL query parameters of a GET, so both are
     * URL-encoded into the request line.
     */
    @GET("/app/common/check_sms")
    Call<JsonBean<String>> checkSms(@Query("phone") String phone, @Query("sms_code") String smsCode);

    /**
     * has_build_order and type are primitives and always sent, while the boxed paging values, sort
     * and times are omitted when null. getUserListV2 targets the v2 path with a different
     * parameter set and parses ClientMember instead of ClientBody.
     */
    @GET("/big_bend/channel/getUserList/v3")
    Call<JsonBean<ClientBody>> getUserListV3(@Query("has_build_order") boolean hasBuildOrder, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize, @Query("sort") String sort, @Query("times") String times, @Query("type") int type);

    @GET("/dalmevan/track/get/listModuleUserTrack")
    Call<JsonBean<HomeHotLIst<ArrayList<CluesUser>>>> getModuleUserTrackList(@QueryMap HashMap<String, Object> params);

    @GET("/big_bend/app/channel/get_potential_user_detail")
    Call<JsonBean<EnsureBean>> getPotentialUserDetail(@Query("user_id") String userId);

    @GET("/advisor/card/summary")
    Call<JsonBean<CardUserSimple>> getCardSummary();

    /**
     * status is a String and both paging values are boxed Integers, so any of the three can be
     * omitted by passing null.
     */
    @GET("/product/get/support/list")
    Call<JsonBean<SupportBean>> getSupportList(@Query("status") String status, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize);

    @GET("/advisor/app/channel/bank")
    Call<JsonBean<ArrayList<BankList>>> getChannelBankList();

    /**
     * The typed Product_Vos body is serialized by the converter, while the matching delete call
     * deleteUserFavorProduct takes a plain string map.
     */
    @POST("/big_bend/app/channel/add/UserFavorProduct")
    Call<JsonBean<String>> addUserFavorProduct(@Body Product_Vos productVos);

    /**
     * Posts nothing; tag_id and param are optional query values, and page_num and page_size are
     * always present because they are ints.
     */
    @GET("/product/get/article/list/v2")
    Call<JsonBean<HomeHotLIst<List<HomeCircle>>>> getArticleListV2(@Query("tag_id") String tagId, @Query("param") String param,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/product/search/iTrade/listForSelect")
    Call<JsonBean<HomeHotLIst<ArrayList<ProductItem>>>> getProductListForSelect(@QueryMap HashMap<String, Object> params);

    /**
     * The payload is declared as Object, so its runtime type is whatever the converter builds for
     * an untyped value; callers should not cast it to a specific bean.
     */
    @POST("/product/add/cnlProductCmnFloat")
    Call<JsonBean<Object>> addCnlProductCmnFloat(@Body HashMap paramsMap);

    @POST("/access_stream/mx/app/visit/record")
    Call<JsonBean<String>> recordVisit(@Body HashMap<String, String> params);

    @GET("/app/channel/getLevelCategory")
    Call<JsonBean<JsMyInvite>> getLevelCategory();

    @GET("/obtain/app/order/pending/list")
    Call<JsonBean<PendingList>> getOrderPendingList(@Query("order_id") String orderId);

    @GET("/big_bend/wo/getwxcode")
    Call<JsonBean<String>> getServiceWxCode();

    /**
     * The key is spelled opend_Id exactly as here. Paging uses page_index rather than page_num,
     * both paging values are primitive and always sent, and the page comes back as a ListBean
     * rather than a HomeHotLIst.
     */
    @GET("/big_bend/user/track")
    Call<JsonBean<ListBean<Tracks>>> getTracks(@Query("archives_id") String archivesId, @Query("opend_Id") String openId,
            @Query("id") String id, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * The Java name cmnChannelProductTypeId only labels the argument; the URL carries it under
     * cmn_channel_p_type_id.
     */
    @GET("/advisor/get/cmn/rule/list/for/modify")
    Call<JsonBean<ArrayList<CommLevel>>> getCmnRuleListForModify(@Query("cmn_channel_p_type_id") String cmnChannelProductTypeId);

    /**
     * The change is sent as a GET with the city in the query string, so no request body is
     * involved; a null city sends the request with no city parameter.
     */
    @GET("/update/advisor/city")
    Call<JsonBean<String>> updateAdvisorCity(@Query("city") String city);

    /**
     * A POST with no parameters, so Retrofit supplies an empty body.
     */
    @POST("/app/channel/update/self/help/status")
    Call<JsonBean<String>> updateSelfHelpStatus();

    @GET("/big_bend/get/user/tag")
    Call<JsonBean<ArrayList<String>>> getUserTags(@Query("user_id") String userId, @Query("wx_id") String wxId);

    /**
     * finance_id and investor_type are both optional query values; a null argument removes it from
     * the URL.
     */
    @GET("/app/finance/getBankInfoByInvestor")
    Call<JsonBean<Golden>> getBankInfoByInvestor(@Query("finance_id") String financeId, @Query("investor_type") String investorType);

    @GET("/bi/get/clueTransStatistica")
    Call<JsonBean<CluesClient>> getClueTransStatistica();

    /**
     * getNoticeBank on the unversioned path parses a NoticeBank, while this v1 path parses a
     * NewNotice, so the two are not interchangeable.
     */
    @GET("/app/notice/bank/v1")
    Call<JsonBean<NewNotice>> getNoticeBankV1();

    @GET("/get/advisor/myCustomer")
    Call<JsonBean<MyCustomerBean>> getMyCustomers();

    /**
     * getOrderFirstQueryList takes no filter, while getOrderSecondQueryList on the sibling path
     * narrows by product_type; both return ListBean pages of name/value pairs.
     */
    @GET("/obtain/app/order/list_first_query")
    Call<JsonBean<ListBean<BasicNameValue>>> getOrderFirstQueryList();

    @POST("/obtain/app/channel/advisor_info")
    Call<JsonBean<Advisor_info>> getAdvisorInfo();

    @POST("/big_bend/wo/request/custom")
    Call<JsonBean<String>> createCustomOrder(@Body HashMap<String, String> map);

    /**
     * Both paging values are ints, so page_num 0 and page_size 0 are sent as they are rather than
     * omitted.
     */
    @GET("/big_bend/channel/get/statementList/v3")
    Call<JsonBean<HomeHotLIst<ArrayList<StatementBean>>>> getStatementV3(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("/advisor/get/channel/commission")
    Call<JsonBean<ChannelCommInfo>> getChannelCommission(@Field("channel_id") String channelId);

    /**
     * submitBankOpenAccount declares the same path, body type and payload type, so the two methods
     * build identical requests.
     */
    @POST("/big_bend/wo/request/bankOpenAccount")
    Call<JsonBean<String>> requestBankOpenAccount(@Body HashMap<String, String> map);

    /**
     * A POST with no parameters, so the body is empty. The payload here is a String, while
     * addMemberOrderByWx on the sibling path returns a WeixinPayJson.
     */
    @POST("/advisor/add/member/orderByAliPay")
    Call<JsonBean<String>> addMemberOrderByAliPay();

    @POST("/big_bend/app/channel/delete/UserFavorProduct")
    Call<JsonBean<String>> deleteUserFavorProduct(@Body HashMap<String, String> map);

    /**
     * content goes in the URL query and is URL-encoded by Retrofit. createQrCode sends the same
     * parameter to /app/qrcode/create instead.
     */
    @GET("/h5/common/qrcode/create")
    Call<JsonBean<String>> createH5QrCode(@Query("content") String content);

    /**
     * Read and write share the channelInvite naming: this GET fetches by id, and
     * updateChannelInvite posts a string map to the add path.
     */
    @GET("/app/channel/get/channelInvite")
    Call<JsonBean<SneakBean>> getChannelInvite(@Query("id") String id);

    @POST("/app/channel/add/channelInvite")
    Call<JsonBean<String>> updateChannelInvite(@Body HashMap<String, String> map);

    @GET("/dalmevan/track/get/moduleVisitStatistics")
    Call<JsonBean<StatisticsVisit>> getModuleVisitStatistics();

    @GET("/obtain/app/order/detail_of_advisor")
    Call<JsonBean<OrderParticulas>> getOrderDetailOfAdvisor(@Query("order_number") String orderNumber);

    /**
     * time is an optional query value; when null the request carries no time parameter at all.
     */
    @GET("/product/get/articlePreference")
    Call<JsonBean<ArrayList<HobbyOverview>>> getHobbyOverview(@Query("time") String time);

    @POST("/big_bend/wo/invest/plan")
    Call<JsonBean<String>> requestInvestPlan(@Body HashMap<String, String> map);

    /**
     * is_custom is a primitive boolean, so the URL always carries true or false.
     * getHotProductDetal calls the same path with only product_id.
     */
    @GET("/product/advisor/basic/detail")
    Call<JsonBean<ProductItem>> getAdvisProductBasicDetail(@Query("product_id") String productId, @Query("product_type") String productType,
            @Query("is_custom") boolean isCustom);

    @POST("/advisor/card/add/tag")
    Call<JsonBean<Object>> addCardTag(@Body HashMap<String, String> params);

    @GET("/advisor/card/index")
    Call<JsonBean<CardIndex>> getCardIndex(@Query("advisor_id") String advisorId);

    @GET("/big_bend/app/v3/order/detail_of_insurance")
    Call<JsonBean<InsuranceOrder>> getInsuranceOrderDetail(@Query("order_number") String orderNumber);

    @GET("/big_bend/app/channel/my_user/exist")
    Call<JsonBean<String>> checkMyUserExist(@Query("phone") String phone);

    /**
     * Both paging values are boxed, so passing null for either leaves it out of the URL rather
     * than sending 0.
     */
    @GET("/activity/favor/list")
    Call<JsonBean<MyColloect>> getActivityFavorList(@Query("page_num") Integer pageNum, @Query("page_size") Integer pageSize);

    /**
     * The key is spelled provice exactly as written. The values it takes are the FFValue entries
     * that getFFProvinces returns.
     */
    @GET("/app/ff/city")
    Call<JsonBean<ArrayList<FFValue>>> getFFCities(@Query("provice") String province);

    @POST("/app/advisor/update/articleShareSetInfo")
    Call<JsonBean<String>> updateArticleShareSetInfo(@Body HashMap<String, String> params);

    @GET("/app/product/hot_list")
    Call<JsonBean<HomeHotLIst<List<TradiongListBean>>>> getHotProductList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * HashMap<String, Object> lets one map mix strings, numbers and nested values. The converter
     * decides how each is written into the body.
     */
    @POST("/activity/add/fastApply")
    Call<JsonBean<Object>> addFastApply(@Body HashMap<String, Object> params);

    @GET("/product/get/detail/discount/forward")
    Call<JsonBean<DetDiscount>> getDetailDiscount(@Query("prd_base_id") String prdBaseId);

    @GET("/get/advisor/poster/list")
    Call<JsonBean<Post>> getPosterList();

    @GET("/big_bend/wo/request/videoGuide")
    Call<JsonBean<ArrayList<SysOper>>> getRequestVideoGuide();

    @GET("/big_bend/wo/get/orders")
    Call<JsonBean<ArrayList<ServiceOrders>>> getServiceOrders(@Query("product_id") String productId);

    /**
     * Although named addProductRel, the request goes to the update path; the body is a free-form
     * object map.
     */
    @POST("/product/update/instituteProductRel")
    Call<JsonBean<String>> addProductRel(@Body HashMap<String, Object> params);

    /**
     * Four independent filters; any passed as null is left out of the URL, so callers can narrow
     * by apartment, block, floor and product in any combination.
     */
    @GET("/product/get/estate/houseList")
    Call<JsonBean<HouseSelect>> getHouseList(@Query("apartment_id") String apartmentId, @Query("block") String block,
            @Query("floor_id") String floorId, @Query("product_id") String productId);

    /**
     * activity_id may be omitted with null, while both paging ints are always sent.
     */
    @GET("/activity/get/liveViewList")
    Call<JsonBean<HomeHotLIst<List<ActLiveUser>>>> getLiveViewList(@Query("activity_id") String activityId, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    /**
     * All four values go in one urlencoded form body. A null argument drops its field instead of
     * sending it empty, and the payload is declared as an untyped Object.
     */
    @FormUrlEncoded
    @POST("/account/advisor/sync")
    Call<JsonBean<Object>> updateAccount(@Field("app_id") String appId, @Field("sign") String sign, @Field("timestamp") String timestamp,
            @Field("content") String content);

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("/passport/advisor/logout")
    Call<JsonBean<String>> logoutAdvisor();

    /**
     * Shares its path with getMyChannelDetail but adds isLegalize, a primitive int that is always
     * sent, and reads the payload as a String instead of ChannelInfo.
     */
    @Deprecated
    @GET("/advisor/get/myChannelDetail")
    Call<JsonBean<String>> getMyChannelDetailLegalize(@Query("channelId") String channelId, @Query("isLegalize") int isLegalize);

    @GET("/product/get/advisor/moment/list")
    Call<JsonBean<HomeHotLIst<List<CircleShopBean>>>> getAdvisorMomentList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * getProfitInfo on the shorter path adds a month filter; both parse ProDetailBean.
     */
    @GET("/app/advisor/profit/info/all")
    Call<JsonBean<ProDetailBean>> getProfitInfoAll();

    /**
     * The single query key here is params, plural, and it carries the whole search string.
     */
    @GET("/big_bend/channel/searchUserTrack")
    Call<JsonBean<LetterUserList>> searchUserTrack(@Query("params") String params);

    /**
     * Three String filters, each omitted from the URL when null.
     */
    @GET("/product/fund/fundDetailChart")
    Call<JsonBean<FundChart>> getFundDetailChart(@Query("fund_id") String fundId, @Query("chart_type") String chartType,
            @Query("time_interval") String timeInterval);

    @POST("/activity/save/activityFavor")
    Call<JsonBean<String>> saveActivityFavor(@Body HashMap<String, String> params);

    @POST("/product/post/support")
    Call<JsonBean<Support>> postSupport(@Body HashMap<String, String> params);

    /**
     * Paging ints are always sent, while search_param, sort_type and track_type are each dropped
     * when null.
     */
    @GET("/dalmevan/track/get/listUserTrack")
    Call<JsonBean<HomeHotLIst<ArrayList<CluesUser>>>> getUserTrackList(@Query("page_num") int pageNum, @Query("page_size") int pageSize,
            @Query("search_param") String searchParam, @Query("sort_type") String sortType, @Query("track_type") String trackType);

    @GET("/product/get/material")
    Call<JsonBean<MaterialBean>> getMaterialList(@Query("product_id") String productId, @Query("product_type") String productType);

    @POST("/product/advisor/article/del")
    Call<JsonBean<String>> getAdvisorArticleDel(@Body HashMap<String, String> params);

    /**
     * The result type ProcessDetailList lives in the postbody package but is used here only as a
     * response payload.
     */
    @GET("/obtain/app/order/process/detail/list")
    Call<JsonBean<ProcessDetailList>> getOrderProcessDetail(@Query("order_number") String orderNumber);

    /**
     * month is a String, so its format is whatever the caller passes; Retrofit sends it as given
     * after URL-encoding.
     */
    @GET("/activity/get/activityCalendar")
    Call<JsonBean<CalendarBean>> getActivityCalendar(@Query("month") String month);

    @GET("/activity/get/streamUrl")
    Call<JsonBean<ActLiveSimpleInfo>> getStreamUrl(@Query("id") String id);

    /**
     * Shares its path with getPlanListPage. This variant always sends paging as ints and parses
     * FFPlan items, while getPlanListPage takes nullable paging plus an extra params value and
     * parses PlanList.
     */
    @GET("/app/product/plan/list")
    Call<JsonBean<HomeHotLIst<List<FFPlan>>>> getPlanList(@Query("policy_insurant_name") String policyInsurantName,
            @Query("product_id") String productId, @Query("status") String status, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    @GET("/app/product/insurance/sublineName/list")
    Call<JsonBean<ArrayList<String>>> getManagementSublineNames(@Query("product_id") String productId);

    @GET("/product/get/onlineShow")
    Call<JsonBean<LineBean>> getChannelOnlineShow();

    @GET("/app/product/plan/list")
    Call<JsonBean<HomeHotLIst<List<PlanList>>>> getPlanListPage(@Query("page_num") Integer pageNum, @Query("page_size") Integer pageSize,
            @Query("params") String params, @Query("policy_insurant_name") String policyInsurantName, @Query("product_id") String productId,
            @Query("status") String status);

    /**
     * month is optional; when null the request carries no month and the path alone decides what
     * comes back.
     */
    @GET("/app/advisor/profit/info")
    Call<JsonBean<ProDetailBean>> getProfitInfo(@Query("month") String month);

    /**
     * Written without a leading slash, so Retrofit resolves it below the base URL's path.
     * getAssToken names the same endpoint with a leading slash, adds phone and parses AssToken
     * instead of Phone, so the two reach the same place only when the base URL has no path of its
     * own.
     */
    @GET("big_bend/channel_advisor/get_access_token")
    Call<JsonBean<Phone>> getAccessToken(@Query("channel_code") String channelCode);

    /**
     * getTerritoryPhone and getTerritoryPhoneContent call the same path with the same parameter;
     * the three differ only in the bean the payload is parsed into.
     */
    @GET("/app/common/cms_content/info")
    Call<JsonBean<Json_Title>> getJsonTitleContent(@Query("content_key") String contentKey);

    /**
     * The payload is a boxed Boolean, so a body whose data is absent unwraps to null rather than
     * false.
     */
    @POST("/advisor/add/staff")
    Call<JsonBean<Boolean>> addStaff(@Body HashMap params);

    /**
     * name and the two Integer filters are omitted when null, while page_num and page_size are
     * always sent.
     */
    @GET("/advisor/get/staffList")
    Call<JsonBean<HomeHotLIst<ArrayList<Remember>>>> getStaffList(@Query("name") String name, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize, @Query("order_count") Integer orderCount, @Query("screen_index") Integer screenIndex);

    /**
     * The map variant of the v3 article list: it sends exactly the entries present.
     * getArticleListV3ByTag fixes the keys and sends paging every time.
     */
    @GET("/product/get/article/list/v3")
    Call<JsonBean<HomeHotLIst<List<NewCircle>>>> getArticleListV3(@QueryMap HashMap<String, Object> params);

    @POST("/app/finance/favor")
    Call<JsonBean<Object>> favorFinance(@Body BodyFinance bodyFinance);

    @POST("/advisor/card/edit/extra")
    Call<JsonBean<Object>> editCardExtra(@Body HashMap<String, Object> params);

    /**
     * base_id and both boxed paging values can each be left out by passing null.
     */
    @GET("/product/get/dynamic/list")
    Call<JsonBean<ProDynamic>> getDynamicList(@Query("base_id") String baseId, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize);

    /**
     * The cancel request returns the resulting PlanDetails rather than a bare status, so callers
     * can refresh from the reply.
     */
    @POST("/app/product/plan/cancel")
    Call<JsonBean<PlanDetails>> cancelPlanList(@Body HashMap<String, String> params);

    @GET("/product/get/iTrade/selectedOverview")
    Call<JsonBean<ShopProBean>> getSTradeSelectedOverview();

    @POST("/big_bend/app/channel/addArchives")
    Call<JsonBean<CrmRecordId>> addArchives(@Body HashMap<String, Object> params);

    @POST(" /advisor/update/claim")
    Call<JsonBean<Object>> getAdvisorUpdateClaim(@Body HashMap params);

    /**
     * Raw map body; the reply carries the saved ArticleItem.
     */
    @POST("/product/save/advisor/article")
    Call<JsonBean<ArticleItem>> getSaveAdvisorArticle(@Body HashMap params);

    /**
     * getWaterMarkPdf takes the same document_url on the path without "WithViewer"; both return a
     * String payload.
     */
    @GET("/product/finance/getWaterMarkPdfWithViewer")
    Call<JsonBean<String>> getWaterMarkPdfWithViewer(@Query("document_url") String documentUrl);

    @POST("/app/finance/comment")
    Call<JsonBean<Object>> commentFinance(@Body BodySubComment comment);

    /**
     * PendingVo is serialized as the body. The follow-up belongs to the pending items that
     * getOrderPendingList and getOrderPendingDetail read.
     */
    @POST("/obtain/app/order/pending/follow/add")
    Call<JsonBean<String>> addOrderPendingFollow(@Body PendingVo pendingVo);

    /**
     * The payload is a string-to-string map, so callers look up keys by name; no bean enforces
     * which keys exist.
     */
    @GET("/app/product/plan/quote/check")
    Call<JsonBean<HashMap<String, String>>> checkPlanQuote();

    /**
     * appointmentOrder posts the same BodyOrderCreating type and parses the same TrdMent_Order,
     * but to the appointment path.
     */
    @POST("/big_bend/app/invest/order/create_order")
    Call<JsonBean<TrdMent_Order>> createOrder(@Body BodyOrderCreating order);

    @GET("/big_bend/app/get/course/video")
    Call<JsonBean<ArrayList<TeachVideoBean>>> getCourseVideo();

    @POST("/app/product/plan/open_file")
    Call<JsonBean<String>> openPlanFile(@Body HashMap<String, String> params);

    /**
     * Same QueryMap rules as the other ProductItem list methods; this one uses the /product/search
     * path, and getIList uses /product/get.
     */
    @GET("/product/search/iTrade/list")
    Call<JsonBean<HomeHotLIst<ArrayList<ProductItem>>>> getSearchIlist(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/update/advisor/code")
    Call<JsonBean<String>> updateAdvisorCode(@Field("img_url") String imgUrl);

    /**
     * A POST with no parameters, so the body is empty; the reply is a list of strings.
     */
    @POST("/product/get/instituteProductType")
    Call<JsonBean<ArrayList<String>>> getInstituteProTypeList();

    /**
     * Paging here uses page_current instead of page_num; both ints are always sent, and
     * channel_code is dropped when null.
     */
    @GET("/big_bend/app/global/get/user/basic/info")
    Call<JsonBean<BasicInfoBean>> getBasicInfo(@Query("channel_code") String channelCode, @Query("page_current") int pageCurrent,
            @Query("page_size") int pageSize);

    @POST("/notice/advisor/read/v1")
    Call<JsonBean<String>> getAdvisorReadV1(@Body HashMap<String, String> params);

    /**
     * The key is camel-cased tagId here, while most other endpoints use tag_id.
     */
    @GET("/product/get/instituteProductRel")
    Call<JsonBean<SelePro>> getSelePro(@Query("tagId") String tagId);

    /**
     * addPlaybackOrderByAliPay posts the same kind of map to the sibling path but returns only a
     * String, so the two payment calls are not interchangeable.
     */
    @POST("/order/add/activityPlayback/orderByWx")
    Call<JsonBean<WeixinPayJson>> addPlaybackOrderByWx(@Body HashMap<String, String> params);

    @GET("/activity/get/invitedActivity")
    Call<JsonBean<Act_Invited>> getInvitedActivity(@Query("activity_id") String activityId);

    @POST("/advisor/card/add/honor")
    Call<JsonBean<Object>> addCardHonor(@Body HashMap<String, Object> params);

    /**
     * search_term and tag_id are each optional; with both null the request carries no query at
     * all.
     */
    @GET("/search/searchList")
    Call<JsonBean<SearchList>> searchList(@Query("search_term") String searchTerm, @Query("tag_id") String tagId);

    @GET("/activity/get/dic")
    Call<JsonBean<ArrayList<String>>> getActivityDic(@Query("dic_key") String dicKey);

    /**
     * name and both boxed paging values may each be omitted with null.
     */
    @GET("/advisor/get/myUnclaimedChannelList")
    Call<JsonBean<HomeHotLIst<List<Channel>>>> getMyUnclaimedChannelList(@Query("name") String name, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize);

    @GET("/product/get/article/app/detail")
    Call<JsonBean<CircleData>> getArticleDetail(@Query("article_id") String articleId);

    @POST("/big_bend/wo/apply/for/cooperate")
    Call<JsonBean<String>> getApplyForCooperate(@Body HashMap<String, String> map);

    /**
     * The payload is a String array rather than a list, so it cannot be added to without copying.
     */
    @GET("/app/product/subtype")
    Call<JsonBean<String[]>> getProductSubtypes(@Query("product_type") String productType);

    @GET("/user/get/arch/info")
    Call<JsonBean<ClientDetall>> getArchInfo(@Query("archives_id") String archivesId);

    @POST("/activity/save/studyLessionRecord")
    Call<JsonBean<Object>> saveStudyLessonRecord(@Body HashMap params);

    @POST("/advisor/card/edit/common")
    Call<JsonBean<Object>> editCardCommon(@Body HashMap<String, Object> params);

    @GET("/advisor/get/insurance/cmn/rule/list")
    Call<JsonBean<ArrayList<CommLevel>>> getInsuranceCmnRuleList(@Query("insurance_type") String insuranceType);

    /**
     * Two form fields in one urlencoded body; either is dropped when null. getManagementTeamList
     * sends the same management_id as a form field.
     */
    @FormUrlEncoded
    @POST("/app/management/detail")
    Call<JsonBean<TrdManagement>> getManagementDetail(@Field("management_id") String managementId, @Field("management_source") String managementSource);

    /**
     * Eight filters: the paging values are boxed and every other filter is a String, so each is
     * left out of the URL when null.
     */
    @GET("/advisor/get/myChannelList/v2")
    Call<JsonBean<HomeHotLIst<List<Channel>>>> getMyChannelList(@Query("search_param") String searchParam, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize, @Query("build_order") String buildOrder, @Query("channel_role_type") String channelRoleType,
            @Query("claim_type") String claimType, @Query("comm_type") String commType, @Query("sort") String sort);

    @GET("/app/estate/blockDetail")
    Call<JsonBean<Block_Detail>> getBlockDetail(@Query("block") String block, @Query("finance_id") String financeId);

    /**
     * is_over is a primitive boolean and always sent, so one call lists either finished or
     * unfinished activities, never both. getActivityInvitedList uses the same pattern.
     */
    @GET("/activity/get/appliedActivityList")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> getActivityAppliedList(@Query("is_over") boolean isOver, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    /**
     * getType calls the /for/resell variant of this path with the same product_type parameter and
     * payload type.
     */
    @GET("/big_bend/wo/get/product/by/type")
    Call<JsonBean<ArrayList<ProductBase>>> getProductByType(@Query("product_type") String productType);

    /**
     * management_id is an int here, unlike the String ids used elsewhere, so it is always sent and
     * cannot be omitted.
     */
    @GET("/app/ff/product/items")
    Call<JsonBean<ArrayList<FFCompanyPro>>> getFFProductItems(@Query("management_id") int managementId);

    @POST("/product/update/article/favor")
    Call<JsonBean<String>> updateArticleFavor(@Body HashMap<String, String> params);

    @POST("/advisor/update/activeStaffAccount")
    Call<JsonBean<String>> activeStaffAccount(@Body HashMap params);

    /**
     * Four filters, each dropped from the URL when null.
     */
    @GET("/app/product/insurance/commission/list")
    Call<JsonBean<List<CommissionListBean>>> getInsuranceCommissionList(@Query("product_id") String productId, @Query("contribution_period") String contributionPeriod,
            @Query("currency") String currency, @Query("pay_method") String payMethod);

    @GET("/app/ff/provices")
    Call<JsonBean<ArrayList<FFValue>>> getFFProvinces();

    /**
     * getBasicTrackInfo names the user by id instead of user_id on a different path; both parse
     * StatisticsClient.
     */
    @GET("/big_bend/user/access/track/basic")
    Call<JsonBean<StatisticsClient>> getUserAccessTrackBasic(@Query("user_id") String userId, @Query("wx_id") String wxId);

    @GET("/dalmevan/track/get/listModuleUserVisitDetail")
    Call<JsonBean<HomeHotLIst<ArrayList<HistoryUser>>>> getModuleUserVisitDetailList(@QueryMap HashMap<String, Object> params);

    @POST("/advisor/update/setStaffAdmin")
    Call<JsonBean<String>> setStaffAdmin(@Body HashMap params);

    /**
     * The date key is camel-cased createDate; page_index and page_size are boxed, so they may be
     * omitted with null.
     */
    @GET("/activity/get/index")
    Call<JsonBean<ActMainBean>> getActivityIndex(@Query("app_id") String appId, @Query("createDate") String createDate,
            @Query("page_index") Integer pageIndex, @Query("page_size") Integer pageSize);

    /**
     * The key planId is camel-cased and the value is a boxed Integer, so null sends the request
     * with no planId at all.
     */
    @GET("/app/product/plan/detail")
    Call<JsonBean<PlanDetails>> getPlanDetail(@Query("planId") Integer planId);

    /**
     * The reply is parsed as a Result bean; getAdvisorDLProduct, addMainProduct and
     * deleteMainProduct take the same map type and return the same Result.
     */
    @POST("/product/advisor/add/product")
    Call<JsonBean<Result>> getAdvisorAddProduct(@Body HashMap<String, Object> params);

    @POST("/activity/add/addApply")
    Call<JsonBean<Object>> addActivityApply(@Body HashMap<String, Object> params);

    @POST("/activity/add/studyFavor")
    Call<JsonBean<String>> addStudyFavor(@Body HashMap<String, String> params);

    @GET("/activity/get/liveData")
    Call<JsonBean<ActLiveData>> getLiveData(@Query("activity_id") String activityId);

    /**
     * Both ids are optional query values and are dropped when null.
     */
    @GET("/obtain/app/order/pending/detail")
    Call<JsonBean<PendingDetils>> getOrderPendingDetail(@Query("order_id") String orderId, @Query("pending_id") String pendingId);

    @GET("/advisor/get/myChannelDetail")
    Call<JsonBean<ChannelInfo>> getMyChannelDetail(@Query("channelId") String channelId);

    /**
     * Written without a leading slash, so it resolves below the base URL's path. getProductList
     * posts the same BodyPostProduct to /product/get/list from the host root.
     */
    @POST("product/get/list/es")
    Call<JsonBean<TradiongProductBean>> getProductListEs(@Body BodyPostProduct body);

    @POST("/big_bend/wo/request/bankOpenAccount")
    Call<JsonBean<String>> submitBankOpenAccount(@Body HashMap<String, String> map);

    @POST("/big_bend/app/channel/addUserTrack")
    Call<JsonBean<String>> addUserTrack(@Body BodytUserTrack userTrack);

    /**
     * wx_id, time_query and trend_type are each dropped from the URL when null.
     */
    @GET("/big_bend/user/visitTrend")
    Call<JsonBean<ClientDetailsVisittrend>> getVisitTrend(@Query("wx_id") String wxId, @Query("time_query") String timeQuery,
            @Query("trend_type") String trendType);

    @GET("/product/my/list")
    Call<JsonBean<HomeMyProBean>> getMyProduct();

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/big_bend/app/channel/easemob/register")
    Call<JsonBean<Object>> registerEasemob();

    @GET("/big_bend/user/basic/track/info")
    Call<JsonBean<StatisticsClient>> getBasicTrackInfo(@Query("id") String id, @Query("wx_id") String wxId);

    /**
     * getTerritoryPhoneContent has the same path, parameter and payload type, so the two methods
     * build the same request.
     */
    @GET("/app/common/cms_content/info")
    Call<JsonBean<TerritoryPhoneBean>> getTerritoryPhone(@Query("content_key") String contentKey);

    @POST("/product/advisor/add/MainProduct")
    Call<JsonBean<Result>> addMainProduct(@Body HashMap<String, Object> params);

    @GET("/advisor/get/cmn/rule/list")
    Call<JsonBean<ArrayList<CommLevel>>> getCmnRuleList();

    @POST("/app/notice/read/all")
    Call<JsonBean<String>> readAllNotices();

    @GET("/activity/get/KeyWordList")
    Call<JsonBean<WordList>> getKeyWordList();

    /**
     * The page comes back as a ListBean rather than the HomeHotLIst that most other list calls
     * use; both paging ints are always sent.
     */
    @GET("/product/get/selectedList")
    Call<JsonBean<ListBean<ProductItem>>> getSelectedList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Both flags are primitive booleans, so each request states true or false for both;
     * getAdvisorManagementList takes the same three parameters.
     */
    @GET("/product/get/subtypes/by/advisor")
    Call<JsonBean<FilterData>> getSubtypesByAdvisor(@Query("product_type") String productType, @Query("is_select_page") boolean isSelectPage,
            @Query("is_main_product") boolean isMainProduct);

    /**
     * A statistics read sent as a POST with a string map body. getClientsTop10,
     * getVisitPeopleAreaStatistics and getVisitPeopleGenderStatistics share this body type under
     * /bi/get.
     */
    @POST("/bi/get/visitPeopleStatistics")
    Call<JsonBean<CluesLine>> getVisitPeopleStatistics(@Body HashMap<String, String> hashMap);

    /**
     * channel_or_invite is a boxed Integer, so null removes it from the URL.
     */
    @GET("/dalmevan/track/get/listVisitHistory")
    Call<JsonBean<HomeHotLIst<ArrayList<RecordList>>>> getListVisitHistory(@Query("channel_id") String channelId,
            @Query("channel_or_invite") Integer channelOrInvite);

    @GET("/big_bend/app/zy/invite/basic")
    Call<JsonBean<ZyBankBean>> getInviteBasic();

    /**
     * BodyIndex is converted into the body; getUnreadNum also parses a HomeIndex, from a GET with
     * no parameters.
     */
    @POST("/product/get/app/index")
    Call<JsonBean<HomeIndex>> getAppIndex(@Body BodyIndex bodyIndex);

    @GET("/app/product/favor/list")
    Call<JsonBean<HomeHotLIst<List<TradiongListBean>>>> getFavorProductList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/app/advisor/profit/detail")
    Call<JsonBean<ProInfoBean>> getProfitDetail(@Query("month") String month, @Query("payed") String payed);

    /**
     * Leading slash, so it resolves from the host root; see getAccessToken for the form written
     * without one.
     */
    @GET("/big_bend/channel_advisor/get_access_token")
    Call<JsonBean<AssToken>> getAssToken(@Query("channel_code") String channelCode, @Query("phone") String phone);

    /**
     * Paging uses page_current; both ints are always sent, and finance_id is dropped when null.
     */
    @GET("/app/finance/comment/page")
    Call<JsonBean<TrdComment>> getFinanceComments(@Query("finance_id") String financeId, @Query("page_current") int pageCurrent,
            @Query("page_size") int pageSize);

    @GET("/product/get/bubble")
    Call<JsonBean<BubbleBean>> getBubble(@Query("base_id") String baseId);

    /**
     * The key conditionEnum is camel-cased; the other keys are snake-cased. Every parameter can be
     * omitted with null, because paging is boxed.
     */
    @GET("/advisor/get/getAdvisorTrackList")
    Call<JsonBean<HomeHotLIst<ArrayList<TrackList>>>> getAdvisorTrackList(@Query("advisor_id") String advisorId,
            @Query("conditionEnum") String conditionEnum, @Query("name") String name, @Query("page_num") Integer pageNum,
            @Query("page_size") Integer pageSize);

    @POST("/advisor/add/moment")
    Call<JsonBean<Object>> addMoment(@Body HashMap<String, Object> params);

    @GET("/product/get/detail")
    Call<JsonBean<TrdParticulars>> getProductDetail(@Query("finance_id") String financeId, @Query("product_type") String productType);

    @Multipart
    @POST("/web/upload/public")
    Call<JsonBean<String>> uploadPublic(@Part MultipartBody.Part file);

    @GET("/product/get/showFrame")
    Call<JsonBean<ActDiscounts>> getShowFrame();

    /**
     * Same map body as addPlaybackOrderByWx, but the payload is read only as a String.
     */
    @POST("/order/add/activityPlayback/orderByAliPay")
    Call<JsonBean<String>> addPlaybackOrderByAliPay(@Body HashMap<String, String> params);

    @POST("/product/advisor/del/Mainproduct")
    Call<JsonBean<Result>> deleteMainProduct(@Body HashMap<String, Object> params);

    @POST("/big_bend/wo/newproduct/resell")
    Call<JsonBean<String>> requestNewProductResell(@Body HashMap<String, String> map);

    @POST("/app/channel/advisorLoginByPwd")
    Call<JsonBean<LoginByBean>> loginByPassword(@Body BodyLoginPsBean postBody);

    /**
     * Uses the same body type as getProductListEs, which resolves against the base URL's path
     * instead.
     */
    @POST("/product/get/list")
    Call<JsonBean<TradiongProductBean>> getProductList(@Body BodyPostProduct body);

    /**
     * item_id is a primitive int, so it is always sent; getPlanTemplate also parses an FFType,
     * from management_id and item_id.
     */
    @GET("/app/product/plan/advanced_medical/options")
    Call<JsonBean<FFType>> getAdvancedMedicalOptions(@Query("item_id") int itemId);

    /**
     * Entries of the map become query parameters via toString, and a null value makes Retrofit
     * throw before the request is sent.
     */
    @GET("/product/get/iTrade/list")
    Call<JsonBean<HomeHotLIst<ArrayList<ProductItem>>>> getIList(@QueryMap HashMap<String, Object> params);

    /**
     * Raw map body with an untyped Object payload.
     */
    @POST("/big_bend/channel/confirm/statement/v3")
    Call<JsonBean<Object>> confirmStatementV3(@Body HashMap map);

    @POST("/activity/delete/ownerDelete")
    Call<JsonBean<String>> deleteOwnerActivity(@Body HashMap<String, String> params);

    @GET("/product/get/advisor/preference/tag")
    Call<JsonBean<ProfileTagAll>> getAdvisorPreferenceTag();

    /**
     * management_id is sent as a form field, so a null value leaves a form POST with no fields in
     * its body.
     */
    @FormUrlEncoded
    @POST("/app/management/team_list")
    Call<JsonBean<List<TrdManagement_Team_Members>>> getManagementTeamList(@Field("management_id") String managementId);

    /**
     * ffAppPlanSubmit posts the same object map shape to the submit path; both return a string map
     * payload.
     */
    @POST("/app/product/plan/update")
    Call<JsonBean<HashMap<String, String>>> ffAppPlanUpdate(@Body HashMap<String, Object> params);

    @GET("/obtain/app/order/detail_of_advisor/fund")
    Call<JsonBean<FundOrder>> getFundOrderDetail(@Query("order_number") String orderNumber);

    /**
     * curr_ver_num is an int and always sent, so callers pass the running build's number, while
     * platform and app are omitted when null.
     */
    @GET("/app/common/version/check")
    Call<JsonBean<VersionUpdate>> checkVersion(@Query("platform") String platform, @Query("app") String app,
            @Query("curr_ver_num") int currVerNum);

    @GET("/app/ff/product/managements")
    Call<JsonBean<ArrayList<FFCompany>>> getFFCompanies();

    @POST("/product/get/securityOpenShare")
    Call<JsonBean<OpenAccountPoster>> getSecurityOpenShare(@Body HashMap<String, String> params);

    @POST("/big_bend/wo/additional/service")
    Call<JsonBean<String>> getAdditaionalService(@Body HashMap<String, String> map);

    @GET("/product/get/poster/list")
    Call<JsonBean<ProPosterBean>> getPostList(@Query("base_id") String baseId);

    /**
     * Raw map body; the payload type is Object, so nothing in the reply is checked by type.
     */
    @POST("/product/add/forbiddenCnlProductCmnFloatRemind")
    Call<JsonBean<Object>> forbidCmnFloatRemind(@Body HashMap params);

    /**
     * loginByPassword returns the same LoginByBean but posts a BodyLoginPsBean; the body type
     * decides which fields reach the server.
     */
    @POST("/app/channel/advisorLoginByVerify")
    Call<JsonBean<LoginByBean>> loginByVerify(@Body BodyLoginBean postBody);

    @GET("/product/get/shareActivityParam")
    Call<JsonBean<ShareParam>> getShareActivityParam(@Query("id") String id);

    @POST("/bi/get/visitContentTop10")
    Call<JsonBean<ArrayList<CluesArticle>>> getClientsTop10(@Body HashMap<String, String> hashMap);

    @POST("/advisor/card/add/work")
    Call<JsonBean<Object>> addCardWork(@Body HashMap<String, Object> params);

    /**
     * createDate and the two boxed paging values can each be left out with null.
     */
    @GET("/activity/get/getMyAndRecommendList")
    Call<JsonBean<ActCalendarList>> getMyAndRecommendList(@Query("createDate") String createDate, @Query("page_index") Integer pageIndex,
            @Query("page_size") Integer pageSize);

    /**
     * Deletion is a form POST with honor_id. deleteCardWork and deleteCardTag follow the same
     * pattern with their own keys.
     */
    @FormUrlEncoded
    @POST("/advisor/card/del/honor")
    Call<JsonBean<Object>> deleteCardHonor(@Field("honor_id") String honorId);

    @GET("/dalmevan/track/get/advisorShareStatistics")
    Call<JsonBean<StatisticsBean>> getAdvisorShareStatistics();

    @GET("/big_bend/app/channel/advisor/reward")
    Call<JsonBean<Reward>> getAdvisorReward();

    @GET("/product/article/tag")
    Call<JsonBean<ArrayList<HomeTag>>> getArticleTags();

    @GET("/big_bend/get/advisor/tag/library")
    Call<JsonBean<ArrayList<String>>> getAdvisoerTagLibrary();

    /**
     * The reply is parsed into BodyShare, although the request body is a raw map.
     */
    @POST("/advisor/save/config/cmn/record/v2")
    Call<JsonBean<BodyShare>> saveConfigCmnRecordV2(@Body HashMap params);

    /**
     * Paging ints are always sent; search_param and city are dropped when null.
     */
    @GET("/activity/get/searchActivityStudy")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> searchActivityStudy(@Query("page_num") int pageNum, @Query("page_size") int pageSize,
            @Query("search_param") String searchParam, @Query("city") String city);

    /**
     * The payload is a ListObject of FFCompany, while getFFCompanies returns a plain ArrayList of
     * the same type.
     */
    @GET("/product/get/advisor/management/list")
    Call<JsonBean<ListObject<FFCompany>>> getAdvisorManagementList(@Query("product_type") String productType, @Query("is_select_page") boolean isSelectPage,
            @Query("is_main_product") boolean isMainProduct);

    /**
     * article_id, tag_id and search_param are optional; page_num and page_size are always present.
     */
    @GET("/product/get/app/article/listSelectProduct")
    Call<JsonBean<ProsBean>> getListSelectProduct(@Query("article_id") String articleId, @Query("page_num") int pageNum, @Query("page_size") int pageSize,
            @Query("tag_id") String tagId, @Query("search_param") String searchParam);

    @GET("/product/get/estate/apratment/list")
    Call<JsonBean<HomeHotLIst<List<TrdAptatment>>>> getApratmnetList(@Query("finance_id") String financeId);

    @GET("/chat/scrollMessages")
    Call<JsonBean<ChatRolInfo>> getIMChatRol(@Query("source_id") String sourceId, @Query("type") String type);

    /**
     * The update is sent as a GET with no parameters.
     */
    @GET("/advisor/update/hasJoinStatus")
    Call<JsonBean<Object>> updateHasJoinStatus();

    @GET
    Call<String> fetchUrl(@Url String url);

    @POST("/big_bend/app/channel/upPassword")
    Call<JsonBean<String>> updatePassword(@Body PasswordVo passwordVo);

    /**
     * tag_id is the only form field; a null tagId leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/advisor/card/del/tag")
    Call<JsonBean<Object>> deleteCardTag(@Field("tag_id") String tagId);

    @GET("/product/get/productTagSalesSuggestion")
    Call<JsonBean<ArrayList<ProductHobby>>> getProductTagSaleSuggestion();

    @POST("/big_bend/app/channel/addOrUpChannelAdvisorBank")
    Call<JsonBean<String>> addOrUpdateAdvisorBank(@Body HashMap<String, String> params);

    @GET("/product/get/tag/list/v37")
    Call<JsonBean<ArrayList<HomeProTag>>> getTitle();

    @GET("/big_bend/wo/get/product/by/type/for/resell")
    Call<JsonBean<ArrayList<ProductBase>>> getType(@Query("product_type") String productType);

    /**
     * getOrderListV4ByJunior calls the same path but sends junior_id instead of user_id. Every
     * parameter is a String and is dropped when null.
     */
    @GET("/obtain/app/v4/order/list")
    Call<JsonBean<GlobalVos>> getOrderListV4(@Query("user_id") String userId, @Query("junior_type_enum") String juniorTypeEnum,
            @Query("order_type") String orderType, @Query("order_status") String orderStatus, @Query("order_source") String orderSource,
            @Query("time_kind") String timeKind, @Query("param") String param);

    @POST("/obtain/app/order/confirmation/rate")
    Call<JsonBean<Object>> makeOrderConfirmationRate(@Query("order_number") String orderNumber);

    /**
     * The key cmn_channel_p_type_id is spelled differently from the Java argument name; both
     * parameters are dropped when null.
     */
    @GET("/advisor/get/insurance/cmn/rule/list/for/modify")
    Call<JsonBean<ArrayList<CommLevel>>> getInsuranceCmnRuleListForModify(@Query("cmn_channel_p_type_id") String cmnChannelProductTypeId,
            @Query("insurance_type") String insuranceType);

    /**
     * WayReqVo is converted into the body, and the reply is read as a String.
     */
    @POST("/big_bend/app/channel/financialdiscover/send/advisor/notice")
    Call<JsonBean<String>> sendAdvisorNotice(@Body WayReqVo wayReqVo);

    @POST("/big_bend/wo/request/trainservice")
    Call<JsonBean<String>> requestTrainService(@Body HashMap<String, String> map);

    @POST("/big_bend/wo/closeorder/service")
    Call<JsonBean<String>> closeOrderService(@Body HashMap<String, String> map);

    @GET("/advisor/get/getAdvisorTrackDetail")
    Call<JsonBean<TrackList>> getAdvisorTrackDetail(@Query("id") String id);

    /**
     * Same path as getArticleListV3. This variant always sends paging and drops any of its four
     * String filters that are null, where the map variant sends exactly the map's entries.
     */
    @GET("/product/get/article/list/v3")
    Call<JsonBean<HomeHotLIst<List<NewCircle>>>> getArticleListV3ByTag(@Query("tag_id") String tagId, @Query("param") String param,
            @Query("interest_tag_id") String interestTagId, @Query("author_id") String authorId, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    /**
     * A list read sent as a POST whose raw map body carries the query; getStudyList does the same
     * with a typed object map.
     */
    @POST("/activity/get/favorStudyList")
    Call<JsonBean<HomeHotLIst<List<ActCourseBean>>>> getFavorStudyList(@Body HashMap params);

    @GET("/app/advisor/profit/detail/present")
    Call<JsonBean<List<ProDetail>>> getPresentProfitDetail();

    @GET("/activity/get/activityDetail")
    Call<JsonBean<ActDetailsBean>> getActivityDetail(@Query("activity_id") String activityId);

    @POST("/big_bend/add/user/tag/by/name")
    Call<JsonBean<String>> addUserTagByName(@Body HashMap<String, Object> params);

    /**
     * postCarousel is a typed body; the reply is a plain List of ListCarousel, not a paged
     * wrapper.
     */
    @POST("/app/common/carousel_list")
    Call<JsonBean<List<ListCarousel>>> getCarouselList(@Body postCarousel carousel);

    @GET("/product/get/productTagHobbyOverview")
    Call<JsonBean<ArrayList<HobbyOverview>>> getProductTagHobbyOverview();

    /**
     * Same path and parameters as getOrderListV4, except that the owner is named by junior_id
     * instead of user_id.
     */
    @GET("/obtain/app/v4/order/list")
    Call<JsonBean<GlobalVos>> getOrderListV4ByJunior(@Query("junior_id") String juniorId, @Query("junior_type_enum") String juniorTypeEnum,
            @Query("order_type") String orderType, @Query("order_status") String orderStatus, @Query("order_source") String orderSource,
            @Query("time_kind") String timeKind, @Query("param") String param);

    /**
     * getSubCommissions returns the same list type from another path and also takes channelId.
     */
    @GET("/app/product/finance/commission")
    Call<JsonBean<List<CommissionBean>>> getFinanceCommissions(@Query("product_type") String productType, @Query("param") String param);

    @POST("/product/get/wx/article")
    Call<JsonBean<ArticleItem>> getSetMessage(@Body HashMap params);

    @POST("/product/advisor/del/product")
    Call<JsonBean<Result>> getAdvisorDLProduct(@Body HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/advisor/card/del/work")
    Call<JsonBean<Object>> deleteCardWork(@Field("work_id") String workId);

    @POST("/obtain/app/channel/getLegalizeByLogin")
    Call<JsonBean<MyLegalize>> getLegalizeByLogin();

    /**
     * is_statement is a primitive int and always sent; the change is made through a GET.
     */
    @GET("/big_bend/channel/update/isStatement")
    Call<JsonBean<Object>> updateIsStatement(@Query("is_statement") int isStatement);

    @GET("/product/finance/getWaterMarkPdf")
    Call<JsonBean<String>> getWaterMarkPdf(@Query("document_url") String documentUrl);

    @GET("/activity/get/applyField")
    Call<JsonBean<ActJoinField>> getApplyField(@Query("activity_id") String activityId);

    @GET("/advisor/get/bankDetail/v3")
    Call<JsonBean<ArrayList<BankList>>> getBankDetailV3(@Query("statement_id") String statementId);

    @POST("/activity/get/studyList")
    Call<JsonBean<HomeHotLIst<List<ActCourseBean>>>> getStudyList(@Body HashMap<String, Object> params);

    /**
     * product_type is dropped when null, which makes the request match the unfiltered call's shape
     * apart from the path.
     */
    @GET("/obtain/app/order/list_second_query")
    Call<JsonBean<ListBean<BasicNameValue>>> getOrderSecondQueryList(@Query("product_type") String productType);

    @GET("/pc/institute/get/basic/info")
    Call<JsonBean<Institute>> getInstituteBasicInfo();

    /**
     * ffAppPlanUpdate posts the same map shape to the update path; both return a string map
     * payload.
     */
    @POST("/app/product/plan/submit")
    Call<JsonBean<HashMap<String, String>>> ffAppPlanSubmit(@Body HashMap<String, Object> params);

    @GET("/app/start/up")
    Call<JsonBean<StartInfo>> getStartUp();

    @GET("/activity/search/param")
    Call<JsonBean<CourseKinds>> getCourseSearchParams();

    /**
     * Same path as getAdvisProductBasicDetail but sends only product_id, so the server receives
     * neither product_type nor is_custom.
     */
    @GET("/product/advisor/basic/detail")
    Call<JsonBean<ProductItem>> getHotProductDetal(@Query("product_id") String productId);

    @GET("/search/searchPage")
    Call<JsonBean<SearchBean>> searchPage();

    @GET("/advisor/get/getAPPDownloadUrl/v2")
    Call<JsonBean<ShareAPP>> getAppDownloadUrl();

    /**
     * getProfitDetail adds a month filter on the shorter path; both parse ProInfoBean.
     */
    @GET("/app/advisor/profit/detail/all")
    Call<JsonBean<ProInfoBean>> getProfitDetailAll(@Query("payed") String payed);

    /**
     * One of three methods on /dalmevan/track/get/listModuleVisit. This one filters by user_id and
     * wx_id and sends page_num as a primitive int, but page_size as a boxed Integer that may be
     * omitted.
     */
    @GET("/dalmevan/track/get/listModuleVisit")
    Call<JsonBean<HomeHotLIst<ArrayList<ClientModule>>>> getModuleVisitList(@Query("user_id") String userId, @Query("wx_id") String wxId,
            @Query("page_num") int pageNum, @Query("page_size") Integer pageSize, @Query("sort_type") String sortType,
            @Query("visit_type") String visitType);

    /**
     * Identical in path, parameter and payload type to getTerritoryPhone, so both build the same
     * request.
     */
    @GET("/app/common/cms_content/info")
    Call<JsonBean<TerritoryPhoneBean>> getTerritoryPhoneContent(@Query("content_key") String contentKey);

    /**
     * is_open_account is a boxed Boolean and can be left out with null, while type and both paging
     * ints are always sent.
     */
    @GET("/big_bend/channel/getUserList/v2")
    Call<JsonBean<ClientMember>> getUserListV2(@Query("sort") String sort, @Query("times") String times, @Query("type") int type,
            @Query("is_open_account") Boolean isOpenAccount, @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * No leading slash, so Retrofit appends it to the base URL's path. The payload is a ListObject
     * of key/description pairs.
     */
    @GET("advisor/channels/commission/type")
    Call<JsonBean<ListObject<BeanKeyDesc>>> getChannelCommissionTypes();

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("/advisor/add/member/orderByWx")
    Call<JsonBean<WeixinPayJson>> addMemberOrderByWx();

    @POST("/big_bend/app/channel/reset_password")
    Call<JsonBean<String>> resetPassword(@Body BodyReSetBean body);

    /**
     * query_type is the only filter; when null the request carries no query string.
     */
    @GET("/product/get/topicBank")
    Call<JsonBean<HomeHotLIst<ArrayList<TopTicBank>>>> getTopicBank(@Query("query_type") String queryType);

    @GET("/big_bend/channel/bindingUserList")
    Call<JsonBean<ArrayList<BindingUser>>> getBindingUserList(@Query("params") String params);

    @GET("/app/channel/getAdvisorByLogin")
    Call<JsonBean<MyAdvisorByLogin>> getAdvisorByLogin();

    @POST("/bi/get/visitPeopleAreaStatistics")
    Call<JsonBean<ArrayList<CluesArticle>>> getVisitPeopleAreaStatistics(@Body HashMap<String, String> hashMap);

    @GET("/advisor/get/bankDetail")
    Call<JsonBean<BankList>> getBankDetail(@Query("currency") String currency);

    /**
     * Overloaded with the map-bodied readNotice below. Java picks the overload from the argument's
     * static type, so a Notice_Id argument selects this one and its Object payload.
     */
    @POST("/app/notice/read")
    Call<JsonBean<Object>> readNotice(@Body Notice_Id noticeId);

    /**
     * The same endpoint with a "type" body entry instead of notice_id: marks every notice of that
     * type as read.
     */
    @POST("/app/notice/read")
    Call<JsonBean<String>> readNotice(@Body HashMap<String, String> params);

    @GET("/app/notice/announcement/detail")
    Call<JsonBean<Announcement>> getAnnouncementDetail(@Query("announcement_id") String announcementId);

    @GET("/search/searchSuggest")
    Call<JsonBean<SuggestBean>> searchSuggest(@Query("search_term") String searchTerm);

    @GET("/product/new/article/num")
    Call<JsonBean<Object>> getNewArticleNum();

    @GET("/product/get/iTrade/selectedMain")
    Call<JsonBean<ListObject<ProductItem>>> getSTradeSelectMain();

    /**
     * The trailing slash is kept in the URL as written; the typed BodySmsBean is converted into
     * the body.
     */
    @POST("/app/common/check_pic_send_sms/")
    Call<JsonBean<String>> checkPicSendSms(@Body BodySmsBean smsBean);

    @POST("/advisor/change/next/channel/commission")
    Call<JsonBean<List<Ach_info>>> changeNextChannelCommission(@Body HashMap params);

    /**
     * The file goes in a multipart body, while modular_name rides in the URL query; a null
     * modularName drops only the query parameter.
     */
    @Multipart
    @POST("/web/ff/upload")
    Call<JsonBean<FFFile>> web_ff_upload(@Part MultipartBody.Part file, @Query("modular_name") String modularName);

    @GET("/product/get/advisor/article")
    Call<JsonBean<ArticleItem>> getAdvisorArticle(@Query("id") String id);

    @GET("/big_bend/wo/getbankaccount/list")
    Call<JsonBean<ArrayList<BankInfo>>> getBankAccountList();

    @GET("/big_bend/app/zy/invite/list")
    Call<JsonBean<ArrayList<ZyBankBean>>> getInviteList();

    @GET("/search/searchTag")
    Call<JsonBean<SearchTagList>> searchTag();

    /**
     * The key articleId is camel-cased, and the payload is a boxed Boolean that can unwrap to
     * null.
     */
    @GET("/product/check/article/list")
    Call<JsonBean<Boolean>> checkArticleList(@Query("articleId") String articleId);

    @POST("/big_bend/app/channel/addPotentialUser")
    Call<JsonBean<String>> addPotentialUser(@Body HashMap<String, Object> params);

    @GET("/app/advisor/get/articleShareSetInfo")
    Call<JsonBean<ArticleShare>> getArticleShareSetInfo();

    @GET("/user/finance/tag/bi/info")
    Call<JsonBean<ArrayList<VisitCount>>> getUserFianceInfo(@Query("wx_id") String wxId);

    /**
     * The payload maps names to boxed Integers, so a missing key yields null rather than 0.
     */
    @GET("/app/product/plan/count")
    Call<JsonBean<HashMap<String, Integer>>> getPlanCount();

    @GET("/advisor/get/staffBasicInfo")
    Call<JsonBean<RemeberInfo>> getStaffBasicInfo(@Query("advisorId") String advisorId);

    /**
     * Raw map body, parsed into WeixinPayJson like the two other methods that return that type.
     */
    @POST("/app/weixin/apppay.json")
    Call<JsonBean<WeixinPayJson>> weixinAppPay(@Body HashMap params);

    @GET("/product/get/advisor/articleList")
    Call<JsonBean<HomeHotLIst<List<NewCircle>>>> getAdvisorArticleList(@Query("tag_id") String tagId, @Query("param") String param,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * The deletion is a GET with the id in the query string.
     */
    @GET("/advisor/delete/moment")
    Call<JsonBean<Object>> deleteMoment(@Query("id") String id);

    @POST("/big_bend/study/order/alipay")
    Call<JsonBean<String>> studyOrderAlipay(@Body HashMap params);

    @GET("/product/get/createShop")
    Call<JsonBean<LineBean>> getCreateShop();

    @GET("/app/open_account/common/info")
    Call<JsonBean<OpenAccountBody>> getOpenAccountCommonInfo();

    /**
     * Both GET parameters are optional, and channel_or_invite is boxed, so all three may be left
     * out with null.
     */
    @GET("/dalmevan/track/get/visitDetail")
    Call<JsonBean<RecordDetails>> getVisitDetail(@Query("channel_or_invite") Integer channelOrInvite, @Query("track_id") String trackId,
            @Query("visit_type") String visitType);

    /**
     * The paging pair is page_index and page_size, as in getTracks, and the result is a ListBean.
     */
    @GET("/big_bend/user/access/track")
    Call<JsonBean<ListBean<HistoryUser>>> getUserAccessTrack(@Query("user_id") String userId, @Query("wx_id") String wxId,
            @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET("/app/qrcode/create")
    Call<JsonBean<String>> createQrCode(@Query("content") String content);

    @POST("/big_bend/app/invest/order/appiontment_order")
    Call<JsonBean<TrdMent_Order>> appointmentOrder(@Body BodyOrderCreating order);

    @GET("/app/common/is/show/sensitive")
    Call<JsonBean<String>> isShowSensitive();

    @POST("/dalmevan/track/saveOrUpdate")
    Call<JsonBean<String>> saveOrUpdate(@Body HashMap<String, String> map);

    /**
     * Both sort keys are optional Strings; paging ints are always sent.
     */
    @GET("/big_bend/app/channel/advisor/invite/list")
    Call<JsonBean<MyInvite>> getMyInviteList(@Query("sale_amount_sort") String saleAmountSort, @Query("recent_sale_date_sort") String recentSaleDateSort,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * The reply is a string map rather than a bean, so callers read values by key.
     */
    @POST("/activity/add/advisorLive")
    Call<JsonBean<HashMap<String, String>>> addAdvisorLive(@Body HashMap<String, Object> params);

    @POST("/big_bend/app/channel/modify_info")
    Call<JsonBean<String>> modifyUserBasicInfo(@Body ModifyVo modifyVo);

    @GET("/product/get/favor/article/list")
    Call<JsonBean<HomeHotLIst<List<HomeCircle>>>> getFavorArticleList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/product/query/get_web_url")
    Call<JsonBean<JumpUrlWebData>> getWebUrl(@Query("base_id") String baseId);

    @POST("/product/set/a_article/private/status")
    Call<JsonBean<Object>> setArticlePrivateStatus(@Body HashMap params);

    @POST("/app/channel/addChannelApply")
    Call<JsonBean<String>> addChannelApply(@Body BodyRegisterBean bodyRegisterBean);

    /**
     * BodyNoticeList carries the filter and paging in the POST body; getMyNoticeList pages through
     * the query string instead.
     */
    @POST("/app/notice/list")
    Call<JsonBean<HomeHotLIst<List<NoticeList>>>> getNoticeList(@Body BodyNoticeList body);

    @POST("/big_bend/wo/product/introduce")
    Call<JsonBean<String>> getProduceIntroduce(@Body HashMap<String, String> map);

    @GET("/app/insurance/can/appoint")
    Call<JsonBean<ProAppoint>> canAppointInsurance(@Query("product_id") String productId, @Query("product_type") String productType);

    @POST("/app/common/access_district")
    Call<JsonBean<List<MyAccEss>>> getAccessDistrict(@Body BodyAccEss body);

    /**
     * Inputs are an object map and the result a string map, so neither side of the calculation is
     * checked by type.
     */
    @POST("/app/ff/product/permium/calculate")
    Call<JsonBean<HashMap<String, String>>> calculatePremium(@Body HashMap<String, Object> map);

    /**
     * The payload is a map of untyped values, so each entry's runtime type comes from the
     * converter.
     */
    @GET("/obtain/app/can/invite/zy")
    Call<JsonBean<HashMap<String, Object>>> canInviteZy();

    @GET("/activity/im/get/login_param")
    Call<JsonBean<ActLiveImParam>> getImLoginParam();

    @GET("/activity/get/studyDetail")
    Call<JsonBean<JsonStudyDetails>> getStudyDetail(@Query("study_id") String studyId);

    @GET("/app/advisor/profit/collect")
    Call<JsonBean<List<Collect>>> getProfitCollect();

    @GET("/app/channel/register/check_intro_code")
    Call<JsonBean<String>> checkIntroCode(@Query("introduce_code") String introduceCode);

    /**
     * A POST with no parameters, so the body is empty; checkExperienceVip reads the related state
     * with a GET.
     */
    @POST("/app/add/adviosr/openExperienceVip")
    Call<JsonBean<OpenVip>> openExperienceVip();

    @GET("/product/fund/fundDetailPage")
    Call<JsonBean<FundDetail>> getFundDetail(@Query("fund_id") String fundId);

    @POST("/advisor/change/commission")
    Call<JsonBean<String>> changeCommission(@Body HashMap params);

    @POST("/big_bend/app/channel/financialdiscover/add/invite/advisor")
    Call<JsonBean<Advisor>> addInviteAdvisor(@Body AdvisorReqVo advisorReqVo);

    /**
     * push_id is a form field; registerJpush does the same with the key registration on another
     * path.
     */
    @FormUrlEncoded
    @POST("/app/common/register_pushId")
    Call<JsonBean<Object>> registerPushId(@Field("push_id") String id);

    @POST("/activity/add/studyLessonFavor")
    Call<JsonBean<Object>> addStudyLessonFavor(@Body HashMap params);

    @GET("/product/get/support/detail")
    Call<JsonBean<Support>> getSupportDetail(@Query("id") String id);

    @GET("/h5/mini/qrcode")
    Call<JsonBean<String>> createMiniQrCode(@Query("path") String path, @Query("type") String type);

    /**
     * The key activityId is camel-cased; both values are dropped when null.
     */
    @GET("/activity/front/sign")
    Call<JsonBean<Object>> frontSign(@Query("activityId") String activityId, @Query("type") String type);

    @GET("/app/notice/bank")
    Call<JsonBean<NoticeBank>> getNoticeBank();

    @GET("/app/channel/check_exist")
    Call<JsonBean<String>> checkPhoneExist(@Query("phone") String phone);

    /**
     * Same string map body type as the other /bi/get statistics posts; the reply is a list of
     * CluesArticle.
     */
    @POST("/bi/get/visitPeopleGenderStatistics")
    Call<JsonBean<ArrayList<CluesArticle>>> getVisitPeopleGenderStatistics(@Body HashMap<String, String> hashMap);

    /**
     * The cancellation is a form POST with a single id field; postSupport creates the record with
     * a map body.
     */
    @FormUrlEncoded
    @POST("/product/post/support/cancel")
    Call<JsonBean<Object>> cancelSupport(@Field("id") String id);

    /**
     * The page comes back in a HomeMyList wrapper rather than HomeHotLIst; both paging ints are
     * always sent.
     */
    @GET("/app/notice/mylist")
    Call<JsonBean<HomeMyList<List<NoticeList>>>> getMyNoticeList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Three optional query values, each dropped from the URL when null.
     */
    @GET("/domain/get/project/url")
    Call<JsonBean<String>> getProjectUrl(@Query("project_name") String projectName, @Query("version") String version,
            @Query("app_channel") String appChannel);

    @GET("/product/get/iTrade/forSelectList")
    Call<JsonBean<HomeHotLIst<ArrayList<ProductItem>>>> getProductForSelectList(@QueryMap HashMap<String, Object> params);

    @GET("/product/get/productHobby")
    Call<JsonBean<ArrayList<ProductHobby>>> getProductHobby();

    /**
     * The user's name, email and phone travel as URL query parameters of a GET, each dropped when
     * null.
     */
    @GET("/big_bend/app/ffplan/apply_param")
    Call<JsonBean<ApplyParam>> getApplyParam(@Query("user_name") String userName, @Query("email") String email,
            @Query("user_phone") String userPhone);

    @GET("/dalmevan/track/get/listAdvisorShareVisitHistory")
    Call<JsonBean<HomeHotLIst<ArrayList<History>>>> getAdvisorShareVisitHistory(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Variant of /dalmevan/track/get/listModuleVisit keyed by data_id, with both paging values as
     * primitive ints that are always sent.
     */
    @GET("/dalmevan/track/get/listModuleVisit")
    Call<JsonBean<HomeHotLIst<ArrayList<ClientModule>>>> getModuleVisitListByData(@Query("data_id") String dataId, @Query("visit_type") String visitType,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize, @Query("sort_type") String sortType);

    @POST("/big_bend/app/channel/addLegalize")
    Call<JsonBean<String>> addLegalize(@Body BodyAddLegalize body);

    @GET
    @Streaming
    Call<ResponseBody> downLoadFile(@Url String url);

    @GET("/product/get/trainData")
    Call<JsonBean<TtainBean>> getTrainData(@Query("product_id") String productId, @Query("product_type") String productType);

    /**
     * Deletion is posted with a string map body and answered with a String payload.
     */
    @POST("/user/del/track")
    Call<JsonBean<String>> deleteTrack(@Body HashMap<String, String> params);

    @GET("/product/fund/fundArchives")
    Call<JsonBean<FundArchives>> getFundArchives(@Query("fund_id") String fundId);

    @GET("/search/deleteHistorySearch")
    Call<JsonBean<Object>> clearSearchHistory();

    @GET("/product/advisor/article/teach/video")
    Call<JsonBean<String>> getTeachVideo();

    /**
     * Both ids are primitive ints, so both are always in the URL.
     */
    @GET("/app/product/plan/template")
    Call<JsonBean<FFType>> getPlanTemplate(@Query("management_id") int managementId, @Query("item_id") int itemId);

    @GET("/big_bend/wo/index")
    Call<JsonBean<ImgPath>> getWorkOrderIndex();

    @GET("/get/advisor/mydetail")
    Call<JsonBean<RankingBean>> getAdvisorDetail();

    /**
     * tag_id is optional; page_num and page_size are always sent.
     */
    @GET("/activity/my/list")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> getMyActivityList(@Query("tag_id") String tagId, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    @GET("/product/get/productTagHobby")
    Call<JsonBean<ArrayList<ProductHobby>>> getProductTagHobby();

    @GET("/app/advisor/get/configuration_myIcon")
    Call<JsonBean<IconList>> getMyIconList();

    /**
     * The play-status change is a GET with the id in the query string.
     */
    @GET("/activity/update/playStatus")
    Call<JsonBean<Object>> updatePlayStatus(@Query("id") String id);

    @GET("/activity/get/invitedActivityList")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> getActivityInvitedList(@Query("is_over") boolean isOver, @Query("page_num") int pageNum,
            @Query("page_size") int pageSize);

    @GET("/product/get/unRead/num")
    Call<JsonBean<HomeIndex>> getUnreadNum();

    @GET("/big_bend/app/zy/award")
    Call<JsonBean<AwardBean>> getAward();

    /**
     * registration is the only form field, so a null id produces a form POST with an empty body.
     */
    @FormUrlEncoded
    @POST("/base/add/jpush/registration")
    Call<JsonBean<String>> registerJpush(@Field("registration") String id);

    @GET("/activity/get/liveData/list")
    Call<JsonBean<HomeHotLIst<List<ActLiveItemData>>>> getLiveDataList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/product/get/advisor/article/list")
    Call<JsonBean<HomeHotLIst<List<WxArticleItem>>>> getWxArticleList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Third variant of /dalmevan/track/get/listModuleVisit, with no user or data filter. page_size
     * is boxed and can be omitted, while page_num is always sent.
     */
    @GET("/dalmevan/track/get/listModuleVisit")
    Call<JsonBean<HomeHotLIst<ArrayList<ClientModule>>>> getModuleVisitListPage(@Query("page_num") int pageNum, @Query("page_size") Integer pageSize,
            @Query("sort_type") String sortType, @Query("visit_type") String visitType);

    /**
     * TagBean is serialized into the body, and the reply is read as a String.
     */
    @POST("/update/advisor/Profile")
    Call<JsonBean<String>> updateAdvisorProfile(@Body TagBean tagBean);
}
