/*
 * Groups fifteen typed lists and one insurance_type string. Most lists hold FFValue items, while
 * selfpaies holds FFSelfPay, product_year_periods holds FFSubLine, and advanced_medicals and
 * additions hold FFAdvanced. Each list can be read through its own getter or by name through
 * getList, and both return the same stored reference. Getters and setters pass list references
 * through without copying, so changing a returned list changes what this object holds, and an
 * unset list reads as null.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class FFType implements Serializable{

    private ArrayList<FFSelfPay> selfpaies;
    private ArrayList<FFValue> countries;
    private ArrayList<FFValue> extract_types;
    private ArrayList<FFValue> extract_methods;
    private ArrayList<FFValue> genders;
    private ArrayList<FFValue> lives;
    private ArrayList<FFValue> policy_demands;
    private ArrayList<FFValue> product_currenies;
    private ArrayList<FFValue> product_amount_types;
    private ArrayList<FFValue> product_pay_methods;
    /**
     * insurance_type is the only field that is not a list, and getList has no case for it, so
     * getList("insurance_type") returns null rather than this string.
     */
    private String insurance_type;
    /**
     * Unlike most of its neighbours, this list holds FFSubLine, so a caller of
     * getList("product_year_periods") must expect that element type.
     */
    private ArrayList<FFSubLine> product_year_periods;
    private ArrayList<FFValue> security_areas;
    private ArrayList<FFValue> security_levels;
    private ArrayList<FFAdvanced> advanced_medicals;
    private  ArrayList<FFAdvanced> additions;


    public ArrayList<FFAdvanced> getAdditions() {
        return additions;
    }

    public ArrayList<FFAdvanced> getAdvanced_medicals() {
        return advanced_medicals;
    }

    public ArrayList<FFValue> getCountries() {
        return countries;
    }

    public ArrayList<FFValue> getExtract_methods() {
        return extract_methods;
    }

    public ArrayList<FFValue> getExtract_types() {
        return extract_types;
    }

    public ArrayList<FFValue> getGenders() {
        return genders;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    /**
     * Looks up a list by its exact field name and returns the stored reference unchanged. T is
     * inferred at the call site and the cast is unchecked, so the caller must choose a type that
     * matches the field, for example ArrayList<FFSubLine> for "product_year_periods". A wrong
     * choice still compiles and fails only with a ClassCastException when the value or one of its
     * elements is used as the wrong type.
     */
    public <T> T getList(String name) {
        // Matching is exact and case-sensitive. A null name throws NullPointerException from the
        // string switch instead of reaching default.
        switch (name) {
            case "selfpaies":
                return (T) selfpaies;
            case "countries":
                return (T) countries;
            case "extract_types":
                return (T) extract_types;
            case "extract_methods":
                return (T) extract_methods;
            case "genders":
                return (T) genders;
            case "lives":
                return (T) lives;
            case "policy_demands":
                return (T) policy_demands;
            case "product_currenies":
                return (T) product_currenies;
            case "product_amount_types":
                return (T) product_amount_types;
            case "product_pay_methods":
                return (T) product_pay_methods;
            case "product_year_periods":
                return (T) product_year_periods;
            case "security_areas":
                return (T) security_areas;
            case "security_levels":
                return (T) security_levels;
            case "advanced_medicals":
                return (T) advanced_medicals;
            case "additions":
                return (T) additions;
            // Any other name, such as "insurance_type" or a misspelling, yields null. A known list
            // that was never set also yields null, so a null result alone cannot tell the two
            // cases apart.
            default:
                return null;
        }

    }

    public ArrayList<FFValue> getLives() {
        return lives;
    }

    public ArrayList<FFValue> getPolicy_demands() {
        return policy_demands;
    }

    public ArrayList<FFValue> getProduct_amount_types() {
        return product_amount_types;
    }

    public ArrayList<FFValue> getProduct_currenies() {
        return product_currenies;
    }

    public ArrayList<FFValue> getProduct_pay_methods() {
        return product_pay_methods;
    }

    public ArrayList<FFSubLine> getProduct_year_periods() {
        return product_year_periods;
    }

    public ArrayList<FFValue> getSecurity_areas() {
        return security_areas;
    }

    public ArrayList<FFValue> getSecurity_levels() {
        return security_levels;
    }

    public ArrayList<FFSelfPay> getSelfpaies() {
        return selfpaies;
    }

    public void setAdditions(ArrayList<FFAdvanced> additions) {
        this.additions = additions;
    }

    public void setAdvanced_medicals(ArrayList<FFAdvanced> advanced_medicals) {
        this.advanced_medicals = advanced_medicals;
    }

    public void setCountries(ArrayList<FFValue> countries) {
        this.countries = countries;
    }

    public void setExtract_methods(ArrayList<FFValue> extract_methods) {
        this.extract_methods = extract_methods;
    }

    public void setExtract_types(ArrayList<FFValue> extract_types) {
        this.extract_types = extract_types;
    }

    public void setGenders(ArrayList<FFValue> genders) {
        this.genders = genders;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public void setLives(ArrayList<FFValue> lives) {
        this.lives = lives;
    }

    public void setPolicy_demands(ArrayList<FFValue> policy_demands) {
        this.policy_demands = policy_demands;
    }

    public void setProduct_amount_types(ArrayList<FFValue> product_amount_types) {
        this.product_amount_types = product_amount_types;
    }

    public void setProduct_currenies(ArrayList<FFValue> product_currenies) {
        this.product_currenies = product_currenies;
    }

    public void setProduct_pay_methods(ArrayList<FFValue> product_pay_methods) {
        this.product_pay_methods = product_pay_methods;
    }

    public void setProduct_year_periods(ArrayList<FFSubLine> product_year_periods) {
        this.product_year_periods = product_year_periods;
    }

    public void setSecurity_areas(ArrayList<FFValue> security_areas) {
        this.security_areas = security_areas;
    }

    public void setSecurity_levels(ArrayList<FFValue> security_levels) {
        this.security_levels = security_levels;
    }

    public void setSelfpaies(ArrayList<FFSelfPay> selfpaies) {
        this.selfpaies = selfpaies;
    }
}
