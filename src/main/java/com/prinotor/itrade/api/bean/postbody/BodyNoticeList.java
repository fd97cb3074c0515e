/*
 * Holds paging numbers and a notice type string, each with a plain getter and setter.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyNoticeList {

    private int page_num;
    private int page_size;
    private String type;

    public int getPage_num() {
        return this.page_num;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public String getType() {
        return this.type;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Page fields print bare and type in quotes, as in BodyNoticeList{page_num=1,
        // page_size=10, type='x'}; a null type prints as 'null'.
        return "BodyNoticeList{page_num=" + this.page_num + ", page_size=" + this.page_size + ", type='" + this.type + '\'' + '}';
    }
}
