/*
 * Builds Retrofit services on the shared HttpManager client and runs requests that return JsonBean
 * envelopes, unwrapping each into ResponseCallback calls. subscribeJson (RxJava) and enqueueJson
 * (Retrofit Call) both call onBefore first, then an outcome callback, then onAfter, and treat a
 * body code of "1" as success. They differ on other codes: subscribeJson sends a ResultException
 * through onError, while enqueueJson calls onFailure with the code as an int. It also builds
 * multipart file parts for uploads.
 */
package app.network;

import app.converter.GsonConverterFactory;
import app.converter.json.FastJsonConverterFactory;

import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.internal.http2.StreamResetException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    /**
     * Builds a new Retrofit on each call, but every service shares the single static OkHttpClient.
     */
    public static <T> T createService(Class<T> clazz, String baseUrl) {
        return createRetrofit(baseUrl).create(clazz);
    }

    /**
     * No-op callback used when the caller passes null, so the request code can call hooks without
     * null checks.
     */
    private static <T> ResponseCallback<T> createDefaultCallback() {
        return new ResponseCallback<T>() {

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onResponse(T body) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }

        };
    }

    /**
     * 发送请求，在io线程执行，结果回调到主线程
     *
     * @param observable 实际的请求
     * @param callback   请求结果回调
     */

    public static <T> Disposable subscribeJson(Observable<JsonBean<T>> observable, ResponseCallback<T> callback) {
        final ResponseCallback<T> resultCallback =
                callback == null ? RetrofitHelper.<T>createDefaultCallback() : callback;
        // Runs on the calling thread, before the request is subscribed.
        resultCallback.onBefore();
        // The request runs on the io scheduler and both consumers run on the main thread; the
        // returned Disposable lets the caller stop the request.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonBean<T>>() {
                    @Override
                    public void accept(JsonBean<T> tBaseJson) throws Exception {
                        String code = tBaseJson.getCode();
                        // The constant comes first, so a null code counts as failure without a
                        // NullPointerException; for example, code "0" with msg "bad" reaches
                        // onError as ResultException("bad", "0").
                        if ("1".equals(code)) {
                            T data = tBaseJson.getBody();
                            resultCallback.onResponse(data);
                        } else {
                            resultCallback.onError(new ResultException(tBaseJson.getMsg(), code));
                        }
                        // Runs after either branch, so the end hook fires for success and for
                        // server-side errors alike.
                        resultCallback.onAfter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {



                        // A throwable whose message is exactly "Canceled" becomes an IOException
                        // with an empty message; any other throwable is passed through as is.
                        if ("Canceled".equals(throwable.getMessage())) {
                            resultCallback.onError(new IOException(""));
                        } else {
                            resultCallback.onError(throwable);
                        }

                        resultCallback.onAfter();
                    }
                });

    }


    /**
     * 发送请求，结果回调到主线程
     * enqueue()成功或失败的回调是在主线程，所以我们不需要再切到主线程。
     *
     * @param call     实际的请求
     * @param callback 请求结果回调
     */

    public static <T> void enqueueJson(Call<JsonBean<T>> call, ResponseCallback<T> callback) {
        final ResponseCallback<T> resultCallback =
                callback == null ? RetrofitHelper.<T>createDefaultCallback() : callback;
        // Fires on the calling thread before enqueue starts the request.
        resultCallback.onBefore();

        call.enqueue(new Callback<JsonBean<T>>() {
            @Override
            public void onFailure(Call<JsonBean<T>> call, Throwable t) {
                // Stream resets, socket errors and "Canceled" all become an IOException with an
                // empty message, so callers see one kind of error for these.
                if (t instanceof StreamResetException || t instanceof SocketException) {
                    resultCallback.onError(new IOException(""));
                } else if ("Canceled".equals(t.getMessage())) {
                    resultCallback.onError(new IOException(""));
                } else  {
                    resultCallback.onError(t);
                }
                resultCallback.onAfter();
            }

            @Override
            public void onResponse(Call<JsonBean<T>> call, Response<JsonBean<T>> response) {
                // isSuccessful means an HTTP 2xx status; for example, a 404 skips the body and
                // calls onFailure(404, reason phrase).
                if (response.isSuccessful()) {
                    JsonBean<T> JsonBean = response.body();
                    if (JsonBean.getCode().equals("1")) {
                        T data = JsonBean.getBody();
                        resultCallback.onResponse(data);
                    } else {
                        // The envelope code is parsed as an int here; for example, code "401" with
                        // msg "expired" gives onFailure(401, "expired").
                        resultCallback.onFailure(Integer.valueOf(JsonBean.getCode()), JsonBean.getMsg());
                    }
                } else {
                    resultCallback.onFailure(response.code(), response.message());
                }
                // Every response path calls onAfter once, after its outcome hook.
                resultCallback.onAfter();
            }
        });
    }

    /**
     * Uses "file" as the form field name.
     */
    public static MultipartBody.Part createFilePart(String filePath) {
        return createNamedFilePart("file", filePath);
    }

    /**
     * The part's field name is paramName and its filename is the file's name passed through
     * FileNameCodec.encode; for example, "/sdcard/a.jpg" gives the name "a.jpg" before encoding.
     * RequestBody.create only wraps the File; its bytes are read when the body is written.
     */
    public static MultipartBody.Part createNamedFilePart(String paramName, String filePath) {
        File photo = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-CollectData"), photo);
        return MultipartBody.Part.createFormData(paramName, FileNameCodec.encode(photo.getName()), requestFile);
    }

    private static Retrofit createRetrofit(String baseUrl) {
        // Stays null if getClient throws because HttpManager.init has not run; the exception is
        // printed and null is returned.
        Retrofit retrofit = null;
        try {
            OkHttpClient client = HttpManager.getClient();
            // Retrofit asks converter factories in the order added, so GsonConverterFactory is
            // tried before FastJsonConverterFactory for each type.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.createDefault())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retrofit;
    }

}
