/*
 * Base for the app's activities. In onCreate it sets up a BaseLifecycle controller, the immersion
 * status bar, the layout and ButterKnife binding, and it forwards calls, subscriptions and
 * tracking to that controller. The static isActive flag, shared by every activity, tracks app-wide
 * foreground state. AppHiedChangeValue updates go to the application's LiveData when the app
 * enters or leaves the foreground. Permission requests report back through a PermissionCallback.
 */
package com.dalmevan.base.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmevan.MxBaseApp;
import com.dalmevan.base.AppHiedChangeValue;
import com.dalmevan.base.BaseLifecycle;
import com.renladex.api.gson.JsonBean;

import app.permission.ExtraViewLayout;
import app.permission.PermissionCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.util.ClipboardHelper;

import app.network.ResponseCallback;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

import prinotor.com.admini.ittade.R;

import dialog.DialogHelper;

import com.gyf.immersionbar.ImmersionBar;

import result.ActivityResultHolder;

public abstract class BaseActivity extends AppCompatActivity implements ExtraViewLayout {
    // 判断App是否在前台
    public static boolean isActive = false;
    /**
     * Holds the last loading dialog built by showLoding or showLodingNoCancel; hide dismisses it.
     */
    public Dialog gloablDialog;
    private static String TAG = BaseActivity.class.getSimpleName();
    public static boolean isActive() {
        return isActive;
    }
    public Unbinder mBind;
    private InputMethodManager mInputMethodManager;
    public BaseActivity activity;
    public Handler handler;
    /**
     * Set by createLifecycle from onCreate; addDisposable, enqueueCall and onStatistics
     * dereference it, so they must not be called before onCreate.
     */
    private BaseLifecycle mLifecycle;
    /**
     * Stored by requestPermissions and used by onRequestPermissionsResult, which does not check
     * the request code.
     */
    private PermissionCallback mListener = null;

    public void addDisposable(Disposable disposable) {
        mLifecycle.addDisposable(disposable);
    }

    public BaseLifecycle createLifecycle() {
        // Reused if already created, so a second call returns the same controller that is
        // registered as observer.
        if (mLifecycle == null) {
            mLifecycle = new BaseLifecycle(this);
        }
        return mLifecycle;
    }

    public <T> void enqueueCall(Call<JsonBean<T>> call, ResponseCallback<T> responseCallback) {
        mLifecycle.enqueueCall(call, responseCallback);
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    public void hide() {
        DialogHelper.dismissDialog(gloablDialog);
    }

    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        if (mInputMethodManager == null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the manager is looked
            // up once and cached.
            mInputMethodManager = (InputMethodManager) getSystemService("input_method");
        }
        if (view != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * 判断App是否在前台
     */
    public boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        /**
         * 获取Android设备中所有正在运行的App
         */
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as background.
        if (appProcesses == null) {
            return false;
        }

        // Foreground means a process named after this package with IMPORTANCE_FOREGROUND; a
        // process that is merely visible or cached does not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) { return true; }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 272 on API 23 and above runs the callback held statically in
        // ActivityResultHolder; other codes are ignored here.
        if (requestCode == 272) {
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityResultHolder.Callback callback = ActivityResultHolder.callback;
                if (callback != null) {
                    callback.onResult();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the controller exists before subclass code uses it, and so it
        // receives this activity's lifecycle events up to ON_DESTROY.
        getLifecycle().addObserver(createLifecycle());
        activity = this;
        Log.d(TAG, "onCreate " + activity.getClass().getSimpleName());
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        handler = new Handler(Looper.getMainLooper());
        // A getLayout of 0 means no content view is set here.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }

        // setExtraView runs after the content view exists so subclasses can find and add views in
        // it. ButterKnife binds afterwards, so views added there can be injected too.
        setExtraView();
        mBind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy " + activity.getClass().getSimpleName());
        // ImmersionBar 3.x releases the activity's bar by itself when the activity is destroyed.
        if (mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, calls neither granted nor
        // denied.
        if (grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    String permission = permissions[i];
                    deniedPermissions.add(permission);
                }
            }
            // A single denial reports denied with just the denied names; granted is called only
            // when every result is granted.
            if (!deniedPermissions.isEmpty()) {
                mListener.denied(deniedPermissions);
            } else {
                mListener.granted();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart " + activity.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume " + activity.getClass().getSimpleName());

        // isActive is static, so only the first activity resumed after the app was marked
        // background runs this block; moving between activities inside the app posts nothing.
        if (!isActive) {
            isActive = true;
            // App从后台进入前台逻辑
            getWindow().getDecorView().post(new Runnable() {

                @Override
                public void run() {
                    // Runs later from the decor view's message queue, after onResume returns. Only
                    // non-empty text from ClipboardHelper produces an update carrying copyText.
                    String content = ClipboardHelper.getWeixinUrlFromClipboard(activity);
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    MutableLiveData<AppHiedChangeValue> liveData = MxBaseApp.getInstance().getAppHiedChangeValue();
                    AppHiedChangeValue value = new AppHiedChangeValue(true, activity.getClass().getSimpleName());
                    value.setCopyText(content);
                    liveData.postValue(value);

                }
            });
            // Posts a foreground value with no copyText regardless of the clipboard; the deferred
            // check above may post a second value with copyText.
            MxBaseApp.getInstance().getAppHiedChangeValue().postValue(new AppHiedChangeValue(true, activity.getClass().getSimpleName()));
            Log.i(TAG, "App进入前台");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart " + activity.getClass().getSimpleName());
    }

    public void onStatistics(String eventName, String dataId, String productType) {
        mLifecycle.trackStatisticsDetail(eventName, dataId, productType);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop " + activity.getClass().getSimpleName());

        // 判断App是否在后台逻辑 发消息通知前台现在已经进入后台
        if (!isAppOnForeground(this)) {
            // Reached only when no process of this package is foreground. A switch to another
            // screen of this app changes nothing, and clearing the flag here makes the next
            // onResume report foreground again.
            isActive = false;
            MxBaseApp.getInstance().getAppHiedChangeValue().postValue(new AppHiedChangeValue(false, activity.getClass().getSimpleName()));
            Log.i(TAG, "App进入后台");
        }
    }

    public void requestPermissions(String[] permissions, PermissionCallback listener) {
        this.mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested. With CAMERA granted and RECORD_AUDIO
            // not, the dialog asks for RECORD_AUDIO alone under request code 1.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(
                    new String[permissionList.size()]), 1);
        } else {
            // When everything is already granted the listener is called synchronously and no
            // dialog appears.
            listener.granted();
        }
    }

    @Override
    public void setExtraView() {
    }

    public void showLoding(String message) {
        // Calls DialogHelper.dismissAll before building a new dialog; the two variants differ only
        // in the boolean passed to createLoadingDialog.
        DialogHelper.dismissAll(activity);
        gloablDialog = DialogHelper.createLoadingDialog(message, true).build();
    }

    public void showLodingNoCancel(String message) {
        DialogHelper.dismissAll(this);
        gloablDialog = DialogHelper.createLoadingDialog(message, false).build();
    }

    public void showToast(String text) {
        if (text != null && text.length() != 0) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void onStatistics(String eventName, String dataId) {
        mLifecycle.trackStatistics(eventName, dataId);
    }

    /**
     * Subclasses return false to skip initImmersionBar in onCreate.
     */
    public boolean immersionBarEnabled() {
        return true;
    }

    public interface BoolCallback {
        void onResult(boolean result);
    }
}
