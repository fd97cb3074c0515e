/*
 * Top level of a three-level product-type tree: each BeanProType has a title, a product type
 * string and a list of BeanProTypeSecond, whose entries in turn hold BeanAction lists.
 */
package com.dalmevan.itrade_bean.home;

import java.util.List;

public class BeanProType {
    /**
     * Null until setSecond_list is called.
     */
    private List<BeanProTypeSecond> second_list;
    private String app_product_type;
    private String title;

    public String getApp_product_type() {
        return app_product_type;
    }

    public List<BeanProTypeSecond> getSecond_list() {
        return second_list;
    }

    public String getTitle() {
        return title;
    }

    public void setApp_product_type(String app_product_type) {
        this.app_product_type = app_product_type;
    }

    public void setSecond_list(List<BeanProTypeSecond> second_list) {
        this.second_list = second_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
