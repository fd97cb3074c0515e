/*
 * Describes one beneficiary of an order: a name, a rate and a relationship, all as text with plain
 * accessors and a toString listing all three.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class OrderBeneficiaries implements Serializable {

    private String chineseName;
    /**
     * The rate is kept as a string, so summing rates across beneficiaries requires the caller to
     * parse each value and handle null.
     */
    private String rate;
    private String relationship;

    public String getChineseName() {
        return chineseName;
    }

    public String getRate() {
        return rate;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    @Override
    public String toString() {
        return "OrderBeneficiaries{" +
                "chineseName='" + chineseName + '\'' +
                ", rate='" + rate + '\'' +
                ", relationship='" + relationship + '\'' +
                '}';
    }
}
