/*
 * Holds one commission percentage with its id, a name and the product type it applies to.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 存储佣金比例数据
 */

public class CommissionBean implements Serializable{

    /**
     * The percentage is text, so it must be parsed before any arithmetic; this class does not fix
     * whether it carries a percent sign or a fraction form.
     */
    private String commission_percent;
    private String id;
    private String name;
    private String product_type;

    public String getCommission_percent() {
        return commission_percent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setCommission_percent(String commission_percent) {
        this.commission_percent = commission_percent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    /**
     * Lists all four fields, each quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "CommissionBean{" +
                "commission_percent='" + commission_percent + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", product_type='" + product_type + '\'' +
                '}';
    }
}
