/*
 * Binds shop circle feed rows of two kinds: image posts, shown as a grid of pictures, and article
 * posts, shown as a thumbnail and a title. CircleItemTypeDelegate picks each row's layout from the
 * bean's type, and convert then fills the shared header (avatar, name, time, description) before
 * taking the branch for that type. Whether each description is collapsed or expanded is remembered
 * in expandStates by bean id, so a recycled row restores its state without measuring again.
 * Tapping a picture opens PhotoPreviewDialog on the full-size URL list at that picture's position.
 */
package com.valvivo.itradeent.shoppro;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.CircleShopBean;
import com.valvivo.itradeent.bean.NewCircle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.PhotoPreviewDialog;

import app.glide.GlideOptions;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.SimpleTarget;

import tracking.ClickTracker;

import com.bumptech.glide.request.transition.Transition;

import app.util.ScreenUtils2;

public class ShopCircleAdapter extends BaseAdapter<CircleShopBean> {
    /**
     * View-type ids returned by CircleItemTypeDelegate, each tied to its own row layout in the
     * constructor.
     */
    private final int TYPE_ARTICLE = 112;
    private final int TYPE_IMAGE = 113;

    private BaseActivity activity;
    public CircleItemTypeDelegate itemTypeDelegate;

    /**
     * Upper bound in pixels for the longer side of a lone picture; see the scaling in the
     * single-image branch.
     */
    public int imageMaxWidth;
    /**
     * A description longer than this many lines is clipped to it and gets the expand/collapse
     * toggle.
     */
    private final int MAX_COLLAPSED_LINES = 5;
    private final int STATE_NO_EXPAND = 1;
    private final int STATE_UNKNOWN = -1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    /**
     * Maps bean id to one of the STATE_* values. Ids that are missing read as STATE_UNKNOWN, which
     * makes the next bind measure the text again.
     */
    private SparseArray<Integer> expandStates;

    /**
     * gridCellSize is the side of one square grid cell and gridSpacing is the gap between cells,
     * both in pixels.
     */
    public int gridSpacing, gridCellSize;

    public ShopCircleAdapter(BaseActivity activity) {
        // Layout id 0 is passed because each row's layout comes from the delegate registrations
        // made further down.
        super(activity, 0, new ArrayList<>());
        itemTypeDelegate = new CircleItemTypeDelegate();
        this.activity = activity;
        imageMaxWidth = ScreenUtils2.dpToPx(224);
        gridSpacing = ScreenUtils2.dpToPx(8);

        expandStates = new SparseArray<>();

        // Three cells and the screen insets share the screen's shorter side. For example, with a
        // 1080 px side and a 48dp inset worth 144 px, each cell is (1080 − 144) / 3 = 312 px.
        gridCellSize = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(16 * 2 + 8 * 2);
        gridCellSize = gridCellSize / 3;

        itemTypeDelegate.registerItemType(TYPE_ARTICLE, R.layout.layout_item_shop_circle_article);
        itemTypeDelegate.registerItemType(TYPE_IMAGE, R.layout.layout_item_shop_circle_image);
        setMultiTypeDelegate(itemTypeDelegate);
    }

    private void showImageAt(final ArrayList<String> urls, int index, View v) {
        new PhotoPreviewDialog(activity).setImages(urls, index).show();
    }

