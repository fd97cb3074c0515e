/*
 * Holds one medical item as pairs of codes and display names. Item, security area, security level
 * and self-pay each have an id or code field beside a matching _name field. The ids are ints and
 * the rest are strings, and only the setters change them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Advanced_Medical implements Serializable {
    /**
     * item_id and selfpay_id are primitive ints and read as 0 when never set, while the security
     * fields are strings and read as null.
     */
    private int item_id;
    private String item_name;
    private String security_area;
    private String security_area_name;
    private String security_level;
    private String security_level_name;
    private int selfpay_id;
    private String selfpay_name;

    public int getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getSecurity_area() {
        return security_area;
    }

    public String getSecurity_area_name() {
        return security_area_name;
    }

    public String getSecurity_level() {
        return security_level;
    }

    public String getSecurity_level_name() {
        return security_level_name;
    }

    public int getSelfpay_id() {
        return selfpay_id;
    }

    public String getSelfpay_name() {
        return selfpay_name;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setSecurity_area(String security_area) {
        this.security_area = security_area;
    }

    public void setSecurity_area_name(String security_area_name) {
        this.security_area_name = security_area_name;
    }

    public void setSecurity_level(String security_level) {
        this.security_level = security_level;
    }

    public void setSecurity_level_name(String security_level_name) {
        this.security_level_name = security_level_name;
    }

    public void setSelfpay_id(int selfpay_id) {
        this.selfpay_id = selfpay_id;
    }

    public void setSelfpay_name(String selfpay_name) {
        this.selfpay_name = selfpay_name;
    }

    @Override
    public String toString() {
        // Prints only the four codes and none of the _name fields. So item_id=3 shows as
        // item_id='3' with no name beside it, and a log of this object cannot tell which item was
        // meant by name.
        return "Advanced_Medical{" +
                "item_id='" + item_id + '\'' +
                ", security_area='" + security_area + '\'' +
                ", security_level='" + security_level + '\'' +
                ", selfpay_id='" + selfpay_id + '\'' +
                '}';
    }
}
