/*
 * Groups a list of FundFindArticle entries with the product they belong to, given as a product
 * type, base id, id and name.
 */
package com.dalmevan.itrade_bean.fundfind;

import java.util.List;

/**
 * 列表
 */
public class FundFindProListArticle {
    /**
     * Null until setList is called, and returned by reference.
     */
    private List<FundFindArticle> list;
    /**
     * These ids and the type are boxed Integer, so unlike FundFindArticle's int fields they stay
     * null when unset. Unboxing a null one into an int throws NullPointerException.
     */
    private Integer product_type;
    private Integer product_base_id;
    private Integer product_id;
    private String product_name;


    public List<FundFindArticle> getList() {
        return list;
    }

    public Integer getProduct_base_id() {
        return product_base_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public Integer getProduct_type() {
        return product_type;
    }

    public void setList(List<FundFindArticle> list) {
        this.list = list;
    }

    public void setProduct_base_id(Integer product_base_id) {
        this.product_base_id = product_base_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(Integer product_type) {
        this.product_type = product_type;
    }
}
