/*
 * Shows a document passed in by intent: after storage permission is granted, the url is
 * downloaded, either directly or through a server call that returns a watermarked copy. A
 * background thread writes the file into a shared directory and reports back through the
 * main-thread Handler, which passes the saved file to displayFromFiles. There it is shown in a PDF
 * view, an image view or a Tbs reader, chosen by file extension. When the intent carries a
 * statement, a bottom bar or a bottom-sheet hint appears, and the hint's checkbox choice is sent
 * to the server and mirrored in is_statement. The options menu either shares the downloaded file
 * or reopens the hint, depending on the same intent extra.
 */
package com.prinotor.itrade.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;
import com.valvivo.itradeent.my.BanksActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import filetype.FileTypeDetector;

import app.common.ActivityNavigator;

import app.api.ApiService;

import app.permission.PermissionCallback;

import app.wechat.WeChatShare2;

import gdut.bsx.share2.Share2;

import app.links.AppUtils;

import app.net.RetrofitClient;

import app.net.ToastCallback;

import app.glide.GlideOptions;

import upload.FileUploader;

import util.FileUtil;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件打开方式
 */
@Route(path = "/app/NewPdfActivity")
public class NewPdfActivity extends ToolbarActivity {
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    /**
     * Set only once a downloaded file reaches displayFromFiles; until then it is null and the
     * share menu item does nothing.
     */
    public File path = null;

    @Override
    public int getLayout() {
        return R.layout.activity_new_pdf;
    }

    @BindView(R.id.btn_sure)
    public TextView btn_sure;
    @BindView(R.id.ll_statement)
    public LinearLayout ll_statement;
    @BindView(R.id.pdf_picture)
    public ImageView pdf_picture;

    /**
     * Created only for files that are neither PDF nor image, which is why onDestroy stops it only
     * when it is non-null.
     */
    public TbsReaderView tbsReaderView;

    /**
     * Built on the main thread, so messages posted from the download thread in writeFile2Disk are
     * handled here on the UI thread. Success carries arg1 100 and the saved absolute path in obj;
     * failure carries neither.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_SUCCESS:
                    hide();
                    int progress = msg.arg1;
                    // Only progress 100 opens the file, and writeFile2Disk sends 100 only after
                    // the whole body has been written.
                    if (progress == 100) {
                        String path = (String) msg.obj;
                        NewPdfActivity.this.path = new File(path);
                        displayFromFiles(NewPdfActivity.this.path);
                    }
                    break;
                case MSG_CODE_FAIL:
                    showToast("加载文件失败");
                    hide();
                    break;
            }
        }
    };
    /**
     * Both flags come from intent extras in initData: isShowShare decides whether the menu exists,
     * and isAddWater routes the download through exchangeDomain first.
     */
    private boolean isShowShare = false;
    private boolean isAddWater = false;

