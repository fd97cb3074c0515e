/*
 * Shows a pager of poster images with the user's name, phone and QR code, lets the user replace
 * the QR code, and saves or shares a capture of the poster area. onCreate fetches the data with
 * getPosterList and passes the image list to setDate, which builds the pages and opens the page
 * passed in the intent. Replacing the QR code runs requestPermissions, then a camera or gallery
 * pick that returns in onActivityResult, then getImageView compresses the file off the UI thread
 * and upFile uploads it. Save and share capture fl_dow_img on a worker thread and return to the UI
 * thread.
 */
package com.valvivo.itradeent.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.Post;
import com.valvivo.itradeent.bean.PosterBean;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

import app.links.PhotoHelper;
import app.util.ScreenshotUtils;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

import app.permission.PermissionCallback;

import app.ui.callback.ItemClickListener;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import upload.FileUploader;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Reachable through ARouter at /app/PosterShare; the caller may pass an int extra intent_data for
 * the starting page.
 */
@Route(path = "/app/PosterShare")
public class PosterShare extends ToolbarActivity {
    @BindView(R.id.postershare_rel)
    public RelativeLayout postershare_rel;
    @BindView(R.id.postershare_onclick_tv1)
    public TextView postershare_onclick_tv1;
    @BindView(R.id.postshare_name)
    public TextView postshare_name;
    @BindView(R.id.postshare_phone)
    public TextView postshare_phone;
    @BindView(R.id.postshare_qr_code_hint)
    public TextView postshare_qr_code_hint;
    @BindView(R.id.postshare_qr_code)
    public ImageView postshare_qr_code;
    @BindView(R.id.post_share_viewpager)
    public ViewPager post_share_viewpager;
    @BindView(R.id.fl_dow_img)
    public FrameLayout fl_dow_img;
    /**
     * Page views for the ViewPager, one ImageView per poster; stays null until the poster list
     * arrives, which is why the arrow handlers check it first.
     */
    public ArrayList<View> views;//声明一个视图集合
    /**
     * Image file for the QR upload: set to the camera target when taking a photo, then replaced by
     * the compressed file; kept across recreation through onSaveInstanceState.
     */
    private File outFile;

    @Override
    public int getLayout() {
        return R.layout.postershare_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, so a camera result (request 10002) that arrives after
        // the activity was recreated still finds the photo file.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        setTitle("分享海报");
        // Starting page index; it is applied in setDate only after the poster list loads.
        int index = getIntent().getIntExtra("intent_data", 0);
        // mutate gives these views their own drawable state, so changing alpha does not alter
        // other views sharing the same background; 140 and 170 out of 255 make the panels about
        // 55% and 67% opaque.
        postershare_rel.getBackground().mutate().setAlpha(140);
        postshare_qr_code_hint.getBackground().mutate().setAlpha(170);

        ApiService service = RetrofitClient.getService(ApiService.class);
        // The loading indicator is shown in onBefore and hidden in onAfter; a null post leaves the
        // screen with no pages and no name or phone.
        enqueueCall(service.getPosterList(), new ToastCallback<Post>() {
            @Override
            public void onResponse(Post post) {
                super.onResponse(post);
                if (post != null) {
                    setDate(post.getImg_list(), index);
                    postshare_name.setText("姓名：" + post.getName());
                    postshare_phone.setText("联系方式：" + post.getPhone());
                    // With a QR URL present the button offers to change it and the upload hint is
                    // hidden; without one the hint stays visible and is itself clickable to start
                    // the upload.
                    if (!TextUtils.isEmpty(post.getWx_qrcode())) {
                        postershare_onclick_tv1.setText("修改微信二维码");
                        Glide.with(activity).load(post.getWx_qrcode()).into(postshare_qr_code);
                        postshare_qr_code_hint.setVisibility(View.GONE);
                    } else {
                        postershare_onclick_tv1.setText("上传微信二维码");
                        postshare_qr_code_hint.setVisibility(View.VISIBLE);
                    }
                }
            }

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
        });
        // Poster area height is the short screen side minus 64dp, scaled by 95/62; for example a
        // 1080px side with dpToPx(64) giving 192 yields (1080 − 192) × 95 / 62 = 1360.6, truncated
        // to 1360.
        int h = (int) ((ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(64.0F)) * 95.0F / 62.0F);
        fl_dow_img.getLayoutParams().height = h;
    }

