/*
 * Downloads a file from a URL into a "downloads" folder under the app's external cache while a
 * non-cancelable horizontal progress dialog shows the percent done, then passes the saved file to
 * DeviceInfo.installApk. The constructor shows the dialog and starts the request right away, so
 * creating an instance is all a caller does. OkHttp runs the transfer on its own thread. Progress,
 * success and failure are each posted through a main-looper Handler to one private listener, which
 * updates or dismisses the dialog and shows a toast on failure.
 */
package app.dialog2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.DeviceInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.links.AppUtils;

public class ApkDownloader {
    /**
     * Bound to the main looper so that listener calls made from OkHttp's worker thread reach the
     * ProgressDialog and toast on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private DownloadListener listener = new DownloadListener() {
        // Highest percent already shown; it only rises, so the dialog is updated at most once per
        // whole percent.
        int lastProgress = 0;

        @Override
        public void onProgress(long total, long downloaded) {
            // Guards the division below. An unknown length from OkHttp is -1, which makes every
            // percent negative, so the bar stays at 0.
            if (total == 0) return;

            // Multiplies before dividing, in long arithmetic: 2,048 of 5,000,000 bytes gives
            // 204,800 / 5,000,000 = 0, and 50,000 bytes gives exactly 1.
            int current = (int) (downloaded * 100 / total);
            if (current > lastProgress) {
                lastProgress = current;
                Log.d("downloadApk   ", downloaded + "   进度" + lastProgress);
                progressDialog.setProgress(current);
            }
        }

        @Override
        public void onSuccess(File outPath) {
            progressDialog.dismiss();
            // Runs after the dialog is gone and passes the absolute path of the file written in
            // download().
            DeviceInfo.installApk(activity, outPath.getAbsolutePath());
        }

        @Override
        public void onFailure(Throwable error) {
            progressDialog.dismiss();
            AppUtils.showToast("下载失败");
        }
    };

    private Activity activity;
    private String url;
    private ProgressDialog progressDialog;

    public ApkDownloader(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        showProgress();
    }

    private String fileNameOf(String url) {
        String fileName = url;
        int pos = url.lastIndexOf("/");
        if (pos >= 0) {
            fileName = url.substring(pos + 1, url.length());
        }
        return fileName;
    }

    private void postProgress(long total, long downloaded) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(total, downloaded);
            }
        });

    }

    private void postError(Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    private void postSuccess(File outPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(outPath);
            }
        });
    }

    public interface DownloadListener {
        void onProgress(long total, long downloaded);

        void onSuccess(File outPath);

        void onFailure(Throwable error);
    }

    /**
     * Each call creates a fresh dialog in the field the listener reads and starts another download
     * of the stored url.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();

        download(url);
    }

    public void download(final String urlPath) {
        // Requires getExternalCacheDir() to return a directory; the downloads subfolder is created
        // on first use.
        File file = new File(activity.getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        //禁止okhttp自动添加gzip
        builder.header("Accept-Encoding", "identity");
        // With identity encoding the reported content length matches the bytes read from
        // byteStream, so the percent can reach 100.
        Request request = builder.url(urlPath).build();
        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long total = 0;
                long sum = 0;
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;

                FileOutputStream fos = null;
                try {
                    // A non-2xx status is turned into an IOException so that it takes the same
                    // catch path and reaches onFailure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    total = response.body().contentLength();
                    is = response.body().byteStream();

                    File filePath = new File(file, fileNameOf(urlPath));
                    fos = new FileOutputStream(filePath);
                    // Each read of up to 2,048 bytes is written, added to sum and posted as its
                    // own progress update.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        postProgress(total, sum);
                    }
                    fos.flush();
                    // Posted only after the whole body is written and flushed.
                    postSuccess(filePath);
                } catch (IOException e) {
                    postError(e);
                } finally {
                    // Each stream is closed in its own try, so a failing close on one still lets
                    // the other close; close errors are dropped.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
}
