/*
 * Screen shown after a self-service request. It offers a clickable link that loads a poster image
 * into a dialog, and can save that image as a JPEG after the storage permission is granted.
 * Leaving the screen always routes back to ServiceHomeActivity through the overridden finish. The
 * public dialog field is shared with the poster listener classes, which reach this activity
 * through their chains.
 */
package com.valvivo.itradeent.self_service;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.ToolbarActivity;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.common.SpanTextBuilder;
import app.links.AppUtils;
import app.permission.PermissionCallback;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

public class SelfServiceSucceed extends ToolbarActivity {

    @BindView(R.id.self_servicce_tvtext) public TextView self_servicce_tvtext;
    /**
     * Set by PosterCallback.onResponse and read by DismissClickListener. It stays null until a
     * poster has loaded.
     */
    public Dialog dialog;

    /**
     * The service button needs a logged-in user; if ensureLoggedIn returns false the method stops
     * without opening customer service. The return button goes through the overridden finish.
     */
    @OnClick({R.id.imgbut_service, R.id.self_return}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbut_service:
                if (!AppUtils.ensureLoggedIn()) {
                    return;
                }
                AppUtils.openCustomerService(activity);
                break;
            case R.id.self_return:
                finish();
                break;
        }
    }

    @Override public int getLayout() {
        return R.layout.layout_self_serivce_succeed;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("自助服务");
        SpanTextBuilder builder = new SpanTextBuilder();
        // Plain text in a dark grey, followed by a blue clickable span whose tap starts the poster
        // request through LoadPosterListener.
        builder.appendColor("我们将在工作时间9:30-19:00内尽快与您联系,请保持手机畅通！如需紧急帮助，请联系在线客服或添加微信客服",
                Color.parseColor("#323232"));
        builder.appendClickableColor("i答助手", Color.parseColor("#306FF4"), new LoadPosterListener(this));
        builder.applyTo(self_servicce_tvtext);
        // Sets the highlight to the color_nocolor resource, so tapping the clickable span does not
        // show the default highlight color.
        self_servicce_tvtext.setHighlightColor(ContextCompat.getColor(this, R.color.color_nocolor));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // This screen reuses the home menu but hides the customer-service item.
        menu.findItem(R.id.menu_service).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit, including the permission-denied path in saveImage, brings ServiceHomeActivity to
     * the front. CLEAR_TOP with SINGLE_TOP clears activities above an existing instance and
     * delivers the intent to that instance's onNewIntent instead of creating another.
     */
    @Override public void finish() {
        Intent intent = new Intent(activity, ServiceHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.finish();
    }

    /**
     * Posts the toast to the UI thread, so it works from whichever thread the save runs on. The
     * file argument is not used in the message.
     */
    private void onSaveSuccess(File file) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The poster is captured from the view's drawing cache, not downloaded again, so it holds
     * whatever Glide has drawn at that moment.
     */
    final void saveImage(final View view) {
        final String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        requestPermissions(permissions, new PermissionCallback() {
            @Override public void granted() {
                // 生成图片
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap imageBitmap = view.getDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(imageBitmap);

                save2Album(bitmap);
            }

            // On refusal the user sees a toast and the screen closes, which through finish returns
            // to ServiceHomeActivity.
            @Override
            public void denied(List<String> permissions) {
                AppUtils.showToast("拒绝了存储权限，无法存储");
                finish();
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the app's imgPoster directory. It then also
     * inserts the file into the system image store and asks the media scanner to pick it up. The
     * file name is the current time in milliseconds followed by .jpg.
     */
    private void save2Album(Bitmap bitmap) {
        File folder = FinaleValue.AppDirs.getAppDir("imgPoster");
        String fileName = System.currentTimeMillis() + ".jpg";
        final File file = new File(folder, fileName);

        try{
            FileOutputStream fos  = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);

            fos.flush();
            fos.close();
            // The success toast is shown as soon as the file is written, before the gallery
            // insert, so a later insert failure only prints a stack trace.
            onSaveSuccess(file);

            try {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 让系统去扫描该文件，我们可以通知系统刷新：
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse(file.getAbsolutePath())));

        }catch (IOException e) {
            // Any IOException from opening, writing or closing the file ends up here and shows a
            // failure toast.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();

        }
    }

}
