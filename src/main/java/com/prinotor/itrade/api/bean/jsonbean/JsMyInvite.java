/*
 * Holds a single text value under an underscore-style name, with one getter, one setter and no
 * Serializable marker.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class JsMyInvite {

    private String advisor_invite_category_enum;

    public String getAdvisor_invite_category_enum() {
        return advisor_invite_category_enum;
    }

    public void setAdvisor_invite_category_enum(String advisor_invite_category_enum) {
        this.advisor_invite_category_enum = advisor_invite_category_enum;
    }
}
