/*
 * Retrofit endpoint declarations for the order screens: access token, order lists, order detail
 * and capital, redemptions, bank info and home tabs. Each method returns an unexecuted Call, which
 * the caller must execute or enqueue. The response body is a JsonBean wrapping the typed payload.
 * GET methods put their arguments into query parameters, and the two POST methods send a parameter
 * map as the request body. Path constants are shared so that several methods can target one
 * endpoint.
 */
package app.order;

import com.dalmevan.itrade_bean.base.AssToken;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.ListBean;
import com.dalmevan.itrade_bean.order.finance.AmountRecord;
import com.dalmevan.itrade_bean.order.finance.RedempationDatail;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.Golden;
import com.prinotor.itrade.api.bean.jsonbean.OrderParticulas;
import com.renladex.api.gson.JsonBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * Order list path, despite the constant's name; both list queries below send their requests
     * here.
     */
    String ACCESS_TOKEN_PATH_LIST = "/obtain/app/v4/order/list";
    String CANCEL_ORDER_PATH = "/obtain/app/order/cancel_by_advisor";
    String ORDER_DETAIL_PATH = "/obtain/app/order/detail_of_advisor";
    /**
     * Token endpoint, queried by channel code and phone number.
     */
    String ACCESS_TOKEN_PATH = "/big_bend/channel_advisor/get_access_token";
    String BANK_INFO_PATH = "/app/finance/getBankInfoByInvestor";


    /**
     * 请求token
     */
    @GET(ACCESS_TOKEN_PATH)
    Call<JsonBean<AssToken>> getAccessToken(@Query("channel_code") String channelCode, @Query("phone") String phone);

    /**
     * 用户订单列表
     */
    @GET(ACCESS_TOKEN_PATH_LIST)
    Call<JsonBean<GlobalVos>> getOrderListByUser(@Query("user_id") String userId,
                                                 @Query("junior_type_enum") String typeEnum,
                                                 @Query("order_type") String orderType,
                                                 @Query("order_status") String orderStatus,
                                                 @Query("order_source") String order_source,
                                                 @Query("time_kind") String timeKind,
                                                 @Query("param") String param);

    /**
     * Same endpoint and filters as getOrderListByUser, but the first key is junior_id rather than
     * user_id; Retrofit leaves out any query parameter passed as null, so unused filters can be
     * null.
     */
    @GET(ACCESS_TOKEN_PATH_LIST)
    Call<JsonBean<GlobalVos>> getOrderListByJunior(@Query("junior_id") String juniorId,
                                                   @Query("junior_type_enum") String typeEnum,
                                                   @Query("order_type") String orderType,
                                                   @Query("order_status") String orderStatus,
                                                   @Query("order_source") String order_source,
                                                   @Query("time_kind") String timeKind,
                                                   @Query("param") String param);


    /*
    * 订单成份
    * */

    @GET("/obtain/app/order/order_capital")
    Call<JsonBean<AmountRecord>> getOrderCapital(@Query("order_number") String orderNumber);

    /*
     * 取消赎回订单
     * */
    @POST("/obtain/order/finance/redemption/cancel")
    Call<JsonBean<String>> cancelRedemption(@Body Map<String,Object>params);

    /**
     * Bank info is looked up by finance id together with investor type, both sent as query
     * strings.
     */
    @GET(BANK_INFO_PATH)
    Call<JsonBean<Golden>> getBankInfo(@Query("finance_id") String financeId, @Query("investor_type") String investorType);

    /*
     * 取消订单
     */
    @POST(CANCEL_ORDER_PATH)
    Call<JsonBean<String>> cancelOrderByAdvisor(@Body HashMap<String, Object> params);

    /*
     * 赎回详情
     */
    @GET("/obtain/order/finance/redemption_detail")
    Call<JsonBean<RedempationDatail>> getRedemptionDetail(@Query("redemption_id") String redemptionId);

    /**
     * Advisor-side order detail, keyed only by the order number.
     */
    @GET(ORDER_DETAIL_PATH)
    Call<JsonBean<OrderParticulas>> getOrderDetailOfAdvisor(@Query("order_number") String order_number);

    /**
     * Takes no arguments; the payload is a ListBean of BeanAction entries.
     */
    @GET("/product/get/get_app_index_tab")
    Call<JsonBean<ListBean<BeanAction>>> getAppIndexTab();
}
