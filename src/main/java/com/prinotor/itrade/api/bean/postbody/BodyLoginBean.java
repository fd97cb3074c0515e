/*
 * Pairs a phone number with a verification code as two strings, each null until its setter runs;
 * nothing here checks their format.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyLoginBean {

    private String phone;
    private String verify_code;

    public String getPhone() {
        return this.phone;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
