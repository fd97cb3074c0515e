/*
 * An item with id, title, an int type, a head image url and a jump web url. All are strings except
 * type. An unset type reads as 0, so a missing type cannot be told apart from type 0. The setters
 * take values as given.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class TopTicBank implements Serializable {
    private String id;
    private String title;
    private int type;
    private String head_img;
    private String jump_web_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }
}
