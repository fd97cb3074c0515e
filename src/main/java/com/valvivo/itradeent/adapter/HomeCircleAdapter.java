/*
 * Binds rows of a circle feed: the advisor's avatar and name, the text, a head image with title, a
 * top badge, the time and read count, a link bar for type "1" posts and a picture area for type
 * "2". The picture area is either a grid of square thumbnails or one picture sized from its real
 * proportions, with that size stored on the item. The share button hands the row to
 * ShareClickListener. The same-package helper classes call back in through the static accessors to
 * run the status check, the copy confirm dialog and the gallery save, which finishes in
 * onSaveComplete on the UI thread.
 */
package com.valvivo.itradeent.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import app.api.ApiService;

import app.dialog2.PhotoPreviewDialog;

import app.common.DialogHelper;
import app.common.ActivityNavigator;

import app.glide.GlideOptions;

import app.links.AppUtils;

import media.MediaHelper;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import tracking.ClickTracker;

public class HomeCircleAdapter extends BaseAdapter<HomeCircle> {
    /**
     * Hosts Glide loads, dialogs, toasts and the loading view, and provides the UI thread for work
     * that finishes on the save thread.
     */
    private BaseActivity activity;
    /**
     * Value 2 hides the top badge in convert and switches the statistics event in
     * ShareClickListener.
     */
    private int listType;
    private int spacing;   // 元素间的间距；6dp
    private int itemSize;  // 元素的大小；80dp
    private int maxImageWidth; // 图片的最大宽度

    public HomeCircleAdapter(BaseActivity activity, int listType) {
        super(activity, R.layout.item_circle, new ArrayList<>());
        this.activity = activity;
        this.listType = listType;

        spacing = ScreenUtils2.dpToPx(6.0F);
        itemSize = ScreenUtils2.dpToPx(80.0F);

        // Caps the longer side of a single picture, so wide pictures get this width and tall ones
        // get this height.
        maxImageWidth = ScreenUtils2.dpToPx(163.0F);
    }

