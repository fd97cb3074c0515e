package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BeanKeyDesc implements Serializable {
    private String key;
    private String desc;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The text form is desc alone: the commission-type filter shows it.
     */
    @Override
    public String toString() {
        return desc;
    }
}
