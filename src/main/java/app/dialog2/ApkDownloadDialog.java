/*
 * Downloads an APK from the URL given to setDownloadUrl, shows percent progress and a spinning
 * image, then turns the button into an install action. A click either installs the stored file via
 * DeviceInfo.installApk or calls startDownload. startDownload streams the response into a
 * "downloads" folder of the external cache on an OkHttp worker thread. The notify methods post
 * each event to the main-thread handler, whose listener updates the views through the public state
 * methods. Views are bound only in onCreate, so the setters and reset methods need the dialog
 * shown first.
 */
package app.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.DeviceInfo;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloadDialog extends AlertDialog {

    private Button downloadButton;
    private Activity activity;
    public Disposable disposable;
    private TextView progressView;
    /**
     * Chooses what the button does: true makes the next click install apkFile, false makes it
     * start a download; set by onDownloadComplete and cleared by the failure and reset paths.
     */
    private boolean downloaded;
    private File apkFile;

    private String downloadUrl;
    private TextView titleView;
    private ImageView progressImage;

    public Handler handler = new Handler(Looper.getMainLooper());

    private DownloadListener listener = new DownloadListener() {
        int lastPercent = 0;
        // Skips updates when the total is unknown or zero, since OkHttp reports -1 for a missing
        // length, and redraws only when the percent grows. For example, 5,242,880 of 10,485,760
        // bytes gives 50, and later 2048-byte chunks that still give 50 are ignored.
        @Override
        public void onProgress(long total, long progress) {
            if (total <= 0){
                return;
            }
            int percent = (int) (progress * 100l / total);
            if (percent > lastPercent){
                lastPercent = percent;
                Log.d("downloadApk   ", progress + "   进度" + lastPercent);
                progressView.setText(lastPercent + "%");
            }
        }

        @Override
        public void onComplete(File file) {
            onDownloadComplete(file);
        }

        @Override
        public void onError(Throwable throwable) {
            onDownloadFailed();

        }
    };

    public ApkDownloadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.downloaded = false;
    }

    /**
     * Leaves the button clickable for a retry, with the progress text at 0% and the spin stopped;
     * apkFile is left as it was.
     */
    public void onDownloadFailed() {
        downloaded = false;
        downloadButton.setText("重新下载");
        progressView.setText(0 + "%");
        resetProgressAnimation();
    }

    public File getApkFile() {
        return apkFile;
    }

    public String getDownloadUrl(){
        return downloadUrl;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void resetToDownloadable() {
        downloaded = false;
        downloadButton.setText("下载");
        progressView.setText(0 + "%");
        resetProgressAnimation();
    }

    /**
     * Shared by every end-of-download path: re-enables the button that the click handler disabled
     * and stops and detaches the animation started in startDownload.
     */
    private void resetProgressAnimation() {
        downloadButton.setEnabled(true);
        Animation animation = progressImage.getAnimation();
        if (animation != null){
            animation.cancel();
        }
        progressImage.setAnimation(null);
    }

    /**
     * Records the written file so the next click passes its absolute path to
     * DeviceInfo.installApk.
     */
    public void onDownloadComplete(File file) {
        apkFile = file;
        downloaded = true;
        downloadButton.setText("安装");
        resetProgressAnimation();
    }

    public ApkDownloadDialog setDownloadUrl(String download) {
        this.downloadUrl = download;
        return this;
    }

    public void setProgress(int progress) {
        progressView.setText(progress + "%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_down, null, false);
        setContentView(view);
        setCancelable(false);

        titleView = view.findViewById(R.id.install_title);
        downloadButton = view.findViewById(R.id.btn_download);
        progressView = view.findViewById(R.id.tv_progress);
        progressImage = view.findViewById(R.id.install_progress);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (isDownloaded()) {
                    DeviceInfo.installApk(activity, getApkFile().getAbsolutePath());
                } else {
                    try {
                        // Disabling the button before the request stops a second click from
                        // starting a parallel download into the same file.
                        downloadButton.setEnabled(false);
                        downloadButton.setText("下载中...");
                        startDownload(getDownloadUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public void setTitleText(String updateTip) {
        titleView.setText(updateTip);
    }

    public interface DownloadListener {
        void onProgress(long total, long progress);
        void onComplete(File apk);
        void onError(Throwable throwable);
    }

    public void startDownload(final String url) throws IOException {
        File filepath = new File(activity.getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        Log.d("filepath", filepath.getPath());

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.progress_anim);
        progressImage.startAnimation(animation);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread, so
        // results reach the views only through the notify methods.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                notifyError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status counts as a failure, with the code in the message: a 404
                    // reaches onError as "HTTP 404", and nothing is written to disk.
                    if (!response.isSuccessful()) {
                        response.close();
                        notifyError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    // When the server sends no length this is -1, so onProgress ignores every
                    // update and only completion changes the view.
                    long total = response.body().contentLength();
                    is = response.body().byteStream();
                    // The file is named after the last URL segment, and FileOutputStream truncates
                    // any earlier file of that name, so a retry overwrites a partial download.
                    File file = new File(filepath, extractFileName(url));
                    fos = new FileOutputStream(file);
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Posts one main-thread message per chunk with the running byte count; the
                        // listener drops those that do not raise the percent.
                        notifyProgress(total, sum);
                    }
                    // notifyFinished is posted only after the whole stream is written and flushed;
                    // any read or write IOException skips to notifyError instead.
                    fos.flush();
                    // 下载完成
                    notifyFinished(file);
                } catch (IOException e) {
                    notifyError(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    private void notifyError(Exception e){
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    private void notifyProgress(long total, long sum){
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(total, sum);
            }
        });
    }

    private void notifyFinished(File file){
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(file);
            }
        });
    }

    /**
     * Returns everything after the last slash: "files/v2/app.apk" gives "app.apk", and
     * "x/app.apk?v=2" keeps the query as "app.apk?v=2". A string without a slash is returned
     * whole.
     */
    private String extractFileName(String url) {
        int extractIndex;
        if ((extractIndex = url.lastIndexOf("/")) >= 0){
            return url.substring(extractIndex + 1);
        }
        return url;
    }
}
