/*
 * Bundles the can_appoint flag with the desc and qr_code strings behind plain accessors; the flag
 * reads false until set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class ProAppoint {
    /**
     * can_appoint : boolean
     * desc : String
     * qr_code : String
     */


    private boolean can_appoint;
    private String desc; //描述
    private String qr_code;//二维码链接


    public String getDesc() {
        return desc;
    }

    public String getQr_code() {
        return qr_code;
    }


    public void setCan_appoint(boolean can_appoint) {
        this.can_appoint = can_appoint;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * The boolean getter uses the is-prefix, giving isCan_appoint rather than getCan_appoint.
     */
    public boolean isCan_appoint() {
        return can_appoint;
    }
}
