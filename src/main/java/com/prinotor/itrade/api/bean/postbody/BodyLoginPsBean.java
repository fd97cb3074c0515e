/*
 * Phone number and password pair for a login request, both strings; no trimming or validation
 * happens here.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BodyLoginPsBean implements Serializable {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
