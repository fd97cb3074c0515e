package com.dalmevan.msgbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class MsgText implements Serializable {
    private String text_content;

    public MsgText() {
    }

    public MsgText(String text_content) {
        this.text_content = text_content;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }
}
