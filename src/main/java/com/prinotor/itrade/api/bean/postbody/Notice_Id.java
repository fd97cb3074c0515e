/*
 * Wraps a single notice_id string with a getter and setter.
 */
package com.prinotor.itrade.api.bean.postbody;

public class Notice_Id {

    private String notice_id;

    public String getNotice_id() {
        return this.notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }
}
