/*
 * Serializable pair of strings, head_image and msg_content, with a getter and setter for each;
 * both fields are also public, so direct field access skips the accessors.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class ChatInfoList implements Serializable {
    public String head_image;
    public String msg_content;

    public String getHead_image() {
        return this.head_image;
    }

    public String getMsg_content() {
        return this.msg_content;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
