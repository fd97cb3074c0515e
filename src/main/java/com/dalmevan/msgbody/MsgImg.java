package com.dalmevan.msgbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class MsgImg implements Serializable {
    private String image_url;
    private int width;
    private int height;

    public MsgImg() {
    }

    public MsgImg(String image_url) {
        this.image_url = image_url;
    }

    public MsgImg(String image_url, int width, int height) {
        this.image_url = image_url;
        this.width = width;
        this.height = height;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
