/*
 * Groups a list of VisitHistory entries under one date string. The list is kept and returned as
 * the same reference, not a copy, and may be null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response/request bean; fields as the server names them.
 */
public class History implements Serializable {
    private List<VisitHistory> list;
    private String date;

    public List<VisitHistory> getList() {
        return list;
    }

    public void setList(List<VisitHistory> list) {
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
