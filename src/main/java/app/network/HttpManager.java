/*
 * Holds one process-wide OkHttpClient in a static field that init builds and getClient returns.
 * init must run before getClient or createService, or getClient throws. The client gets an
 * optional body-logging interceptor, a persistent cookie jar, the caller's interceptor, 60-second
 * timeouts and no connection retry.
 */
package app.network;

import android.app.Application;

import app.cookie.PersistentCookieJar;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 请求客户端配置
 *
 */
public class HttpManager {
    /**
     * Null until init runs; each later init call replaces it with a newly built client.
     */
    public static OkHttpClient client;
    /**
     * Read only inside init, so it must be set before init to take effect on the built client.
     */
    public static boolean logEnabled;

    /**
     * Throws a checked Exception rather than returning null while init has not run.
     */
    public static OkHttpClient getClient() throws Exception {
        if (client == null) {
            throw new Exception("no init OkHttpClient");
        }
        return client;
    }

    /**
     * 初始化OkHttpClient
     *
     * @param application     Application
     * @param customIntercept 自定义拦截器
     */

    public static void init(Application application, Interceptor customIntercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Logging is added before customIntercept, so it logs each request before that interceptor
        // changes it and each response after it has handled it.
        if (logEnabled) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }

        CookieManager cm = new CookieManager();
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        builder.cookieJar(new PersistentCookieJar(application, cm));
        builder.addInterceptor(customIntercept);
        // Each limit applies on its own: 60 s to connect, 60 s per read and 60 s per write.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        // 使用系统默认的证书校验和主机名校验
        builder.retryOnConnectionFailure(false);
        client = builder.build();
    }
}
