/*
 * Binds a feed of NewCircle items into five row layouts picked from each item's numeric type, and
 * wires the share, like, tag, author and article clicks on each row. The constructor registers the
 * layouts with ItemTypeDelegate. The base adapter uses that delegate to choose a layout, and
 * convert calls it again to choose the matching binding path, which is assembled from the bind
 * helpers (header, counters, top label, tags, product figures or an image grid). displayMode is
 * fixed at construction and changes what those helpers show or skip. Sharing starts at
 * handleShare: image loads finish on the UI thread, file writes run on the five-thread executor,
 * and dialogs are posted back to the UI thread; article shares first wait for a Boolean from the
 * server through ShareCheckCallback. The static accessors give nested tasks and the package's
 * callback classes access to private adapter state.
 */
package com.dalmevan.app.home.articel;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.common.IProductService;
import app.common.SpanTextBuilder;
import com.valvivo.itradeent.bean.CircleTag;
import com.valvivo.itradeent.bean.NewCircle;

import app.links.AppUtils;
import links.BitmapFileHelper;
import app.links.Navigator;

import vb.ProductApi;
import prinotor.com.admini.ittade.R;

import app.dialog.HintDialogs;
import app.dialog2.PhotoPreviewDialog;

import app.glide.GlideOptions;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.permission.PermissionCallback;

import tracking.ClickTracker;

import dialog.DialogHelper;

