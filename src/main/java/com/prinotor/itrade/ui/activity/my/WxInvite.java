/*
 * Shows a poster holding a QR code fetched from the server for a path that carries the stored
 * invite code, and lets the user share the poster or save a screenshot. onCreate binds the
 * annotated views, requests the QR code with getDateImg, sets up the title bar and share buttons,
 * and makes a tap on either image request it again. When the response arrives, the poster frame
 * and the QR view are sized from the frame's measured height before the image loads. The share
 * buttons capture the poster frame as a bitmap for WeChat. A long press on the QR code saves a
 * capture of the whole window through save2Album once storage permission is granted.
 */
package com.prinotor.itrade.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.utils.CustomTitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.api.ApiService;
import app.links.AppUtils;
import app.permission.PermissionCallback;
import app.wechat.WeChatShare;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/**
 * 微信邀请
 */

public class WxInvite extends BaseActivity {

    @BindView(R.id.toolbar) public CustomTitleBar titleBar;
    @BindView(R.id.wxin_img)  public ImageView wxin_img;
    @BindView(R.id.wxin_erweima)  public ImageView wxin_erweima;
    @BindView(R.id.wxinvite_left)  public TextView wxinvite_left;
    @BindView(R.id.wxinvite_right)  public TextView wxinvite_right;
    @BindView(R.id.ff_image) public FrameLayout ff_image;
    /**
     * Reopened on every getDateImg call, so a changed invite code is picked up by the next
     * request.
     */
    private SharedPreferences sp;
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since getDateImg and initView both use the bound views.
        ButterKnife.bind(activity);
        getDateImg();
        initView();

        wxin_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
               getDateImg();
            }
        });
        wxin_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getDateImg();
            }
        });

        wxin_erweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("提示");
                dialog.setMessage("保存图片到本地");
                dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClickTracker.trackDialogClick(dialog, which);
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void granted() {
                                // Captures the entire window from its drawing cache, not just the
                                // QR view; the copy made by createBitmap keeps the image after the
                                // cache is turned off again.
                                View decorView = getWindow().getDecorView();
                                decorView.setDrawingCacheEnabled(true);
                                decorView.buildDrawingCache();
                                Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache());
                                decorView.setDrawingCacheEnabled(false);
                                save2Album(bitmap);
                            }

                            @Override
                            public void denied(List<String> permissions) {
                                AppUtils.showToast("拒绝了存储权限，无法存储");
                                // Refusing the permission closes this screen as well as showing
                                // the toast.
                                finish();
                            }
                        });
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClickTracker.trackDialogClick(dialog, which);
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                return true;
            }
        });
    }

    /**
     * Builds the page path from the invite code stored under "code", which is empty if none is
     * stored, and enqueues the QR request; loading is shown in onBefore and hidden in onAfter.
     */
    private void getDateImg(){
        sp = getSharedPreferences("CollectData", Context.MODE_PRIVATE);
        path = "/pages/after_service/insurance_landing_page/main?source=itrade_android&introduce_code="+sp.getString("code","");
        enqueueCall(RetrofitClient.getService(ApiService.class).createMiniQrCode(path, "3"), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Width follows height in the ratio 750:1333; for example, a measured height of
                // 1000 px gives a width of 562 px. If the frame has not been measured yet, the
                // height is 0 and every size below is 0 too.
                int height = ff_image.getMeasuredHeight();
                ff_image.getLayoutParams().width = (int)(height * 750 / 1333f);
                // The frame is resized even when the response is empty; only the QR sizing and the
                // image load are skipped.
                if(TextUtils.isEmpty(response)) return;
                FrameLayout.LayoutParams qrParams = (FrameLayout.LayoutParams) wxin_erweima.getLayoutParams();
                // The QR view is kept square and placed by fractions of the frame height; for a
                // height of 1000 px this gives a side of 183 px and a top margin of 795 px.
                qrParams.height = qrParams.width = (int)(height * 0.18379594F);
                qrParams.topMargin  = (int) (height * 0.7951988F);
                AppUtils.loadImage(response, wxin_erweima);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(){
        titleBar.setTitle_text("微信邀请");
        titleBar.setShow_right_button(true);
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        wxinvite_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                try {
                    // Both share buttons capture only the poster frame and differ only in the
                    // target string passed to WeChatShare; any failure, including a capture error,
                    // is only printed.
                    Bitmap bitmap = ScreenshotUtils.captureView(ff_image);
                    WeChatShare.shareImage(bitmap, "only", WeChatShare.MODE_IMAGE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        wxinvite_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                try {
                    Bitmap bitmap = ScreenshotUtils.captureView(ff_image);
                    WeChatShare.shareImage(bitmap, "circle", WeChatShare.MODE_IMAGE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        // Layout resource whose ids WxInvite_ViewBinding looks up.
        return R.layout.wxinvite_main;
    }


    /**
     * 保存成功
     */
    private void onSaveSuccess(File file) {
        // The toast is posted to the UI thread so this can be called from any thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Writes the bitmap as a full-quality JPEG, named by the current time in milliseconds, into
     * the app's images directory. It then reports success, registers the file with the media store
     * and broadcasts a scan request for it.
     */
    private void save2Album(Bitmap srcBitmap) {

        File imageDir = FinaleValue.AppDirs.getDirectory("images");

        String fileName = System.currentTimeMillis() + ".jpg";
        File dstFile = new File(imageDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(dstFile);
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // Success is reported as soon as the file is written, before the media-store insert; a
            // FileNotFoundException from that insert is only printed and does not undo the success
            // toast.
            onSaveSuccess(dstFile);
            //  在android将图片保存到sdcard以后，可以使用写入媒体库的方式告诉媒体库文件更新
            try {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        dstFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(dstFile)));
        } catch (IOException e) {
            // Any IOException while opening, writing or closing the file lands here; the failure
            // toast is posted to the UI thread like the success one.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT)
                            .show();
                }
            });
            e.printStackTrace();
        }
    }

}
