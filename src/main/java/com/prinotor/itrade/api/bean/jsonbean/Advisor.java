/*
 * Holds an advisor id and an md5_str string as a plain pair with getters and setters; unlike the
 * classes around it, it is not Serializable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class Advisor {
    private String advisor_id;
    private String md5_str;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getMd5_str() {
        return md5_str;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setMd5_str(String md5_str) {
        this.md5_str = md5_str;
    }
}
