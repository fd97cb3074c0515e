/*
 * Holds bank details as seven strings: account number and type, bank name and address, two routing
 * numbers and a SWIFT code. Each has a plain getter and setter, and toString covers all of them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class BankUs implements Serializable {

    /**
     * Account and routing numbers are strings, so a value that begins with 0 keeps that digit,
     * which converting it to a long would drop.
     */
    private String account_number;
    private String account_type;
    private String bank_address;
    private String bank_name;
    /**
     * routing_number and routing_number_ach are separate fields with no link between them, so
     * setting one leaves the other as it was.
     */
    private String routing_number;
    private String routing_number_ach;
    private String swift_code;

    public String getAccount_number() {
        return account_number;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getRouting_number() {
        return routing_number;
    }

    public String getRouting_number_ach() {
        return routing_number_ach;
    }

    public String getSwift_code() {
        return swift_code;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    public void setRouting_number_ach(String routing_number_ach) {
        this.routing_number_ach = routing_number_ach;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, with the account number in full.
        return "BankUs{" +
                "account_number='" + account_number + '\'' +
                ", account_type='" + account_type + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", routing_number='" + routing_number + '\'' +
                ", routing_number_ach='" + routing_number_ach + '\'' +
                ", swift_code='" + swift_code + '\'' +
                '}';
    }
}
