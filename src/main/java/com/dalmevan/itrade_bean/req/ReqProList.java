/*
 * Serializable request bean carrying the filters, sort options and paging for a product list
 * query. Callers fill it through the setters and read it back through the getters, which store and
 * return values with no checks. Unset fields keep Java defaults: the sort, area and name strings
 * stay null, the sort flag stays false and both page numbers stay 0.
 */
package com.dalmevan.itrade_bean.req;

import java.io.Serializable;

public class ReqProList implements Serializable {
    //分类
    private String app_product_type="0";
    //二级分类
    private String sub_category_id="0";
    //排序
    private String general_sort;
    private String insurance_area;
    //是否按最新上架排序
    private boolean is_sort_by_latest_on_sale;
    //产品名称
    private String name;
    //页数
    private int page_num;
    //页面长度
    private int page_size;

    public String getApp_product_type() {
        return app_product_type;
    }

    public String getGeneral_sort() {
        return general_sort;
    }

    public String getInsurance_area() {
        return insurance_area;
    }

    public String getName() {
        return name;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public boolean isIs_sort_by_latest_on_sale() {
        return is_sort_by_latest_on_sale;
    }

    public void setApp_product_type(String app_product_type) {
        this.app_product_type = app_product_type;
    }

    public void setGeneral_sort(String general_sort) {
        this.general_sort = general_sort;
    }

    public void setInsurance_area(String insurance_area) {
        this.insurance_area = insurance_area;
    }

    public void setIs_sort_by_latest_on_sale(boolean is_sort_by_latest_on_sale) {
        this.is_sort_by_latest_on_sale = is_sort_by_latest_on_sale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }
}
