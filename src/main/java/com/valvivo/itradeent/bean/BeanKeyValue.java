package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class BeanKeyValue implements Serializable {
    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** What the drop-down rows (filter ItemAdapter) show: the option's text. */
    @Override
    public String toString() {
        return value;
    }
}
