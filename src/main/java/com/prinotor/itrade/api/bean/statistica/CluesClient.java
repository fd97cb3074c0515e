/*
 * Holds four client counts and exposes them as an array whose positions line up with the labels in
 * VALUES.
 */
package com.prinotor.itrade.api.bean.statistica;

public class CluesClient {

    public static final String[] VALUES = {"线索客户", "CRM未开户", "CRM已开户","CRM已成交"};

    private int clue_cust;
    private int crm_build;
    private int crm_not_open;
    private int crm_open;

    public int getClue_cust() {
        return clue_cust;
    }

    public int getCrm_build() {
        return crm_build;
    }

    public int getCrm_not_open() {
        return crm_not_open;
    }

    public int getCrm_open() {
        return crm_open;
    }

    /**
     * The order here is clue_cust, crm_not_open, crm_open, crm_build, not the field order, so
     * index i matches VALUES[i]; a new array is built on each call.
     */
    public int[] getData() {
        return new int[]{clue_cust, crm_not_open, crm_open,crm_build};
    }

    public void setClue_cust(int clue_cust) {
        this.clue_cust = clue_cust;
    }

    public void setCrm_build(int crm_build) {
        this.crm_build = crm_build;
    }

    public void setCrm_not_open(int crm_not_open) {
        this.crm_not_open = crm_not_open;
    }

    public void setCrm_open(int crm_open) {
        this.crm_open = crm_open;
    }
}
