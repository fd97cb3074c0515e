package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BeanKeyDesc implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
