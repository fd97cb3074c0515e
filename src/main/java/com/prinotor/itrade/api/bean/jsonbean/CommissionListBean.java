/*
 * Holds one row of commission figures: the contribution period, currency, payment method and
 * policyholder age that identify the row, then one value for each of the first three years. All
 * seven values are Strings, so figures keep whatever format and units the source gave them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 佣金列表数据
 */

public class CommissionListBean implements Serializable {

    private String contributionPeriod;
    private String currency;
    private String payMethod;
    private String policyHoldersAge;
    /**
     * Only three year columns exist, so a value for any later year has no place in this type.
     */
    private String theFirstYear;
    private String theSecondYear;
    private String theThirdYear;

    public String getContributionPeriod() {
        return contributionPeriod;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPolicyHoldersAge() {
        return policyHoldersAge;
    }

    public String getTheFirstYear() {
        return theFirstYear;
    }

    public String getTheSecondYear() {
        return theSecondYear;
    }

    public String getTheThirdYear() {
        return theThirdYear;
    }

    public void setContributionPeriod(String contributionPeriod) {
        this.contributionPeriod = contributionPeriod;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPolicyHoldersAge(String policyHoldersAge) {
        this.policyHoldersAge = policyHoldersAge;
    }

    public void setTheFirstYear(String theFirstYear) {
        this.theFirstYear = theFirstYear;
    }

    public void setTheSecondYear(String theSecondYear) {
        this.theSecondYear = theSecondYear;
    }

    public void setTheThirdYear(String theThirdYear) {
        this.theThirdYear = theThirdYear;
    }

    /**
     * Lists all seven fields in declaration order, each quoted, which makes rows easy to compare
     * side by side in logs; an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "CommissionListBean{" +
                "contributionPeriod='" + contributionPeriod + '\'' +
                ", currency='" + currency + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", policyHoldersAge='" + policyHoldersAge + '\'' +
                ", theFirstYear='" + theFirstYear + '\'' +
                ", theSecondYear='" + theSecondYear + '\'' +
                ", theThirdYear='" + theThirdYear + '\'' +
                '}';
    }
}