    /**
     * Message codes shared by writeFile2Disk, which sends them, and the handler above, which reads
     * them.
     */
    private final int MSG_CODE_FAIL = 2;
    private final int MSG_CODE_SUCCESS = 1;
    /**
     * Cleared when initData opens the hint sheet on start. Once cleared it stays false, so any
     * later sheet opened from the menu also hides the checkbox.
     */
    private boolean showCheckBox = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        // initData sets text and visibility on btn_sure and ll_statement, so the views must
        // already be bound when it runs.
        initView();
        initData();
    }

    private static final String TAG = "DownloadUtil";

    private StatementBean statementBean;

    /**
     * Local copy of the statement-hint setting. It starts at 0 and only closeHint changes it,
     * after a successful server update; showBottom pre-checks the box when it is 1.
     */
    private int is_statement;

    /**
     * Set in initData and read later by the menu callbacks and writeFile2Disk, so none of those
     * may run before initData.
     */
    public Intent intent;

    /**
     * 关闭提示
     */
    private void closeHint(final BottomSheetDialog bottomSheetDialog,
                           final int is_statement) {
        //没有变化
        if (this.is_statement == is_statement) {
            bottomSheetDialog.dismiss();
            return;
        }

        // The loader is hidden again in onAfter rather than in onResponse, so an error response
        // also clears it.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .updateIsStatement(is_statement), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // Flipping gives the chosen value, because this point is only reached when the
                // choice differs from the current flag and both are 0 or 1. Example: the flag is 0
                // and the user ticks the box, so closeHint(dialog, 1) runs, the server is updated
                // and the flag becomes 1.
                if (NewPdfActivity.this.is_statement == 1) {
                    NewPdfActivity.this.is_statement = 0;
                } else {
                    NewPdfActivity.this.is_statement = 1;
                }
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Does nothing without a statement bean; otherwise opens the bank account screen with the bean
     * under intent_data and request code 11000.
     */
    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        //数据有误
        if (statementBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", statementBean);
        ActivityNavigator.startActivityWithRequest(
                activity,
                BanksActivity.class,
                bundle,
                11000);
    }

    /**
     * Start of the load chain: the download only begins after write-storage permission is granted,
     * and a denial shows a toast and closes the activity.
     */
    private void displayFromFile1(final String filePath) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void denied(List<String> permissions) {
                AppUtils.showToast("拒绝了存储权限，无法下载");
                finish();
            }

            @Override
            public void granted() {
                showLoding("");
                String url = filePath;
                // When the url contains a known web-viewer prefix, a fixed count of leading
                // characters is cut off before downloading. A null or empty url is passed on
                // unchanged.
                if (!TextUtils.isEmpty(url) && url.contains("https://docs.viewerhost.example/vendor/pdfjs/web/viewer.html?file=")) {
                    url = url.substring(66);
                }

                if (isAddWater) {
                    exchangeDomain(url);
                } else {
                    pdfDownload(url);
                }
            }
        });
    }

    /**
     * The handler has already set this.path. If FileUtil.resolveFile returns non-null, the path is
     * kept as it is. Otherwise the type is detected from the file and, unless it is zip, appended
     * as an extension so the checks below can match; a zip or undetected type keeps the path.
     * Example: a file 'report' whose detected type is named PDF is renamed to 'report.pdf'.
     */
    private void displayFromFiles(File path) {
        hide();
        try {
            File pdfFile = FileUtil.resolveFile(path);
            if (pdfFile != null) {
                this.path = path;
            } else {
                FileType fileType = FileTypeDetector.detect(path.getAbsolutePath());
                if (fileType != null) {
                    String extension = fileType.name().toLowerCase();
                    if (!extension.equals("zip")) {
                        File destFile = new File(path.getAbsolutePath() + "." + extension);
                        path.renameTo(destFile);
                        this.path = destFile;
                    }
                } else {
                    this.path = path;
                }
            }
            String absolutePath = this.path.getAbsolutePath();
            // Only all-lower or all-upper extensions are matched, so a name ending '.Pdf' falls
            // through to the Tbs reader branch.
            if (absolutePath.endsWith(".pdf") || absolutePath.endsWith(".PDF")) {
                pdfView
                        .fromFile(this.path)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(true)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true)
                        .spacing(0)
                        .load();
            } else if (absolutePath.endsWith(".jpeg") || absolutePath.endsWith(".png") || absolutePath.endsWith(".gif")
                    || absolutePath.endsWith(".jpg") || absolutePath.endsWith(".JPEG") || absolutePath.endsWith(".PNG")
                    || absolutePath.endsWith(".GIF") || absolutePath.endsWith(".JPG")
            ) {
                // An image replaces the PDF view, and Glide loads the local path scaled to fit.
                pdfView.setVisibility(View.GONE);
                pdf_picture.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .asBitmap()
                        .apply(GlideOptions.fitCenterOptions())
                        .load(this.path.getAbsolutePath())
                        .into(pdf_picture);
            } else {
                // Every other extension goes to a TbsReaderView that is added full size to the
                // content frame; its callback ignores all actions.
                tbsReaderView = new TbsReaderView(activity, new TbsReaderView.ReaderCallback() {
                    @Override
                    public void onCallBackAction(Integer action, Object args, Object result) {

                    }
                });
                ((FrameLayout) findViewById(R.id.fl_content)).addView(tbsReaderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();
                bundle.putString("filePath", this.path.getAbsolutePath());
                bundle.putString("tempPath", Environment.getExternalStorageDirectory()
                        .getPath());
                String fileName = parseName(this.path.getAbsolutePath());
                String format = parseFormat(fileName);
                // preOpen is asked about the extension parsed from the file name, which is empty
                // if there is none. The file is opened either way, and the toast appears only when
                // preOpen returned false.
                boolean open = tbsReaderView.preOpen(format, false);

                tbsReaderView.openFile(bundle);
                if (!open) {
                    showToast("格式无法打开，请到PC端预览");
                }
            }

        } catch (IOException e) {
            // A failure while resolving or detecting the type is only logged; the loader was
            // already hidden above, so nothing is displayed.
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a watermarked copy of url. A non-empty response string is downloaded as
     * the new url, and an empty one shows the load-failure toast. On error or failure the loader
     * is hidden here, because no download follows.
     */
    private void exchangeDomain(String url) {

        enqueueCall(RetrofitClient
                .getService(ApiService.class)
                .getWaterMarkPdf(url), new ToastCallback<String>() {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                hide();
            }

            @Override
            public void onResponse(final String response) {
                super.onResponse(response);

                if (!TextUtils.isEmpty(response)) {
                    pdfDownload(response);
                } else {
                    showToast("加载文件失败");
                }
            }
        });
    }

    private void initView() {
    }

    private void initData() {
        intent = getIntent();
        isShowShare = intent.getBooleanExtra("intent_extra", false);
        isAddWater = intent.getBooleanExtra("intent_extra1", false);
        int is_tip = intent.getIntExtra("intent_extra2", 0);
        name = intent.getStringExtra("intent_title");
        file_path = intent.getStringExtra("intent_url");

        // is_tip 1 means a statement bean may be attached. With the bean and the intent_data flag,
        // status 1 shows the bar with a confirm label, and status 2 or 4 shows it with a
        // view-accounts label. Any other case hides the bar and opens the hint sheet at once,
        // without its checkbox.
        if (is_tip == 1) {
            statementBean = (StatementBean) intent.getSerializableExtra("intent_extra3");
            boolean is_bd = intent.getBooleanExtra("intent_data", false);
            if (statementBean != null) {
                if (is_bd && statementBean.getStatement_status() == 1) {
                    btn_sure.setText("确定");
                    ll_statement.setVisibility(View.VISIBLE);
                } else if (is_bd && (statementBean.getStatement_status() == 2 || statementBean.getStatement_status() == 4)) {
                    btn_sure.setText("查看收款账户");
                    ll_statement.setVisibility(View.VISIBLE);
                } else {
                    showCheckBox = false;
                    showBottom();
                    ll_statement.setVisibility(View.GONE);
                }
            }
        }
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        } else {
            setTitle("文件预览");
        }
        // The download starts last, after the title and statement views are set up.
        displayFromFile1(file_path);

    }

    /**
     * Returns the text after the last dot, for example 'a.b.pdf' gives 'pdf'; 'readme' or a name
     * ending in a dot gives ''.
     */
    private String parseFormat(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        return "";
    }

    /**
     * Returns the text after the last slash, for example '/x/y/report.pdf' gives 'report.pdf', or
     * the whole string when there is no slash. An empty result, as for a url ending in '/',
     * becomes the current Unix time in seconds. A null url still throws, since finally does not
     * catch the exception.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis() / 1000);
            }
        }
        return fileName;
    }

    /**
     * A successful body is written on a new thread to keep the blocking file I/O off the callback
     * thread, and the result comes back through the handler. A non-success code or a network
     * failure shows a toast and hides the loader.
     */
    private void pdfDownload(String url) {
        FileUploader.download(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response.body());
                        }
                    }.start();
                } else {
                    showToast("失败:" + response.code());
                    hide();
                }

            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
                showToast(throwable.getMessage());
                hide();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu exists only when sharing is enabled. intent_extra2 0 gets the download/share
        // icon and any other value the question icon; onOptionsItemSelected branches on the same
        // extra.
        if (isShowShare) {
            getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
            if (intent.getIntExtra("intent_extra2", 0) == 0) {
                menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.ico_download_share);
            } else {
                menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.ic_question);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_title) {
            if (intent.getIntExtra("intent_extra2", 0) == 0) {
                // Taps made before the download has been displayed are consumed but do nothing.
                if (path != null) {
                    pdfFileIntent(path);
                }
            } else {
                showBottom();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void pdfFileIntent(File file) {
        if (WeChatShare2.isFileShareSupported() && WeChatShare2.isAndroid11OrLater()) {
            WeChatShare2.shareFile(file, "only");
        } else {

            new Share2.Builder(activity)
                    .setContentType("*/*")
                    .setShareFileUri(Uri.parse("file://" + file.getAbsolutePath()))
                    .setTitle("分享")
                    .build()
                    .shareBySystem();
        }
    }

    @Override
    public void finish() {
        // Every exit returns RESULT_OK to the caller, including the permission-denied path.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * The sheet cannot be closed by back or an outside tap. Tapping the title closes it without
     * saving, and the button passes the checkbox state to closeHint. When the checkbox is hidden
     * it is still set from is_statement, so the button then only dismisses the sheet without a
     * server call.
     */
    private void showBottom() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_statement_question);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        if (isAtTopTab()) {
            tv_content.setText(R.string.hint_statement_content);
        } else {
            tv_content.setText(R.string.hint_statement_content1);
        }
        dialog.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });
        final CheckBox box = dialog.findViewById(R.id.checkBox);
        box.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        box.setChecked(is_statement == 1);
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.track(v);
                if (box.isChecked()) {
                    closeHint(dialog, 1);
                } else {
                    closeHint(dialog, 0);
                }
            }
        });
        dialog.show();
    }

    public boolean isAtTopTab() {
        // Reads the is_bd flag from the collect preferences, which is false when absent; it picks
        // which hint text the sheet shows.
        return AppUtils.getCollectPrefs().getBoolean("is_bd", false);
    }


    /**
     * Runs on the download thread and reads the name parts from the intent again rather than from
     * the fields. Examples: title 'statement' and type 'pdf' give 'statement.pdf'; title 'a.xlsx'
     * keeps its own extension; no title gives the url's last segment plus the type if that segment
     * has no extension; a title without a type is used as is.
     */
    private void writeFile2Disk(ResponseBody response) {
        File dir = FinaleValue.FileDirs.getShareDataDir();
        InputStream is = response.byteStream();
        File file;
        FileOutputStream fos = null;

        try {

            String filename = intent.getStringExtra("intent_title");
            String file_path = intent.getStringExtra("intent_url");
            String file_type = intent.getStringExtra("intent_type");

            if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(file_type)) {
                if (TextUtils.isEmpty(parseFormat(filename))) {
                    filename += "." + file_type;
                }
            } else if (TextUtils.isEmpty(filename) && TextUtils.isEmpty(file_type)) {
                filename = parseName(file_path);
            } else {
                // no title: name the file after the url, adding the type if it has no extension
                if (TextUtils.isEmpty(filename)) {
                    filename = parseName(file_path);
                    if (TextUtils.isEmpty(parseFormat(filename))) {
                        filename = filename + "." + file_type;
                    }
                }
            }

            file = new File(dir, filename);
            // Names that resolve outside dir, such as a title '../x', are rejected. The
            // IOException lands in the catch below and posts a failure message.
            if (!isInsideDir(dir, file)) {
                throw new IOException("Invalid file name: " + filename);
            }
            fos = new FileOutputStream(file);
            final long totalLength = response.contentLength();
            long total = 0;
            byte[] bytes = new byte[2048];
            int length;
            while ((length = is.read(bytes)) != -1) {
                fos.write(bytes, 0, length);
                total += length;
                long progress = total * 100 / totalLength;
            }
            // Success is posted only after read returns -1, that is, after the whole body has been
            // copied.
            Message message = handler.obtainMessage();
            message.what = MSG_CODE_SUCCESS;
            message.arg1 = 100;
            message.obj = file.getAbsolutePath();
            handler.sendMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including the name check above, turns into the failure toast through
            // the handler.
            Message message = handler.obtainMessage();
            message.what = MSG_CODE_FAIL;
            handler.sendMessage(message);
        } finally {
            // Both streams are closed whether or not the write succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A separator is added to the base before the prefix test, so '/data/share2/f' does not pass
     * for the base '/data/share'. The directory itself also fails, because its canonical path
     * lacks the trailing separator.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Filled by initData; writeFile2Disk reads the intent directly instead of these fields.
     */
    private String name = null;
    private String file_path = null;
}
