/*
 * Carries one record of plan, insurant and policy fields as a plain mutable bean, where each field
 * has a getter and a setter that read or write it directly with no checks or conversion. Amounts,
 * dates and flags all stay as strings exactly as set. Four ids (item, management, selfpay and
 * subline) are int. Nested data sits in an Advanced_Medical object, a File object, and lists of
 * Additions and Extracts. Because the class is Serializable, Java serialization of a Plan_Hk also
 * serializes those nested objects, so they must be serializable too. toString prints only a fixed
 * subset of the fields.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 港美平台保单实体
 */
 public class Plan_Hk implements Serializable {

    /**
     * Kept as a string rather than a boolean, so any text the caller sets, including null, comes
     * back unchanged; this class does not tie it to the additions list.
     */
    private String additional_risk_flag;
    /**
     * Nested object that is null until set; the getter hands back the same reference, so changes
     * made through it show in this bean. advanced_medical_flag is stored separately, and nothing
     * checks that the two agree.
     */
    private Advanced_Medical advanced_medical;
    private String advanced_medical_flag;
    /**
     * Amount is text, not a number: nothing here parses, rounds or checks it against currency or
     * amount_type, so any arithmetic must parse it first and handle null or non-numeric text at
     * that point.
     */
    private String amount;
    private String amount_type;
    private String amount_type_name;
    /**
     * All the dates here are plain strings in whatever format was set: cancel, complete, creation,
     * request and review, plus the two birth fields. Comparing or sorting them needs parsing
     * elsewhere.
     */
    private String cancel_date;
    private String complete_date;
    private String creation_date;
    /**
     * toString prints currency but not currency_name; the two are set independently.
     */
    private String currency;
    private String currency_name;
    private String description;
    /**
     * extract_flag, extract_method and extract_type are independent of the extracts list below,
     * and setting one does not update the others or the list.
     */
    private String extract_flag;
    private String extract_method;
    private String extract_method_name;
    private String extract_type;
    private String extract_type_name;
    /**
     * File resolves to a type in this same package, not java.io.File, since Serializable is the
     * only java.io import; it is null until setFile is called.
     */
    private File file;
    /**
     * Each insurant value and its _name companion are separate strings; setting one does not fill
     * or clear the other, so a caller updating one must set both.
     */
    private String insurant_address;
    private String insurant_address_name;
    private String insurant_birth;
    private String insurant_country;
    private String insurant_country_name;
    private String insurant_city;
    private String insurant_city_name;
    /**
     * Province and city fields exist only for the insurant, and toString prints none of the four.
     */
    private String insurant_provice;
    private String insurant_provice_name;
    private String insurant_gender;
    private String insurant_gender_name;
    private String insurant_name;
    private String insurant_policy_back;
    private String insurant_somking_flag;
    private String insurant_goto_america_aflag;
    /**
     * An int, so a never-set value reads 0 and cannot be told apart from a real id of 0; the same
     * holds for management_id, selfpay_id and subline_id.
     */
    private int item_id;
    private String item_name;
    private int management_id;
    private String management_name;
    /**
     * pay_method and pay_method_name are independent strings, and toString prints only pay_method.
     */
    private String pay_method;
    private String pay_method_name;
    /**
     * Unlike the int ids, plan_id is a string, so it keeps leading zeros or non-digit characters
     * and is null, not 0, when unset.
     */
    private String plan_id;
    /**
     * plan_status is free text with no check against any fixed set of values; plan_status_name is
     * stored beside it independently.
     */
    private String plan_status;
    private String plan_status_name;
    /**
     * The policy fields have counterparts for most insurant fields but no city, province,
     * policy_back or goto_america field.
     */
    private String policy_address;
    private String policy_address_name;
    private String policy_birth;
    private String policy_country;
    private String policy_country_name;
    private String policy_gender;
    private String policy_gender_name;
    private String policy_name;
    private String policy_somking_flag;
    private String remark;
    private String request_date;
    private String review_date;
    /**
     * Stored as given; this class never uses it to copy insurant values into policy values or
     * back, so any such copying happens in the code that calls the setters.
     */
    private String same_flag;
    /**
     * Both lists are null until set, not empty, so callers must check for null before iterating;
     * their getters return the stored list itself, so adding or removing items through it changes
     * this bean.
     */
    private List<Additions> additions;
    private List<Extracts> extracts;
    /**
     * selfpay_id and selfpay are set separately with no link enforced, and neither appears in
     * toString.
     */
    private int selfpay_id;
    private String selfpay;
    /**
     * The level and area values and their _name strings are four independent fields, declared in
     * interleaved order, and none of them is printed by toString.
     */
    private String security_level;
    private String security_area;
    private String security_level_name;
    private String security_area_name;

    /**
     * subline_id and subline_name are set independently and are left out of toString, so log
     * output shows neither.
     */
    private int subline_id;
    private String subline_name;

    /**
     * Stored as text rather than a boolean, so any answer format is kept exactly as set.
     */
    private String any_health_problem;
    /**
     * An unvalidated string; nothing here checks that it is well formed or fetches it.
     */
    private String permium_example_file_url;
    private String policy_demand;
    private String policy_demand_name;

    /**
     * The accessors below read and write the fields directly with no validation, defaulting or
     * copying; a null passed to any String setter is stored as null.
     */
    public int getSubline_id() {
        return subline_id;
    }

    public void setSubline_id(int subline_id) {
        this.subline_id = subline_id;
    }

    public String getSubline_name() {
        return subline_name;
    }

    public void setSubline_name(String subline_name) {
        this.subline_name = subline_name;
    }

    public String getAdditional_risk_flag() {
        return additional_risk_flag;
    }

    public void setAdditional_risk_flag(String additional_risk_flag) {
        this.additional_risk_flag = additional_risk_flag;
    }

    public Advanced_Medical getAdvanced_medical() {
        return advanced_medical;
    }

    public void setAdvanced_medical(Advanced_Medical advanced_medical) {
        this.advanced_medical = advanced_medical;
    }

    public String getAdvanced_medical_flag() {
        return advanced_medical_flag;
    }

    public void setAdvanced_medical_flag(String advanced_medical_flag) {
        this.advanced_medical_flag = advanced_medical_flag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public String getAmount_type_name() {
        return amount_type_name;
    }

    public void setAmount_type_name(String amount_type_name) {
        this.amount_type_name = amount_type_name;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtract_flag() {
        return extract_flag;
    }

    public void setExtract_flag(String extract_flag) {
        this.extract_flag = extract_flag;
    }

    public String getExtract_method() {
        return extract_method;
    }

    public void setExtract_method(String extract_method) {
        this.extract_method = extract_method;
    }

    public String getExtract_method_name() {
        return extract_method_name;
    }

    public void setExtract_method_name(String extract_method_name) {
        this.extract_method_name = extract_method_name;
    }

    public String getExtract_type() {
        return extract_type;
    }

    public void setExtract_type(String extract_type) {
        this.extract_type = extract_type;
    }

    public String getExtract_type_name() {
        return extract_type_name;
    }

    public void setExtract_type_name(String extract_type_name) {
        this.extract_type_name = extract_type_name;
    }

    public String getInsurant_address() {
        return insurant_address;
    }

    public void setInsurant_address(String insurant_address) {
        this.insurant_address = insurant_address;
    }

    public String getInsurant_address_name() {
        return insurant_address_name;
    }

    public void setInsurant_address_name(String insurant_address_name) {
        this.insurant_address_name = insurant_address_name;
    }

    public String getInsurant_birth() {
        return insurant_birth;
    }

    public void setInsurant_birth(String insurant_birth) {
        this.insurant_birth = insurant_birth;
    }

    public String getInsurant_country() {
        return insurant_country;
    }

    public void setInsurant_country(String insurant_country) {
        this.insurant_country = insurant_country;
    }

    public String getInsurant_country_name() {
        return insurant_country_name;
    }

    public void setInsurant_country_name(String insurant_country_name) {
        this.insurant_country_name = insurant_country_name;
    }

    public String getInsurant_city() {
        return insurant_city;
    }

    public void setInsurant_city(String insurant_city) {
        this.insurant_city = insurant_city;
    }

    public String getInsurant_city_name() {
        return insurant_city_name;
    }

    public void setInsurant_city_name(String insurant_city_name) {
        this.insurant_city_name = insurant_city_name;
    }

    public String getInsurant_provice() {
        return insurant_provice;
    }

    public void setInsurant_provice(String insurant_provice) {
        this.insurant_provice = insurant_provice;
    }

    public String getInsurant_provice_name() {
        return insurant_provice_name;
    }

    public void setInsurant_provice_name(String insurant_provice_name) {
        this.insurant_provice_name = insurant_provice_name;
    }

    public String getInsurant_gender() {
        return insurant_gender;
    }

    public void setInsurant_gender(String insurant_gender) {
        this.insurant_gender = insurant_gender;
    }

    public String getInsurant_gender_name() {
        return insurant_gender_name;
    }

    public void setInsurant_gender_name(String insurant_gender_name) {
        this.insurant_gender_name = insurant_gender_name;
    }

    public String getInsurant_name() {
        return insurant_name;
    }

    public void setInsurant_name(String insurant_name) {
        this.insurant_name = insurant_name;
    }

    public String getInsurant_policy_back() {
        return insurant_policy_back;
    }

    public void setInsurant_policy_back(String insurant_policy_back) {
        this.insurant_policy_back = insurant_policy_back;
    }

    public String getInsurant_somking_flag() {
        return insurant_somking_flag;
    }

    public void setInsurant_somking_flag(String insurant_somking_flag) {
        this.insurant_somking_flag = insurant_somking_flag;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getManagement_id() {
        return management_id;
    }

    public void setManagement_id(int management_id) {
        this.management_id = management_id;
    }

    public String getManagement_name() {
        return management_name;
    }

    public void setManagement_name(String management_name) {
        this.management_name = management_name;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_method_name() {
        return pay_method_name;
    }

    public void setPay_method_name(String pay_method_name) {
        this.pay_method_name = pay_method_name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public String getPlan_status_name() {
        return plan_status_name;
    }

    public void setPlan_status_name(String plan_status_name) {
        this.plan_status_name = plan_status_name;
    }

    public String getPolicy_address() {
        return policy_address;
    }

    public void setPolicy_address(String policy_address) {
        this.policy_address = policy_address;
    }

    public String getPolicy_address_name() {
        return policy_address_name;
    }

    public void setPolicy_address_name(String policy_address_name) {
        this.policy_address_name = policy_address_name;
    }

    public String getPolicy_birth() {
        return policy_birth;
    }

    public void setPolicy_birth(String policy_birth) {
        this.policy_birth = policy_birth;
    }

    public String getPolicy_country() {
        return policy_country;
    }

    public void setPolicy_country(String policy_country) {
        this.policy_country = policy_country;
    }

    public String getPolicy_country_name() {
        return policy_country_name;
    }

    public void setPolicy_country_name(String policy_country_name) {
        this.policy_country_name = policy_country_name;
    }

    public String getPolicy_gender() {
        return policy_gender;
    }

    public void setPolicy_gender(String policy_gender) {
        this.policy_gender = policy_gender;
    }

    public String getPolicy_gender_name() {
        return policy_gender_name;
    }

    public void setPolicy_gender_name(String policy_gender_name) {
        this.policy_gender_name = policy_gender_name;
    }

    public String getPolicy_name() {
        return policy_name;
    }

    public void setPolicy_name(String policy_name) {
        this.policy_name = policy_name;
    }

    public String getPolicy_somking_flag() {
        return policy_somking_flag;
    }

    public void setPolicy_somking_flag(String policy_somking_flag) {
        this.policy_somking_flag = policy_somking_flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getReview_date() {
        return review_date;
    }

    public void setReview_date(String review_date) {
        this.review_date = review_date;
    }

    public String getSame_flag() {
        return same_flag;
    }

    public void setSame_flag(String same_flag) {
        this.same_flag = same_flag;
    }

    public List<Additions> getAdditions() {
        return additions;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this bean and in toString.
     */
    public void setAdditions(List<Additions> additions) {
        this.additions = additions;
    }

    public List<Extracts> getExtracts() {
        return extracts;
    }

    public void setExtracts(List<Extracts> extracts) {
        this.extracts = extracts;
    }

    /**
     * These accessors sit apart from the other insurant accessors but work the same way; the field
     * itself is left out of toString.
     */
    public String getInsurant_goto_america_aflag() {
        return insurant_goto_america_aflag;
    }

    public void setInsurant_goto_america_aflag(String insurant_goto_america_aflag) {
        this.insurant_goto_america_aflag = insurant_goto_america_aflag;
    }

    public int getSelfpay_id() {
        return selfpay_id;
    }

    public void setSelfpay_id(int selfpay_id) {
        this.selfpay_id = selfpay_id;
    }

    public String getSelfpay() {
        return selfpay;
    }

    public void setSelfpay(String selfpay) {
        this.selfpay = selfpay;
    }

    public String getSecurity_level() {
        return security_level;
    }

    public void setSecurity_level(String security_level) {
        this.security_level = security_level;
    }

    public String getSecurity_area() {
        return security_area;
    }

    public void setSecurity_area(String security_area) {
        this.security_area = security_area;
    }

    public String getSecurity_level_name() {
        return security_level_name;
    }

    public void setSecurity_level_name(String security_level_name) {
        this.security_level_name = security_level_name;
    }

    public String getSecurity_area_name() {
        return security_area_name;
    }

    public void setSecurity_area_name(String security_area_name) {
        this.security_area_name = security_area_name;
    }

    public String getAny_health_problem() {
        return any_health_problem;
    }

    public void setAny_health_problem(String any_health_problem) {
        this.any_health_problem = any_health_problem;
    }

    public String getPermium_example_file_url() {
        return permium_example_file_url;
    }

    public void setPermium_example_file_url(String permium_example_file_url) {
        this.permium_example_file_url = permium_example_file_url;
    }

    public String getPolicy_demand() {
        return policy_demand;
    }

    public void setPolicy_demand(String policy_demand) {
        this.policy_demand = policy_demand;
    }

    public String getPolicy_demand_name() {
        return policy_demand_name;
    }

    public void setPolicy_demand_name(String policy_demand_name) {
        this.policy_demand_name = policy_demand_name;
    }

    public File getFile() {
        return file;
    }

    /**
     * Accepts null, which clears the file; toString then prints file=null.
     */
    public void setFile(File file) {

        this.file = file;
    }


    /**
     * Nested enum with four constants, referenced from outside as Plan_Hk.Status; Status.valueOf
     * on a name that matches none of them throws IllegalArgumentException.
     */
    public static enum Status {
        COMPLETED, PROCESSING, REVIEW, PLN_CANCELLED
    }


    /**
     * Builds one line by concatenation, and a null field prints as null. String fields are wrapped
     * in single quotes, and so are the int ids: item_id 7 prints as item_id='7'. Nested objects
     * and lists print through their own toString. Many fields are left out, such as currency_name,
     * the insurant city and province, selfpay, security, subline, policy_demand,
     * any_health_problem and permium_example_file_url, so a new field appears here only if it is
     * added to this chain.
     */
    @Override
    public String toString() {
        return "Plan_Hk{" +
                "additional_risk_flag='" + additional_risk_flag + '\'' +
                ", additions=" + additions +
                ", advanced_medical=" + advanced_medical +
                ", advanced_medical_flag='" + advanced_medical_flag + '\'' +
                ", amount='" + amount + '\'' +
                ", amount_type='" + amount_type + '\'' +
                ", cancel_date='" + cancel_date + '\'' +
                ", complete_date='" + complete_date + '\'' +
                ", creation_date='" + creation_date + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", extract_flag='" + extract_flag + '\'' +
                ", extract_method='" + extract_method + '\'' +
                ", extract_type='" + extract_type + '\'' +
                ", extracts=" + extracts +
                ", file=" + file +
                ", insurant_address='" + insurant_address + '\'' +
                ", insurant_birth='" + insurant_birth + '\'' +
                ", insurant_country='" + insurant_country + '\'' +
                ", insurant_gender='" + insurant_gender + '\'' +
                ", insurant_name='" + insurant_name + '\'' +
                ", insurant_policy_back='" + insurant_policy_back + '\'' +
                ", insurant_somking_flag='" + insurant_somking_flag + '\'' +
                ", item_id='" + item_id + '\'' +
                ", item_name='" + item_name + '\'' +
                ", management_id='" + management_id + '\'' +
                ", management_name='" + management_name + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", plan_id='" + plan_id + '\'' +
                ", plan_status='" + plan_status + '\'' +
                ", plan_status_name='" + plan_status_name + '\'' +
                ", policy_address='" + policy_address + '\'' +
                ", policy_birth='" + policy_birth + '\'' +
                ", policy_country='" + policy_country + '\'' +
                ", policy_gender='" + policy_gender + '\'' +
                ", policy_name='" + policy_name + '\'' +
                ", policy_somking_flag='" + policy_somking_flag + '\'' +
                ", remark='" + remark + '\'' +
                ", request_date='" + request_date + '\'' +
                ", review_date='" + review_date + '\'' +
                ", same_flag='" + same_flag + '\'' +
                '}';
    }

}
