/*
 * Per-activity controller that owns the network calls and Rx subscriptions an activity starts, and
 * sends tracking events for it. BaseActivity creates it and registers it as a lifecycle observer.
 * onCreate rebinds it to the owning activity, and onDestroy clears subscriptions and cancels every
 * call enqueued through enqueueCall. trackStatisticsDetail builds an event map from its arguments,
 * the launching intent and device data, then posts it through that same call path.
 */
package com.dalmevan.base;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalmevan.base.activity.BaseActivity;
import com.renladex.api.gson.JsonBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.util.DeviceInfo;

import app.network.ResponseCallback;

import retrofit2.Call;

import app.net.RetrofitClient;

import app.links.AppUtils;

/**
 * 页面的控制器封装
 */
public class BaseLifecycle implements LifecycleObserver {
    
    private WeakReference<AppCompatActivity> activityRef;
    public BaseActivity activity;
    /**
     * Every call enqueued here stays in the list until onDestroy cancels them all.
     */
    private Vector<Call> calls = new Vector<>();
    public CompositeDisposable disposables;

    public BaseLifecycle(BaseActivity activity) {
        this.activity = activity;
    }

    public void addDisposable(Disposable disposable) {
        // Created on first use, so clearDisposables and onDestroy do nothing if no subscription
        // was ever added.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but leaves the container reusable, unlike
            // dispose.
            disposables.clear();
        }
    }

    public <T> void enqueueCall(Call<JsonBean<T>> call, ResponseCallback<T> callback) {
        calls.add(call);
        RetrofitClient.enqueue(call, callback);
    }

    public void trackStatistics(String eventName, String dataId) {
        trackStatisticsDetail(eventName, dataId, "");
    }

    /**
     * 事件埋点
     */
    public void trackStatisticsDetail(String eventName, String dataId, String productType) {

        // 页面属性确定
        Map<String, String> params = (HashMap<String, String>) activity.getIntent().getSerializableExtra("intent_track");
        SharedPreferences sp = AppUtils.getCollectPrefs();
        Map<String, String> map = new HashMap();
        map.put("event_name", eventName);
        map.put("event_data_id", dataId);
        if (!TextUtils.isEmpty(productType)) {
            map.put("product_type", productType);
        }
        if (params != null) {
            if (params.containsKey("parent_id")) {
                map.put("parent_page_data_id", params.get("parent_id"));
            }
            if (params.containsKey("parent_event")) {
                map.put("parent_event_name", params.get("parent_event"));
            }
            // Applied after the productType argument, so the intent's proType wins. Called with
            // "A" while the intent carries proType "B", the posted product_type is "B". An empty
            // argument with no proType leaves the key out.
            if (params.containsKey("proType")) {
                map.put("product_type", params.get("proType"));
            }
        }
        // 平台标识
        map.put("app_name_enum", "itrade_android");
        map.put("operator_system", "Android");
        map.put("introduce_code", sp.getString("code", ""));
        map.put("phone_model", DeviceInfo.getPhoneModel());
        map.put("operator_system_verison", DeviceInfo.getSystemVersion());
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("app_version", DeviceInfo.getAppVersion(activity));
        Call<JsonBean<Object>> call = RetrofitClient.getCommonApi().postTrack(map);
        // Passes a null callback, so no response handling happens here, but the call is still
        // tracked for cancellation.
        enqueueCall(call, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Rebinds to the owner that dispatched ON_CREATE; an owner that is not a BaseActivity
        // throws ClassCastException.
        activity = (BaseActivity) owner;
        activityRef = new WeakReference<>(activity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onLifecycleChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        activityRef.clear();
        clearDisposables();

        // 释放订阅
        for (Call call : calls) {
            call.cancel();
        }
    }
}
