/*
 * Pairs payed and nopay total strings with a list of ProDetail rows. The totals are stored as
 * given, and nothing here recomputes them from the rows' amount fields.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ProInfoBean implements Serializable{

    /**
     * payed_total : String
     * nopay_total : String
     * data : [{"amount":"String","invest_amount":"String","invest_success_at":"String","invest_user_name":"String","month":"String","order_id":"String","settle_amount_date":"String","product_name":"String","order_type":"String","type":"String","type_remark":"String"}]
     */

    private String payed_total;
    private String nopay_total;
    /**
     * Null until set, not empty; the getter returns this same list, so edits made by callers
     * change the bean.
     */
    private List<ProDetail> data;

    public List<ProDetail> getData() {
        return data;
    }

    public String getNopay_total() {
        return nopay_total;
    }

    public String getPayed_total() {
        return payed_total;
    }

    public void setData(List<ProDetail> data) {
        this.data = data;
    }

    public void setNopay_total(String nopay_total) {
        this.nopay_total = nopay_total;
    }

    public void setPayed_total(String payed_total) {
        this.payed_total = payed_total;
    }

    /**
     * Prints the list through List.toString, so each ProDetail row appears in full through its own
     * toString, which makes this output grow with the row count.
     */
    @Override
    public String toString() {
        return "ProInfoBean{" +
                "payed_total='" + payed_total + '\'' +
                ", nopay_total='" + nopay_total + '\'' +
                ", data=" + data +
                '}';
    }
}
