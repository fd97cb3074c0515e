/*
 * Carries one announcement's url, title, creation time and content as strings. create_at stays as
 * the server's text and is not parsed, so any date formatting happens where it is shown.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class Announcement implements Serializable {
    private String url;
    private String title;
    private String create_at;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
