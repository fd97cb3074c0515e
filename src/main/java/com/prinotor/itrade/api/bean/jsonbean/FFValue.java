package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class FFValue implements Serializable {
    private String value;
    private String name;

    public FFValue() {
    }

    public FFValue(String value, String name) {
        this.value = value;
        this.name = name;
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

    /**
     * The text form is name alone: pickers and form rows show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
