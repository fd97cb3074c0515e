/*
 * Generic paging envelope holding a List<T> of items, plus the current page, page size, total and
 * total page count as boxed Integers. It also keeps two last-page flags. It has no logic beyond
 * accessors and a toString.
 */
package com.dalmevan.itrade_bean.base;

import java.util.List;

public class ListBean<T> {
    /**
     * isLastPage and is_last_page are separate fields with separate accessors:
     * getLastPage/setLastPage and is_last_page/set_last_page. Setting one leaves the other
     * unchanged, and toString prints only isLastPage.
     */
    private boolean isLastPage;
    private boolean is_last_page;
    private List<T> list;
    /**
     * These boxed Integers are null until set, so unboxing, say, getTotal() into an int throws
     * NullPointerException.
     */
    private Integer page_current;
    private Integer page_size;
    private Integer total;
    private Integer total_page;

    public boolean getLastPage() {
        return this.isLastPage;
    }

    public List<T> getList() {
        return this.list;
    }

    public Integer getPage_current() {
        return this.page_current;
    }

    public Integer getPage_size() {
        return this.page_size;
    }

    public Integer getTotal() {
        return this.total;
    }

    public Integer getTotal_page() {
        return this.total_page;
    }

    public boolean is_last_page() {
        return this.is_last_page;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage_current(Integer page_current) {
        this.page_current = page_current;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotal_page(Integer total_page) {
        this.total_page = total_page;
    }

    public void set_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public String toString() {
        return "ListBean{lastPage=" + this.isLastPage + ", list=" + this.list + ", page_current=" + this.page_current + ", page_size=" + this.page_size + ", total=" + this.total + ", total_page=" + this.total_page + '}';
    }
}
