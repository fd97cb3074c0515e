// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: records
// each request in `requests`. registerPush answers with a token made on the device (no push
// server is reached) through the callback the code passes and, as the SDK does, through the
// receivers' onRegisterResult; delAccount answers the receivers' onDeleteAccountResult. A
// notification click reaches the launched activity as an XGPushClickedResult under the intent
// extra EXTRA_CLICKED_RESULT, which onActivityStarted hands back once.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {

    /** Intent extra of a launch from a notification: an XGPushClickedResult. */
    public static final String EXTRA_CLICKED_RESULT = "tpush.clickedResult";

    /** Every request, oldest first, e.g. "registerPush", "delAccount 13800000000". */
    public static final List<String> requests = new ArrayList<>();
    /** The token handed out by the last registerPush, or null. */
    public static String token;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        requests.add("registerPush");
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        token = UUID.nameUUIDFromBytes(("xg:" + app.getPackageName()).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        final String registered = token;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(registered, 0);
                }
                XGPushBaseReceiver.sendFeedback(app, XGPushBaseReceiver.TYPE_REGISTER, 0, null,
                        new XGPushRegisterResult(registered));
            }
        });
    }

    public static void delAccount(Context context, String account) {
        requests.add("delAccount " + account);
        XGPushBaseReceiver.sendFeedback(context, XGPushBaseReceiver.TYPE_DELETE_ACCOUNT, 0, account, null);
    }

    public static void cancelAllNotifaction(Context context) {
        requests.add("cancelAllNotifaction");
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        requests.add("onActivityStarted " + activity.getClass().getSimpleName());
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        Serializable result = intent.getSerializableExtra(EXTRA_CLICKED_RESULT);
        intent.removeExtra(EXTRA_CLICKED_RESULT);
        return result instanceof XGPushClickedResult ? (XGPushClickedResult) result : null;
    }

    public static void onActivityStoped(Activity activity) {
        requests.add("onActivityStoped " + activity.getClass().getSimpleName());
    }
}
