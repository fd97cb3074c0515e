package com.prinotor.itrade.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.dalmevan.MxBaseApp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.api.HeaderInterceptor;
import app.network.HttpManager;
import app.util.ScreenUtils2;

/**
 * The app's Application (manifest android:name). Does the start-up no other class does: the HTTP
 * client with the header interceptor, ARouter with the route tables, the refresh header and footer
 * of every SmartRefreshLayout that sets none, and keeps the open activities so that exit() can
 * close them all.
 */
public class MyApplication extends MxBaseApp {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * The route tables ARouter would find by scanning the APK's dex files: its own (interceptor
     * service) and the app's root, which names the groups app, app_home, chat and home.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};

    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ScreenUtils2.initScreenSize(this);
        HttpManager.init(this, new HeaderInterceptor());
        initRouter();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * ARouter reads the route-table class names from its own cache while the app version is
     * unchanged, and scans the dex files only for a new version. The tables are fixed at build
     * time, so the cache is filled with them here and the version marked as seen; ARouter.init
     * then loads them without a scan (which finds nothing outside an APK).
     */
    private void initRouter() {
        if (PackageUtils.isNewVersion(this)) {
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .commit();
            PackageUtils.updateVersion(this);
        }
        ARouter.init(this);
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void exit() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Removes every notification the app has posted.
     */
    public void cleanAllNotify() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
