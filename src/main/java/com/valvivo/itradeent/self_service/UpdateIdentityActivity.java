/*
 * Lets the user choose a front or back identity-card image, taken with the camera or picked from
 * the gallery, and uploads it. A click on either image view sets isFront and opens a two-option
 * dialog; the chosen option asks for camera and storage permission, then starts the camera or the
 * picker through PhotoHelper. The result is compressed on a worker thread and uploaded with
 * FileUploader. The returned URL is shown with Glide and stored by side, and finish() hands the
 * collected URLs back to the caller. isFront and outFile are kept across activity recreation
 * because they are read only after the external app returns.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.DialogHelper;

import app.links.PhotoHelper;

import app.links.AppUtils;

import app.permission.PermissionCallback;

import app.ui.callback.ItemClickListener;

import app.wechat.WeChatShare;

import app.net.ToastCallback;

import upload.FileUploader;

import prinotor.com.admini.ittade.R;

public class UpdateIdentityActivity extends ToolbarActivity {

    /**
     * Both image views are assigned, and their clicks wired to OnClick, by
     * UpdateIdentityActivity_ViewBinding; they stay null until it has run.
     */
    @BindView(R.id.updateidentity_img_y)
    public ImageView updateidentity_img_y;
    @BindView(R.id.updateidentity_img_n)
    public ImageView updateidentity_img_n;
    /**
     * Holds the file the camera was asked to write to, so the result handler can find it, and is
     * later replaced by the compressed copy.
     */
    public File outFile;
    /**
     * Maps "id_card_up_url" or "id_card_back_url" to the uploaded URL; a second upload of the same
     * side overwrites the earlier entry.
     */
    private HashMap<String, String> path_pic = new HashMap<>();

    /**
     * Chooses the side the pending upload belongs to; it is read only when the upload response
     * arrives, so it must survive until then.
     */
    private boolean isFront;

    @Override
    public int getLayout() {
        return R.layout.activity_layout_updateidentity;
    }

    @OnClick({R.id.updateidentity_img_y, R.id.updateidentity_img_n})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.updateidentity_img_y://正面
                isFront = true;
                update_pic();
                break;
            case R.id.updateidentity_img_n://反面
                isFront = false;
                update_pic();
                break;
        }
    }

    /**
     * Compresses off the main thread, then switches back to the UI thread to start the upload,
     * because the upload callback touches views. A null result from compressPhoto only hides the
     * loader, with no message.
     */
    private void getImageView(final String imagePath) {
        showLoding("");
        new Thread(new Runnable() {
            // Carries the compressed file from the worker runnable to the UI runnable.
            File file;
            @Override
            public void run() {
                file = PhotoHelper.compressPhoto(imagePath);//处理照片
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != file) {
                            outFile = file;
                            upFile(file);
                        } else {
                            hide();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Always reports RESULT_OK with the map under "data", even when nothing was uploaded, in which
     * case the map is empty.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("data", path_pic);
        setResult(RESULT_OK, intent);
        super.finish();
    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through untouched; no loader has been shown yet at this
        // point.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Request code 10002 reads the image from outFile, the file recorded when the
                    // camera was started, not from the returned intent.
                    getImageView(outFile.getAbsolutePath());
                    break;
                case 10001:
                    // Request code 10001 takes the path from the returned intent; an empty path
                    // shows a toast and stops before compression.
                    String path = PhotoHelper.getImagePath(activity, data);
                    if (TextUtils.isEmpty(path)) {
                        AppUtils.showToast("图片获取失败");
                        return;
                    }
                    getImageView(path);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the state saved in onSaveInstanceState, so a result that arrives after
        // recreation still reaches the right side and file.
        if (savedInstanceState != null) {
            isFront = savedInstanceState.getBoolean("isFront");
            if (savedInstanceState.getString("outFile") != null) {
                outFile = new File(savedInstanceState.getString("outFile"));
            }
        }
        setTitle("身份证");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFront", isFront);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // The service item is hidden, and the question item is reused as a share button with its
        // own icon.
        menu.findItem(R.id.menu_service).setVisible(false);
        menu.findItem(R.id.menu_question).setIcon(R.mipmap.ico_share_self);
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
     * Position 0 in the list (拍照) leads to the camera and position 1 (相册) to the gallery; the
     * position is passed unchanged to requestPermissions.
     */
    private void update_pic() {
        final List<CharSequence> dataS = new ArrayList<>();
        dataS.add("拍照");
        dataS.add("相册");
        DialogHelper.init(activity);
        // The bottom button handler is empty, so cancelling just dismisses the dialog.
        DialogHelper.createListDialog(dataS, "cancle", new ItemClickListener() {
            @Override
            public void onItemClick(CharSequence text, final int pos) {
                requestPermissions(pos);

            }

            @Override
            public void onBottomBtnClick() {
            }
        }).setCancelable(true, true).show();
    }

    private void requestPermissions(final int source) {
        // Both permissions are requested whichever source was picked; if either is denied, only a
        // toast is shown.
        String[] premission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(premission,  new PermissionCallback() {
            @Override
            public void granted() {
                if (source == 0) {
                    // Stores the camera's target file now, because the result intent is not used
                    // to locate the photo.
                    outFile = PhotoHelper.takePhoto(activity);
                } else {
                    PhotoHelper.pickImage(activity);
                }
            }

            @Override
            public void denied(List<String> deniedPermission) {
                AppUtils.showToast("需要获取相机和相册权限");
            }
        });
    }

    /**
     * onAfter and onResponse both hide the loader, so it is closed on failure as well as on
     * success.
     */
    public void upFile(File file){
        FileUploader.upload(file.getAbsolutePath(), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String url) {
                super.onResponse(url);
                hide();
                //图片上传成功后更新控件
                if(isFront){
                    path_pic.put("id_card_up_url",url);
                    Glide.with(activity).load(url)
                            .into(updateidentity_img_y);
                }else{
                    path_pic.put("id_card_back_url",url);
                    Glide.with(activity).load(url)
                            .into(updateidentity_img_n);
                }
            }
        });
    }
}
