/*
 * Signs out of the Sobot chat SDK and unregisters the push account stored under the saved phone
 * value, or an empty string.
 */
package app.links;

import android.app.Activity;

import com.sobot.chat.SobotApi;
import com.tencent.android.tpush.XGPushManager;

public class LogoutHelper {
    public static void logout(Activity activity) {
        SobotApi.exitSobotChat(activity);
        XGPushManager.delAccount(activity.getApplicationContext(), AppUtils.getCollectPrefs().getString("phone", ""));
    }
}
