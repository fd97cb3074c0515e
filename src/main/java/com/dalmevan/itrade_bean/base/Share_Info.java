/*
 * Holds the text of one share card: a URL, a description, a head image, a title, a type and an app
 * original id, all strings that stay null until set. It is Serializable, so it travels inside
 * MyAdvisorByLogin.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class Share_Info implements Serializable {

    private String share_url, share_desc, share_head_img,  share_title, share_type;
    private String to_app_original_id;

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_head_img() {
        return share_head_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_type() {
        return share_type;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTo_app_original_id() { return to_app_original_id; }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_head_img(String share_head_img) {
        this.share_head_img = share_head_img;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTo_app_original_id(String to_app_original_id) { this.to_app_original_id = to_app_original_id; }

    /**
     * Builds a fresh instance and copies the six fields through the getters instead of calling
     * Object.clone, so Cloneable is not needed and no exception can arise. Strings are immutable,
     * so editing the copy never alters the original. A field added to the class must also be
     * copied here, or the copy will hold null for it.
     */
    @Override
    public Share_Info clone()
    {
        Share_Info share_info = new Share_Info();
        share_info.setShare_url(getShare_url());
        share_info.setShare_desc(getShare_desc());
        share_info.setShare_head_img(getShare_head_img());
        share_info.setShare_title(getShare_title());
        share_info.setShare_type(getShare_type());
        share_info.setTo_app_original_id(getTo_app_original_id());

        return share_info;
    }
}
