/*
 * Binds each Dynamic item into a feed row: the title, content text that folds to three lines
 * behind a toggle, up to nine head images in a GridLayout, and click handlers for customer service
 * and sharing. The fold state of each item is kept in expandStates by item id, so a rebound row
 * restores its measured state instead of measuring again. A single image is sized once from its
 * loaded bitmap, and that size is stored on the item with setmImageInfo for later binds. Share
 * taps go through ShareClickListener and StoragePermissionCallback, which call back into
 * showShareDialog and ImageDownloadTask. Those save bitmaps to files on the shared executor and
 * return to the UI thread to show dialogs.
 */
package com.valvivo.itradeent.product2;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.Dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.DialogHelper;

import app.glide.GlideOptions;

import media.MediaHelper;

import prinotor.com.admini.ittade.R;

import app.dialog2.PhotoPreviewDialog;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import app.links.AppUtils;
import links.BitmapFileHelper;

public class ProDynamicBaseAdapter extends BaseAdapter<Dynamic> {
    /**
     * Used as the Glide context, the parent of dialogs and the way back to the UI thread; the
     * sibling share classes reach it through getActivity.
     */
    private BaseActivity activity;

    /**
     * Public so that StoragePermissionCallback can copy an item's content text before sharing.
     */
    public ClipboardManager clipboardManager;

    /**
     * Pool of five threads that the adapter, ImageDownloadTask and ShareImageTarget use to write
     * bitmaps to files away from the UI thread; each adapter instance creates its own pool.
     */
    public ExecutorService executor;

    /**
     * Number of content lines shown while an item is folded.
     */
    private final int maxLines = 3;
    /**
     * Default returned for an item id that has not been measured yet, which sends convert into the
     * pre-draw measuring branch.
     */
    private final int stateUnset = -1;
    /**
     * Text fits within maxLines, so the toggle stays hidden and the toggle listener ignores it.
     */
    private final int stateCollapsed = 1;
    /**
     * Text is longer than maxLines and is shown folded, with the toggle offering the full text.
     */
    private final int stateExpandable = 2;
    /**
     * Text is longer than maxLines and is shown in full after a toggle tap, with the toggle
     * offering to fold it again.
     */
    private final int stateExpanded = 3;

    /**
     * Keyed by Dynamic id rather than adapter position, so the state follows the item across
     * recycling and list changes.
     */
    private SparseArray<Integer> expandStates;

    /**
     * Pixel sizes converted once from dp: a 6dp gap after each grid cell, 80dp square grid cells,
     * and a 163dp limit on the longer side of a single image.
     */
    private int margin;
    private int imageSize;
    private int maxImageWidth;

    public ProDynamicBaseAdapter(BaseActivity activity) {
        super(activity, R.layout.module_reclcy_item_dynamic, new ArrayList<>(), false, false);
        this.activity = activity;
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        executor = Executors.newFixedThreadPool(5);
        expandStates = new SparseArray<>();
        margin = ScreenUtils2.dpToPx(6.0F);
        imageSize = ScreenUtils2.dpToPx(80.0F);
        maxImageWidth = ScreenUtils2.dpToPx(163.0F);
    }

