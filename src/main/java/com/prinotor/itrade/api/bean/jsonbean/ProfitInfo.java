/*
 * Holds number, name and rate, all as strings even where the schema note shows 0, so any
 * arithmetic on them must parse first.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class ProfitInfo implements Serializable {
    /**
     * number : 0
     * name : 会员
     * rate : 0
     */

    @Override
    public String toString() {
        // Prints name before number even though number is declared first; every value is quoted,
        // so a null rate prints as rate='null'.
        return "ProfitInfo{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }

    private String number;
    private String name;
    private String rate;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getRate() {
        return rate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
