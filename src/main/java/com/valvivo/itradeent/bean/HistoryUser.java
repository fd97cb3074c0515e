/*
 * Groups a list of CluesUser entries under one date string. setList keeps the given list and
 * getList returns that same list, so changes through either show in both.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response/request bean; fields as the server names them.
 */
public class HistoryUser implements Serializable {
    private List<CluesUser> list;
    private String date;

    public List<CluesUser> getList() {
        return list;
    }

    public void setList(List<CluesUser> list) {
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