    /**
     * Rebinds a possibly recycled row in full: the text limit, toggle visibility, grid children
     * and every listener are set again here, because the views may still hold the previous item's
     * state.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Dynamic item) {

        holder.setText(R.id.tv_title, item.getTitle());

        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tv_expand_or_collapse = holder.getView(R.id.tv_expand_or_collapse);

        int state = expandStates.get(item.getId(), stateUnset);
        switch (state) {
            // First bind of this item: the text is set with no line limit, then measured in a
            // pre-draw pass, when getLineCount reflects the real layout.
            case stateUnset:
                tvContent.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            // Called when the layout has been calculated, but is not visible yet.
                            // Called when the view tree is about to be drawn.
                            // Return true to continue with the current drawing pass
                            // Return false to cancel the current drawing pass
                            @Override
                            public boolean onPreDraw() {

                                // Removed first so the listener runs only once; left attached it
                                // would run on every frame and fold the text again after the user
                                // expanded it.
                                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Example: content that lays out in 5 lines is folded to 3 with
                                // the "全文" toggle shown and stored as expandable; content of 2
                                // lines hides the toggle and is stored as collapsed.
                                if (tvContent.getLineCount() > maxLines) {
                                    tvContent.setMaxLines(maxLines);
                                    tv_expand_or_collapse.setVisibility(View.VISIBLE);
                                    tv_expand_or_collapse.setText("全文");
                                    expandStates.put(item.getId(), stateExpandable);
                                } else {
                                    tv_expand_or_collapse.setVisibility(View.GONE);
                                    expandStates.put(item.getId(), stateCollapsed);
                                }

                                // Lets this frame draw, with the line limit already applied.
                                return true;
                            }
                        });

                // Lifts any limit left by an earlier item on this recycled TextView, so the
                // measured line count is that of the full text.
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContent.setText(item.getContent());
                break;
            // The text fits in maxLines, so any limit left on a recycled view cannot cut it off.
            case stateCollapsed:
                tv_expand_or_collapse.setVisibility(View.GONE);
                tvContent.setText(item.getContent());
                break;
            case stateExpandable:
                tvContent.setMaxLines(maxLines);
                tv_expand_or_collapse.setVisibility(View.VISIBLE);
                tv_expand_or_collapse.setText("全文");
                tvContent.setText(item.getContent());
                break;
            case stateExpanded:
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tv_expand_or_collapse.setVisibility(View.VISIBLE);
                tv_expand_or_collapse.setText("收起");
                tvContent.setText(item.getContent());
                break;
            default:
                tvContent.setText(item.getContent());
                break;
        }

        GridLayout glGrid = holder.getView(R.id.gl_grid);

        // Drops the image views of whichever item this holder showed before.
        glGrid.removeAllViews();
        // A fresh token marks this bind; the asynchronous single-image callback compares it with
        // the grid's tag to tell whether the row still shows this item.
        final Object bindToken = new Object();
        glGrid.setTag(R.id.gl_grid, bindToken);

        // Shared base options: 8dp rounded corners, no memory cache, disk cache of source data and
        // a placeholder; each image adds its own override size on top.
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(8))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.itade_bg_zw_hotspot);

        List<String> headImages = item.getHead_images();

        // With no images the grid stays empty, since it was already cleared above.
        if (headImages == null || headImages.size() <= 0) {
            // do nothing
        } else {

            // Only the first nine images are shown; subList is a view on the item's list, which
            // keeps all images for sharing.
            if (headImages.size() > 9) {
                headImages = headImages.subList(0, 9);
            }

            // For one image the grid wraps its content, so the single view's size decides the
            // grid's size.
            if (headImages.size() == 1) {

                ViewGroup.LayoutParams gridLp = glGrid.getLayoutParams();
                gridLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                gridLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Display size stored by an earlier bind; null means the bitmap must be loaded
                // once to measure it.
                Dynamic.ImageInfo imageInfo = item.getmImageInfo();

                final List<String> fHeadImages;
                if (imageInfo == null) {

                    fHeadImages = headImages;

                    // This first load only reads the bitmap's dimensions; the image shown is a
                    // second load at the computed size.
                    Glide.with(activity)
                            .asBitmap()
                            .load(headImages.get(0))
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    int realWidth = resource.getWidth();

                                    int realHeight = resource.getHeight();

                                    // Example with maxImageWidth at 489 px: a 1000x500 bitmap
                                    // gives 489x244, and a 600x1200 bitmap gives 244x489.
                                    int targetWidth = ProDynamicBaseAdapter.this.maxImageWidth;
                                    int targetHeight = targetWidth;

                                    // the longer side gets the maximum size, the other keeps the aspect ratio
                                    if (realWidth >= realHeight) {
                                        targetHeight = (int) (realHeight * (targetWidth * 1.0f / realWidth));
                                    } else {
                                        targetWidth = (int) (realWidth * (targetWidth * 1.0f / realHeight));
                                    }

                                    RequestOptions lOptions = options.override(targetWidth, targetHeight);

                                    // Stored before the token check, so even a stale callback
                                    // records the size and later binds of this item take the
                                    // synchronous branch below.
                                    item.setmImageInfo(new Dynamic.ImageInfo(targetWidth, targetHeight));

                                    // The row was recycled or bound again while loading.
                                    if (glGrid.getTag(R.id.gl_grid) != bindToken) {
                                        return;
                                    }

                                    ImageView largeImageView = new ImageView(activity);
                                    // Sized exactly to the computed box, so the grid, which wraps
                                    // content, takes the same size.
                                    ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(targetWidth, targetHeight);
                                    glGrid.addView(largeImageView, lp);
                                    Glide.with(activity)
                                            .load(fHeadImages.get(0))
                                            .apply(lOptions)
                                            .into(largeImageView);
                                    // The single image opens the preview at index 0.
                                    largeImageView.setOnClickListener((v) -> {
                                        showImagePreview(fHeadImages, v);
                                    });
                                }
                            });
                } else {
                    // Uses the stored size for both the decode size and the view's layout params,
                    // so no measuring load is needed.
                    ViewGroup.LayoutParams lp = imageInfo.getLayoutParmaas();
                    RequestOptions lOptions = options.override(lp.width, lp.height);
                    ImageView singleImageView = new ImageView(activity);
                    glGrid.addView(singleImageView, lp);
                    Glide.with(activity)
                            .load(headImages.get(0))
                            .apply(lOptions)
                            .into(singleImageView);
                    fHeadImages = headImages;
                    singleImageView.setOnClickListener((v) -> {
                        showImagePreview(fHeadImages, v);
                    });
                }
            } else { // multiple images
                // Example for the grid size: 4 images give 3 columns and 2 rows, so width is 3 ×
                // (imageSize + margin) and height is 2 × (imageSize + margin), leaving room for
                // each cell's right and bottom margin.
                ViewGroup.LayoutParams gridLp = glGrid.getLayoutParams();
                // Example: 4 images give 2 rows and 3 columns. 2 images give 1 row and 2 columns.
                int numRows = (int) Math.ceil(headImages.size() / 3.0f);
                int numColumns = Math.min(headImages.size(), 3);
                gridLp.width = (imageSize + margin) * numColumns;
                gridLp.height = (imageSize + margin) * numRows;
                // Effectively final copy for the lambdas, because headImages may have been
                // reassigned to the nine-item sublist.
                List<String> fHImages = headImages;
                for (int i = 0; i < headImages.size(); i++) {
                    // Each cell decodes its image at the cell size.
                    RequestOptions lOptions = options.override(imageSize, imageSize);
                    ImageView gridItemImageView = new ImageView(activity);
                    ViewGroup.MarginLayoutParams marginLp = new ViewGroup.MarginLayoutParams(imageSize, imageSize);
                    marginLp.rightMargin = marginLp.bottomMargin = margin;
                    // Wraps the margin params so the GridLayout params keep both the cell size and
                    // the right and bottom margins.
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams(marginLp);
                    glGrid.addView(gridItemImageView, lp);
                    Glide.with(activity)
                            .load(headImages.get(i))
                            .apply(lOptions)
                            .into(gridItemImageView);
                    // Captures the index so the preview opens at the tapped image.
                    int finalI = i;
                    gridItemImageView.setOnClickListener((v) -> {
                        showImagePreviewAt(fHImages, finalI, v);
                    });
                }
            }
        }

        // Reads the state when tapped rather than at bind time, because the pre-draw pass may set
        // it after convert returns; only expandable and expanded react, and each swaps to the
        // other.
        tv_expand_or_collapse.setOnClickListener((View v) -> {
            ClickTracker.track(v);
            int currState = expandStates.get(item.getId(), stateUnset);
            switch (currState) {
                case stateExpandable: {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setText("收起");
                    expandStates.put(item.getId(), stateExpanded);
                    break;
                }
                case stateExpanded: {
                    tvContent.setMaxLines(maxLines);
                    tv_expand_or_collapse.setText("全文");
                    expandStates.put(item.getId(), stateExpandable);
                    break;
                }
            }
        });

        View manageView = holder.getView(R.id.ll_manage);
        manageView.setOnClickListener((View v) -> {
            ClickTracker.track(v);
            AppUtils.openCustomerService(activity);
        });

        View proExtensionView = holder.getView(R.id.ll_pro_extension);
        // A new listener per bind, tied to this row's item.
        proExtensionView.setOnClickListener(new ShareClickListener(this, item));

    }

    /**
     * Shows the preview at position i of the images passed in, which for the grid is the list of
     * at most nine shown images.
     */
    private void showImagePreviewAt(List<String> images, int i, View v) {
        PhotoPreviewDialog photoPreviewDialog = new PhotoPreviewDialog(activity)
                .setImages(images, i);
        photoPreviewDialog.show();
    }

