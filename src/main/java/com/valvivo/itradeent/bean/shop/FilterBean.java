/*
 * Serializable key/description pair for a product sub-type filter. toString yields the
 * description, so widgets that label items by toString show that text.
 */
package com.valvivo.itradeent.bean.shop;

import java.io.Serializable;

public class FilterBean  implements Serializable {
    private String sub_type_desc;
    private String sub_type_key;

    /**
     * Arguments come key first and description second, the reverse of the field order. Swapping
     * them at a call site mislabels the filter silently.
     */
    public FilterBean(String sub_type_key, String sub_type_desc){
        this.sub_type_desc=sub_type_desc;
        this.sub_type_key=sub_type_key;
    }
    public String getSubTypeDesc() {
        return sub_type_desc;
    }

    public String getSubTypeKey() {
        return sub_type_key;
    }

    public void setSubTypeDesc(String sub_type_desc) {
        this.sub_type_desc = sub_type_desc;
    }

    public void setSubTypeKey(String sub_type_key) {
        this.sub_type_key = sub_type_key;
    }

    @Override
    public String toString() {
        return sub_type_desc;
    }
}
