/*
 * Holds a plan request: an insurance type, a request number and four Plan_Hk slots named plan_usa,
 * plan_hkgd, plan_hk and plan_hkwysx. Each slot is set and read on its own and any of them may be
 * null. Nothing ties insurance_type to which slot is filled.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class PlanDetails implements Serializable{

    private String insurance_type;
    private String request_number;
    /**
     * All four slots share the one Plan_Hk type, so code reading them gets the same shape
     * whichever slot it uses.
     */
    private Plan_Hk plan_usa;
    private Plan_Hk plan_hkgd;
    private Plan_Hk plan_hk;
    private Plan_Hk plan_hkwysx;

    public String getInsurance_type() {
        return insurance_type;
    }

    public Plan_Hk getPlan_hk() {
        return plan_hk;
    }

    public Plan_Hk getPlan_hkgd() {
        return plan_hkgd;
    }

    public Plan_Hk getPlan_hkwysx() {
        return plan_hkwysx;
    }

    public Plan_Hk getPlan_usa() {
        return plan_usa;
    }

    public String getRequest_number() {
        return request_number;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public void setPlan_hk(Plan_Hk plan_hk) {
        this.plan_hk = plan_hk;
    }

    public void setPlan_hkgd(Plan_Hk plan_hkgd) {
        this.plan_hkgd = plan_hkgd;
    }

    public void setPlan_hkwysx(Plan_Hk plan_hkwysx) {
        this.plan_hkwysx = plan_hkwysx;
    }

    public void setPlan_usa(Plan_Hk plan_usa) {
        this.plan_usa = plan_usa;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }
}
