/*
 * Holds one titled group of fund entries: a title, a description string and a list of
 * BeanHomeFundListSecond sub-groups, each carrying its own tag and entries, so the data nests two
 * levels deep.
 */
package com.dalmevan.itrade_bean.home.fund_public;

import java.util.List;

public class BeanHomeFundList {
    /**
     * Starts null until set, and the setter keeps the caller's list reference rather than a copy.
     */
    private List<BeanHomeFundListSecond> item_vo_list;
    private String type_name;                        //开放或定投产品title  开放式基金：基金定投
    private String type_name_desc;

    public List<BeanHomeFundListSecond> getItem_vo_list() {
        return item_vo_list;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_name_desc() {
        return type_name_desc;
    }

    public void setItem_vo_list(List<BeanHomeFundListSecond> item_vo_list) {
        this.item_vo_list = item_vo_list;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_name_desc(String type_name_desc) {
        this.type_name_desc = type_name_desc;
    }
}
