// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: what the
// user did with a notification (opened or cleared it), as handed to
// XGPushBaseReceiver.onNotificationClickedResult or read back by XGPushManager.onActivityStarted.
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushClickedResult implements Serializable {

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    public XGPushClickedResult(long msgId, String title, String content, String customContent, NotificationAction action) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = action.getType();
    }

    public long getMsgId() { return msgId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    /** The notification's custom key-value pairs as a JSON object text, or null. */
    public String getCustomContent() { return customContent; }
    /** A NotificationAction type. */
    public long getActionType() { return actionType; }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
