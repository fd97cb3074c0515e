/*
 * Wraps an ArrayList of ProcessDetailBean items from another package; the setter stores the given
 * list reference and the getter returns that same list, or null if it was never set.
 */
package com.prinotor.itrade.api.bean.postbody;

import com.valvivo.itradeent.bean.ProcessDetailBean;

import java.util.ArrayList;

public class ProcessDetailList {
    private ArrayList<ProcessDetailBean> processDetailList;

    public ArrayList<ProcessDetailBean> getProcessDetailList() {
        return this.processDetailList;
    }

    public void setProcessDetailList(ArrayList<ProcessDetailBean> processDetailList) {
        this.processDetailList = processDetailList;
    }
}
