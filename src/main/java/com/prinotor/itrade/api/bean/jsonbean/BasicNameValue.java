package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BasicNameValue implements Serializable {
    private String value;
    private String name;

    public BasicNameValue() {
    }

    public BasicNameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The drop-down menus show a choice by its name. */
    @Override
    public String toString() {
        return name;
    }
}
