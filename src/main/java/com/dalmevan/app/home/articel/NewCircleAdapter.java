/*
 * Binds NewCircle items into recycled list rows and runs the share flow that each row can start.
 * ItemTypeDelegate maps an item's getType to one of four registered layouts, and convert uses the
 * same mapping to choose which helpers fill the row: bindPromoters, bindProduct,
 * bindTagsAndAuthor, or the image grid code. displayMode is fixed at construction and changes the
 * header badge, hides tag chips, and swaps the share button for a join-shop button. Sharing starts
 * in share and branches by type. Type 1 first checks the server through
 * NewCircleShareCheckCallback, and several branches end in showShareConfirm, which uses the
 * adapter's activity, clipboard manager and five-thread executor.
 */
package com.dalmevan.app.home.articel;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.common.IProductService;
import app.common.SpanTextBuilder;
import com.valvivo.itradeent.bean.CircleTag;
import com.valvivo.itradeent.bean.NewCircle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import vb.ProductApi;
import prinotor.com.admini.ittade.R;

import app.dialog.HintDialogs;
import app.dialog2.PhotoPreviewDialog;

import app.glide.GlideOptions;

import app.links.AppUtils;
import links.BitmapFileHelper;
import app.links.Navigator;

import app.net.RetrofitClient;

import app.permission.PermissionCallback;

import dialog.DialogHelper;

import tracking.ClickTracker;

import media.MediaHelper;
import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

/**
 * Rows come from ItemTypeDelegate rather than one layout, so every rebind must reset views that
 * only some item types or modes change, as convert does at its start.
 */
public class NewCircleAdapter extends BaseAdapter<NewCircle> {
    /**
     * The four type constants are the keys the delegate registers layouts under and returns from
     * getItemType; convert compares against the same values, so changing one here changes both
     * sides together.
     */
    public static final int TYPE_ARTICLE = 1632;
    public static final int TYPE_DEFAULT = 1633;
    public static final int TYPE_IMAGES = 98;
    public static final int TYPE_MANAGEMENT = 99;
    private BaseActivity activity;
    /**
     * Stays 0 unless the two-argument constructor passes another value; convert and
     * bindTagsAndAuthor treat 2 and 3 specially and handle any other value as the default look.
     */
    private int displayMode = 0;
    /**
     * Grid cell side and gap in pixels; when the multi-image grid is sized, each cell takes
     * gridImageSize plus gridSpacing along both axes.
     */
    private int gridImageSize;
    private int gridSpacing;
    /**
     * Public so NewCircleShareCheckCallback and NewCircleShareDialogCallback can copy comment text
     * before showing the share confirmation.
     */
    public ClipboardManager clipboardManager;
    /**
     * Runs bitmap-to-file saves off the main thread; Glide hands bitmaps to targets on the main
     * thread, and each save posts back with runOnUiThread before it touches dialogs.
     */
    public ExecutorService executor;
    public ItemTypeDelegate itemTypeDelegate;
    /**
     * Limit for the longer side of a lone image; the size-measuring target's onResourceReady reads
     * it through getMaxImageWidth.
     */
    private int maxImageWidth;

    /**
     * Uses display mode 0, so the badge, the tags and the share button all take their default
     * form.
     */
    public NewCircleAdapter(BaseActivity baseActivity) {
        this(baseActivity, 0);
    }

