/*
 * Shows a set of chat images in a swipeable, zoomable pager and opens on the image whose message
 * id matches the launching intent. The intent's pathList and idList are parallel lists. Page i
 * loads pathList entry i, and idList is used only to find the starting page. Each page is a
 * PhotoView filled through Glide, and a tap closes the screen. A long press asks for confirmation
 * and then storage permission, reloads the image as a bitmap, writes it as a JPEG into the app's
 * images directory and asks the media scanner to index it.
 */
package com.dalmevan.chat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.chat.widget.ImgBrowserViewPager;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;

import prinotor.com.admini.ittade.R;

import uk.co.senab.photoview.PhotoView;

import app.links.AppUtils;

public class BrowserImageActivity extends BaseActivity {
    private ImgBrowserViewPager mViewPager;

    /**
     * Both lists are replaced in onCreate by the intent extras, so these empty initial lists
     * matter only before that.
     */
    private List<String> mPathList = new ArrayList<>();
    private List<String> mMsgIdList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_image_browser;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's page count and each page's image come from pathList, so it must be set
        // before the adapter is attached a few lines below.
        mPathList = getIntent().getStringArrayListExtra("pathList");
        mMsgIdList = getIntent().getStringArrayListExtra("idList");

        mViewPager = findViewById(R.id.img_browser_viewpager);
        mViewPager.setAdapter(pagerAdapter);
        initCurrentItem();
    }

    private void initCurrentItem() {
        String msgId = getIntent().getStringExtra("msgId");
        // indexOf gives -1 when msgId is not in idList, and that -1 is what reaches
        // setCurrentItem.
        int currentItem = mMsgIdList.indexOf(msgId);
        mViewPager.setCurrentItem(currentItem);
    }

    /**
     * Builds one PhotoView per page on demand and removes it when the pager drops the page. The
     * view itself is the page key, which is why isViewFromObject compares by identity.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        // 讲需要的视图添加进入ViewGroup中, 并返回视图
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(BrowserImageActivity.this);
            String photoPath = mPathList.get(position);
            // SIZE_ORIGINAL on both sides makes Glide decode the image at its full size, so the
            // width and height used below are the real picture's.
            RequestOptions options1 = GlideOptions.placeholderOptions()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.itade_bg_zw_hotspot);

            Glide.with(BrowserImageActivity.this)
                    .asBitmap()
                    .load(photoPath)
                    .apply(options1)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            int minScreenSide = ScreenUtils2.getMinScreenSide();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Height the image would have when scaled to the screen's short side.
                            // Example: short side 1080 and a 540x2000 bitmap give 2000 * 2.0 =
                            // 4000. If that exceeds the long side (say 1920) the first branch is
                            // taken; otherwise FIT_CENTER shows the whole image.
                            int expectedHeight = (int) (height * (1.0f * minScreenSide / width));
                            if (expectedHeight > ScreenUtils2.getMaxScreenSide()) {
                                photoView.setScaleType(ImageView.ScaleType.FIT_START);
                                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            photoView.setImageBitmap(bitmap);
                        }
                    });

            // A width and height of -1 are MATCH_PARENT, so each page fills the pager.
            container.addView(photoView, -1, -1);
            // photoPath is captured per page, so a long press saves the image of the page that was
            // pressed.
            photoView.setOnLongClickListener(v -> onPhotoLongClick(photoPath, v));
            photoView.setOnViewTapListener((view, x, y) -> onPhotoTap(view, x, y));
            return photoView;
        }

        // 将不需要的视图移除
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // 判断view是否来自object
            return view == object;
        }

        @Override
        public int getCount() {
            // viewpager ViewPager页面数量
            return mPathList.size();
        }
    };

    /**
     * 长按事件 保存图片到本地
     * @param photoPath 图片路径
     * @param v view
     * @return true
     */
    private boolean onPhotoLongClick(String photoPath, View v) {
        savePhoato(photoPath);
        return true;
    }

    /**
     * 单击事件 关闭界面
     * @param view view
     * @param x x
     * @param y y
     */
    private void onPhotoTap(View view, float x, float y) {
        finish();
    }

    private void savePhoato(final String path) {
        // Nothing is saved until the user confirms. Cancelling only records the click.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setTitle("提示");
        builder1.setMessage("保存图片到本地");
        builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                tracking.ClickTracker.trackDialogClick(dialog, id);
                // Storage permission is requested only after confirmation. On grant the image is
                // loaded again through Glide rather than taken from the page view, with RESOURCE
                // disk caching and the memory cache left on.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void granted() {
                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(false) //不跳过内存缓存
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(activity)
                                .asBitmap()//指定为Bitmap类型
                                .apply(options)
                                .load(path)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        saveImageToGallery(bitmap);
                                    }
                                });
                    }

                    @Override
                    public void denied(List<String> permissions) {
                        AppUtils.showToast("拒绝了存储权限，无法存储");
                    }
                });
            }
        });

        builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                tracking.ClickTracker.trackDialogClick(dialog, id);
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * The file name is the current time in milliseconds plus .jpg, as in <millis>.jpg, so separate
     * saves normally get separate files. The bitmap is written as a JPEG at quality 80. An
     * IOException prints the stack trace and shows a failure toast instead of the success one.
     */
    public void saveImageToGallery(Bitmap bmp) {
        File appDir = FinaleValue.FileDirs.getAppDir("images");
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            Uri contentUri = Uri.fromFile(file);
            onSaveSuccess();
            // The scan broadcast lets the media store pick up the new file so it appears in the
            // gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
        } catch (IOException e) {
            e.printStackTrace();
            // Toasts are posted through runOnUiThread, so this method can report back from
            // whichever thread called it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void onSaveSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "已保存至本地相册", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
