/*
 * Holds one page of results of any element type, together with a size and a last-page flag.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class PageBean<T> {


    private ArrayList<T> list;
    /**
     * Set separately rather than computed from list, so it can differ from list.size().
     */
    private int list_size;
    private boolean last_page;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public int getList_size() {
        return list_size;
    }

    public void setList_size(int list_size) {
        this.list_size = list_size;
    }

    /**
     * 判断是否是最后一页
     */
    public boolean isLast_page() {
        return last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }
}
