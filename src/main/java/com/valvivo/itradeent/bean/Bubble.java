/*
 * Holds an avatar, a name and a customer count, all as Strings, as a serializable value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class Bubble implements Serializable {
    private String advisor_avatar;
    private String advisor_name;
    /**
     * The count is text, so any arithmetic or sorting needs the caller to parse it first, and it
     * may be null.
     */
    private String get_customer_count;

    public String getAdvisor_avatar() {
        return advisor_avatar;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getGet_customer_count() {
        return get_customer_count;
    }

    public void setAdvisor_avatar(String advisor_avatar) {
        this.advisor_avatar = advisor_avatar;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setGet_customer_count(String get_customer_count) {
        this.get_customer_count = get_customer_count;
    }
}