    /**
     * Shows the copy hint with the given text. Only confirming leads on to sharing, and the branch
     * taken depends on the circle type; cancelling does nothing.
     */
    private void showConfirmDialog(final HomeCircle circle, String content) {
        DialogHelper.showCircleCopyHint(activity, content, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                AppUtils.trackEvent(activity, "today_zone:ensure_share_button:click", circle.getId());

                // Type "1" shares the product card, "2" shares a picture and "3" shares the
                // comments as text. Any other type only records the event.
                if ("1".equals(circle.getType())) {
                    WeChatShare2.showProductShareDialog(activity, circle.getShare_info(), circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
                } else if ("2".equals(circle.getType())) {  // 图片
                    // A single picture is loaded again as a Bitmap because the share dialog takes
                    // a bitmap. Several pictures are not shared here and only get a tip.
                    if (circle.getImg_list().size() == 1) {
                        Glide.with(activity).asBitmap().load(circle.getImg_list().get(0))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        WeChatShare2.showBitmapShareDialog(activity, resource, WeChatShare2.TYPE_ORIGINAL);
                                    }
                                });
                    } else {
                        MediaHelper.showMultiImageTip();
                    }
                } else if ("3".equals(circle.getType())) {  // 文本
                    WeChatShare2.showTextShareDialog(activity, circle.getComments());
                }
            }

            @Override
            public void onCancelDismiss() {
            }
        });
    }

    // 供同包的回调类访问私有成员
    public static int getImageMaxWidth(HomeCircleAdapter adapter) {
        return adapter.maxImageWidth;
    }

    public static BaseActivity getActivity(HomeCircleAdapter adapter) {
        return adapter.activity;
    }

    public static int getListType(HomeCircleAdapter adapter) {
        return adapter.listType;
    }

    public static void checkShareStatusFor(HomeCircleAdapter adapter, String id, HomeCircle circle) {
        adapter.checkShareStatus(id, circle);
    }

    public static void showConfirmDialogFor(HomeCircleAdapter adapter, HomeCircle circle, String content) {
        adapter.showConfirmDialog(circle, content);
    }

    /**
     * Called from DelayedSaveThread, so the save runs off the UI thread.
     */
    public static void saveBitmapFor(HomeCircleAdapter adapter, HomeCircle circle, Bitmap bitmap, int index, int lastIndex) {
        adapter.saveBitmapToGallery(circle, bitmap, index, lastIndex);
    }

    /**
     * Runs on the UI thread after the save for the last index. It closes the loading view opened
     * in PermissionCallback. The hint mentions the copied text only when the comments are
     * non-empty, because ShareClickListener copied them to the clipboard.
     */
    private void onSaveComplete(final HomeCircle circle) {
        activity.hide();
        if (!TextUtils.isEmpty(circle.getComments())) {
            String tip = "文字已自动复制\n图片已下载至手机";
            showConfirmDialog(circle, tip);
        } else {
            String tip = "图片已下载至手机";
            showConfirmDialog(circle, tip);
        }
        activity.showToast("下载完成");
    }

    /**
     * Runs asynchronously; ShareStatusCallback receives the Boolean answer and chooses between the
     * add-product hint and the share flow.
     */
    private void checkShareStatus(String id, final HomeCircle circle) {
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).checkArticleList(id), new ShareStatusCallback(this, circle));
    }

    /**
     * This runs on a background thread started by DelayedSaveThread. index holds the image's position
     * and lastIndex holds the highest index. Only the save for the last index triggers
     * onSaveComplete.
     */
    private void saveBitmapToGallery(final HomeCircle circle, Bitmap mBitmap, final int index, final int lastIndex) {
        File appDir = FinaleValue.AppDirs.getAppDir("images");
        // Names the file with the current time in milliseconds and a .jpg extension, matching the
        // JPEG output.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // path is handed to MediaStore, so MediaStore reads the complete file.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            try {
                // A FileNotFoundException here is only logged, so the scan broadcast and the
                // completion step still run for the file written on disk.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            if (index == lastIndex) {
                // Dialogs and the loading view must be touched on the UI thread, so completion is
                // posted there.
                activity.runOnUiThread(() -> onSaveComplete(circle));
            }
        } catch (IOException e) {
            // A write failure hides the loading view and shows a toast instead of completing. If
            // the last index fails, onSaveComplete never runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hide();
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

     // == 跳转至资讯详情 ==
    private void openJumpUrl(HomeCircle homeCircle, View v) {
        // Opens the item's jump URL in a web page with a fixed title.
        ActivityNavigator.openWebNew(activity, "资讯详情", homeCircle.getJump_web_url());
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCircle item) {
        // Rows are recycled, so every image, text, listener and visibility is set again on each
        // bind.
        ImageView home_id_item_img = helper.getView(R.id.home_id_item_img);
        Glide.with(activity).load(item.getAdvisor_head_img()).apply(GlideOptions.centerCropOptions(R.mipmap.ic_launcher_itrade)).into(home_id_item_img);
        helper.setText(R.id.home_id_item_name, item.getAdvisor_name());
        helper.setText(R.id.home_id_item_comments, item.getComments());
        ImageView home_id_item_head_img = helper.getView(R.id.home_id_item_head_img);
        Glide.with(activity).load(item.getHead_img()).apply(GlideOptions.centerCropOptions(R.mipmap.ic_launcher_itrade)).into(home_id_item_head_img);
        helper.setText(R.id.home_id_item_head_title, item.getTitle());
        // 列表类型为 2 时不显示“置顶”标志
        if (listType == 2) {
            // setGone with false hides the badge. In the other branch the badge shows only when
            // the item is marked top.
            helper.setGone(R.id.tv_top_article, false);
        } else {
            helper.setGone(R.id.tv_top_article, item.getIs_top());
        }


        LinearLayout llLink = helper.getView(R.id.ll_link);
        // 显示发布时间
        helper.setText(R.id.tv_time, item.getCreated_at_str());
        // 显示浏览量
        helper.setText(R.id.tv_read_num, "阅读量:" + item.getPv());
        // The lambda captures this bind's item, so a recycled row opens the URL of the item it
        // shows now.
        llLink.setOnClickListener(v -> openJumpUrl(item, v));



        final GridLayout recyclerView = helper.getView(R.id.id_recyView);
        // Clears the picture views left from the item this recycled row showed before.
        recyclerView.removeAllViews();
        // Tags the grid with the current item so the asynchronous measuring load below can tell
        // whether the row still shows it.
        recyclerView.setTag(R.id.id_recyView, item);


        // 类型为 1 时显示链接栏，否则隐藏
        if ("1".equals(item.getType())) {
            llLink.setVisibility(View.VISIBLE);
        } else {
            llLink.setVisibility(View.GONE);
        }

        final ArrayList<String> imageList = item.getImg_list();
        // The picture area is visible only for type "2" with at least one URL. For other types the
        // views below are still built but stay hidden.
        if (!"2".equals(item.getType()) || imageList == null || imageList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (imageList == null || imageList.size() == 0) {
            // 没有配图，什么都不做
        } else if (imageList.size() == 1) {
            // One picture: the grid wraps the single ImageView, so the view's own size sets the
            // area.
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Skips the memory cache, keeps the source data on disk and shows a placeholder until
            // the picture arrives.
            final RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.itade_bg_zw_hotspot);

            // Without a stored size, the picture is first loaded as a Bitmap only to read its
            // dimensions. The size found is saved on the item, so later binds take the else
            // branch.
            HomeCircle.ImageInfo info = item.getImageInfo();
            if (info == null) {
                Glide.with(activity).asBitmap().load(imageList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int maxWidth = getImageMaxWidth(HomeCircleAdapter.this);
                        int dw, dh;
                        // Example with maxWidth 489 px: 1200x800 gives 489x326, and 600x1200 gives
                        // dh 489 and dw (int)(600*0.4075)=244. A square picture takes this branch
                        // and gets maxWidth on both sides.
                        if (w >= h) {  // 宽图，宽度设定为 maxWidth
                            dw = maxWidth;
                            dh = (int) (h * (maxWidth * 1.0f / w));
                        } else {  // 长图，高度设定为 maxWidth
                            dh = maxWidth;
                            dw = (int) (w * (maxWidth * 1.0f / h));
                        }
                        // If the row was rebound in the meantime, the result is dropped before the
                        // size is stored, so the item is measured again on its next bind.
                        if (recyclerView.getTag(R.id.id_recyView) != item) {
                            return;
                        }
                        // Cleared again so a second callback for the same item does not add a
                        // second view.
                        recyclerView.removeAllViews();
                        // The display load is sized to dw x dh, the same size as the ImageView
                        // added below.
                        RequestOptions opt = options.override(dw, dh);
                        item.setImageInfo(new HomeCircle.ImageInfo(dw, dh));
                        ImageView imageView = new ImageView(activity);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(dw, dh);
                        recyclerView.addView(imageView, params);
                        Glide.with(activity).load(imageList.get(0)).apply(opt).into(imageView);
                        // == 设置图片点击事件 ==
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.trackClick(view);
                                new PhotoPreviewDialog(activity).setImages(imageList, 0).show();
                            }
                        });
                    }
                });
            } else {
                // Uses the stored size as the view's layout parameters and skips the measuring
                // load.
                ViewGroup.LayoutParams le = info.getLayoutParmaas();
                RequestOptions opt = options.override(le.width, le.height);
                ImageView imageView = new ImageView(activity);
                recyclerView.addView(imageView, le);
                Glide.with(activity).load(imageList.get(0)).apply(opt).into(imageView);
                // == 设置图片点击事件 ==
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.trackClick(view);
                        new PhotoPreviewDialog(activity).setImages(imageList, 0).show();
                    }
                });

            }

        } else {
            // Several pictures: three columns, each cell itemSize plus spacing. For 5 pictures
            // rowNum is ceil(5/3.0)=2 and colNum is 3, so the grid is 258dp by 172dp. For 2
            // pictures it is 172dp by 86dp.
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            int column = 3;
            int rowNum = (int) Math.ceil(imageList.size() / (float) column);
            int colNum = Math.min(imageList.size(), column);
            params.width = (itemSize + spacing) * colNum;
            params.height = (itemSize + spacing) * rowNum;
            for (int i = 0; i < imageList.size(); i++) {
                // Thumbnails are center-cropped and decoded at itemSize by itemSize.
                final RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .optionalCenterCrop()
                        .override(itemSize, itemSize)
                        .placeholder(R.mipmap.itade_bg_zw_hotspot);

                // Copied into a final local so each click opens the preview at its own picture.
                final int imageIndex = i;
                ImageView imageView = new ImageView(activity);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
                // Right and bottom margins supply the spacing counted in the grid size above. The
                // GridLayout params are built from them so the margins carry over.
                layoutParams.rightMargin = layoutParams.bottomMargin = spacing;
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(layoutParams);
                recyclerView.addView(imageView, lp);
                Glide.with(activity).load(imageList.get(i)).apply(options).into(imageView);
                // 设置图片点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.trackClick(view);
                        new PhotoPreviewDialog(activity).setImages(imageList, imageIndex).show();
                    }
                });

            }

        }
        // A new listener on each bind ties the share button to the item this row shows now.
        helper.getView(R.id.item_one_key).setOnClickListener(new ShareClickListener(this, item));

    }
}
