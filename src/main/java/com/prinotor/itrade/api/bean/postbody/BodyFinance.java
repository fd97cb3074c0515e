/*
 * Holds a product id and product type with a favour flag, each read and written through a plain
 * getter and setter.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyFinance {

    /**
     * Boxed Boolean, so it has three states: null when unset, true or false.
     */
    private Boolean is_favor;
    private String product_id;
    private String product_type;

    public Boolean getIs_favor() {
        return this.is_favor;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public void setIs_favor(Boolean is_favor) {
        this.is_favor = is_favor;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
