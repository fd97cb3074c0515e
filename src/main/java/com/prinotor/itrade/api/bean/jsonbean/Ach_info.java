/*
 * Holds one bank account record as ten String fields, with a getter and setter for each and a
 * toString that prints them all. Nothing is checked or converted: every value, including both
 * timestamps, stays as the raw String it was set to, and unset fields stay null. The class is
 * Serializable and declares no serialVersionUID, so the JVM computes the stream version from the
 * class's shape. Adding, removing or renaming a field therefore changes that version, and data
 * written before the change no longer reads back.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 在线银行
 */

public class Ach_info implements Serializable{
    private String account_number;//账户
    private String agreement_url;//协议地址
    private String bank_name;//开户行
    private String company_name;//公司名称
    private String created_at;//创建时间
    /**
     * Kept as a plain String with no format check, like id below.
     */
    private String finance_id;
    private String id;
    private String investor_type;//个人或公司
    private String routing_number;//ABA号
    private String update_at;//更新时间

    public String getAccount_number() {
        return account_number;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCompany_name() {
        return company_name;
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

    public String getRouting_number() {
        return routing_number;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    /**
     * The accessor names follow the field names exactly, underscores included, so renaming a field
     * also means renaming both of its accessors.
     */
    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole account and routing numbers, as name='value'. A
        // null field shows as the text null inside the quotes, for example bank_name='null', so it
        // looks like a bank literally named null.
        return "Ach_info{" +
                "account_number='" + account_number + '\'' +
                ", agreement_url='" + agreement_url + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", company_name='" + company_name + '\'' +
                ", created_at='" + created_at + '\'' +
                ", finance_id='" + finance_id + '\'' +
                ", id='" + id + '\'' +
                ", investor_type='" + investor_type + '\'' +
                ", routing_number='" + routing_number + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}
