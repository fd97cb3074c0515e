/*
 * Carries one page of CommentList entries and a flag for whether it is the last page; a new
 * instance has last_page false and list null until the setters run.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class TrdComment implements Serializable {
    private boolean last_page;
    private List<CommentList> list;

    public List<CommentList> getList() {
        return list;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setList(List<CommentList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TrdComment{" +
                "last_page=" + last_page +
                ", list=" + list +
                '}';
    }
}
