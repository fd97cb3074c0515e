/*
 * The caller builds it with an Activity, sets a callback, then calls pay. The SDK call runs on a
 * fresh thread, and its status and memo pass through deliver, which posts to the main looper and
 * maps every status but success through failMessage.
 */
package app.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a server-signed Alipay order string to the Alipay SDK's PayTask (off the main thread, as the
 * SDK requires) and reports the SDK's answer on the main thread: only resultStatus 9000 is paid.
 */
public class AliPayHelper {
    public interface AliPayCallback {
        void onSuccess();

        void onFail(String fail);
    }

    private final Activity activity;
    private AliPayCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public AliPayHelper setCallback(AliPayCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * An empty order string never reaches the SDK; it fails with a null status, so the generic
     * failure text is shown.
     */
    public void pay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            deliver(null, "支付失败");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = null;
                String memo = null;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    if (result != null) {
                        status = result.get("resultStatus");
                        memo = result.get("memo");
                    }
                } catch (Throwable t) {
                    memo = t.getMessage();
                }
                deliver(status, memo);
            }
        }).start();
    }

    private void deliver(final String status, final String memo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the post runs, so one set after pay still receives the
                // result; with none, the result is dropped.
                if (callback == null) {
                    return;
                }
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else {
                    callback.onFail(failMessage(status, memo));
                }
            }
        });
    }

    /**
     * Known statuses win over the memo: 6001 gives the cancel text even with a memo, while an
     * unknown status shows its memo.
     */
    private static String failMessage(String status, String memo) {
        if ("8000".equals(status)) {
            return "支付结果确认中";
        } else if ("6001".equals(status)) {
            return "取消支付";
        } else if ("6002".equals(status)) {
            return "网络连接出错";
        } else if (!TextUtils.isEmpty(memo)) {
            return memo;
        }
        return "支付失败";
    }
}
