/*
 * Pairs comment text with the finance_id it refers to, each stored and returned unchanged by its
 * getter and setter.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodySubComment {

    private String comments;
    private String finance_id;

    public String getComments() {
        return this.comments;
    }

    public String getFinance_id() {
        return this.finance_id;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }
}
