/*
 * Form for adding a follow-up to a pending item, made of text and at most one image. Adding an
 * image runs through a choice dialog, a permission request, the camera or gallery, and
 * onActivityResult. getImageView then compresses the image off the UI thread and upFile uploads
 * it; the FFFile returned by the upload supplies the file id sent with the text. outFile and
 * ffFile are set by this chain and cleared by the delete icon, and outFile's path survives
 * activity recreation through the saved state. A successful submit sets RESULT_OK, opens
 * OrderSubmit and finishes.
 */
package com.valvivo.itradeent.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.api.ApiService;

import butterknife.BindView;

import app.ui.callback.ItemClickListener;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.FFFile;
import com.valvivo.itradeent.bean.PendingVo;
import com.renladex.api.gson.JsonBean;

import app.common.ActivityNavigator;

import dialog.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.links.PhotoHelper;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.network.RetrofitHelper;

import app.permission.PermissionCallback;

import app.links.AppUtils;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingUpLoadActivity extends ToolbarActivity {
    @BindView(R.id.pending_up_context)
    public EditText pending_up_context;
    @BindView(R.id.pending_sub)
    public Button pending_sub;
    @BindView(R.id.pending_phone)
    public ImageView pending_phone;
    @BindView(R.id.delete_ico)
    public ImageView delete_ico;
    /**
     * Request body for the submit. The ids are set once in onCreate; content and file id are set
     * when submit is pressed.
     */
    public PendingVo pendingVo;
    public String trim = null;
    /**
     * Before the camera opens this is the capture target; after compression it is the compressed
     * file used for the preview.
     */
    public File outFile; // 图片上传，相机相册 file文件
    /**
     * Stays null until an upload response carries a body. Submit needs either this or non-empty
     * text.
     */
    public FFFile ffFile;// 上传图片后返回的文件


    /**
     * Processes the image off the main thread and uploads the result on the UI thread. The loading
     * indicator shown here is hidden by the upload callbacks, or at once when no file comes back.
     */
    private void getImageView(final String path) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result hides the loading indicator and leaves the previous image and
                // ffFile as they were.
                final File imageFile = PhotoHelper.compressPhoto(path);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageFile != null) {
                            outFile = imageFile;
                            upFile(imageFile);
                        } else {
                            hide();
                        }

                    }
                });


            }


        }).start();

    }


    @Override
    public int getLayout() {
        return R.layout.activiry_pending_up_load;
    }


    /**
     * 调用相机和相册权限
     *
     * @param position 0代表调用相机，1代表调用相册
     */
    private void requestPermissions(final int position) {
        // Both permissions are requested together. Position 0 opens the camera and keeps its
        // target file in outFile; any other position opens the gallery.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                if (position == 0) {
                    outFile = PhotoHelper.takePhoto(activity);
                } else {
                    PhotoHelper.pickImage(activity);
                }
            }


            @Override
            public void denied(List<String> deniedList) {
                AppUtils.showToast("需要获取相机和相册权限");
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path so a result arriving after the activity is recreated can
        // still be found; onCreate reads it back.
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:

                    // The path comes from the result intent. An empty path shows a toast and skips
                    // the upload.
                    String imagePath = PhotoHelper.getImagePath(activity, data);

                    if (TextUtils.isEmpty(imagePath)) {
                        AppUtils.showToast("图片获取失败");
                        return;
                    }
                    getImageView(imagePath);
                    break;
                case 10002:
                    // Uses outFile from takePhoto, restored in onCreate if the activity was
                    // recreated in the meantime.
                    getImageView(outFile.getAbsolutePath());
                    break;
            }

        }

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        setTitle("Pending跟进");
        // Read with the same keys PendingDetailsActivity uses when starting this screen.
        final String pending_id = getIntent().getStringExtra("intent_data");
        final String order_id = getIntent().getStringExtra("intent_type");


        pendingVo = new PendingVo();
        pendingVo.setOrderId(order_id);
        pendingVo.setPendingId(pending_id);

        pending_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.track(v);
                trim = pending_up_context.getText().toString().trim();

                // Text only, image only, or both may be submitted; only both missing is refused.
                if (TextUtils.isEmpty(trim) && ffFile == null) {


                    showToast("请填写跟进内容或上传附件");
                    return;
                }

                // Each field is written only when present, so pendingVo keeps whatever an earlier
                // click set for a field left empty now.
                if (!TextUtils.isEmpty(trim)) {
                    pendingVo.setContent(trim);
                }
                if (ffFile != null) {
                    pendingVo.setFileId(ffFile.getFileId());//将上传的文件的id 给pending fileId
                }
                showLoding("");

                enqueueCall(RetrofitClient.getService(ApiService.class)
                        .addOrderPendingFollow(pendingVo), new ToastCallback<String>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }


                    @Override
                    public void onResponse(String s) {
                        super.onResponse(s);
                        hide();
                        // RESULT_OK lets PendingDetailsActivity reload through its request 11000.
                        setResult(Activity.RESULT_OK);
                        ActivityNavigator.launchClass(activity, OrderSubmit.class);
                        finish();

                    }

                });


            }
        });
        delete_ico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.track(v);
                // Restores the placeholder and clears both files, so the next submit carries no
                // file id.
                Glide.with(activity).load(R.mipmap.photograph).into(pending_phone);
                delete_ico.setVisibility(View.GONE);
                outFile = null;
                ffFile = null;

            }
        });

        pending_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.track(v);
                final List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("相册");

                DialogHelper.init(activity);
                // List positions match requestPermissions: 0 is "拍照" (camera), 1 is "相册"
                // (gallery).
                DialogHelper.createListDialog(list, "cancle", new ItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        requestPermissions(position);
                    }


                    @Override
                    public void onBottomBtnClick() {

                    }
                }).setCancelable(true, true).show();

            }
        });


    }


    /**
     * Called on the UI thread while loading is shown. A failure only hides the indicator and
     * leaves ffFile unchanged.
     */
    public void upFile(File file) {
        MultipartBody.Part part = RetrofitHelper.createFilePart(file.getAbsolutePath());
        Call<JsonBean<FFFile>> jsonBeanCall = RetrofitClient.getService(ApiService.class)
                .web_ff_upload(part, "order");
        jsonBeanCall.enqueue(new Callback<JsonBean<FFFile>>() {


            @Override
            public void onFailure(Call<JsonBean<FFFile>> call, Throwable t) {
                hide();
            }


            @Override
            public void onResponse(Call<JsonBean<FFFile>> call, Response<JsonBean<FFFile>> response) {
                hide();
                // The preview and delete icon appear on any response, but ffFile is set only when
                // a body came back.
                delete_ico.setVisibility(View.VISIBLE);
                Glide.with(activity).load(outFile.getAbsolutePath()).into(pending_phone);//将文件显示
                if (response != null && response.body() != null) {
                    JsonBean<FFFile> body = response.body();
                    ffFile = body.getBody();

                }


            }

        });

    }


}
