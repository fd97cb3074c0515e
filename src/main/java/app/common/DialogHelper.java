/*
 * Builds and shows the app's popups: bottom sheets, promotion and hint popups, two-button confirm
 * alerts, and prompts that lead to the floating-window permission. Most methods create an
 * AlertDialog, call show(), then setContentView, and wire click listeners that dismiss the dialog
 * and report the choice through DialogCallback's cancel or confirm hook. The static activityDialog
 * and shopDialog are reused while the same activity owns them, and the instance field shareDialog
 * holds the latest share sheet. The floating-window path runs from a permission dialog, to
 * ActivityResultHolder.requestPermission, to a 500 ms delayed recheck that either asks again or
 * opens the floating view.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.window.WindowShowService;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveUser;
import com.prinotor.itrade.ui.view.JudgeNestedScrollView;
import com.valvivo.itradeent.bean.ActivityPop;
import com.valvivo.itradeent.bean.DetDiscount;
import com.valvivo.itradeent.bean.ShareParam;
import com.valvivo.itradeent.start.NewInterestActivity;
import com.tencent.live.TCScreenAnchorActivity;
import com.tencent.live.TcBaseLiveActivity;

import app.api.ApiService;
import result.ActivityResultHolder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * Static methods need no instance; the instance methods are those that touch shareDialog or take
 * part in the floating-window permission chain, which calls back into this same object.
 */
public class DialogHelper {


    /**
     * Kept across calls so that showOpenShopDialog builds the dialog once and later only shows it
     * again. It is rebuilt when called from a different activity.
     */
    public static AlertDialog shopDialog;

