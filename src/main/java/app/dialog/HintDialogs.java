/*
 * Builds and shows the app's pop-up dialogs on a given Activity or Context, each from a layout
 * resource with its own button wiring. Most dialogs report the user's choice through
 * DismissListener, calling onConfirmDismiss or onCancelDismiss around dismissing.
 * AlertDialogBuilder offers the same two-button dialog with configurable texts and styles. The
 * floating-window path runs showFloatPermissionDialog, onPermissionResult, delayStartFloatWindow
 * and then startFloatWindow, which starts WindowShowService once permission is present. The only
 * shared instance state is the dialog field, set by showShareDialog and read back by its click
 * handlers through getDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.links.AppUtils;
import app.links.Navigator;
import app.links.WebLinks;
import result.ActivityResultHolder;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import com.dalmevan.base.activity.BaseActivity;
import app.common.SpanTextBuilder;
import com.dalmevan.window.WindowShowService;

/**
 * 
 * 公用弹窗对话框Dialog
 *
 */
public class HintDialogs {
    /**
     * Skips the dialog and confirms at once when the stored "hint_circle_copy_txc" flag is true;
     * otherwise it shows the dialog, whose check text lets the user set that flag for later calls.
     * listener is called without a null check, so it must be non-null.
     */
    public static void showHintDialog(
            final Activity activity, String title, final HintDialogs.DismissListener listener) {
        final SharedPreferences prefs = AppUtils.getDomainPrefs();
        boolean dialog = prefs.getBoolean("hint_circle_copy_txc", false);
        if (dialog == true) {
            listener.onConfirmDismiss();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // show() runs before setContentView so the custom layout replaces the alert's own content;
        // the findViewById calls below only find views from that layout after this.
        alertDialog.show();
        alertDialog.setContentView(R.layout.layout_dialog_hint_cricle_add_pro1);
        final TextView tvCheck = alertDialog.findViewById(R.id.tv_check);
        TextView tvTitle = alertDialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvCheck.setOnClickListener( v -> {
            // Toggles the selected state and writes it straight to preferences, so unticking
            // before closing clears the flag again.
            tvCheck.setSelected(!tvCheck.isSelected());
            prefs.edit().putBoolean("hint_circle_copy_txc", tvCheck.isSelected()).apply();
        });
        // btn1 reports cancel and btn2 reports confirm; both dismiss before calling the listener.
        alertDialog.findViewById(R.id.btn1).setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onCancelDismiss();
        });
        alertDialog.findViewById(R.id.btn2).setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onConfirmDismiss();
        });
    }
    /**
     * Holds the latest share dialog from showShareDialog; only its button handlers read it,
     * through getDialog.
     */
    private AlertDialog dialog;
    public HintDialogs() {
    }
    /**
     * Starts WindowShowService only when ActivityResultHolder reports float permission. Without
     * permission the permission dialog is shown again, so the flow repeats until permission is
     * granted or the user declines.
     */
    private void startFloatWindow(BaseActivity activity) {
        if(!ActivityResultHolder.checkFloatPermission(activity)){
            showFloatPermissionDialog(activity);
        }else{
            Intent intent = new Intent(activity, WindowShowService.class);
            activity.startService(intent);
        }
    }
    private void delayStartFloatWindow(BaseActivity activity) {
        // Waits 500 ms before re-checking permission. The no-argument Handler binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(() -> startFloatWindow(activity), 500);
    }
    /**
     * Ignores dialog and which; it only asks ActivityResultHolder for permission and, in the
     * callback, schedules the delayed start.
     */
    private void onPermissionResult(BaseActivity activity, DialogInterface dialog, int which) {
        ActivityResultHolder.requestPermission(activity, () -> {
            delayStartFloatWindow(activity);
        });
    }
    /**
     * Outside touches don't close it; the confirm text or the cancel image dismisses it, and
     * nothing is reported back.
     */
    public void showHomeChatHint(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_home_chat_hint);
        dialog.show();
        final TextView btnConfirm = dialog.findViewById(R.id.home_but_confirm);
        final ImageView btnCancel = dialog.findViewById(R.id.home_but_cancel);
        btnConfirm.setOnClickListener(view -> dialog.dismiss());
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }
    /**
     * Uses style dialog1 and wires only the confirm button, so that button or the back key closes
     * it.
     */
    public void showClientDetailsHint(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialog1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_client_details_hint);
        dialog.show();
        ((TextView)dialog.findViewById(R.id.home_but_confirm)).setOnClickListener(view -> dialog.dismiss());
    }
    /**
     * Reuses the home chat hint layout with its title and text replaced. The confirm button is
     * made INVISIBLE, which keeps its space but leaves the cancel image as the only way to close
     * besides back.
     */
    public void showSynthesisHint(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_home_chat_hint);
        dialog.show();
        final TextView title = dialog.findViewById(R.id.tv_title);
        final TextView content = dialog.findViewById(R.id.tv_content);
        final TextView btnConfirm = dialog.findViewById(R.id.home_but_confirm);
        final ImageView btnCancel = dialog.findViewById(R.id.home_but_cancel);
        title.setText("综合分说明");
        content.setText("综合分是本平台为理财师打造的综合评估体系，借助AI大数据整体考量理财师的获客能力、转化能力、资产管理能力、收入水平等多个指标，致力于让理财师更加充分的了解个人销售水准和服务素养。各指标占比根据系统算法智能调整、不断优化，在行业内处于领先地位。 ");
        btnConfirm.setVisibility(View.INVISIBLE);
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }
    /**
     * Neither outside touch nor back closes this dialog, so only the two buttons end it. The
     * number is shown as given but trimmed before Navigator.callPhone.
     */
    public void showCallPhoneDialog(final BaseActivity activity, final String mobile) {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_callphone_activity);
        final TextView confirmtv = alertDialog.findViewById(R.id.tv_tishi);
        confirmtv.getPaint().setFakeBoldText(true);
        final Button btn_cancel = alertDialog.findViewById(R.id.btn_cancel);
        final Button btn_ok = alertDialog.findViewById(R.id.btn_ok);
        confirmtv.setText(mobile);
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            Navigator.callPhone(activity, mobile.trim());
            alertDialog.dismiss();
        });
    }
    /**
     * Also non-cancellable. The content carries two clickable links that open the terms of use and
     * privacy policy through AppUtils; listener may be null and is called before the dialog is
     * dismissed.
     */
    public void showAgreementDialog(final Activity activity, final HintDialogs.DismissListener listener) {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_layout);

        final TextView contentTv = alertDialog.findViewById(R.id.tv_content);
        final Button btn_cancel = alertDialog.findViewById(R.id.btn_cancel);
        final Button btn_ok = alertDialog.findViewById(R.id.btn_ok);
        // Both links use 13 dp text in mainBlue; their click handlers don't close the dialog.
        SpanTextBuilder.create()
                .append("欢迎使用iTrade！在你使用前，请你认真阅读并了解使用条款和保密协议，以了解我们的服务内容和我们在收集和使用你相关个人信息的处理规则。我们将严格按照")
                .appendClickable("《使用条款》", ScreenUtils2.dpToPx(13.0F), activity.getResources().getColor(R.color.mainBlue), v -> {
                    AppUtils.openTermsOfUse();
                })
                .append("和")
                .appendClickable("《保密协议》", ScreenUtils2.dpToPx(13.0F), activity.getResources().getColor(R.color.mainBlue), v -> {
                    AppUtils.openPrivacyPolicy();
                })
                .append("为你提供服务，保护你的个人信息。")
                .applyTo(contentTv);
        btn_cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelDismiss();
            }
            alertDialog.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmDismiss();
            }
            alertDialog.dismiss();
        });
    }
    /**
     * Fixed texts on the shared shop alert layout: the left button (取消) reports cancel and the
     * right button (返回) reports confirm.
     */
    public void showBackConfirmDialog(Activity activity, DismissListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_shop_alert);
        ((TextView)alertDialog.findViewById(R.id.tv_alert_title)).setText("是否返回？");
        ((TextView)alertDialog.findViewById(R.id.tv_alert_content)).setText("您尚未保存操作，是否直接返回？");
        Button btnLeft = alertDialog.findViewById(R.id.btn_alert_left);
        btnLeft.setText("取消");
        Button btnRight = alertDialog.findViewById(R.id.btn_alert_right);
        btnRight.setText("返回");
        btnLeft.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelDismiss();
            }
            alertDialog.dismiss();
        });
        btnRight.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirmDismiss();
            }
            alertDialog.dismiss();
        });
    }
    /**
     * Same layout and wiring as showBackConfirmDialog, but title, content and right label come
     * from the caller, and the right button gets shape_cc_border_1 and color_33.
     */
    public void showAlertDialog(Activity activity, String title, String content,
                                    String rightText, DismissListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_shop_alert);
        ((TextView)alertDialog.findViewById(R.id.tv_alert_title)).setText(title);
        ((TextView)alertDialog.findViewById(R.id.tv_alert_content)).setText(content);
        Button btnLeft = alertDialog.findViewById(R.id.btn_alert_left);
        btnLeft.setText("取消");
        Button btnRight = alertDialog.findViewById(R.id.btn_alert_right);
        btnRight.setBackgroundResource(R.drawable.shape_cc_border_1);
        btnRight.setTextColor(activity.getResources().getColor(R.color.color_33));
        btnRight.setText(rightText);
        btnLeft.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelDismiss();
            }
            alertDialog.dismiss();
        });
        btnRight.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirmDismiss();
            }
            alertDialog.dismiss();
        });
    }
    /**
     * Fluent builder for the shop alert layout; every setter returns this, and nothing appears
     * until show() is called. Defaults are 取消 with shape_cc_border_1 and color_33 on the left, and
     * 确定 with shape_blue_radius_4 and white on the right.
     */
    public static class AlertDialogBuilder {
        private Context context;
        private String  title;
        private String  content;
        private String  leftText;
        private int     leftBackground;
        /**
         * Text colour fields hold color resource ids, not ARGB values. show resolves them with
         * getColor, so a raw colour value here fails the resource lookup.
         */
        private int     leftTextColor;
        private String  rightText;
        private int     rightBackground;
        private int     rightTextColor;
        private HintDialogs.DismissListener listener;
        private AlertDialogBuilder(Context context) {
            this.context = context;
            leftText = "取消";
            leftBackground = R.drawable.shape_cc_border_1;
            leftTextColor = R.color.color_33;
            rightText = "确定";
            rightBackground = R.drawable.shape_blue_radius_4;
            rightTextColor = R.color.white;
        }
        /**
         * The constructor is private, so instances come only from here.
         */
        public static AlertDialogBuilder create(Context context) {
            return new AlertDialogBuilder(context);
        }
        public AlertDialogBuilder setLeftBackground(int background) {
            this.leftBackground = background;
            return this;
        }
        /**
         * Takes a color resource id; show resolves it with getColor.
         */
        public AlertDialogBuilder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }
        public AlertDialogBuilder setLeftText(String text) {
            this.leftText = text;
            return this;
        }
        public AlertDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
        public AlertDialogBuilder setListener(HintDialogs.DismissListener listener) {
            this.listener = listener;
            return this;
        }
        public AlertDialogBuilder setRightBackground(int background) {
            this.rightBackground = background;
            return this;
        }
        /**
         * Takes a color resource id; show resolves it with getColor.
         */
        public AlertDialogBuilder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }
        public AlertDialogBuilder setRightText(String text) {
            this.rightText = text;
            return this;
        }
        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Builds a fresh dialog on each call from the current field values, so one builder can
         * show several dialogs. An empty or null title or content hides its TextView (GONE)
         * instead of leaving a blank gap.
         */
        public void show() {
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.setContentView(R.layout.layout_dialog_shop_alert);
            TextView titleTv = alertDialog.findViewById(R.id.tv_alert_title);
            if (!TextUtils.isEmpty(this.title)) {
                titleTv.setText(this.title);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            TextView contentTV = alertDialog.findViewById(R.id.tv_alert_content);
            if (!TextUtils.isEmpty(this.content)) {
                contentTV.setText(this.content);
            } else {
                contentTV.setVisibility(View.GONE);
            }
            Button btnLeft = alertDialog.findViewById(R.id.btn_alert_left);
            btnLeft.setText(this.leftText);
            btnLeft.setBackgroundResource(this.leftBackground);
            btnLeft.setTextColor(context.getResources().getColor(leftTextColor));
            Button btnRight = alertDialog.findViewById(R.id.btn_alert_right);
            btnRight.setBackgroundResource(this.rightBackground);
            btnRight.setTextColor(context.getResources().getColor(rightTextColor));
            btnRight.setText(this.rightText);
            // onLeftClick reports cancel and onRightClick reports confirm, each with this dialog,
            // then dismiss it.
            btnLeft.setOnClickListener(v -> onLeftClick(alertDialog, v));
            btnRight.setOnClickListener(v -> onRightClick(alertDialog, v));
        }
        private void onLeftClick(AlertDialog dialog, View v) {
            if (listener != null) {
                listener.onCancelDismiss();
            }
            dialog.dismiss();
        }
        private void onRightClick(AlertDialog dialog, View v) {
            if (listener != null) {
                listener.onConfirmDismiss();
            }
            dialog.dismiss();
        }
    }

    /**
     * content also selects the preference key: the exact text 非投顾通会员，开户费 200$/户 maps to
     * dialog_vip1, and any other text maps to dialog_vip2. Either button sets that key to false
     * with commit, which writes synchronously.
     */
    public void showVipBankOpenDialog(final Activity activity, final String content) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.layout_dialog_vip_bank_open);
        TextView contentTv = alertDialog.findViewById(R.id.tv_alert_content);
        contentTv.setText(content);
        final Button btn_cancel = alertDialog.findViewById(R.id.btn_alert_left);
        final Button btn_ok = alertDialog.findViewById(R.id.btn_alert_right);
        final SharedPreferences sharedPreferences = AppUtils.getCollectPrefs();
        btn_cancel.setOnClickListener(v -> {
            if(content.equals("非投顾通会员，开户费 200$/户")) {
                sharedPreferences.edit().putBoolean("dialog_vip1",false).commit();
            }else{
                sharedPreferences.edit().putBoolean("dialog_vip2",false).commit();
            }
            alertDialog.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            // If checkLegalize returns false, the click does nothing further and the dialog stays
            // open, since it can't be cancelled any other way.
            if (AppUtils.checkLegalize(activity)) {
                if(content.equals("非投顾通会员，开户费 200$/户")) {
                    sharedPreferences.edit().putBoolean("dialog_vip1",false).commit();
                }else{
                    sharedPreferences.edit().putBoolean("dialog_vip2",false).commit();
                }
                Navigator.openBrowserNewRoute("", WebLinks.vipOpenUrl());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Callback pair used by the two-button dialogs; each dialog decides which button maps to which
     * call.
     */
    public static interface DismissListener {
        void onConfirmDismiss();
        void onCancelDismiss();
    }
    /**
     * The negative button passes null, so it only closes the dialog. The positive button starts
     * the permission request in onPermissionResult.
     */
    public void showFloatPermissionDialog(BaseActivity activity){
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("开启悬浮窗口，需要以下权限")
                .setPositiveButton("去开启", (dialog, which) -> onPermissionResult(activity, dialog, which))
                .setNegativeButton("暂不开启", null)
                .create()
                .show();
    }
    /**
     * Bottom sheet style share dialog, full width and content height. The WeChat-friend button reports
     * cancel, the moments button reports confirm, and the cancel button only dismisses.
     */
    public void showShareDialog(Activity activity, HintDialogs.DismissListener listener) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.module_dialog_shape_wxshare, null);
        localBuilder.setView(view);
        // Stored in the field rather than a local so the anonymous listeners can reach it via
        // getDialog. Another call on the same instance replaces it, and the listeners dismiss
        // whichever dialog is stored at click time.
        dialog = localBuilder.create();
        dialog.show();
        // getWindow may return null, so the gravity, animation and size settings are guarded; they
        // are applied after show().
        Window localWindow = dialog.getWindow();
        if (localWindow != null) {
            localWindow.setGravity(Gravity.BOTTOM);
            localWindow.setWindowAnimations(R.style.BottomDialog);
            localWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView friendButton = view.findViewById(R.id.tv_but1);
        TextView momentsButton = view.findViewById(R.id.tv_but2);
        TextView cancelButton = view.findViewById(R.id.tv_but3);
        friendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button records the click with ClickTracker before reporting and dismissing.
                ClickTracker.track(v);
                if(listener != null) {
                    listener.onCancelDismiss();
                }
                getDialog(HintDialogs.this).dismiss();
            }
        });
        momentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if(listener != null) {
                    listener.onConfirmDismiss();
                }
                getDialog(HintDialogs.this).dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                getDialog(HintDialogs.this).dismiss();
            }
        });
    }

    /**
     * Returns null if showShareDialog has not run on that instance.
     */
    public static AlertDialog getDialog(HintDialogs hintDialogs) {
        return hintDialogs.dialog;
    }
}
