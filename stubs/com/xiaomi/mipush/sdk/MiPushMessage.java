// Stand-in for the Xiaomi MiPush SDK, an outside service that can't be had here: one push message.
// A launch from a tapped notification carries it under the intent extra "key_message".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private String messageId;
    private String title;
    private String description;
    private String content;
    private int passThrough;
    private boolean notified;
    private Map<String, String> extra = new HashMap<>();

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    /** 1 for a pass-through message, 0 for a notification message. */
    public int getPassThrough() { return passThrough; }
    public void setPassThrough(int passThrough) { this.passThrough = passThrough; }

    /** True once the message was shown as a notification. */
    public boolean isNotified() { return notified; }
    public void setNotified(boolean notified) { this.notified = notified; }

    /** The message's custom key-value pairs. */
    public Map<String, String> getExtra() { return extra; }
    public void setExtra(Map<String, String> extra) { this.extra = extra == null ? new HashMap<String, String>() : extra; }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + passThrough + "},title={" + title
                + "},description={" + description + "},content={" + content + "},extra={" + extra + "}";
    }
}
