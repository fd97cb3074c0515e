package upload;

import android.text.TextUtils;

import com.prinotor.itrade.api.bean.postbody.BodyOrderCreating;
import com.renladex.api.gson.JsonBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.network.RetrofitHelper;

import com.prinotor.itrade.api.bean.jsonbean.TrdMent_Order;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a local file to the upload host (app.net.UploadApi, form field "file"); the answer's
 * body is the file's URL on the server. Also creates product orders and downloads files.
 */
public class FileUploader {

    /** The upload call for the file at path, for the caller to enqueue. */
    public static Call<JsonBean<String>> upload(String path) {
        return RetrofitClient.getUploadApi().uploadFile(RetrofitHelper.createFilePart(path));
    }

    /** Uploads the file at path; callback gets the uploaded file's URL. */
    public static void upload(String path, ToastCallback<String> callback) {
        RetrofitHelper.enqueueJson(upload(path), callback);
    }

    public static void uploadFile(String path, ToastCallback<String> callback) {
        upload(path, callback);
    }

    public static void uploadImage(String path, ToastCallback<String> callback) {
        upload(path, callback);
    }

    /**
     * Creates an order for a client: type 1 books an appointment, any other type creates the
     * order directly. The callback gets the whole response envelope, or the failure's message.
     */
    public static void createOrder(int type, BodyOrderCreating body, final UploadCallback callback) {
        ApiService api = RetrofitClient.create(ApiService.class);
        Call<JsonBean<TrdMent_Order>> call = type == 1 ? api.appointmentOrder(body) : api.createOrder(body);
        call.enqueue(new Callback<JsonBean<TrdMent_Order>>() {
            @Override
            public void onResponse(Call<JsonBean<TrdMent_Order>> call, Response<JsonBean<TrdMent_Order>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    String msg = response.message();
                    callback.onFailure(TextUtils.isEmpty(msg) ? String.valueOf(response.code()) : msg);
                }
                callback.onComplete();
            }

            @Override
            public void onFailure(Call<JsonBean<TrdMent_Order>> call, Throwable t) {
                callback.onFailure(t.getMessage() == null ? t.toString() : t.getMessage());
                callback.onError();
            }
        });
    }

    /** Downloads url (a full address or a path on the app's host) into the callback. */
    public static void download(String url, Callback<ResponseBody> callback) {
        RetrofitClient.getCommonApi().downloadFile(url).enqueue(callback);
    }

    public static void downloadFile(String url, Callback<ResponseBody> callback) {
        download(url, callback);
    }
}
