package vb;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.ListBean;
import com.dalmevan.itrade_bean.fundfind.FundFindProListArticle;
import com.dalmevan.itrade_bean.home.BeanHomeIndex;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.valvivo.itradeent.bean.NewCircle;
import com.renladex.api.gson.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the home/article module, served from the "domain" host like
 * app.api.ApiService. Every path starts with "/", so it resolves from the host root.
 */
public interface ProductApi {

    /**
     * Home dashboard: top buttons, button list, banners, recommendations and institutions.
     */
    @GET("/product/get/home/index")
    Call<JsonBean<BeanHomeIndex>> getHomeIndex();

    /**
     * Clears the unread count of the clues (visitors) tab.
     */
    @POST("/dalmevan/track/del/unread/visitor")
    Call<JsonBean<Object>> clearVisitorUnread();

    /**
     * Clears the badge of the home button of category 14 (marketing_track, the clues button):
     * the same endpoint as clearVisitorUnread.
     */
    @POST("/dalmevan/track/del/unread/visitor")
    Call<JsonBean<Object>> clearUnread();

    /**
     * Institution brands shown in the home company column and on InformationBrand.
     */
    @GET("/product/get/brand/list")
    Call<JsonBean<ListBean<BeanAction>>> getBrandList(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/product/article/tag")
    Call<JsonBean<ArrayList<HomeTag>>> getArticleTags();

    /**
     * Same list as app.api.ApiService.getArticleListV3ByTag.
     */
    @GET("/product/get/article/list/v3")
    Call<JsonBean<HomeHotLIst<List<NewCircle>>>> getArticleList(@Query("tag_id") String tagId, @Query("param") String param,
            @Query("interest_tag_id") String interestTagId, @Query("author_id") String authorId,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Moments (circle) of a tag whose content type is 2.
     */
    @GET("/product/get/circle/list")
    Call<JsonBean<HomeHotLIst<List<NewCircle>>>> getCircleList(@Query("tag_id") String tagId, @Query("param") String param,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * Body: article_id, is_like (the requested state).
     */
    @POST("/product/set/article/like")
    Call<JsonBean<Boolean>> setArticleLike(@Body HashMap params);

    /**
     * Whether the article may be shared as it is (false: the advisor is asked to add a product
     * first). getShareStatus asks the same endpoint.
     */
    @GET("/product/get/article/share/status")
    Call<JsonBean<Boolean>> getArticleDetail(@Query("article_id") String articleId);

    @GET("/product/get/article/share/status")
    Call<JsonBean<Boolean>> getShareStatus(@Query("article_id") String articleId);

    /**
     * Tabs of the fund-discovery news page.
     */
    @GET("/product/get/news/tabs")
    Call<JsonBean<ListBean<BasicNameValue>>> getNewsTabs();

    /**
     * Articles of one fund-discovery news tab (BasicNameValue.value), grouped by product, paged.
     */
    @GET("/product/get/news/list")
    Call<JsonBean<HomeHotLIst<List<FundFindProListArticle>>>> getFundFindNews(@Query("tab") String tab,
            @Query("page_num") int pageNum, @Query("page_size") int pageSize);
}
