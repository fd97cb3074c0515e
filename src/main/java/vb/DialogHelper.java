/*
 * Builds three kinds of popup dialogs: an activity promotion image, a one-time tip shown before
 * adding content to the circle, and a new circle article card. Two static AlertDialog fields hold
 * shared state: activityDialog is reused while it still shows, and dialog, once set by
 * showNewCircleDialog, blocks any later call. Images load through Glide, taps are logged with
 * ClickTracker before they act, and links open through Navigator. fillCircleViews is a private
 * helper that showNewCircleDialog calls after the main article views are set.
 */
package vb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import app.common.SpanTextBuilder;
import com.valvivo.itradeent.bean.ActivityPop;
import com.valvivo.itradeent.bean.NewCircle;
import com.valvivo.itradeent.bean.ShareParam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.HintDialogs;

import app.util.ScreenUtils2;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;
import app.links.Navigator;

import tracking.ClickTracker;

import app.glide.GlideOptions;

import prinotor.com.admini.ittade.R;

public class DialogHelper {

    /**
     * Returns the dialog kept by showNewCircleDialog, or null before its first call; the article
     * row's click listener reads it through here.
     */
    public static AlertDialog getDialog() {
        return dialog;
    }

    private static AlertDialog dialog;

    /**
     * Created and shown whenever showActivityPop finds no popup showing. Calls made while it shows
     * reset content and listeners on this same instance.
     */
    public static AlertDialog activityDialog;

