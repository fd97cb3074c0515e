// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: a
// pass-through (text) message, as handed to XGPushBaseReceiver.onTextMessage.
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushTextMessage implements Serializable {

    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    /** The message's custom key-value pairs as a JSON object text, or null. */
    public String getCustomContent() { return customContent; }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
