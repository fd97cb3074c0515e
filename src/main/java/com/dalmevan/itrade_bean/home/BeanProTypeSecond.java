/*
 * Middle level of the product-type tree below BeanProType, pairing a title with a list of
 * BeanAction entries that forms the third level.
 */
package com.dalmevan.itrade_bean.home;

import com.dalmevan.itrade_bean.base.BeanAction;

import java.util.List;

public class BeanProTypeSecond {
    private List<BeanAction> third_list;
    private String title;

    public List<BeanAction> getThird_list() {
        return third_list;
    }

    public String getTitle() {
        return title;
    }

    public void setThird_list(List<BeanAction> third_list) {
        this.third_list = third_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