    private void showSingleImage(final ArrayList<String> urls, View v) {
        new PhotoPreviewDialog(activity).setImages(urls, 0).show();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final CircleShopBean data) {
        // Sends the delete view's clicks to the adapter's item-child click listener, so the owning
        // screen handles removal.
        holder.addOnClickListener(R.id.iv_item_delete);

        int type = itemTypeDelegate.getItemType(data);
        ImageView ivHead = holder.getView(R.id.iv_item_image);

        Glide.with(activity).load(data.getAdvisor_head_img()).apply(GlideOptions.circleOptions()).into(ivHead);

        holder.setText(R.id.tv_item_name ,data.getAdvisor_name());
        holder.setText(R.id.tv_item_time,data.getCreated_at_str());
        // In this library setGone's boolean is the visibility, so false hides the view and true
        // shows it.
        if (TextUtils.isEmpty(data.getDescribes())) {
            holder.setGone(R.id.tv_item_content, false);
        } else {
            holder.setGone(R.id.tv_item_content, true);
            holder.setText(R.id.tv_item_content,data.getDescribes());
        }
        // The id string is parsed as an int because SparseArray needs int keys.
        final int beanId = Integer.valueOf(data.getId());
        final int state = expandStates.get(beanId, STATE_UNKNOWN);
        final TextView content = holder.getView(R.id.tv_item_content);

        // Each bind restores the remembered state. Rows that have never been measured lift the
        // line limit and wait for layout to count their lines.
        switch (state) {
            case STATE_UNKNOWN:
                content.setMaxLines(Integer.MAX_VALUE);
                // The line count is only known after layout, so the check runs just before the
                // first draw. The listener removes itself first, which makes the measurement
                // happen once.
                content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        content.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, eight laid-out lines are clipped to five and marked
                        // collapsed. Three lines are marked as needing no toggle.
                        if (content.getLineCount() > MAX_COLLAPSED_LINES) {
                            content.setMaxLines(MAX_COLLAPSED_LINES);
                            holder.setGone(R.id.tv_expand_or_collapse, true);
                            holder.setText(R.id.tv_expand_or_collapse,"全文");
                            expandStates.put(beanId, STATE_COLLAPSED);
                        } else {
                            holder.setGone(R.id.tv_expand_or_collapse, false);
                            expandStates.put(beanId, STATE_NO_EXPAND);
                        }
                        return true;
                    }
                });
                break;
            case STATE_NO_EXPAND:
                holder.setGone(R.id.tv_expand_or_collapse, false);
                break;
            case STATE_COLLAPSED:
                content.setMaxLines(MAX_COLLAPSED_LINES);
                holder.setGone(R.id.tv_expand_or_collapse, true);
                holder.setText(R.id.tv_expand_or_collapse,"全文");
                break;
            case STATE_EXPANDED:
                content.setMaxLines(Integer.MAX_VALUE);
                holder.setGone(R.id.tv_expand_or_collapse, true);
                holder.setText(R.id.tv_expand_or_collapse,"收起");
                break;
        }

        // The listener reads the current state at click time, not the value captured at bind. Rows
        // in STATE_NO_EXPAND or STATE_UNKNOWN ignore the tap.
        holder.getView(R.id.tv_expand_or_collapse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                int state = expandStates.get(beanId, STATE_UNKNOWN);
                // Collapsed goes to expanded (no line limit, collapse label) and expanded goes
                // back to five lines with the expand label. Each change is stored so that
                // rebinding keeps it.
                if (state == STATE_COLLAPSED) {
                    content.setMaxLines(Integer.MAX_VALUE);
                    holder.setGone(R.id.tv_expand_or_collapse, true);
                    holder.setText(R.id.tv_expand_or_collapse,"收起");
                    expandStates.put(beanId, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    content.setMaxLines(MAX_COLLAPSED_LINES);
                    holder.setGone(R.id.tv_expand_or_collapse, true);
                    holder.setText(R.id.tv_expand_or_collapse,"全文");
                    expandStates.put(beanId, STATE_COLLAPSED);
                }
            }
        });

        if (type == TYPE_IMAGE) {
            GridLayout gridLayout = holder.getView(R.id.gl_grid);
            // The grid is tagged with the bean it currently shows. The asynchronous bitmap
            // callback checks this tag to find out whether the row was reused for another bean.
            gridLayout.setTag(R.id.gl_grid, data);
            // Cells from an earlier bind of this recycled row are cleared before new ones are
            // added.
            gridLayout.removeAllViews();

            ArrayList<String> images = data.getSmall_pic_urls();
            // With no thumbnails or no full-size URLs, the grid stays empty and binding ends here.
            if (images == null || images.size() == 0) return;

            final ArrayList<String> originUrls = data.getImg_list();
            if (originUrls == null || originUrls.size() == 0) return;

            // These options are shared by every cell. They round the corners, skip the memory
            // cache and cache only source data on disk.
            RequestOptions originImage
                    = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.itade_bg_zw_hotspot);
            // A lone picture keeps its aspect ratio. The first time, the bitmap is decoded to
            // learn its size, and later binds reuse the size cached on the bean.
            if (images.size() == 1) {
                NewCircle.ImageInfo imageInfo = data.getmImageInfo();

                gridLayout.setColumnCount(1);

                ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                if (imageInfo == null) {
                    Glide.with(mContext).asBitmap().load(images.get(0))
                            .apply(originImage)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int w = resource.getWidth(), h = resource.getHeight();

                                    int imageWidth, imageHeight;

                                    // The longer side is scaled to imageMaxWidth. For example,
                                    // with a maximum of 672 px, an 800×600 picture becomes 672×504
                                    // and a 600×800 picture becomes 504×672.
                                    if (w >= h) {
                                        float scale = imageMaxWidth * 1f / w;
                                        imageWidth = imageMaxWidth;
                                        imageHeight = (int) (h * scale);

                                    } else {
                                        float scale = imageMaxWidth * 1f / h;
                                        imageWidth = (int) (w * scale);
                                        imageHeight = imageMaxWidth;
                                    }

                                    RequestOptions requestOptions = (RequestOptions) originImage.override(imageWidth, imageHeight);

                                    // The size is cached before the reuse check, so even a stale
                                    // callback spares the next bind a decode.
                                    data.setmImageInfo(new NewCircle.ImageInfo(imageWidth, imageHeight));

                                    // If the row now shows another bean, this result is dropped
                                    // rather than drawn into the wrong post.
                                    if (gridLayout.getTag(R.id.gl_grid) != data) return;
                                    gridLayout.removeAllViews();

                                    ImageView iv_image = new ImageView(mContext);
                                    ViewGroup.MarginLayoutParams layoutParams1 = new ViewGroup.MarginLayoutParams(imageWidth, imageHeight);
                                    gridLayout.addView(iv_image, layoutParams1);

                                    Glide.with(mContext)
                                            .load(images.get(0))
                                            .apply(requestOptions)
                                            .into(iv_image);

                                    iv_image.setOnClickListener(v -> {
                                        showSingleImage(originUrls, v);
                                    });
                                }
                            });
                } else {
                    // The cached size sets both the cell's layout params and the decode override,
                    // so the cell appears at its final size at once.
                    ViewGroup.LayoutParams builtParams = imageInfo.getLayoutParmaas();

                    RequestOptions requestOptions = originImage.override(builtParams.width, builtParams.height);

                    ImageView iv_image = new ImageView(activity);
                    gridLayout.addView(iv_image, builtParams);

                    Glide.with(mContext)
                            .load(images.get(0))
                            .apply(requestOptions)
                            .into(iv_image);

                    iv_image.setOnClickListener(v -> {
                        showSingleImage(originUrls, v);
                    });
                }
            } else {
                ViewGroup.LayoutParams layoutParams;
                int size = images.size();

                // Four pictures form a 2×2 grid. The height is two cells plus one gap.
                if (size == 4) {
                    gridLayout.setColumnCount(2);

                    layoutParams = gridLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = gridCellSize * 2 + gridSpacing;
                } else {
                    gridLayout.setColumnCount(3);

                    // Rows are found by rounding up. For example, 5 pictures need 5 / 3 = 1 row,
                    // plus 1 for the remainder, giving 2 rows and a height of 2 × cell + 1 × gap.
                    int raw = size / 3;
                    if (size % 3 != 0) raw++;

                    layoutParams = gridLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = raw * gridCellSize + (raw - 1) * gridSpacing;
                }

                for (int i = 0; i < size; i++) {
                    final int index = i;
                    RequestOptions requestOptions = originImage.override(gridCellSize, gridCellSize);
                    ImageView iv_image = new ImageView(mContext);

                    ViewGroup.MarginLayoutParams layoutParams1 = new ViewGroup.MarginLayoutParams(gridCellSize, gridCellSize);

                    // In the 2×2 grid, the right-column cells (i = 1, 3) get a left gap and the
                    // top-row cells (i = 0, 1) get a bottom gap.
                    if (size == 4) {
                        if (i % 2 == 1) {
                            layoutParams1.leftMargin = gridSpacing;
                        }

                        if (i == 1 || i == 0) {
                            layoutParams1.bottomMargin = gridSpacing;
                        }
                    } else {
                        // In three columns, only the middle cell of each row gets gaps on both
                        // sides, so the cells at the edges sit flush with the grid.
                        if (i % 3 == 1) {
                            layoutParams1.leftMargin = gridSpacing;
                            layoutParams1.rightMargin = gridSpacing;
                        }

                        // Every cell before the last row's first index gets a bottom gap. For 6
                        // pictures that index is (2 − 1) × 3 = 3 and for 5 pictures it is 1 × 3 =
                        // 3, so in both cases i = 0..2 get the gap.
                        if (size % 3 == 0) {
                            int maxLineIndex = (size / 3 - 1) * 3;
                            if (i < maxLineIndex) {
                                layoutParams1.bottomMargin = gridSpacing;
                            }
                        } else {
                            int maxLineIndex = (size / 3) * 3;
                            if (i < maxLineIndex) {
                                layoutParams1.bottomMargin = gridSpacing;
                            }
                        }
                    }

                    // The margin params are wrapped so that GridLayout keeps the computed margins.
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(layoutParams1);
                    gridLayout.addView(iv_image, params);

                    Glide.with(mContext)
                            .load(images.get(i))
                            .apply(requestOptions)
                            .into(iv_image);

                    // The captured index opens the preview at this cell's position in the
                    // full-size list.
                    iv_image.setOnClickListener(v -> {
                        showImageAt(originUrls, index, v);
                    });
                }

            }
        } else {
            // For article rows, the clickable area is sent to the item-child click listener.
            holder.addOnClickListener(R.id.ll_article);

            ImageView iv_head = holder.getView(R.id.iv_item_article);
            Glide.with(activity)
                    .load(data.getHead_img())
                    .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(2), R.mipmap.ic_launcher_itrade )).into(iv_head);
            holder.setText(R.id.tv_item_article_title ,data.getTitle());
        }
    }

    public class CircleItemTypeDelegate extends MultiTypeDelegate<CircleShopBean> {

        @Override
        public int getItemType(CircleShopBean entity) {

            // Only type 2 uses the image layout; every other value, unknown ones included, falls
            // back to the article layout.
            if (entity.getType() == 2) return TYPE_IMAGE;

            return TYPE_ARTICLE;
        }
    }

}
