/*
 * Sends the app's JSON envelope through RetrofitHelper and its callback helpers, using an OkHttp
 * client whose interceptor answers locally. Each test replaces HttpManager.client with one built
 * by api(), creates the service, and enqueues or subscribes with a Recorder. It then pumps the
 * main looper until the recorder logs "after", and restore() puts the original client back after
 * each test. Envelope code "1" reaches onResponse with the unwrapped body, other codes become
 * ResultException errors, non-2xx statuses reach onFailure, and socket failures arrive as a bare
 * IOException.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinotor.itrade.utils.MyApplication;
import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The response envelope through RetrofitHelper, the app's converters and ResponseCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RetrofitHelperTest {

    interface TestApi {
        @GET("/t")
        Call<JsonBean<String>> get();

        @GET("/t")
        Observable<JsonBean<String>> rx();
    }

    /**
     * Logs each callback by name in call order and keeps the last body, error and failure
     * arguments. Tests can therefore check both which path ran and the before, outcome, after
     * sequence.
     */
    static class Recorder implements ResponseCallback<String> {
        final List<String> events = new ArrayList<>();
        String body;
        Throwable error;
        int failCode;
        String failMsg;

        @Override public void onBefore() { events.add("before"); }
        @Override public void onAfter() { events.add("after"); }
        @Override public void onResponse(String body) { events.add("response"); this.body = body; }
        @Override public void onError(Throwable throwable) { events.add("error"); error = throwable; }
        @Override public void onFailure(int code, String errorMsg) { events.add("failure"); failCode = code; failMsg = errorMsg; }
    }

    /**
     * Captured when the test instance is built, before any test swaps the shared client, so
     * restore() can put it back.
     */
    private OkHttpClient oldClient = HttpManager.client;

    @After
    public void restore() {
        HttpManager.client = oldClient;
    }

    private TestApi api(Interceptor answer) {
        HttpManager.client = new OkHttpClient.Builder().addInterceptor(answer).build();
        return RetrofitHelper.createService(TestApi.class, "http://127.0.0.1/");
    }

    /**
     * Idles the main looper and sleeps 10 ms per round until the recorder has logged "after", for
     * at most 500 rounds (about 5 s). On timeout it returns quietly and leaves the failure to the
     * test's assertions.
     */
    private static void await(Recorder r) throws InterruptedException {
        for (int i = 0; i < 500 && !r.events.contains("after"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successCodeDeliversBody() throws Exception {
        Recorder r = new Recorder();
        // HTTP 200 with envelope code "1" counts as success: the body field "ok" is unwrapped and
        // handed to onResponse, between onBefore and onAfter.
        RetrofitHelper.enqueueJson(api(new AnsweringInterceptor(200, "{\"code\":\"1\",\"msg\":\"\",\"body\":\"ok\"}")).get(), r);
        await(r);
        assertEquals("ok", r.body);
        assertEquals(Arrays.asList("before", "response", "after"), r.events);
    }

    @Test
    public void otherCodeBecomesResultExceptionWithMsgAndCode() throws Exception {
        Recorder r = new Recorder();
        // The HTTP status is 200 here, so the envelope code "401" alone makes this an error,
        // carrying msg as the message and the code as a string.
        RetrofitHelper.enqueueJson(api(new AnsweringInterceptor(200, "{\"code\":\"401\",\"msg\":\"no right\",\"body\":null}")).get(), r);
        await(r);
        assertTrue(r.error instanceof ResultException);
        assertEquals("no right", r.error.getMessage());
        assertEquals("401", ((ResultException) r.error).getCode());
        assertEquals(Arrays.asList("before", "error", "after"), r.events);
    }

    @Test
    public void httpErrorGoesToFailureWithStatus() throws Exception {
        Recorder r = new Recorder();
        // A 500 reaches onFailure with the status and the reason phrase, which
        // AnsweringInterceptor sets to "Server Error" for every code but 200.
        RetrofitHelper.enqueueJson(api(new AnsweringInterceptor(500, "oops")).get(), r);
        await(r);
        assertEquals(500, r.failCode);
        assertEquals("Server Error", r.failMsg);
    }

    @Test
    public void socketErrorBecomesEmptyIOException() throws Exception {
        Recorder r = new Recorder();
        // The interceptor throws instead of answering. The SocketException "reset" reaches onError
        // as a plain IOException with an empty message, not as the original exception.
        RetrofitHelper.enqueueJson(api(chain -> {
            throw new SocketException("reset");
        }).get(), r);
        await(r);
        assertEquals(IOException.class, r.error.getClass());
        assertEquals("", r.error.getMessage());
    }

    @Test
    public void nullCallbackIsAllowed() throws Exception {
        // Passes as long as enqueuing and delivering with a null callback throws nothing; there is
        // no other assertion.
        RetrofitHelper.enqueueJson(api(new AnsweringInterceptor(200, "{\"code\":\"1\",\"body\":\"ok\"}")).get(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rxSuccessDeliversBody() throws Exception {
        Recorder r = new Recorder();
        RetrofitHelper.subscribeJson(api(new AnsweringInterceptor(200, "{\"code\":\"1\",\"body\":\"rx\"}")).rx(), r);
        await(r);
        assertEquals("rx", r.body);
    }

    @Test
    public void rxOtherCodeGoesToErrorNotFailure() throws Exception {
        // Subscribes to a ready-made Observable, so the envelope check runs on the Rx path without
        // any HTTP. Code "0" is not success and comes out through onError, not onFailure.
        JsonBean<String> bean = new JsonBean<>();
        bean.setCode("0");
        bean.setMsg("closed");
        Recorder r = new Recorder();
        RetrofitHelper.subscribeJson(Observable.just(bean), r);
        await(r);
        assertEquals("closed", r.error.getMessage());
        assertEquals("0", ((ResultException) r.error).getCode());
        assertEquals(Arrays.asList("before", "error", "after"), r.events);
    }
}
