/*
 * Multipart upload of one file part to /web/upload/public, returning a string in JsonBean;
 * RetrofitClient builds it against uploadBaseUrl unless "ittade.server" is set.
 */
package app.net;

import com.renladex.api.gson.JsonBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    String uploadBaseUrl = "https://upload.service.example";

    @Multipart
    @POST("/web/upload/public")
    Call<JsonBean<String>> uploadFile(@Part  MultipartBody.Part part);



}