    /**
     * Shows a hint with the given message, and only confirming goes on. Type 1 opens the product
     * share dialog and type 3 the text share. Type 2 shares its single image, or only shows a tip
     * when it has several; in the flow from share, several images reach here only after
     * SaveImagesTask saved them. Other types do nothing on confirm.
     */
    private void showShareConfirm(NewCircle newCircle, String message) {
        HintDialogs.showHintDialog(this.activity, message, new HintDialogs.DismissListener() {
            @Override
            public void onConfirmDismiss() {
                AppUtils.trackEvent(NewCircleAdapter.this.activity, "today_zone:ensure_share_button:click", newCircle.getId());
                if (1 == newCircle.getType()) {
                    WeChatShare2.showProductShareDialog(NewCircleAdapter.this.activity, newCircle.getShare_info(), newCircle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
                } else if (2 == newCircle.getType()) {
                    if (newCircle.getImg_list().size() == 1) {
                        // The bitmap is loaded first, written to a file on the executor, and then
                        // the image share dialog opens on the UI thread with the saved file path.
                        Glide.with(NewCircleAdapter.this.activity).asBitmap().load(newCircle.getImg_list().get(0)).into(new SimpleTarget<Bitmap>() {
                            private void shareImage(String path) {
                                WeChatShare2.showImageShareDialog(NewCircleAdapter.this.activity, path);
                            }

                            private void saveAndShare(Bitmap bitmap) {
                                String saveBitmap = BitmapFileHelper.saveToFile(bitmap);
                                NewCircleAdapter.this.activity.runOnUiThread(() -> shareImage(saveBitmap));
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                NewCircleAdapter.this.executor.execute(() -> saveAndShare(bitmap));
                            }
                        });
                    } else {
                        MediaHelper.showMultiImageTip(NewCircleAdapter.this.activity);
                    }
                } else if (3 == newCircle.getType()) {
                    WeChatShare2.showTextShareDialog(NewCircleAdapter.this.activity, newCircle.getComments());
                }
            }

            @Override
            public void onCancelDismiss() {
            }
        });
    }

    /**
     * Static accessors for the private width, the activity and the confirm dialog, used by the
     * inner targets and by the callback classes in this package.
     */
    public static int getMaxImageWidth(NewCircleAdapter newCircleAdapter) {
        return newCircleAdapter.maxImageWidth;
    }

    public static BaseActivity getActivity(NewCircleAdapter newCircleAdapter) {
        return newCircleAdapter.activity;
    }

    public static void showShareDialog(NewCircleAdapter newCircleAdapter, NewCircle newCircle, String message) {
        newCircleAdapter.showShareConfirm(newCircle, message);
    }

    /**
     * Shows a loading indicator and asks the server whether this circle may be shared;
     * NewCircleShareCheckCallback hides the indicator in onAfter and picks the next dialog from
     * the Boolean reply.
     */
    private void requestShareStatus(String circleId, NewCircle newCircle) {
        this.activity.showLoding("");
        RetrofitClient.enqueue(RetrofitClient.create(ProductApi.class).getShareStatus(circleId), new NewCircleShareCheckCallback(this, newCircle));
    }

    /**
     * Looks up the product service by router path. Only when one is found is it initialised with
     * the activity and then given the item's id and product type.
     */
    private void addProduct(NewCircle newCircle) {
        IProductService iProductService = (IProductService) ARouter.getInstance().build("/app/ProductService").navigation();
        if (iProductService != null) {
            iProductService.init(this.activity);
            iProductService.addProduct(newCircle.getId(), newCircle.getProduct_type(), 1636);
        }
    }

    /**
     * Both preview helpers open the full-size list from getImg_list; this one always starts at
     * index 0, the next at the tapped cell's index.
     */
    private void previewFirstImage(ArrayList images, View view) {
        new PhotoPreviewDialog(this.activity).setImages(images, 0).show();
    }

    private void previewImage(ArrayList images, int position, View view) {
        new PhotoPreviewDialog(this.activity).setImages(images, position).show();
    }

    /**
     * Only logged-in users continue. The whole item goes as the serializable intent_data extra
     * with intent_extra false, and the target screen opens for a result under request code 11000.
     */
    private void onJoinShopClick(NewCircle newCircle, View view) {
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", newCircle);
        bundle.putBoolean("intent_extra", false);
        Navigator.navigateWithBundleForResult(this.activity, "/app/AddCircleArticleActivity", bundle, 11000);
    }

    /**
     * Sharing is gated on login in the same way as joining the shop.
     */
    private void onShareClick(NewCircle newCircle, View view) {
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }
        share(newCircle);
    }

