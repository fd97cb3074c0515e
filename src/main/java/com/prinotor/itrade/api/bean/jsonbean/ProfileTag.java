/*
 * Carries one tag's id and tag_name, plus a selection flag, through plain accessors.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class ProfileTag implements java.io.Serializable {
    private String id;
    private String tag_name;

    /**
     * is_selectd : boolean
     */

    private boolean is_selectd;

    public String getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors drop the is_ prefix of is_selectd, so the bean property reads as selectd; the
     * flag is false until set.
     */
    public boolean isSelectd() {
        return is_selectd;
    }

    public void setSelectd(boolean is_selectd) {
        this.is_selectd = is_selectd;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
