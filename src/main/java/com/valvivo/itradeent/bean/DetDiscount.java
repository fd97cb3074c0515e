/*
 * Serializable holder of eight Strings: a title, content, an H5 url, a show type, and four share
 * fields for title, description, head image and url. Each getter returns its field as stored, and
 * each setter replaces it without checks, so any field left unset reads as null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class DetDiscount implements Serializable {
    private String content;
    /**
     * The share fields are independent of title, content and h5_url, so setting one group leaves
     * the other unchanged.
     */
    private String h5_url;
    private String share_desc;
    private String share_head_image;
    private String share_title;
    private String share_url;
    /**
     * Kept as a String, and no fixed set of values is defined here, so callers compare it as text.
     */
    private String show_type;
    private String title;

    public String getContent() {
        return content;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_head_image() {
        return share_head_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_head_image(String share_head_image) {
        this.share_head_image = share_head_image;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
