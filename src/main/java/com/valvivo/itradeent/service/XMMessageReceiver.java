/*
 * Receives callbacks from the MiPush SDK. Each override lets the superclass handle the event
 * first, then logs the callback's name at error level under the class's simple name. No message,
 * command result or permission list is read or stored here.
 */
package com.valvivo.itradeent.service;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // The superclass runs first, so the SDK's default handling is kept before the log entry.
        super.onCommandResult(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onNotificationMessageClicked");
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onReceiveMessage");
    }

    /**
     * Pass-through message content is not inspected; only the callback name is logged.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onReceivePassThroughMessage");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onReceiveRegisterResult");
    }

    /**
     * The requested permission names are passed to the superclass but are neither requested nor
     * logged here.
     */
    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        Log.e(XMMessageReceiver.class.getSimpleName(), "onRequirePermissions");
    }
}
