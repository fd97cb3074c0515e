/*
 * Shows the advisor's profile and lets the user change the avatar, the QR-code image, the email
 * and the introduction, then save or log out. Profile data comes from the Advisor_info in the
 * launching intent's extras, plus cached values in the collect preferences held in token. Image
 * slots flow like this: a click sets pickingAvatar, setPermissions opens the chooser dialog, and
 * onActivityResult passes the path to getImageView, which compresses the image and keeps it in
 * outFile. Saving from the options menu runs upImage, which uploads outFile if there is one,
 * stores the returned URL, and then calls submitInfo. outFile, pickingAvatar, photoFile and
 * qt_code_url are shared across these callbacks, and photoFile is kept across recreation through
 * the saved instance state.
 */
package com.valvivo.itradeent.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.Advisor_info;
import com.prinotor.itrade.api.bean.postbody.ModifyVo;
import com.prinotor.itrade.ui.activity.my.FillInInfo;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.start.NewInterestActivity;
import com.sobot.chat.SobotApi;
import com.tencent.android.tpush.XGPushManager;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;
import app.links.AppUtils;
import app.glide.GlideOptions;
import app.links.PhotoHelper;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.network.RetrofitHelper;
import app.permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import okhttp3.MultipartBody;

import tracking.ClickTracker;

import session.SessionManager;

public class MySettings extends ToolbarActivity implements View.OnClickListener {

    /**
     * Collect preferences, assigned in initView. The keys used here are "code", "url", "email" and
     * "introduction", and the whole store is cleared on a successful logout.
     */
    private SharedPreferences token;
    @BindView(R.id.my_id_avatar)
    public ImageView my_id_avatar;
    @BindView(R.id.iv_qt_code)
    public ImageView iv_qt_code;
    /**
     * Latest compressed image, or null until a pick succeeds; upImage checks it to decide between
     * uploading first and submitting at once.
     */
    public File outFile;
    /**
     * Camera target file, kept in the saved instance state so the result still finds it if the
     * activity is recreated while the camera is open.
     */
    private File photoFile;

    /**
     * Set only by a successful QR-code upload; submitInfo sends the QR update only when this is
     * non-empty.
     */
    public String qt_code_url;
    public boolean pickingAvatar;
    @BindView(R.id.qt_code)
    public TextView qt_code;
    @BindView(R.id.mysetting_name)
    public TextView mysetting_name;
    @BindView(R.id.mysettings_phone)
    public TextView mysettings_phone;
    @BindView(R.id.mysettings_id_identity)
    public TextView mysettings_id_identity;
    @BindView(R.id.mysetttings_id_emlis)
    public TextView mysetttings_id_emlis;
    @BindView(R.id.mysettings_id_code)
    public TextView mysettings_id_code;
    @BindView(R.id.mysetting_introduce)
    public TextView mysetting_introduce;

    /**
     * Read from the intent extra "id"; when null, initView fills nothing and upImage does nothing.
     */
    private Advisor_info info;

    /**
     * Leaves the Sobot chat session and removes the push account registered under the stored
     * "phone" value, or under an empty string if no phone is stored.
     */
    private void QuitHx() {
        SobotApi.exitSobotChat(activity);
        XGPushManager.delAccount(getApplicationContext(), AppUtils.getCollectPrefs().getString("phone", ""));
    }

