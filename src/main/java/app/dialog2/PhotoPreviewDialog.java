/*
 * A full-screen, untitled image viewer: setImages builds a ViewPager whose pages are PhotoViews
 * loaded through Glide. With more than one URL, it adds one indicator dot per image and keeps the
 * dots in step through a page listener. A tap on a page dismisses the dialog. A long press opens a
 * save prompt that requests storage permission, fetches the bitmap again, writes it as a JPEG to
 * the images subdirectory, inserts it into MediaStore and broadcasts a media scan. A system UI
 * listener set in the constructor reapplies the immersive flags whenever the bars' visibility
 * changes.
 */
package app.dialog2;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.BaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.PermissionCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import androidx.viewpager.widget.PagerAdapter;

import app.links.AppUtils;

import app.glide.GlideOptions;

import tracking.ClickTracker;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewDialog extends Dialog {

    private BaseActivity activity;
    private ViewPager viewPager;
    //底部导航指示圆点
    private LinearLayout indicatorLayout;

    public PhotoPreviewDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //沉浸式模式
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> applyImmersiveMode(visibility));

        setContentView(R.layout.layout_dilog_photo);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager = findViewById(R.id.view_Pager);
        indicatorLayout = findViewById(R.id.ll_doc);
    }

    /**
     * Ignores the visibility argument and always sets the same flags. On API 19 and up, sticky
     * immersive mode hides the status and navigation bars and keeps them hidden after a swipe;
     * below that, low-profile takes the place of sticky.
     */
    private void applyImmersiveMode(int visibility) {//沉浸式
        int uiOptions = Build.VERSION.SDK_INT >= 19
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void showSaveSuccess(File imgPath) {
        // View.post queues the toast on the UI thread, whichever thread saveImage runs on.
        indicatorLayout.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveImage(final Bitmap mBitmap) {
        File mediaStorageDir = FinaleValue.FileDirs.getSubDir("images");
        // The name is the current time in milliseconds plus .jpg, so repeated saves of the same
        // image produce separate files.
        String name = System.currentTimeMillis() + ".jpg";
        File imgout = new File(mediaStorageDir, name);
        try {
            FileOutputStream os = new FileOutputStream(imgout);
            // Writes at JPEG quality 100; the success toast is queued before the MediaStore insert
            // and the scan broadcast below.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            showSaveSuccess(imgout);
            // A FileNotFoundException from insertImage is only logged, so the scan broadcast is
            // still sent.
            try {
                // 保存图片后发送广播通知更新数据库
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), imgout.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Asks the media scanner to index the new file by its file URI.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgout)));
        } catch (IOException e) {
            indicatorLayout.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    //从网络下载图片保存
    private void showSaveDialog(String url) {
        // Confirming requests WRITE_EXTERNAL_STORAGE through the activity, and only a grant leads
        // to the Glide fetch and saveImage. Cancel only records the click, since the AlertDialog
        // closes itself on either button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");

        builder.setMessage("保存图片到本地");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ClickTracker.trackDialogClick(dialogInterface, i);

                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void granted() {
                        // Memory and disk caches are allowed, so Glide can reuse a copy it already
                        // holds for this URL and these options instead of downloading again.
                        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(activity).asBitmap().apply(options).load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                                saveImage(resource);
                            }
                        });
                    }

                    @Override
                    public void denied(List<String> failedPermission) {
                        AppUtils.showToast("拒绝了存储权限，无法存储");
                    }
                });

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ClickTracker.trackDialogClick(dialogInterface, i);
            }
        });
        builder.create().show();
    }

    /**
     * Wraps one URL in a list and shows it at position 0. With one image, setImages adds no dots
     * and no page listener.
     */
    public PhotoPreviewDialog showSingle(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        return setImages(urls, 0);
    }

    public PhotoPreviewDialog setImages(List<String> urls, int index) {

        // A null list becomes empty, which gives an adapter with no pages and no dots.
        if (urls == null) {
            urls = new ArrayList<>();
        }

        //自定义适配器
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(urls);

        List<ImageView> indicatorList = new ArrayList<>();

        // The adapter is set before the single-image return, so a single image is still shown.
        viewPager.setAdapter(adapter);

        if (urls.size() == 1) return this;

        //绑定页面切换事件
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resets every dot to unchecked, then checks the one at the new position.
                // indicatorList holds one dot per URL and the pager has one page per URL, so the
                // position always indexes a dot.
                for (int i = 0; i < indicatorList.size(); i++) {
                    indicatorList.get(i).setBackgroundResource(R.drawable.doc_uncheck);
                }
                indicatorList.get(position).setBackgroundResource(R.drawable.doc_check);
            }
        });
        //动态创建圆点添加到导航上
        for (int i = 0; urls.size() > 0 && i < urls.size(); i++) {
            // Builds one dot per URL, in order, with the first one checked; the 10 in rightMargin
            // is in pixels.
            ImageView indicatorDot = new ImageView(getContext());
            //设置导航圆点的宽高和边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            indicatorDot.setLayoutParams(layoutParams);
            if (i == 0) {
                //设置第一张图片为选中状态
                indicatorDot.setBackgroundResource(R.drawable.doc_check);
            } else {
                //其他为非选中状态
                indicatorDot.setBackgroundResource(R.drawable.doc_uncheck);
            }
            indicatorLayout.addView(indicatorDot);
            indicatorList.add(indicatorDot);
        }
        // For 3 URLs and index 2, the dots start as checked, unchecked, unchecked, and
        // setCurrentItem(2) fires onPageSelected(2), which moves the check to the third dot. An
        // index of 0 leaves the dots as built.
        if (index < urls.size()) {
            viewPager.setCurrentItem(index);
        }
        return this;
    }

    /**
     * Creates one PhotoView per page on demand and removes it when the pager discards the page.
     * The view itself is the page key, which isViewFromObject compares by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public List<String> urls;

        public PhotoPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        /**
         * A tap on the image and a tap elsewhere in the view both close the preview.
         */
        private void onPhotoTap(View view, float x, float y) {
            if (isShowing()) {
                dismiss();
            }
        }

        private void onViewTap(View view, float x, float y) {
            if (isShowing()) {
                dismiss();
            }
        }

        /**
         * Returning false leaves the long press unconsumed after the save prompt opens.
         */
        private boolean onPhotoLongPress(int position, View view) {
            showSaveDialog(urls.get(position));
            return false;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            final PhotoView photoView = new PhotoView(container.getContext());
            // Loads the image at its original pixel size rather than the view size, with the same
            // default image as both placeholder and error drawable.
            RequestOptions options = GlideOptions.fitCenterOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.mipmap.default_img).error(R.mipmap.default_img);
            Glide.with(getContext())
                    .asBitmap()
                    .load(urls.get(position))
                    .apply(options).into(new SimpleTarget<Bitmap>() {


                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    photoView.setImageDrawable(errorDrawable);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    photoView.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // imgH is the image height once the image is scaled to the shorter screen
                    // side. On a 1080 by 1920 screen, a 1000x5000 image gives 5400, which exceeds
                    // 1920 and takes the first branch; a 1000x1500 image gives 1620 and is fitted
                    // centered.
                    int imgH = (int) (height * (ScreenUtils2.getMinScreenSide() * 1.0f / width));
                    if (imgH > ScreenUtils2.getMaxScreenSide()) {
                        photoView.setScaleType(ImageView.ScaleType.FIT_START);
                        // Of the two calls, the later one, CENTER_CROP, is the scale type in
                        // effect.
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    photoView.setImageBitmap(resource);
                }
            });
            photoView.setOnPhotoTapListener((photoView1, x, y) -> onPhotoTap(photoView1, x, y));
            photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
            photoView.setOnLongClickListener((view) -> {
                return onPhotoLongPress(position, view);
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
