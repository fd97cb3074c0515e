/*
 * Pairs a title with a list of BeanAction entries, both set and read back unchanged, the list by
 * reference.
 */
package com.dalmevan.itrade_bean.home;

import com.dalmevan.itrade_bean.base.BeanAction;

import java.util.List;

/**
 * 有标题的按钮组
 */
public class BeanTitleListAction {
    private String title;
    private List<BeanAction> list;

    public List<BeanAction> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<BeanAction> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