    /**
     * Fills the product card by product_type; an unknown type gets only the name and the default
     * 18sp value size. tv_item_wx is made visible first, so a recycled row from type 6, which
     * hides it, does not stay hidden.
     */
    private void bindProduct(@NonNull BaseViewHolder baseViewHolder, NewCircle newCircle) {
        TextView priceView = (TextView) baseViewHolder.getView(R.id.tv_prd_name);
        priceView.setTextSize(18.0f);
        if (!TextUtils.isEmpty(newCircle.getProduct_name())) {
            baseViewHolder.setText(R.id.tv_name, newCircle.getProduct_name());
        } else {
            baseViewHolder.setText(R.id.tv_name, "");
        }
        baseViewHolder.setGone(R.id.tv_item_wx, true);
        switch (newCircle.getProduct_type()) {
            case "1":
                baseViewHolder.setText(R.id.tv_type, "\u9884\u8ba1\u5e74\u5316\u6536\u76ca");
                // valueOrDash puts "--" after the label when the field is null or empty.
                baseViewHolder.setText(R.id.tv_desc_name, "\u6295\u8d44\u671f\u9650\uff1a" + valueOrDash(newCircle.getInvest_term()));
                baseViewHolder.setText(R.id.tv_prd_name, newCircle.getReturn_rate());
                break;
            // Type 2 renders the amount in two sizes through SpanTextBuilder: 18dp in the accent
            // colour, followed by a 12dp suffix, applied to the same value view the other types
            // use.
            case "2":
                TextView amountView = (TextView) baseViewHolder.getView(R.id.tv_prd_name);
                if (!TextUtils.isEmpty(newCircle.getAmount())) {
                    SpanTextBuilder.create()
                            .appendStyled(newCircle.getAmount(), ScreenUtils2.dpToPx(18.0f), this.activity.getResources().getColor(R.color.color_eb5942))
                            .appendSized(ScreenUtils2.dpToPx(12.0f), "\u4e07\u8d77").applyTo(amountView);
                } else {
                    baseViewHolder.setText(R.id.tv_prd_name, "    --");
                }
                baseViewHolder.setText(R.id.tv_type, "\u603b\u4ef7");
                baseViewHolder.setText(R.id.tv_desc_name, valueOrDash(newCircle.getProperty_type() + " " + newCircle.getMain_apartment() + " " + newCircle.getApartment_area()));
                break;
            // Types 3 and 5 share one branch and shrink the value text to 14sp; the 18sp set at
            // the top of the method undoes this when the holder is reused for another type.
            case "3":
            case "5":
                priceView.setTextSize(14.0f);
                baseViewHolder.setText(R.id.tv_prd_name, valueOrDash(newCircle.getMid_class()));
                baseViewHolder.setText(R.id.tv_type, "\u9669\u79cd");
                baseViewHolder.setText(R.id.tv_desc_name, "\u7f34\u8d39\u5e74\u671f:" + valueOrDash(newCircle.getPayment_years()));
                break;
            case "4":
                baseViewHolder.setText(R.id.tv_prd_name, valueOrDash(newCircle.getMinimum_invest_amount()));
                baseViewHolder.setText(R.id.tv_type, "\u8d77\u6295\u91d1\u989d");
                baseViewHolder.setText(R.id.tv_desc_name, "\u79fb\u6c11\u7c7b\u578b\uff1a" + valueOrDash(newCircle.getImmigration_type()));
                break;
            case "6":
                if (!TextUtils.isEmpty(newCircle.getLatest_net())) {
                    baseViewHolder.setText(R.id.tv_prd_name, newCircle.getLatest_net());
                } else {
                    baseViewHolder.setText(R.id.tv_prd_name, "    --");
                }
                baseViewHolder.setText(R.id.tv_type, "\u6700\u65b0\u51c0\u503c");
                baseViewHolder.setText(R.id.tv_desc_name, "\u8fd1\u4e09\u4e2a\u6708\u6da8\u5e45\uff1a" + valueOrDash(newCircle.getLast_three_months_increase()));
                // setVisible false makes the button invisible but keeps its space, unlike the GONE
                // state that setGone(false) would give.
                baseViewHolder.setVisible(R.id.tv_item_wx, false);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one chip for each tag with a non-empty interest_tag, except in mode 2, where no chips
     * are built. A click on a chip opens the tag article list for a result. The avatar and the
     * name both open the author page, but only when author_id is non-empty.
     */
    private void bindTagsAndAuthor(LinearLayout linearLayout, BaseViewHolder baseViewHolder, final NewCircle newCircle) {
        if (this.displayMode != 2) {
            ArrayList<CircleTag> tag_list = newCircle.getTag_list();
            if (tag_list != null && tag_list.size() > 0) {
                // The container was hidden in convert and is shown only when at least one tag
                // exists.
                linearLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < tag_list.size(); i++) {
                    if (!TextUtils.isEmpty(tag_list.get(i).getInterest_tag())) {
                        final TextView textView = new TextView(this.activity);
                        textView.setPadding(ScreenUtils2.dpToPx(5.0f), 0, ScreenUtils2.dpToPx(6.0f), 0);
                        // The width follows the text, and the height is fixed at 20dp.
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(20.0f)));
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_circle_tag, 0, 0, 0);
                        textView.setCompoundDrawablePadding(ScreenUtils2.dpToPx(4.0f));
                        textView.setBackgroundResource(R.drawable.shape_circle_f5f7fa_radio10);
                        textView.setTextColor(this.activity.getResources().getColor(R.color.color_33));
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setTextSize(10.0f);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setText(tag_list.get(i).getInterest_tag());
                        // Stored on the view so the click handler gets this chip's own tag rather
                        // than depending on the loop index.
                        textView.setTag(tag_list.get(i));
                        linearLayout.addView(textView);
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin = ScreenUtils2.dpToPx(4.0f);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.trackClick(view);
                                CircleTag circleTag = (CircleTag) textView.getTag();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("intent_data", circleTag);
                                Navigator.navigateWithBundleForResult(NewCircleAdapter.this.activity, "/app/NewArticleListActivity", bundle, 11000);
                            }
                        });
                    }
                }
            }
        }
        baseViewHolder.getView(R.id.iv_money_heade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (!TextUtils.isEmpty(newCircle.getAuthor_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", newCircle.getAuthor_id());
                    Navigator.navigateWithBundle(NewCircleAdapter.this.activity, "/app/NewAuthorDetailsActivity", bundle);
                }
            }
        });
        baseViewHolder.getView(R.id.tv_advisor_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (!TextUtils.isEmpty(newCircle.getAuthor_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", newCircle.getAuthor_id());
                    Navigator.navigateWithBundle(NewCircleAdapter.this.activity, "/app/NewAuthorDetailsActivity", bundle);
                }
            }
        });
    }

    /**
     * Branches on item type. Type 1 checks share status with the server, 2 saves images after
     * storage permission is granted, 3 copies the comment text and confirms, and 4 records a
     * statistic and adds the product. Type 3 with empty comments and any other type do nothing.
     */
    private void share(final NewCircle newCircle) {
        DialogHelper.init(this.activity);
        int type = newCircle.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        this.activity.onStatistics("today_zone_prd_item:wechat_share_button:click", newCircle.getProduct_id(), newCircle.getProduct_type());
                        addProduct(newCircle);
                    }
                } else if (!TextUtils.isEmpty(newCircle.getComments())) {
                    this.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, newCircle.getComments()));
                    showShareConfirm(newCircle, "\u6587\u5b57\u5df2\u81ea\u52a8\u590d\u5236");
                }
            } else {
                final ArrayList<String> img_list = newCircle.getImg_list();
                // With no images there is nothing to save or share, so permission is never
                // requested.
                if (img_list == null || img_list.size() == 0) {
                    return;
                }
                // Saving images needs write access to external storage; if it is denied, a toast
                // is shown and nothing is saved.
                this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback() {
                    @Override
                    public void denied(List<String> list) {
                        AppUtils.showToast("\u62d2\u7edd\u4e86\u5b58\u50a8\u6743\u9650\uff0c\u65e0\u6cd5\u5b58\u50a8");
                    }

                    @Override
                    public void granted() {
                        // One image with comments copies the text first and leaves the image to
                        // the confirm dialog; without comments the image is saved and shared at
                        // once. Several images go through SaveImagesTask behind a loading
                        // indicator.
                        if (img_list.size() == 1) {
                            if (!TextUtils.isEmpty(newCircle.getComments())) {
                                NewCircleAdapter.this.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, newCircle.getComments()));
                                NewCircleAdapter.showShareDialog(NewCircleAdapter.this, newCircle, "\u6587\u5b57\u5df2\u81ea\u52a8\u590d\u5236");
                            } else {
                                Glide.with(NewCircleAdapter.this.activity).asBitmap().load(img_list.get(0)).into(new SimpleTarget<Bitmap>() {
                                    private void shareImage(String path) {
                                        WeChatShare2.showImageShareDialog(NewCircleAdapter.this.activity, path);
                                    }

                                    private void saveAndShare(Bitmap bitmap) {
                                        String saveBitmap = BitmapFileHelper.saveToFile(bitmap);
                                        NewCircleAdapter.this.activity.runOnUiThread(() -> shareImage(saveBitmap));
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        NewCircleAdapter.this.executor.execute(() -> saveAndShare(bitmap));
                                    }
                                });
                            }
                        } else {
                            NewCircleAdapter.this.activity.showLoding("");
                            // run is called directly on this thread; it only starts the Glide
                            // loads, and the saves happen later on the executor.
                            new SaveImagesTask(newCircle).run();
                        }
                    }
                });
            }
        } else {
            this.activity.onStatistics("today_zone:share_button:click", newCircle.getId());
            requestShareStatus(newCircle.getId(), newCircle);
        }
    }

    /**
     * Loads promoter avatars into four slots and hides unused slots with INVISIBLE so the row
     * keeps its width. Example: two URLs fill slots 1 and 2 and hide 3 and 4; three or more URLs
     * load slots 1 to 3 and make slot 4 visible.
     */
    private void bindPromoters(@NonNull BaseViewHolder baseViewHolder, NewCircle newCircle) {
        ArrayList<String> share_advisor_head_img_list = newCircle.getShare_advisor_head_img_list();
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_generalize);
        ArrayList<ImageView> avatarViews = new ArrayList<>();
        avatarViews.add((ImageView) baseViewHolder.getView(R.id.iv_clue_head1));
        avatarViews.add((ImageView) baseViewHolder.getView(R.id.iv_clue_head2));
        avatarViews.add((ImageView) baseViewHolder.getView(R.id.iv_clue_head3));
        avatarViews.add((ImageView) baseViewHolder.getView(R.id.iv_clue_head4));
        RequestOptions options = GlideOptions.roundedOptions(ScreenUtils2.dpToPx(10.0f));
        if (share_advisor_head_img_list != null && share_advisor_head_img_list.size() > 0) {
            for (int i = 0; i < avatarViews.size(); i++) {
                if (i >= share_advisor_head_img_list.size()) {
                    avatarViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(this.activity).load(share_advisor_head_img_list.get(i)).apply(options).into(avatarViews.get(i));
                    avatarViews.get(i).setVisibility(View.VISIBLE);
                    // after the third avatar only the fourth view is shown
                    if (i == 2) {
                        avatarViews.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < avatarViews.size(); i++) {
                avatarViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // Two spans: the promoter count with its label in color_66, then the customer count in
        // color_33.
        SpanTextBuilder parser = SpanTextBuilder.create();
        parser.appendColor(newCircle.getShare_advisor_count() + "\u4eba\u5df2\u63a8\u5e7f\u83b7\u5ba2", this.activity.getResources().getColor(R.color.color_66));
        parser.appendColor(newCircle.getGet_customer_count() + "\u4eba", this.activity.getResources().getColor(R.color.color_33));
        parser.applyTo(textView);
        // The promoter summary is shown only for type 1 and type 4.
        textView.setVisibility(newCircle.getType() != 1 && newCircle.getType() != 4 ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets recycled state first, then sets the header by displayMode, the author or management
     * block, the type-specific body and, last, the action button. Mode 3 hides the top info and
     * changes the row padding, and mode 2 hides the badge. Otherwise a pinned item shows the
     * pinned badge, which takes precedence over the hot one.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final NewCircle newCircle) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_top);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.ll_top_info);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_circle_tag);
        // Without this, chips from the item previously bound to this recycled holder would remain.
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.GONE);
        if (this.displayMode == 3) {
            relativeLayout.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_item).setPadding(ScreenUtils2.dpToPx(16.0f), ScreenUtils2.dpToPx(9.0f), ScreenUtils2.dpToPx(16.0f), 0);
        } else if (this.displayMode == 2) {
            baseViewHolder.setVisible(R.id.tv_top, false);
        } else {
            if (newCircle.isIs_top()) {
                textView.setText("\u7f6e\u9876");
                textView.setTextColor(this.activity.getResources().getColor(R.color.mainBlue));
                textView.setBackgroundResource(R.drawable.module_shape_circle_radio2);
                baseViewHolder.setVisible(R.id.tv_top, true);
            } else if (newCircle.isIs_hot()) {
                textView.setText("\u70ed\u95e8");
                textView.setTextColor(this.activity.getResources().getColor(R.color.color_fd3744));
                textView.setBackgroundResource(R.drawable.module_shape_circle_radio2_fef1f2);
                baseViewHolder.setVisible(R.id.tv_top, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_top, false);
            }
        }
        // Recomputed with the same delegate that chose the layout; promoters are bound only for
        // article and management rows.
        int itemType = this.itemTypeDelegate.getItemType(newCircle);
        if (itemType == TYPE_ARTICLE || itemType == TYPE_MANAGEMENT) {
            bindPromoters(baseViewHolder, newCircle);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_money_heade);
        // Management rows show the management logo and name in the advisor slots. Other rows show
        // the advisor and the comment text, and in mode 3 they leave the advisor name and avatar
        // untouched.
        if (itemType != TYPE_MANAGEMENT) {
            if (this.displayMode != 3) {
                if (!TextUtils.isEmpty(newCircle.getAdvisor_name())) {
                    baseViewHolder.setText(R.id.tv_advisor_name, newCircle.getAdvisor_name());
                } else {
                    baseViewHolder.setText(R.id.tv_advisor_name, "");
                }
                Glide.with(this.activity).load(newCircle.getAdvisor_head_img()).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(10.0f))).into(imageView);
            }
            if (!TextUtils.isEmpty(newCircle.getComments())) {
                baseViewHolder.setText(R.id.tv_content, newCircle.getComments());
            } else {
                baseViewHolder.setText(R.id.tv_content, "");
            }
            // Shown only when there is comment text; in this holder API, setGone true means
            // visible.
            baseViewHolder.setGone(R.id.tv_content, true ^ TextUtils.isEmpty(newCircle.getComments()));
        } else {
            Glide.with(this.activity).load(newCircle.getManagement_logo()).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(10.0f))).into(imageView);
            if (!TextUtils.isEmpty(newCircle.getManagement_name())) {
                baseViewHolder.setText(R.id.tv_advisor_name, newCircle.getManagement_name());
            } else {
                baseViewHolder.setText(R.id.tv_advisor_name, "");
            }
        }
        // Grid images skip the memory cache and keep only the source data on disk; the placeholder
        // shows until each load finishes.
        final RequestOptions gridOptions = GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.itade_bg_zw_hotspot);
        // Body by type: image and default rows bind tags and a usage-count line, article rows bind
        // tags plus the cover image and title, and management rows bind the product card.
        if (itemType != TYPE_IMAGES) {
            if (itemType != TYPE_MANAGEMENT) {
                if (itemType != TYPE_ARTICLE) {
                    bindTagsAndAuthor(linearLayout, baseViewHolder, newCircle);
                    baseViewHolder.setText(R.id.tv_clues_count, newCircle.getShare_advisor_count() + "\u4eba\u4f7f\u7528\u4e86\u8be5\u7d20\u6750\u63a8\u5e7f\u83b7\u5ba2");
                } else {
                    bindTagsAndAuthor(linearLayout, baseViewHolder, newCircle);
                    ImageView articleImageView = (ImageView) baseViewHolder.getView(R.id.iv_article);
                    Glide.with(this.activity).load(newCircle.getHead_img()).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4.0f))).into(articleImageView);
                    if (!TextUtils.isEmpty(newCircle.getTitle())) {
                        baseViewHolder.setText(R.id.tv_article_content, newCircle.getTitle());
                    } else {
                        baseViewHolder.setText(R.id.tv_article_content, "");
                    }
                }
            } else {
                bindProduct(baseViewHolder, newCircle);
            }
        } else {
            bindTagsAndAuthor(linearLayout, baseViewHolder, newCircle);
            baseViewHolder.setText(R.id.tv_clues_count, newCircle.getShare_advisor_count() + "\u4eba\u4f7f\u7528\u4e86\u8be5\u7d20\u6750\u63a8\u5e7f\u83b7\u5ba2");
            final GridLayout gridLayout = (GridLayout) baseViewHolder.getView(R.id.gl_grid);
            // A size-measuring load from an earlier bind may still be pending; clearing it stops
            // its callback from adding a view to this grid after the grid has been rebound to
            // another item.
            Object pendingTarget = gridLayout.getTag(R.id.gl_grid);
            if (pendingTarget instanceof SimpleTarget) {
                Glide.with(this.activity).clear((SimpleTarget) pendingTarget);
                gridLayout.setTag(R.id.gl_grid, null);
            }
            gridLayout.removeAllViews();
            final ArrayList<String> small_pic_urls = newCircle.getSmall_pic_urls();
            // Thumbnails come from small_pic_urls and previews use img_list; the grid is built
            // only when both lists are non-empty.
            if (small_pic_urls != null && small_pic_urls.size() != 0) {
                final ArrayList<String> img_list = newCircle.getImg_list();
                if (img_list != null && img_list.size() != 0) {
                    // A single image is sized to its own aspect ratio instead of a fixed cell, so
                    // the grid wraps its content.
                    if (small_pic_urls.size() == 1) {
                        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // The scaled size is cached on the item after the first measurement, so
                        // later binds add the view at the stored size without measuring again.
                        NewCircle.ImageInfo imageInfo = newCircle.getmImageInfo();
                        if (imageInfo == null) {
                            SimpleTarget<Bitmap> sizeTarget = Glide.with(this.activity).asBitmap().load(small_pic_urls.get(0)).apply(gridOptions).into(new SimpleTarget<Bitmap>() {
                                private void showPreview(ArrayList list, View view) {
                                    new PhotoPreviewDialog(NewCircleAdapter.this.activity).setImages(list, 0).show();
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // Example with the 163dp limit L: a 1000x500 bitmap gives L
                                    // wide by L/2 high, and a 500x1000 bitmap gives L/2 wide by L
                                    // high.
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    int targetWidth = NewCircleAdapter.getMaxImageWidth(NewCircleAdapter.this);
                                    int targetHeight;
                                    // fit the longer side into the maximum size, keeping the aspect ratio
                                    if (width >= height) {
                                        targetHeight = (int) (height * (targetWidth * 1.0f / width));
                                    } else {
                                        targetHeight = targetWidth;
                                        targetWidth = (int) (width * (targetWidth * 1.0f / height));
                                    }
                                    RequestOptions override = gridOptions.override(targetWidth, targetHeight);
                                    newCircle.setmImageInfo(new NewCircle.ImageInfo(targetWidth, targetHeight));
                                    ImageView singleView = new ImageView(NewCircleAdapter.this.activity);
                                    ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(targetWidth, targetHeight);
                                    // The measured view is added only when the bitmap arrives,
                                    // because its size is not known until then.
                                    gridLayout.addView(singleView, marginParams);
                                    Glide.with(NewCircleAdapter.this.activity).load(small_pic_urls.get(0)).apply(override).into(singleView);
                                    singleView.setOnClickListener(view -> showPreview(img_list, view));
                                }
                            });
                            // Kept on the grid under its own id so the next bind can clear it.
                            gridLayout.setTag(R.id.gl_grid, sizeTarget);
                        } else {
                            ViewGroup.LayoutParams layoutParmaas = imageInfo.getLayoutParmaas();
                            RequestOptions override = gridOptions.override(layoutParmaas.width, layoutParmaas.height);
                            ImageView singleView = new ImageView(this.activity);
                            gridLayout.addView(singleView, layoutParmaas);
                            Glide.with(this.activity).load(small_pic_urls.get(0)).apply(override).into(singleView);
                            singleView.setOnClickListener(view -> previewFirstImage(img_list, view));
                        }
                    } else {
                        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
                        // At most three columns. Example: 5 images give 2 rows and 3 columns, and
                        // 2 images give 2/3 = 0, so 2 columns and 1 row; each grid side is then
                        // (cell + gap) times that count.
                        int rows = (int) Math.ceil(img_list.size() / 3.0f);
                        int columns = img_list.size() / 3 < 1 ? img_list.size() : 3;
                        layoutParams.width = (this.gridImageSize + this.gridSpacing) * columns;
                        layoutParams.height = (this.gridImageSize + this.gridSpacing) * rows;
                        // Each cell is gridImageSize square, uses the gap as its right and bottom
                        // margin, and opens the preview at its own index.
                        for (int i = 0; i < img_list.size(); i++) {
                            RequestOptions override = gridOptions.override(this.gridImageSize, this.gridImageSize);
                            ImageView cellView = new ImageView(this.activity);
                            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(this.gridImageSize, this.gridImageSize);
                            marginParams.bottomMargin = marginParams.rightMargin = this.gridSpacing;
                            gridLayout.addView(cellView, new GridLayout.LayoutParams(marginParams));
                            Glide.with(this.activity).load(small_pic_urls.get(i)).apply(override).into(cellView);
                            // Copied to a final local because the lambda cannot capture the
                            // changing loop variable.
                            final int position = i;
                            cellView.setOnClickListener(view -> previewImage(img_list, position, view));
                        }
                    }
                }
            }
        }
        // In mode 2, article rows turn tv_item_wx into a join-shop button and other types hide it;
        // in other modes it shares. Every rebind replaces the click listener, so a recycled holder
        // never keeps the previous item's action.
        if (this.displayMode == 2) {
            if (itemType == TYPE_ARTICLE) {
                baseViewHolder.setText(R.id.tv_item_wx, "\u52a0\u5165\u7f51\u5e97");
                ((TextView) baseViewHolder.getView(R.id.tv_item_wx)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_shop_action_, 0, 0, 0);
                baseViewHolder.setGone(R.id.tv_item_wx, true);
                baseViewHolder.getView(R.id.tv_item_wx).setOnClickListener(view -> onJoinShopClick(newCircle, view));
            } else {
                baseViewHolder.setGone(R.id.tv_item_wx, false);
            }
        } else {
            baseViewHolder.getView(R.id.tv_item_wx).setOnClickListener(view -> onShareClick(newCircle, view));
        }
        // ll_article clicks are reported through the base adapter's item child click callback
        // rather than handled here.
        baseViewHolder.addOnClickListener(R.id.ll_article);
    }

    /**
     * Returns the value, or "--" for null or empty input.
     */
    public String valueOrDash(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "--";
    }

    /**
     * Pixel sizes are computed once from dp: 6dp spacing, 80dp grid cells and 163dp for the
     * single-image maximum.
     */
    public NewCircleAdapter(BaseActivity baseActivity, int displayMode) {
        // Layout id 0 is passed because the multi-type delegate registered below supplies each
        // row's layout.
        super(baseActivity, 0, new ArrayList());
        this.activity = baseActivity;
        // Five threads for bitmap file saves; each adapter creates its own pool.
        this.executor = Executors.newFixedThreadPool(5);
        this.clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
        this.displayMode = displayMode;
        this.gridSpacing = ScreenUtils2.dpToPx(6.0f);
        this.gridImageSize = ScreenUtils2.dpToPx(80.0f);
        this.maxImageWidth = ScreenUtils2.dpToPx(163.0f);
        this.itemTypeDelegate = new ItemTypeDelegate();
        // Every layout is registered before the delegate is handed to the base adapter.
        this.itemTypeDelegate.registerItemType(TYPE_ARTICLE, R.layout.module_reclcy_circle_item1).registerItemType(TYPE_DEFAULT, R.layout.module_reclcy_circle_item2).registerItemType(TYPE_IMAGES, R.layout.module_reclcy_circle_item3).registerItemType(TYPE_MANAGEMENT, R.layout.module_reclcy_circle_item4);
        setMultiTypeDelegate(this.itemTypeDelegate);
    }

    /** Downloads and saves every image of a circle, then shows the share dialog. */
    public class SaveImagesTask implements Runnable {
        /**
         * Incremented from several threads. Only the save or failed load that reaches the image count
         * triggers onAllSaved, so it runs once. A load that never completes is never counted, and
         * then the dialog does not appear.
         */
        private final AtomicInteger savedCount = new AtomicInteger();
        public NewCircle circle;

        public SaveImagesTask(NewCircle newCircle) {
            circle = newCircle;
        }

        /**
         * Runs once on the UI thread. It hides the loading indicator shown by share, copies the
         * comments when present, shows the confirm dialog with the matching message, and then a
         * completion toast.
         */
        private void onAllSaved() {
            NewCircleAdapter.this.activity.hide();
            if (!TextUtils.isEmpty(circle.getComments())) {
                NewCircleAdapter.this.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, circle.getComments()));
                NewCircleAdapter.showShareDialog(NewCircleAdapter.this, circle,
                        "\u6587\u5b57\u5df2\u81ea\u52a8\u590d\u5236\n\u56fe\u7247\u5df2\u4e0b\u8f7d\u81f3\u624b\u673a");
            } else {
                NewCircleAdapter.showShareDialog(NewCircleAdapter.this, circle, "\u56fe\u7247\u5df2\u4e0b\u8f7d\u81f3\u624b\u673a");
            }
            NewCircleAdapter.this.activity.showToast("\u4e0b\u8f7d\u5b8c\u6210");
        }

        /**
         * Called on an executor thread. The file is written before the count goes up, so reaching
         * the image count means every counted save has finished writing.
         */
        private void onImageSaved(Bitmap bitmap) {
            BitmapFileHelper.saveToFile(bitmap);
            if (savedCount.incrementAndGet() == circle.getImg_list().size()) {
                NewCircleAdapter.this.activity.runOnUiThread(() -> onAllSaved());
            }
        }

        @Override
        public void run() {
            // Starts one Glide load per image in getImg_list; each success is saved on the
            // executor and each failure is counted at once. Example: three images with one failure
            // count 1, 2 and 3 in any order and call onAllSaved once.
            for (int i = 0; i < circle.getImg_list().size(); i++) {
                Glide.with(NewCircleAdapter.this.activity).asBitmap().load(circle.getImg_list().get(i))
                        .into(new SimpleTarget<Bitmap>() {
                    private void save(Bitmap bitmap) {
                        SaveImagesTask.this.onImageSaved(bitmap);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        NewCircleAdapter.this.executor.execute(() -> save(bitmap));
                    }

                    // A failed image is counted without saving, so the remaining images can still
                    // bring up the dialog.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (savedCount.incrementAndGet() == circle.getImg_list().size()) {
                            NewCircleAdapter.this.activity.runOnUiThread(() -> onAllSaved());
                        }
                    }
                });
            }
        }
    }

    /**
     * Types 1, 4 and 2 each get their own layout; 3 and any other value use the default layout.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<NewCircle> {
        @Override
        public int getItemType(NewCircle newCircle) {
            if (newCircle.getType() == 1) {
                return NewCircleAdapter.TYPE_ARTICLE;
            }
            if (newCircle.getType() == 4) {
                return NewCircleAdapter.TYPE_MANAGEMENT;
            }
            return newCircle.getType() == 2 ? NewCircleAdapter.TYPE_IMAGES : NewCircleAdapter.TYPE_DEFAULT;
        }
    }
}
