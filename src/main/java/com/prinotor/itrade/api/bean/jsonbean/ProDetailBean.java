/*
 * Groups three total strings with a list of ProfitInfo rows behind plain accessors. Nothing here
 * sums the rows or checks that payed_total and nopay_total add up to total.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ProDetailBean implements Serializable {
    /**
     * payed_total : String
     * nopay_total : String
     * data : [{"number":0,"name":"会员","rate":0}]
     */

    private String total;
    private String payed_total;
    private String nopay_total;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ProfitInfo> data;

    /**
     * Omits total, so two beans that differ only in total print the same.
     */
    @Override
    public String toString() {
        return "ProDetailBean{" +
                "payed_total='" + payed_total + '\'' +
                ", nopay_total='" + nopay_total + '\'' +
                ", data=" + data +
                '}';
    }

    public List<ProfitInfo> getData() {
        return data;
    }

    public String getNopay_total() {
        return nopay_total;
    }

    public String getPayed_total() {
        return payed_total;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<ProfitInfo> data) {
        this.data = data;
    }

    public void setNopay_total(String nopay_total) {
        this.nopay_total = nopay_total;
    }

    public void setPayed_total(String payed_total) {
        this.payed_total = payed_total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