    /**
     * Shows the promotion image from pop and, on tap, fetches share parameters for pop's jump id
     * and opens the returned detail page with them. The dialog can't be cancelled by back or by an
     * outside touch, so it closes only through the close icon or once the share request ends.
     */
    public static void showActivityPop(BaseActivity activity, ActivityPop pop) {
        // A new dialog is created only when none exists or the last one was dismissed; otherwise
        // the showing one is filled again below, which replaces its content view and listeners.
        if (activityDialog == null || !activityDialog.isShowing()) {
            activityDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            activityDialog.show();
        }
        activityDialog.setCanceledOnTouchOutside(false);
        activityDialog.setCancelable(false);
        activityDialog.setContentView(R.layout.module_activity_dialog_act);
        ImageView bg = (ImageView) activityDialog.findViewById(R.id.iv_activity);
        ImageView ivClose = (ImageView) activityDialog.findViewById(R.id.iv_close);
        ViewGroup.LayoutParams params = bg.getLayoutParams();
        // Image width is the shorter screen side less 144 dp, so it fits in either orientation;
        // the height is left for the loaded bitmap to set.
        params.width = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(144.0F);
        Glide.with(activity).asBitmap().load(pop.getIcon_url()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Height keeps the bitmap's aspect ratio: for a width of 936 px and a 600 x 800
                // bitmap, base is 1.56 and the height becomes 1248 px.
                float base = 1.0f * params.width / resource.getWidth();
                params.height = (int) (resource.getHeight() * base);
                bg.setImageBitmap(resource);
                // The close icon is made visible here, once the image has arrived.
                ivClose.setVisibility(View.VISIBLE);
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // With no jump id the tap is only tracked and the dialog stays open.
                if (!TextUtils.isEmpty(pop.getJump_id())) {
                    activity.enqueueCall(RetrofitClient.getService(ApiService.class)
                            .getShareActivityParam(pop.getJump_id()), new ToastCallback<ShareParam>() {
                        @Override
                        public void onResponse(ShareParam result) {
                            super.onResponse(result);
                            activity.onStatistics("discount_product_list:init:visit", null);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("shareUrl", result.getShare_url());
                            params.put("shareTitle", result.getShare_title());
                            params.put("shareDesc", result.getShare_desc());
                            params.put("share_icon", result.getShare_icon());
                            Navigator.openBrowser(1632, result.getDetail_url(), params);
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            // The popup is closed in onAfter rather than in onResponse, and only
                            // if it still shows.
                            if (activityDialog.isShowing()) activityDialog.dismiss();
                        }
                    });
                }

            }
        });

        activityDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (activityDialog.isShowing()) activityDialog.dismiss();
            }
        });
    }


    /**
     * Shows a tip with a "don't show again" tick before content is added to the circle. Once the
     * tick has been left selected, the tip is skipped and onCancelDismiss is called at once, as if
     * cancel had been pressed.
     */
    public static void showHintCircleAddPro(Activity activity, HintDialogs.DismissListener listener) {
        SharedPreferences cachPrefs = AppUtils.getCollectPrefs();
        if (cachPrefs.getBoolean("hint_circle_add_pro", false)) {
            listener.onCancelDismiss();
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity, prinotor.com.admini.ittade.R.style.dialog).create();
        dialog.show();
        dialog.setContentView(prinotor.com.admini.ittade.R.layout.dialog_hint_cricle_add_pro);
        TextView tvCheck = dialog.findViewById(prinotor.com.admini.ittade.R.id.tv_check);

        // Each tap flips the tick and saves its new state right away, so unticking it again clears
        // the skip flag before the dialog closes.
        tvCheck.setOnClickListener(v -> {
            tvCheck.setSelected(!tvCheck.isSelected());
            cachPrefs.edit().putBoolean("hint_circle_add_pro", tvCheck.isSelected()).apply();
        });
        // btn1 reports a cancel and btn2 a confirm, each after the dialog closes.
        dialog.findViewById(prinotor.com.admini.ittade.R.id.btn1).setOnClickListener((v) -> {
            dialog.dismiss();
            listener.onCancelDismiss();
        });
        dialog.findViewById(prinotor.com.admini.ittade.R.id.btn2).setOnClickListener((v) -> {
            dialog.dismiss();
            listener.onConfirmDismiss();
        });

        // The close icon dismisses without calling the listener, so neither callback fires on this
        // path.
        dialog.findViewById(prinotor.com.admini.ittade.R.id.iv_dialog_close).setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows a card for newCircle with the advisor, the comment, the article and up to four sharer
     * heads, plus buttons to add the article, see more articles or open its web page. Only the
     * first call shows anything, because the static dialog is never reset.
     */
    public static void showNewCircleDialog(BaseActivity activity, NewCircle newCircle) {
        // the dialog is created only once and never cleared
        if (dialog != null) return;
        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_dialog_hint_has_close);
        FrameLayout flContent = dialog.findViewById(R.id.fl_content);
        flContent.removeAllViews();
        // The hint layout's content frame is fixed at 307 dp wide, and the article layout is
        // inflated into it.
        flContent.getLayoutParams().width = ScreenUtils2.dpToPx(307.0F);
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_hint_shop_article, null);
        flContent.addView(root);
        // advisor head
        ImageView ivHead = root.findViewById(R.id.iv_head);
        Glide.with(activity)
                .load(newCircle.getAdvisor_head_img())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F)))
                .into(ivHead);
        TextView tvAdvisorName = (TextView) root.findViewById(R.id.tv_advisor_name);
        tvAdvisorName.setText(newCircle.getAdvisor_name());
        TextView tvComment = (TextView) root.findViewById(R.id.tv_content);
        tvComment.setText(newCircle.getComments());
        ImageView ivArticle = (ImageView) root.findViewById(R.id.iv_article);
        Glide.with(activity).load(newCircle.getHead_img())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F)))
                .into(ivArticle);

        TextView tvArticle = (TextView) root.findViewById(R.id.tv_article_content);
        tvArticle.setText(newCircle.getTitle());

        fillCircleViews(activity, root, newCircle);
        root.findViewById(R.id.btn_add_shop).setOnClickListener((v) -> {
            // Returns without closing the dialog when the user is not logged in.
            if (!AppUtils.ensureLoggedIn()) return;
            Bundle bundle = new Bundle();
            // The NewCircle itself is passed as intent_data, with intent_extra set to true.
            bundle.putSerializable("intent_data", newCircle);
            bundle.putBoolean("intent_extra", true);
            Navigator.navigateWithBundle(activity, "/app/AddCircleArticleActivity", bundle);
            if (dialog.isShowing()) dialog.dismiss();
        });

        root.findViewById(R.id.tv_more_article).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", 5);
            bundle.putBoolean("intent_extra", true);
            Navigator.navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
            if (dialog.isShowing()) dialog.dismiss();
        });

        root.findViewById(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Navigator.openBrowserNew(activity, "资讯详情", newCircle.getJump_web_url());
                // getDialog() returns the same static dialog that the other listeners use
                // directly.
                if (getDialog().isShowing()) getDialog().dismiss();
            }
        });
        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the four sharer head slots from newCircle's head image list and shows the share and
     * customer counts in one coloured line.
     */
    private static void fillCircleViews(Activity activity, View root, NewCircle newCircle) {
        ArrayList<String> share_advisor_head_list = newCircle.getShare_advisor_head_img_list();
        TextView tvGeneralize = (TextView) root.findViewById(R.id.tv_generalize);
        ArrayList<View> headImageViews = new ArrayList<>();
        headImageViews.add(root.findViewById(R.id.iv_clue_head1));
        headImageViews.add(root.findViewById(R.id.iv_clue_head2));
        headImageViews.add(root.findViewById(R.id.iv_clue_head3));
        headImageViews.add(root.findViewById(R.id.iv_clue_head4));
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
        // A null or empty list hides all four slots; INVISIBLE keeps their space in the layout.
        if (share_advisor_head_list != null && share_advisor_head_list.size() > 0) {
            for (int i = 0; i < headImageViews.size(); i++) {
                // Slots past the end of the list are hidden: with two heads, slots 0 and 1 load
                // images and slots 2 and 3 are hidden. With three or more heads, slots 0 to 2 load
                // and the loop stops at the third.
                if (i >= share_advisor_head_list.size()) {
                    ((ImageView) headImageViews.get(i)).setVisibility(View.INVISIBLE);
                } else {
                    String head = share_advisor_head_list.get(i);
                    Glide.with(activity).load(head)
                            .apply(options)
                            .into((ImageView) headImageViews.get(i));
                    ((ImageView) headImageViews.get(i)).setVisibility(View.VISIBLE);

                    // once three heads are filled, the fourth slot is shown as is
                    if (i == 2) {
                        ((ImageView) headImageViews.get(3)).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < headImageViews.size(); i++) {
                headImageViews.get(i).setVisibility(View.INVISIBLE);
            }
        }

        // Each count is a string appended to its caption, and the two parts are coloured color_66
        // and color_33 in that order.
        SpanTextBuilder parser = SpanTextBuilder.create();
        parser.appendColor(newCircle.getShare_advisor_count() + "人已推广获客",
                activity.getResources().getColor(R.color.color_66));
        parser.appendColor(newCircle.getGet_customer_count() + "人",
                activity.getResources().getColor(R.color.color_33));

        parser.applyTo(tvGeneralize);
        // The line is built first and then hidden with GONE when either count is empty, so a
        // missing count never shows.
        tvGeneralize.setVisibility(
                TextUtils.isEmpty(newCircle.getShare_advisor_count()) || TextUtils.isEmpty(newCircle.getGet_customer_count())
                        ? View.GONE : View.VISIBLE);
    }
}
