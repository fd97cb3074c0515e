/*
 * Holds one bank account entry as a serializable value: account_number, routing_number, bank names
 * and addresses, currency, swift_code, several ids, timestamps as strings, an int status and a
 * has_info flag. Every getter and setter stores or returns its value unchanged, with no parsing or
 * checks.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class BankList implements Serializable {

    /**
     * String fields stay null until their setter runs; nothing here supplies defaults or trims
     * values.
     */
    private String account_number;
    private String address;
    private String bank_address;
    private String bank_name;
    private String bank_type;
    private String channel_advisor_id;
    /**
     * create_at and created_at are separate fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    private String create_at;
    private String created_at;
    private String currency;
    private String id;
    /**
     * Stored as a String, not a boolean, so callers compare its text rather than test it.
     */
    private String is_east_west;
    private String name;
    private String routing_number;
    private String statement_id;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int    status;
    private String sub_bank_name;
    private String swift_code;
    private String update_at;
    /**
     * Defaults to false; its getter is named isHas_info rather than getHas_info.
     */
    private boolean has_info;

    /**
     * Returns the number exactly as stored, with no masking or formatting.
     */
    public String getAccount_number() {
        return account_number;
    }

    public String getAddress() {
        return address;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getChannel_advisor_id() {
        return channel_advisor_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getIs_east_west() {
        return is_east_west;
    }

    public String getName() {
        return name;
    }

    public String getRouting_number() {
        return routing_number;
    }

    public String getStatement_id() {
        return statement_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_bank_name() {
        return sub_bank_name;
    }

    public String getSwift_code() {
        return swift_code;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public boolean isHas_info() {
        return has_info;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public void setChannel_advisor_id(String channel_advisor_id) {
        this.channel_advisor_id = channel_advisor_id;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHas_info(boolean has_info) {
        this.has_info = has_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_east_west(String is_east_west) {
        this.is_east_west = is_east_west;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    public void setStatement_id(String statement_id) {
        this.statement_id = statement_id;
    }

    /**
     * Accepts any int; no range of allowed status values is enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_bank_name(String sub_bank_name) {
        this.sub_bank_name = sub_bank_name;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    /**
     * Like the other timestamp fields, update_at is kept as text, so ordering or comparing times
     * is left to callers.
     */
    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }
}
