/*
 * One endpoint that returns a project's URL for a project name, version and app channel;
 * RetrofitClient.getDomainApi builds it against domainBaseUrl unless the "ittade.server" property
 * is set.
 */
package app.net;

import com.renladex.api.gson.JsonBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DomainApi {
    String domainBaseUrl = "https://domain.service.example";
    //通过项目名和版本号获取对应的url
    @GET("/domain/get/project/url")
    Call<JsonBean<String>>  getProjectUrl(@Query("project_name") String project_name, @Query("version") String version, @Query("app_channel") String app_channel);
}
