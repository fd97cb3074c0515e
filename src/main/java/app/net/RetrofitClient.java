/*
 * Builds Retrofit service instances and forwards calls to RetrofitHelper. getService, create and
 * getCommonApi share a cache, keyed by class name, of softly held instances built on the host
 * saved under the "domain" preference, while the domain and upload getters build a new instance on
 * each call. clearCache drops one entry so the next getService rebuilds it, for example after the
 * domain preference changes.
 */
package app.net;

import android.util.Log;

import com.renladex.api.gson.JsonBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import app.links.AppUtils;
import app.network.ResponseCallback;
import app.network.RetrofitHelper;

import retrofit2.Call;

public class RetrofitClient {
    /**
     * Soft references let the garbage collector drop an instance under memory pressure; getService
     * then rebuilds it.
     */
    private static HashMap<String, SoftReference<Object>> cache = new HashMap<>();

    public static <T> void clearCache(Class<T> api) {
        String serviceCtx = api.getName();
        if (cache.containsKey(serviceCtx)) {
            cache.remove(serviceCtx);
        }
    }

    public static <T> Disposable subscribe(Observable<JsonBean<T>> observable, ResponseCallback<T> listener){
        return RetrofitHelper.subscribeJson(observable, listener);
    }

    public static <T> void enqueue(Call<JsonBean<T>> call, ResponseCallback<T> listener) {
        RetrofitHelper.enqueueJson(call, listener);
    }

    public static <T> T getService(Class<T> serviceCtx)  {
        //创建service的包路径
        String pkg = serviceCtx.getPackage().getName();
        String key = serviceCtx.getName();

        if (cache.containsKey(key)) {
            // A cleared reference returns null, so the code falls through and rebuilds.
            T data = (T) cache.get(key).get();
            if (data != null) {
                return data;
            }
        }
        // An absent "domain" preference gives an empty base URL to createService.
        T service = RetrofitHelper.createService(serviceCtx, AppUtils.getDomainPrefs().getString("domain", ""));
        Log.d("RetrofitClient", "接口域名:"+service);
        cache.put(key, new SoftReference<Object>(service));
        return service;
    }

    /**
     * Same service as getService: one cached instance per interface, on the "domain" host.
     */
    public static <T> T create(Class<T> serviceCtx) {
        return getService(serviceCtx);
    }

    /**
     * 普通的api服务器，用于api接口
     */
    public static ApiService getCommonApi() {
        return getService(ApiService.class);
    }

    /**
     * 获取域名分发api
     */
    public static DomainApi getDomainApi() {
        // Built fresh on every call and never cached; the system property "ittade.server" (a base
        // URL) overrides the fixed host.
        return RetrofitHelper.createService(DomainApi.class, System.getProperty("ittade.server", DomainApi.domainBaseUrl));
    }

    /**
     * 获取文件上传api
     */
    public static UploadApi getUploadApi() {
        // Like getDomainApi, not cached; uploadBaseUrl is the host unless the property is set.
        return RetrofitHelper.createService(UploadApi.class, System.getProperty("ittade.server", UploadApi.uploadBaseUrl));
    }

    /**
     * 获取文件上传api
     */

    public static <T> T getUploadService(Class<T> clazz) {
        // Any interface, built on the upload host, as a new instance on each call.
        return RetrofitHelper.createService(clazz, System.getProperty("ittade.server", UploadApi.uploadBaseUrl));
    }
}
