/*
 * Holds one bank wire-transfer destination as plain mutable fields, with a getter and setter for
 * each field and a toString that prints every field. No method validates, converts or links
 * values. Each setter stores its argument as given and each getter returns it, so a new or partly
 * filled instance reads null for every String and false for has_middle_bank. Field names are
 * snake_case and the accessors keep them after get, set or is, so code that maps by field or
 * property name must use these exact spellings.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field therefore makes earlier serialized instances unreadable.
 */
public class WireBank implements Serializable{
    private String account_address;
    private String account_name;
    private String account_number;
    private String bank_address;
    private String bank_name;
    /**
     * Timestamps are kept as raw strings and no format is parsed or checked here, so ordering or
     * comparing them is up to the caller.
     */
    private String created_at;
    private String finance_id;
    /**
     * A primitive boolean, so when never set it reads false and cannot express "unknown". Nothing
     * here ties it to the middle_* fields, which may hold values while it is false.
     */
    private boolean has_middle_bank;
    private String id;
    private String investor_type;
    private String middle_bank_address;
    private String middle_bank_name;
    private String middle_routing_number;
    private String middle_swift_code;
    private String remark;
    private String routing_number;
    private String swift_code;
    /**
     * Spelled update_at, while WithdrawList uses updated_at, so a mapper keyed on names must treat
     * the two classes differently.
     */
    private String update_at;

    public String getAccount_address() {
        return account_address;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getId() {
        return id;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getMiddle_bank_address() {
        return middle_bank_address;
    }

    public String getMiddle_bank_name() {
        return middle_bank_name;
    }

    public String getMiddle_routing_number() {
        return middle_routing_number;
    }

    public String getMiddle_swift_code() {
        return middle_swift_code;
    }

    public String getRemark() {
        return remark;
    }

    public String getRouting_number() {
        return routing_number;
    }

    public String getSwift_code() {
        return swift_code;
    }

    public String getUpdate_at() {
        return update_at;
    }

    /**
     * Because of the is prefix, bean-style tools see this as the has_middle_bank property.
     */
    public boolean isHas_middle_bank() {
        return has_middle_bank;
    }

    public void setAccount_address(String account_address) {
        this.account_address = account_address;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    /**
     * Setting this to false leaves the middle_* fields untouched; they keep whatever was last set.
     */
    public void setHas_middle_bank(boolean has_middle_bank) {
        this.has_middle_bank = has_middle_bank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setMiddle_bank_address(String middle_bank_address) {
        this.middle_bank_address = middle_bank_address;
    }

    public void setMiddle_bank_name(String middle_bank_name) {
        this.middle_bank_name = middle_bank_name;
    }

    public void setMiddle_routing_number(String middle_routing_number) {
        this.middle_routing_number = middle_routing_number;
    }

    public void setMiddle_swift_code(String middle_swift_code) {
        this.middle_swift_code = middle_swift_code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    @Override
    public String toString() {
        // Strings appear inside single quotes and the boolean appears bare. A null String is
        // concatenated as the text null, so an unset remark prints remark='null', the same as a
        // remark holding the word null.
        return "WireBank{" +
                "account_address='" + account_address + '\'' +
                ", account_name='" + account_name + '\'' +
                ", account_number='" + account_number + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", created_at='" + created_at + '\'' +
                ", finance_id='" + finance_id + '\'' +
                ", has_middle_bank=" + has_middle_bank +
                ", id='" + id + '\'' +
                ", investor_type='" + investor_type + '\'' +
                ", middle_bank_address='" + middle_bank_address + '\'' +
                ", middle_bank_name='" + middle_bank_name + '\'' +
                ", middle_routing_number='" + middle_routing_number + '\'' +
                ", middle_swift_code='" + middle_swift_code + '\'' +
                ", remark='" + remark + '\'' +
                ", routing_number='" + routing_number + '\'' +
                ", swift_code='" + swift_code + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}
