/*
 * Wraps one page of product results: a last-page flag, a keyword array, a list of TradiongListBean
 * entries and a list of TradiongTopictListBean entries.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TradiongProductBean implements Serializable {

    /**
     * This flag is primitive, so an unset value reads false, the same as a page that is not the
     * last.
     */
    private boolean is_last_page;
    private String[] keyword_list;
    private List<TradiongListBean> list;
    private List<TradiongTopictListBean> topict_list;

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public String[] getKeyword_list() {
        return keyword_list;
    }

    public void setKeyword_list(String[] keyword_list) {
        this.keyword_list = keyword_list;
    }

    public List<TradiongListBean> getList() {
        return list;
    }

    public void setList(List<TradiongListBean> list) {
        this.list = list;
    }

    public List<TradiongTopictListBean> getTopict_list() {
        return topict_list;
    }

    public void setTopict_list(List<TradiongTopictListBean> topict_list) {
        this.topict_list = topict_list;
    }

    @Override
    public String toString() {
        // keyword_list goes through Arrays.toString, so {"a","b"} prints as [a, b] and a null
        // array as null. The two lists use their elements' toString, and TradiongListBean does not
        // override it, so those entries print as class name and hash.
        return "TradiongProductBean{" +
                "is_last_page=" + is_last_page +
                ", keyword_list=" + Arrays.toString(keyword_list) +
                ", list=" + list +
                ", topict_list=" + topict_list +
                '}';
    }
}
