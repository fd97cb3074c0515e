/*
 * Holds one title tag with its numeric values as nullable Integer, so each of those getters can
 * return null, and assigning that to an int throws NullPointerException.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class ActTitleBean implements Serializable {
    /**
     * Integer rather than int, so null marks a value that was never set and keeps it distinct from
     * 0.
     */
    private Integer content_type;
    private String created_at;
    private String icon;
    private Integer id;
    private Integer show_type;
    private Integer sort_order;
    private String tag_name;

    public Integer getContent_type() {
        return content_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getShow_type() {
        return show_type;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setContent_type(Integer content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setShow_type(Integer show_type) {
        this.show_type = show_type;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Prints six of the seven fields and leaves out icon. Integer fields print bare, showing null
     * when unset, while strings are quoted, so an unset tag_name prints as tag_name='null'.
     */
    @Override
    public String toString() {
        return "ActTitleBean{" +
                "content_type=" + content_type +
                ", created_at='" + created_at + '\'' +
                ", id=" + id +
                ", show_type=" + show_type +
                ", sort_order=" + sort_order +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }
}
