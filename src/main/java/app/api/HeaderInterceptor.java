/*
 * Adds a shared set of headers to each request that passes through this OkHttp interceptor:
 * Authorization, an app_params string of device and screen details, and mx_token and mx_secret
 * read from the CollectData SharedPreferences. The preference values fall back to empty strings
 * when absent. The context comes from MyApplication.getInstance(), so the application must exist
 * before any request runs.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prinotor.itrade.utils.MyApplication;

import java.io.IOException;

import app.util.DeviceInfo;

import app.util.ScreenUtils2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = "";
        Request request = chain.request();
        HttpUrl newHttpUrl = request.url().newBuilder().addQueryParameter("", "").build();
        Request.Builder builder = request.newBuilder();
        builder.header("Authorization", "Bearer" + token);
        Context context = MyApplication.getInstance();
        // Builds eight '#'-separated fields: a leading 2, the device id, the device model, a fixed
        // 1, the app version name, the OS version, then the screen width and height.
        String params = String.format("2#%s#%s#%s#%s#%s#%s#%s",
                DeviceInfo.getDeviceId(),
                DeviceInfo.getDeviceModel(),
                "1",
                DeviceInfo.getVersionName(MyApplication.getInstance()),
                DeviceInfo.getSystemVersion(),
                ScreenUtils2.getScreenWidth(),
                ScreenUtils2.getScreenHeight());
        builder.header("app_params", params);

        SharedPreferences sf = context.getSharedPreferences("CollectData", Context.MODE_PRIVATE);
        String tok = sf.getString("mx_toke", "");
        String sec = sf.getString("mx_secret", "");
        builder.header("mx_token", tok);
        builder.header("mx_secret", sec);
        String encoding = request.header("Content-Encoding");

        // The header is set again only when the original value is exactly gzip; a missing header
        // compares unequal.
        if (TextUtils.equals(encoding, "gzip")) {
            builder.header("Content-Encoding", "gzip");
        }
        builder.url(newHttpUrl);
        // Sends the rebuilt request down the chain, so later interceptors and the server see the
        // added headers.
        return chain.proceed(builder.build());
    }
}
