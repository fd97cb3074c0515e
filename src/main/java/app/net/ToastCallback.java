/*
 * ResponseCallback whose hooks do nothing except report problems by toast; subclasses override
 * onResponse and the other hooks as needed. onFailure toasts only when showToast is true, while
 * onError always logs the throwable and toasts a message from AppUtils.getErrorMessage.
 */
package app.net;

import android.text.TextUtils;
import android.util.Log;

import app.links.AppUtils;
import app.network.ResponseCallback;

public class ToastCallback<T> implements ResponseCallback<T> {
    private boolean showToast = true;

    public ToastCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public ToastCallback() {
        showToast = true;
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onResponse(T data) {

    }

    @Override
    public void onFailure(int code, String message) {
        if (showToast) {
            // Falls back to the code when the message is empty, so code 500 with "" shows "500".
            AppUtils.showToast(TextUtils.isEmpty(message) ? String.valueOf(code) : message);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CallBack", e.toString());
        AppUtils.showToast(AppUtils.getErrorMessage(e));
    }

    @Override
    public void onAfter() {

    }
}
