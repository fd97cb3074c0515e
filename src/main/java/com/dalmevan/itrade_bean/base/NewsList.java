package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class NewsList implements Serializable {
    private String head_img;
    private String content;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
