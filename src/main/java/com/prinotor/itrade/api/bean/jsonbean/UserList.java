/*
 * Pairs a name with a list of FieldList entries through plain accessors. The getter returns the
 * stored list itself, and toString quotes the name but prints the list through its own toString.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class UserList implements Serializable {
    private List<FieldList> field_list;
    private String name;

    public List<FieldList> getField_list() {
        return field_list;
    }

    public String getName() {
        return name;
    }

    public void setField_list(List<FieldList> field_list) {
        this.field_list = field_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "UserList{" +
                "field_list=" + field_list +
                ", name='" + name + '\'' +
                '}';
    }
}
