/*
 * Wraps one batch of Dynamic entries together with is_last_page. The flag stays false and the list
 * stays null until their setters run, and the getter returns the stored list itself, not a copy.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投顾资料 - 动态
 */

public class ProDynamic implements Serializable {

    private ArrayList<Dynamic> finance_dynamic_list;
    private boolean is_last_page;

    public ArrayList<Dynamic> getFinance_dynamic_list() {
        return finance_dynamic_list;
    }

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setFinance_dynamic_list(ArrayList<Dynamic> finance_dynamic_list) {
        this.finance_dynamic_list = finance_dynamic_list;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }
}
