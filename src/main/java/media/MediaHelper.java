package media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dalmevan.MxBaseApp;

import app.links.AppUtils;

/**
 * Sharing several pictures at once: WeChat takes them only from its own album picker, so the
 * user is told the pictures are in the phone's album and offered to open WeChat.
 */
public class MediaHelper {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String MULTI_IMAGE_TIP = "图片已保存到手机相册，请打开微信，从相册选择多张图片分享";

    /** Shows the tip with a button that opens WeChat. */
    public static void showMultiImageTip(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            showMultiImageTip();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("多图分享")
                .setMessage(MULTI_IMAGE_TIP)
                .setNegativeButton("取消", null)
                .setPositiveButton("打开微信", (dialog, which) -> openWeChat(activity))
                .show();
    }

    /** Tells the tip where no screen is at hand. */
    public static void showMultiImageTip() {
        AppUtils.showToast(MULTI_IMAGE_TIP);
    }

    /** Tells the tip and opens WeChat to pick the pictures there. */
    public static void shareAll() {
        showMultiImageTip();
        openWeChat(MxBaseApp.getInstance());
    }

    /** Opens WeChat; false (with a toast) when it is not installed. */
    public static boolean openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            AppUtils.showToast("未安装微信");
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