    /**
     * Asks for CALL_PHONE and dials the trimmed number only in granted(); denial does nothing. The
     * confirm dialog is dismissed right after the request is made, before the user answers, so the
     * permission prompt replaces it on screen.
     */
    private void callPhoneWithPermission(final BaseActivity activity, final String phone, final AlertDialog dialog, View view) {
        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
            @Override
            public void granted() {
                ActivityNavigator.dialPhone(activity, phone.trim());
            }

            @Override
            public void denied(List<String> deniedList) {
            }
        });
        dialog.dismiss();
    }

    // Requests the floating window permission, then retries after a short delay
    private void onAllowFloatingWindow(final BaseActivity activity, DialogInterface dialog, int which) {
        ActivityResultHolder.requestPermission(activity, () -> delayStartFloatingService(activity));
    }


    /**
     * Same as onAllowFloatingWindow, but the follow-up recheck goes to the live activity's
     * floating view instead of starting the window service.
     */
    private void onAllowFloatingWindowLive(final TcBaseLiveActivity activity, DialogInterface dialog, int which) {
        ActivityResultHolder.requestPermission(activity, () -> delayShowLiveFloating(activity));
    }

    /**
     * Variant for the anchor activity; once permission is requested, delayShowAnchorFloating
     * rechecks it and shows the anchor's floating view.
     */
    private void onAllowFloatingWindowAnchor(final TCScreenAnchorActivity activity, DialogInterface dialog, int which) {
        ActivityResultHolder.requestPermission(activity, () -> delayShowAnchorFloating(activity));
    }

    /**
     * Bottom sheet with the user's circular avatar, name and a "contact him" line; tapping that
     * line dials head.getPhone() as is (not trimmed, unlike callPhoneWithPermission) and closes
     * the sheet.
     */
    public static void showLiveUserContact(final BaseActivity activity, ActLiveUser head) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // An AlertDialog installs its own content when first shown, so show() has to come before
        // setContentView or the custom layout would be replaced; the findViewById calls below rely
        // on this order.
        alertDialog.show();
        alertDialog.setContentView(R.layout.module_dialog_live_details_phone);
        Window window = alertDialog.getWindow();
        // The window exists once show() has run; it is stretched to full width and a fixed 148 dp
        // height, and pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(148.0f));
        window.setGravity(Gravity.BOTTOM);
        TextView tv_phone = alertDialog.findViewById(R.id.tv_phone);
        TextView tv_cancel = alertDialog.findViewById(R.id.tv_cancel);
        TextView tv_name = alertDialog.findViewById(R.id.tv_name);
        ImageView iv_head = alertDialog.findViewById(R.id.iv_head);

        tv_name.setText(head.getName());
        tv_phone.setText("联系他：" + head.getPhone());
        Glide.with(activity)
                .load(head.getAvatar())
                .apply(GlideOptions.circleOptions())
                .into(iv_head);

        tv_phone.setOnClickListener(v -> {
            ActivityNavigator.dialPhone(activity, head.getPhone());
            alertDialog.dismiss();
        });

        tv_cancel.setOnClickListener(v -> alertDialog.dismiss());
    }
    /**
     * Shared by every showActivityPop call. The click handlers read this field when clicked, so
     * they act on whichever dialog it holds at that moment.
     */
    public static AlertDialog activityDialog;
    /**
     * Overwritten by each share sheet call, so it always holds the most recent one; the sheet's
     * listeners dismiss through getShareDialog rather than a local variable.
     */
    private AlertDialog shareDialog;

    /**
     * Static accessor that returns the given instance's shareDialog; the anonymous listeners in
     * the share sheets use it with DialogHelper.this.
     */
    public static AlertDialog getShareDialog(DialogHelper dialogHelper) {
        return dialogHelper.shareDialog;
    }

    /**
     * Type values for showVipDialog. Only TYPE_OPEN is tested there, so TYPE_TRIAL and any other
     * number get the trial wording. The fields are not final, so a caller can reassign them.
     */
    public static int TYPE_TRIAL = 1;
    public static int TYPE_OPEN = 2;

    /**
     * Shows the sign hint layout with no listeners wired; it stays cancelable, so back or an
     * outside touch is how it closes.
     */
    public static void showOrderSignHint(final BaseActivity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.dialog_layout_order_sign_hint);
    }


    /**
     * Shows the promotion popup, which cannot be dismissed by back or outside touch. Only the
     * close icon or a successful jump closes it. A dialog created on an earlier call from the same
     * activity is reused and shown again.
     */
    public static void showActivityPop(final BaseActivity activity, final ActivityPop pop) {
        // A new dialog is made when none exists or the cached one belongs to another activity; an
        // AlertDialog is tied to its activity's window, so it can't be reused across activities.
        if (activityDialog == null || activityDialog.getOwnerActivity() != activity) {
            activityDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            activityDialog.setOwnerActivity(activity);
        }
        // Skipping show() when already visible lets a second call refresh the content without
        // showing the dialog twice.
        if (!activityDialog.isShowing()) {
            activityDialog.show();
        }
        activityDialog.setCanceledOnTouchOutside(false);
        activityDialog.setCancelable(false);
        // The content view is set again on each call, so the views below are new and their
        // listeners are wired afresh every time.
        activityDialog.setContentView(R.layout.module_activity_dialog_act);
        ImageView iv_activity = activityDialog.findViewById(R.id.iv_activity);
        ImageView iv_close = activityDialog.findViewById(R.id.iv_close);
        final ViewGroup.LayoutParams layoutParams = iv_activity.getLayoutParams();
        // Width is the shorter screen side minus 144 dp. For example, with 1080 px and a density
        // of 3, 1080 − 432 gives 648 px.
        layoutParams.width = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(144.0f);
        Glide.with(activity)
                .asBitmap()
                .load(pop.getIcon_url())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scales the height to keep the image's aspect ratio: for a 1296×1800
                        // bitmap and a width of 648, the ratio is 0.5 and the height is 900. The
                        // height is set before the bitmap is applied, so the image takes its final
                        // size when it is laid out.
                        float ration = layoutParams.width * 1.0f / resource.getWidth();
                        layoutParams.height = (int) (resource.getHeight() * ration);
                        iv_activity.setImageBitmap(resource);
                        // The close icon appears only after the image has loaded, so the user
                        // first sees a close button next to a loaded picture.
                        iv_close.setVisibility(View.VISIBLE);
                    }
                });
        iv_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // With an empty jump id, a tap is only tracked; no request is made and the popup
                // stays open.
                if (!TextUtils.isEmpty(pop.getJump_id())) {
                    // Fetches the share parameters for the jump id, then opens the detail URL in a
                    // web page together with the share data.
                    activity.enqueueCall(RetrofitClient.getService(ApiService.class)
                            .getShareActivityParam(pop.getJump_id()), new ToastCallback<ShareParam>() {
                        @Override
                        public void onResponse(ShareParam data) {
                            super.onResponse(data);
                            activity.onStatistics("discount_product_list:init:visit", null);
                            // The keys must match what the web page screen reads; the icon entry
                            // uses "share_icon", unlike the camelCase keys.
                            HashMap map = new HashMap();
                            map.put("shareUrl", data.getShare_url());
                            map.put("shareTitle", data.getShare_title());
                            map.put("shareDesc", data.getShare_desc());
                            map.put("share_icon", data.getShare_icon());
                            ActivityNavigator.openWebPage(activity, 1632, null, data.getDetail_url(), map);
                        }

                        // Dismissal is placed in onAfter rather than onResponse. It checks
                        // isShowing first, so a dialog that is already closed is not dismissed a
                        // second time.
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            if (activityDialog.isShowing()) {
                                activityDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        // Looks up the same close icon again by id; it is the view shown once the image has
        // loaded.
        activityDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (activityDialog.isShowing()) {
                    activityDialog.dismiss();
                }
            }
        });
    }


    /**
     * The dialog is built and wired on the first call from each activity. Later calls from that
     * activity just show it again, so the listeners keep the fragment from that first call.
     */
    public static void showOpenShopDialog(final BaseActivity activity, final BaseFragment fragment) {
        if (shopDialog == null || shopDialog.getOwnerActivity() != activity) {
            shopDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            shopDialog.setOwnerActivity(activity);
            // show() runs before setContentView for the same reason as in showLiveUserContact: the
            // AlertDialog would otherwise replace the custom layout.
            shopDialog.show();
            shopDialog.setCanceledOnTouchOutside(false);
            shopDialog.setCancelable(false);
            shopDialog.setContentView(R.layout.module_dialog_layout_open_shop);
            shopDialog.findViewById(R.id.but_open_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    if (shopDialog.isShowing()) {
                        shopDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    // This flag goes to NewInterestActivity as a launch extra.
                    bundle.putBoolean("intent_extra1", true);
                    // The result comes back to the fragment from the first call, with request code
                    // 11000, which that fragment's result handler has to match.
                    ActivityNavigator.startFragmentActivityForResult(fragment, NewInterestActivity.class, bundle, 11000);
                }
            });
            shopDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    if (shopDialog.isShowing()) {
                        shopDialog.dismiss();
                    }
                }
            });
        } else {
            // The dialog already built for this activity is shown again with its earlier state and
            // listeners.
            if (!shopDialog.isShowing()) {
                shopDialog.show();
            }
        }
    }

    /**
     * A hint with a "don't show again" checkbox. Once the saved flag is true, no dialog is shown
     * and onCancelDismiss is called at once, so the caller goes on as if the user had picked the
     * first button.
     */
    public static void showCircleAddProHint(Activity activity, DialogCallback dialogCallback) {
        SharedPreferences prefs = AppUtils.getDomainPrefs();
        final boolean isColse = prefs.getBoolean("hint_circle_add_pro", false);
        if (isColse) {
            dialogCallback.onCancelDismiss();
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.layout_dialog_hint_cricle_add_pro);
        TextView tvCheck = alertDialog.findViewById(R.id.tv_check);
        tvCheck.setOnClickListener(v -> {
            // The flag is written on every tap, so unticking the box before closing clears it
            // again; what gets saved is whatever the box shows last.
            tvCheck.setSelected(!tvCheck.isSelected());
            prefs.edit().putBoolean("hint_circle_add_pro", tvCheck.isSelected()).apply();
        });
        alertDialog.findViewById(R.id.btn1).setOnClickListener(v -> {
            alertDialog.dismiss();
            dialogCallback.onCancelDismiss();
        });
        alertDialog.findViewById(R.id.btn2).setOnClickListener(v -> {
            alertDialog.dismiss();
            dialogCallback.onConfirmDismiss();
        });
        // The close icon dismisses without calling either callback method, so the caller gets no
        // signal on this path.
        alertDialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> alertDialog.dismiss());
    }



    /**
     * Picks the wording by type. Only the bottom button reports, with onConfirmDismiss before
     * dismissing; the close icon, back and an outside touch just close it, because the dialog is
     * made cancelable.
     */
    public static void showVipDialog(Activity activity, int type, final DialogCallback dialogCallback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.module_dialog_vip);


        Button btn_bottom = alertDialog.findViewById(R.id.btn_bottom);
        TextView tv_content = alertDialog.findViewById(R.id.tv_content);
        ImageView iv_close = alertDialog.findViewById(R.id.iv_close);
        if (type == TYPE_OPEN) {
            tv_content.setText("您还没有开通投顾通会员\n开通后才可以使用此功能");
            btn_bottom.setText("立即开通");
        } else {
            tv_content.setText("您获得3天\"投顾通\"会员免费体验的资格");
            btn_bottom.setText("立即体验");
        }

        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialogCallback.onConfirmDismiss();
                alertDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as showCircleAddProHint under a separate preference key, except that a
     * suppressed hint reports onConfirmDismiss, not cancel. The result text becomes the dialog
     * title.
     */
    public static void showCircleCopyHint(Activity activity, String result, DialogCallback dialogCallback) {
        SharedPreferences prefs = AppUtils.getDomainPrefs();
        final boolean isColse = prefs.getBoolean("hint_circle_copy_txc", false);
        if (isColse) {
            dialogCallback.onConfirmDismiss();
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.layout_dialog_hint_cricle_add_pro1);
        TextView tvCheck = alertDialog.findViewById(R.id.tv_check);
        TextView tv_title = alertDialog.findViewById(R.id.tv_title);
        tv_title.setText(result);
        tvCheck.setOnClickListener(v -> {
            tvCheck.setSelected(!tvCheck.isSelected());
            prefs.edit().putBoolean("hint_circle_copy_txc", tvCheck.isSelected()).apply();
        });
        // Only the two buttons are wired here; the dialog is not made non-cancelable, so back
        // closes it without calling either callback method.
        alertDialog.findViewById(R.id.btn1).setOnClickListener(v -> {
            alertDialog.dismiss();
            dialogCallback.onCancelDismiss();
        });
        alertDialog.findViewById(R.id.btn2).setOnClickListener(v -> {
            alertDialog.dismiss();
            dialogCallback.onConfirmDismiss();
        });
    }

    public static void showDiscountDetails(final Activity activity, DetDiscount data) {
        // A null argument becomes an empty DetDiscount, so the empty checks below leave the
        // layout's default title and a blank body instead of failing.
        if (data == null) {
            data = new DetDiscount();
        }
        final AlertDialog currentDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        currentDialog.show();
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
        currentDialog.setContentView(R.layout.module_activity_dialog_details_act);
        final LinearLayout ll_content = currentDialog.findViewById(R.id.ll_content);
        final TextView tv_title = currentDialog.findViewById(R.id.tv_title);

        JudgeNestedScrollView scrollView = currentDialog.findViewById(prinotor.com.admini.ittade.R.id.scrollView);

        // Clears any children the layout holds, so the dialog shows only the text view built
        // below.
        ll_content.removeAllViews();

        if (!TextUtils.isEmpty(data.getTitle())) {
            tv_title.setText(data.getTitle());
        }

        // The body is a TextView created in code: 12 sp, grey, 1.2× line spacing, with 12 dp side
        // padding, 6 dp top padding and 16 dp bottom padding.
        TextView textView = new TextView(activity);

        if (!TextUtils.isEmpty(data.getContent())) {
            textView.setText(data.getContent());
        }

        textView.setTextSize(12);
        textView.setPadding(ScreenUtils2.dpToPx(12), ScreenUtils2.dpToPx(6), ScreenUtils2.dpToPx(12), ScreenUtils2.dpToPx(16));
        textView.setTextColor(activity.getResources().getColor(R.color.color_66));
        textView.setLineSpacing(0.0f, 1.2f);

        ll_content.addView(textView);

        // Index 1 of the measured size is the height, which is compared with the 476 dp limit
        // before the dialog lays itself out.
        int[] ints = ScreenUtils2.measureView(textView);

        int dpToPx = ScreenUtils2.dpToPx(476);

        // Cap the scroll area height for long content
        if (ints[1] > dpToPx) {
            // For example, at a density of 3 the limit is 1428 px, so a 2000 px body sets the
            // scroll view to 1428 px and the rest scrolls; shorter content keeps the layout's
            // height.
            scrollView.getLayoutParams().height = dpToPx;
        }

        View iv_close = currentDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses the default theme rather than R.style.dialog. Both buttons finish the calling activity
     * with RESULT_OK, and only the list button adds intent_extra = true, so the caller can tell
     * which one was chosen.
     */
    public static void showShopCircleSuccess(Activity activity) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_shop_circle_success);
        Button btn_go_article = alertDialog.findViewById(R.id.btn_go_article);
        Button btn_go_list = alertDialog.findViewById(R.id.btn_go_list);
        btn_go_list.setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("intent_extra", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
        btn_go_article.setOnClickListener(v -> {
            alertDialog.dismiss();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });

    }

    private void delayShowLiveFloating(TcBaseLiveActivity activity) {
        // The Handler is built on the calling thread's looper, so this must run on a thread that
        // has one. After 500 ms, showLiveFloating checks the permission again.
        new Handler().postDelayed(() -> showLiveFloating(activity), 500);
    }

    private void showAnchorFloating(TCScreenAnchorActivity activity) {
        // If permission is still missing, the prompt is shown again, so the chain repeats until
        // the user grants it or picks the negative button.
        if (!ActivityResultHolder.hasPermission(activity)) {
            // This is the anchor permission dialog, so a grant comes back here.
            showFloatingPermissionDialogAnchor(activity);
        } else {
            activity.showFloatingView();
        }
    }

    private void delayShowAnchorFloating(TCScreenAnchorActivity activity) {
        new Handler().postDelayed(() -> showAnchorFloating(activity), 500);
    }


    /**
     * Shows the permission prompt while the floating-window permission is missing; once it is
     * granted, starts WindowShowService, which belongs to the activity's context.
     */
    private void startFloatingService(BaseActivity activity) {
        if (!ActivityResultHolder.hasPermission(activity)) {
            showFloatingPermissionDialog(activity);
        } else {
            activity.startService(new Intent(activity, WindowShowService.class));
        }
    }

    /**
     * Same 500 ms delayed recheck as the live and anchor variants, ending in startFloatingService.
     */
    private void delayStartFloatingService(BaseActivity activity) {
        new Handler().postDelayed(() -> startFloatingService(activity), 500);
    }


    private void showLiveFloating(TcBaseLiveActivity activity) {
        if (!ActivityResultHolder.hasPermission(activity)) {
            // This is the live permission dialog, so a grant comes back here.
            showFloatingPermissionDialogLive(activity);
        } else {
            activity.showFloatingView();
        }
    }


    /**
     * The callback for two-choice dialogs. Every caller here uses onCancelDismiss for the first or
     * left option and onConfirmDismiss for the second or right option, including the share sheets,
     * where neither option is an actual cancel.
     */
    public interface DialogCallback {
        void onCancelDismiss();

        void onConfirmDismiss();

    }

    /**
     * Fluent builder for a two-button alert. The background and color fields hold resource ids
     * that are resolved only in show().
     */
    public static class SimpleDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private DialogCallback callback;
        private String leftText;
        private int leftBackground;
        private int leftTextColor;
        private int rightBackground;
        private int rightTextColor;
        private String rightText;


        /**
         * Private, so create() is the only way in. The defaults are a "Cancel" left button with a
         * grey border and an "OK" right button in blue with white text.
         */
        private SimpleDialogBuilder(Context context) {
            this.context = context;
            leftText = "取消";
            leftBackground = R.drawable.shape_cc_border_1;
            leftTextColor = R.color.color_33;
            rightText = "确定";
            rightBackground = R.drawable.shape_blue_radius_4;
            rightTextColor = prinotor.com.admini.ittade.R.color.white;
        }

        public static SimpleDialogBuilder create(Context context) {
            return new SimpleDialogBuilder(context);
        }

        /**
         * The callback is optional and runs before dismissal, so it can still read state while the
         * dialog is open.
         */
        private void onLeftClick(AlertDialog dialog, View v) {
            if (callback != null) {
                callback.onCancelDismiss();
            }
            dialog.dismiss();
        }

        private void onRightClick(AlertDialog dialog, View v) {
            if (callback != null) {
                callback.onConfirmDismiss();
            }
            dialog.dismiss();
        }

        public SimpleDialogBuilder setLeftBackground(int leftBackground) {
            this.leftBackground = leftBackground;
            return this;
        }

        public SimpleDialogBuilder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public SimpleDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public SimpleDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public SimpleDialogBuilder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public SimpleDialogBuilder setRightBackground(int rightBackground) {
            this.rightBackground = rightBackground;
            return this;
        }

        public SimpleDialogBuilder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public SimpleDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public SimpleDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Every call builds a new dialog from the current field values, so one builder can show
         * several dialogs. The dialog can't be closed by back or an outside touch; it closes only
         * through the two buttons.
         */
        public void show() {
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_shop_alert);
            TextView tvTitle = dialog.findViewById(R.id.tv_alert_title);
            // A null or empty title hides the title view completely (GONE), so it takes no space;
            // the message below is handled the same way.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            TextView tvMessage = dialog.findViewById(R.id.tv_alert_content);
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            Button btnCannel = dialog.findViewById(R.id.btn_alert_left);
            btnCannel.setText(leftText);
            btnCannel.setBackgroundResource(leftBackground);
            // getColor turns the stored color resource id into a color here, so a raw ARGB value
            // given to the color setters would be taken as a resource id.
            btnCannel.setTextColor(context.getResources().getColor(leftTextColor));
            Button btnOk = dialog.findViewById(R.id.btn_alert_right);
            btnOk.setBackgroundResource(rightBackground);
            btnOk.setTextColor(context.getResources().getColor(rightTextColor));
            btnOk.setText(rightText);
            btnCannel.setOnClickListener(v -> onLeftClick(dialog, v));
            btnOk.setOnClickListener(v -> onRightClick(dialog, v));
        }
    }


    /**
     * Sized to the shorter side by the longer side of the screen, which fills a portrait screen,
     * e.g. 1080×2340. It can't be cancelled, and only a tap on the image closes it, after calling
     * onConfirmDismiss.
     */
    public void showNoobDialog(Activity activity, final DialogCallback dialogCallback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.module_dialog_my_noob);
        Window window = alertDialog.getWindow();
        window.setLayout(ScreenUtils2.getMinScreenSide(),ScreenUtils2.getMaxScreenSide());


        ImageView iv_img = alertDialog.findViewById(R.id.iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialogCallback.onConfirmDismiss();
                alertDialog.dismiss();
            }
        });

    }

    public void showHomeChatHint(Activity activity) {
        // A plain Dialog, not an AlertDialog, installs no content of its own, so setContentView
        // can come before show() here.
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        // Only outside touches are turned off; the dialog stays cancelable, so back still closes
        // it, and both buttons just dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_home_chat_hint);
        dialog.show();
        TextView btnRight = dialog.findViewById(R.id.home_but_confirm);
        ImageView btnCancel = dialog.findViewById(R.id.home_but_cancel);
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void showClientDetailsHint(Activity activity) {
        // Uses the dialog1 style and wires only the confirm button; back still closes it.
        final Dialog dialog = new Dialog(activity, R.style.dialog1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_client_details_hint);
        dialog.show();
        TextView btnRight = dialog.findViewById(R.id.home_but_confirm);
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public void showComprehensiveScoreInfo(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Reuses the home chat hint layout with a different title and text (the composite score
        // explanation).
        dialog.setContentView(R.layout.layout_dialog_home_chat_hint);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btnRight = dialog.findViewById(R.id.home_but_confirm);
        ImageView btnCancel = dialog.findViewById(R.id.home_but_cancel);
        tv_title.setText("综合分说明");
        tv_content.setText("综合分是本平台为理财师打造的综合评估体系，借助AI大数据整体考量理财师的获客能力、转化能力、资产管理能力、收入水平等多个指标，致力于让理财师更加充分的了解个人销售水准和服务素养。各指标占比根据系统算法智能调整、不断优化，在行业内处于领先地位。 ");
        // INVISIBLE keeps the confirm button's space in the layout; only the cancel icon or back
        // closes the dialog.
        btnRight.setVisibility(View.INVISIBLE);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void showCallPhoneConfirm(final BaseActivity activity, final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_callphone_activity);
        final TextView tv_tishi = dialog.findViewById(R.id.tv_tishi);
        // The number is shown in bold, set through the paint's fake-bold flag rather than a
        // typeface.
        tv_tishi.getPaint().setFakeBoldText(true);
        Button btnCannel = dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        tv_tishi.setText(phone);
        btnCannel.setOnClickListener(v -> dialog.dismiss());
        // The permission request and the dialing happen in callPhoneWithPermission, which also
        // dismisses this dialog.
        btnOk.setOnClickListener(v -> {
            callPhoneWithPermission(activity, phone, dialog, v);
        });
    }

    public void showUserAgreementDialog(Activity activity, final DialogCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_layout);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        Button btnCannel = dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        // Builds the consent text with two tappable spans, 13 dp and in mainBlue, that open the
        // terms of use and the privacy policy. Tapping them leaves the dialog open.
        SpanTextBuilder.create()
                .append("欢迎使用iTrade！在你使用前，请你认真阅读并了解使用条款和保密协议，以了解我们的服务内容和我们在收集和使用你相关个人信息的处理规则。我们将严格按照")
                .appendClickable("《使用条款》", ScreenUtils2.dpToPx(13), activity.getResources().getColor(R.color.mainBlue), view1 -> AppUtils.openTermsOfUse())
                .append("和")
                .appendClickable("《保密协议》", ScreenUtils2.dpToPx(13), activity.getResources().getColor(R.color.mainBlue), view1 -> AppUtils.openPrivacyPolicy())
                .append("为你提供服务，保护你的个人信息。").applyTo(tvContent);
        btnCannel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelDismiss();
            }
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmDismiss();
            }
            dialog.dismiss();
        });
    }

    /**
     * The same alert layout as SimpleDialogBuilder, with fixed text asking whether to go back
     * without saving. The right "back" button reports onConfirmDismiss.
     */
    public void showShopExitAlert(Activity activity, DialogCallback callback) {
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_shop_alert);
        TextView tvTitle = dialog.findViewById(R.id.tv_alert_title);
        tvTitle.setText("是否返回？");
        TextView tvMessage = dialog.findViewById(R.id.tv_alert_content);
        tvMessage.setText("您尚未保存操作，是否直接返回？");
        Button btnCannel = dialog.findViewById(R.id.btn_alert_left);
        btnCannel.setText("取消");
        Button btnOk = dialog.findViewById(R.id.btn_alert_right);
        btnOk.setText("返回");
        btnCannel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelDismiss();
            }
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmDismiss();
            }
            dialog.dismiss();
        });
    }

    public void showShopAlert(Activity activity, String title, String message, String okText, DialogCallback callback) {
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_shop_alert);
        TextView tvTitle = dialog.findViewById(R.id.tv_alert_title);
        tvTitle.setText(title);
        TextView tvMessage = dialog.findViewById(R.id.tv_alert_content);
        tvMessage.setText(message);
        Button btnCannel = dialog.findViewById(R.id.btn_alert_left);
        btnCannel.setText("取消");
        Button btnOk = dialog.findViewById(R.id.btn_alert_right);
        // Gives the right button the left button's grey border and dark text, so both buttons look
        // the same.
        btnOk.setBackgroundResource(R.drawable.shape_cc_border_1);
        btnOk.setTextColor(activity.getResources().getColor(R.color.color_33));
        btnOk.setText(okText);
        btnCannel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelDismiss();
            }
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmDismiss();
            }
            dialog.dismiss();
        });
    }

    /**
     * Shows the given content and clears one of two preference flags, depending on whether the
     * content is exactly the fixed fee text.
     */
    public void showVipBankOpenDialog(Activity activity, String content) {
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_vip_bank_open);
        TextView tvContent = dialog.findViewById(R.id.tv_alert_content);
        tvContent.setText(content);
        Button btnCannel = dialog.findViewById(R.id.btn_alert_left);
        Button btnOk = dialog.findViewById(R.id.btn_alert_right);
        final SharedPreferences collectPrefs = AppUtils.getCollectPrefs();
        btnCannel.setOnClickListener(v -> {
            // Only an exact match with that fixed text clears dialog_vip1; any other content
            // clears dialog_vip2. commit() writes synchronously before the dialog closes.
            if (content.equals("非投顾通会员，开户费 200$/户")) {
                collectPrefs.edit().putBoolean("dialog_vip1", false).commit();
            } else {
                collectPrefs.edit().putBoolean("dialog_vip2", false).commit();
            }
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            // If checkLegalize returns false, nothing happens and the dialog stays open; the flag
            // is cleared and the VIP open page launched only when it passes.
            if (AppUtils.checkLegalize(activity)) {
                if (content.equals("非投顾通会员，开户费 200$/户")) {
                    collectPrefs.edit().putBoolean("dialog_vip1", false).commit();
                } else {
                    collectPrefs.edit().putBoolean("dialog_vip2", false).commit();
                }
                ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                dialog.dismiss();
            }
        });
    }

    /**
     * The negative button has no listener, so it only closes the prompt and ends the
     * floating-window chain; the positive button starts the permission request.
     */
    public void showFloatingPermissionDialog(final BaseActivity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("开启悬浮窗口，需要以下权限")
                .setPositiveButton("去开启", (dialog1, which) -> onAllowFloatingWindow(activity, dialog1, which))
                .setNegativeButton("暂不开启", null).create();
        dialog.show();
    }

    /**
     * The live-activity prompt; granting leads back through onAllowFloatingWindowLive.
     */
    public void showFloatingPermissionDialogLive(final TcBaseLiveActivity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("开启悬浮窗口，需要以下权限")
                .setPositiveButton("去开启", (dialog1, which) -> onAllowFloatingWindowLive(activity, dialog1, which))
                .setNegativeButton("暂不开启", null).create();
        dialog.show();
    }

    /**
     * The anchor-activity prompt; granting leads back through onAllowFloatingWindowAnchor.
     */
    public void showFloatingPermissionDialogAnchor(final TCScreenAnchorActivity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("开启悬浮窗口，需要以下权限")
                .setPositiveButton("去开启", (dialog1, which) -> onAllowFloatingWindowAnchor(activity, dialog1, which))
                .setNegativeButton("暂不开启", null).create();
        dialog.show();
    }

    /**
     * The view is inflated first and given to the builder, so the buttons are looked up on that
     * view rather than on the dialog. The sheet slides up from the bottom at full width.
     */
    public void showWxShareDialog(final BaseActivity activity, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.module_dialog_shape_wxshare, null);
        builder.setView(view);
        shareDialog = builder.create();
        shareDialog.show();
        Window window = shareDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvWechat = view.findViewById(R.id.tv_but1);
        // The first button (mini program card) reports onCancelDismiss and the second (product
        // poster) reports onConfirmDismiss; the third only closes the sheet.
        tvWechat.setText("小程序卡片");
        TextView tvCircle = view.findViewById(R.id.tv_but2);
        tvCircle.setText("产品海报");
        TextView tvCannel = view.findViewById(R.id.tv_but3);
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onCancelDismiss();
                }
                // Dismisses through the field, which is the dialog just created unless another
                // share sheet has been opened on this instance since.
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirmDismiss();
                }
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
        tvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
    }
    /**
     * Same sheet as showWxShareDialog, but only the first label is replaced (with "product link");
     * the second button keeps the layout's own text and still reports onConfirmDismiss.
     */
    public void showProductLinkShareDialog(final BaseActivity activity, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.module_dialog_shape_wxshare, null);
        builder.setView(view);
        shareDialog = builder.create();
        shareDialog.show();
        Window window = shareDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvWechat = view.findViewById(R.id.tv_but1);
        tvWechat.setText("产品链接");
        TextView tvCircle = view.findViewById(R.id.tv_but2);
        TextView tvCannel = view.findViewById(R.id.tv_but3);
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onCancelDismiss();
                }
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    callback.onConfirmDismiss();
                }
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
        tvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getShareDialog(DialogHelper.this).dismiss();
            }
        });
    }
}
