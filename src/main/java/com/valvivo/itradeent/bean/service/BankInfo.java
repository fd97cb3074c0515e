/*
 * Serializable holder for a bank entry: a name, an id and a list of Lable values. Each is set and
 * read through plain accessors, with no checks.
 */
package com.valvivo.itradeent.bean.service;

import java.io.Serializable;
import java.util.ArrayList;

public class BankInfo implements Serializable {
    private String bank_name;
    private String id;
    private ArrayList<Lable> list;

    public String getBank_name() {
        return bank_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean. It is null until
     * setList is called.
     */
    public ArrayList<Lable> getList() {
        return list;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(ArrayList<Lable> list) {
        this.list = list;
    }
}
