/*
 * Serializable search result for an insurance plan. It carries the insured person's name, age,
 * gender and smoking flag, together with the product, insurance type, amount and amount type, plan
 * status and a channel id. Every field is a String, including age, amount and the smoking flag, so
 * whoever reads them must parse any numeric or yes/no meaning. It reports tab type 8 through
 * SearchItem.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class PlanItem implements Serializable,SearchItem {
    /**
     * Age is text, not a number, and is null when absent.
     */
    private String age;
    /**
     * amount and amount_type are set independently; this class does not check that they fit
     * together.
     */
    private String amount;
    private String amount_type;
    private String ff_channel_id;
    private String gender;
    private String insurance_type;
    private String insurant_name;
    private String plan_id;
    private String plan_status;
    private String product_name;
    /**
     * A string rather than a boolean, so its possible values are whatever the data source
     * supplies.
     */
    private String smoke_flag;

    public String getAge() {
        return age;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public String getFf_channel_id() {
        return ff_channel_id;
    }

    public String getGender() {
        return gender;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public String getInsurant_name() {
        return insurant_name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSmoke_flag() {
        return smoke_flag;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public void setFf_channel_id(String ff_channel_id) {
        this.ff_channel_id = ff_channel_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public void setInsurant_name(String insurant_name) {
        this.insurant_name = insurant_name;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSmoke_flag(String smoke_flag) {
        this.smoke_flag = smoke_flag;
    }

    @Override
    public int getTabType() {
        // Returns 8, the highest tab code in this package; the other SearchItem classes use 1
        // through 4.
        return 8;
    }
}
