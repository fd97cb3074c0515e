/*
 * Generic paged wrapper: notice_list holds whatever type T the caller binds, and is_last_page is a
 * nullable Boolean. un_read_num is a primitive int that reads 0 when never set, and toString
 * prints all three fields.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 *  通用的MYLIST
 */
public class HomeMyList<T> implements Serializable{

    /**
     * is_last_page : true
     * notice_list : []
     * un_read_num : 0
     */

    private Boolean is_last_page;
    /**
     * T is erased at runtime, so the concrete type must be supplied wherever the wrapper is
     * filled.
     */
    private T notice_list;
    private int un_read_num;

    public Boolean getIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(Boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public T getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(T notice_list) {
        this.notice_list = notice_list;
    }

    public int getUn_read_num() {
        return un_read_num;
    }

    public void setUn_read_num(int un_read_num) {
        this.un_read_num = un_read_num;
    }

    @Override
    public String toString() {
        return "HomeMyList{" +
                "is_last_page=" + is_last_page +
                ", notice_list=" + notice_list +
                ", un_read_num=" + un_read_num +
                '}';
    }
}
