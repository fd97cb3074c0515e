/*
 * Pairs a list of ActApplyItem entries with a phone string, both stored and returned as given, so
 * the list a caller gets back is the very object this bean holds.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActJoinField implements Serializable {

    private ArrayList<ActApplyItem> field_list;
    private String phone;

    public ArrayList<ActApplyItem> getField_list() {
        return field_list;
    }

    public String getPhone() {
        return phone;
    }

    public void setField_list(ArrayList<ActApplyItem> field_list) {
        this.field_list = field_list;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
