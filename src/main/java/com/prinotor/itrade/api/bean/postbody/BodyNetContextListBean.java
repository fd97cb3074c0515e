/*
 * Holds a list request made of an int array of content types, a favour flag and paging numbers.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyNetContextListBean {

    /**
     * The setter keeps the given array reference, not a copy.
     */
    private int[] content_types;
    private Boolean if_favor;
    /**
     * Integer and Boolean are boxed, so the page and favour fields stay null until set instead of
     * starting at 0 or false.
     */
    private Integer page_num;
    private Integer page_size;

    public int[] getContent_types() {
        return this.content_types;
    }

    public Boolean getIf_favor() {
        return this.if_favor;
    }

    public Integer getPage_num() {
        return this.page_num;
    }

    public Integer getPage_size() {
        return this.page_size;
    }

    public void setContent_types(int[] content_types) {
        this.content_types = content_types;
    }

    public void setIf_favor(Boolean if_favor) {
        this.if_favor = if_favor;
    }

    public void setPage_num(Integer page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
