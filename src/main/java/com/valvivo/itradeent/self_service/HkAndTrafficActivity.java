/*
 * Uploads a single document photo for the screen type chosen by the "intent_type" extra: the
 * permit image by default, or the passport page when the extra is false. Tapping the image offers
 * two choices, and once camera and storage permissions are granted PhotoHelper either takes a
 * photo into outFile or opens image picking. onActivityResult resolves the image path,
 * getImageView compresses it on a worker thread, and upFile uploads it, stores the returned URL in
 * path_pic and shows it. finish always returns path_pic to the caller under "data".
 */
package com.valvivo.itradeent.self_service;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.DialogHelper;

import app.links.PhotoHelper;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import app.net.ToastCallback;

import app.permission.PermissionCallback;

import tracking.ClickTracker;

import app.ui.callback.ItemClickListener;

import upload.FileUploader;

import app.wechat.WeChatShare;

/**
 * 港澳通行证、护照图片上传
 */
public class HkAndTrafficActivity extends ToolbarActivity {
    @BindView(R.id.hk_img)
    public ImageView hk_img;

    @BindView(R.id.hkandtrafflc_tv)
    public TextView hkandtrafflc_tv;

    /**
     * Read from the "intent_type" extra, defaulting to true. True selects the permit setup and the
     * go_id_card_up_url result key; false selects the passport setup and passport_url.
     */
    public boolean booleanExtra;
    /**
     * Result map handed back by finish. It holds at most one URL per key, and a later upload
     * overwrites an earlier one.
     */
    private HashMap<String, String> path_pic = new HashMap<>();
    /**
     * Photo target set by the camera branch and later replaced by the compressed file. It is saved
     * across recreation so the camera result can still find it.
     */
    public File outFile;


    @Override
    public int getLayout() {
        return R.layout.activity_hkandtraffic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, since the activity can be
        // recreated while another app is in front.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }

        booleanExtra = getIntent().getBooleanExtra("intent_type",true);
        if (booleanExtra){
            setTitle("港澳通行证");
            hk_img.setImageResource(R.mipmap.bg_hkandtr);
            hkandtrafflc_tv.setText("点击上传证件正面图片");
        }else {
            setTitle("护照");
            hk_img.setImageResource(R.mipmap.bg_passport);
            hkandtrafflc_tv.setText("点击上传护照首页图片");
        }

        hk_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                List<String> items = new ArrayList<>();
                items.add("拍照");
                items.add("相册");
                DialogHelper.init(activity);
                DialogHelper.createListDialog(items, "cancle", new ItemClickListener() {
                    @Override
                    public void onBottomBtnClick() {
                    }

                    @Override
                    public void onItemClick(CharSequence text, int position) {

                        // Position 0 is the first list item and leads to the camera branch in
                        // requestPermissions; any other position opens image picking.
                        requestPermissions(position);

                    }
                }).setCancelable(true, true).show();
            }
        });

    }



    /**
     * 申请摄像头权限和存储权限
     */

    private void requestPermissions(int type) {
        // Camera and storage are requested together. On denial only a toast is shown and nothing
        // is launched.
        this.requestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void denied(List<String> failedPermissions) {
                        AppUtils.showToast("需要获取相机和相册权限");
                    }

                    @Override
                    public void granted() {

                        if (type == 0) {
                            //拍照
                            outFile = PhotoHelper.takePhoto(activity);
                        } else {
                            //相册
                            PhotoHelper.pickImage(activity);
                        }

                    }
                });
    }


    /**
     * 处理图片进行上传
     */
    private void getImageView(final String path) {
        showLoding("");

        //图片处理
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Compression runs off the main thread. Its result is passed back to the UI thread
                // because outFile, the upload callbacks and the views are used there.
                final File file = PhotoHelper.compressPhoto(path);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            outFile = file;
                            upFile(file);
                        } else {
                            // A null compression result ends the flow here, hiding the loading
                            // view shown at the start.
                            hide();
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The map is returned with RESULT_OK even when nothing was uploaded, in which case it is
        // empty.
        intent.putExtra("data", path_pic);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * @param requestCode  事件码
     * @param resultCode   执行码
     * @param data         返回数据
     *                     拍照或者相册返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // One code reads the image from outFile, which the camera branch set before launching. The
        // other resolves a path from the returned intent and stops with a toast if that path is
        // empty.
        switch (requestCode) {
            case 10002:
                // 拍照返回的图片
                getImageView(outFile.getAbsolutePath());
                break;
            case 10001:
                // 调用Gallery返回的
                String path = PhotoHelper.getImagePath(activity, data);
                if (TextUtils.isEmpty(path)) {
                    AppUtils.showToast("图片获取失败");
                    return;
                }
                getImageView(path);
                break;

        }
    }

    /**
     * Hides the service item and gives the question item a share icon; selecting it opens the
     * share dialog.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.meun_service, menu);
        MenuItem item_serv = menu.findItem(R.id.menu_service);
        item_serv.setVisible(false);
        MenuItem item = menu.findItem(R.id.menu_question);
        item.setIcon(R.mipmap.ico_share_self);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uploads the file and treats the response body as the image URL. The URL is stored under the
     * key chosen by booleanExtra and loaded into hk_img, and onAfter hides the loading view begun
     * in getImageView.
     */
    public void upFile(File file) {
        FileUploader.upload(file.getAbsolutePath(), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String s) {
                super.onResponse(s);

                if (booleanExtra){
                    path_pic.put("go_id_card_up_url", s);
                }else {
                    path_pic.put("passport_url", s);
                }

                Glide.with(activity).load(s).into(hk_img);
            }
        });
    }
}
