/*
 * Serializable search result for a study item, holding its id, title, cover image, tag name,
 * status and content type, all as text. It reports tab type 4 through SearchItem.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class StudyItem implements Serializable, SearchItem {
    /**
     * content_type and status are free strings; this class enforces no allowed values.
     */
    private String content_type;
    private String cover_img;
    private String status;
    private String study_id;
    private String tag_name;
    private String title;

    public String getContent_type() {
        return content_type;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getStatus() {
        return status;
    }

    public String getStudy_id() {
        return study_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudy_id(String study_id) {
        this.study_id = study_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getTabType() {
        // Returns 4, kept apart from the product (1), article (2), activity (3) and plan (8)
        // codes.
        return 4;
    }
}
