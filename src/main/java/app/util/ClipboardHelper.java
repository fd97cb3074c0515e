package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {

    public static String getWeixinUrlFromClipboard(Context context) {
        String content = null;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            if (cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
                // String.valueOf turns a null text into "null", which then fails the URL test, so
                // null is returned.
                content = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
            }
        }

        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if ((content.startsWith("http://") || content.startsWith("https://")) && content.contains("mp.weixin.qq.com")) {
            return content;
        } else {
            return null;
        }
    }

}
