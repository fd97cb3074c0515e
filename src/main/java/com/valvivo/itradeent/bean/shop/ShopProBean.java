/*
 * Groups shop products into six category lists of ProductItem, plus one detail-URL domain string,
 * all set and read through plain accessors. Unlike ProductItem, it does not implement
 * Serializable, so it cannot be written with Java serialization.
 */
package com.valvivo.itradeent.bean.shop;

import java.util.List;

public class ShopProBean {
    /**
     * Separate from the product_detail_url_domain field on each ProductItem; nothing here
     * reconciles the two.
     */
    private String product_detail_url_domain;
    /**
     * Each list is null until its setter runs, so callers iterating any of them must handle both
     * null and empty.
     */
    private List<ProductItem> immigrant_list;
    private List<ProductItem> estate_list;
    private List<ProductItem> main_list;
    private List<ProductItem> public_fund_list;
    private List<ProductItem> insurance_list;
    private List<ProductItem> found_list;

    /**
     * Each getter returns the held list, not a copy.
     */
    public List<ProductItem> getEstate_list() {
        return estate_list;
    }

    public List<ProductItem> getFound_list() {
        return found_list;
    }

    public List<ProductItem> getImmigrant_list() {
        return immigrant_list;
    }

    public List<ProductItem> getInsurance_list() {
        return insurance_list;
    }

    public List<ProductItem> getMain_list() {
        return main_list;
    }

    public String getProduct_detail_url_domain() {
        return product_detail_url_domain;
    }

    public List<ProductItem> getPublic_fund_list() {
        return public_fund_list;
    }

    public void setEstate_list(List<ProductItem> estate_list) {
        this.estate_list = estate_list;
    }

    public void setFound_list(List<ProductItem> found_list) {
        this.found_list = found_list;
    }

    public void setImmigrant_list(List<ProductItem> immigrant_list) {
        this.immigrant_list = immigrant_list;
    }

    public void setInsurance_list(List<ProductItem> insurance_list) {
        this.insurance_list = insurance_list;
    }

    public void setMain_list(List<ProductItem> main_list) {
        this.main_list = main_list;
    }

    public void setProduct_detail_url_domain(String product_detail_url_domain) {
        this.product_detail_url_domain = product_detail_url_domain;
    }

    public void setPublic_fund_list(List<ProductItem> public_fund_list) {
        this.public_fund_list = public_fund_list;
    }
}
