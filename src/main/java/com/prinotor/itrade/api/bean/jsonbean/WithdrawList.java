/*
 * Carries one withdrawal record: bank details, user contact details, order and status data,
 * amounts and timestamps. Each is a plain field behind a getter and a setter, and a toString
 * prints all of them. Every value except is_last is a String, and nothing here parses, validates
 * or derives anything, so amounts, counts, statuses and dates reach callers exactly as set and
 * must be converted by them. Unset Strings read null and is_last reads false. Despite the class
 * name, one instance is one record, not a collection.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized identity follows the class shape and changes
 * whenever fields are added, removed or retyped.
 */
public class WithdrawList implements Serializable{
    private String account_number;
    private String bank_address;
    private String bank_name;
    private String bank_telephone;
    private String created_at;
    private String email;
    private String id;
    /**
     * Primitive, so an instance where this was never set cannot be told apart from one set to
     * false.
     */
    private boolean is_last;
    /**
     * Held as a String, like withdraw_amount, so values such as "1.50" and "1.5" stay distinct
     * texts. Any arithmetic needs parsing by the caller, and parsing with BigDecimal or Double
     * throws on null or non-numeric text.
     */
    private String open_fund_net_value;
    private String open_fund_nvd_id;
    private String operator;
    private String order_id;
    private String payment_method;
    private String routing_number;
    /**
     * Free text; the class defines no allowed values and accepts whatever is set.
     */
    private String status;
    private String swift_code;
    /**
     * Named updated_at here, while WireBank spells its field update_at.
     */
    private String updated_at;
    private String user_address;
    private String user_id;
    private String user_name;
    private String user_telephone;
    private String withdraw_amount;
    /**
     * A String, not a number, so "10" and "010" compare unequal, and sorting these as strings puts
     * "10" before "9".
     */
    private String withdraw_count;

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_telephone() {
        return bank_telephone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getOpen_fund_net_value() {
        return open_fund_net_value;
    }

    public String getOpen_fund_nvd_id() {
        return open_fund_nvd_id;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getRouting_number() {
        return routing_number;
    }

    public String getStatus() {
        return status;
    }

    public String getSwift_code() {
        return swift_code;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_telephone() {
        return user_telephone;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public String getWithdraw_count() {
        return withdraw_count;
    }

    /**
     * The is prefix makes bean-style tools name this property is_last, matching the field.
     */
    public boolean isIs_last() {
        return is_last;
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

    public void setBank_telephone(String bank_telephone) {
        this.bank_telephone = bank_telephone;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Paired with isIs_last, so bean-style tools treat is_last as a read-write property.
     */
    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }

    public void setOpen_fund_net_value(String open_fund_net_value) {
        this.open_fund_net_value = open_fund_net_value;
    }

    public void setOpen_fund_nvd_id(String open_fund_nvd_id) {
        this.open_fund_nvd_id = open_fund_nvd_id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_telephone(String user_telephone) {
        this.user_telephone = user_telephone;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public void setWithdraw_count(String withdraw_count) {
        this.withdraw_count = withdraw_count;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. Strings are single-quoted and is_last is printed
        // bare. A null String appears as 'null', so null and the text "null" look the same in this
        // output.
        return "WithdrawList{" +
                "account_number='" + account_number + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_telephone='" + bank_telephone + '\'' +
                ", created_at='" + created_at + '\'' +
                ", email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", is_last=" + is_last +
                ", open_fund_net_value='" + open_fund_net_value + '\'' +
                ", open_fund_nvd_id='" + open_fund_nvd_id + '\'' +
                ", operator='" + operator + '\'' +
                ", order_id='" + order_id + '\'' +
                ", payment_method='" + payment_method + '\'' +
                ", routing_number='" + routing_number + '\'' +
                ", status='" + status + '\'' +
                ", swift_code='" + swift_code + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", user_address='" + user_address + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_telephone='" + user_telephone + '\'' +
                ", withdraw_amount='" + withdraw_amount + '\'' +
                ", withdraw_count='" + withdraw_count + '\'' +
                '}';
    }
}
