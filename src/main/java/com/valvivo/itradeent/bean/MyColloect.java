/*
 * Serializable page of ActItemBean results with an is_last_page flag. An unset flag reads false,
 * meaning not the last page, and the list is null until set.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyColloect implements Serializable {
    private boolean is_last_page;
    private ArrayList<ActItemBean> list;

    public ArrayList<ActItemBean> getList() {
        return list;
    }

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setList(ArrayList<ActItemBean> list) {
        this.list = list;
    }
}
