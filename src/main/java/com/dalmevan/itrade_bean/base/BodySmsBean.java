/*
 * Carries three strings, data_id, phone and pic_capatcha, with plain accessors and a toString that
 * prints all three.
 */
package com.dalmevan.itrade_bean.base;

public class BodySmsBean {
    private String data_id;
    private String phone;
    private String pic_capatcha;

    public String getData_id() {
        return this.data_id;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPic_capatcha() {
        return this.pic_capatcha;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic_capatcha(String pic_capatcha) {
        this.pic_capatcha = pic_capatcha;
    }

    /**
     * Prints the phone and captcha values verbatim, so anything that logs this object records
     * them.
     */
    public String toString() {
        return "BodySmsBean{data_id='" + this.data_id + "', phone='" + this.phone + "', pic_capatcha='" + this.pic_capatcha + "'}";
    }
}
