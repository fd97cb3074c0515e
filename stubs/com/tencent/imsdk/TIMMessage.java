// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): a message, its elements, and once sent or delivered its sender and conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private String senderNickname = "";
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void sentBy(String sender, String senderNickname, TIMConversation conversation) {
        this.sender = sender;
        this.senderNickname = senderNickname;
        this.conversation = conversation;
    }
}