    private void showImagePreview(List<String> images, View v) {
        PhotoPreviewDialog photoPreviewDialog = new PhotoPreviewDialog(activity)
                .setImages(images, 0);
        photoPreviewDialog.show();
    }

    /**
     * Loads every head image, not only the nine shown, and saves each one to a file on the
     * executor. When the last image is saved or has failed to load, it hides loading and shows the share dialog on the
     * UI thread. run() only starts the Glide loads and returns before any image is saved.
     * completedCount belongs to each task, so every share starts counting from zero.
     */
    public class ImageDownloadTask implements Runnable {

        public Dynamic dynamic;
        /**
         * Updated only inside synchronized(this) in onImageDownloaded, since successes arrive on
         * executor threads.
         */
        private int completedCount = 0;

        public ImageDownloadTask(Dynamic dynamic) {
            this.dynamic = dynamic;
        }

        /**
         * Runs on the UI thread. The message mentions copied text when content is present, because
         * StoragePermissionCallback copies non-empty content to the clipboard before starting this
         * task.
         */
        private void onAllImagesDownloaded() {
            activity.hide();
            if (!TextUtils.isEmpty(dynamic.getContent())) {
                showShareDialog(dynamic, "文字已自动复制\n图片已下载至手机");
            } else {
                showShareDialog(dynamic, "图片已下载至手机");
            }
            activity.showToast("下载完成");
        }

