/*
 * Carries one poster entry: two identifiers, id and data_id, an image reference, a title and
 * share_count. The two identifiers are held separately and no link between them is enforced. All
 * five fields are Strings that stay null until set, so share_count must be parsed before any
 * arithmetic.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * 投顾资料 - 海报
 */

public class ProPoster implements Serializable {

    private String data_id;
    private String id;
    private String poster_image;
    private String share_count;
    private String title;


    public String getData_id() {
        return data_id;
    }

    public String getId() {
        return id;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getTitle() {
        return title;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
