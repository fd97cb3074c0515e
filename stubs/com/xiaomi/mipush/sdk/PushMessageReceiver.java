// Stand-in for the Xiaomi MiPush SDK, an outside service that can't be had here: the base of the
// app's push receiver. It is a real BroadcastReceiver: a broadcast with one of the actions below,
// sent to the app's package, is turned into the matching callback, so a test delivers a push by
// sending it (deliver(..) builds and sends one). The callbacks do nothing here; the app's receiver
// overrides them.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** A message (extra KEY_MESSAGE) or a command result (extra KEY_COMMAND). */
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    /** A notification message was shown (extra KEY_MESSAGE). */
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    /** Push needs permissions the app lacks (extra KEY_PERMISSIONS, a String[]). */
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_PERMISSIONS = "key_permissions";
    public static final String COMMAND_REGISTER = "register";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Serializable message = intent.getSerializableExtra(KEY_MESSAGE);
        Serializable command = intent.getSerializableExtra(KEY_COMMAND);
        switch (intent.getAction()) {
            case ACTION_RECEIVE_MESSAGE:
                if (command instanceof MiPushCommandMessage) {
                    MiPushCommandMessage cmd = (MiPushCommandMessage) command;
                    onCommandResult(context, cmd);
                    if (COMMAND_REGISTER.equals(cmd.getCommand())) {
                        onReceiveRegisterResult(context, cmd);
                    }
                } else if (message instanceof MiPushMessage) {
                    MiPushMessage msg = (MiPushMessage) message;
                    if (msg.getPassThrough() == 1) {
                        onReceivePassThroughMessage(context, msg);
                    } else if (msg.isNotified()) {
                        onNotificationMessageClicked(context, msg);
                    } else {
                        onReceiveMessage(context, msg);
                    }
                }
                break;
            case ACTION_MESSAGE_ARRIVED:
                if (message instanceof MiPushMessage) {
                    onNotificationMessageArrived(context, (MiPushMessage) message);
                }
                break;
            case ACTION_ERROR:
                String[] permissions = intent.getStringArrayExtra(KEY_PERMISSIONS);
                onRequirePermissions(context, permissions == null ? new String[0] : permissions);
                break;
            default:
                break;
        }
    }

    /** Sends a message to the app's receivers (a tapped notification when message.isNotified()). */
    public static void deliver(Context context, MiPushMessage message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(KEY_MESSAGE, message));
    }

    /** Sends a command result to the app's receivers. */
    public static void deliver(Context context, MiPushCommandMessage command) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(KEY_COMMAND, command));
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
