/*
 * Pairs an int id with a display name. toString returns only the name, so string conversion shows
 * the bare name, or null when no name is set. The no-argument constructor leaves the id at 0.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FFSelfPay implements Serializable {

    private int self_pay_id;
    private String self_pay_name;

    public FFSelfPay() {

    }

    public int getSelf_pay_id() {
        return self_pay_id;
    }

    public String getSelf_pay_name() {
        return self_pay_name;
    }

    public void setSelf_pay_id(int self_pay_id) {
        this.self_pay_id = self_pay_id;
    }

    public void setSelf_pay_name(String self_pay_name) {
        this.self_pay_name = self_pay_name;
    }

    @Override
    public String toString() {
        return self_pay_name;
    }

    public FFSelfPay(int self_pay_id, String self_pay_name) {
        this.self_pay_id = self_pay_id;
        this.self_pay_name = self_pay_name;
    }
}
