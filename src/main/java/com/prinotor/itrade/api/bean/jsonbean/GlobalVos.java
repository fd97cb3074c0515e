/*
 * Holds five amount strings and a list of OrderList items, with getters, setters and a toString.
 * The amounts are not derived from the list: each is set separately, and nothing here sums or
 * compares them. They agree with global_order_resp_vos only if the code that fills them makes them
 * agree.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class GlobalVos implements Serializable{

    /**
     * Every amount is a String, so totals or comparisons need parsing, for example new
     * BigDecimal(total_invest_amount). The caller must handle null and non-numeric text.
     */
    private String build_order_amount;
    private ArrayList<OrderList> global_order_resp_vos;
    private String in_process_amount;
    private String on_invest_amount;
    private String total_earnings;
    private String total_invest_amount;

    public String getBuild_order_amount() {
        return build_order_amount;
    }

    public ArrayList<OrderList> getGlobal_order_resp_vos() {
        return global_order_resp_vos;
    }

    public String getIn_process_amount() {
        return in_process_amount;
    }

    public String getOn_invest_amount() {
        return on_invest_amount;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }

    public String getTotal_invest_amount() {
        return total_invest_amount;
    }

    public void setBuild_order_amount(String build_order_amount) {
        this.build_order_amount = build_order_amount;
    }

    public void setGlobal_order_resp_vos(ArrayList<OrderList> global_order_resp_vos) {
        this.global_order_resp_vos = global_order_resp_vos;
    }

    public void setIn_process_amount(String in_process_amount) {
        this.in_process_amount = in_process_amount;
    }

    public void setOn_invest_amount(String on_invest_amount) {
        this.on_invest_amount = on_invest_amount;
    }

    public void setTotal_earnings(String total_earnings) {
        this.total_earnings = total_earnings;
    }

    public void setTotal_invest_amount(String total_invest_amount) {
        this.total_invest_amount = total_invest_amount;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString without quotes, while the amount fields are
        // shown in single quotes.
        return "GlobalVos{" +
                "build_order_amount='" + build_order_amount + '\'' +
                ", global_order_resp_vos=" + global_order_resp_vos +
                ", on_invest_amount='" + on_invest_amount + '\'' +
                ", total_earnings='" + total_earnings + '\'' +
                ", total_invest_amount='" + total_invest_amount + '\'' +
                '}';
    }
}
