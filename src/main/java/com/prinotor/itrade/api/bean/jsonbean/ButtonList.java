/*
 * Holds one button's data in mutable fields: a category, an icon URL, a jump URL, a share jump id,
 * a title and a live-activity flag. Each field is read and written through its own getter and
 * setter, which keep the underscore in the name.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization derives the id
 * from the class shape; adding or renaming a field changes it and stops older serialized forms
 * from being read.
 */
public class ButtonList implements Serializable {
    private String category;
    private String icon_url;
    private String jump_url;
    private String share_jump_id;
    private String title;
    /**
     * A primitive boolean, so it reads false until set, and an unset value looks the same as an
     * explicit false.
     */
    private boolean has_on_live_activity;

    public String getCategory() {
        return category;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getShare_jump_id() {
        return share_jump_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_on_live_activity() {
        return has_on_live_activity;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHas_on_live_activity(boolean has_on_live_activity) {
        this.has_on_live_activity = has_on_live_activity;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setShare_jump_id(String share_jump_id) {
        this.share_jump_id = share_jump_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints only category, icon_url and title, so jump_url, share_jump_id and the flag never
        // appear in this text.
        return "ButtonList{" +
                "category='" + category + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