        /**
         * A null bitmap marks a failed load; it is still counted, so the finish check is reached
         * even if some images fail.
         */
        private void onImageDownloaded(Bitmap resource) {
            if (resource != null) {
                BitmapFileHelper.saveToFile(resource);
            }
            boolean allDownloaded;
            // several executor threads count finished downloads at the same time
            synchronized (this) {
                completedCount += 1;
                // The increment and the comparison share one lock, so only the call that brings
                // the count up to the list size sees true, and the share dialog opens once.
                allDownloaded = completedCount == dynamic.getHead_images().size();
            }
            if (allDownloaded) {
                // Posted to the UI thread because this method runs on an executor thread or in a
                // Glide callback.
                activity.runOnUiThread(() -> {
                    onAllImagesDownloaded();
                });
            }
        }

        @Override
        public void run() {
            // Iterates over the item's full list, not just the nine shown, so the counter's target
            // matches the number of loads started.
            for (int j = 0; j < dynamic.getHead_images().size(); j++) {
                Glide.with(ProDynamicBaseAdapter.this.activity)
                        .asBitmap()
                        .load(dynamic.getHead_images().get(j))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Glide calls targets on the main thread, so the file write is
                                // moved onto the executor.
                                executor.execute(() -> {
                                    onImageDownloaded(resource);
                                });
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Counted without saving anything, directly on the callback
                                // thread.
                                onImageDownloaded(null);
                            }
                        });
            }
        }
    }

    /**
     * Shows the copy hint dialog with the given title. On confirm it logs an event with the item
     * id, then shares a single image as a saved file or calls MediaHelper.shareAll when there are
     * several; cancel does nothing.
     */
    private void showShareDialog(Dynamic dynamic, String title) {
        DialogHelper.showCircleCopyHint(ProDynamicBaseAdapter.this.activity, title,
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirmDismiss() {
                        AppUtils.trackEvent(ProDynamicBaseAdapter.this.activity, "today_zone:ensure_share_button:click",
                                String.valueOf(dynamic.getId()));
                        // Checks the item's full image list, not the nine shown.
                        if (dynamic.getHead_images().size() == 1) {
                            Glide.with(ProDynamicBaseAdapter.this.activity)
                                    .asBitmap()
                                    .load(dynamic.getHead_images().get(0))
                                    .into(new SimpleTarget<Bitmap>() {
                                        private void showImageShareDialog(String imagePath) {
                                            WeChatShare2.showImageShareDialog(ProDynamicBaseAdapter.this.activity, imagePath);
                                        }

                                        // Runs on the executor; only the returned path goes back
                                        // to the UI thread for the share dialog.
                                        private void saveBitmap(Bitmap resource) {
                                            String imagePath = BitmapFileHelper.saveToFile(resource);
                                            ProDynamicBaseAdapter.this.activity.runOnUiThread(() -> {
                                                showImageShareDialog(imagePath);
                                            });
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            ProDynamicBaseAdapter.this.executor.execute(() -> {
                                                saveBitmap(resource);
                                            });
                                        }
                                    });
                        } else {
                            MediaHelper.shareAll();
                        }
                    }

                    @Override
                    public void onCancelDismiss() {
                        // do nothing
                    }
                });
    }

    /**
     * Static accessor that lets the sibling share classes reach the private activity.
     */
    public static BaseActivity getActivity(ProDynamicBaseAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Static entry that lets StoragePermissionCallback open the private share dialog.
     */
    public static void openShareDialog(ProDynamicBaseAdapter adapter, Dynamic dynamic, String title) {
        adapter.showShareDialog(dynamic, title);
    }

}
