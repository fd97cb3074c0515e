/*
 * Holds one tag as an id and a name, serializable so it can be passed as a whole; two instances
 * are equal when both fields match, with null matching only null.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class TagList implements Serializable {

    private String tag_id;//答案id
    private String tag_name;//答案名称

    public TagList() {
    }

    /**
     * Takes the name first and the id second, the reverse of the field order, so arguments must be
     * passed in that order.
     */
    public TagList(String tag_name, String tag_id) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagList tagList = (TagList) o;

        // A null id equals only another null id, otherwise String.equals decides; the name is
        // compared the same way on the next line.
        if (tag_id != null ? !tag_id.equals(tagList.tag_id) : tagList.tag_id != null)
            return false;
        return tag_name != null ? tag_name.equals(tagList.tag_name) : tagList.tag_name == null;
    }
}
