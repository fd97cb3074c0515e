/*
 * Holds three separate lists that share one element type T, each with a plain getter and setter
 * and no copying or null checks.
 */
package com.prinotor.itrade.api.bean;

import java.util.ArrayList;

public class ListObject<T> {

    /**
     * Null until its setter runs; the getter returns this same list object, so a caller's changes
     * to it show here too.
     */
    private ArrayList<T> main_list;

    private ArrayList<T> commission_type_list;

    private ArrayList<T> management_vos;

    public ArrayList<T> getCommission_type_list() {
        return commission_type_list;
    }

    public ArrayList<T> getMain_list() {
        return main_list;
    }

    public ArrayList<T> getManagement_vos() {
        return management_vos;
    }

    public void setCommission_type_list(ArrayList<T> commission_type_list) {
        this.commission_type_list = commission_type_list;
    }

    public void setMain_list(ArrayList<T> main_list) {
        this.main_list = main_list;
    }

    public void setManagement_vos(ArrayList<T> management_vos) {
        this.management_vos = management_vos;
    }
}
