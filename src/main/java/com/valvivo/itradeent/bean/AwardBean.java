/*
 * Holds a total award kept as a String, together with a list of ZyBankBean entries, as a
 * serializable value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AwardBean implements Serializable {
    private String total_award;
    private ArrayList<ZyBankBean> zy_award_vos;

    public String getTotal_award() {
        return total_award;
    }

    /**
     * Null until setZy_award_vos is called; the stored list is returned without copying.
     */
    public ArrayList<ZyBankBean> getZy_award_vos() {
        return zy_award_vos;
    }

    public void setTotal_award(String total_award) {
        this.total_award = total_award;
    }

    public void setZy_award_vos(ArrayList<ZyBankBean> zy_award_vos) {
        this.zy_award_vos = zy_award_vos;
    }
}
