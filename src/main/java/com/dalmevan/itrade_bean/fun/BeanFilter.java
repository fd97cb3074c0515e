/*
 * Holds one filter's data: a type string, a title, a list of BasicNameValue options, the index of
 * the selected option and a value string. Access is only through plain getters and setters, with
 * no checks or derived state.
 */
package com.dalmevan.itrade_bean.fun;

import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;

import java.util.List;

/**
 * 筛选器数据
 */
public class BeanFilter {
    private String filter_type;
    private String title;
    private List<BasicNameValue> select_list;
    /**
     * Nothing ties this index to select_list. It defaults to 0 and is never checked against the
     * list's size.
     */
    private int selected_index;
    private String value;

    public String getFilter_type() {
        return filter_type;
    }

    public List<BasicNameValue> getSelect_list() {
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

    public void setSelect_list(List<BasicNameValue> select_list) {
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
}
