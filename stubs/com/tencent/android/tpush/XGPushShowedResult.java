// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: a
// notification that was shown, as handed to XGPushBaseReceiver.onNotificationShowedResult.
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushShowedResult implements Serializable {

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushShowedResult(long msgId, String title, String content, String customContent) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public long getMsgId() { return msgId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    /** The notification's custom key-value pairs as a JSON object text, or null. */
    public String getCustomContent() { return customContent; }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
