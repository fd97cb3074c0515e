/*
 * Holds bank details as eight strings: account number, bank name, address and SWIFT code, plus a
 * have_middle_bank marker and the name, address and SWIFT code of a middle bank. The class only
 * stores them and does not check that the middle bank fields agree with the marker.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class BankNonUs implements Serializable {
    private String account_number;
    private String bank_address;
    private String bank_name;
    /**
     * A string, not a boolean, so its meaning depends on the exact text sent. The three
     * middle_bank fields sit beside it and are not cleared when it changes.
     */
    private String have_middle_bank;
    private String middle_bank_address;
    private String middle_bank_name;
    private String middle_bank_swift_code;
    /**
     * Kept as text, so letters and any leading zeros in the code come through unchanged.
     */
    private String swift_code;

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getHave_middle_bank() {
        return have_middle_bank;
    }

    public String getMiddle_bank_address() {
        return middle_bank_address;
    }

    public String getMiddle_bank_name() {
        return middle_bank_name;
    }

    public String getMiddle_bank_swift_code() {
        return middle_bank_swift_code;
    }

    public String getSwift_code() {
        return swift_code;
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

    public void setHave_middle_bank(String have_middle_bank) {
        this.have_middle_bank = have_middle_bank;
    }

    public void setMiddle_bank_address(String middle_bank_address) {
        this.middle_bank_address = middle_bank_address;
    }

    public void setMiddle_bank_name(String middle_bank_name) {
        this.middle_bank_name = middle_bank_name;
    }

    public void setMiddle_bank_swift_code(String middle_bank_swift_code) {
        this.middle_bank_swift_code = middle_bank_swift_code;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    @Override
    public String toString() {
        // Prints all eight fields in quotes, the account number included, and a missing middle
        // bank shows as middle_bank_name='null'.
        return "BankNonUs{" +
                "account_number='" + account_number + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", have_middle_bank='" + have_middle_bank + '\'' +
                ", middle_bank_address='" + middle_bank_address + '\'' +
                ", middle_bank_name='" + middle_bank_name + '\'' +
                ", middle_bank_swift_code='" + middle_bank_swift_code + '\'' +
                ", swift_code='" + swift_code + '\'' +
                '}';
    }
}
