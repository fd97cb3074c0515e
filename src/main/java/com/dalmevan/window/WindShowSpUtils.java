/*
 * Static helpers over the app's private SharedPreferences, plus the broadcast plumbing that turns
 * a floating-window permission request into a dialog. The getDefault and putDefault methods use
 * the file named by PREF_FILE_NAME; the methods ending in 2 and clearPrefs take a file name.
 * Objects are stored as Gson JSON strings. WindowShowService sends BROADCAST_ACTION, and a
 * MyReceiver registered through registerBroadcastReceiver answers it by showing the permission
 * dialog on the activity it holds.
 */
package com.dalmevan.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.BaseActivity;

import app.converter.GsonHolder;

import app.dialog.HintDialogs;

public class WindShowSpUtils {

    /**
     * Action sent by WindowShowService.showPermissionDialog and matched by MyReceiver.
     */
    public static final String BROADCAST_ACTION = "window_broad_cast";

    public static final String ARTICLE_ID_KEY = "article_id";

    public static final String CHAT_JUMP_USER_SELF_KEY = "chat_jump_user_self";

    public static final String CHAT_JUMP_GROUP_INFO_KEY = "chat_jump_group_info";

    public static final String CHAT_JUMP_SET_TRUE_KEY = "chat_jump_set_true";


    public static final String PREF_FILE_NAME = "defalut_name";

    private WindShowSpUtils() {
    }

    public static boolean clearPrefs(String pref_name) {
        return getPrefs(pref_name).edit().clear().commit();
    }

    /**
     * Reads the stored JSON string and converts it with the shared Gson instance. A missing key
     * reads as an empty string, which is passed to Gson unchanged.
     */
    public static <T> T getDefaultObject(String key, Class<T> claxx) {
        String json = getPrefs(PREF_FILE_NAME).getString(key, "");
        return GsonHolder.getGson().fromJson(json, claxx);
    }


    public static boolean getBoolean2(String pref_name, String key, boolean defValue) {
        return getPrefs(pref_name).getBoolean(key, defValue);
    }

    public static boolean getDefaultBoolean(String key, boolean defValue){
        return getPrefs(PREF_FILE_NAME).getBoolean(key,defValue);
    }


    public static int getInt2(String pref_name, String key, int defValue) {
        return getPrefs(pref_name).getInt(key, defValue);
    }


    /**
     * Every accessor goes through the application instance, so callers need no Context, but the
     * app must already be created.
     */
    private static SharedPreferences getPrefs(String pref_name) {
        return MxBaseApp.getInstance().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
    }

    public static String getString2(String pref_name, String key, String defValue) {
        return getPrefs(pref_name).getString(key, defValue);
    }

    public static String getDefaultString(String key, String defValue){
        return getPrefs(PREF_FILE_NAME).getString(key,defValue);
    }

    /**
     * Registers a new receiver on the given activity for BROADCAST_ACTION and returns it. That
     * instance is what the activity must later pass to unregisterReceiver.
     */
    public static MyReceiver registerBroadcastReceiver(BaseActivity activity) {

        MyReceiver myReceiver = new MyReceiver(activity);

        IntentFilter itf = new IntentFilter();
        itf.addAction(BROADCAST_ACTION);

        activity.registerReceiver(myReceiver, itf);

        return myReceiver;
    }


    /**
     * Holds the activity it was built with and shows the floating-window permission dialog on it.
     */
    public static class MyReceiver extends BroadcastReceiver {

        public BaseActivity activity;

        public MyReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so an intent delivered by any other route is ignored.
            if (BROADCAST_ACTION.equals(intent.getAction())) {
                new HintDialogs().showFloatPermissionDialog(activity);
            }
        }
    }

    /**
     * Serialises the object to JSON and writes it with commit, which blocks until written and
     * returns whether the write succeeded; the other put methods work the same way.
     */
    public static <T> boolean putDefaultObject(String key, T object) {
        String json = GsonHolder.getGson().toJson(object);
        return getPrefs(PREF_FILE_NAME).edit().putString(key, json).commit();
    }


    public static boolean putDefaultBoolean(String key, boolean value) {
        return getPrefs(PREF_FILE_NAME).edit().putBoolean(key, value).commit();
    }

    public static boolean putDefaultInt(String key, int value) {
        return getPrefs(PREF_FILE_NAME).edit().putInt(key,value).commit();
    }


    public static boolean putDefaultString(String key, String value) {
        return getPrefs(PREF_FILE_NAME).edit().putString(key, value).commit();
    }

}
