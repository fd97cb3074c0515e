/*
 * Holds one award entry (id, amount, month, summary and a paid flag) as a Serializable bean with
 * plain getters and setters.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

public class LatestAward implements Serializable {

    /**
     * Amount and month are text; no format or numeric value is checked.
     */
    private String award_amount;
    private String award_month;
    private String id;
    /**
     * Primitive boolean, so it reads false until set; its getter follows the is-prefix pattern and
     * so is named isIs_payed.
     */
    private boolean is_payed;
    private String summary;

    public String getAward_amount() {
        return this.award_amount;
    }

    public String getAward_month() {
        return this.award_month;
    }

    public String getId() {
        return this.id;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isIs_payed() {
        return this.is_payed;
    }

    public void setAward_amount(String award_amount) {
        this.award_amount = award_amount;
    }

    public void setAward_month(String award_month) {
        this.award_month = award_month;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_payed(boolean is_payed) {
        this.is_payed = is_payed;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // All five fields appear, with is_payed printed bare as true or false.
        return "LatestAward{award_amount='" + this.award_amount + '\'' + ", award_month='" + this.award_month + '\'' + ", id='" + this.id + '\'' + ", is_payed=" + this.is_payed + ", summary='" + this.summary + '\'' + '}';
    }
}
