/*
 * Shows an institution's basic profile (name, service phone, logo and watermark status) loaded
 * from the server, and sends edits back through updateInstituteBasicInfo. Name and phone are
 * edited in FillInInfo and the watermark in SetWatermarkActivity, each started for a result; a
 * returned name or phone is saved at once, and a watermark result triggers a refetch. A new logo
 * comes from the camera or the gallery, is compressed on a worker thread, uploaded with
 * FileUploader, and the returned value is saved as the logo. Each successful save refetches the
 * profile and sets isEdited, so finish reports RESULT_OK to the caller.
 */
package com.valvivo.itradeent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.Institute;
import com.prinotor.itrade.ui.activity.my.FillInInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.links.AppUtils;
import app.ui.callback.ItemClickListener;
import app.common.ActivityNavigator;
import dialog.DialogHelper;
import app.glide.GlideOptions;
import app.links.PhotoHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import upload.FileUploader;

import prinotor.com.admini.ittade.R;

/**
 * Registered with ARouter under this path so it can be opened by route string.
 */
@Route(path = "/app/InstitutionsInfoActivity")
public class InstitutionsInfoActivity extends ToolbarActivity {

    @BindView(R.id.edit_name)
    public TextView edit_name;
    @BindView(R.id.edit_phone)
    public TextView edit_phone;
    @BindView(R.id.edit_water)
    public TextView edit_water;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    /**
     * Image waiting to be uploaded as the logo. takePhoto sets it before the camera opens,
     * getImageView replaces it with the compressed copy, and onSaveInstanceState keeps it across
     * recreation. No shown code resets it to null, so each later save button press uploads it
     * again.
     */
    public File outFile;
    /**
     * Set after any successful save so that finish returns RESULT_OK to the caller.
     */
    private boolean isEdited;
    /**
     * Last profile fetched; it stays null until a fetch returns a non-null body.
     */
    public Institute mInstitute;

    @Override
    public int getLayout() {
        return R.layout.jg_activity_institutions_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, because the activity may be recreated while the camera
        // app is in front.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        setTitle("修改机构信息");
        getData();
        // The toolbar back button is turned into a text-only "done" action by removing its icon.
        Button btn_back = getBtn_back();
        if (btn_back != null) {
            btn_back.setText("完成");
            btn_back.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btn_back.setTextColor(getResources().getColor(R.color.mainBlue));

        }
    }

