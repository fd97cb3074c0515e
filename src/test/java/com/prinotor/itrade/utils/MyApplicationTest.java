/*
 * Checks the start-up of the application class that Robolectric creates through @Config. It covers
 * both static instance accessors, the shared HTTP client, the router's route tables, exit()
 * finishing activities, and the domain request's host. The domain test replaces HttpManager.client
 * with one that answers from an interceptor and restores it in finally. The @After hook clears the
 * server property, so no test depends on another's setting.
 */
package com.prinotor.itrade.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalmevan.MxBaseApp;
import com.valvivo.arout.common.ProductService;
import com.renladex.api.gson.JsonBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.net.RetrofitClient;
import app.network.AnsweringInterceptor;
import app.network.HttpManager;
import okhttp3.OkHttpClient;
import retrofit2.Response;

/**
 * The application start-up: one object behind both getInstance()s, the HTTP client, the route
 * tables, the activity list, and the backend setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplicationTest {

    @After
    public void clearProperty() {
        // System properties belong to the whole JVM and would otherwise carry into later tests in
        // the same run.
        System.clearProperty("ittade.server");
    }

    @Test
    public void bothNamesAreTheRunningApplication() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(MyApplication.getInstance(), MxBaseApp.getInstance());
        assertTrue(HttpManager.getClient() != null);
    }

    @Test
    public void routeTablesAreLoaded() {
        Postcard postcard = ARouter.getInstance().build("/app/ProductService");
        // completion looks the path up in the loaded route tables and fills in the postcard's
        // destination. A destination equal to ProductService therefore shows the tables were
        // registered at start-up.
        LogisticsCenter.completion(postcard);
        assertEquals(ProductService.class, postcard.getDestination());
    }

    @Test
    public void exitFinishesOpenActivities() {
        // Both activities are only created, not started or resumed. The test passes only if exit()
        // reaches activities the application knows of from creation alone.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        MyApplication.getInstance().exit();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void domainBootstrapAsksTheConfiguredServer() throws Exception {
        // Every request through this client is answered with HTTP 200 and this JSON without
        // touching the network. The interceptor keeps the last request so its URL can be checked.
        AnsweringInterceptor answer = new AnsweringInterceptor(200,
                "{\"code\":\"1\",\"msg\":\"\",\"body\":\"http://127.0.0.1:9/\"}");
        OkHttpClient old = HttpManager.client;
        HttpManager.client = new OkHttpClient.Builder().addInterceptor(answer).build();
        try {
            System.setProperty("ittade.server", "http://127.0.0.1:8123/");
            Response<JsonBean<String>> response = RetrofitClient.getDomainApi()
                    .getProjectUrl("iTrade_android", "1.0", "official").execute();
            assertEquals("127.0.0.1", answer.lastRequest.url().host());
            assertEquals(8123, answer.lastRequest.url().port());
            assertEquals("/domain/get/project/url", answer.lastRequest.url().encodedPath());
            assertEquals("iTrade_android", answer.lastRequest.url().queryParameter("project_name"));
            // The "body" field of the JSON answer comes back through JsonBean.getBody() unchanged.
            assertEquals("http://127.0.0.1:9/", response.body().getBody());
        } finally {
            HttpManager.client = old;
        }
        // Tasks the call posted to the main looper run here, before the test ends, instead of in
        // whatever test comes next.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