    /**
     * Calls the logout endpoint with a loading indicator; the local sign-out steps inside
     * onResponse run only when a response arrives.
     */
    private void QuitLog() {
        enqueueCall(RetrofitClient.getService(ApiService.class).logoutAdvisor(), new ToastCallback<String>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("退出中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Clears preferences before exiting, so the cached code, avatar URL, email and
                // introduction do not outlive the session.
                token.edit().clear().apply();
                MyApplication.getInstance().exit();
                XGPushManager.cancelAllNotifaction(activity);
                ActivityNavigator.launchClass(activity, LoginActivity.class);
                finish();

            }
        });
    }


    /**
     * Processes the picked image off the main thread, then shows it in the avatar or QR slot
     * chosen by pickingAvatar. If processing returns null, the earlier outFile is kept and shown.
     */
    private void getImageView(String data) {
        // Every branch of the UI-thread runnable below hides this loader, including the one where
        // no file exists.
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression runs on the worker thread, and runOnUiThread hands the result back
                // so outFile and the ImageViews are changed only on the main thread.
                final File file = PhotoHelper.compressPhoto(data);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null)
                            outFile = file;
                        // Reached only when compression failed and no earlier image exists, so
                        // there is nothing to show.
                        if (outFile == null) {
                            hide();
                            return;
                        }
                        if (pickingAvatar) {
                            Glide.with(activity)
                                    .load(outFile.getAbsoluteFile())
                                    .apply(GlideOptions.circleOptions())
                                    .into(my_id_avatar);
                        } else {
                            // Clears the upload prompt once an image occupies the QR slot,
                            // matching what initView does for an existing QR URL.
                            qt_code.setText("");
                            Glide.with(activity)
                                    .load(outFile.getAbsoluteFile())
                                    .apply(GlideOptions.placeholderOptions())
                                    .into(iv_qt_code);
                        }
                        hide();
                    }
                });
            }
        }).start();
    }

    private void initView() {
        setTitle("个人信息");
        token = AppUtils.getCollectPrefs();
        // The profile comes in as a Serializable extra stored under the key "id".
        info = (Advisor_info) getIntent().getExtras().getSerializable("id");
        if (info == null) {
            return;
        }
        Glide.with(activity).load(info.getHead_img()).apply(GlideOptions.circleOptions()
                .placeholder(R.mipmap.ic_default_user))
                .into(my_id_avatar);

        // Each text field is set only for non-empty values, so the layout's default text stays in
        // place for missing data.
        if (!TextUtils.isEmpty(info.getName())) {
            mysetting_name.setText(info.getName());
        }

        if (!TextUtils.isEmpty(info.getPhone())) {
            mysettings_phone.setText(info.getPhone());
        }

        if (!TextUtils.isEmpty(info.getCard_number())) {
            mysettings_id_identity.setText(info.getCard_number());
        }

        // The advisor code shown comes from preferences, not from info.
        String Advicor_code = token.getString("code", "");
        if (!TextUtils.isEmpty(Advicor_code)) {
            mysettings_id_code.setText(Advicor_code);
        }

        if (!TextUtils.isEmpty(info.getIntroduction())) {
            mysetting_introduce.setText(info.getIntroduction());
        }

        if (!TextUtils.isEmpty(info.getEmail())) {
            mysetttings_id_emlis.setText(info.getEmail());
        }

        // With a stored QR URL the image loads and the prompt is cleared; with none, the prompt
        // text asks for an upload.
        if (!TextUtils.isEmpty(info.getWx_qr_code())) {
            Glide.with(activity).load(info.getWx_qr_code()).apply(GlideOptions.placeholderOptions()).into(iv_qt_code);
            qt_code.setText("");
        } else {
            qt_code.setText("请上传");
        }
    }

    /**
     * Asks for both camera and storage permission; the chooser opens only once they are granted,
     * and a denial just shows a toast.
     */
    private void setPermissions() {
        requestPermissions(
                new String[]{android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {

                    @Override
                    public void denied(List<String> deniedPermissions) {
                        AppUtils.showToast("你需要获取相机权限");
                    }

                    @Override
                    public void granted() {
                        showDialog();
                    }

                });
    }

    /**
     * Builds a two-entry chooser whose positions match the onItemClick branches: 0 for camera, 1
     * for gallery. The bottom button does nothing, and the dialog can be cancelled.
     */
    private void showDialog() {
        List<String> data = new ArrayList<>();
        data.add("拍照");
        data.add("相册");
        DialogHelper.init(activity);
        DialogHelper.createListDialog(data, "cancle", new ItemClickListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Position 0 stores the photo target in photoFile before capture, and request 10002
                // later reads it back. Any other position leaves the result path to come from the
                // returned intent.
                if (position == 0) {
                    // 拍照
                    photoFile = PhotoHelper.takePhoto(activity);
                } else {
                    // 相册
                    PhotoHelper.pickImage(activity);
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).setCancelable(true, true).show();
    }

    /**
     * Builds the ModifyVo from info's id, the email and introduction currently shown, and the
     * avatar URL in preferences. That URL is an empty string if no avatar was ever uploaded.
     */
    private void submitInfo() {
        ModifyVo vo = new ModifyVo();
        vo.setId(info.getId());
        vo.setEmail(mysetttings_id_emlis.getText().toString());
        vo.setIntroduction(mysetting_introduce.getText().toString());
        // Reading the avatar URL from preferences means an avatar uploaded in an earlier save is
        // sent again, even when this save changed only text.
        vo.setHead_img(token.getString("url", ""));
        // The QR update is its own request; its result is not awaited and does not gate the
        // profile update below.
        if (!TextUtils.isEmpty(qt_code_url)) {
//            二维码
            enqueueCall(RetrofitClient.getService(ApiService.class).updateAdvisorCode(qt_code_url),
                    new ToastCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                        }
                    });
        }

        // The screen closes only when the response text equals "true"; any other reply leaves it
        // open.
        enqueueCall(RetrofitClient.getService(ApiService.class).modifyUserBasicInfo(vo),
                new ToastCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        if (response.equals("true")) {
                            showToast("保存成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Saves the profile. With no picked image it submits straight away; otherwise it uploads
     * outFile first. Only one image goes up per save, for whichever slot pickingAvatar last pointed
     * at.
     */
    private void upImage() {
        if (info == null) {
            return;
        }
        // With no picked image there is nothing to upload, so the text fields are saved directly.
        if (outFile == null) {
            submitInfo();
            return;
        }
        // Wraps the compressed file's path in a multipart part for the upload endpoint.
        MultipartBody.Part filePart = RetrofitHelper.createFilePart(outFile.getAbsolutePath());
        enqueueCall(RetrofitClient.getUploadApi().uploadFile(filePart),
                new ToastCallback<String>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("上传...");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // The response is taken as the uploaded image's URL. pickingAvatar, read
                        // when the response arrives, decides whether it becomes the avatar URL in
                        // preferences or the QR URL sent by submitInfo.
                        if (pickingAvatar) {
                            token.edit().putString("url", response).apply();
                        } else {
                            qt_code_url = response;
                        }
                        submitInfo();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10001:
                // Gallery path: the image path is resolved from the returned intent, and an empty
                // path ends with a failure toast.
                String imagePath = PhotoHelper.getImagePath(activity, data);
                if (TextUtils.isEmpty(imagePath)) {
                    AppUtils.showToast("图片获取失败");
                    return;
                }
                getImageView(imagePath);
                break;
            case 10002:
                // Uses photoFile instead of the intent data, because this request relies on the file
                // set before capture.
                getImageView(photoFile.getAbsolutePath());
                break;
            case 11000:
                // Results from FillInInfo. The intent_type values 1 (introduction) and 2 (email)
                // match the bundles built in onClick; empty text and any other type are ignored.
                int extra = data.getIntExtra("intent_type", 0);
                String text = data.getStringExtra("intent_data");
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (extra == 1) {
//                            个人介绍
                    token.edit().putString("introduction", text).apply();
                    mysetting_introduce.setText(text);
                } else if (extra == 2) {
//                            邮箱
                    token.edit().putString("email", text).apply();
                    AppUtils.setTextIfNotEmpty(text, mysetttings_id_emlis);
                }
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.my_id_quitregister, R.id.mysetting_id_introduce,
            R.id.logout, R.id.relat_qt_code,
            R.id.mysetting_id_headimg, R.id.mysetting_emlis,
            R.id.mysetting_settings, R.id.rl_set_interest})
    @Override
    public void onClick(View v) {
        // Bound to the eight ids in @OnClick through MySettings_ViewBinding; each click is tracked
        // before it is dispatched by id.
        Bundle bundle;
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.my_id_quitregister:
                DialogHelper.init(activity);
                // Logout runs only if the user confirms, in the dialog's onStop callback.
                DialogHelper.confirm("确定退出登录吗?", new ActionHandler() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                        QuitHx();
                        QuitLog();
                        // These clears run right after QuitLog enqueues its request, without
                        // waiting for the logout response.
                        MyApplication.getInstance().cleanAllNotify();
                        SessionManager.getInstance().clear();
                    }
                }).setButtons("取消", "确定", "").show();
                break;
            case R.id.mysetting_id_headimg:
                // pickingAvatar picks the target slot for the next image: true means the avatar, false
                // the QR code (set further down).
                pickingAvatar = true;
                setPermissions();
                break;
            case R.id.mysetting_settings:
                ActivityNavigator.launchClass(this, Settings.class);
                break;
            case R.id.mysetting_emlis:
                // The email editor is seeded from the cached preference value, while the
                // introduction editor below is seeded from the visible text.
                bundle = new Bundle();
                bundle.putInt("intent_type", 2);
                bundle.putString("intent_data", token.getString("email", ""));
                bundle.putString("intent_extra", "邮箱");
                // Both editors use request code 11000, and the intent_type in the bundle tells
                // their results apart in onActivityResult.
                ActivityNavigator.startActivityWithRequest(this,
                        FillInInfo.class, bundle, 11000);
                break;
            case R.id.mysetting_id_introduce:
                bundle = new Bundle();
                bundle.putInt("intent_type", 1);
                bundle.putString("intent_data", mysetting_introduce.getText().toString());
                bundle.putString("intent_extra", "个人介绍");
                ActivityNavigator.startActivityWithRequest(this,
                        FillInInfo.class, bundle, 11000);
                break;
            case R.id.logout:
                ActivityNavigator.launchClass(activity, LogoutActivity.class);
                break;
            case R.id.relat_qt_code:
                pickingAvatar = false;
                setPermissions();
                break;
            case R.id.rl_set_interest:
                // Opens the interest screen with the boolean extra "intent_extra" set to true.
                Bundle mbundle = new Bundle();
                mbundle.putBoolean("intent_extra", true);
                ActivityNavigator.launchActivity(activity, NewInterestActivity.class, mbundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoFile is restored before initView, so a camera result that arrives after recreation
        // can still use it.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        // Reuses a shared menu resource and renames its item so it reads as a save action.
        menu.findItem(R.id.menu_plan).setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever its id, starts the save through upImage before the
        // superclass handles the selection.
        upImage();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mysettings;
    }
}
