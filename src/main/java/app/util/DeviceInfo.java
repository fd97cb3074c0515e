package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dalmevan.MxBaseApp;

import java.io.File;

/**
 * Device and app facts sent with requests (app_params header, tracking, H5 pages) and the APK
 * installer. The same class is imported as app.common.DeviceInfo.
 */
public class DeviceInfo {
    /**
     * The FileProvider authority declared in the manifest (MyFileProvider.PROVIDER).
     */
    private static final String PROVIDER = "com.prinotor.itrade.provider";

    /**
     * Channel name used when the manifest carries no CHANNEL meta-data.
     */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * The Settings.Secure ANDROID_ID of this device and app signer, "" before the Application
     * exists.
     */
    public static String getDeviceId() {
        Context context = MxBaseApp.getInstance();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDevice() {
        return getDeviceId();
    }

    public static String getDevice(Context context) {
        return getDeviceId();
    }

    /**
     * Apps may not read the IMEI (Android 10+), so the device id stands in for it.
     */
    public static String getImei() {
        return getDeviceId();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The manifest's versionName, "" when it has none.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The version the domain service is asked about (its "version" query).
     */
    public static String getDeviceCode(Context context) {
        return getVersionName(context);
    }

    /**
     * The distribution channel from the manifest meta-data "CHANNEL".
     */
    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("CHANNEL"))) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Where the user came from, reported with the user profile: the distribution channel.
     */
    public static String getSource(Context context) {
        return getChannelCode(context);
    }

    /**
     * Hands the downloaded APK to the system installer, through the FileProvider from Android 7.
     */
    public static void installApk(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