    /**
     * Builds one CENTER_CROP ImageView per poster, loading each URL with Glide, and installs a
     * PagerAdapter over that list; a null list leaves views unchanged and no adapter set.
     */
    private void setDate(ArrayList<PosterBean> list, int index) {
        if (list == null) {
            return;
        }
        views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //加载图片
            Glide.with(activity).load(list.get(i).getImg_url()).into(iv);
            views.add(iv);
        }
        // The adapter reuses the prebuilt views: instantiateItem adds the stored view and returns
        // it as the page key, so isViewFromObject can compare by identity, and destroyItem removes
        // the same view by position.
        post_share_viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(views.get(position));
            }
        });
        // Follows setAdapter, since the pager needs its page count before it can move to index.
        post_share_viewpager.setCurrentItem(index);
    }

    /**
     * Handles the arrows, QR change, save and share; wired up by PosterShare_ViewBinding.
     */
    @OnClick({R.id.postershare_onclick_tv1, R.id.postshare_qr_code_hint, R.id.postershare_onclick_left, R.id.postershare_onclick_right, R.id.postershare_onclick_tv2, R.id.postershare_onclick_tv3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.postershare_onclick_left://向左
                // Moves one page back unless on page 0; with three posters the right arrow
                // likewise does nothing on page 2 (size − 1).
                if (views != null && views.size() != 0 && post_share_viewpager != null && post_share_viewpager.getCurrentItem() != 0) {
                    post_share_viewpager.setCurrentItem(post_share_viewpager.getCurrentItem() - 1);
                }
                break;
            case R.id.postershare_onclick_right://向右
                if (views != null && views.size() != 0 && post_share_viewpager != null && post_share_viewpager.getCurrentItem() != views.size() - 1) {
                    post_share_viewpager.setCurrentItem(post_share_viewpager.getCurrentItem() + 1);
                }
                break;

            // Both the hint text and the button start the same camera or gallery chooser.
            case R.id.postshare_qr_code_hint://修改二维码
            case R.id.postershare_onclick_tv1:
                requestPermissions();
                break;
            case R.id.postershare_onclick_tv2://相册
                // Saving asks only for write storage; a denial shows a toast and closes the whole
                // screen.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void granted() {
                        // Capture and file writing run off the UI thread; getBitDrawing posts its
                        // result back itself.
                        new Thread(()->{
                            getBitDrawing();
                        }).start();
                    }

                    @Override
                    public void denied(List<String> deniedList) {
                        AppUtils.showToast("拒绝了存储权限，无法存储");
                        PosterShare.this.finish();
                    }
                });
                break;
            case R.id.postershare_onclick_tv3://分享
                // Sharing requests no permission; shareScreenshot captures on this worker thread
                // and opens the dialog on the UI thread.
                new Thread(this::shareScreenshot).start();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002: { // 拍照返回
                    // Relies on outFile having been set by the camera choice in requestPermissions
                    // or restored in onCreate.
                    getImageView(outFile.getAbsolutePath());
                }
                break;

                case 10001: { // 相册返回
                    String path = PhotoHelper.getImagePath(activity, data);
                    if (TextUtils.isEmpty(path)) {
                        AppUtils.showToast("图片获取失败");
                        return;
                    }
                    getImageView(path);
                }
                break;
                case 11000:
                    if (post_share_viewpager != null && views != null) {
                        int intExtra = data.getIntExtra("intent_data", 0);
                        // Out-of-range indexes are ignored; for example 5 with three pages keeps
                        // the current page.
                        if (views.size() != 0 && intExtra < views.size()) {
                            post_share_viewpager.setCurrentItem(intExtra);
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Runs on a worker thread started from OnClick; the bitmap is handed to the UI thread for the
     * share dialog from WeChatShare2.
     */
    private void shareScreenshot() {
        Bitmap bitmap = ScreenshotUtils.captureDrawingCache(fl_dow_img);
        runOnUiThread(() -> shareBitmap(bitmap));
    }

    private void showSaveResult(File file) {
        if (file != null) {
            Toast.makeText(activity, "已保存至本地相册", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareBitmap(Bitmap bitmap) {
        WeChatShare2.showBitmapShareDialog(activity, bitmap, WeChatShare2.TYPE_ORIGINAL);
    }

    /**
     * Runs on a worker thread: captures the poster area, saves it through
     * ScreenshotUtils.saveToAlbum and reports on the UI thread, where a null file shows the
     * failure toast.
     */
    private void getBitDrawing() {
        Bitmap bitmap = ScreenshotUtils.captureDrawingCache(fl_dow_img);
        File file = ScreenshotUtils.saveToAlbum(activity, bitmap);
        runOnUiThread(() -> showSaveResult(file));
    }

    /**
     * Loading is shown here but hidden only by the null branch below or by upFile's onAfter, so it
     * stays up through both compression and upload.
     */
    private void getImageView(final String path) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = PhotoHelper.compressPhoto(path);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a null result nothing is uploaded.
                        if (file == null) {
                            hide();
                            AppUtils.showToast("图片获取失败");
                            return;
                        }
                        // Replaces the raw photo path with the compressed file before uploading.
                        outFile = file;
                        upFile(outFile);
                    }
                });

            }
        }).start();
    }

    /**
     * No-argument overload for the QR chooser, separate from the inherited two-argument
     * requestPermissions; it needs camera and storage, and a denial only shows a toast.
     */
    private void requestPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(permissions, new PermissionCallback() {
            @Override
            public void denied(List<String> deniedList) {
                AppUtils.showToast("你需要获取相机权限");
            }

            @Override
            public void granted() {
                List<String> valuesList = new ArrayList<>();
                valuesList.add("拍照");
                valuesList.add("从相册选择");
                DialogHelper.init(activity);
                DialogHelper.createListDialog(valuesList, "cancle", new ItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Item 0 (take photo) stores the returned file for the 10002 result; any
                        // other item opens the gallery picker.
                        if (position == 0) {
                            outFile = PhotoHelper.takePhoto(activity);
                        } else {
                            PhotoHelper.pickImage(activity);
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).setCancelable(true, true).show();
            }
        });
    }

    /**
     * Uploads the file, shows the returned URL in the QR view and sends it to updateAdvisorCode;
     * the loading shown in getImageView is hidden in onAfter.
     */
    public void upFile(File file) {
        FileUploader.upload(file.getAbsolutePath(), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The image is loaded before the emptiness check, so an empty response still
                // reaches Glide; only a non-empty URL is sent on.
                Glide.with(activity).load(response).into(postshare_qr_code);
                if (!TextUtils.isEmpty(response)) {
                    enqueueCall(RetrofitClient.getService(ApiService.class).updateAdvisorCode(response), new ToastCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            // The success toast appears only when the server answers with the
                            // literal string true.
                            if (response.equals("true")) {
                                showToast("修改成功");
                            }
                        }
                    });

                }
            }
        });

    }
}
