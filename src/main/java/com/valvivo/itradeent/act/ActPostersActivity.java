/*
 * Shows a share poster and lets the user save it as an image. The ShareDialog.Info passed in the
 * intent supplies the title, poster image, item id and type. The type picks a detail URL that is
 * sent to a QR code request; when it returns, the poster container is resized from the poster's
 * measured height, and the QR code, plus for activities a title and greeting, are placed over it.
 * Saving asks for storage permission, then captures the whole container on a background thread and
 * stores it in the album.
 */
package com.valvivo.itradeent.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.widget.ShareDialog;

import java.io.File;
import java.util.List;

import app.api.ApiService;
import app.common.UrlBuilder;
import app.glide.GlideOptions;
import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

/**
 * 海报分享界面
 */
public class ActPostersActivity extends ToolbarActivity {

    @BindView(R.id.ff_view)
    public FrameLayout ff_view;
    @BindView(R.id.iv_posters)
    public ImageView iv_posters;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.iv_miniCode)
    public ImageView iv_miniCode;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_title_)
    public TextView tv_title_;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;

    /**
     * Read in onCreate; later methods use it without null checks because onCreate finishes the
     * screen when it is null.
     */
    public ShareDialog.Info mInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_share_posters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfo = (ShareDialog.Info) getIntent().getSerializableExtra("intent_data");
        if (mInfo==null){
            AppUtils.showToast("初始化数据失败！");
            finish();
            return;
        }
        setTitle(mInfo.shareInfo.getShare_title());
        // The poster loads independently of the QR request, so the two may finish in either order.
        Glide.with(this).load(mInfo.share_img).into(iv_posters);
        getQRCode(mInfo.id);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                // Saving starts only from granted(); a denial just shows a toast.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        new PermissionCallback() {
                            @Override
                            public void granted() {
                                saveImg();
                            }

                            @Override
                            public void denied(List<String> list) {
                                AppUtils.showToast("请同意存储权限");
                            }
                        });
            }
        });
    }

    private void  getQRCode( String id){
        // Types 1 to 5 map to activity, course, wiki or course-each URLs; any other type leaves
        // url null, and then no QR request is made at all.
        String url =null;
        switch (mInfo.type){
            case 1:
                url = UrlBuilder.buildActivityDetailsUrl(id);
                break;
            case 2:
            case 3:
                url = UrlBuilder.buildCourseDetailsUrl(id);
                break;
            case 4://百科
                url = UrlBuilder.buildWikipediaUrl(id);
                break;
            case 5:
                url = UrlBuilder.buildCourseEachUrl(id);
                break;
        }
        if (TextUtils.isEmpty(url)){
            return;
        }
        // The returned string is handed to Glide as the QR image source.
        enqueueCall(RetrofitClient.getService(ApiService.class).createMiniQrCode(url,"2"), new ToastCallback<String>() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                // All sizes below derive from the poster's measured height, so they depend on
                // iv_posters having been measured when the response arrives; a height of 0 makes
                // every size 0.
                int iv_posters_height = iv_posters.getMeasuredHeight();//海报的高度
                ff_view.setBackgroundResource(R.color.transparent);
                // Width keeps a 620:950 ratio to the height: a 950 px tall poster gives a 620 px
                // wide container and poster.
                int pw = (int) (iv_posters_height * 620 / 950.0f);
                ff_view.getLayoutParams().width = pw;
                iv_posters.getLayoutParams().width = pw;

                //二维码
                int qrCodeSize = (int) (iv_posters_height * 0.23157895f);
                FrameLayout.LayoutParams qr = (FrameLayout.LayoutParams) iv_miniCode.getLayoutParams();
                qr.width = qrCodeSize;
                qr.height = qrCodeSize;
                qr.topMargin = (int) (iv_posters_height * 0.68421054f);
                Glide.with(activity).load(response).apply(GlideOptions.fitCenterOptions()).into(iv_miniCode);

                // Title and greeting are positioned and filled only when is_active is "1";
                // otherwise they keep their layout values.
                if (mInfo.is_active.equals("1")){//1为活动
                    //标题到顶部的距离
                    FrameLayout.LayoutParams tv = (FrameLayout.LayoutParams) tv_title_.getLayoutParams();
                    // Title width is 560/620 of the poster width and its top margin 42/950 of the
                    // height; at 950 px height that is 560 px and 42 px.
                    tv.width = (int) (pw * 560 / 620.0f);
                    tv.topMargin = (int) (iv_posters_height * 42 / 950.0f);
                    FrameLayout.LayoutParams tv_hints = (FrameLayout.LayoutParams) tv_hint.getLayoutParams();
                    tv_hints.topMargin = (int) (iv_posters_height * 0.46105263f);
                    // With no stored name the greeting ends right after "Hi,我是".
                    String userName = AppUtils.getCollectPrefs().getString("name","");
                    tv_hint.setText("Hi,我是"+userName);
                    tv_title_.setText(mInfo.shareInfo.getShare_title());
                }
            }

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
        });
    }

    private void saveImg(){
        // The loader shown here is hidden in the UI-thread runnable once capture and save have
        // finished on the worker thread.
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = ScreenshotUtils.captureView(ff_view);
                    File file = ScreenshotUtils.saveToAlbum(activity, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // A null file from saveToAlbum is reported as a failed save.
                            if (file != null) {
                                AppUtils.showToast("保存成功");
                            } else {
                                AppUtils.showToast("保存失败");
                            }
                        }
                    });
                } catch (Throwable e) {
                    // An exception here is only printed; the runnable that hides the loader is not
                    // posted.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
