/*
 * Receives callbacks from the XG push SDK. When a notification is shown, its custom JSON is parsed
 * with HomeDialogHelper and the unread count sets the app-icon badge. When a notification is
 * opened, the parsed bean is passed to PushReceiverRegistry. The remaining callbacks build a
 * status string and pass it to show, whose body is empty.
 */
package com.valvivo.itradeent.service;

import android.content.Context;
import android.util.Log;

import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import push.PushReceiverRegistry;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import badge.BadgeUtils;

import app.media.HomeDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {


    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {

        // Null arguments end the callback before any parsing or badge change.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        //更新信箱的未读消息
        String customJson = notifiShowedRlt.getCustomContent();
        try {
            NotificationBean bean = HomeDialogHelper.parseNoticeJson(customJson);
            if(bean != null){
                // For an unread count of "3" the badge becomes 3; a null or non-numeric value
                // makes parseInt throw, the catch prints it, and the badge keeps its previous
                // value.
                String num = bean.getUnReadNoticeNum();
                BadgeUtils.setBadgeCount(context, Integer.parseInt(num));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        show(context, "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString());
    }

    // 注册的回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An error code of 0 means success; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        show(context, text);
    }

    // 反注册的回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        show(context, text);
    }

    // 设置tag的回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        show(context, text);

    }

    // 删除tag的回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        show(context, text);

    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
        Log.e("XGMessageReceiver", "onNotificationClickedResult");
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Only the clicked action dispatches the parsed content; a delete only sets text, and
        // other action types leave it empty.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "通知被打开 :" + message;
            PushReceiverRegistry.dispatch(HomeDialogHelper.parseNoticeJson(message.getCustomContent()));
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "通知被清除 :" + message;
        }

        show(context, text);
    }

    private void show(Context context, String text) {
    }

    // 接收消息的回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing; malformed JSON is caught and printed, and
        // processing continues.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject customObject = new JSONObject(customContent);
                // Only "key" is looked up, and only when it is present and not JSON null.
                if (!customObject.isNull("key")) {
                    customObject.getString("key");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        show(context, text);
    }

    /**
     * Account callbacks are overridden with empty bodies and take no action.
     */
    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {

    }
}
