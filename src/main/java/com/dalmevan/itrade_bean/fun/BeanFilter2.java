/*
 * Has the same filter shape as BeanFilter, but its options are BeanFilterItem objects. Each item
 * can hold further BeanFilter2 lists, so filters nest into a tree that alternates between the two
 * types.
 */
package com.dalmevan.itrade_bean.fun;

import java.util.List;

/**
 * 筛选器数据
 */
public class BeanFilter2 {
    private String filter_type;
    private String title;
    /**
     * Null until setSelect_list is called. The getter returns this same list, so changes a caller
     * makes to it show up here.
     */
    private List<BeanFilterItem> select_list;
    private int selected_index;
    private String value;

    public String getFilter_type() {
        return filter_type;
    }

    public List<BeanFilterItem> getSelect_list() {
        return select_list;
    }

    public int getSelected_index() {
        return selected_index;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    public void setSelect_list(List<BeanFilterItem> select_list) {
        this.select_list = select_list;
    }

    public void setSelected_index(int selected_index) {
        this.selected_index = selected_index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns only the title, so anything that renders these objects via toString shows the title,
     * and a null title yields null.
     */
    @Override
    public String toString() {
        return this.title;
    }
}
