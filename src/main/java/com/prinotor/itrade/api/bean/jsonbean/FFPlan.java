/*
 * Holds one plan record as thirteen text fields, with a getter and setter per field and a toString
 * that lists them all. Every value, including age, amount and smokeFlag, is kept as a String
 * exactly as given. Nothing here parses, trims, validates or defaults a value, so a field that was
 * never set reads back as null. Instances are Serializable and do nothing beyond storing and
 * returning the values, so any checks on content belong to the code that fills or reads them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FFPlan implements Serializable{

    /**
     * Numeric-looking fields such as age and amount are Strings, so arithmetic needs parsing by
     * the caller, which must also handle null and non-numeric text.
     */
    private String age;
    private String amount;
    /**
     * amountType is a separate field from amount, and nothing here checks that the two are set
     * together.
     */
    private String amountType;
    private String customerName;
    private String gender;
    private String insurantName;
    private String itemId;
    private String itemName;
    private String planFileId;
    private String planUrl;
    private String policyHolderName;
    /**
     * smokeFlag is text, not a boolean, so callers compare string values rather than test it as
     * true or false.
     */
    private String smokeFlag;
    private String status;

    public String getAge() {
        return age;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGender() {
        return gender;
    }

    public String getInsurantName() {
        return insurantName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPlanFileId() {
        return planFileId;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public String getPolicyHolderName() {
        return policyHolderName;
    }

    public String getSmokeFlag() {
        return smokeFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInsurantName(String insurantName) {
        this.insurantName = insurantName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPlanFileId(String planFileId) {
        this.planFileId = planFileId;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    public void setPolicyHolderName(String policyHolderName) {
        this.policyHolderName = policyHolderName;
    }

    public void setSmokeFlag(String smokeFlag) {
        this.smokeFlag = smokeFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes in declaration order, and a null field prints as
        // 'null'; for example, age "30" with amount unset gives age='30', amount='null'.
        return "FFPlan{" +
                "age='" + age + '\'' +
                ", amount='" + amount + '\'' +
                ", amountType='" + amountType + '\'' +
                ", customerName='" + customerName + '\'' +
                ", gender='" + gender + '\'' +
                ", insurantName='" + insurantName + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", planFileId='" + planFileId + '\'' +
                ", planUrl='" + planUrl + '\'' +
                ", policyHolderName='" + policyHolderName + '\'' +
                ", smokeFlag='" + smokeFlag + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
