/*
 * Presents a non-cancelable update prompt whose HTML summary comes from a VersionUpdate. The
 * constructor inflates the layout, lets bindVersion fill the text and the button visibility, then
 * sizes the window to nine tenths of the screen width. The left button stores the current time in
 * milliseconds under "app_update_time" in the domain preferences and dismisses. The right button
 * dismisses, builds an ApkDownloader with the activity and the download URL, and sets that key to
 * an empty string. A required update hides the left button, so only the right choice remains.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevan.itrade_bean.base.VersionUpdate;
import com.prinotor.itrade.api.bean.jsonbean.VersionInfoBean;
import com.valvivo.itradeent.service.LoadingService;

import java.io.File;
import java.util.Calendar;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import tracking.ClickTracker;

public class VersionUpdateDialog extends Dialog {
    private VersionUpdate versionUpdate;
    private VersionInfoBean versionInfo;
    public TextView contentView;
    public Button leftButton, rightButton;

    public VersionUpdateDialog(final Activity activity, VersionUpdate versionUpdate) {
        super(activity);
        // A window feature must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.version_update, null, false);
        contentView = view.findViewById(R.id.content);
        leftButton = view.findViewById(R.id.left);
        rightButton = view.findViewById(R.id.right);

        setContentView(view);
        bindVersion(versionUpdate);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // Integer division runs first: a 1080-pixel screen gives 108 * 9 = 972, and a 1085-pixel
        // screen also gives 972.
        attributes.width = screenWidth / 10 * 9;
        window.setAttributes(attributes); // 赋值去
        final SharedPreferences prefs = AppUtils.getDomainPrefs();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Calendar calendar = Calendar.getInstance();
                prefs.edit().putString("app_update_time", String.valueOf(calendar.getTimeInMillis())).apply();
                VersionUpdateDialog.this.dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                VersionUpdateDialog.this.dismiss();
                new ApkDownloader(activity, VersionUpdateDialog.this.versionUpdate.getDownload_url());
                prefs.edit().putString("app_update_time", "").apply();
            }
        });
    }

    private void clearAndDownload() {
        File file = new File(versionInfo.getPath());
        if (file.exists()){
            file.delete();
        }
        Toast.makeText(getContext(), "开始下载...", Toast.LENGTH_SHORT).show();
        LoadingService.startUploadImg(getContext());
    }

    /**
     * Stores the update for the right button's handler and builds a VersionInfoBean whose path is
     * the external cache directory. The summary is rendered as HTML, with the legacy mode flag on
     * API 24 and later, and LinkMovementMethod makes its links tappable.
     */
    public void bindVersion(VersionUpdate versionUpdate){
        this.versionUpdate = versionUpdate;
        versionInfo = new VersionInfoBean(versionUpdate.getApp_version(), versionUpdate.getDownload_url(), versionUpdate.getSummary(), getContext().getExternalCacheDir().getAbsoluteFile().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(versionInfo.getDesc(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentView.setText(Html.fromHtml(versionInfo.getDesc()));
        }

        if (versionUpdate.getIs_must_update()) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
