/*
 * Holds one order record as a serializable bean of seven fields, each read and written through its
 * own getter and setter with no checks, defaults or conversion.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class OrderItem implements Serializable {
    /**
     * Values are stored exactly as given: a null passed to a setter is kept and later returned as
     * null.
     */
    private String order_number;
    private String order_type;
    private String product_name;
    private String investor_cn_name;
    private String phone;
    /**
     * The only primitive field: it reads 0 until set, while every String field here reads null
     * until set.
     */
    private int jump_type;
    private String url;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getInvestor_cn_name() {
        return investor_cn_name;
    }

    public void setInvestor_cn_name(String investor_cn_name) {
        this.investor_cn_name = investor_cn_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
