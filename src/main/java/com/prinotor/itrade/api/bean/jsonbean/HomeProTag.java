/*
 * Plain Serializable tag bean with an int id and four String fields for icons and names; each
 * accessor reads or writes its field directly.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class HomeProTag implements Serializable{

    /**
     * id : 1
     * inst_icon : 机构的icon
     * inst_icon_unselected : 机构未选中的icon
     * short_tag_name : 机构的简称
     * tag_name : 机构的名称
     */

    private int id;
    private String inst_icon;
    /**
     * Selected and unselected icons are kept in two separate fields, and choosing one by selection
     * state is left to callers.
     */
    private String inst_icon_unselected;
    private String short_tag_name;
    private String tag_name;

    /**
     * Primitive int, so a missing id reads 0; HomeTag in this package keeps its id as a String
     * instead.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInst_icon() {
        return inst_icon;
    }

    public void setInst_icon(String inst_icon) {
        this.inst_icon = inst_icon;
    }

    public String getInst_icon_unselected() {
        return inst_icon_unselected;
    }

    public void setInst_icon_unselected(String inst_icon_unselected) {
        this.inst_icon_unselected = inst_icon_unselected;
    }

    public String getShort_tag_name() {
        return short_tag_name;
    }

    public void setShort_tag_name(String short_tag_name) {
        this.short_tag_name = short_tag_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
