/*
 * Shows one remote document whose source and behaviour come from an integer type key in the
 * launching intent's extras. initView reads the extras, sets the title bar and calls
 * displayFromFile1, which asks for storage permission and then either fetches a watermarked URL
 * first (exchangeDomain) or downloads directly (pdfDownload). A worker thread writes the body into
 * the share directory and posts the path to the main-thread handler, which calls displayFromFiles
 * to render it as a PDF, an image or through a TbsReaderView. The shared path field stays null
 * until that write succeeds, so the share actions on the title bar do nothing before then.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;
import com.prinotor.itrade.api.bean.jsonbean.TrdInvestment_Required_Documents;
import com.prinotor.itrade.api.bean.jsonbean.TrdProduct_Book_Documents;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.valvivo.itradeent.my.BanksActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import androidx.annotation.Nullable;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.api2.ApiConfig;
import filetype.FileTypeDetector;
import util.FileUtil;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import gdut.bsx.share2.Share2;
import tracking.ClickTracker;
import upload.FileUploader;
import app.links.AppUtils;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import prinotor.com.admini.ittade.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PdfActivity extends BaseActivity {
	private static final String TAG = "DownloadUtil";
	private CustomTitleBar id_pdf_titleBar;
	private String mTitle;
	private PDFView pdfView;
	private TrdInvestment_Required_Documents requiredDocuments;
	private TrdProduct_Book_Documents documents;
	public NoticeList noticeList;
	public StatementBean statementBean;
	@BindView(R.id.ll_statement)
	public LinearLayout ll_statement;
	@BindView(R.id.btn_sure)
	public TextView btn_sure;
	@BindView(R.id.pdf_picture)
	public ImageView pdf_picture;
	public String FileUrl;
	/**
	 * Starts at 0 and changes only inside closeHint after updateIsStatement succeeds; it also sets
	 * the hint sheet's checkbox state.
	 */
	private int is_statement;
	/**
	 * Null until the downloaded file has been written and displayed; displayFromFiles may replace
	 * it with a renamed file that has an extension.
	 */
	private File path = null;
	/**
	 * When true the URL first goes through getWaterMarkPdf. Type 4 can turn this off through the
	 * "addWater" extra, and type 6 always turns it off.
	 */
	private boolean addWater = true;
	private boolean showCheckBox = true;
	private String mResourcesId;
	private String mStatementCurrency;
	public TbsReaderView tbsReaderView;

	@Override
	public int getLayout() {
		return R.layout.activity_pdf;
	}

	/**
	 * Reads the "is_bd" flag from the collect preferences, defaulting to false, and only chooses
	 * which hint text showBottom displays.
	 */
	public boolean isAtTopTab() {
		return AppUtils.getCollectPrefs().getBoolean("is_bd", false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			builder.detectFileUriExposure();
		}
		initView();
	}

	/**
	 * Only statementBean gates this, and it is set only in type 6. The bean is forwarded to
	 * BanksActivity with request code 11000, which onActivityResult matches.
	 */
	@OnClick(R.id.btn_sure)
	public void onClick(View view) {
		if (statementBean == null) {
			return;
		}

		Bundle extras = new Bundle();
		extras.putSerializable("intent_data", statementBean);
		ActivityNavigator.startActivityWithRequest(activity, BanksActivity.class, extras, 11000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes a successful bank-screen result straight back to this activity's caller and
		// closes it.
		if (requestCode == 11000 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	private final int MSG_CODE_FAIL = 2;
	private final int MSG_CODE_SUCCESS = 1;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_CODE_SUCCESS:
					hide();
					if (msg.arg1 == 100) {
						path = new File((String) msg.obj);
						displayFromFiles(path);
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
	 * Takes the text after the last '/', e.g. "/a/b/report.docx" gives "report.docx". A trailing
	 * '/' gives an empty name, which becomes the current millisecond time. An exception, such as
	 * from a null url, is rethrown.
	 */
	private String parseName(String url) {
		String fileName= null;
		try {
			fileName = url.substring(url.lastIndexOf("/") + 1);
		} catch (Throwable t) {
			if(TextUtils.isEmpty(fileName)){
				fileName=String.valueOf(System.currentTimeMillis());
			}
			throw t;
		}
		if(TextUtils.isEmpty(fileName)){
			fileName=String.valueOf(System.currentTimeMillis());
		}
		return fileName;
	}

	/**
	 * Returns the text after the last '.', e.g. "report.docx" gives "docx". With no dot,
	 * lastIndexOf returns -1, so the whole name comes back.
	 */
	private String parseFormat(String fileName){
		return fileName.substring(fileName.lastIndexOf(".") + 1);
	}

	  /*
     * bytes转成hexString
     */
	public static String bytesToHexString(byte[] bytes) {
		StringBuilder buf = new StringBuilder();
		if (bytes != null && bytes.length > 0) {
			for (int b = 0; b < bytes.length; b++) {
				String hex = Integer.toHexString(bytes[b] & 0xFF);
				if (hex.length() < 2) {
					buf.append(0);
				}
				buf.append(hex);

			}
			return buf.toString();
		}
		return null;
	}

	/**
	 * The sheet cannot be dismissed by back or an outside tap; it closes only through the title
	 * view or through closeHint.
	 */
	private void showBottom() {
		BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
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
				ClickTracker.trackClick(v);
				dialog.dismiss();
			}
		});
		CheckBox checkBox = dialog.findViewById(R.id.checkBox);
		checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
		checkBox.setChecked(is_statement == 1);
		dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				// Passes the wanted flag value; closeHint sends no request when it already equals
				// is_statement.
				if (checkBox.isChecked()) {
					closeHint(dialog, 1);
				} else {
					closeHint(dialog, 0);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Because is_statement only ever holds 0 or 1 and type differs from it here, flipping it on
	 * success leaves it equal to type. The dialog is dismissed only in onResponse.
	 */
	private void closeHint(BottomSheetDialog dialog, int type) {
		if (is_statement == type) {
			dialog.dismiss();
		} else {
			showLoding("");
			enqueueCall(RetrofitClient.getService(ApiService.class).updateIsStatement(type), new ToastCallback<Object>() {
				@Override
				public void onAfter() {
					super.onAfter();
					hide();
				}

				@Override
				public void onResponse(Object data) {
					super.onResponse(data);
					if (is_statement == 1) {
						is_statement = 0;
					} else {
						is_statement = 1;
					}
					dialog.dismiss();
				}
			});
		}


	}

	/**
	 * extras are assumed non-null. A missing type key reads as 0, matches no branch and leaves
	 * only the title bar listener set. Type 1 loads only when both URL and name are present, while
	 * type 2 loads whenever the URL is present.
	 */
	private void initView() {
		pdfView = findViewById(R.id.pdfView);
		id_pdf_titleBar = (CustomTitleBar) findViewById(R.id.toolbar);
		id_pdf_titleBar.setLeft_button_textSize(12);
		id_pdf_titleBar.setRight_button_imageId(R.mipmap.ico_download_share);

		Bundle extras = getIntent().getExtras();
		if (extras.getInt(ApiConfig.h5TypeKey) == 1) {
			requiredDocuments = (TrdInvestment_Required_Documents) extras.getSerializable("CollectData");
			FileUrl = requiredDocuments.getDocument_url();
			if (AppUtils.isNotEmpty(FileUrl)) {
				if (AppUtils.isNotEmpty(requiredDocuments.getDocument_name())) {
					mTitle = requiredDocuments.getDocument_name();
					id_pdf_titleBar.setTitle_text(mTitle);
					displayFromFile1(FileUrl);
				}
			}

		} else if (extras.getInt(ApiConfig.h5TypeKey) == 2) {
			documents = (TrdProduct_Book_Documents) extras.getSerializable("CollectData");
			boolean is_can_share = documents.getIs_can_share();
			if (is_can_share) {

				id_pdf_titleBar.setShow_right_butImg(true);
			}
			FileUrl = documents.getDocument_url();
			if (AppUtils.isNotEmpty(FileUrl)) {
				displayFromFile1(FileUrl);
			}
			if (AppUtils.isNotEmpty(documents.getDocument_name())) {
				mTitle = documents.getDocument_name();
				id_pdf_titleBar.setTitle_text(mTitle);
			}
		} else if (extras.getInt(ApiConfig.h5TypeKey) == 3) {
			mTitle = extras.getString("id");
			id_pdf_titleBar.setTitle_text(mTitle);
			if (extras.getBoolean("bool")) {
				id_pdf_titleBar.setShow_right_butImg(true);
			}
			FileUrl = extras.getString("context");
			displayFromFile1(FileUrl);
		} else if (extras.getInt(ApiConfig.h5TypeKey) == 4) {
			FileUrl = extras.getString("context");
			mTitle = extras.getString("title");
			if(TextUtils.isEmpty(mTitle)){
				mTitle = String.valueOf(System.currentTimeMillis() / 1000);
			}
			addWater = extras.getBoolean("addWater",true);
			id_pdf_titleBar.setTitle_text(mTitle);
			displayFromFile1(FileUrl);
			//需要分享
			id_pdf_titleBar.setShow_right_butImg(extras.getBoolean("bool", true));

		} else if (extras.getInt(ApiConfig.h5TypeKey) == 5) {
			noticeList = (NoticeList) extras.getSerializable("context");
			FileUrl = noticeList.getUrl();
			mTitle = noticeList.getTitle();
			id_pdf_titleBar.setTitle_text(mTitle);
			displayFromFile1(FileUrl);
			//需要分享
			id_pdf_titleBar.setShow_right_button(extras.getBoolean("bool", true));
		} else if (extras.getInt(ApiConfig.h5TypeKey) == 6) {
			addWater = false;
			statementBean = (StatementBean) extras.getSerializable("context");
			boolean isDuizhang = extras.getBoolean("intent_data", false);
			mResourcesId = statementBean.getId();
			mStatementCurrency = statementBean.getCurrency();
			FileUrl = statementBean.getStatement_doc_url();
			mTitle = statementBean.getTitle();
			id_pdf_titleBar.setTitle_text(mTitle);
			displayFromFile1(FileUrl);
			id_pdf_titleBar.setShow_right_button(true);
			id_pdf_titleBar.setRight_button_imageId(R.mipmap.ic_question);

			// Status 1 shows a confirm button and status 2 or 4 shows the account button, both
			// only when the "intent_data" flag is set. Any other case pops the hint sheet at once,
			// without the checkbox.
			if (isDuizhang && statementBean.getStatement_status() == 1) {
				btn_sure.setText("确定");
				ll_statement.setVisibility(View.VISIBLE);
			} else if (isDuizhang && (statementBean.getStatement_status() == 2 || statementBean.getStatement_status() == 4)) {
				btn_sure.setText("查看收款账户");
				ll_statement.setVisibility(View.VISIBLE);
			} else {
				showCheckBox = false;
				showBottom();
				ll_statement.setVisibility(View.GONE);
			}

		}
		id_pdf_titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
			@Override
			// 右侧按钮监听器
			public void onRightClick() {
				// The type is read again from extras at click time. Type 5 shares a mini-program
				// card built from the notice, type 6 reopens the hint sheet, and the other types
				// share the downloaded file.
				if (extras.getInt(ApiConfig.h5TypeKey) == 5) {
					WeChatShare.shareMiniProgramWithRes("https://www.finance-app.example/",
							UrlBuilder.buildInvestmentReportUrl(noticeList.getTitle(),noticeList.getUrl()),
							noticeList.getProduct_name(),
							R.mipmap.ico_report_bg);
				} else if (extras.getInt(ApiConfig.h5TypeKey) == 4) {
					if (path == null) return;
					try {
						FileType type = FileTypeDetector.getFileType(path.getAbsolutePath());
						// The file type is detected from the file itself rather than its name, so
						// images go to the image share dialog and everything else goes to the
						// generic file share.
						if (type == FileType.JPEG || type == FileType.PNG || type == FileType.GIF) {
							WeChatShare2.showImageShareDialog(activity, path.getAbsolutePath());
						} else {
							pdfFileIntent(path);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (extras.getInt(ApiConfig.h5TypeKey) == 6) {
					showBottom();
				} else {
					if (path == null) return;
					pdfFileIntent(path);
				}
			}

			@Override
			//  左侧按钮
			public void onBackClick() {
				finish();
			}

		});

	}

	/**
	 * Retrofit's Android callbacks arrive on the main thread, so the body is written on a new
	 * thread. On success the loading indicator is hidden later by the handler message, not here.
	 */
	private void pdfDownload(String url) {
		FileUploader.downloadFile(url, new retrofit2.Callback<ResponseBody>() {
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				showToast(t.getMessage());
				hide();
			}

			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				if (response.isSuccessful()) {
					new Thread() {
						@Override
						public void run() {
							super.run();
							//把下载下来的数据写入文件
							writeFile2Disk(response.body());
						}
					}.start();
				} else {
					showToast("失败:" + response.code());
					hide();
				}
			}
		});
	}


	/**
	 * Storage permission is required because the file is written to a shared directory; denial
	 * finishes the activity. A URL wrapped in the pdf.js viewer prefix is cut down to the part
	 * after "?file=", e.g. prefix + "docs/a.pdf" becomes "docs/a.pdf".
	 */
	private void displayFromFile1(String fileName) {
		requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
			@Override
			public void granted() {
				showLoding("");
				String url = fileName;
				if (!TextUtils.isEmpty(fileName) && fileName.contains("https://invest.finance-app.example/vendor/pdfjs/web/viewer.html?file=")) {
					url = fileName.substring("https://invest.finance-app.example/vendor/pdfjs/web/viewer.html?file=".length());
				}
				if (addWater) {
					exchangeDomain(url);
				} else {
					pdfDownload(url);
				}
			}

			@Override
			public void denied(List<String> deniedPermissions) {
				AppUtils.showToast("拒绝了存储权限，无法下载");
				finish();
			}
		});

	}

	/**
	 * Sends the file URL and receives another URL as a string, which is then downloaded through
	 * pdfDownload.
	 */
	private void exchangeDomain(String fileName) {
		enqueueCall(RetrofitClient.getService(ApiService.class).getWaterMarkPdf(fileName), new ToastCallback<String>() {
			@Override
			public void onResponse(String data) {
				super.onResponse(data);
				if (!TextUtils.isEmpty(data)) {
					pdfDownload(data);
				} else {
					showToast("加载文件失败");
				}
			}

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
		});
	}

	/**
	 * Runs on a worker thread and names the file after mTitle, using the text after the first ':'
	 * when there is one, e.g. "Report:Q1.pdf" gives "Q1.pdf". "a:" has no second part, so the
	 * index throws and a failure message is sent. The canonical-path check rejects names that
	 * leave the directory, such as "../x".
	 */
	private void writeFile2Disk(ResponseBody body) {
		File file = FinaleValue.FileDirs.getShareDataDir();
		if (!file.exists()) {
			file.mkdirs();
		}
		File downloadedFile = null;
		InputStream is = body.byteStream();
		long total = body.contentLength();
		OutputStream os = null;
		try {
			if (TextUtils.isEmpty(mTitle)) {
				mTitle = String.valueOf(System.currentTimeMillis() / 1000);
			}
			String fileName = mTitle;
			if (mTitle.contains(":")) {
				fileName = mTitle.split(":")[1];
			}
			downloadedFile = new File(file, fileName);
			String basePath = file.getCanonicalPath();
			String targetPath = downloadedFile.getCanonicalPath();
			if (!targetPath.startsWith(basePath + File.separator)) {
				throw new IOException("Invalid file name: " + fileName);
			}

			os = new FileOutputStream(downloadedFile);
			long sum = 0;
			byte[] data = new byte[2048];
			int len;
			while ((len = is.read(data)) != -1) {
				os.write(data, 0, len);
				sum += len;
				// For example, 1024 of 4096 bytes gives 25.
				long schedule = sum * 100 / total;
			}
			// Posting the path lets displayFromFiles touch views on the main thread.
			Message msg = handler.obtainMessage();
			msg.what = MSG_CODE_SUCCESS;
			msg.arg1 = 100;
			msg.obj = downloadedFile.getAbsolutePath();
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = handler.obtainMessage();
			msg.what = MSG_CODE_FAIL;
			handler.sendMessage(msg);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Called from the handler on the main thread. When FileUtil does not recognise the file, the
	 * type is detected from its content and that extension is appended, except for zip, e.g. "Q1"
	 * detected as PDF becomes "Q1.pdf". The final name then picks the PDF view, the image view or
	 * the TBS reader.
	 */
	private void displayFromFiles(File path) {

		hide();

		try {

			Object type = FileUtil.getKnownType(path);
			if (type != null) {
				this.path = path;
			} else {
				FileType detectedType = FileTypeDetector.getFileType(path.getAbsolutePath());

				if (detectedType != null) {
					String extension = detectedType.name().toLowerCase();
					if (!extension.equals("zip")) {
						File renamedPath = new File(path.getAbsolutePath() + "." + extension);
						path.renameTo(renamedPath);
						this.path = renamedPath;
					}
				} else {
					this.path = path;
				}

			}

			String name = this.path.getName();
			// Only ".pdf", ".PDF" and lowercase image suffixes match, so a name ending in ".JPG"
			// goes to the TBS reader.
			if (name.endsWith(".pdf") || name.endsWith(".PDF")) {
				pdfView.fromFile(this.path)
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
			} else if (name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".jpg")) {
				pdfView.setVisibility(View.GONE);
				pdf_picture.setVisibility(View.VISIBLE);
				Glide.with(activity).asBitmap().apply(GlideOptions.fitCenterOptions()).load(this.path.getAbsolutePath()).into(pdf_picture);
			} else {
				FrameLayout fl_content = findViewById(R.id.fl_content);
				tbsReaderView = new TbsReaderView(activity, new TbsReaderView.ReaderCallback() {
					@Override
					public void onCallBackAction(Integer integer, Object o, Object o1) {

					}
				});
				fl_content.addView(tbsReaderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				Bundle bundle = new Bundle();
				// 传递一个文件路径给文件浏览器TbsReaderView即可打开。
				bundle.putString("filePath", this.path.getAbsolutePath());
				// 传递给文件浏览器一个临时目录，用于文件浏览时生成的临时文件存放。
				bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
				// First tries the local name's extension; with no dot, parseFormat returns the
				// whole name. If the reader rejects it, the extension from FileUrl is tried and
				// the local file renamed to match, e.g. "Q1" with a URL ending "Q1.xlsx" becomes
				// "Q1.xlsx".
				String format = parseFormat(parseName(this.path.getAbsolutePath()));
				boolean flag = tbsReaderView.preOpen(format, false);
				if (!flag) {
					format = parseFormat(parseName(FileUrl));
					flag = tbsReaderView.preOpen(format, false);
					if (flag) {
						File renamedPath = new File(this.path.getAbsolutePath() + "." + format);
						this.path.renameTo(renamedPath);
						this.path = renamedPath;
						bundle.putString("filePath", this.path.getAbsolutePath());
					}
				}
				if (flag) {
					tbsReaderView.openFile(bundle);
				} else {
					showToast("格式无法打开，请到PC端预览");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 文件分享
	 *
	 * @param file 要分享的文件
	 */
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
	public void onDestroy() {
		super.onDestroy();
		// tbsReaderView is created only for formats shown through the TBS reader, so it is null
		// for PDFs and images.
		if (tbsReaderView != null) {
			tbsReaderView.onStop();
		}
	}
}
