/*
 * Generic id and value pair of strings, with plain accessors and no checks.
 */
package com.prinotor.itrade.api.bean.jsonbean.base;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BaseIdValueBean implements Serializable {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
