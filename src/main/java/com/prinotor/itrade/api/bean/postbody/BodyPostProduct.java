/*
 * Holds a product search request: a name and tag filter, a list of product types, paging numbers
 * and four sort fields for commission, investment term, return and sales volume. Every field has
 * an object type, so any of them can be null when not set, and nothing here checks values or how
 * they combine. toString summarises the request for display or logging.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.util.List;

public class BodyPostProduct {

    /**
     * The four sort fields are Integer values with no range enforced here, and each is null until
     * set.
     */
    private Integer commission_sort;
    private Integer invest_term_sort;
    private String name;
    private Integer page_num;
    private Integer page_size;
    private List<String> product_type_list;
    private Integer return_sort;
    private Integer sales_volume_sort;
    private String tag_id;

    public Integer getCommission_sort() {
        return this.commission_sort;
    }

    public Integer getInvest_term_sort() {
        return this.invest_term_sort;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPage_num() {
        return this.page_num;
    }

    public Integer getPage_size() {
        return this.page_size;
    }

    public List<String> getProduct_type_list() {
        return this.product_type_list;
    }

    public Integer getReturn_sort() {
        return this.return_sort;
    }

    public Integer getSales_volume_sort() {
        return this.sales_volume_sort;
    }

    public String getTag_id() {
        return this.tag_id;
    }

    public void setCommission_sort(Integer commission_sort) {
        this.commission_sort = commission_sort;
    }

    public void setInvest_term_sort(Integer invest_term_sort) {
        this.invest_term_sort = invest_term_sort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_num(Integer page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    /**
     * Stores the list reference as given, so changes to the caller's list show through the getter.
     */
    public void setProduct_type_list(List<String> product_type_list) {
        this.product_type_list = product_type_list;
    }

    public void setReturn_sort(Integer return_sort) {
        this.return_sort = return_sort;
    }

    public void setSales_volume_sort(Integer sales_volume_sort) {
        this.sales_volume_sort = sales_volume_sort;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    @Override
    public String toString() {
        // product_type_list is not printed, and tag_id prints without quotes while name is quoted.
        return "BodyPostProduct{commission_sort=" + this.commission_sort + ", invest_term_sort=" + this.invest_term_sort + ", name='" + this.name + '\'' + ", page_num=" + this.page_num + ", page_size=" + this.page_size + ", return_sort=" + this.return_sort + ", sales_volume_sort=" + this.sales_volume_sort + ", tag_id=" + this.tag_id + '}';
    }
}