import media.MediaHelper;
import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArticleItemAapter extends BaseAdapter<NewCircle> {
    /**
     * Layout keys returned by ItemTypeDelegate and switched on in convert, so each must stay
     * distinct; TYPE_DEFAULT covers every item type other than 1, 2, 4 and 5.
     */
    public final static int TYPE_ARTICLE = 1632;
    public final static int TYPE_DEFAULT = 1633;
    public final static int TYPE_IMAGES  = 98;
    public final static int TYPE_PRODUCT = 99;
    public final static int TYPE_ARTICLE_OTHER = 100;
    private BaseActivity activity;
    public ItemTypeDelegate itemTypeDelegate;
    /**
     * Fixed pool of five threads used to write downloaded bitmaps to files away from the UI
     * thread; each adapter creates its own, and every image of a multi-image share is saved
     * through it.
     */
    public ExecutorService executor;
    /**
     * Also used by ShareCheckCallback and ShareDialogListener, which copy the item's comments into
     * it before the share confirmation appears.
     */
    public ClipboardManager clipboardManager;
    /**
     * Only the values 2 and 3 are tested anywhere; 0, the default from the one-argument
     * constructor, and any other value give the full row.
     */
    private int displayMode = 0;
    /**
     * Pixel bound for the longer side of a lone image in a TYPE_IMAGES row, read through
     * getMaxImageSize from inside the Glide callback.
     */
    private int maxImageSize; 
    /**
     * Side in pixels of each square thumbnail when a row has several images; together with
     * gridSpacing it fixes the grid's total width and height.
     */
    private int gridImageSize; 
    /**
     * Right and bottom margin of every grid cell, counted into the grid size so the last column
     * and row keep their spacing.
     */
    private int gridSpacing;

    public ArticleItemAapter(BaseActivity activity) {
        this(activity, 0);
    }

    public ArticleItemAapter(BaseActivity activity, int displayMode) {
        // The base layout id is 0 because every row's layout comes from the delegate registered
        // below; the list starts empty.
        super(activity, 0, new ArrayList<NewCircle>());
        this.activity = activity;
        executor = Executors.newFixedThreadPool(5);
        clipboardManager = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        this.displayMode = displayMode;
        // Sizes are converted from dp to pixels once here so that convert and the Glide callbacks
        // reuse them for every row.
        gridSpacing      = ScreenUtils2.dpToPx(6);
        gridImageSize    = ScreenUtils2.dpToPx(80);
        maxImageSize     = ScreenUtils2.dpToPx(163);
        itemTypeDelegate = new ItemTypeDelegate();
        // Every value getItemType can return is registered here, one layout per key.
        itemTypeDelegate.registerItemType(TYPE_ARTICLE, R.layout.home_reclcy_circle_item1);
        itemTypeDelegate.registerItemType(TYPE_DEFAULT, R.layout.home_reclcy_circle_item2);
        itemTypeDelegate.registerItemType(TYPE_IMAGES,  R.layout.home_reclcy_circle_item3);
        itemTypeDelegate.registerItemType(TYPE_PRODUCT, R.layout.home_reclcy_circle_item4);
        itemTypeDelegate.registerItemType(TYPE_ARTICLE_OTHER, R.layout.home_reclcy_circle_item_article_other);
        this.setMultiTypeDelegate(itemTypeDelegate);
        // Child clicks arrive here only for views registered with helper.addOnClickListener, which
        // convert does only for ll_article in TYPE_ARTICLE rows.
        setOnItemChildClickListener((adapter, view, position) -> onChildClick(displayMode, activity, adapter, view, position));
    }

    /**
     * Adds one tappable chip per tag with non-empty text, and installs author-profile clicks on
     * the avatar and name in every mode. bindTopLabel clears and hides the container just before
     * calling this, so recycled rows do not keep the previous item's chips.
     */
    private void bindTags(LinearLayout ll_circle_tag, BaseViewHolder helper, NewCircle item) {
        if (displayMode != 2) {
            ArrayList<CircleTag> tagList = item.getTag_list();
            // A null or empty tag list leaves the container hidden; a list whose tags all have
            // empty text makes it visible but adds no chips.
            if (tagList != null && tagList.size() > 0) {
                ll_circle_tag.setVisibility(View.VISIBLE);
                for (int i = 0; i < tagList.size(); i++) {
                    if (!TextUtils.isEmpty(tagList.get(i).getInterest_tag())) {
                        TextView tagView = new TextView(activity);
                        tagView.setPadding(ScreenUtils2.dpToPx(5), 0, ScreenUtils2.dpToPx(6), 0);
                        tagView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(20)));
                        tagView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_circle_tag, 0, 0, 0);
                        tagView.setCompoundDrawablePadding(ScreenUtils2.dpToPx(4));
                        tagView.setBackgroundResource(R.drawable.shape_circle_f5f7fa_radio10);
                        tagView.setTextColor(activity.getResources().getColor(R.color.color_33));
                        tagView.setGravity(Gravity.CENTER_VERTICAL);
                        tagView.setTextSize(10);
                        tagView.setLines(1);
                        tagView.setEllipsize(TextUtils.TruncateAt.END);
                        tagView.setText(tagList.get(i).getInterest_tag());
                        // The tag object rides on the view so the click handler reads back the tag
                        // of the chip that was tapped.
                        tagView.setTag(tagList.get(i));
                        ll_circle_tag.addView(tagView);
                        // The margin is set on the same params object the chip was added with, so
                        // it applies at the next layout pass.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                        params.rightMargin = ScreenUtils2.dpToPx(4);
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.track(v);
                                CircleTag circleTag = (CircleTag) tagView.getTag();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("intent_data", circleTag);
                                Navigator.navigateWithBundleForResult(activity, "/app/NewArticleListActivity", bundle, 11000);
                            }
                        });
                    }
                }
            }
        }
        // Avatar and name open the same author page, and nothing happens when author_id is empty.
        // Advisor-sourced items send advisor_id with intent_type 1, all others send author_id with
        // intent_type 0.
        helper.getView(R.id.iv_money_heade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (!TextUtils.isEmpty(item.getAuthor_id())) {
                    Bundle bundle = new Bundle();
                    if ("advisor".equals(item.getArticle_source())) {
                        bundle.putString("intent_id", item.getAdvisor_id());
                        bundle.putInt("intent_type", 1);
                    } else {
                        bundle.putString("intent_id", item.getAuthor_id());
                        bundle.putInt("intent_type", 0);
                    }
                    Navigator.navigateWithBundle(activity, "/app/NewAuthorDetailsActivity", bundle);
                }
            }
        });
        // Same navigation as the avatar tap, so either part of the header opens the profile.
        helper.getView(R.id.tv_advisor_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (!TextUtils.isEmpty(item.getAuthor_id())) {
                    Bundle bundle = new Bundle();
                    if ("advisor".equals(item.getArticle_source())) {
                        bundle.putString("intent_id", item.getAdvisor_id());
                        bundle.putInt("intent_type", 1);
                    } else {
                        bundle.putString("intent_id", item.getAuthor_id());
                        bundle.putInt("intent_type", 0);
                    }
                    Navigator.navigateWithBundle(activity, "/app/NewAuthorDetailsActivity", bundle);
                }
            }
        });
    }

    /**
     * Chooses the share flow by item type: 1 is checked with the server first, 2 saves images
     * after the storage permission is granted, 3 copies text and asks for confirmation, and 4
     * hands the product to the product service. Any other type does nothing. Where comments exist
     * they are copied to the clipboard before the confirmation dialog appears, so they can be
     * pasted into the share.
     */
    private void handleShare(NewCircle circle) {
        DialogHelper.init(activity);
        switch (circle.getType()) {
            case 1:
                activity.onStatistics("today_zone:share_button:click", circle.getId());
                loadAndShare(circle.getId(), circle);
                break;
            case 2:
                List<String> imgs = circle.getImg_list();
                // Without images there is nothing to share, so the permission request is not made
                // either.
                if (imgs == null || imgs.size() == 0) return;
                activity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionCallback() {
                    @Override
                    public void granted() {
                        // One image with text copies the text and leaves the image load to the
                        // confirmation dialog; one image without text is loaded, saved and shared
                        // at once.
                        if (imgs.size() == 1) {
                            if (!TextUtils.isEmpty(circle.getComments())) {
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, circle.getComments()));
                                showShareDialog(circle, "文字已自动复制");
                            } else {
                                Glide.with(getActivity(ArticleItemAapter.this)).asBitmap().load(imgs.get(0)).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Writing the file runs on the pool, and the share dialog
                                        // is posted back to the UI thread because it touches
                                        // views.
                                        executor.execute(() -> saveAndShare(resource));
                                    }
                                    private void saveAndShare(Bitmap bitmap) {
                                        String path = BitmapFileHelper.saveToFile(bitmap);
                                        getActivity(ArticleItemAapter.this).runOnUiThread(() -> shareImage(path));
                                    }
                                    private void shareImage(String path) {
                                        WeChatShare2.showImageShareDialog(getActivity(ArticleItemAapter.this), path);
                                    }
                                });
                            }
                        } else {
                            // With several images a loading indicator stays up until
                            // SaveImagesTask has counted every image, and onAllDownloaded hides
                            // it.
                            getActivity(ArticleItemAapter.this).showLoding("");
                            // run is called directly here; it only starts the Glide loads, and
                            // each load's callback moves its disk work to the pool.
                            new SaveImagesTask(circle).run();
                        }
                    }
                    @Override
                    public void denied(List<String> deniedPermissions) {
                        AppUtils.showToast("拒绝了存储权限，无法存储");
                    }
                });

                break;
            case 4:
                activity.onStatistics("today_zone_prd_item:wechat_share_button:click", circle.getProduct_id(), circle.getProduct_type());
                openProduct(circle);
                break;
            case 3:
                // Text-only items share nothing when their comments are empty.
                if (!TextUtils.isEmpty(circle.getComments())) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, circle.getComments()));
                    showShareDialog(circle, "文字已自动复制");
                }
                break;
        }
    }

    /**
     * Shows a hint with the message and, on confirm, shares by item type. For type 2 with more than
     * one image only a tip is shown, because SaveImagesTask has already stored the files.
     */
    private void showShareDialog(NewCircle circle, String message) {
        // Cancel does nothing. Confirm logs the event and then branches on the item type again, so
        // any type outside 1 to 3 only logs.
        HintDialogs.showHintDialog(activity, message, new HintDialogs.DismissListener() {
            @Override
            public void onConfirmDismiss() {
                AppUtils.trackEvent(getActivity(ArticleItemAapter.this), "today_zone:ensure_share_button:click", circle.getId());
                if (1 == circle.getType()) {
                    WeChatShare2.showProductShareDialog(getActivity(ArticleItemAapter.this), circle.getShare_info(), circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
                } else if (2 == circle.getType()) {
                    // A single image is loaded again, written to a file on the pool, and shared as
                    // an image from the UI thread.
                    if (circle.getImg_list().size() == 1) {
                        Glide.with(getActivity(ArticleItemAapter.this)).asBitmap().load(circle.getImg_list().get(0)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                executor.execute(() -> saveAndShare(resource));
                            }
                            private void saveAndShare(Bitmap bitmap) {
                                String path = BitmapFileHelper.saveToFile(bitmap);
                                getActivity(ArticleItemAapter.this).runOnUiThread(() -> shareImage(path));
                            }
                            private void shareImage(String path) {
                                WeChatShare2.showImageShareDialog(getActivity(ArticleItemAapter.this), path);
                            }
                        });
                    } else {
                        MediaHelper.showMultiImageTip(getActivity(ArticleItemAapter.this));
                    }
                } else if (3 == circle.getType()) {
                    WeChatShare2.showTextShareDialog(getActivity(ArticleItemAapter.this), circle.getComments());
                }
            }

            @Override
            public void onCancelDismiss() {

            }
        });
    }

    /**
     * Loads every image of one item and saves each to a file, counting finished images so the
     * summary dialog appears once, after the last of them. Failed loads are counted too, so one
     * broken URL does not keep the loading indicator up.
     */
    public class SaveImagesTask implements Runnable {

        /**
         * Advanced once per image, whether it loaded or failed; reaching the list size triggers
         * onAllDownloaded.
         */
        private int downloadedCount = 0;
        public NewCircle circle;

        public SaveImagesTask(NewCircle circle) {
            this.circle = circle;
        }

        @Override
        public void run() {
            // Starts one Glide request per URL. Results come back on the UI thread in any order,
            // and each one hands its file write to the pool.
            for (int i = 0; i < circle.getImg_list().size(); i++) {
                Glide.with(getActivity(ArticleItemAapter.this))
                        .asBitmap()
                        .load(circle.getImg_list().get(i))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                executor.execute(() -> saveBitmap(resource));
                            }

                            private void saveBitmap(Bitmap resource) {
                                onBitmapLoaded(SaveImagesTask.this, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A null bitmap marks a failed load: nothing is saved but the
                                // count still advances. Example: with 3 images and one failure,
                                // the count still reaches 3.
                                executor.execute(() -> saveBitmap(null));
                            }

                        });
            }
        }

        /**
         * Runs on a pool thread, so several calls for the same task can overlap.
         */
        private void onImageDownloaded(Bitmap bitmap) {
            if (bitmap != null) BitmapFileHelper.saveToFile(bitmap);
            int count;
            // images are saved on several pool threads, so the counter is updated under a lock
            synchronized (this) {
                count = ++downloadedCount;
            }
            // Each increment hands back a different value, so only the call that takes the count
            // to the list size posts the summary. With 4 images, only the fourth to finish shows
            // the dialog.
            if (count == circle.getImg_list().size()) {
                getActivity(ArticleItemAapter.this).runOnUiThread(() -> onAllDownloaded());
            }
        }

        /**
         * Runs on the UI thread after the last image. It hides the indicator raised in
         * handleShare, copies any comments, and picks a message that reports the saved images,
         * adding the copied-text note when there were comments.
         */
        private void onAllDownloaded() {
            getActivity(ArticleItemAapter.this).hide();
            if (!TextUtils.isEmpty(circle.getComments())) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, circle.getComments()));
                showShareDialog(circle, "文字已自动复制\n图片已下载至手机");
            } else {
                showShareDialog(circle, "图片已下载至手机");
            }
            getActivity(ArticleItemAapter.this).showToast("下载完成");
        }
    }

    /**
     * Static bridge used by the Glide target inside SaveImagesTask to reach the task's private
     * counting method.
     */
    private static void onBitmapLoaded(SaveImagesTask task, Bitmap resource) {
        task.onImageDownloaded(resource);
    }

    /**
     * Static accessors let the nested anonymous classes and the package's callback classes read
     * this adapter's private fields.
     */
    public static BaseActivity getActivity(ArticleItemAapter adapter) {
        return adapter.activity;
    }

    public static int getMaxImageSize(ArticleItemAapter adapter) {
        return adapter.maxImageSize;
    }

    /**
     * The like label shows a plain word when the count is zero or below, otherwise the count with
     * a suffix. The share label uses the plain word only for the exact string "0".
     */
    private void bindCounts(BaseViewHolder helper, NewCircle circle) {
        // Selected state mirrors has_like; toggleLike sets it again after the server replies.
        helper.getView(R.id.tv_item_zan).setSelected(circle.isHas_like());
        if (circle.getLike_uv() <= 0) {
            helper.setText(R.id.tv_item_zan, "赞");
        } else {
            helper.setText(R.id.tv_item_zan, circle.getLike_uv() + "人");
        }
        if ("0".equals(circle.getShare_advisor_count())) {
            helper.setText(R.id.tv_item_wx, "分享");
        } else {
            helper.setText(R.id.tv_item_wx, circle.getShare_advisor_count() + "人");
        }
    }

    /**
     * In displayMode 3 the advisor name and avatar are not set; only the comment text is bound.
     */
    private void bindAdvisor(BaseViewHolder helper, NewCircle circle) {
        ImageView iv_money_heade = helper.getView(R.id.iv_money_heade);
        if (displayMode != 3) {
            if (!TextUtils.isEmpty(circle.getAdvisor_name())) {
                helper.setText(R.id.tv_advisor_name, circle.getAdvisor_name());
            } else {
                helper.setText(R.id.tv_advisor_name, "");
            }
            Glide.with(activity).load(circle.getAdvisor_head_img()).apply(GlideOptions.placeholderOptions().placeholder(R.mipmap.ic_default_user)).into(iv_money_heade);

        }
        if (!TextUtils.isEmpty(circle.getComments())) {
            helper.setText(R.id.tv_content, circle.getComments());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        // The comment view is shown only when comments are non-empty and is gone otherwise.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(circle.getComments()));
    }

    /**
     * Product rows fill the header name and avatar slots with the management name and logo instead
     * of the advisor's.
     */
    private void bindManagement(BaseViewHolder helper, NewCircle circle) {
        ImageView iv_money_heade = helper.getView(R.id.iv_money_heade);
        Glide.with(activity).load(circle.getManagement_logo()).apply(GlideOptions.placeholderOptions().placeholder(R.mipmap.ic_default_user)).into(iv_money_heade);
        if (!TextUtils.isEmpty(circle.getManagement_name())) {
            helper.setText(R.id.tv_advisor_name, circle.getManagement_name());
        } else {
            helper.setText(R.id.tv_advisor_name, "");
        }
    }

    /**
     * Every row that shows a time also gets its like and share counters refreshed.
     */
    private void bindTime(BaseViewHolder helper, NewCircle circle) {
        helper.setText(R.id.tv_item_time, circle.getCreated_at_str());
        bindCounts(helper, circle);
    }

    /**
     * Resets the tag container first because row views are recycled. In modes other than 2 and 3
     * the label follows a fixed priority: advisor source, then pinned, then hot, and none of these
     * hides it. Example: an advisor item that is also pinned gets the advisor label.
     */
    private void bindTopLabel(BaseViewHolder helper, NewCircle circle) {
        TextView tv_top = helper.getView(R.id.tv_top);
        RelativeLayout ll_top_info = helper.getView(R.id.ll_top_info);
        LinearLayout ll_circle_tag = helper.getView(R.id.ll_circle_tag);
        ll_circle_tag.removeAllViews();
        ll_circle_tag.setVisibility(View.GONE);
        if (displayMode == 3) {
            ll_top_info.setVisibility(View.GONE);
            helper.getView(R.id.ll_item).setPadding(ScreenUtils2.dpToPx(16), ScreenUtils2.dpToPx(9),
                    ScreenUtils2.dpToPx(16), 0);
        } else if (displayMode == 2) {
            helper.setVisible(R.id.tv_top, false);
        } else {
            if ("advisor".equals(circle.getArticle_source())) {
                tv_top.setText("用户");
                tv_top.setTextColor(activity.getResources().getColor(R.color.mainBlue));
                tv_top.setBackgroundResource(R.drawable.module_shape_circle_radio2);
                helper.setVisible(R.id.tv_top, true);
            } else if (circle.isIs_top()) {
                tv_top.setText("置顶");
                tv_top.setTextColor(activity.getResources().getColor(R.color.mainBlue));
                tv_top.setBackgroundResource(R.drawable.module_shape_circle_radio2);
                helper.setVisible(R.id.tv_top, true);
            } else if (circle.isIs_hot()) {
                tv_top.setText("热门");
                tv_top.setTextColor(activity.getResources().getColor(R.color.color_fa));
                tv_top.setBackgroundResource(R.drawable.module_shape_circle_radio2_fef1f2);
                helper.setVisible(R.id.tv_top, true);
            } else {
                helper.setVisible(R.id.tv_top, false);
            }
        }
        bindTags(ll_circle_tag, helper, circle);
    }

    /**
     * Fills the headline figure, its label and a one-line description according to product_type, a
     * string matched against "1" to "6". An unknown type still sets the name and the share button
     * state but leaves the three figure fields as the recycled view had them.
     */
    private void bindProduct(BaseViewHolder helper, NewCircle item) {
        TextView tv_prd_name = helper.getView(R.id.tv_prd_name); // 预期或起投金额
        // The size is reset to 18 on each bind because the insurance cases shrink it to 14, and a
        // recycled view would otherwise keep the smaller size.
        tv_prd_name.setTextSize(18);
        if (!TextUtils.isEmpty(item.getProduct_name())) {
            helper.setText(R.id.tv_name, item.getProduct_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        int visible = R.id.tv_item_wx;
        // The share button is made visible here and hidden again only for type "6", so a recycled
        // row does not keep the hidden state.
        helper.setGone(visible, true);
        switch (item.getProduct_type()) {
            case "3":
            case "5":
                tv_prd_name.setTextSize(14);
                helper.setText(R.id.tv_prd_name, valueOrDash(item.getMid_class())); //  险种
                helper.setText(R.id.tv_type, "险种");
                helper.setText(R.id.tv_desc_name, "缴费年期:" + valueOrDash(item.getPayment_years()));
                break;
            case "1":
                helper.setText(R.id.tv_desc_name, "投资期限：" + valueOrDash(item.getInvest_term()));
                helper.setText(R.id.tv_prd_name, item.getReturn_rate()); //预期年化收益率
                helper.setText(R.id.tv_type, "预计年化收益"); //预期年化收益率
                break;
            case "6":
                if (!TextUtils.isEmpty(item.getLatest_net())) {
                    helper.setText(R.id.tv_prd_name, item.getLatest_net()); //最新净值
                } else {
                    helper.setText(R.id.tv_prd_name, "    --");
                }
                helper.setText(R.id.tv_type, "最新净值");
                helper.setText(R.id.tv_desc_name, "近三个月涨幅：" + valueOrDash(item.getLast_three_months_increase()));
                helper.setVisible(visible, false);
                break;
            case "2":
                if (!TextUtils.isEmpty(item.getAmount())) {
                    SpanTextBuilder
                            .create()
                            .appendStyled(item.getAmount(), ScreenUtils2.dpToPx(18), activity.getResources().getColor(R.color.color_eb5942))
                            .appendSized(ScreenUtils2.dpToPx(12), "万起")
                            .applyTo(tv_prd_name);
                } else {
                    helper.setText(R.id.tv_prd_name, "    --");
                }
                helper.setText(R.id.tv_type, "总价");
                helper.setText(R.id.tv_desc_name,
                        valueOrDash(item.getProperty_type() + " " + item.getMain_apartment() + " " + item.getApartment_area()));
                break;
            case "4":
                helper.setText(R.id.tv_prd_name, valueOrDash(item.getMinimum_invest_amount()));
                helper.setText(R.id.tv_type, "起投金额");
                helper.setText(R.id.tv_desc_name, "移民类型：" + valueOrDash(item.getImmigration_type()));
                break;
            default:
                break;
        }
    }

    /**
     * Both null and empty become "--".
     */
    public String valueOrDash(String valueToCheck) {
        return !TextUtils.isEmpty(valueToCheck) ? valueToCheck : "--";
    }

    /**
     * Opens the full image list at the first image; used by the single-image layout.
     */
    private void showImages(ArrayList<String> imgs, View clickView) {
        new PhotoPreviewDialog(activity).setImages(imgs, 0).show();
    }

    /**
     * Static wrappers give the like callback and the share callback classes access to private bind
     * and dialog methods.
     */
    public static void refreshCounts(ArticleItemAapter adapter, BaseViewHolder helper, NewCircle circle) {
        adapter.bindCounts(helper, circle);
    }

    public static void showShareDialogFor(ArticleItemAapter adapter, NewCircle circle, String message) {
        adapter.showShareDialog(circle, message);
    }

    /**
     * Sends the opposite of the current like state and changes nothing locally until onResponse.
     * There it flips the flag and moves the count by one. Example: liked with 5 likes sends
     * is_like false, and the reply leaves the item unliked with 4.
     */
    private void toggleLike(BaseViewHolder helper, NewCircle item) {
        HashMap params = new HashMap<>();
        params.put("article_id", item.getId());
        params.put("is_like", !item.isHas_like());
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ProductApi.class).setArticleLike(params), new ToastCallback<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                super.onResponse(response);
                TextView tv_item_zan = helper.getView(R.id.tv_item_zan);
                // The flag is flipped before the count changes, so the branch below tests the new
                // state.
                item.setHas_like(!item.isHas_like());
                if (item.isHas_like()) {
                    tv_item_zan.setSelected(true);
                    item.setLike_uv(item.getLike_uv() + 1);
                } else {
                    item.setLike_uv(item.getLike_uv() - 1);
                    tv_item_zan.setSelected(false);
                }
                // Rewrites both counter texts from the updated item; the selected state was
                // already set just above.
                refreshCounts(ArticleItemAapter.this, helper, item);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the indicator shown before the request.
                getActivity(ArticleItemAapter.this).hide();
            }
        });
    }

    /**
     * The server's Boolean answer decides in ShareCheckCallback whether a hint appears or sharing
     * goes on; that callback's onAfter hides the loading indicator shown here.
     */
    private void loadAndShare(String id, NewCircle circle) {
        activity.showLoding("");
        RetrofitClient.enqueue(RetrofitClient.getService(ProductApi.class).getArticleDetail(id), new ShareCheckCallback(ArticleItemAapter.this, circle));
    }


    /**
     * convert calls this again with the same item, so the binding path matches the layout the
     * adapter chose.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<NewCircle> {
        @Override
        public int getItemType(NewCircle item) {
            if (item.getType() == 1) {
                return TYPE_ARTICLE;
            } else if (item.getType() == 4) {
                return TYPE_PRODUCT;
            } else if (item.getType() == 5) {
                return TYPE_ARTICLE_OTHER;
            } else if (item.getType() == 2) {
                return TYPE_IMAGES;
            } else {
                return TYPE_DEFAULT;
            }
        }
    }

    /**
     * Binds a row by layout key and then sets the share and like handlers. Listeners are set again
     * on every bind, so a recycled view acts on its current item.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, NewCircle item) {
        switch (itemTypeDelegate.getItemType(item)) {
            case TYPE_ARTICLE:
                bindAdvisor(helper, item);
                bindTime(helper, item);
                bindTopLabel(helper, item);
                ImageView iv_article = helper.getView(R.id.iv_article);
                Glide.with(activity).load(item.getHead_img()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4))).into(iv_article);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_article_content, item.getTitle());
                } else {
                    helper.setText(R.id.tv_article_content, "");
                }
                helper.setText(R.id.tv_item_uv, "获客人数：" + item.getGet_customer_count());
                helper.addOnClickListener(R.id.ll_article);
                break;
            // Product rows skip bindAdvisor, but bindTopLabel still installs the author taps
            // through bindTags.
            case TYPE_PRODUCT:
                bindManagement(helper, item);
                bindTime(helper, item);
                bindTopLabel(helper, item);
                bindProduct(helper, item);
                helper.setText(R.id.tv_item_uv, "获客人数：" + item.getGet_customer_count());
                break;
            // Other-article rows bind no header, top label or tags; the advisor name and time
            // share one text view.
            case TYPE_ARTICLE_OTHER:
                ImageView iv_article_other = helper.getView(R.id.iv_article);
                Glide.with(activity).load(item.getHead_img()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4))).into(iv_article_other);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_article_content, item.getTitle());
                } else {
                    helper.setText(R.id.tv_article_content, "");
                }
                helper.setText(R.id.tv_item_time_source, item.getAdvisor_name() + "  " + item.getCreated_at_str());
                bindCounts(helper, item);
                break;
            case TYPE_IMAGES:
                bindAdvisor(helper, item);
                bindTime(helper, item);
                helper.setText(R.id.tv_item_uv, "使用人数：" + item.getShare_advisor_count());
                bindTopLabel(helper, item);
                GridLayout gl_grid = helper.getView(R.id.gl_grid);
                gl_grid.removeAllViews();
                // Storing the item on the grid lets a late Glide callback tell whether the view
                // has been rebound to another item.
                gl_grid.setTag(R.id.gl_grid, item);
                ArrayList<String> pictures = item.getSmall_pic_urls();
                // Thumbnails come from small_pic_urls and previews from img_list. Both must be
                // non-empty, and the grid loop indexes small_pic_urls by img_list positions, so it
                // must be at least as long.
                if (pictures == null || pictures.size() == 0) break;
                ArrayList<String> imgs = item.getImg_list();
                if (imgs == null || imgs.size() == 0) break;
                // Every thumbnail in the row shares these options: memory cache skipped, source
                // data cached on disk, and a placeholder.
                RequestOptions options = GlideOptions.roundedOptions(4).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(R.mipmap.itade_bg_zw_hotspot);
                // The branch is chosen by thumbnail count, while the grid below sizes itself from
                // img_list.
                if (pictures.size() == 1) {
                    ViewGroup.LayoutParams layoutParams = gl_grid.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    NewCircle.ImageInfo imageInfo = item.getmImageInfo();
                    // The first bind loads the bitmap to measure it and caches the display size on
                    // the item; later binds reuse that size without measuring again.
                    if (imageInfo == null) {
                        Glide.with(activity).asBitmap().load(pictures.get(0)).apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Drops the result if the grid now shows another item or
                                        // an earlier load already cached the size; otherwise a
                                        // second image view would be added.
                                        if (gl_grid.getTag(R.id.gl_grid) != item || item.getmImageInfo() != null) return;
                                        int w = resource.getWidth();
                                        int h = resource.getHeight();
                                        int hMax = getMaxImageSize(ArticleItemAapter.this);
                                        int wMax = 0;
                                        // the longer side is scaled to the maximum size, keeping the aspect ratio
                                        if (w >= h) {
                                            wMax = hMax;
                                            h = (int) (h * (hMax * 1f / w));
                                        } else {
                                            wMax = (int) (w * (hMax * 1f / h));
                                            h = hMax;
                                        }
                                        // The override renders the bitmap at exactly the computed
                                        // size, matching the view's layout params.
                                        RequestOptions options1 = options.override(wMax, h);
                                        item.setmImageInfo(new NewCircle.ImageInfo(wMax, h));
                                        ImageView imageView = new ImageView(getActivity(ArticleItemAapter.this));
                                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(wMax, h);
                                        gl_grid.addView(imageView, marginLayoutParams);
                                        Glide.with(getActivity(ArticleItemAapter.this)).load(pictures.get(0)).apply(options1).into(imageView);
                                        imageView.setOnClickListener(view -> showImages(imgs, view));
                                    }
                                });

                    } else {
                        // The cached ImageInfo supplies layout params of the stored size, so the
                        // view is sized before its image arrives.
                        ViewGroup.LayoutParams layoutParmaas = imageInfo.getLayoutParmaas();
                        RequestOptions options1 = options.override(layoutParmaas.width, layoutParmaas.height);
                        ImageView imageView = new ImageView(activity);
                        gl_grid.addView(imageView, layoutParmaas);
                        Glide.with(activity).load(pictures.get(0)).apply(options1).into(imageView);
                        imageView.setOnClickListener(v -> showImages(imgs, v));
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = gl_grid.getLayoutParams();
                    // Example with 5 images: ceil(5/3) gives 2 rows and 3 columns, so the grid is
                    // 3 cells wide and 2 high, each cell 80 dp plus 6 dp of margin.
                    int rowSize = (int) Math.ceil(imgs.size() / 3f);
                    int columnSize = imgs.size() < 3 ? imgs.size() : 3;
                    layoutParams.width = columnSize * (gridImageSize + gridSpacing);
                    layoutParams.height = rowSize * (gridImageSize + gridSpacing);
                    for (int i = 0; i < imgs.size(); i++) {
                        RequestOptions options1 = options.override(gridImageSize, gridImageSize);
                        ImageView imageView = new ImageView(activity);
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(gridImageSize, gridImageSize);
                        marginLayoutParams.rightMargin = gridSpacing;
                        marginLayoutParams.bottomMargin = gridSpacing;
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams(marginLayoutParams);
                        gl_grid.addView(imageView, params);
                        Glide.with(activity).load(pictures.get(i)).apply(options1).into(imageView);
                        // Copied into an effectively final local so each thumbnail opens the
                        // preview at its own position.
                        int index = i;
                        imageView.setOnClickListener(view -> showImageAt(imgs, index, view));
                    }
                }
                break;
            default:
                bindAdvisor(helper, item);
                bindTime(helper, item);
                helper.setText(R.id.tv_item_uv, "使用人数：" + item.getShare_advisor_count());
                bindTopLabel(helper, item);
                break;
        }
        // In mode 2 only article rows get the add-to-shop button and other rows lose it; in every
        // other mode the button starts a share.
        if (displayMode == 2) {
            if (TYPE_ARTICLE == itemTypeDelegate.getItemType(item)) {
                helper.setText(R.id.tv_item_wx, "加入网店");
                TextView tv_item_wx = helper.getView(R.id.tv_item_wx);
                tv_item_wx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_shop_action_, 0, 0, 0);
                helper.setGone(R.id.tv_item_wx, true);
                helper.getView(R.id.tv_item_wx).setOnClickListener(v -> addToShop(item, v));
            } else {
                helper.setGone(R.id.tv_item_wx, false);
            }
        } else {
            helper.getView(R.id.tv_item_wx).setOnClickListener(v -> onShareClick(item, v));
        }
        // Liking goes through the login check first.
        helper.getView(R.id.tv_item_zan).setOnClickListener(v -> onLikeClick(helper, item, v));
    }

    /**
     * Requires a logged-in user, then opens the add page with the whole item and intent_extra
     * false, through the for-result navigator.
     */
    private void addToShop(NewCircle circle, View v) {
        if (!AppUtils.ensureLoggedIn()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", circle);
        bundle.putBoolean("intent_extra", false);
        Navigator.navigateWithBundleForResult(activity, "/app/AddCircleArticleActivity", bundle, 11000);
    }


    private void onShareClick(NewCircle item, View v) {
        // A share is started only for a logged-in user.
        if (!AppUtils.ensureLoggedIn()) return;
        handleShare(item);
    }

    private void onLikeClick(BaseViewHolder helper, NewCircle item, View v) {
        if (!AppUtils.ensureLoggedIn()) return;
        toggleLike(helper, item);
    }

    /**
     * The displayMode passed in is the value captured by the constructor lambda. Only ll_article
     * is handled: mode 2 opens the article page through the for-result navigator, and other modes
     * use the plain one.
     */
    private void onChildClick(int displayMode, BaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        NewCircle item = getItem(position);
        if (view.getId() == R.id.ll_article) {
            if (displayMode == 2) {
                Navigator.openBrowserNewForResult(activity,
                        "资讯详情",
                        item.getJump_web_url(),
                        true,
                        11000);
            } else {
                Navigator.openBrowserNew(activity,
                        "资讯详情",
                        item.getJump_web_url());
            }
        }
    }

    /**
     * Opens the preview at the tapped image's position.
     */
    private void showImageAt(ArrayList<String> imgs, int position, View clickView) {
        new PhotoPreviewDialog(activity).setImages(imgs, position).show();
    }

    private void openProduct(NewCircle item) {
        // The product service is looked up through ARouter; when the lookup returns null, nothing
        // happens.
        IProductService productRoute = (IProductService) ARouter.getInstance().build("/app/ProductService").navigation();
        if (productRoute != null) {
            productRoute.init(activity);
            productRoute.addProduct(item.getId(), item.getProduct_type(), 1636);
        }
    }
}
