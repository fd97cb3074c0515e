/*
 * Wraps one page of TrdMessageInfo results with its paging data: the current page, page size,
 * total count, total pages and a lastPage flag. The values are stored as given, so nothing keeps
 * them consistent with each other or with the list length.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicInfoBean implements Serializable {
    /**
     * A Boolean object, so it can be null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean lastPage;
    private ArrayList<TrdMessageInfo>  list;
    /**
     * The paging numbers are strings and must be parsed before any arithmetic; Integer.parseInt
     * throws NumberFormatException on null.
     */
    private String page_current;
    private String page_size;
    private String total;
    private String total_page;

    public Boolean getLastPage() {
        return lastPage;
    }

    public ArrayList<TrdMessageInfo> getList() {
        return list;
    }

    public String getPage_current() {
        return page_current;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(ArrayList<TrdMessageInfo> list) {
        this.list = list;
    }

    public void setPage_current(String page_current) {
        this.page_current = page_current;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    @Override
    public String toString() {
        return "BasicInfoBean{" +
                "lastPage=" + lastPage +
                ", list=" + list +
                ", page_current='" + page_current + '\'' +
                ", page_size='" + page_size + '\'' +
                ", total='" + total + '\'' +
                ", total_page='" + total_page + '\'' +
                '}';
    }
}
