/*
 * Describes one plan entry, all stored as text: the people involved, the insurance type, item and
 * subline identifiers, amount and age, status and dates, a file id, a link and flags. Each
 * accessor touches a single field with no checks, so a field never set stays null. There is no
 * toString, so printing the object shows only the default Object form.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class PlanList implements Serializable{

    private String insurance_type;
    /**
     * age and amount are text, so sorting or comparing them as strings orders by characters; for
     * example, "9" sorts after "10" because '9' comes after '1'.
     */
    private String age;
    /**
     * customer_name, insurant_name and policy_holder_name are three independent fields, and none
     * is filled in from another.
     */
    private String customer_name;
    /**
     * complete_date and request_date are kept as given, with no parsing or format check.
     */
    private String complete_date;
    private String plan_file_id;
    private String status;
    private String amount;
    /**
     * gender and smoke_flag hold text whose values are not checked here, so callers compare
     * against their own expected strings and must handle null.
     */
    private String gender;
    private String insurant_name;
    /**
     * subline_id and subline_name, and item_id and item_name, are set separately and never checked
     * against each other.
     */
    private String subline_id;
    private String item_name;

    private String usainsurance;
    private String smoke_flag;
    private String policy_holder_name;
    private String request_date;
    private String plan_id;
    private String subline_name;
    /**
     * plan_url is stored as given, with no check that it is well formed.
     */
    private String plan_url;
    private String amount_type;
    /**
     * download_flag is text rather than a boolean, so callers must compare its string value and
     * handle null.
     */
    private String download_flag;
    private String item_id;

    public String getAge() {
        return age;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDownload_flag() {
        return download_flag;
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

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPlan_file_id() {
        return plan_file_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPlan_url() {
        return plan_url;
    }

    public String getPolicy_holder_name() {
        return policy_holder_name;
    }

    public String getRequest_date() {
        return request_date;
    }

    public String getSmoke_flag() {
        return smoke_flag;
    }

    public String getStatus() {
        return status;
    }

    public String getSubline_id() {
        return subline_id;
    }

    public String getSubline_name() {
        return subline_name;
    }

    public String getUsainsurance() {
        return usainsurance;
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

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDownload_flag(String download_flag) {
        this.download_flag = download_flag;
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

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPlan_file_id(String plan_file_id) {
        this.plan_file_id = plan_file_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_url(String plan_url) {
        this.plan_url = plan_url;
    }

    public void setPolicy_holder_name(String policy_holder_name) {
        this.policy_holder_name = policy_holder_name;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public void setSmoke_flag(String smoke_flag) {
        this.smoke_flag = smoke_flag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubline_id(String subline_id) {
        this.subline_id = subline_id;
    }

    public void setSubline_name(String subline_name) {
        this.subline_name = subline_name;
    }

    public void setUsainsurance(String usainsurance) {
        this.usainsurance = usainsurance;
    }
}
