/*
 * Bundles an Ach_info, a WireBank, a List of Pay_Infos and four strings, with getters, setters and
 * a toString that nests each object's own toString. Getters and setters pass object and list
 * references through unchanged, so edits made through a returned reference affect this instance.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class Golden implements Serializable{

    private Ach_info ach_info;
    private String finance_id;
    private String  investor_type;
    /**
     * investor_type and investor_types are separate strings, and nothing here links one to the
     * other.
     */
    private String  investor_types;
    /**
     * pay_infos is declared as List rather than ArrayList, so any List implementation can be set.
     */
    private List<Pay_Infos> pay_infos;
    /**
     * pay_type is independent of ach_info and wire_bank. Nothing here requires either of them to
     * be set, or the other to be null.
     */
    private String pay_type;
    private WireBank wire_bank;

    public Ach_info getAch_info() {
        return ach_info;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getInvestor_types() {
        return investor_types;
    }

    public List<Pay_Infos> getPay_infos() {
        return pay_infos;
    }

    public String getPay_type() {
        return pay_type;
    }

    public WireBank getWire_bank() {
        return wire_bank;
    }

    public void setAch_info(Ach_info ach_info) {
        this.ach_info = ach_info;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setInvestor_types(String investor_types) {
        this.investor_types = investor_types;
    }

    public void setPay_infos(List<Pay_Infos> pay_infos) {
        this.pay_infos = pay_infos;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setWire_bank(WireBank wire_bank) {
        this.wire_bank = wire_bank;
    }

    @Override
    public String toString() {
        return "Golden{" +
                "ach_info=" + ach_info +
                ", finance_id='" + finance_id + '\'' +
                ", investor_type='" + investor_type + '\'' +
                ", investor_types='" + investor_types + '\'' +
                ", pay_infos=" + pay_infos +
                ", pay_type='" + pay_type + '\'' +
                ", wire_bank=" + wire_bank +
                '}';
    }
}
