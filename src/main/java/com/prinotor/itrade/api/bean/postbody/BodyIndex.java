/*
 * Holds a page number and page size, both int and 0 until set, with no range checks.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyIndex {

    private int page_num;
    private int page_size;

    public int getPage_num() {
        return this.page_num;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    @Override
    public String toString() {
        // For page 2 of size 20 the output is BodyIndex{page_num=2, page_size=20}.
        return "BodyIndex{page_num=" + this.page_num + ", page_size=" + this.page_size + '}';
    }
}
