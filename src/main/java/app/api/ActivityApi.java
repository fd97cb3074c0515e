/*
 * Declares the Retrofit endpoints for the activity, live and study screens. Each method returns an
 * unexecuted Call, so the caller must enqueue or execute it, and every response body is wrapped in
 * JsonBean. Most endpoints are GETs with no parameters. The two activity lists page with page_num
 * and page_size, and the course list posts a map as the request body.
 */
package app.api;

import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseIdValueBean;
import com.prinotor.itrade.api.bean.jsonbean.study.StudyIndexVo;
import com.valvivo.itradeent.bean.CourseKinds;
import com.valvivo.itradeent.bean.LiveTagBean;
import com.renladex.api.gson.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivityApi {


    @GET("/activity/study/getCourseHome")
    Call<JsonBean<StudyIndexVo>> getCourseHome();

    @GET("/activity/study/getCourseOperationTags")
    Call<JsonBean<ListBean<BaseIdValueBean>>> getCourseOperationTags();

    @GET("/activity/study/getCourseHomeFilter")
    Call<JsonBean<LiveTagBean>> getCourseHomeFilter();

    /**
     * 获取 直播的标签
     */
    @GET("/activity/get/liveActivityTagBank")
    Call<JsonBean<LiveTagBean>> getLiveTagBank();


    @GET("/activity/study/getLiveHome")
    Call<JsonBean<ListBean<BaseActionBean>>> getLiveHome();


    /**
     * The body maps a string key to a list of tags.
     */
    @GET("/activity/get/activityTagBank")
    Call<JsonBean<HashMap<String, ArrayList<ActTag>>>> getActivityTagBank();

    @GET("/activity/study/getCourseFilter")
    Call<JsonBean<CourseKinds>> getCourseFilter(@Query("content_type_id") Integer tag, @Query("content_type") int idd);

    // 课程列表
    @POST("/activity/study/getCourseList")
    Call<JsonBean<ListBean<ActCourseBean>>> getCourseList(@Body HashMap map);

    /**
     * The boxed tagId and the String filters are dropped from the query when null, so only
     * page_num and page_size are always present. The page of items comes back wrapped in
     * HomeHotLIst.
     */
    @GET("/activity/get/activityList")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> getActivityList(
            @Query("page_num") int pageNum,
            @Query("page_size") int pageSize,
            @Query("tag_id") Integer tagId,
            @Query("search_param") String search_param,
            @Query("general_sort") String general_sort,
            @Query("city") String city,
            @Query("time") String time
    );

    /**
     * Uses the same paging and null-filter rules as getActivityList, but filters by
     * interest_tag_id instead of city.
     */
    @GET("/activity/get/liveActivityList")
    Call<JsonBean<HomeHotLIst<List<ActItemBean>>>> getLiveActivityList(
            @Query("page_num") int pageNum,
            @Query("page_size") int pageSize,
            @Query("tag_id") Integer tagId,
            @Query("search_param") String search_param,
            @Query("general_sort") String general_sort,
            @Query("interest_tag_id") String interest_tag_id,
            @Query("time") String time
    );

    @GET("/activity/study/getActivityHome")
    Call<JsonBean<ListBean<BaseActionBean>>> getActivityHome();

}
