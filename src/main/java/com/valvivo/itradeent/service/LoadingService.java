/*
 * Downloads an update package and hands it to the system installer. onHandleIntent reads the URL
 * and target path from the "upapp" preferences, then starts an asynchronous OkHttp download. The
 * OkHttp callbacks post toasts through a main-looper handler, send "loading" and "loading_over"
 * strings over EventBus, and stop the service. Before starting the installer, installApk checks
 * that the file has this app's package name and signatures.
 */
package com.valvivo.itradeent.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import prinotor.com.admini.ittade.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import app.network.HttpManager;

import com.valvivo.itradeent.widget.MyFileProvider;

public class LoadingService extends IntentService {
    /**
     * Read again on every request, so each download uses whatever url and path are stored at that
     * moment.
     */
    private SharedPreferences sharedPreferences;
    public NotificationManager nm;
    private String url;
    private String path;
    // OkHttp's callbacks run off the main thread; the toasts are posted here.
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Android creates declared services through the public no-argument constructor further below;
     * this named one is only for direct use.
     */
    public LoadingService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Missing "url" or "path" entries read back as empty strings.
        sharedPreferences = getSharedPreferences("upapp", Context.MODE_PRIVATE);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        updateApk();
    }

    private void updateApk() {
        // An empty or malformed URL makes Request.Builder.url throw, which the catch below only
        // prints; no toast or event follows.
        url = sharedPreferences.getString("url", "");
        path = sharedPreferences.getString("path", "");
        try {
            Request request = new Request.Builder().url(url).get().build();
            // enqueue returns at once, and the result arrives on an OkHttp thread through the
            // callbacks below.
            HttpManager.getClient().newCall(request)
                    .enqueue(new Callback() {
                        public void onProgress(long progress, long total, boolean done) {
                            // Posts a fresh notification on every call, under the same id used by
                            // both cancel calls.
                            createNotification(progress, total);
                            EventBus.getDefault().post("android.intent.action.loading");
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            handler.post(() -> Toast.makeText(LoadingService.this, "下载失败...", Toast.LENGTH_SHORT).show());
                            EventBus.getDefault().post("android.intent.action.loading_over");
                            nm.cancel(R.layout.notification_item);
                            LoadingService.this.stopSelf();
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (!response.isSuccessful()) {
                                // Any non-2xx status follows the same path as a network failure:
                                // toast, end event, notification removal and stopSelf.
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            // bytes() loads the whole body into memory before writing;
                            // try-with-resources closes the file even if the write throws.
                            try (FileOutputStream out = new FileOutputStream(path)) {
                                out.write(response.body().bytes());
                            }
                            nm.cancel(R.layout.notification_item);
                            handler.post(() -> Toast.makeText(LoadingService.this, "下载成功...", Toast.LENGTH_SHORT).show());
                            // Runs only after the file is fully written and closed, so the
                            // signature check reads the complete package.
                            installApk();
                            LoadingService.this.stopSelf();

                            EventBus.getDefault().post("android.intent.action.loading_over");
                            LoadingService.this.sendBroadcast(new Intent().setAction(""));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LoadingService() {
        super("MyService");
    }

    /**
     * 下载更新
     */
    private void createNotification(long progress, long total) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher_itrade);
        final RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        contentView.setProgressBar(R.id.progress, (int) progress, (int) total, false);
        builder.setOngoing(true);
        Notification notification = builder.build();
        notification.contentView = contentView;
        // Reusing the layout id as the notification id makes each call replace the previous
        // progress notification.
        nm.notify(R.layout.notification_item, notification);
    }


    // 安装
    public void installApk() {
        File apkFile = new File(path);
        // If the check fails, the method returns with no message; the downloaded file stays at
        // path.
        if (!isSignedLikeThisApp(apkFile)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, MyFileProvider.PROVIDER, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // Required because startActivity is called from a service rather than an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, both signature arrays exist, the package names
     * match and the arrays are equal element by element in the same order. A package manager
     * lookup failure gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 更新
     */
    public static void startUploadImg(Context context) {
        Intent intent = new Intent(context, LoadingService.class);
        context.startService(intent);
    }
}
