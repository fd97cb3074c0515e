// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: the base
// of the app's push receiver. It is a real BroadcastReceiver: a broadcast with one of the two
// actions below, sent to the app's package, is turned into the matching callback, so a test (or
// XGPushManager) delivers a push by sending it; deliver(..) builds and sends one.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    /** A pass-through message: extra EXTRA_MESSAGE holds an XGPushTextMessage. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    /** A result: extra EXTRA_TYPE names which one, EXTRA_ERROR_CODE / EXTRA_NAME / EXTRA_MESSAGE hold it. */
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_NAME = "name";

    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_UNREGISTER = "unregister";
    public static final String TYPE_SET_TAG = "setTag";
    public static final String TYPE_DELETE_TAG = "deleteTag";
    public static final String TYPE_SET_ACCOUNT = "setAccount";
    public static final String TYPE_DELETE_ACCOUNT = "deleteAccount";
    public static final String TYPE_SHOWED = "showed";
    public static final String TYPE_CLICKED = "clicked";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            if (message instanceof XGPushTextMessage) {
                onTextMessage(context, (XGPushTextMessage) message);
            }
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction()) || intent.getStringExtra(EXTRA_TYPE) == null) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String name = intent.getStringExtra(EXTRA_NAME);
        switch (intent.getStringExtra(EXTRA_TYPE)) {
            case TYPE_REGISTER:
                onRegisterResult(context, errorCode, (XGPushRegisterResult) message);
                break;
            case TYPE_UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case TYPE_SET_TAG:
                onSetTagResult(context, errorCode, name);
                break;
            case TYPE_DELETE_TAG:
                onDeleteTagResult(context, errorCode, name);
                break;
            case TYPE_SET_ACCOUNT:
                onSetAccountResult(context, errorCode, name);
                break;
            case TYPE_DELETE_ACCOUNT:
                onDeleteAccountResult(context, errorCode, name);
                break;
            case TYPE_SHOWED:
                onNotificationShowedResult(context, (XGPushShowedResult) message);
                break;
            case TYPE_CLICKED:
                onNotificationClickedResult(context, (XGPushClickedResult) message);
                break;
            default:
                break;
        }
    }

    /** Sends a pass-through message to the app's receivers. */
    public static void deliver(Context context, XGPushTextMessage message) {
        context.sendBroadcast(new Intent(ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message));
    }

    /** Tells the app's receivers that a notification was shown. */
    public static void deliver(Context context, XGPushShowedResult message) {
        sendFeedback(context, TYPE_SHOWED, 0, null, message);
    }

    /** Tells the app's receivers that a notification was opened or cleared. */
    public static void deliver(Context context, XGPushClickedResult message) {
        sendFeedback(context, TYPE_CLICKED, 0, null, message);
    }

    static void sendFeedback(Context context, String type, int errorCode, String name, Serializable message) {
        Intent intent = new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_ERROR_CODE, errorCode);
        if (name != null) {
            intent.putExtra(EXTRA_NAME, name);
        }
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        context.sendBroadcast(intent);
    }
}
