/*
 * Runs HeaderInterceptor inside a real OkHttp client and checks the request it passes on: tokens
 * from the "CollectData" prefs, a fixed Authorization value, an eight-field app_params header, an
 * empty-named query parameter, and Content-Encoding only when the caller set it.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.prinotor.itrade.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.network.AnsweringInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HeaderInterceptorTest {

    private Request send(Request request) throws Exception {
        // Answers 200 with "{}" without a network and records the request it received, which is
        // the one HeaderInterceptor rewrote because it is added after it.
        AnsweringInterceptor answer = new AnsweringInterceptor(200, "{}");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(answer)
                .build();
        // Closing the response frees its body; only the recorded request is needed.
        client.newCall(request).execute().close();
        return answer.lastRequest;
    }

    @Test
    public void sendsTokenSecretAndAppParams() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("CollectData", Context.MODE_PRIVATE).edit()
                .putString("mx_toke", "tok").putString("mx_secret", "sec").commit();
        Request sent = send(new Request.Builder().url("http://127.0.0.1/a/b?x=1").build());
        assertEquals("tok", sent.header("mx_token"));
        assertEquals("sec", sent.header("mx_secret"));
        assertEquals("Bearer", sent.header("Authorization"));
        // A limit of -1 keeps trailing empty fields, so the count stays 8 even when the last
        // parameters are empty.
        String[] params = sent.header("app_params").split("#", -1);
        assertEquals(8, params.length);
        assertEquals("2", params[0]);
        assertEquals("1", params[3]);
        // the empty-named parameter is appended to every url
        assertEquals("", sent.url().queryParameterName(1));
    }

    @Test
    public void beforeLoginTokenHeadersAreEmpty() throws Exception {
        // No tokens are stored in this test, so the headers are sent as empty strings rather than
        // left out.
        Request sent = send(new Request.Builder().url("http://127.0.0.1/").build());
        assertEquals("", sent.header("mx_token"));
        assertEquals("", sent.header("mx_secret"));
    }

    @Test
    public void gzipEncodingIsKeptOnlyWhenAsked() throws Exception {
        assertEquals("gzip", send(new Request.Builder().url("http://127.0.0.1/")
                .header("Content-Encoding", "gzip").build()).header("Content-Encoding"));
        assertNull(send(new Request.Builder().url("http://127.0.0.1/").build()).header("Content-Encoding"));
    }
}
