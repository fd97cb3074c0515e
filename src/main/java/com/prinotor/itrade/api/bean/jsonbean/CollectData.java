/*
 * Pairs a month label with a total, both stored as unparsed text.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class CollectData implements Serializable{

    private String month;
    private String total;

    public String getMonth() {
        return month;
    }

    public String getTotal() {
        return total;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * With month "3" and total "120" this yields CollectData{month='3', total='120'}; an unset
     * field shows as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "CollectData{" +
                "month='" + month + '\'' +
                ", total='" + total + '\'' +
                '}';
    }
}
