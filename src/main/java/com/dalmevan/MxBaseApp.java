package com.dalmevan;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dalmevan.base.AppHiedChangeValue;

/**
 * The base of the app's Application (the manifest names its subclass
 * com.prinotor.itrade.utils.MyApplication, so both getInstance()s return the same object). Holds
 * the running instance and the foreground/background signal that BaseActivity posts and
 * TabMainActivity observes.
 */
public class MxBaseApp extends Application {
    private static MxBaseApp instance;

    private final MutableLiveData<AppHiedChangeValue> appHiedChangeValue = new MutableLiveData<>();

    public static MxBaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * One LiveData for the whole process: true when the app comes to the foreground (with the
     * copied WeChat link, if any), false when it goes to the background.
     */
    public MutableLiveData<AppHiedChangeValue> getAppHiedChangeValue() {
        return appHiedChangeValue;
    }
}