    /**
     * Fetches the profile and fills every field; it is called at start, after each save and after
     * a watermark result.
     */
    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getInstituteBasicInfo(), new ToastCallback<Institute>() {

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Institute mInstitute) {
                super.onResponse(mInstitute);
                // On a null body the fields and mInstitute keep their previous values.
                if (mInstitute == null) {
                    return;
                }
                InstitutionsInfoActivity.this.mInstitute = mInstitute;
                // The watermark label depends first on whether the watermark is open and only then
                // on default versus custom, so a closed watermark shows "closed" whatever the
                // default flag is.
                if (!mInstitute.isIs_open_water()) {
                    edit_water.setText("已关闭");
                } else if (mInstitute.isIs_water_default()) {
                    edit_water.setText("默认水印");
                } else {
                    edit_water.setText("自定义水印");

                }
                edit_name.setText(mInstitute.getName());
                edit_phone.setText(mInstitute.getService_phone());
                // An empty logo URL keeps the upload prompt; otherwise the logo loads into iv_head
                // with circular crop options.
                if (TextUtils.isEmpty(mInstitute.getLogo())) {
                    tv_hint.setText("上传机构logo");
                } else {
                    tv_hint.setText("机构logo");
                    Glide.with(activity).load(mInstitute.getLogo()).apply(GlideOptions.circleOptions()).into(iv_head);
                }
            }

        });
    }

    @OnClick({R.id.btn_save, R.id.iv_head, R.id.rl_name, R.id.rl_phone, R.id.rl_water})
    public void onClick(View v) {
        // Save uploads any pending logo first; with no pending image it saves only name and phone.
        if (v.getId() == R.id.btn_save) {
            upImage();
        } else if (v.getId() == R.id.iv_head) {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");
            // The dialog's position 0 is the camera and position 1 is the album; the position goes
            // to requestPermissions.
            DialogHelper.createListDialog(list, "cancle", new ItemClickListener() {
                @Override
                public void onItemClick(CharSequence text, int position) {
                    requestPermissions(position);
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).setCancelable(true, true).show();
        } else if (v.getId() == R.id.rl_water) {
            // Watermark settings need the fetched Institute, so a tap before it has loaded only
            // retries the fetch.
            if (mInstitute == null) {
                getData();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", mInstitute);
            // Request code 11001 is handled in onActivityResult by refetching, since
            // SetWatermarkActivity saves on its own.
            ActivityNavigator.startActivityWithRequest(this, SetWatermarkActivity.class, bundle, 11001);

        } else {
            // Type 3 marks the name and type 4 the phone; FillInInfo returns the type so
            // onActivityResult knows which field to update.
            int type = v.getId() == R.id.rl_name ? 3 : 4;
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", type);
            bundle.putString("intent_data", (v.getId() == R.id.rl_name ? edit_name : edit_phone).getText().toString());
            bundle.putString("intent_extra", (v.getId() == R.id.rl_name ? "机构名称" : "机构客服电话"));
            ActivityNavigator.startActivityWithRequest(this, FillInInfo.class, bundle, 11000);
        }

    }

    /**
     * Asks for camera and storage together; the chosen action runs only after both are granted.
     */
    private void requestPermissions(int position) {
        requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback() {
            @Override
            public void granted() {
                if (position == 0) {
                    // The photo file is created here, before the camera opens, and is read back
                    // when request code 10002 returns.
                    outFile = PhotoHelper.takePhoto(activity);
                } else {
                    PhotoHelper.pickImage(activity);
                }
            }

            @Override
            public void denied(List<String> permissions) {
                AppUtils.toast("需要获取相机和相册权限");
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // outFile is saved only when it exists, which matches the null check when it is restored
        // in onCreate.
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    @Override
    public void finish() {
        // The result is left unset when nothing was saved, so the caller cannot tell a plain exit
        // from a cancel.
        if (isEdited) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, including a cancelled camera capture, which
        // leaves outFile pointing at the file that was never written.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        switch (requestCode) {
            case 10001:
                // The gallery result's path is read from the returned Intent; an empty path stops
                // here with a toast.
                path = PhotoHelper.getImagePath(activity, data);
                if (TextUtils.isEmpty(path)) {
                    AppUtils.toast("图片获取失败");
                    return;
                }
                getImageView(path);
                break;
            case 10002:
                // The camera result carries no path, so the file chosen in requestPermissions is
                // used.
                getImageView(outFile.getAbsolutePath());
                break;
            case 11000:
                // A missing type reads as 0 and matches neither branch, so nothing is saved.
                int type = data.getIntExtra("intent_type", 0);

                String editedText = data.getStringExtra("intent_data");
                if (editedText == null) {
                    return;
                }
                // The new text goes into the view first because save reads name and phone from the
                // views and not from the Intent.
                if (type == 3) {
                    edit_name.setText(editedText);
                    save(null);
                } else if (type == 4) {
                    edit_phone.setText(editedText);
                    save(null);
                }
                break;
            case 11001:
                getData();
                break;
        }
    }

    /**
     * Image processing runs off the UI thread, and the result is handed back to it. If
     * processImage returns null, a toast is shown and nothing is displayed or uploaded.
     */
    private void getImageView(final String path) {
        // The loading indicator is hidden on the UI thread in both the failure and the success
        // branch.
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression runs on a plain worker thread; views may only be touched inside
                // runOnUiThread.
                final File file = PhotoHelper.compressPhoto(path);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file == null) {
                            hide();
                            AppUtils.toast("图片获取失败");
                            return;
                        }
                        // The compressed file replaces the raw capture, so the upload sends the
                        // smaller file.
                        outFile = file;
                        Glide.with(activity).load(outFile.getAbsoluteFile()).apply(GlideOptions.circleOptions()).into(iv_head);
                        hide();
                        // The upload starts right after an image is picked, without waiting for
                        // the save button.
                        upImage();
                    }
                });
            }
        }).start();
    }

    /**
     * Always sends the current name and phone; a logo is added only when non-empty, so save(null)
     * leaves the server logo unchanged.
     */
    private void save(String logo) {
        String name = edit_name.getText().toString();
        String phone = edit_phone.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(logo)) {
            map.put("logo", logo);
        }
        map.put("name", name);
        map.put("service_phone", phone);
        enqueueCall(RetrofitClient.getService(ApiService.class).updateInstituteBasicInfo(map), new ToastCallback<String>() {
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
                // The new logo is also cached in the shared preferences under "channel_logo", but
                // only after the server accepts it.
                if (!TextUtils.isEmpty(logo)) {
                    AppUtils.getCollectPrefs().edit().putString("channel_logo", logo).apply();
                }
                showToast("设置成功！");
                // getData then refreshes the screen from the server, which also rebuilds the
                // watermark label.
                isEdited = true;
                getData();
            }
        });
    }

    /**
     * Two-step save: upload the image, then pass the upload response to save as the logo value.
     */
    private void upImage() {
        if (outFile == null) {
            save(null);
            return;
        }
        FileUploader.upload(outFile.getAbsolutePath(), new ToastCallback<String>() {

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
                showLoding("上传logo...");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On an upload error or failure the loader is hidden and save is not called, so
                // name and phone edits are not sent.
                hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The upload loader is hidden before save shows its own.
                hide();
                save(response);

            }
        });
    }

}
