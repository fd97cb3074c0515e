/*
 * Implements that contract by keeping one result callback and one Context. Results passed to
 * notifyCallback go to the stored callback, and the two start methods launch activities from the
 * stored context. This means init or setContext must run before either start method is called.
 */
package com.dalmevan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import callback.ResultCallback;

public class BaseService<T> implements BaseIService<T> {
    public ResultCallback callback;

    @Override
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void notifyCallback(T result) {
        // With no callback set, the result is dropped and no error is raised.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * ARouter passes the Context here when it creates the provider; setContext can replace it
     * later.
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void startActivity(Class<? extends Activity> activity) {
        // On a non-Activity context Android requires FLAG_ACTIVITY_NEW_TASK, so it is added
        // here in that case.
        Intent intent = new Intent(context, activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 在新任务中打开页面，并清空原有任务栈
     */
    public void startActivityNewTask(Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        // setFlags replaces any flags already on the intent, and CLEAR_TASK only takes effect
        // together with NEW_TASK, so both are set in one call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
