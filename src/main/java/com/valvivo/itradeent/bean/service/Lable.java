/*
 * Holds one lable and value pair of strings as a serializable bean; both start null and are stored
 * and returned exactly as set.
 */
package com.valvivo.itradeent.bean.service;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class Lable implements Serializable {
    private String lable;
    private String value;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
